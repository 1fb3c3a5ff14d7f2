/*
 * Holds the activity and the view. Each resetPassword call builds a new ResetPassword request from
 * the given JSON and the view, then starts it, so the reply handling lives in ResetPassword and
 * the view.
 */
package fight.fan.com.fanfight.password_recovery;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_web_services.ResetPassword;

import org.json.JSONObject;

/**
 * Sends the new password through ResetPassword; the reply goes to the view.
 */
public class ResetPasswordActivityPresenter {

    Activity activity;
    ResetPasswordActivityViewInterface resetPasswordActivityViewInterface;

    public ResetPasswordActivityPresenter(Activity _activity, ResetPasswordActivityViewInterface _resetPasswordActivityViewInterface) {
        activity = _activity;
        resetPasswordActivityViewInterface = _resetPasswordActivityViewInterface;
    }

    /**
     * json_object holds token and password.
     */
    public void resetPassword(JSONObject json_object) {
        // A fresh request object per call, so repeated calls each send their own request.
        ResetPassword resetPassword = new ResetPassword(json_object, resetPasswordActivityViewInterface);
        resetPassword.resetPassword();
    }
}
