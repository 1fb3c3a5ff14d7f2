/*
 * Sends a GraphQL editUserTeam mutation that saves an edited football team and reports the result
 * to the captain/vice-captain edit screen. The constructor keeps the caller's variables and view.
 * updateFootballTeams wraps a fixed query string and those variables into one JSON body and posts
 * it asynchronously. The progress indicator is shown before the post and hidden in both the
 * success and the error callback, and only a success reaches getupdateFootballTeamsResponce.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.select_cap_vice_cap_edit.SelectCapViceCapEditActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateFootballTeams {
    SelectCapViceCapEditActivityViewInterface selectCapViceCapEditActivityViewInterface;
    ServerURL serverURL;
    /**
     * The caller builds these GraphQL variables. They must hold token, teamID, poolMatchFeedID,
     * poolTeamDetails and gameType, because the mutation declares those non-null; poolTeamName and
     * poolID may be left out.
     */
    JSONObject variables;
    /**
     * Holds the last successful reply and is written only in onResponse.
     */
    JSONObject responseData;

    public UpdateFootballTeams(JSONObject variables, SelectCapViceCapEditActivityViewInterface selectCapViceCapEditActivityViewInterface) {
        this.variables = variables;
        this.selectCapViceCapEditActivityViewInterface = selectCapViceCapEditActivityViewInterface;
    }

    public void updateFootballTeams(){
        // Progress is shown before the body is built, so each path out of the request must end in
        // hideProgress.
        selectCapViceCapEditActivityViewInterface.showProgress();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("query", "mutation editUserTeam ($token: String!, $teamID: String!, $poolTeamName: String, $poolMatchFeedID: Int!, $poolTeamDetails: [poolTeamDetailsCreateUpdate]!,$poolID: String,$gameType: String!) {\n" +
                    "  editUserTeam(token: $token, teamID: $teamID, poolTeamName: $poolTeamName, poolMatchFeedID: $poolMatchFeedID, poolTeamDetails: $poolTeamDetails,poolID:$poolID, gameType:$gameType) {\n" +
                    "    teamID\n" +
                    "    poolTeamName\n" +
                    "  }\n" +
                    "}");
            jsonObject.put("variables", variables);
        } catch (JSONException e) {
            // A failed put is only printed, and the request is still sent with whatever the body
            // held at that point.
            e.printStackTrace();
        }
        // The post is asynchronous, so this method returns before either callback runs.
        AndroidNetworking.post(serverURL.URL_Teams)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                selectCapViceCapEditActivityViewInterface.hideProgress();
                responseData = response;
                selectCapViceCapEditActivityViewInterface.getupdateFootballTeamsResponce(responseData);
            }

            @Override
            public void onError(ANError error) {
                // On failure the view gets no response callback: the spinner is hidden and the
                // error is only logged.
                selectCapViceCapEditActivityViewInterface.hideProgress();
                Log.d("Responce",error.toString());
            }
        });
    }
}
