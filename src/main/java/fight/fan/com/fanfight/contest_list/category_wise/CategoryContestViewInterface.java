/*
 * Declares the callbacks a category-wise contest screen offers its presenter: receiving split pool
 * lists, showing rankings, switching fragments, reacting to four sort choices and toggling
 * progress.
 */
package fight.fan.com.fanfight.contest_list.category_wise;

import android.app.Fragment;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.PoolsListingByCategory;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.util.List;

public interface CategoryContestViewInterface extends FanFightViewInterface {
    public void onMoreClick(String s);
    public void setMatchPoolData(List<PoolsListingByCategory> data);
    public void navigateToNextFragment(Fragment fragment);
    public void viewRanking(List<RankSystem> rsystem,String tittle,String subTittle);
    public void sortByWinnigs(String s);
    public void sortByEntry(String s);
    public void sortByWinners(String s);
    public void sortByMaxPlayers(String s);
    /**
     * Receives only the pools whose category name matches PrivateContest, while setMatchPoolData
     * gets all the rest.
     */
    public void setPrivatePool(List<PoolsListingByCategory> list);

    @Override
    void showProgress();

    @Override
    void hideProgress();
}
