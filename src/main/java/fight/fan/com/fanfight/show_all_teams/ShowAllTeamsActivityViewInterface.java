/*
 * Callbacks the all-teams screen exposes to its presenter and to GetAllTeamsInPool, which is
 * handed this interface directly. The shown presenter calls only showTeam, setTotalPlayerPoint,
 * setPreviewOrder and setLeaderboardBanner; the three response methods take a JSONObject.
 */
package fight.fan.com.fanfight.show_all_teams;

import android.view.View;

import fight.fan.com.fanfight.web_services.model.GetBanners;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;

import java.util.List;

import org.json.JSONObject;

public interface ShowAllTeamsActivityViewInterface {

    void getAllTeamsInPoolResponce(JSONObject respose);
    void getFootballGetAllTeamsInPoolResponce(JSONObject respose);

    void getOwnTeamsInPoolResponce(JSONObject response);

    void getPLayerById(String getByID);

    /**
     * The presenter's team-by-id path passes null for getByID.
     */
    void showTeam(List<PoolTeamAllPlayer> poolTeamAllPlayers, String getByID);

    /**
     * Receives the presenter's Double total as text, e.g. "45.0".
     */
    void setTotalPlayerPoint(String totalPoints);

    void setUpCricketField();

    void setTeam(String getByID);

    void setPreviewOrder(List<PreviewModifieyedData> previewModifieyedDataList);

    void setWicketKeeper(List<PoolTeamAllPlayer> wicketKeeper);

    void setBatsMan(List<PoolTeamAllPlayer> wicketKeeper);

    void setAllRounder(List<PoolTeamAllPlayer> wicketKeeper);

    void setBowler(List<PoolTeamAllPlayer> bowler);

    void hideBanner();

    void setLeaderboardBanner(GetBanners getBanners);

    void showCricketField(MeTeamsForPool myTeams);

    void hideteamPreview(View v);
}
