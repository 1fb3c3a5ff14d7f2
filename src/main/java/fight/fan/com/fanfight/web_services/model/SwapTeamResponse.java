/*
 * Carries the single team id returned after a swap, as a String with a getter and setter.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * Reply of swapUserTeam: the team now used in the pool.
 */
public class SwapTeamResponse {
    private String teamID;

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }
}
