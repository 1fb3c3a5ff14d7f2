/*
 * Defines the calls a mobile sign-in view makes on its presenter: mobile, Facebook and Google
 * login, fetching Facebook profile email, and checking a referral code.
 */
package fight.fan.com.fanfight.login.LoginRevamp.MobileFragment;

import com.facebook.login.LoginResult;

import fight.fan.com.fanfight.mvp_parent.FanFightPresentorInterface;
import fight.fan.com.fanfight.register.model.UserDetails;

public interface MobilePresenterInterface extends FanFightPresentorInterface {
    void callLoginViaMobile(UserDetails userDetails);

    void getFacebookEmail(final LoginResult loginResult);

    void callLoginViaFacebook(UserDetails userDetails);

    void callLoginViaGoogle(UserDetails userDetails);

    void checkReferral(String referral);
}
