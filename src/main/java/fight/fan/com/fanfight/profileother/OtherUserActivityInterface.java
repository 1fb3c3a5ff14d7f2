/*
 * Callbacks through which the presenter hands the screen either raw JSON or a parsed
 * ComparePlayerStats result.
 */
package fight.fan.com.fanfight.profileother;

import fight.fan.com.fanfight.web_services.model.ComparePlayerStats;

import org.json.JSONObject;

public interface OtherUserActivityInterface {
     void getplayerstatsResponce(JSONObject jsonObject);
     void setComparePlayerStatsResponse(ComparePlayerStats comparePlayerStats);
}
