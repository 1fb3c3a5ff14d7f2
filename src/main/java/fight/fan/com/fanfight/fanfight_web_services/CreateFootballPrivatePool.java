/*
 * Posts the createPrivatePool GraphQL mutation to the join endpoint to create a private contest,
 * and passes the raw response, with the new poolID, poolCode and poolName, to
 * getFootballResponceData. createContest sends the caller's variables unchanged and
 * asynchronously, without showing progress. A network error is logged and the view is not
 * notified.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.create_private_contest.CreatePrivateContestViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateFootballPrivatePool {
    CreatePrivateContestViewInterface createPrivateContestViewInterface;
    /**
     * variables must supply token, poolName, an integer poolMatchFeedID, an integer
     * poolTotalUsersCount, a numeric poolEntryFee and gameType, all non-null in the mutation.
     */
    JSONObject responseData,variables;
    ServerURL serverURL;

    public CreateFootballPrivatePool(JSONObject variables, CreatePrivateContestViewInterface createPrivateContestViewInterface) {
        this.variables = variables;
        this.createPrivateContestViewInterface = createPrivateContestViewInterface;
    }

    public void createContest(){
        final JSONObject post = new JSONObject();
        try {
            // The mutation text matches CreateCricketPrivatePool exactly; the game is chosen only
            // by the gameType variable, and only the view callback differs.
            post.put("query", "mutation pvt ($token: String!, $poolName: String!, $poolMatchFeedID: Int!, $poolTotalUsersCount: Int!, $poolEntryFee: Float!,$gameType: String!) {\n" +
                    "    createPrivatePool(token: $token, poolName: $poolName, poolMatchFeedID: $poolMatchFeedID, poolTotalUsersCount: $poolTotalUsersCount, poolEntryFee: $poolEntryFee, gameType:$gameType) {\n" +
                    "      poolID\n" +
                    "      poolCode\n" +
                    "      poolName\n" +
                    "    }\n" +
                    "  }");
            // On a JSONException the stack trace is printed and the request is still posted.
            post.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The method returns at once; the created pool's code and ID can be read only in the
        // listener.
        AndroidNetworking.post(serverURL.URL_join)
                .addJSONObjectBody(post)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        createPrivateContestViewInterface.getFootballResponceData(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce", anError.toString());
                    }
                });



    }

}
