/*
 * Sends the same joinPool GraphQL mutation as the cricket request to the join endpoint and reports
 * the result through the listener's football callback. Unlike the cricket request, it shows no
 * progress indicator, so the listener only receives the reply or an error reply built from the
 * failure message. Callers construct it with the variables object and a ContestJoinInterface, then
 * call joinFootballPool; the answer arrives asynchronously.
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

public class JoinFootballPool {

    ContestJoinInterface contestJoinInterface;
    /**
     * Passed to the mutation unchanged. The query requires token, poolID, teamID and
     * poolMatchFeedID (an Int); gameType is optional.
     */
    JSONObject variables;
    /**
     * Set by the success callback to the server's reply.
     */
    JSONObject responseData;
    ServerURL serverURL;
    public JoinFootballPool(JSONObject variables, ContestJoinInterface contestJoinInterface) {
        this.variables = variables;
        this.contestJoinInterface = contestJoinInterface;
    }
    public void joinFootballPool() {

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
            // A JSONException here is printed and ignored, so the request is posted even if the
            // variables were not attached.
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
                        responseData = responce;
                        // Both the success and error paths end in getJoinFootballPoolResponce, so
                        // the listener must tell them apart from the JSON it receives.
                        contestJoinInterface.getJoinFootballPoolResponce(responseData);
                    }
                    @Override
                    public void onError(ANError anError) {
                        // The full error is logged under the tag Responce; only its message is
                        // forwarded to the listener.
                        Log.d("Responce",anError.toString());
                        contestJoinInterface.getJoinFootballPoolResponce(Others.errorReply(anError.getMessage()));
                    }
                });


    }

}
