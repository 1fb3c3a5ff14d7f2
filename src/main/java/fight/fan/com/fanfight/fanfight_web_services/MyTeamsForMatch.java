/*
 * Loads the user's teams for one match and contest pool from the lobby endpoint, with full player
 * lines such as captain flags, points, credits and the starting-eleven flag. Two methods send the
 * same userTeamsForMatchPool query and differ only in who receives the reply: myTeamsForMatch
 * reports to the contest-details presenter and myTeamsForSwap to the upcoming-contest presenter.
 * Each constructor fills just one of those two presenters and leaves the other null, so an
 * instance must be built with the presenter that matches the method it will call.
 */
package fight.fan.com.fanfight.fanfight_web_services;

import android.util.Log;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import fight.fan.com.fanfight.contest_details.ContestDetailsActivityPresenter;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestUpcomingPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTeamsForMatch {
    /**
     * Must hold token, matchFeedID as an integer, poolID and gameType, the four non-null variables
     * the query declares.
     */
    JSONObject variables;
    ContestDetailsActivityPresenter contestDetailsActivityPresenter;
    MyContestUpcomingPresenter myContestUpcomingPresente;
    ServerURL serverURL;
    JSONObject responseData;

    /**
     * Pair with myTeamsForMatch; myContestUpcomingPresente stays null here.
     */
    public MyTeamsForMatch(JSONObject variables, ContestDetailsActivityPresenter contestDetailsActivityPresenter) {

        this.variables = variables;
        this.contestDetailsActivityPresenter= contestDetailsActivityPresenter;

    }

    /**
     * Pair with myTeamsForSwap; contestDetailsActivityPresenter stays null here.
     */
    public MyTeamsForMatch(JSONObject variables, MyContestUpcomingPresenter myContestUpcomingPresente) {
        this.variables = variables;
        this.myContestUpcomingPresente = myContestUpcomingPresente;

    }

    public void myTeamsForMatch() {
        JSONObject jsonObject = new JSONObject();
        try {
            // This copy also asks for source on each team, which the swap query does not.
            jsonObject.put("query","query q ($token: String!, $matchFeedID : Int!,$poolID: String!,$gameType:String!) {\n    userTeamsForMatchPool(token: $token,matchFeedID:$matchFeedID,poolID: $poolID,gameType:$gameType) {\n      _id\n      teamID\n      poolUserID\n      poolTeamName\n      poolTeamPoints\n      poolMatchFeedID\n      createdAt\n      source\n      updatedAt\n      isJoined\n      poolTeamDetails {\n        playerFeedID\n        playerCaptain\n        playerViceCaptain\n        playerMatchPoints\n        playerName\n        playerRole\n        playerImage\nplayerInStarting11\n        playerPoints\n        playerCredits\n        playerClubName\n      }\n    }\n  }");

            jsonObject.put("variables", variables);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // serverURL is never assigned, but URL_Game_View is static, so Java reads it from the
        // class and the null field is not dereferenced.
        AndroidNetworking.post(serverURL.URL_Game_View)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Hands the unparsed reply to the presenter given to the first
                        // constructor.
                        contestDetailsActivityPresenter.onOldTeamsResponse(response);

                    }
                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce", error.toString());
                    }
                });

    }

    /**
     * Sends the same team query as myTeamsForMatch, without source, and routes the reply to the
     * upcoming-contest presenter.
     */
    public void myTeamsForSwap() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("query","query q ($token: String!, $matchFeedID : Int!,$poolID: String!,$gameType:String!) {\n    userTeamsForMatchPool(token: $token,matchFeedID:$matchFeedID,poolID: $poolID,gameType:$gameType) {\n      _id\n      teamID\n      poolUserID\n      poolTeamName\n      poolTeamPoints\n      poolMatchFeedID\n      createdAt\n      updatedAt\n      isJoined\n      poolTeamDetails {\n        playerFeedID\n        playerCaptain\n        playerViceCaptain\n        playerMatchPoints\n        playerName\n        playerRole\n        playerImage\n        playerPoints\n        playerInStarting11\n        playerCredits\n        playerClubName\n      }\n    }\n  }");

            jsonObject.put("variables", variables);

        } catch (JSONException e) {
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
                        myContestUpcomingPresente.onMyTeamResponse(response);

                    }
                    @Override
                    public void onError(ANError error) {
                        Log.d("Responce", error.toString());
                    }
                });

    }
}
