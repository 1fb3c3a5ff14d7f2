/*
 * Both fetch methods take the token and a status filter from the caller. The two count callbacks
 * receive the replies unparsed, as JSONObject.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list;

import org.json.JSONObject;

/**
 * Calls into the presenter: get* methods start requests and on* methods take the raw JSON replies.
 */
public interface MyCompletedMatchlistPresenterInterface {
    void getMyCompletedCricketMatches(String token, String status);

    void getMyCompletedFootballMatches(String token, String status);

    void onCricketMatchesCountResponce(JSONObject response);

    void onFootballMatchesCountResponce(JSONObject response);
}
