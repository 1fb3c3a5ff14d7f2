/*
 * Creates a user team by posting the createUserTeam GraphQL mutation to the teams endpoint, then
 * routes the result to one of two captain/vice-captain view callbacks chosen by state. The
 * constructor stores the mutation variables, the view and the state string. createCricTeams shows
 * progress and sends the request asynchronously. On a response it hides progress, then calls
 * getCreateCricTeamsResponce when state is "save" or getCreateCricTeamsAndJoinResponce when state
 * is "join". On a network error, progress is hidden and the error is only logged.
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

public class CreateCricTeams {
    SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface;
    /**
     * state picks the response callback. It is compared with equals, so it must not be null, and
     * any value other than "save" or "join" means the response is received but passed to no
     * callback.
     */
    String state;
    JSONObject responseData,variables;
    ServerURL serverURL;

    public CreateCricTeams(JSONObject variables, SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface, String state) {
        this.variables = variables;
        this.selectCapViceCapActivityViewInterface = selectCapViceCapActivityViewInterface;
        this.state = state;
    }

    public void createCricTeams(){
        selectCapViceCapActivityViewInterface.showProgress();
        final JSONObject post = new JSONObject();
        try {
            // poolTeamDetails is a non-null list of poolTeamDetailsCreate inputs, so variables
            // must carry it as a JSON array of objects; poolID is the only optional variable. The
            // response echoes the stored team, including each player's captain and vice-captain
            // flags.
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
        // The method returns immediately; the listener runs later on the response.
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
                        // The two checks are independent, but state can equal only one string, so
                        // at most one callback fires. For example, state "join" skips this branch
                        // and calls the join callback below.
                        if(state.equals("save")){
                            selectCapViceCapActivityViewInterface.getCreateCricTeamsResponce(responseData);
                        }
                        if(state.equals("join")){
                            selectCapViceCapActivityViewInterface.getCreateCricTeamsAndJoinResponce(responseData);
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
