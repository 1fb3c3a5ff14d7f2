/*
 * Runs the same checkWalletV2 wallet check as CheckPoolDeduction against the join endpoint, but
 * reports to getcheckDeductionFootballResponce and requests fewer fields. checkDeduction shows the
 * view's progress, posts asynchronously, then hides progress and forwards the raw response. A
 * network error only hides progress and logs, so the view receives no response callback in that
 * case.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPoolDeductionFootball {
    ContestJoinInterface contestJoinInterface;
    /**
     * variables must carry token, poolID and gameType, each declared non-null in the query.
     * responseData holds the most recent response.
     */
    JSONObject responseData,variables;
    ServerURL serverURL;

    public CheckPoolDeductionFootball(JSONObject variables, ContestJoinInterface contestJoinInterface) {
        this.variables = variables;
        this.contestJoinInterface = contestJoinInterface;
    }

    public void checkDeduction(){
        contestJoinInterface.showProgress();
        final JSONObject post = new JSONObject();
        try {
            // The operation and variables match CheckPoolDeduction; only the selection differs, so
            // this response has no tnxMin, tnxMax or information fields.
            post.put("query", "query q ($token: String!,$poolID: String!,$gameType:String!){ checkWalletV2(token:$token,poolID:$poolID,gameType:$gameType){ " +
                            "  bonD  "+
                            "  tnxD  " +
                            "  winD  " +
                            "  isAbleToJoin  " +
                            "  howMuchToAdd revisedEntryFee extraCashD " +
                            "  entryFee extraCashLock " +
                            " }}");
            // A thrown JSONException is printed and the request is still sent with whatever body
            // was built.
            post.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Asynchronous: the method returns before the server answers, and results arrive only
        // through the listener.
        AndroidNetworking.post(serverURL.URL_join)
                .addJSONObjectBody(post)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        contestJoinInterface.hideProgress();
                        // The raw JSON, including any GraphQL errors object, goes to the view
                        // without inspection.
                        responseData = response;
                        contestJoinInterface.getcheckDeductionFootballResponce(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        contestJoinInterface.hideProgress();
                        Log.d("Responce", anError.toString());
                    }
                });



    }
}
