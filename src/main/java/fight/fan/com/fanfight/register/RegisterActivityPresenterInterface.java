/*
 * Declares the presenter side of a registration screen. Request methods take a UserDetails or a
 * referral code, handler methods take the server's JSONObject reply, and showError is the one
 * member that is passed an Activity.
 */
package fight.fan.com.fanfight.register;

import android.app.Activity;

import fight.fan.com.fanfight.register.model.UserDetails;

import org.json.JSONObject;

public interface RegisterActivityPresenterInterface {
    public void verifyOTP(UserDetails userDetails);
    public void checkReferral(String referralCode);
    public void getFacebookEmail();
    public void registerWithPassword(UserDetails userDetails, boolean alreadyVerified);
    public void sendFacebookRegistrationRequest(UserDetails userDetails);
    public void registerThroughGoogle(UserDetails userDetails);
    public void onRegisterResponse(JSONObject response,boolean isSuccess);
    public void onGoogleLoginResponse(JSONObject error);
    public void loginRegisterWithGoogle(JSONObject jsonObject);
    public void onFacebookRegistrationServerResponse(JSONObject serverResponse);
    public void loginRegisterWithFacebook(JSONObject jsonObject);
    public void onverifyOTPResponse(JSONObject response);
    /**
     * This is a separate method from verifyOTP above, because Java names are case-sensitive, so an
     * implementing class must supply both.
     */
    void verifyOtp(UserDetails userDetails);

    void showError(String message, Activity activity);
}
