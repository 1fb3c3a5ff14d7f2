/*
 * Fetches the user's claimed rewards from the payments GraphQL endpoint and hands them to the
 * history view. getClaimedHistory builds the request from a stored query text and a variables
 * object carrying status and token, shows the view's progress, and registers a listener. On
 * success the listener passes the reward data on; on error it routes a token failure to a shared
 * handler and shows any other message.
 */
package fight.fan.com.fanfight.daily_rewards.RewardHistory;

import android.app.Activity;
import android.util.Log;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

public class RewardHistoryPresenter implements RewardHistoryPresenterInterface {

    /**
     * Source of the query string and host for error messages and the token handler.
     */
    private Activity activity;
    private RewardHistoryViewInterface rewardHistoryViewInterface;

    public RewardHistoryPresenter(Activity activity, RewardHistoryViewInterface rewardHistoryViewInterface) {
        this.activity = activity;
        this.rewardHistoryViewInterface = rewardHistoryViewInterface;
    }

    /**
     * Shows the given message in the error style on the activity.
     */
    @Override
    public void onException(String message) {
        ShowMessages.showErrorMessage(message, activity);
    }

    @Override
    public void getClaimedHistory() {
        // The variables reuse the match-list request model; only reward status and token are set
        // on it.
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // Status "claimed" selects the history; the progress presenter sends the same query with
        // "inProgress" and "expired".
        myMatchesRequest.setRewardStatus("claimed");
        // With no stored token the value is null and is sent as such.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        String query = activity.getResources().getString(R.string.get_rewards);
        graphqlRequest.setQuery(query);
        graphqlRequest.setVariables(myMatchesRequest);
        // Only the query is logged; the variables carry the user token
        Log.i("REWARD_HISTORY", query);
        // Progress is shown before the request object is built, and each callback below hides it
        // first.
        rewardHistoryViewInterface.showProgress();
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data myServerResposnce) {
                rewardHistoryViewInterface.hideProgress();
                // A response without reward data only hides the progress; the view keeps whatever
                // it showed before.
                if (myServerResposnce.getGetMeReward()!=null){
                    rewardHistoryViewInterface.setClaimedHistory(myServerResposnce.getGetMeReward());
                }
            }

            @Override
            public void onError(String errMsg) {
                rewardHistoryViewInterface.hideProgress();

                Log.d("SMW_ERROR", errMsg);
                // The match ignores case, so "TOKEN VALIDATION ERROR" also takes the token path;
                // errMsg must be non-null since the method is called on it.
                if (errMsg.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(errMsg,activity);
                }
            }
        });
    }
}
