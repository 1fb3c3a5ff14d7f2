/*
 * Fetches points-breakdown data over GraphQL and hands the results to the view interface.
 * getPlayerstatsforMatch sends an allPlayerStatsForMatch query through Retrofit and passes the
 * player list to setPlayerList. getSinglePlayerScoreCard sends a singlePlayerStats query through
 * MainServerResponse and passes the result to setSinglePlayerData. Both read the token and sport
 * type from preferences at call time, and their error paths go through onException, which shows a
 * message on the activity.
 */
package fight.fan.com.fanfight.points_breakdown;

import android.app.Activity;

import com.google.gson.Gson;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.ServiceCall;
import fight.fan.com.fanfight.web_services.model.AllPlayerStatsWithMatchFeedID;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.UpComingMatchResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PointsBreakdownPresenter implements PointsBreakdownPresenterInterface {
    Activity activity;
    PointsBreakdownViewInterface pointsBreakdownViewInterface;

    public PointsBreakdownPresenter(Activity activity, PointsBreakdownViewInterface pointsBreakdownViewInterface) {
        this.activity = activity;
        this.pointsBreakdownViewInterface = pointsBreakdownViewInterface;
    }

    @Override
    public void getPlayerstatsforMatch(String matchFeedID) {
        String userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        // The sport type is lowercased, so "Cricket" becomes "cricket". It is used both as the
        // $gameType variable and as text inside field arguments.
        String sportType = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase();

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(userToken);
        myMatchesRequest.setMatchFeedID(matchFeedID);
        myMatchesRequest.setGameType(sportType);
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The sort with direction -1 on playerMatchPoints puts the highest scorers first. Some
        // field arguments are written into the query text itself: matchFeedID "123" with sport
        // "cricket" gives playerSelectionPercentage(matchFeedID:123,gameType:"cricket").
        graphqlRequest.setQuery("query q ($token :String!, $matchFeedID :Int!,$gameType: String!) {\n" +
                "                  allPlayerStatsForMatch(token:$token,matchFeedID:$matchFeedID,sort :  {property : \"playerMatchPoints\" , direction : -1}, gameType:$gameType){\n" +
                "                    playerFeedID\n" +
                "                    playerName\n" +
                "                    playerImage(gameType:\"" + sportType + "\") \n" +
                "                    playerRole(gameType:\"" + sportType + "\") \n" +
                "                    playerMatchPoints\n" +
                "                    playerIsSelected(token:\"" + userToken + "\",gameType:\"" + sportType + "\") \n" +
                "                    playerSelectionPercentage(matchFeedID:" + matchFeedID + ",gameType:\"" + sportType + "\") \n" +
                "                    playerTeam\n" +
                "                  }\n" +
                "                }");

        // The variables object supplies $token, $matchFeedID and $gameType to the query.
        graphqlRequest.setVariables(myMatchesRequest);
        // Sent through the getMyUpcomingMatches service method with this query; the reply is
        // parsed as UpComingMatchResponse, whose data exposes the player list.
        Call<UpComingMatchResponse> call = ServiceCall.apiServicecall(ServerURL.URL_Game_View).getMyUpcomingMatches(graphqlRequest);
        call.enqueue(new Callback<UpComingMatchResponse>() {
            @Override
            public void onResponse(Call<UpComingMatchResponse> call, Response<UpComingMatchResponse> response) {

                // Retrofit gives a null body for unsuccessful HTTP responses, which get the
                // generic message.
                if (response.body() == null) {
                    onException("Something went wrong!");
                } else if (response.body().getErrors() == null) {
                    List<AllPlayerStatsWithMatchFeedID> data = response.body().getData().getAllPlayerStatsWithMatchFeedID();
                    pointsBreakdownViewInterface.setPlayerList(data);
                } else if (response.body().getErrors().size() > 0) {
                    onException(response.body().getErrors().get(0).getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpComingMatchResponse> call, Throwable t) {
                // Network and conversion failures end here; t.getMessage() may be null, and that
                // value is shown as is.
                String msg = t.getMessage();
                t.printStackTrace();
                onException(msg);
            }
        });
    }

    @Override
    public void getSinglePlayerScoreCard(String matchfeedID, String playerFeedID) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setMatchFeedID(matchfeedID);
        myMatchesRequest.setPlayerFeedID(playerFeedID);
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // Only the player image and the name and points of each stat line are requested; the other
        // sheet fields come from the list row.
        graphqlRequest.setQuery("query q ($token :String!, $matchFeedID :Int!,$playerFeedID :String!,$gameType: String!) " +
                "{ singlePlayerStats(token:$token,matchFeedID:$matchFeedID,playerFeedID:$playerFeedID, gameType:$gameType)" +
                "{ playerImage playerStats " +
                "{ name points        } } }");
        graphqlRequest.setVariables(myMatchesRequest);
        new Gson().toJson(graphqlRequest);

        // The reply comes through the listener set next: data goes to setSinglePlayerData and
        // error text to onException.
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data dataObject) {
                pointsBreakdownViewInterface.setSinglePlayerData(dataObject.getSinglePlayerStats());
            }

            @Override
            public void onError(String message) {
                onException(message);
            }
        });
    }

    /**
     * The shared error sink for both requests; it shows the message on the activity given to the
     * constructor.
     */
    public void onException(String msg) {
        ShowMessages.showErrorMessage(msg, activity);
    }
}
