/*
 * One-method contract, implemented by the reset screen and passed by
 * ResetPasswordActivityPresenter into each ResetPassword request.
 */
package fight.fan.com.fanfight.password_recovery;

import org.json.JSONObject;

/**
 * Reset-password view: receives the raw reply of the resetPassword mutation.
 */
public interface ResetPasswordActivityViewInterface {
    void onResetPasswordResponse(JSONObject jsonObject);
}
