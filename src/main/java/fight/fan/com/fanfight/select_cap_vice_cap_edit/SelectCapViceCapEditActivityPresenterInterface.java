/*
 * Edit-team requests for the captain and vice-captain screen, one per sport; the caller builds the
 * request variables.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

import org.json.JSONObject;

/**
 * Each call sends an editUserTeam request whose reply goes to the edit screen.
 */
public interface SelectCapViceCapEditActivityPresenterInterface {
    void editCricTeamOnServer(JSONObject variables);

    void editFootballTeamOnServer(JSONObject variables);
}
