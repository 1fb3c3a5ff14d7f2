/*
 * Describes one team entered in a pool: its owner, name, points, rank and winnings, plus a
 * UserDetails2 object, all set and read through plain accessors with no checks.
 */
package fight.fan.com.fanfight.web_services.model;

public class MeTeamsForPool {

    private String userID;

    private String _id;

    private String teamID;

    private String poolTeamName;

    /**
     * Points are text while the rank below is an int, so ordering teams by points needs parsing
     * first, whereas rank compares directly.
     */
    private String poolTeamPoints;

    /**
     * A primitive int, so an unset rank reads as 0 rather than null.
     */
    private int poolTeamRank;

    /**
     * Held as text ("0", "12.5" or "null"), which is how the my-contests rows read it.
     */
    private String winnings;

    private UserDetails2 userDetails;

    /**
     * The _id field is exposed as getId and setId.
     */
    public String getId() {
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getPoolTeamName() {
        return poolTeamName;
    }

    public void setPoolTeamName(String poolTeamName) {
        this.poolTeamName = poolTeamName;
    }

    public String getPoolTeamPoints() {
        return poolTeamPoints;
    }

    public void setPoolTeamPoints(String poolTeamPoints) {
        this.poolTeamPoints = poolTeamPoints;
    }

    public int getPoolTeamRank() {
        return poolTeamRank;
    }

    public void setPoolTeamRank(int poolTeamRank) {
        this.poolTeamRank = poolTeamRank;
    }

    public String getWinnings() {
        return winnings;
    }

    public void setWinnings(String winnings) {
        this.winnings = winnings;
    }

    public UserDetails2 getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails2 userDetails) {
        this.userDetails = userDetails;
    }
}
