/*
 * Declares what the create-team screen must provide to its presenter and its layout. It covers
 * setters that take player lists by role, progress and panel show or hide calls, wallet details,
 * preview data, and handlers that take a View. Every method returns void, so results reach the
 * screen only through these calls.
 */
package fight.fan.com.fanfight.create_team;

import android.view.View;

import fight.fan.com.fanfight.web_services.model.GetPlayerProfile;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;
import fight.fan.com.fanfight.web_services.model.PlayersArray;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;

import java.util.List;

import org.json.JSONObject;

public interface CreateTeamActivityViewInterface {

    void setPlayerDetails(GetPlayerProfile body);

    void showStregthWeekness(GetPlayerProfile body);

    void hideStreghtWeekness();

    /**
     * Each role setter takes a List of players in one call.
     */
    void setKeepers(List<PlayersArray> players);

    void setBatsman(List<PlayersArray> players);

    void setAllrounder(List<PlayersArray> players);

    void setBowlers(List<PlayersArray> players);

    void setCdcIcon(Boolean cdcIcon, String showIf);

    void setData();

    void showProgress();

    void hideProgress();

    void setUpFantasyProfile();

    void showFantasyProfile(PlayersArray playersArray, String type);

    void showCricketField(MeTeamsForPool team);

    void setTabTittle(int position, String tabTittle);

    void hidePlayerDetails();

    void setDataFootball();

    void setKabaddiData();

    void fullTeamSelected();

    /**
     * The methods that take a View match the signature Android uses for click handlers declared in
     * a layout.
     */
    void onCdcClick(View view);

    void onJoinWithNewTeamClick(View view);

    void onPointClick(View view);

    void fullteamNotSelected();

    /**
     * setBowler and setBowlers are distinct methods, as are setAllrounder and setAllRounder and
     * setBatsman and setBatsMan, so an implementer must provide each one.
     */
    void setBowler(List<PlayersArray> players);

    void setPreviewOrder(List<PreviewModifieyedData> players);

    void onCompositionResponse();

    void setWalletDetails(Me data);

    void hideteamPreview(View view);

    void closeWiketKeeper(View view);

    void closeBatsman(View view);

    void closeBowler(View view);

    void closeAllrounder(View view);

    void keeperAdapter();

    void setAllRounder(List<PlayersArray> playersArray);

    void setBatsMan(List<PlayersArray> playersArray);

    void setUpPreview();

    void setWicketKeeper(List<PlayersArray> playersArrayList);

    /**
     * These two take raw JSONObject replies rather than typed models.
     */
    void getFootballGetPlayersDetailsResponce(JSONObject cricGetPlayersDetails);

    void getCricGetPlayersDetailsResponce(JSONObject getPlayersDetails);

    void getPlayerDetailsById(PlayersArray playersArray);
}
