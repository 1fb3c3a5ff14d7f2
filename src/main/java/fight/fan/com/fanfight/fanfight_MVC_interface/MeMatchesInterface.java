/*
 * Cricket match counts arrive either as raw JSON or as a parsed match list, through two overloads
 * of one name. Football counts and the me replies for both sports arrive as raw JSON only.
 */
package fight.fan.com.fanfight.fanfight_MVC_interface;

import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import org.json.JSONObject;

import java.util.List;

/**
 * Callbacks for the user's own match requests (cricket and football): counts and lists.
 */
public interface MeMatchesInterface {

    void meCricketMatchesCountResponce(JSONObject meCricketMatchesCountObject);

    void meCricketMatchesCountResponce(List<CricGetUpcomingMatch> cricGetUpcomingMatches);

    void meFootballMatchesCountResponce(JSONObject meFootballMatchesCountObject);

    void getMeCricketResponce(JSONObject getMeCricketOnject);

    void getMeFootballResponce(JSONObject getMeFootballObject);
}
