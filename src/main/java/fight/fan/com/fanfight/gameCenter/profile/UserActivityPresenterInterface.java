/*
 * Lists the calls a profile-screen presenter must provide: fetching avatars, user, PAN and
 * withdrawal data, sending name, image and PAN updates, and requesting or cancelling withdrawals,
 * several of which take a JSONObject of request parameters.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import org.json.JSONObject;

public interface UserActivityPresenterInterface {

    void getAvatars();

    void getUserData();

    void getUserProfile();

    void getPanCardStatus();

    void updateNameClicked(String filename);

    void getMeData(JSONObject param);

    void getLastTransection();

    void getWithDrawalRequestStatus();

    void cancelWithdrawal(String requestId);

    void getPrivatePoolDetails(String contestId);

    void getNewFeature();

    void uploadProfileImage(JSONObject param);

    void uploadPanDetails(JSONObject param);

    void payTmWitdrawal(String cash, float balance, String payTmNo);
}
