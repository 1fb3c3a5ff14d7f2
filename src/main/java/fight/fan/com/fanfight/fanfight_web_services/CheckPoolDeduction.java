/*
 * Asks the join endpoint, through a GraphQL checkWalletV2 query, whether the user can join a pool,
 * and fetches wallet fields such as isAbleToJoin, howMuchToAdd, entryFee and revisedEntryFee. The
 * caller supplies the variables (token, poolID, gameType) and a ContestJoinInterface view.
 * checkDeduction shows progress and posts asynchronously. When the response arrives it hides
 * progress and hands the raw response to getcheckDeductionResponce. On a network error, progress
 * is hidden and the error is only logged, so the view gets no response callback.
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

public class CheckPoolDeduction {
    ContestJoinInterface contestJoinInterface;
    /**
     * responseData keeps the last response received. variables is sent as the query's variables
     * object and must hold token, poolID and gameType, because the query declares all three
     * non-null.
     */
    JSONObject responseData,variables;
    ServerURL serverURL;

    public CheckPoolDeduction(JSONObject variables,ContestJoinInterface contestJoinInterface) {
        this.variables = variables;
        this.contestJoinInterface = contestJoinInterface;
    }

    public void checkDeduction(){
        contestJoinInterface.showProgress();
        // The request body uses the usual GraphQL-over-HTTP shape: a query string plus a variables
        // object.
        final JSONObject post = new JSONObject();
        try {
            post.put("query", "query q ($token: String!,$poolID: String!,$gameType:String!){ checkWalletV2(token:$token,poolID:$poolID,gameType:$gameType){ " +
                    "  bonD tnxMin tnxMax "+
                    "  tnxD  " +
                    "  winD  " +
                    "  isAbleToJoin   " +
                    "  howMuchToAdd  " +
                    "  entryFee revisedEntryFee extraCashD extraCashLock information"+
                    "}}");
            // If either put throws, the exception is only printed and the request still goes out
            // with whatever was added.
            post.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the query is logged; the variables carry the user token
        Log.e("chekcWallet",": "+ post.optString("query"));
        // The call returns at once and the listener runs later, so callers must read the result in
        // the callback, not after this method returns.
        AndroidNetworking.post(serverURL.URL_join)
                .addJSONObjectBody(post)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        contestJoinInterface.hideProgress();
                        // The response is passed on unparsed, so any GraphQL errors object in it
                        // reaches the view too.
                        responseData = response;
                        contestJoinInterface.getcheckDeductionResponce(responseData);

                    }

                    @Override
                    public void onError(ANError anError) {
                        contestJoinInterface.hideProgress();
                        Log.d("Responce", anError.toString());
                    }
                });



    }

}
