/*
 * Fetches the matches the user has joined that are still upcoming and passes them to the screen
 * through MyUpcomingMatchListViewInterface. getMeCricketMatches reads the sport type and token
 * from preferences, then sends a GraphQL query through ServiceCall asynchronously. On reply, it
 * either hands over the match list or routes an error message to onException. onException sends a
 * token validation error to Others.onTokenError and shows any other message with ShowMessages. The
 * screen's progress indicator is shown before the request and hidden first thing in both
 * callbacks.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list;

import android.app.Activity;

import com.google.gson.Gson;

import fight.fan.com.fanfight.fanfight_MVC_interface.MeMatchesInterface;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.ServiceCall;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.UpComingMatchResponse;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyUpcomingMatchListPresenter implements MyUpcomingMatchListPresenterInterface {
    Activity activity;
    MyUpcomingMatchListViewInterface myUpcomingMatchListViewInterface;
    MeMatchesInterface meMatchesInterface;


    public MyUpcomingMatchListPresenter(Activity activity, MyUpcomingMatchListViewInterface myUpcomingMatchListViewInterface) {
        this.activity = activity;
        this.myUpcomingMatchListViewInterface = myUpcomingMatchListViewInterface;
    }

    @Override
    public void getMeCricketMatches() {
        // showProgress here is paired with hideProgress at the start of both onResponse and
        // onFailure, so every completed request clears it.
        myUpcomingMatchListViewInterface.showProgress();
        // The sport type preference must already be set: it is read with a null default and
        // lowercased at once. It is used both as gameType and inside the query text.
        String mContestType = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase();

        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setStatus("upcoming");
        // Both branches send the lowercased sport type as gameType, so "QUIZ" becomes "quiz", just
        // like any other sport.
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("quiz")) {
            request.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        } else {
            request.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        }

        // Token, status and gameType travel as GraphQL variables. For matchUsersCount and
        // matchPoolsCount, the lowercased sport type is spliced straight into the query text.
        String query = "query userJoinedMatches ($token: String!, $status: String!,$gameType:String!) {\n" +
                "      userJoinedMatches(token: $token, status: $status, gameType:$gameType) {\n" +
                "              _id\n" +
                "              matchFeedID\n" +
                "              matchMomentDate\n" +
                "                    matchLineUpStatus \n" +
                "              matchTeamHome\n" +
                "              matchTeamAway\n" +
                "              matchDetails\n" +
                "                    matchLineUpMessage \n" +
                "                    matchLineUpMessageStatus \n" +
                "                    matchLiveMessage \n" +
                "                    matchLiveMessageStatus \n" +
                "              matchCompetitionID\n" +
                "              matchCompetitionName\n" +
                "              matchTeamHomeFlag\n" +
                "              matchTeamAwayFlag\n" +
                "              matchTeamHomeShort\n" +
                "               partialLineups\n" +
                "              matchTeamAwayShort\n" +
                "            totalUpcoming\n" +
                "                    matchSettings \n" +
                "            totalLive\n" +
                "            totalCompleted\n" +
                "            contestJoined\n" +
                "            teamsCreated\n" +
                "            matchUsersCount(gameType:\"" + mContestType + "\") \n" +
                "            matchPoolsCount(gameType:\"" + mContestType + "\",status:\"upcoming\") \n" +
                "    }\n" +
                "  }";

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(query);
        graphqlRequest.setVariables(request);
        new Gson().toJson(graphqlRequest);

        // The call is queued, so this method returns at once and the screen is updated later from
        // the callbacks.
        ServiceCall.apiServicecall(ServerURL.URL_Game_View).getMyUpcomingMatches(graphqlRequest).enqueue(new Callback<UpComingMatchResponse>() {
            @Override
            public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {
                myUpcomingMatchListViewInterface.hideProgress();
                // A missing body is reported with the generic message through onException.
                if (response.body() == null) {
                    onException("Something went wrong!");
                    return;
                } else if (response.body().getErrors() == null) {
                    // This assumes data. An empty meMatches list, or a first entry with no
                    // matchFeedID, is treated as no matches and an empty list is passed to the view.
                    if (!response.body().getData().getMeMatches().isEmpty() && response.body().getData().getMeMatches().get(0).getMatchFeedID() != null) {
                        myUpcomingMatchListViewInterface.setUpComingMatches(response.body().getData().getMeMatches());
                    } else {
                        ArrayList<CricGetUpcomingMatch> cricGetUpcomingMatches = new ArrayList<>();
                        myUpcomingMatchListViewInterface.setUpComingMatches(cricGetUpcomingMatches);
                    }
                } else if (response.body().getErrors().size() > 0) {
                    onException(response.body().getErrors().get(0).getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                myUpcomingMatchListViewInterface.hideProgress();
                t.getMessage();
                t.printStackTrace();
                // A failure with no message falls back to a generic message. A token validation
                // message leads to the token error flow instead of a plain error message.
                String msg = t.getMessage() != null ? t.getMessage() : "Something went wrong!";
                if (msg.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    onException(msg);
                }
            }
        });
    }

    @Override
    public void getMeFootballMatches() {

    }

    @Override
    public void getMeFootballMatches(JSONObject jsonObject) {


    }

    /**
     * Used for the missing-body case and the first GraphQL error here, and for failure messages
     * that are not a token validation error. The comparison ignores letter case.
     */
    @Override
    public void onException(String msg) {
        if (msg.equalsIgnoreCase("Token validation error")) {
            Others.onTokenError(activity);
        } else {
            ShowMessages.showErrorMessage(msg, activity);
        }
    }
}
