/*
 * Builds a GraphQL request body from a query string and the caller's variables. It posts the body
 * with AndroidNetworking at immediate priority and forwards a successful JSON reply to the view
 * unchanged. Failures are only logged, so the view gets no callback on error and should not wait
 * for one.
 */
package fight.fan.com.fanfight.points_breakdown_player;

import android.app.Activity;
import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the lobby endpoint for one player's points in one match (singlePlayerStats) and hands the
 * raw reply to the view.
 */
public class PointsBreakdownByPlayerPresenter {
    Activity activity;
    PointsBreakdownByPlayerInterface pointsBreakdownByPlayerInterface;

    public PointsBreakdownByPlayerPresenter(Activity activity, PointsBreakdownByPlayerInterface pointsBreakdownByPlayerInterface) {
        this.activity = activity;
        this.pointsBreakdownByPlayerInterface = pointsBreakdownByPlayerInterface;
    }

    /**
     * variables holds token, matchFeedID (Int) and playerFeedID.
     */
    public void getPlayerPointsDetails(JSONObject variables) {
        final JSONObject post = new JSONObject();
        // If a put throws, the error is printed and the request is still sent with whatever fields
        // were set.
        try {
            // Asks for the player's image and a list of name and points pairs, and the view reads
            // these fields from the reply.
            post.put("query", "query q ($token :String!, $matchFeedID :Int!,$playerFeedID :String!) " +
                    "{ singlePlayerStats(token:$token,matchFeedID:$matchFeedID,playerFeedID:$playerFeedID)" +
                    "{ playerImage playerStats { name points } } }");
            // The variables object is embedded as given, so its keys and types must match the
            // declared variables. matchFeedID must be a number, because it is declared Int!.
            post.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every request carries the tag "test", so cancelling by that tag would cancel all
        // requests sharing it.
        AndroidNetworking.post(ServerURL.URL_Game_View)
                .addJSONObjectBody(post)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The whole response is passed on, and parsing is left to the view.
                        pointsBreakdownByPlayerInterface.getPlayerStatsResponce(response);
                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.d("Responce", anError.toString());
                    }
                });
    }
}
