/*
 * Looks up a private contest pool by its code with a GraphQL query posted to the game endpoint.
 * The query returns the pool's entry fee, amount, winner count, participant counts, status, match
 * details, code and meJoinedPool. The caller supplies poolCode in the variables and calls
 * getPoolsForMatch. A successful reply reaches the contest view through getPrivatePoolDetails,
 * while a failed request is only logged, so the view gets no callback.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.contest_list.ContestActivityViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCricketPrivatePoolDetailsForCode {
    ServerURL serverURL;
    /**
     * Only poolCode is declared by this query; unlike the football lookup, no gameType argument is
     * sent, so any gameType key in here is not referenced by the query text.
     */
    JSONObject variables;
    JSONObject responseData;
    ContestActivityViewInterface contestActivityViewInterface;

    public GetCricketPrivatePoolDetailsForCode(JSONObject variables, ContestActivityViewInterface contestActivityViewInterface) {
        this.variables = variables;
        this.contestActivityViewInterface = contestActivityViewInterface;
    }

    /**
     * This web service call, Gives the private pool details for the given pool code
     */
    public void getPoolsForMatch() {
        JSONObject data = new JSONObject();
        try {
            // poolCode is declared non-null, so a request whose variables lack it is rejected by
            // GraphQL validation before any pool is looked up.
            data.put("query","query m($poolCode: String!) {\n" +
                    "   getPrivatePoolDetails(poolCode: $poolCode) {\n" +
                    "     poolID\n" +
                    "     poolMatchFeedID\n" +
                    "     poolName\n" +
                    "     poolTotalUsersCount\n" +
                    "     poolUsersParticipatingCount\n" +
                    "     poolAmount\n" +
                    "     poolNumberOfWinners\n" +
                    "     poolPaymentSplitType\n" +
                    "     poolEntryFee\n" +
                    "     poolStatus\n" +
                    "     poolType\n" +
                    "     poolMatchStartDateTime\n" +
                    "     poolMatchVsDetails\n" +
                    "     poolCreatedByUser\n" +
                    "     poolCreatedByUserType\n" +
                    "     poolCurrentLeaderUser\n" +
                    "     page\n" +
                    "     poolCreatedDateTime\n" +
                    "     poolUpdatedDateTime\n" +
                    "     totalCount\n" +
                    "     adminCommisionOverWrite\n" +
                    "     poolOrder\n" +
                    "     poolWalletEntry\n" +
                    "     poolFreeApp\n" +
                    "     poolBonusPercentage\n" +
                    "     poolBeginner\n" +
                    "     poolCode\n" +
                    "     poolFixedPosition\n" +
                    "     gameType\n" +
                    "     meJoinedPool\n" +
                    "   } \n" +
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
                        // Passed on unchanged, including any GraphQL errors member; no check is
                        // made before the view is called.
                        contestActivityViewInterface.getPrivatePoolDetails(responseData);

                    }

                    @Override
                    public void onError(ANError error) {
                        // Only a log line is written; unlike the team and player requests in this
                        // package, which send an errors-only reply, this one never tells the view
                        // that the lookup failed.
                        Log.d("RESPONSE_ERROR", error.toString());
                    }
                });
    }
}
