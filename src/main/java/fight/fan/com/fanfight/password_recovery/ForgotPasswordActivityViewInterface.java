/*
 * Callbacks a forgot-password screen implements: two server responses, an invalid-mobile case, and
 * two click handlers that take the pressed View.
 */
package fight.fan.com.fanfight.password_recovery;

import android.view.View;

import org.json.JSONObject;

public interface ForgotPasswordActivityViewInterface {
    public void onforgotPasswordResponse(JSONObject jsonObject);

    public void onMobileVerifyResponse();

    public void onInvalidMobile();

    public void onVerifyClick(View v);
    public void onMobileVerify(View v);

}
