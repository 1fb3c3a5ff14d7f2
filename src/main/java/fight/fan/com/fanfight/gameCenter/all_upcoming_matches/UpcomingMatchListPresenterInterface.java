/*
 * Contract for the presenter of the upcoming-match screen: request methods for sport types,
 * quizzes, matches, pool details and banners, plus handlers that receive the raw JSONObject
 * responses.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import org.json.JSONObject;

public interface UpcomingMatchListPresenterInterface {

    void setStaticSportType();

    void getAllSportsTypes();

    void getQuizForid(String object);

    void getQuizz();

    void getUpcomingMatches(String type);

    /**
     * Response handlers take unparsed JSON, and turning it into model objects is left to the
     * implementation.
     */
    void onFootballGetUpcomingMatchesResponse(JSONObject response);

    void onCricGetUpcomingMatchesResponse(JSONObject response);

    void getCricketForID(String sportType, String matchType);

    void getFootballForID(JSONObject matchDetails);

    void getMatchDetailsForID(String sportType, String school_ID, String organization_ID);

    void getPoolDeatailsForID(String matchId, String size);

    String checkSportType();

    void getBanner(String string);

    void aceRedirection();

    void onBannerResponse(JSONObject response);
}
