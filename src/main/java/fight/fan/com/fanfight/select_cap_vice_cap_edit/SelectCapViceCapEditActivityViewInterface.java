/*
 * Callbacks the edit screen provides to its adapter, its presenter and the team-update helpers.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

import fight.fan.com.fanfight.web_services.model.Me;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public interface SelectCapViceCapEditActivityViewInterface {
    void showProgress();

    void hideProgress();

    void getAllteamPlayers();

    /**
     * The adapter passes two empty strings to clear the header.
     */
    void setCaptain(String playerImage, String playerName);

    void setViceCaptain(String playerImage, String playerName);

    void getupdateCricTeamsResponce(JSONObject responce);

    void getupdateFootballTeamsResponce(JSONObject responce);

    void updateAdapter(ArrayList<HashMap<String, String>> list);

    void setWalletDetails(Me me);


}
