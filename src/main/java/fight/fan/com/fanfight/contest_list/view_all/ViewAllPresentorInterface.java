/*
 * Presenter contract for the contest list: fetch all pools or one category's pools for cricket or
 * football by match feed ID, and re-sort the loaded pools by column.
 */
package fight.fan.com.fanfight.contest_list.view_all;

import fight.fan.com.fanfight.mvp_parent.FanFightPresentorInterface;

public interface ViewAllPresentorInterface extends FanFightPresentorInterface {

    void getCricketPool(String matchFeedId);

    void getFootballPool(String matchFeedId);

    void getRecommadedPools(String macthFeed);

    void sortBy(String columnName, String sorting);

    void getCategoryWiseCricket(String matchFeedID);

    void getCategoryWiseFootball(String matchFeedID);
}
