/*
 * Contract for an OTP screen, extending the shared view interface with code verification, reply
 * handling, email navigation and a timer.
 */
package fight.fan.com.fanfight.login.LoginRevamp.OTPFragment;

import android.view.View;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;

public interface OTPViewInterface extends FanFightViewInterface{
    void onOTPVerify(View view);
    void onOTPResponse();
    void navigateToEmail();
    void startTimer();
}
