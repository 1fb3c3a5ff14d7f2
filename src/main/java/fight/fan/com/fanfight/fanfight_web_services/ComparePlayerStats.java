/*
 * Fetches statistics comparing two users for one game type, via a comparePlayerStats GraphQL query
 * posted to the game-view endpoint. The token identifies the requesting user and userID the other
 * user. The response holds userStats with totals (contests, entries, wins, winnings, seriesJoined)
 * and userInfo with avatar and name. It also holds recentPerformances, where each entry pairs
 * mePoints with userPoints for a match and includes that match's details. getplayerstats posts
 * asynchronously and passes the raw response to getplayerstatsResponce. No progress indicator is
 * touched, and on a network error nothing reaches the view.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.profileother.OtherUserActivityInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class ComparePlayerStats {
    OtherUserActivityInterface otherUserActivityInterface;
    /**
     * variables must hold token, userID (sent as a GraphQL ID) and gameType, all declared
     * non-null. responseData keeps the last response received.
     */
    JSONObject responseData,variables;
    ServerURL serverURL;


    public ComparePlayerStats(JSONObject variables, OtherUserActivityInterface otherUserActivityInterface) {
        this.variables = variables;
        this.otherUserActivityInterface = otherUserActivityInterface;

    }

    public void getplayerstats(){
        final JSONObject post = new JSONObject();
        try {
            // The tab characters inside some lines are only whitespace to GraphQL and do not
            // change the query. matchFeedID is requested both on each performance and inside its
            // matchInfo, so either value can key a row.
            post.put("query", "query q ($token: String!,$userID: ID!,$gameType: String!) { \n" +
                    "                  comparePlayerStats(token:$token, userID: $userID, gameType : $gameType) { \n" +
                    "                    userStats { \n" +
                    "                      contests \n" +
                    "                      entries \n" +
                    "                      wins \n" +
                    "\t\t\t\t\t\t\t\t\t\t\twinnings \n" +
                    "                      seriesJoined \n" +
                    "                      userInfo { \n" +
                    "\t\t\t\t\t\t\t\t\t\t\t\tavatar \n" +
                    "\t\t\t\t\t\t\t\t\t\t\t\tname \n" +
                    "                      } \n" +
                    "                      recentPerformances { \n" +
                    "                        mePoints \n" +
                    "                        userPoints \n" +
                    "                        matchFeedID \n" +
                    "                    matchInfo { \n" +
                    "                      matchFeedID \n" +
                    "                      matchDateTime \n" +
                    "                      matchMomentDate \n" +
                    "                      matchSquadAvailable \n" +
                    "                      matchTeamHome \n" +
                    "                      matchTeamAway \n" +
                    "                      matchTeamHomeShort \n" +
                    "                      matchTeamAwayShort \n" +
                    "                      matchTeamHomeFlag \n" +
                    "                      matchTeamAwayFlag \n" +
                    "                      matchStarted \n" +
                    "                      matchStatus \n" +
                    "                      matchDetails \n" +
                    "                      matchSquadAdded \n" +
                    "                      matchType \n" +
                    "                      matchTimeStamp \n" +
                    "                      matchIsVisible \n" +
                    "                      matchFeedType \n" +
                    "                      matchFeedFixtureType \n" +
                    "                      totalCount \n" +
                    "                    } \n" +
                    "                      } \n" +
                    "                    } \n" +
                    "                  } \n" +
                    "                }");
            // If a put throws, the exception is printed and the request is still sent with
            // whatever was added.
            post.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This request goes to URL_Game_View, not to the join or teams endpoints the other
        // services here use.
        AndroidNetworking.post(serverURL.URL_Game_View)
                .addJSONObjectBody(post)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // No progress was shown before the call, so none is hidden here; the
                        // response is forwarded unparsed.
                        responseData = response;
                        otherUserActivityInterface.getplayerstatsResponce(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        // The view gets no error callback, so a failed request leaves it without
                        // data.
                        Log.d("Responce", anError.toString());
                    }
                });

    }

}
