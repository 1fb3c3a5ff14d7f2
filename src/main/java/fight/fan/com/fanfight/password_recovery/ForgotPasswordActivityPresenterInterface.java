/*
 * Presenter contract for password recovery: send a JSON verification request, or check an OTP
 * against a token.
 */
package fight.fan.com.fanfight.password_recovery;

import org.json.JSONObject;

public interface ForgotPasswordActivityPresenterInterface {
    public void  sendVerificationLink(JSONObject jsonObject);
    public void  verifyMobile(String token,String otp);

}
