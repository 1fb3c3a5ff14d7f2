/*
 * Defines the callbacks a presenter uses to drive the mobile sign-in screen: navigation to OTP,
 * wizard steps, referral results, and Facebook profile data.
 */
package fight.fan.com.fanfight.login.LoginRevamp.MobileFragment;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.register.model.UserDetails;

public interface MobileViewInterface extends FanFightViewInterface {
    void navigateToOTP();

    void onMobileNumberResponse();

    void onMobileVerify();

    void checkReferral(boolean status, String message);

    void onFacebookResponse(UserDetails userData);

    void onWizardShow(String step);
}
