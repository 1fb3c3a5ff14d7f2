/*
 * Declares the presenter calls for the email step: Facebook or mobile login with collected user
 * details, referral checks and exception reporting.
 */
package fight.fan.com.fanfight.login.LoginRevamp.EmailFragment;

import fight.fan.com.fanfight.register.model.UserDetails;

public interface EmailPresenterInterface {
    public void callLoginViaFacebook(UserDetails userDetails);
    public void callLoginViaMobile(UserDetails userDetails);
    public void checkReferral(String otp);
    public void onException(String exception);
}
