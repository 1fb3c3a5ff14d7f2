/*
 * Declares the calls the create-team screen makes on its presenter: loading players by role,
 * loading one player's details, player composition, the preview, and JSON-based detail requests
 * for cricket and football.
 */
package fight.fan.com.fanfight.create_team;

import fight.fan.com.fanfight.web_services.model.PlayersArray;

import org.json.JSONObject;

public interface CreateTeamActivityPresenterInterface {

    void getPlayers(String role);

    void getPlayerDetails(PlayersArray playersArray);

    void getAlllRounders(String type);

    void getKeeper(String type);

    void getBatsmans(String type);

    void getBowlers(String type);

    void getKabaddiAllRouders(String role);

    void getKabaddiRaiders(String raid);

    void getKabbadiPlayers(String fan);

    void getKabbadiDefender(String def);

    void getPlayerComposition();

    void setUpPreview();

    /**
     * These two methods take the request body as a raw JSONObject, unlike the typed or String
     * parameters of the other methods.
     */
    void cricGetPlayersDetails(JSONObject cricGetPlayersDetails);

    void footballGetPlayersDetails(JSONObject cricGetPlayersDetails);
}
