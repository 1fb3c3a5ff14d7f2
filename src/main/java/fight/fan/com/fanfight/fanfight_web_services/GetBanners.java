/*
 * Fetches the banner list (image, type, subtype, linked matchFeedID, status and order) from the
 * user endpoint with a GraphQL query keyed by the user's token. A successful reply goes to the
 * upcoming-match presenter. The constructor takes both the view and the presenter, but in this
 * class only the presenter receives replies. Failures are only logged.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenter;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListViewInterface;

import org.json.JSONException;
import org.json.JSONObject;

public class GetBanners {

    ServerURL serverURL;
    /**
     * Must carry token, which the query declares as a non-null string.
     */
    JSONObject variables;
    JSONObject responseData;
    UpcomingMatchListPresenter upcomingMatchListPresenter;
    UpcomingMatchListViewInterface upcomingMatchListViewInterface;

    public GetBanners(JSONObject variables, UpcomingMatchListViewInterface upcomingMatchListViewInterface, UpcomingMatchListPresenter upcomingMatchListPresenter) {
        this.variables = variables;
        this.upcomingMatchListViewInterface = upcomingMatchListViewInterface;
        this.upcomingMatchListPresenter = upcomingMatchListPresenter;
    }

    /**
     * This web service call, get all the banners
     */
    public void getBannersData() {
        JSONObject data = new JSONObject();
        try {
            data.put("query", "query a ($token: String!) {\n" +
                    "  getBanners(token:$token) {\n" +
                    "    _id\n" +
                    "    image\n" +
                    "    type\n" +
                    "    subtype\n" +
                    "    matchFeedID\n" +
                    "    status\n" +
                    "    order\n" +
                    "  }\n" +
                    "}");
            data.put("variables", variables);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Banners come from the user endpoint, not from the game endpoint that the match and pool
        // requests in this package use.
        AndroidNetworking.post(serverURL.URL_User)
                .addJSONObjectBody(data)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        responseData = response;
                        // Handed unchanged to the presenter's onBannerResponse; nothing here reads
                        // the banner fields or their order.
                        upcomingMatchListPresenter.onBannerResponse(responseData);

                    }

                    @Override
                    public void onError(ANError error) {
                        // On failure the presenter is not called, so it sees neither data nor an
                        // error for this request.
                        Log.d("Responce", error.toString());
                    }
                });

    }

}
