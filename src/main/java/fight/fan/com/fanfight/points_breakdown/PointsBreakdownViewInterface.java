/*
 * Callbacks the points-breakdown presenter uses to drive its screen: the raw all-player reply, the
 * parsed player list, one player's stats, and showing or hiding a bottom sheet.
 */
package fight.fan.com.fanfight.points_breakdown;

import android.view.View;

import fight.fan.com.fanfight.web_services.model.AllPlayerStatsWithMatchFeedID;
import fight.fan.com.fanfight.web_services.model.SinglePlayerStats;

import java.util.List;

import org.json.JSONObject;

public interface PointsBreakdownViewInterface {
    void getAllPlayerStatsResponce(JSONObject jsonResponce);

    void showSinglePlayerData(AllPlayerStatsWithMatchFeedID playerDetail);

    void setUpBottomSheet();

    void hideBottomSheet(View view);

    void setPlayerList(List<AllPlayerStatsWithMatchFeedID> beanList);

    void setSinglePlayerData(SinglePlayerStats singleplayerStat);
}
