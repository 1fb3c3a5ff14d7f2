/*
 * Declares what the login screen asks of its presenter: start a Google, Facebook, password or
 * mobile login, fetch the Facebook profile, and accept raw JSON replies for the Google, Facebook
 * and password logins.
 */
package fight.fan.com.fanfight.login;

import fight.fan.com.fanfight.mvp_parent.FanFightPresentorInterface;
import fight.fan.com.fanfight.register.model.UserDetails;

import org.json.JSONObject;

public interface LoginActivityPresenterInterface extends FanFightPresentorInterface {

    void loginRegisterWithGoogle(UserDetails userDetails);

    void onGoogleLoginResponse(JSONObject object);

    void getFacebookEmail();

    void onFacebookLoginResponse(JSONObject object);

    void loginWithPassword(UserDetails userDetails);

    void onLoginResponse(JSONObject object);

    void loginViaMobile(UserDetails userDetails);

    void loginRegisterWithFacebook(UserDetails userDetails);
}
