/*
 * CreatePrivateContest implements this and handles both sport replies the same way, opening the
 * new pool on success.
 */
package fight.fan.com.fanfight.create_private_contest;

import fight.fan.com.fanfight.web_services.model.Me;

import org.json.JSONObject;

/**
 * Callbacks from the private-contest presenter and the createPrivatePool requests back to the
 * screen.
 */
public interface CreatePrivateContestViewInterface {
    void setWalletDetails(Me me);

    void getCricketResponceData(JSONObject response);

    void getFootballResponceData(JSONObject response);
}
