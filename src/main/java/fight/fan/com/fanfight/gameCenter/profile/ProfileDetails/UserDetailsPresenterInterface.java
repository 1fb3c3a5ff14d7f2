/*
 * Actions the user-details screen asks its presenter for: loading the profile and block states,
 * verifying email, and changing the password, team name, profile fields or email.
 */
package fight.fan.com.fanfight.gameCenter.profile.ProfileDetails;

public interface UserDetailsPresenterInterface {
    void getUserProfileDetails();

    void verifyEmail(String email);

    void verifyPassword(String oldPassword, String newPassword);

    void changeTeamName(String teamName);

    void updateProfile(String dob, String gender, String address, String state);

    void updateProfileForEmail(String email);

    void getBlockStateData();
}
