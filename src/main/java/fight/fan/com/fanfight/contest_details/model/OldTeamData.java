/*
 * Wraps one list of UserTeamsForMatch. Its accessors are named getMyTeamsForMatchPool and
 * setMyTeamsForMatchPool but read and write the userTeamsForMatchPool field.
 */
package fight.fan.com.fanfight.contest_details.model;

import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.util.List;

public class OldTeamData {

    private List<UserTeamsForMatch> userTeamsForMatchPool;

    public List<UserTeamsForMatch> getMyTeamsForMatchPool() {
        return userTeamsForMatchPool;
    }

    public void setMyTeamsForMatchPool(List<UserTeamsForMatch> myTeamsForMatchPool) {
        this.userTeamsForMatchPool = myTeamsForMatchPool;
    }
}
