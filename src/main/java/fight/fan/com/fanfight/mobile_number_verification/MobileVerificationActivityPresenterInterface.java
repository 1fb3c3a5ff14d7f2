/*
 * Actions the mobile verification view can ask of its presenter: Google or Facebook registration
 * with or without OTP, and a referral code check.
 */
package fight.fan.com.fanfight.mobile_number_verification;

import org.json.JSONObject;

public interface MobileVerificationActivityPresenterInterface {
    public void LoginbyGoogleWithoutOTP(JSONObject params);
    public void LoginbyGoogleWithOTP(JSONObject params);
    public void LoginbyFacebookWithoutOTP(JSONObject params);
    public void LoginbyFacebookWithOTP(JSONObject params);
    public void checkReferral(String code);
}
