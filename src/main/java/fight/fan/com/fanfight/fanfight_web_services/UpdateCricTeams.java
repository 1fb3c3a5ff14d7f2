/*
 * Saves edits to an existing team, including captain and vice-captain picks, through the
 * editUserTeam mutation on the teams endpoint. The edit screen's progress indicator is shown
 * before the body is built and hidden on success, on error and when the body cannot be filled. The
 * reply, holding teamID and poolTeamName, goes to the screen through getupdateCricTeamsResponce.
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

public class UpdateCricTeams {

    JSONObject variables;

    SelectCapViceCapEditActivityViewInterface selectCapViceCapEditActivityViewInterface;

    ServerURL serverURL;
    JSONObject responseData;

    public UpdateCricTeams(JSONObject variables, SelectCapViceCapEditActivityViewInterface selectCapViceCapEditActivityViewInterface) {
        this.variables = variables;
        this.selectCapViceCapEditActivityViewInterface = selectCapViceCapEditActivityViewInterface;

    }

    public void updateCricTeams() {
        selectCapViceCapEditActivityViewInterface.showProgress();

        JSONObject jsonObject = new JSONObject();
        try {
            // teamID, poolMatchFeedID as an integer, gameType and a poolTeamDetails list of
            // poolTeamDetailsCreateUpdate inputs are required; poolTeamName and poolID may be left
            // out.
            jsonObject.put("query","mutation editUserTeam ($token: String!, $teamID: String!, $poolTeamName: String, $poolMatchFeedID: Int!, $poolTeamDetails: [poolTeamDetailsCreateUpdate]!,$poolID: String,$gameType: String!) {\n  editUserTeam(token: $token, teamID: $teamID, poolTeamName: $poolTeamName, poolMatchFeedID: $poolMatchFeedID, poolTeamDetails: $poolTeamDetails, poolID:$poolID,gameType:$gameType) {\n    teamID\n    poolTeamName\n  }\n}");


            jsonObject.put("variables", variables);

        } catch (JSONException e) {
            selectCapViceCapEditActivityViewInterface.hideProgress();
            e.printStackTrace();
        }

        AndroidNetworking.post(serverURL.URL_Teams)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Hidden before the reply is handed on, so the indicator is down whatever
                        // the screen does with the result.
                        selectCapViceCapEditActivityViewInterface.hideProgress();
                        responseData = response;

                        selectCapViceCapEditActivityViewInterface.getupdateCricTeamsResponce(responseData);

                    }

                    @Override
                    public void onError(ANError error) {
                        // Without this the indicator would stay up after a failed request, since
                        // no other callback reaches the screen.
                        selectCapViceCapEditActivityViewInterface.hideProgress();

                        Log.d("Responce", error.toString());
                    }
                });
    }
}
