/*
 * Declares the three login calls the OTP screen makes, each taking the shared UserDetails, where
 * an empty OTP means send and a non-empty one means verify.
 */
package fight.fan.com.fanfight.login.LoginRevamp.OTPFragment;

import fight.fan.com.fanfight.mvp_parent.FanFightPresentorInterface;
import fight.fan.com.fanfight.register.model.UserDetails;

public interface OTPPresenterInterface  extends FanFightPresentorInterface {
    void callLoginViaMobile(UserDetails userDetails);

    void callLoginViaFacebook(UserDetails userDetails);


    void callLoginViaGoogle(UserDetails userDetails);
}
