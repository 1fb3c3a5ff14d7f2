/*
 * Sends the quiz-pool GraphQL requests and reports their results to a QuizPoolViewInterface. Each
 * call shows progress and builds a MyMatchesRequest from values stored in PreferenceManager plus
 * the call's arguments. It then wraps the request with a query string resource in a GraphqlRequest
 * and posts it through MainServerResponse. Both callbacks hide progress again, and failures of the
 * two join-related calls are also recorded as CleverTap events.
 */
package fight.fan.com.fanfight.quizz.contest_list.fragment;

import android.app.Activity;
import android.util.Log;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.Pools;

public class QuizzPoolPresenter implements QuizzPoolPresenterInterface {

    Activity activity;
    QuizPoolViewInterface quizPoolViewInterface;

    public QuizzPoolPresenter(Activity activity, QuizPoolViewInterface quizPoolViewInterface) {
        this.activity = activity;
        this.quizPoolViewInterface = quizPoolViewInterface;
    }

    /**
     * Errors are shown to the user through ShowMessages on the host activity.
     */
    @Override
    public void onException(String s) {
        ShowMessages.showErrorMessage(s, activity);
    }

    /**
     * Request values come from stored preferences: the user token, quiz_type and quiz_cat_id, with
     * the game type fixed to quiz; a missing type or category is sent as an empty string. On
     * success the view receives getPoolsListingByQuizCategories from the response. On error it
     * only hides progress.
     */
    @Override
    public void getPools(String quiz_id) {
        quizPoolViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setType(PreferenceManager.getFanFightManager().getString("quiz_type", ""));
        request.setGameType("quiz");
        request.setCategoryID(PreferenceManager.getFanFightManager().getString("quiz_cat_id", ""));
        GraphqlRequest request1 = new GraphqlRequest();
        request1.setQuery(activity.getResources().getString(R.string.quizz_pool));
        request1.setVariables(request);
        new MainServerResponse(request1, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                quizPoolViewInterface.hideProgress();
                quizPoolViewInterface.setPools(data.getPoolsListingByQuizCategories());
            }

            @Override
            public void onError(String error) {
                quizPoolViewInterface.hideProgress();
            }
        });
    }

    /**
     * The game type is the stored sport type in lower case, so that preference must be set or
     * toLowerCase throws. The wallet details in the response go with the same pool to
     * showBalanceDeductPopup. An error is recorded as a join failure for the pool.
     */
    @Override
    public void checkWalletDedction(final Pools pool) {
        quizPoolViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        request.setPoolID(pool.getPoolID());
        GraphqlRequest request1 = new GraphqlRequest();
        request1.setQuery(activity.getResources().getString(R.string.check_wallet));
        request1.setVariables(request);
        new MainServerResponse(request1, ServerURL.URL_join).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                quizPoolViewInterface.hideProgress();
                Log.e("quizz pool", "res: "+ data.getCheckWalletV2().getEntryFee());
                quizPoolViewInterface.showBalanceDeductPopup(data.getCheckWalletV2(), pool);
            }

            @Override
            public void onError(String error) {
                CleverTapEvents.quizJoinContestFailure(activity, pool.getPoolID(), error);
                quizPoolViewInterface.hideProgress();
            }
        });
    }

    /**
     * discount_code is sent as the referring user's token. The click event is recorded before the
     * request goes out, so it is logged even when joining fails.
     */
    @Override
    public void joinPool(final Pools pool, String discount_code) {
        quizPoolViewInterface.showProgress();
        // Final so that the response callback can hand this same request to onWebViewOpne.
        final MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        request.setPoolID(pool.getPoolID());
        request.setPoolMatchFeedID(pool.getPoolMatchFeedID());
        request.setReferredByUserToken(discount_code);
        GraphqlRequest request1 = new GraphqlRequest();
        request1.setQuery(activity.getResources().getString(R.string.join_pool));
        request1.setVariables(request);
        CleverTapEvents.quizJoinContestClick(activity, pool.getPoolID() ,"join button");
        new MainServerResponse(request1, ServerURL.URL_join).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                quizPoolViewInterface.hideProgress();
                // The web view opens only when the reply carries a join result with a quiz URL.
                // Otherwise progress is hidden and nothing else happens.
                if (data.getJoinPool() != null && data.getJoinPool().getQuizUrl() != null)
                    quizPoolViewInterface.onWebViewOpne(data.getJoinPool().getQuizUrl(), request);
            }

            @Override
            public void onError(String error) {
                CleverTapEvents.quizJoinContestFailure(activity, pool.getPoolID(), error);
                quizPoolViewInterface.hideProgress();
            }
        });
    }
}
