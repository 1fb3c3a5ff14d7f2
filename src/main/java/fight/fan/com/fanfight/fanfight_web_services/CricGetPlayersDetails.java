/*
 * Loads one match's header fields and its squads by posting a GraphQL query to the game endpoint,
 * with each player's role, credits, points, starting-eleven flag and selection percentage. The
 * caller builds the object with the query variables and the view, then calls getPlayersDetails.
 * The reply arrives later through the listener and is handed unchanged to the view's cricket
 * callback. responseData keeps the latest successful reply and is overwritten by each new one.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.create_team.CreateTeamActivityViewInterface;
import fight.fan.com.fanfight.utills.Others;

import org.json.JSONException;
import org.json.JSONObject;

public class CricGetPlayersDetails {
    ServerURL serverURL;
    /**
     * Must hold matchFeedID as an integer and gameType as a string, because the query declares
     * both non-null; it becomes the variables member of the posted body.
     */
    JSONObject variables;
    JSONObject responseData;
    CreateTeamActivityViewInterface contestDetailsActivityViewInterface;

    public CricGetPlayersDetails(JSONObject variables, CreateTeamActivityViewInterface contestDetailsActivityViewInterface) {
        this.variables = variables;
        this.contestDetailsActivityViewInterface = contestDetailsActivityViewInterface;
    }

    /**
     * This web service call, get the cricket players details
     */
    public void getPlayersDetails() {
        // The body has the usual GraphQL POST shape: a query member holding the text and a
        // variables member holding the values.
        JSONObject data = new JSONObject();
        try {
            // playerSelectionPercentage takes the same two variables as the root field, so one
            // matchFeedID and gameType pair selects both the match and each player's figure.
            data.put("query", "query q($matchFeedID: Int!,$gameType:String!) {\n" +
                    "    getMatchDetails(matchFeedID:$matchFeedID,gameType:$gameType) {\n" +
                    "      _id\n" +
                    "      matchFeedID\n" +
                    "      matchDateTime\n" +
                    "      matchMomentDate\n" +
                    "      matchSquadAvailable\n" +
                    "      matchTeamHome\n" +
                    "      matchTeamAway\n" +
                    "      matchStarted\n" +
                    "      matchStatus\n" +
                    "      matchDetails\n" +
                    "      matchSquadAdded\n" +
                    "      matchType\n" +
                    "      matchTimeStamp\n" +
                    "      matchIsVisible\n" +
                    "      totalCount\n" +
                    "      matchTeamHomeFlag\n" +
                    "      matchTeamAwayFlag\n" +
                    "      matchTeamHomeShort\n" +
                    "      matchTeamAwayShort\n" +
                    "      matchSquad {\n" +
                    "        clubName\n" +
                    "        matchFeedID\n" +
                    "        playersArray {\n" +
                    "          playerFeedID\n" +
                    "          playerName\n" +
                    "          playerRole\n" +
                    "          playerImage\n" +
                    "          playerInStarting11\n" +
                    "          playerCredits\n" +
                    "          playerPoints\n" +
                    "          playerSelectionPercentage(matchFeedID: $matchFeedID,gameType : $gameType)\n" +
                    "          playerClubName\n" +
                    "        }\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
            data.put("variables", variables);
        } catch (JSONException e) {
            // Only the stack trace is printed; the request below is still sent with whatever
            // members were put before the failure.
            e.printStackTrace();
        }
        // Every request in this package uses the tag test, so cancelling by that tag stops all of
        // them together; IMMEDIATE places this one ahead of lower priorities in the library's
        // queue.
        AndroidNetworking.post(serverURL.URL_Game_View)
                .addJSONObjectBody(data)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // No check for a GraphQL errors member is made here; the view receives the
                        // reply exactly as the server returned it.
                        contestDetailsActivityViewInterface.getCricGetPlayersDetailsResponce(responseData);
                    }

                    // On failure the view gets an errors-only reply.
                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce", error.toString());
                        contestDetailsActivityViewInterface.getCricGetPlayersDetailsResponce(Others.errorReply(error.getMessage()));
                    }
                });
    }
}
