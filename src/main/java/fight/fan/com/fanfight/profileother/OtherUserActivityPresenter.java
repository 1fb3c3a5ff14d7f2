/*
 * Connects OtherUserActivity to the network layer. getPlayerStats builds a GraphQL request from
 * the user id, the stored token, the lower-cased sport type and a query held in string resources.
 * It sends the request with MainServerResponse to ServerURL.URL_Game_View. A response carrying
 * comparePlayerStats is forwarded to the view, and an error is logged and shown as a message.
 * getOtherUserData hands the JSON body and the view callback to the ComparePlayerStats web-service
 * class instead.
 */
package fight.fan.com.fanfight.profileother;

import android.app.Activity;
import android.util.Log;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ComparePlayerStats;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import org.json.JSONObject;

public class OtherUserActivityPresenter implements OtherUserActivityPresenterInterface {
    Activity activity;
    OtherUserActivityInterface otherUserActivityInterface;
    public OtherUserActivityPresenter(Activity activity, OtherUserActivityInterface otherUserActivityInterface) {

        this.activity=activity;
        this.otherUserActivityInterface=otherUserActivityInterface;

    }

    @Override
    public void getOtherUserData(JSONObject jsonObject) {
        // The view interface is passed on so that ComparePlayerStats can report its result to the
        // screen directly.
        new ComparePlayerStats(jsonObject,this.otherUserActivityInterface).getplayerstats();
    }

    public void getPlayerStats(String userId) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setUserID(userId);
        // The defaults are empty strings, so a missing preference sends "" instead of null, and
        // toLowerCase on the sport type cannot throw.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),""));
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),"").toLowerCase());
        GraphqlRequest graphqlRequest = new GraphqlRequest();

                graphqlRequest.setVariables(myMatchesRequest);
                // The query text comes from the activity's resources, so activity must be a live
                // Activity when this runs.
                graphqlRequest.setQuery(activity.getResources().getString(R.string.compare_player_stats));

                // Every outcome of this request reaches the view only through the listener
                // registered below.
                MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
                mainServerResponse
                        .setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {



                            @Override
                            public void onResponse(Data data) {
                                // A response without comparePlayerStats is ignored, which leaves
                                // the screen's shimmer placeholder in place.
                                if(data.getComparePlayerStats()!=null){
                                    Log.i("COMPARE_STATS",data.getComparePlayerStats().toString());
                                    otherUserActivityInterface.setComparePlayerStatsResponse(data.getComparePlayerStats());
                                }

                            }

                            @Override
                            public void onError(String error) {
                                Log.i("COMPARE_ERROR",error);
                                // The message is shown through the activity as well as logged
                                // under COMPARE_ERROR.
                                ShowMessages.showErrorMessage(error,activity);

                            }
                        });
    }

}
