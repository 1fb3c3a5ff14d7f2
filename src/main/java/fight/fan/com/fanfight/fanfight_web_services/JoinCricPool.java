/*
 * Sends a joinPool GraphQL mutation to the join endpoint and hands the reply to a
 * ContestJoinInterface, showing its progress indicator while the request runs. The caller builds
 * the mutation's variables, constructs this object with them and the listener, then calls
 * joinCricPool. AndroidNetworking queues the request, and the listener hears back asynchronously
 * with either the server's JSON or an error reply built from the failure message.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.utills.Others;

import org.json.JSONException;
import org.json.JSONObject;

public class JoinCricPool {

    ContestJoinInterface contestJoinInterface;
    /**
     * GraphQL variables, sent as given. The query declares token, poolID and teamID as required
     * strings, poolMatchFeedID as a required Int and gameType as an optional string.
     */
    JSONObject variables;
    /**
     * Holds the last successful reply; it is set inside the success callback, not by joinCricPool
     * itself.
     */
    JSONObject responseData;
    ServerURL serverURL;
    public JoinCricPool(JSONObject variables, ContestJoinInterface contestJoinInterface) {
        this.variables = variables;
        this.contestJoinInterface = contestJoinInterface;
    }
    public  void joinCricPool() {

        // Progress is shown before the request and hidden in both callbacks, so either outcome the
        // listener reports also closes it.
        contestJoinInterface.showProgress();

        final JSONObject postData = new JSONObject();
        try {
            postData.put("query","mutation q ($token: String!, $poolID: String!, $poolMatchFeedID: Int!, $teamID: String!,$gameType:String) {\n" +
                    "    joinPool(token: $token, poolID: $poolID, poolMatchFeedID: $poolMatchFeedID, teamID: $teamID,gameType:$gameType) {\n" +
                    "      _id\n" +
                    "      poolID\n" +
                    "      poolMatchFeedID\n" +
                    "      poolName\n" +
                    "      poolTotalUsersCount\n" +
                    "      poolUsersParticipatingCount\n" +
                    "      poolAmount\n" +
                    "      poolNumberOfWinners\n" +
                    "      poolPaymentSplitType\n" +
                    "      poolEntryFee\n" +
                    "      poolStatus\n" +
                    "      poolType\n" +
                    "      poolMatchStartDateTime\n" +
                    "      poolMatchVsDetails\n" +
                    "      poolCreatedByUser\n" +
                    "      poolCreatedByUserType\n" +
                    "      poolCurrentLeaderUser\n" +
                    "      poolCreatedDateTime\n" +
                    "      poolUpdatedDateTime\n" +
                    "      totalCount\n" +
                    "      adminCommisionOverWrite\n" +
                    "    }\n" +
                    "  }");
            // If building the body throws, the exception is only printed and the request still
            // goes out with whatever postData holds.
            postData.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.post(serverURL.URL_join)
                .addJSONObjectBody(postData)

                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject responce) {
                        contestJoinInterface.hideProgress();
                        responseData = responce;
                       // Success and failure both end in getJoinCricPoolResponce, so the listener
                       // must tell them apart from the JSON it receives.
                       contestJoinInterface.getJoinCricPoolResponce(responseData);
                    }
                    @Override
                    public void onError(ANError anError) {
                        contestJoinInterface.hideProgress();
                        Log.d("Responce",anError.toString());
                        contestJoinInterface.getJoinCricPoolResponce(Others.errorReply(anError.getMessage()));

                    }
                });


    }

}
