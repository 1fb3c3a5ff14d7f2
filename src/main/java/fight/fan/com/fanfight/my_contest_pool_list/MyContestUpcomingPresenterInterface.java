/*
 * Declares what the contest screen's presenter must do: fetch teams, pools, scorecards and the
 * wallet; edit, clone and swap teams; and turn player lists into field data. Some results arrive
 * as a raw JSONObject, and errors arrive as a String.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.List;

import org.json.JSONObject;

public interface MyContestUpcomingPresenterInterface {
    void getMyTeams(String poolID,String teamID);
    void getTeamsById(String teamId);
    void getPlayerForEdit(String teamName, String poolID,String matchID);
    void getScoreCardFromAPi(String matchId);
    void getFullScoreCardFromAPI(String matchId);
    void getPoolDetailsForId(String matchId, String uniquePoolID);
    void setSwapFieldData(List<PoolTeamDetail> playerLists);
    /**
     * setFieldData is overloaded: one form takes a whole MyTeamsForMatchPool and the other a flat
     * PoolTeamAllPlayer list. setSwapFieldData takes PoolTeamDetail entries.
     */
    void setFieldData(MyTeamsForMatchPool poolTeamDetail);
    void cloneUserTeam(JSONObject data);
    void GetCricketMatchePools(String matchID);
    void GetFootballMatchPools(String matchID);
    void getWallet();
    void onException(String err);
    void onMyTeamResponse(JSONObject response);
    void onCloneResponse(JSONObject response);
    void setFieldData(List<PoolTeamAllPlayer> playerLists);
    void swapTeam(String teamId, String uniquePoolID);
    void getFootBallScoreCard(String s);
}
