/*
 * Empty view contract implemented by DailyRewards for this screen.
 */
package fight.fan.com.fanfight.daily_rewards;

public interface DailyRewardViewInterface {

}
