/*
 * Asks ServerURL.URL_Game_View for the user's joined-match counts, split into upcoming, live and
 * completed, and passes a successful reply to MyContestPresenter.onUpcomingCricketCount.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.gameCenter.my_contest.MyContestPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class MeMatchesCount {
    JSONObject variables;
    JSONObject responseData;
    ServerURL serverURL;
    /**
     * Typed as the concrete MyContestPresenter, not an interface, so this class can report only to
     * that presenter.
     */
    MyContestPresenter meMatchesInterface;

    public MeMatchesCount(JSONObject variables, MyContestPresenter meMatchesInterface){
        this.variables = variables;
        this.meMatchesInterface = meMatchesInterface;
    }

    /**
     * Runs asynchronously and returns nothing. The counts reach the presenter only from the
     * success listener.
     */
    public void meCricketMatchesCount() {
        JSONObject bodyjson = new JSONObject();
        try {
            // token and gameType are both required, so variables must carry both. The three counts
            // returned are for the given gameType.
            bodyjson.put("query",
                    "query q ($token: String!,$gameType: String!) {\n" +
                            "    getJoinedMatchesCount(token: $token, gameType:$gameType) {\n" +
                            "       upcoming\n" +
                            "       live\n" +
                            "       completed\n" +
                            "    }\n" +
                            "  }");

            bodyjson.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posted to ServerURL.URL_Game_View, not to URL_User like the profile and login calls.
        AndroidNetworking.post(ServerURL.URL_Game_View)
                .addJSONObjectBody(bodyjson)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        meMatchesInterface.onUpcomingCricketCount(responseData);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Failures are only logged, and the presenter is not called.
                        Log.d("Responce", anError.toString());
                    }
                });
    }

}
