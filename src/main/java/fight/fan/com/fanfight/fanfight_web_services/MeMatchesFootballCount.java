/*
 * Asks the lobby endpoint how many matches the user has joined for one game type, as upcoming,
 * live and completed counts, and passes the raw JSON reply to the contest presenter. The caller
 * builds the variables object, which must carry token and gameType because the query declares both
 * non-null, then calls meFootballMatchesCount for each refresh.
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

public class MeMatchesFootballCount {
    JSONObject variables;

    MyContestPresenter meMatchesInterface;
    ServerURL serverURL;
    JSONObject responseData;

    public MeMatchesFootballCount(JSONObject variables, MyContestPresenter meMatchesInterface) {

        this.variables = variables;
        this.meMatchesInterface = meMatchesInterface;

    }


    /**
     * Sends a GraphQL body of the form {"query": ..., "variables": ...} and returns at once; the
     * counts arrive later through the listener below.
     */
    public void meFootballMatchesCount() {

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("query", "query q ($token: String!,$gameType: String!) {\n    getJoinedMatchesCount(token: $token, gameType:$gameType) {\n       upcoming\n       live\n       completed\n    }\n  }");
            jsonObject.put("variables", variables);

        } catch (
                JSONException e) {

            e.printStackTrace();

        }

        AndroidNetworking.post(serverURL.URL_Game_View)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        responseData = response;
                        meMatchesInterface.onUpcomingFootballCount(responseData);


                    }

                    // Failures are only logged, so the presenter gets no callback and should not
                    // wait for one.
                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce", error.toString());
                    }
                });

    }
}
