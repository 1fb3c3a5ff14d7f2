/*
 * Empty presenter contract that DailyRewardPresenter implements, with no methods.
 */
package fight.fan.com.fanfight.daily_rewards;

public interface DailyRewardsPresenterInterface {
}
