/*
 * Declares what a registration screen must offer its presenter: progress display, success and
 * error text, keyboard and Google client setup, and navigation by a ready Intent. It also declares
 * callbacks that hand over OTP, referral, register, Google, Facebook and OTP-verification results.
 */
package fight.fan.com.fanfight.register;

import android.app.Activity;
import android.content.Intent;

import fight.fan.com.fanfight.register.model.UserDetails;

import org.json.JSONObject;

public interface RegisterActivityViewInterface {
   public void onOtpResponse(String message, boolean alreadyVerified);
   public void referralStatus(boolean isReferralValid,String message);
   public void navigateToActivity(Intent intent);
   public void showSuccessText(String error);
   public void showErrorText(String error);
   public void disableKeyboard();
   public void setUpGoogleClient();
   public void showProgress();
   public void hideProgress();
   public void enableVerify();
   /**
    * Unlike most members, this one gets the Activity and the mobile number as arguments rather
    * than using the view's own state.
    */
   void showSnakbar(String userMobile, Activity activty);

   public void onRegisterResponse(JSONObject response);

   public void onGoogleLoginResponse(JSONObject response);

   public void onFacebookResponse(UserDetails details);
   public void onFacebookLoginResponse(JSONObject response);
   public void onverifyOTPResponse(JSONObject jsonObject);
}
