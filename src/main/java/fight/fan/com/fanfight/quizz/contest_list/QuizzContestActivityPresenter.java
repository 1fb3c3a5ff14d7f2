/*
 * Fetches three pieces of server data for the quiz contest screen: the user's wallet, the list of
 * quiz categories and the blocked-state data. Each public method builds a GraphqlRequest from a
 * query string resource and posts it through MainServerResponse to one of two server URLs. Results
 * go back asynchronously through a listener. Wallet and category results are handed to the view
 * interface, while blocked-state data is stored in BlockStateSingleton. The activity and the view
 * given to the constructor are the only shared state, and the methods need no particular calling
 * order.
 */
package fight.fan.com.fanfight.quizz.contest_list;

import android.app.Activity;
import android.util.Log;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

public class QuizzContestActivityPresenter implements QuizzContestActivityPresenterInterface {
    QuizzContestActivityViewInterface quizzContestActivityViewInterface;
    Activity activity;

    public QuizzContestActivityPresenter(Activity activity, QuizzContestActivityViewInterface quizzContestActivityViewInterface) {
        this.activity = activity;
        this.quizzContestActivityViewInterface = quizzContestActivityViewInterface;
    }

    @Override
    public void getWallet() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // The token comes from shared preferences and is null when the user has none stored; it is
        // sent as is.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setDeviceID(Others.getDeviceId(activity));
        // The app version is a fixed literal here, not read from the build, so it has to be kept
        // in step with the app by hand.
        myMatchesRequest.setAppVersion("2.8.8");
        myMatchesRequest.setResource("app");
        myMatchesRequest.setDevice("android");
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(myMatchesRequest);
        // Wallet queries go to the user endpoint, and on success only the result's getMe() record
        // reaches the view.
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data result) {
                quizzContestActivityViewInterface.setWalletDetails(result.getMe());
            }

            @Override
            public void onError(String errorMessage) {
                // Only an exact, case-insensitive match of this server text is treated as an
                // expired or invalid token and handed to Others.onTokenError. Any other text is
                // shown to the user.
                if (errorMessage.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    onException(errorMessage);
                    ShowMessages.showErrorMessage(errorMessage, activity);
                }
            }
        });
    }

    @Override
    public void getQuizzCategory() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // Unlike getWallet, only the token is set, so no device ID, version or platform fields
        // travel with this query.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.quizz_category));
        graphqlRequest.setVariables(myMatchesRequest);
        // Only the query is logged, the variables carry the user token
        Log.e("quizz contest", "quizz: " + activity.getResources().getString(R.string.quizz_category));
        // Categories come from the game-view endpoint rather than the user endpoint used by the
        // other two calls.
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data result) {
                quizzContestActivityViewInterface.setQuizzCategory(result.getQuizCategories());
            }

            @Override
            public void onError(String errorMessage) {
                // On failure the spinner is hidden but no message is shown, so the category list
                // simply stays as it was.
                quizzContestActivityViewInterface.hideProgress();
            }
        });
    }

    @Override
    public void getBlockStateData() {
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // No variables are attached, so this query does not depend on the user's token.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.block_states));
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data result) {
                // A null list leaves BlockStateSingleton untouched, so any earlier state survives
                // a response without block states.
                if (result.getGetBlockStates() != null) {
                    BlockStateSingleton.blockStateInit(result.getGetBlockStates());
                }
            }

            @Override
            public void onError(String errorMessage) {
                ShowMessages.showErrorMessage(errorMessage, activity);
            }
        });
    }

    @Override
    public void onException(String toString) {
        ShowMessages.showErrorMessage(toString, activity);
    }
}
