/*
 * Wraps one fetched team as the list of its players in poolTeamDetails, which is null until set
 * and exposed through a plain getter and setter.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * One saved team fetched by its id, with its players.
 */
public class UserTeamWithID {
    private List<PoolTeamAllPlayer> poolTeamDetails;

    public List<PoolTeamAllPlayer> getPoolTeamDetails() {
        return poolTeamDetails;
    }

    public void setPoolTeamDetails(List<PoolTeamAllPlayer> poolTeamDetails) {
        this.poolTeamDetails = poolTeamDetails;
    }
}
