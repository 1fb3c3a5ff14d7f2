/*
 * Stores the activity and its DailyRewardViewInterface given at construction, and adds no
 * behaviour beyond holding them.
 */
package fight.fan.com.fanfight.daily_rewards;

import android.app.Activity;

public class DailyRewardPresenter implements DailyRewardsPresenterInterface {

    Activity activity;
    DailyRewardViewInterface dailyRewardViewInterface;

    public DailyRewardPresenter(Activity activity, DailyRewardViewInterface dailyRewardViewInterface) {
        this.activity = activity;
        this.dailyRewardViewInterface = dailyRewardViewInterface;
    }

}
