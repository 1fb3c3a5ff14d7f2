/*
 * Fetches the matches a user has joined for a given status from a GraphQL endpoint and passes them
 * to a MyCompletedViewInterface. getMyCompletedCricketMatches shows progress, builds the query
 * text and variables from stored preferences, then enqueues a Retrofit call. Its callbacks hide
 * progress and deliver a match list, an empty list or an error message. Error text goes through
 * onException, which sends the token-validation message to Others.onTokenError and shows anything
 * else with ShowMessages. onCricketMatchesCountResponce parses an already-received JSON reply by
 * hand instead of through Retrofit, and the football methods do nothing.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list;

import android.app.Activity;

import com.google.gson.Gson;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCompletedMatchlistPresenter implements MyCompletedMatchlistPresenterInterface {

    /**
     * Receives progress changes and match lists; every delivery from this presenter goes through
     * it.
     */
    MyCompletedViewInterface meMatchesInterface;
    /**
     * Passed as the context to Others.onTokenError and ShowMessages.
     */
    Activity activity;


    public MyCompletedMatchlistPresenter(Activity activity,
                                         MyCompletedViewInterface meMatchesInterface) {
        this.activity = activity;
        this.meMatchesInterface = meMatchesInterface;
    }


    /**
     * The variables sent use the token stored under the user-token preference, not the token
     * argument, together with the given status. The status is also written into the query text, so
     * both places carry the same value.
     */
    @Override
    public void getMyCompletedCricketMatches(String token, String status) {

        meMatchesInterface.showProgress();

        // Lower-cased sport type from preferences, spliced into the count arguments below; it has
        // to be stored before this call, because toLowerCase runs on whatever getString returns.
        String sportType = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase();

        MyMatchesRequest matchesRequest = new MyMatchesRequest();
        matchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        matchesRequest.setStatus(status);
        // Both branches store the lower-cased sport type, so a stored "Quiz" and a stored
        // "Cricket" are sent as "quiz" and "cricket".
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("quiz"))
            matchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        else
            matchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        // token, status and gameType travel as GraphQL variables, while the two count fields get
        // sportType and status as literal text: with "cricket" and "completed" the last field
        // reads matchPoolsCount(gameType:"cricket",status:"completed").
        String query = "query userJoinedMatches ($token: String!, $status: String!,$gameType:String!) {\n" +
                "      userJoinedMatches(token: $token, status: $status, gameType:$gameType) {\n" +
                "              _id\n" +
                "              matchFeedID\n" +
                "              matchMomentDate\n" +
                "              matchTeamHome\n" +
                "              matchTeamAway\n" +
                "              matchDetails\n" +
                "              matchCompetitionID\n" +
                "              matchCompetitionName\n" +
                "              matchTeamHomeFlag\n" +
                "              matchTeamAwayFlag\n" +
                "              matchTeamHomeShort\n" +
                "              matchTeamAwayShort\n" +
                "                    matchLineUpMessage \n" +
                "                    matchLineUpMessageStatus \n" +
                "                    matchLiveMessage \n" +
                "                    matchLiveMessageStatus \n" +
                "              matchPDF\n" +
                "            contestJoined\n" +
                "            teamsCreated\n" +
                "            matchUsersCount(gameType:\"" + sportType + "\") \n" +
                "            matchPoolsCount(gameType:\"" + sportType + "\",status:\"" + status + "\") \n" +
                "    }\n" +
                "  }";

        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(query);
        // The variables object supplies the $token, $status and $gameType values that the query
        // declares as required (String!).
        request.setVariables(matchesRequest);

        String graphUrl = ServerURL.URL_Game_View;

        // The same service method serves any status; which matches come back is decided by the
        // status variable, not by the method.
        Call<UpComingMatchResponse> call = ServiceCall.apiServicecall(graphUrl).getMyUpcomingMatches(request);
        // enqueue returns at once and the reply arrives later in onResponse or onFailure, so
        // showProgress above is paired with the hideProgress at the start of each of them.
        call.enqueue(new Callback<UpComingMatchResponse>() {
            @Override
            public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {
                meMatchesInterface.hideProgress();
                // Retrofit leaves body() null for a non-2xx reply, so that case shows the generic
                // message.
                if (response.body() == null) {
                    onException("Something went wrong!");
                } else {
                    // Whether data is present is decided by the list being non-empty and the
                    // first entry's matchFeedID. When it is null, the view gets an empty list
                    // instead of the returned entries.
                    if (response.body().getErrors() == null) {
                        //success response
                        if (!response.body().getData().getMeMatches().isEmpty() && response.body().getData().getMeMatches().get(0).getMatchFeedID() != null) {
                            //data present
                            meMatchesInterface.meCricketMatchesCountResponce(response.body().getData().getMeMatches());
                        } else {
                            // A new empty list still reaches the view, so it can switch to its
                            // empty state rather than keep waiting.
                            ArrayList<CricGetUpcomingMatch> list = new ArrayList<>();
                            meMatchesInterface.meCricketMatchesCountResponce(list);
                            //no data
                        }
                    } else {
                        //Error response
                        if (response.body().getErrors().size() > 0) {
                            // Only the first error's message is shown; an errors list that is
                            // present but empty leads to no view call at all.
                            onException(response.body().getErrors().get(0).getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                // Reached on network or conversion failure; a null exception message falls back to
                // the generic text, so the comparisons below never see null.
                meMatchesInterface.hideProgress();
                String message = t.getMessage() != null ? t.getMessage() : "Something went wrong!";
                t.printStackTrace();
                // The same token check that onException makes, handled here before reaching it.
                if (message.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    onException(message);
                }
            }
        });

    }


    /**
     * Expects {"data":{"meMatches":[...]}}; data is turned into a string and parsed again twice
     * before the array length is read. With an "errors" key or an empty array the view gets
     * nothing, unlike the Retrofit path, which sends an empty list.
     */
    @Override
    public void onCricketMatchesCountResponce(JSONObject response) {

        try {
            if (!response.has("errors")) {

                JSONObject data = new JSONObject(response.getString("data"));
                String strDate = data.toString();
                JSONObject nodedate = new JSONObject(strDate);
                String strDate1 = nodedate.getString("meMatches");
                JSONArray node1 = new JSONArray(strDate1);
                int len = node1.length();

                if (len != 0) {
                    Gson gson = new Gson();
                    try {
                        // Maps the whole reply, not just data, because UpComingMatchResponse
                        // reaches the list through getData().
                        UpComingMatchResponse upComingMatchesResponse = gson.fromJson(response.toString(), UpComingMatchResponse.class);
                        meMatchesInterface.meCricketMatchesCountResponce(upComingMatchesResponse.getData().getMeMatches());

                    } catch (Exception e) {
                        // Gson mapping failures are only printed; the view is not told.
                        e.printStackTrace();
                    }
                }


            }
        } catch (JSONException e1) {
            // A missing "data" or "meMatches" ends here with a printed trace and no view call.
            e1.printStackTrace();
        }
    }
    @Override
    public void onFootballMatchesCountResponce(JSONObject response) {
    }


    /**
     * A case-insensitive match on "Token validation error" hands the activity to
     * Others.onTokenError; any other text is shown as an error message.
     */
    public void onException(String responce){
        if (responce.equalsIgnoreCase("Token validation error")) {
            Others.onTokenError(activity);
        } else {
            ShowMessages.showErrorMessage(responce,activity);
        }

    }

    @Override
    public void getMyCompletedFootballMatches(String token, String status) {

    }
}
