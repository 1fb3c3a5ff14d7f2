/*
 * Every method takes the request's variables as a ready JSONObject, covering balance checks,
 * joins, a team clone and pool lookups, with separate calls for cricket and football.
 */
package fight.fan.com.fanfight.contest_details;

import org.json.JSONObject;

/**
 * Contest actions started from a saved-team row; each one sends a request whose reply goes to the
 * row adapter.
 */
public interface TeamPreviewAdapterPresenterInterface {
    void checkBalanceDeduction(JSONObject jsonObject);

    void joinCricPool(JSONObject jsonObject);

    void checkBalanceDeductionFootball(JSONObject jsonObject);

    void joinFootballPool(JSONObject jsonObject);

    void cloneUserTeam(JSONObject jsonObject);

    /**
     * Football joins are split by contest kind: single team, multi team and double or nothing.
     */
    void JoinFootballSingleTeamContest(JSONObject jsonObject);

    void JoinFootballmultiTeamContest(JSONObject jsonObject);

    void JoinFootballDoubleORNothingContest(JSONObject jsonObject);

    void FootballGetPoolDetailsForID(JSONObject jsonObject);
}
