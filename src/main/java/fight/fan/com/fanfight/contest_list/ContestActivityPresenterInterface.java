/*
 * Requests the contest screen makes of its presenter: private-pool lookups by code, CDC team
 * fetch, and categories.
 */
package fight.fan.com.fanfight.contest_list;

import org.json.JSONObject;

public interface ContestActivityPresenterInterface {
    void getFootballPoolForCode(JSONObject jsonObject);

    void getCricketPoolForCode(JSONObject jsonObject);

    void getCdcTeam(String matchID, String code);

    void getCategories(String matchFeedId);
}
