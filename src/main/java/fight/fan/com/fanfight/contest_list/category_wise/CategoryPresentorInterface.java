/*
 * Declares three per-match pool loaders, each keyed by a match feed id, on top of the shared
 * presenter contract.
 */
package fight.fan.com.fanfight.contest_list.category_wise;

import fight.fan.com.fanfight.mvp_parent.FanFightPresentorInterface;

public interface CategoryPresentorInterface extends FanFightPresentorInterface {
    public void getFootballPool(String matchFeedId);
    public void getCricketPool(String matchFeedId);
    public void getRecommadedPool(String matchFeedId);
}
