/*
 * getMeFootballMatches is overloaded: one form takes no arguments and the other takes a
 * JSONObject. Failures come back as a message through onException.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list;

import org.json.JSONObject;

/**
 * Calls into the presenter of the joined-matches lists (upcoming and live).
 */
public interface MyUpcomingMatchListPresenterInterface {
    void getMeCricketMatches();

    void getMeFootballMatches();

    void getMeFootballMatches(JSONObject jsonObject);

    void onException(String msg);
}
