/*
 * Callbacks the history presenter makes on its view, adding claimed-history delivery to the shared
 * view contract.
 */
package fight.fan.com.fanfight.daily_rewards.RewardHistory;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.GetMeReward;

public interface RewardHistoryViewInterface extends FanFightViewInterface {
    void setClaimedHistory(GetMeReward getMeReward);

}
