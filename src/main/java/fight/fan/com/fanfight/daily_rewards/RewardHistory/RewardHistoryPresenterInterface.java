/*
 * Actions the reward history view can ask of its presenter.
 */
package fight.fan.com.fanfight.daily_rewards.RewardHistory;

public interface RewardHistoryPresenterInterface {
    void onException(String message);
    void getClaimedHistory();
}
