/*
 * Creates a user team through the createUserTeam GraphQL mutation on the teams endpoint, and uses
 * state to choose which captain/vice-captain view callback receives the result.
 * createFootballTeams shows progress and sends the caller's variables asynchronously. On a
 * response it hides progress, then calls getCreateFootballTeamsResponce for state "save" or
 * getCreateFootballTeamsAndJoinResponce for state "join". On a network error it only hides
 * progress and logs.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.select_cap_vice_cap.SelectCapViceCapActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateFootballTeams {
    SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface;
    JSONObject responseData,variables;
    /**
     * state must be non-null because it is compared with equals. Values other than "save" and
     * "join" leave the response with no callback after progress is hidden.
     */
    String state;
    ServerURL serverURL;

    public CreateFootballTeams(JSONObject variables, SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface, String state) {
        this.variables = variables;
        this.selectCapViceCapActivityViewInterface = selectCapViceCapActivityViewInterface;
        this.state = state;
    }

    public void createFootballTeams(){
        selectCapViceCapActivityViewInterface.showProgress();
        final JSONObject post = new JSONObject();
        try {
            // This is the same mutation text CreateCricTeams sends; gameType in variables selects
            // the game. poolTeamDetails must be a non-empty-typed JSON array of
            // poolTeamDetailsCreate objects, and poolID may be omitted.
            post.put("query", "mutation q ($token: String!, $poolTeamName: String!, $poolMatchFeedID: Int!, $poolTeamDetails: [poolTeamDetailsCreate]!,$poolID:String,$gameType:String! ) {\n" +
                    "    createUserTeam(token: $token, poolTeamName: $poolTeamName, poolMatchFeedID: $poolMatchFeedID, poolTeamDetails: $poolTeamDetails,poolID:$poolID,gameType:$gameType) {\n" +
                    "      _id\n" +
                    "      teamID\n" +
                    "      poolUserID\n" +
                    "      poolTeamName\n" +
                    "      poolTeamPoints\n" +
                    "      poolMatchFeedID\n" +
                    "      createdAt\n" +
                    "      updatedAt\n" +
                    "      poolTeamDetails {\n" +
                    "        poolMatchFeedID\n" +
                    "        playerFeedID\n" +
                    "        playerCaptain\n" +
                    "        playerViceCaptain\n" +
                    "        playerMatchPoints\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }");
            post.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Asynchronous: results arrive only in the listener, after the method has returned.
        AndroidNetworking.post(serverURL.URL_Teams)
                .addJSONObjectBody(post)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        selectCapViceCapActivityViewInterface.hideProgress();
                        responseData = response;
                        // At most one branch runs because state can't equal both strings. For
                        // example, state "save" calls the save callback and skips the join check's
                        // body.
                        if(state.equals("save")) {
                            selectCapViceCapActivityViewInterface.getCreateFootballTeamsResponce(responseData);
                        }
                        if(state.equals("join")) {
                            selectCapViceCapActivityViewInterface.getCreateFootballTeamsAndJoinResponce(responseData);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        selectCapViceCapActivityViewInterface.hideProgress();
                        Log.d("Responce", anError.toString());
                    }
                });

    }
}
