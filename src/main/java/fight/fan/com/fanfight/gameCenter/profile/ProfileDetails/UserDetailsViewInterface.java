/*
 * Callbacks through which the presenter reports to the user-details screen: the loaded profile,
 * email verification, reply texts for password, email and profile changes, old-password errors and
 * network errors. Progress display comes from FanFightViewInterface.
 */
package fight.fan.com.fanfight.gameCenter.profile.ProfileDetails;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.GetProfile;
import fight.fan.com.fanfight.web_services.model.VerifyUserEmail;

public interface UserDetailsViewInterface extends FanFightViewInterface {
    void setProfileDetails(GetProfile profileDetails);

    void networkError(String msg);

    void verifyEmailResponse(VerifyUserEmail verifyUserEmail);

    void changePasswordResponse(String msg);

    void changeEmailResponse(String msg);

    void updateProfileResponse(String msg);

    void setCheckPasswordError(String msg);
}
