/*
 * View callbacks for the email step, adding an email-verified signal and a referral validity
 * result to the shared view contract.
 */
package fight.fan.com.fanfight.login.LoginRevamp.EmailFragment;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;

public interface EmailViewInterface extends FanFightViewInterface {
    public void onEmailVerify();
    public void checkReferral(boolean isValid,String refferalCode);

}
