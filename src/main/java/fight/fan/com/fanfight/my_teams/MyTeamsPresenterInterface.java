/*
 * Presenter contract for the my-teams screen: fetch a match's teams, build a role-grouped preview,
 * clone a team and build a share link.
 */
package fight.fan.com.fanfight.my_teams;

import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import org.json.JSONObject;

public interface MyTeamsPresenterInterface {
    void getMyTeams(String matchFeedID);

    void cloneteam();

    void setFieldData(UserTeamsForMatch userTeamsForMatch);

    void cloneTeam(JSONObject jsonObject);

    String generateShareTeamUrl(String matchId);
}
