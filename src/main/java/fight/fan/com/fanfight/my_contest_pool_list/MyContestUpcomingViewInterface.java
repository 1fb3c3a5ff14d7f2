/*
 * Lists the callbacks the contest screen offers to its presenter and adapters, covering team
 * preview and field, scorecards, wallet, progress, ranking and pool lists. MyContestMyTeamAdapter
 * uses two of them: row taps call getTeams(String, String) and the edit button calls onEditClick.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.view.View;

import com.zenvabex.livescore2.model.FootBallScoreCard;
import com.zenvabex.livescore2.model.FullScoreBoardData;
import com.zenvabex.livescore2.model.MatchDetails;

import fight.fan.com.fanfight.contest_details.model.MyTeamsForMatchPool;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;
import fight.fan.com.fanfight.web_services.model.Players;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;
import fight.fan.com.fanfight.web_services.model.RankSystem;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.util.List;

import org.json.JSONObject;

public interface MyContestUpcomingViewInterface {

    /**
     * MyContestMyTeamAdapter calls this with the team's id first and the team's pool name as the
     * second argument.
     */
    void getTeams(String teamId, String poolID);

    void hideteamPreview(View view);

    void setWalletDetails(Me data);

    void onViewPlayerPointsClick(View view);

    /**
     * Reached from the adapter's edit button, which is disabled for two seconds at the same
     * moment.
     */
    void onEditClick(String teamId, String poolId, String teamName);

    void swapTeam();

    void getTeams(String teamId);

    void onBackClick(View view);

    void enableClick(View view);

    void disableClick(View view);

    /**
     * Receives players grouped by role, one entry per role, in the form
     * MyContestSavedTeampreviewRoleAdapter displays.
     */
    void setPreviewOrder(List<PreviewModifieyedData> previewModifieyedData);

    /**
     * The setters whose names end in a doubled letter take PoolTeamDetail lists; the others take
     * PoolTeamAllPlayer lists.
     */
    void setBatsMan(List<PoolTeamAllPlayer> players);

    void setBatsMann(List<PoolTeamDetail> players);

    void setBowler(List<PoolTeamAllPlayer> players);

    void setBowlerr(List<PoolTeamDetail> players);

    void setAllRounder(List<PoolTeamAllPlayer> players);

    void setAllRounderr(List<PoolTeamDetail> players);

    void setWicketKeeper(List<PoolTeamAllPlayer> players);

    void setWicketKeeperr(List<PoolTeamDetail> players);

    void hideProgress();

    void setFullScoreFromApi(FullScoreBoardData fullScoreBoardData);

    void setTotalPlayerPoint(String totalPoints);

    /**
     * Overloaded with the form below, which takes a whole MyTeamsForMatchPool instead of a player
     * list.
     */
    void showCricketField(List<PoolTeamAllPlayer> myTeamsForMatchPool);

    boolean isSelectedTeam(String selectedTeamID);

    void onEditResponse(List<PoolTeamAllPlayer> allTeam, String teamName, String teamId, String teamPlayers);

    void showCricketField(MyTeamsForMatchPool myTeams);

    void setUpCricketField();

    void showFullScoreCardBoard();

    void setUpScoreCard();

    void setFootBallScoreFromApi(FootBallScoreCard footBallScoreCard);

    void setSCoreFromApi(MatchDetails matchDetails);

    void showSwapTeamField(UserTeamsForMatch teams);

    void getTeamsAll();

    void setMyTeams(List<UserTeamsForMatch> myTeams, List<Players> footBallTeams);

    void cloneTeam(JSONObject data);

    void showProgress();

    void viewRanking(List<RankSystem> rankSystemList,String pool,String contestName);

    void setPoolList(List<MeMatchPool> meSelectedPool);
}
