/*
 * Sends the refer-a-friend screen's server requests and passes each reply to the view. getUserData
 * hands the profile fetch to Me along with the stored MeInterface. The other three methods build a
 * GraphqlRequest whose query text comes from a string resource, and they receive the result
 * through a MainServerResponse listener. getUserStats and getReferDetails read the user token from
 * preferences and send a token validation error to Others.onTokenError. Results are pushed to
 * ReferAFriendActivityView, so the activity and view given to the constructor must still be live
 * when replies arrive.
 */
package fight.fan.com.fanfight.refer_friend;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_web_services.Me;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import org.json.JSONObject;

public class ReferAFriendActivityPreseneter implements ReferAFriendActivityPreseneterInterface {
    /**
     * Supplies the string resources for each query and the context for error messages and token
     * handling.
     */
    Activity activity;
    /**
     * Passed unchanged to Me, so the profile reply goes to whichever object the caller supplied
     * here.
     */
    MeInterface meInterface;
    ReferAFriendActivityView referAFriendActivityView;

    public ReferAFriendActivityPreseneter(Activity activity, MeInterface meInterface,
                                          ReferAFriendActivityView referAFriendActivityView) {
        this.activity = activity;
        this.meInterface = meInterface;
        this.referAFriendActivityView = referAFriendActivityView;
    }

    String amount;

    @Override
    public void getUserData(JSONObject jsonObject) {
        // The caller builds the whole JSON body; this method adds nothing to it and only starts
        // the Me fetch.
        Me me = new Me(jsonObject, meInterface);
        me.getmeData();
    }

    @Override
    public void getBonusDetails() {

        // The bonus query carries no variables and no token, unlike the two requests below, and
        // goes to the user endpoint instead of the game view endpoint.
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.bonus));
        Gson gson = new Gson();
        String jsonString = gson.toJson(graphqlRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest,
                ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // If the reply lacks the bonus block, the chained getters throw
                // NullPointerException, which is swallowed, so the view keeps whatever amount it
                // already had.
                try {
                    referAFriendActivityView.setBonusDetails(String.valueOf(data.getGetBonusPercentages().getTOTAL_REFERRAL_AMOUNT()));
                } catch (NullPointerException e) {

                }

            }

            @Override
            public void onError(String serverErrorMessage) {
                // Every error in this request is shown as a message, with no token-error branch.
                ShowMessages.showErrorMessage(serverErrorMessage, activity);
            }
        });

    }


    public void getUserStats() {
        // MyMatchesRequest serves only as the variables holder: it carries the token and the sport
        // type, which is lowercased, so a stored Football is sent as football.
        MyMatchesRequest myMatchesRequest=new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),
                null));
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),
                null).toLowerCase());
        GraphqlRequest graphqlRequest=new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.user_stats));
        graphqlRequest.setVariables(myMatchesRequest);

        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The whole MeData goes to the view, which reads its refer list for the friend
                // count and the grid.
                referAFriendActivityView.setReferHistory(data.getMeData());
            }

            @Override
            public void onError(String serverErrorMessage) {
                // Compared case-insensitively, so a match does not depend on the server's
                // capitalisation; a match goes to Others.onTokenError instead of showing the text.
                if (serverErrorMessage.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(serverErrorMessage, activity);
                }
            }
        });
    }



    public void getReferDetails() {
        // Only the token is set for this query; the game type stays unset.
        MyMatchesRequest myMatchesRequest=new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),
               null));
        GraphqlRequest graphqlRequest=new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.refer_details));
        graphqlRequest.setVariables(myMatchesRequest);

        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // A reply without refer details is ignored, so the view keeps its earlier
                // description and amounts.
                if (data.getGetReferDetails() != null) {
                    referAFriendActivityView.setReferDetails(data.getGetReferDetails());
                }
            }

            @Override
            public void onError(String serverErrorMessage) {
                if (serverErrorMessage.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(serverErrorMessage, activity);
                }
            }
        });
    }




}
