/*
 * Reads a contest pool's teams from the game endpoint in two forms. getAllTeamsInPool asks for one
 * page that continues after a given team and returns the paging key along with the user's own
 * teams. GetOwnTeamsInPool asks for the same root field without any paging key. Both post a
 * GraphQL body built from the constructor's variables and send the reply, or an errors-only reply
 * on failure, to separate view callbacks. The two methods share the variables and responseData,
 * which holds whichever reply arrived last.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.show_all_teams.ShowAllTeamsActivityViewInterface;
import fight.fan.com.fanfight.utills.Others;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAllTeamsInPool {

    ServerURL serverURL;
    /**
     * Needs token, poolID, page and gameType for both queries; getAllTeamsInPool also reads ID and
     * rank from it and writes them into the query text, while they still travel in the variables
     * too.
     */
    JSONObject variables;
    JSONObject responseData;
    ShowAllTeamsActivityViewInterface showAllTeamsActivityViewInterface;

    public GetAllTeamsInPool(JSONObject variables, ShowAllTeamsActivityViewInterface showAllTeamsActivityViewInterface) {
        this.variables = variables;
        this.showAllTeamsActivityViewInterface = showAllTeamsActivityViewInterface;
    }

    /**
     * This web service call, get all the teams in Contest pool
     */
    public void getAllTeamsInPool() {
        JSONObject data = new JSONObject();
        try {
            // ID and rank are spliced into the text rather than passed as GraphQL variables: with
            // ID abc and rank 12 the argument reads lastEvaluatedKey: {_id:"abc" poolID: $poolID
            // rank:12}. ID is therefore quoted, while rank is inserted bare and must be a value
            // the server accepts unquoted. getString turns a numeric rank into its text, and a
            // missing key throws before the query is put.
            data.put("query", "query q ($token:String!,$poolID: String!,$page: Int,$gameType: String!) {\n" +
                    "getAllTeamsInPool(token:$token,poolID: $poolID,page:$page, gameType:$gameType, lastEvaluatedKey: {_id:\""+variables.getString("ID")+"\" poolID: $poolID rank:"+variables.getString("rank")+"}) {\n" +
                    "poolID\n" +
                    "lastEvaluatedKey {\n" +
                    "\t_id\n" +
                    "\tpoolID \n" +
                    "\trank \n" +
                    "}   \n" +
                    "meTeamsForPool {\n" +
                    "\t_id\n" +
                    "userDetails {\n" +
                    "avatar username }"+
                    "\t\tuserName\n" +
                    "\t\tteamID\n" +
                    "\t\tteamName\n" +
                    "\t\tteamPoints\n" +
                    "\t\tteamRank\n" +
                    "\t\tteamWinnings\n" +
                    "}   \n" +
                    "\tteamsArray {\n" +
                    "\t\t_id\n" +
                    "userDetails {\n" +
                    "avatar username }"+
                    "\t\tteamID\n" +
                    "\t\tteamName\n" +
                    "\t\tteamPoints\n" +
                    "\t\tteamRank\n" +
                    "\t\tteamWinnings\n" +
                    "\t\t}\n" +
                    "\t}\n" +
                    "}");
            data.put("variables", variables);
        } catch (JSONException e) {
            // If ID or rank is missing, the exception lands here with neither query nor variables
            // put, and the request below is still sent with an empty body.
            e.printStackTrace();
        }
        // Only the query is logged; the variables carry the user token
        Log.d("GET_ALL_TEAMS_POOL", data.optString("query"));
        AndroidNetworking.post(serverURL.URL_Game_View)
                .addJSONObjectBody(data)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The query text, including the spliced ID and rank, is logged again when
                        // the reply arrives; data is read inside the listener, so Java requires it
                        // to stay effectively final.
                        Log.e("Leadeboard", ": "+data.optString("query"));
                        responseData = response;
                        // The reply's lastEvaluatedKey has the same _id and rank shape as the key
                        // sent, so a caller can put those values back into variables as ID and
                        // rank to request the following page.
                        showAllTeamsActivityViewInterface.getAllTeamsInPoolResponce(responseData);

                    }

                    // On failure the error is logged and passed to the view as an errors-only response.
                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce", error.toString());
                        showAllTeamsActivityViewInterface.getAllTeamsInPoolResponce(Others.errorReply(error.getMessage()));
                    }
                });
    }

    /**
     * This web service call, get the user's own teams in Contest pool
     */
    public void GetOwnTeamsInPool() {
        JSONObject data = new JSONObject();
        try {
            // This query neither sends nor asks for lastEvaluatedKey, so ID and rank are not read
            // and the method works with only token, poolID, page and gameType in the variables.
            data.put("query", "query q ($token:String!,$poolID: String!,$page: Int,$gameType: String!) {\n" +
                    "getAllTeamsInPool(,token:$token,poolID: $poolID,page:$page, gameType:$gameType) {\n" +
                    "poolID\n" +
                    "meTeamsForPool {\n" +
                    "\t_id\n" +
                    "userDetails {\n" +
                    "avatar username }"+
                    "\t\tteamID\n" +
                    "\t\tteamName\n" +
                    "\t\tteamPoints\n" +
                    "\t\tteamRank\n" +
                    "\t\tteamWinnings\n" +
                    "}   \n" +
                    "\tteamsArray {\n" +
                    "\t\t_id\n" +
                    "userDetails {\n" +
                    "avatar username }"+
                    "\t\tteamID\n" +
                    "\t\tteamName\n" +
                    "\t\tteamPoints\n" +
                    "\t\tteamRank\n" +
                    "\t\tteamWinnings\n" +
                    "\t\t}\n" +
                    "\t}\n" +
                    "}");
            data.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(serverURL.URL_Game_View)
                .addJSONObjectBody(data)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // Own-team replies arrive through their own callback, so the view receives
                        // them apart from the paged results.
                        showAllTeamsActivityViewInterface.getOwnTeamsInPoolResponce(responseData);

                    }

                    // On failure the error is logged and passed to the view as an errors-only response.
                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce", error.toString());
                        showAllTeamsActivityViewInterface.getOwnTeamsInPoolResponce(Others.errorReply(error.getMessage()));
                    }
                });
    }
}
