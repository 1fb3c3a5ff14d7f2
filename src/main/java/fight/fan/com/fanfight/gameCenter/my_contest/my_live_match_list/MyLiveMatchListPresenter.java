/*
 * Fetches the signed-in user's live joined matches from a GraphQL endpoint and hands the result to
 * a live-match view. getMeCricketMatches builds the request from stored preferences (user token
 * and sport type) and posts it with Retrofit. On callback it either passes a match list to the
 * view or routes an error message through onException. onException is the shared exit for
 * failures: a token validation message goes to Others.onTokenError, and any other text is shown as
 * an error on the activity. The view must be passed to the constructor before any fetch, because
 * the callbacks call it.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list;

import android.app.Activity;
import android.util.Log;

import fight.fan.com.fanfight.fanfight_MVC_interface.MeMatchesInterface;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.MyUpcomingMatchListPresenterInterface;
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

public class MyLiveMatchListPresenter  implements MyUpcomingMatchListPresenterInterface {

    Activity activity;
    MyLiveMatchListViewInterface myLiveMatchListViewInterface;

    MyLiveMatchListViewInterface myUpcomingMatchListViewInterface;
    MeMatchesInterface meMatchesInterface;

    /**
     * The view argument is stored in myLiveMatchListViewInterface, which is the field the response
     * callback reports to.
     */
    public MyLiveMatchListPresenter(Activity activity, MyLiveMatchListViewInterface myUpcomingMatchListViewInterface){

        this.activity = activity;
        this.myLiveMatchListViewInterface = myUpcomingMatchListViewInterface;
    }

    @Override
    public void getMeCricketMatches()
    {
        // Requires the sport type preference to be set, because toLowerCase is called on the
        // lookup result. The lowered value is put straight into the query text below, so "Cricket"
        // becomes "cricket".
        String sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null).toLowerCase();

        // This is the variables object sent with the query: the token, a status fixed to "live",
        // and the lowercased sport type as gameType.
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setStatus("live");
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("quiz")) {
            myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        } else {
            myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        }

        // Besides the $gameType variable, the two count fields take the sport type pasted directly
        // into the query string. matchPoolsCount is also fixed to status "live".
        String query = "query userJoinedMatches ($token: String!, $status: String!,$gameType:String!) {\n" +
                "      userJoinedMatches(token: $token, status: $status, gameType:$gameType) {\n" +
                "              _id\n" +
                "              matchFeedID\n" +
                "              matchMomentDate\n" +
                "                    matchLineUpStatus \n" +
                "              matchTeamHome\n" +
                "              matchTeamAway\n" +
                "              matchDetails\n" +
                "              matchCompetitionID\n" +
                "              matchCompetitionName\n" +
                "              matchTeamHomeFlag\n" +
                "              matchTeamAwayFlag\n" +
                "              matchTeamHomeShort\n" +
                "              matchTeamAwayShort\n" +
                "              matchPDF\n" +
                "            totalUpcoming\n" +
                "            totalLive\n" +
                "            totalCompleted\n" +
                "                    matchLineUpMessage \n" +
                "                    matchLineUpMessageStatus \n" +
                "                    matchLiveMessage \n" +
                "                    matchLiveMessageStatus \n" +
                "            contestJoined\n" +
                "            teamsCreated\n" +
                "            matchUsersCount(gameType:\"" + sport_type + "\") \n" +
                "            matchPoolsCount(gameType:\"" + sport_type + "\",status:\"live\") \n" +
                "    }\n" +
                "  }";
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(query);
        graphqlRequest.setVariables(myMatchesRequest);
        // only the query is logged, the variables carry the user token
        Log.i("LIVE_MATCH_CALL", query);
        // The request is posted to the game view URL. enqueue runs it off the main thread and
        // later calls onResponse or onFailure, so this method returns before any data arrives.
        Call<UpComingMatchResponse> call = ServiceCall.apiServicecall(ServerURL.URL_Game_View).getMyUpcomingMatches(graphqlRequest);
        call.enqueue(new Callback<UpComingMatchResponse>() {
            @Override
            public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {
                // A missing body reports a generic error, and progress is not hidden on this path.
                if (response.body() == null) {
                    onException("Something went wrong!");
                }
                else {
                    myLiveMatchListViewInterface.hideProgress();
                    // When there are no errors, data.meMatches is read directly, so the server is
                    // expected to send data whenever errors is absent.
                    if (response.body().getErrors() == null) {
                        // No matches, or a first match without a feed ID, is treated as no matches.
                        // The view then gets an empty list and shows its empty state.
                        if (!response.body().getData().getMeMatches().isEmpty() && response.body().getData().getMeMatches().get(0).getMatchFeedID() != null)
                            myLiveMatchListViewInterface.setUpComingMatches(response.body().getData().getMeMatches());
                        else {
                            ArrayList<CricGetUpcomingMatch> upcoming_matches = new ArrayList<>();
                            myLiveMatchListViewInterface.setUpComingMatches( upcoming_matches);
                        }
                    }
                    else if (response.body().getErrors().size() > 0) {
                        onException(response.body().getErrors().get(0).getMessage());
                    }

                }
            }
            @Override
            public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                // Transport failures such as no network or timeouts land here. A null message
                // falls back to the same generic text.
                String error = t.getMessage() != null ? t.getMessage() : "Something went wrong!";
                t.printStackTrace();
                // The comparison ignores case, so "token validation error" also triggers the token
                // handling.
                if (error.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    onException(error);
                }
            }
        } );
    }

    @Override
    public void getMeFootballMatches() {

    }

    @Override
    public void getMeFootballMatches(JSONObject base_jsonObject) {

    }

    @Override
    public void onException(String Message) {

        // This is the same token check as in onFailure, so a GraphQL error in the response body
        // with that text also leads to Others.onTokenError.
        if (Message.equalsIgnoreCase("Token validation error")) {
            Others.onTokenError(activity);
        } else {
            ShowMessages.showErrorMessage(Message, activity);
        }
    }
}
