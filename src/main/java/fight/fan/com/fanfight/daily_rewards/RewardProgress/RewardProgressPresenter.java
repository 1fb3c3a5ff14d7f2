/*
 * Runs the three payments-endpoint requests behind the reward progress screen: in-progress
 * rewards, expired rewards and claiming one reward. Each method builds a GraphQL request from a
 * query kept in string resources and a variables object carrying the stored user token, shows the
 * view's progress, and attaches a listener. Success hides the progress and forwards the matching
 * part of the response when it is present. Errors hide the progress, send a token failure to the
 * shared token handler and show any other message.
 */
package fight.fan.com.fanfight.daily_rewards.RewardProgress;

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

public class RewardProgressPresenter implements RewardProgressPresenterInterface {

    /**
     * Source of the query strings and host for error messages and the token handler.
     */
    private Activity activity;
    private RewardProgressViewInterface rewardProgressViewInterface;

    public RewardProgressPresenter(Activity activity, RewardProgressViewInterface rewardProgressViewInterface) {
        this.activity = activity;
        this.rewardProgressViewInterface = rewardProgressViewInterface;
    }

    @Override
    public void onException(String message) {
        ShowMessages.showErrorMessage(message, activity);
    }

    /**
     * Sends the shared reward query with status "inProgress" and delivers the answer to
     * setRewards.
     */
    @Override
    public void getRewards() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setRewardStatus("inProgress");
        // With no stored token the value is null and is sent as such.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        String query = activity.getResources().getString(R.string.get_rewards);
        graphqlRequest.setQuery(query);
        graphqlRequest.setVariables(myMatchesRequest);
        // Only the query is logged; the variables carry the user token
        Log.d("REWARD_QUERY", query);
        // Shown before sending, and each callback below hides it before doing anything else.
        rewardProgressViewInterface.showProgress();
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data myServerResposnce) {
                rewardProgressViewInterface.hideProgress();
                // Missing reward data is ignored once the progress is hidden, so the list keeps
                // its prior state.
                if (myServerResposnce.getGetMeReward()!=null){
                    rewardProgressViewInterface.setRewards(myServerResposnce.getGetMeReward());
                }
            }

            @Override
            public void onError(String errMsg) {
                rewardProgressViewInterface.hideProgress();

                Log.d("SMW_ERROR", errMsg);
                // Case-insensitive match on the server text; errMsg must be non-null since the
                // method is called on it.
                if (errMsg.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(errMsg,activity);
                }
            }
        });
    }

    /**
     * Same flow as getRewards but with status "expired", answered through setExpiredReward. It is
     * started right after getRewards, so the two run side by side on one progress dialog.
     */
    @Override
    public void getExpiredReward() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setRewardStatus("expired");
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        String query = activity.getResources().getString(R.string.get_rewards);
        graphqlRequest.setQuery(query);
        graphqlRequest.setVariables(myMatchesRequest);
        Log.d("EXPIRY_QUERY", query);
        rewardProgressViewInterface.showProgress();
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data myServerResposnce) {
                rewardProgressViewInterface.hideProgress();
                // Without reward data the expired strip keeps whatever it showed before.
                if (myServerResposnce.getGetMeReward()!=null){
                    rewardProgressViewInterface.setExpiredReward(myServerResposnce.getGetMeReward());
                }
            }

            @Override
            public void onError(String errMsg) {
                rewardProgressViewInterface.hideProgress();

                Log.d("SMW_ERROR", errMsg);
                if (errMsg.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(errMsg,activity);
                }
            }
        });
    }

    /**
     * Claims one reward by id with a separate claim query; no status is set on the variables. A
     * claim answer becomes the claimed dialog, and errors follow the same token and message rules
     * as the list requests.
     */
    @Override
    public void getClaimedReward(String rewardID) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // The id arrives unchanged from the view's claimedReward call.
        myMatchesRequest.setRewardID(rewardID);
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        String query = activity.getResources().getString(R.string.claimed_reward);
        graphqlRequest.setQuery(query);
        graphqlRequest.setVariables(myMatchesRequest);
        Log.d("CLAIM_QUERY", query);
        rewardProgressViewInterface.showProgress();
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data myServerResposnce) {
                rewardProgressViewInterface.hideProgress();
                // Without claim data nothing happens beyond hiding progress, so the dialog appears
                // only on an actual claim result.
                if (myServerResposnce.getClaimReward()!=null){
                    rewardProgressViewInterface.showClaimedDialog(myServerResposnce.getClaimReward());
                }
            }

            @Override
            public void onError(String errMsg) {
                rewardProgressViewInterface.hideProgress();
                // Marks the failed claim in the log ahead of the error text itself.
                Log.i("REWARD_CLAIM_CLICK","FAILED");
                Log.d("SMW_ERROR", errMsg);
                if (errMsg.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(errMsg,activity);
                }
            }
        });
    }
}
