/*
 * Callbacks the my-teams presenter uses to push results to the screen. The presenter shown calls
 * setTeamsList after a fetch and setPreviewOrder after grouping one team's players.
 */
package fight.fan.com.fanfight.my_teams;

import android.view.View;

import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.util.List;

import org.json.JSONObject;

public interface MyteamsViewInterface {
    /**
     * plyerRole is the number of roles in the list; role counts are filled only when it is between
     * 3 and 6.
     */
    void setTeamsList(List<UserTeamsForMatch> data, int plyerRole);

    void setAllRounderr(List<PoolTeamDetail> poolTeamDetailList);

    void setWicketKeeperr(List<PoolTeamDetail> poolTeamDetailList);

    void setBatsMann(List<PoolTeamDetail> poolTeamDetailList);

    void setBowlerr(List<PoolTeamDetail> poolTeamDetailList);

    void showCricketField(UserTeamsForMatch userTeamsForMatchPools);

    void setUpCricketField();

    void setWalletDetails(Me me);

    void cloneTeamRequest(JSONObject variables);

    void onCloneResponse();

    /**
     * Groups arrive in player_role order, one per role, and a group may be empty.
     */
    void setPreviewOrder(List<PreviewModifieyedData> previewModifieyedData);

    void hideteamPreview(View setPreviewVisibilty);
}
