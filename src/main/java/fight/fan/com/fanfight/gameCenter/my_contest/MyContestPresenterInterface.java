/*
 * Declares the My Contest presenter's calls: per-sport count requests, sports-type loading with a
 * static fallback, and handlers for count responses.
 */
package fight.fan.com.fanfight.gameCenter.my_contest;

import org.json.JSONObject;

public interface MyContestPresenterInterface {

    void getUpcomingCricketCount(String userToken);
    void getUpcomingFootballCount(String userToken);

    void getAllSportsTypes();
    void setStaticSportsTypes();

    void onUpcomingCricketCount(JSONObject responce);
    void onUpcomingFootballCount(JSONObject responce);
}
