/*
 * Lists the operations the captain-selection screen asks of its presenter: loading the user,
 * saving cricket or football teams, checking balance deductions, joining pools, loading block
 * states and checking the preferred payment mode. Every method returns void, so results come back
 * through listener interfaces.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

import org.json.JSONObject;

public interface SelectCapViceCapActivityPresenterInterface {
    void getUserDetails(JSONObject variables);
    void saveFootballTeamOnServer(JSONObject variables, String teamName);
    void saveCricTeamOnServer(JSONObject variables, String teamName);
    void joinCricPool(JSONObject variables);
    void JoinFootballSingleTeamContest(JSONObject variables);
    void joinFootballDoubleORNothingContest(JSONObject variables);
    void joinFootballmultiTeamContest(JSONObject variables);
    void footballGetPoolDetailsForID(JSONObject variables);
    void checkBalanceDeduction(JSONObject variables);
    void checkBalanceDeductionFootball(JSONObject variables);
    void joinFootballPool(JSONObject variables);
    void getBlockStateData();
    void chekcPrefferedPayment();
}
