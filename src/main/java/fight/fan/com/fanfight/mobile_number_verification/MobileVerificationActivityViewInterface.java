/*
 * Callbacks that deliver results to the mobile verification screen: one per social-login variant,
 * each carrying a JSON response, plus the referral check outcome.
 */
package fight.fan.com.fanfight.mobile_number_verification;

import org.json.JSONObject;

public interface MobileVerificationActivityViewInterface {
    public void onGoogleLoginResponse(JSONObject response);
    public void onGoogleLoginWithoutOTPResponse(JSONObject response);
    public void onFacebookLoginResponse(JSONObject response);
    public void onFacebookLoginWithoutOTPResponse(JSONObject response);
    public void referralStatus(boolean isReferralMatched, String message);

}
