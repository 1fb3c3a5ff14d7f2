/*
 * Callbacks the progress presenter makes on its view for the in-progress list, the expired list
 * and the claim result, plus claimedReward, through which a claim reaches the view and then the
 * presenter.
 */
package fight.fan.com.fanfight.daily_rewards.RewardProgress;

import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;
import fight.fan.com.fanfight.web_services.model.ClaimReward;
import fight.fan.com.fanfight.web_services.model.GetMeReward;

public interface RewardProgressViewInterface extends FanFightViewInterface {
    void setRewards(GetMeReward getMeReward);
    void setExpiredReward(GetMeReward getMeReward);
    void claimedReward(String rewardID);
    void showClaimedDialog(ClaimReward claimReward);
}
