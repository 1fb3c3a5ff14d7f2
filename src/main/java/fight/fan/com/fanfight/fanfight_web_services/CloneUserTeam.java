/*
 * Sends the cloneUserTeam GraphQL mutation to the teams endpoint to copy the team named by teamID
 * for a match feed; the response returns the new teamID and poolTeamName. The two constructors
 * pair with the two entry points. The ContestJoinInterface constructor is for cloneTeam, whose
 * mutation also passes an optional poolID. The MyContestUpcomingPresenter constructor is for
 * cloneTeamFromSwap, which omits poolID. Each constructor sets only its own listener and leaves
 * the other null, so calling the method that doesn't match the constructor throws a
 * NullPointerException when the response arrives. Neither method shows progress, and errors are
 * only logged.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestUpcomingPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class CloneUserTeam {
    ContestJoinInterface contestJoinInterface;
    /**
     * variables must hold token, an integer poolMatchFeedID, teamID and gameType. poolID is read
     * only by cloneTeam.
     */
    JSONObject responseData,variables;
    ServerURL serverURL;
    MyContestUpcomingPresenter myContestUpcomingPresenter;

    public CloneUserTeam(JSONObject variables, ContestJoinInterface contestJoinInterface) {
        this.variables = variables;
        this.contestJoinInterface = contestJoinInterface;
    }

    public CloneUserTeam(JSONObject variables, MyContestUpcomingPresenter myContestUpcomingPresenter) {
        this.variables = variables;
        this.myContestUpcomingPresenter = myContestUpcomingPresenter;
    }

    public void cloneTeam(){
        final JSONObject post = new JSONObject();
        try {
            // $poolID is declared without '!', so variables may leave it out; the other four
            // variables are required.
            post.put("query", "mutation cloneUserTeam ($token: String!, $poolMatchFeedID: Int!, $teamID: String!,$poolID:String,$gameType:String!) {\n" +
                    "  cloneUserTeam(token: $token,  poolMatchFeedID: $poolMatchFeedID, teamID: $teamID,poolID:$poolID,gameType:$gameType) {\n" +
                    "  teamID\n" +
                    "  poolTeamName\n" +
                    "  }\n" +
                    "}");
            post.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_Teams)
                .addJSONObjectBody(post)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // The unparsed response, including any GraphQL errors object, is handed to
                        // the join view.
                        contestJoinInterface.getCloneTeamResponce(responseData);
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce", anError.toString());
                    }
                });



    }

    public void cloneTeamFromSwap(){
        final JSONObject post = new JSONObject();
        try {
            // Same mutation as cloneTeam without the poolID variable; the result goes to the
            // presenter instead of the join view.
            post.put("query", "mutation cloneUserTeam ($token: String!, $poolMatchFeedID: Int!, $teamID: String!,$gameType:String!) {\n" +
                    "  cloneUserTeam(token: $token,  poolMatchFeedID: $poolMatchFeedID, teamID: $teamID,gameType:$gameType) {\n" +
                    "  teamID\n" +
                    "  poolTeamName\n" +
                    "  }\n" +
                    "}");
            post.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_Teams)
                .addJSONObjectBody(post)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // This field is set only by the presenter constructor; with the other
                        // constructor it is null here.
                        myContestUpcomingPresenter.onCloneResponse(responseData);
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce", anError.toString());
                    }
                });



    }
}
