/*
 * Fetches a match's contest pools from the GraphQL game endpoint and hands them to the view
 * through a local database cache. Each fetch shows progress and builds a request from the stored
 * token, sport and match ID. On success it replaces the cached rows and pushes them to the view
 * sorted by pool amount descending. Sorting never calls the server: sortBy reads the same cache
 * ordered by the chosen column. The cache is cleared when the presenter is built, so rows from an
 * earlier screen do not appear.
 */
package fight.fan.com.fanfight.contest_list.view_all;

import android.app.Activity;

import com.google.gson.Gson;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import java.util.List;

import org.json.JSONException;

public class ViewAllPresentor implements ViewAllPresentorInterface {


    private Activity activity;
    private ViewAllContestViewInterface viewAllContestViewInterface;
    /**
     * Local contest table shared by the fetch callbacks and sortBy.
     */
    private DatabaseHelper databaseHelper;


    public ViewAllPresentor(Activity activity, ViewAllContestViewInterface viewAllContestViewInterface) {
        this.activity = activity;
        this.viewAllContestViewInterface = viewAllContestViewInterface;
        databaseHelper = new DatabaseHelper(activity);
        databaseHelper.deleteAllContest();

    }

    /**
     * Requests all pools of the match with the pools_list query. The stored sport type must be
     * set, because it is lowercased and its default is null. Progress is hidden only after the
     * rows are cached and shown.
     */
    @Override
    public void getCricketPool(String matchFeedId) {
        viewAllContestViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setMatchFeedID(matchFeedId);
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.pools_list));
        graphqlRequest.setVariables(myMatchesRequest);

        new Gson().toJson(graphqlRequest);
        // On success the returned pool list replaces the cache and is shown.
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                insertToLocalDB(data.getCricGetPoolsForMatch());
                viewAllContestViewInterface.hideProgress();
            }

            @Override
            public void onError(String error) {
                // Errors go to onException, which does nothing here, so a failed fetch only hides
                // progress and leaves the earlier list in place.
                onException(error);
                viewAllContestViewInterface.hideProgress();
            }
        });

    }

    /**
     * Same query and request as getCricketPool, with the game type taken from the stored sport;
     * here progress is hidden before the cache is rebuilt.
     */
    @Override
    public void getFootballPool(String matchFeedId) {
        viewAllContestViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setMatchFeedID(matchFeedId);
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.pools_list));
        graphqlRequest.setVariables(myMatchesRequest);

        new Gson().toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                viewAllContestViewInterface.hideProgress();
                insertToLocalDB(data.getCricGetPoolsForMatch());

            }

            @Override
            public void onError(String error) {
                onException(error);
                viewAllContestViewInterface.hideProgress();
            }
        });
    }

    @Override
    public void getRecommadedPools(String macthFeed) {

    }

    @Override
    public void onException(String error) {

    }

    /**
     * Re-reads the cached rows ordered by columnName in the direction given by sorting, "ASC" or
     * "DESC" in the fragment's calls, and hands them to the view. On JSONException the trace is
     * printed and the view keeps its old list.
     */
    @Override
    public void sortBy(String columnName, String sorting) {
        try {
            viewAllContestViewInterface.setMatchPoolData(databaseHelper.getAllContest(columnName, sorting));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like getCricketPool, but it also sends the stored category_id and uses the
     * single_category_pool query; the pools sit under the single category's pool category in the
     * response.
     */
    @Override
    public void getCategoryWiseCricket(String matchFeedID) {
        viewAllContestViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setMatchFeedID(matchFeedID);
        myMatchesRequest.setCategoryID(PreferenceManager.getFanFightManager().getString("category_id", null));
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.single_category_pool));
        graphqlRequest.setVariables(myMatchesRequest);

        new Gson().toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                viewAllContestViewInterface.hideProgress();
                insertToLocalDB(data.getPoolsForSingleCategory().getPoolCategory().getPools());

            }

            @Override
            public void onError(String error) {
                onException(error);
                viewAllContestViewInterface.hideProgress();
            }
        });
    }

    /**
     * Football counterpart of getCategoryWiseCricket; the request is built the same way, with the
     * game type taken from the stored sport.
     */
    @Override
    public void getCategoryWiseFootball(String matchFeedID) {
        viewAllContestViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setMatchFeedID(matchFeedID);
        myMatchesRequest.setCategoryID(PreferenceManager.getFanFightManager().getString("category_id", null));
        myMatchesRequest.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());


        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.single_category_pool));
        graphqlRequest.setVariables(myMatchesRequest);

        new Gson().toJson(graphqlRequest);
        new MainServerResponse(graphqlRequest, ServerURL.URL_Game_View).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                viewAllContestViewInterface.hideProgress();
                insertToLocalDB(data.getPoolsForSingleCategory().getPoolCategory().getPools());

            }

            @Override
            public void onError(String error) {
                onException(error);
                viewAllContestViewInterface.hideProgress();
            }
        });
    }

    /**
     * Replaces the cache: deletes every row, inserts each pool in list order, then reads all rows
     * back sorted by poolAmount descending. An empty list leaves an empty table, so the view shows
     * its placeholder.
     */
    public void insertToLocalDB(List<CricGetPoolsForMatch> cricGetPools) {
        databaseHelper.deleteAllContest();
        for (CricGetPoolsForMatch pool : cricGetPools) {
            databaseHelper.insertContest(pool);
        }
        try {
            viewAllContestViewInterface.setMatchPoolData(databaseHelper.getAllContest("poolAmount", "DESC"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
