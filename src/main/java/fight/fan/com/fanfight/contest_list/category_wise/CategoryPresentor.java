/*
 * Fetches contest pools for one match from the game server and hands them to the view split into
 * private and regular lists. Each of the three loaders builds the same request from the stored
 * user token, the stored sport type in lower case and ContestActivity.CATID, pairs it with its own
 * query string resource and posts it to one server URL. Progress is shown before the call and
 * hidden in both the success and the error callback. Every successful response goes through
 * filterPrivate, which calls setPrivatePool and then setMatchPoolData on the view.
 */
package fight.fan.com.fanfight.contest_list.category_wise;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.contest_list.view_all.ViewAllPresentorInterface;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.PoolsListingByCategory;

import java.util.ArrayList;
import java.util.List;

public class CategoryPresentor implements ViewAllPresentorInterface {
    private Activity activity;
    /**
     * The view that receives progress toggles and the split pool lists; it is set once in the
     * constructor and used from the network callbacks.
     */
    private CategoryContestViewInterface viewAllContestViewInterface;
    private DatabaseHelper databaseHelper;

    public CategoryPresentor(Activity activity, CategoryContestViewInterface viewAllContestViewInterface) {
        this.activity = activity;
        this.viewAllContestViewInterface = viewAllContestViewInterface;
    }

    @Override
    public void getCategoryWiseCricket(String matchFeedId) {

    }

    @Override
    public void onException(String s) {

    }

    @Override
    public void sortBy(String s, String s1) {
    }

    @Override
    public void getCategoryWiseFootball(String matchFeedId) {

    }

    /**
     * Loads a match's pools with the category_pool query; unlike the other loaders, the response
     * is also logged as JSON and passed to sortData after the split.
     */
    @Override
    public void getCricketPool(String matchFeedId) {
        viewAllContestViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setMatchFeedID(matchFeedId);
        // The sport type must be stored before this runs: the read defaults to null, and a null
        // value fails at toLowerCase after showProgress has already been called, so progress stays
        // visible.
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        // CATID is read at call time, so the request carries whatever value ContestActivity holds
        // when the load starts.
        myMatchesRequest.setType(ContestActivity.CATID);


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.category_pool));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Progress is hidden before the list is split, so the spinner clears even if
                // splitting throws.
                viewAllContestViewInterface.hideProgress();
                Log.e("Category Data", ": " + new Gson().toJson(data.getPoolsListingByCategories()));
                filterPrivate(data.getPoolsListingByCategories());
                sortData(data.getPoolsListingByCategories());

            }

            @Override
            public void onError(String error) {
                onException(error);
                // Both callbacks hide progress, so a failed call does not leave the spinner on
                // screen.
                viewAllContestViewInterface.hideProgress();
            }
        });
    }

    /**
     * Builds the same request as the cricket loader but with the pools_list query; results are
     * split without logging or sorting.
     */
    @Override
    public void getFootballPool(String matchFeedId) {
        viewAllContestViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setMatchFeedID(matchFeedId);
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        myMatchesRequest.setType(ContestActivity.CATID);


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.pools_list));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                viewAllContestViewInterface.hideProgress();
                filterPrivate(data.getPoolsListingByCategories());
            }

            @Override
            public void onError(String error) {
                onException(error);
                viewAllContestViewInterface.hideProgress();
            }
        });
    }

    public void sortData(List<PoolsListingByCategory> poolList) {

    }

    /**
     * Uses the recommaded_pool query and reads the list from getRecoPoolsListingByCategories
     * rather than getPoolsListingByCategories.
     */
    @Override
    public void getRecommadedPools(String matchFeedId) {
        viewAllContestViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setMatchFeedID(matchFeedId);
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        myMatchesRequest.setType(ContestActivity.CATID);


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.recommaded_pool));
        graphqlRequest.setVariables(myMatchesRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                viewAllContestViewInterface.hideProgress();
                filterPrivate(data.getRecoPoolsListingByCategories());

            }

            @Override
            public void onError(String error) {
                onException(error);
                viewAllContestViewInterface.hideProgress();
            }
        });
    }

    // Splits pools into private contests and regular match pools
    public void filterPrivate(List<PoolsListingByCategory> poolsListingByCategories) {
        List<PoolsListingByCategory> matchPools = new ArrayList<>();
        List<PoolsListingByCategory> privatePools = new ArrayList<>();
        // A null list, or a pool with no category, throws here; an empty list yields two empty
        // lists, which are still passed to the view.
        for (PoolsListingByCategory pool : poolsListingByCategories) {
            // The match ignores case, so privatecontest also counts; for example, pools in the
            // categories PrivateContest, Mega and Head2Head give one private pool and two match
            // pools, each list keeping the input order.
            if (pool.getPoolCategory().getCategoryName().equalsIgnoreCase("PrivateContest")) {
                privatePools.add(pool);
            } else {
                matchPools.add(pool);
            }
        }
        // Private pools are delivered before match pools, and the view is called once for each
        // list even when it is empty.
        viewAllContestViewInterface.setPrivatePool(privatePools);
        viewAllContestViewInterface.setMatchPoolData(matchPools);
    }
}
