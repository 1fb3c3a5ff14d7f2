/*
 * Contract for the login screen: the View-taking methods are click handlers for each login step,
 * and the rest are results pushed back to the view.
 */
package fight.fan.com.fanfight.login;

import android.view.View;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.register.model.UserDetails;

public interface LoginViewInterface extends FanFightViewInterface {
    void onEmailSelect(View view);

    void onMobileSelect(View view);

    void onMobileVerify(View view);

    void onPasswordVerify(View view);

    void onEmailVerify(View view);

    void onOtpVerify(View view);

    /**
     * Receives the user details gathered from a Facebook sign-in.
     */
    void onFacebookResponse(UserDetails userDetails);

    void onTncCLick(View view);

    void onMobileNumberResponse();

    void resendTimer();

    void onBackPress(View view);
}
