/*
 * Requests the reward progress view makes of its presenter: lists and claims.
 */
package fight.fan.com.fanfight.daily_rewards.RewardProgress;

public interface RewardProgressPresenterInterface {
    void onException(String message);
    void getRewards();
    void getExpiredReward();
    void getClaimedReward(String rewardID);
}
