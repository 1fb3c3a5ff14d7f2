/*
 * Looks up a private contest pool by code and game type by posting a GraphQL query to the game
 * endpoint. It asks for the same pool fields as the cricket lookup, including meJoinedPool. The
 * caller fills variables with poolCode and gameType and calls getPoolsForMatch. A successful reply
 * goes to the contest view's getFootballPrivatePoolDetailsForCode, while a failed request is
 * logged and the view is not called.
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

public class GetFootballPrivatePoolDetailsForCode {
    ServerURL serverURL;
    /**
     * Must hold poolCode and gameType as strings; both are declared non-null, so a request without
     * either fails GraphQL validation.
     */
    JSONObject variables;
    JSONObject responseData;
    ContestActivityViewInterface contestActivityViewInterface;

    public GetFootballPrivatePoolDetailsForCode(JSONObject variables, ContestActivityViewInterface contestActivityViewInterface) {
        this.variables = variables;
        this.contestActivityViewInterface = contestActivityViewInterface;
    }

    /**
     * This web service call, Gives the private pool details for the given pool code and game type
     */
    public void getPoolsForMatch() {
        JSONObject data = new JSONObject();
        try {
            // Passing gameType alongside poolCode is the only difference from the cricket lookup's
            // text; the selected fields are identical, so both replies can be read the same way.
            data.put("query","query m($poolCode: String!,$gameType: String!) {\n" +
                    "   getPrivatePoolDetails(poolCode: $poolCode, gameType:$gameType) {\n" +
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
                        // The reply goes to the football-specific callback, so the view can tell
                        // it apart from the cricket lookup, which uses getPrivatePoolDetails.
                        contestActivityViewInterface.getFootballPrivatePoolDetailsForCode(responseData);
                    }

                    @Override
                    public void onError(ANError error) {
                        // On failure only the error is logged; the view receives no callback and
                        // is never told the code lookup failed.
                        Log.d("Responce", error.toString());
                    }
                });
    }
}
