/*
 * Holds one team's entry (name, points, rank, winnings, team ID, _id and user name), all as
 * Strings with direct getters and setters. toString renders every field.
 */
package fight.fan.com.fanfight.web_services.model;

public class TeamsArray {
    private String teamName;
    /**
     * Points, rank and winnings are text, so string comparison ranks "10" before "2". Parse them
     * before sorting or summing, and expect a failure if the text is not numeric.
     */
    private String teamPoints;
    private String teamRank;
    private String teamID;
    private String teamWinnings;
    private String _id;
    private String userName;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamPoints() {
        return teamPoints;
    }

    public void setTeamPoints(String teamPoints) {
        this.teamPoints = teamPoints;
    }

    public String getTeamRank() {
        return teamRank;
    }

    public void setTeamRank(String teamRank) {
        this.teamRank = teamRank;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public String getTeamWinnings() {
        return teamWinnings;
    }

    public void setTeamWinnings(String teamWinnings) {
        this.teamWinnings = teamWinnings;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Prints all seven fields in declaration order under a generic ClassPojo label rather than the
     * class name, with nulls shown as null.
     */
    @Override
    public String toString() {
        return
                "ClassPojo [teamName = " + teamName + ", teamPoints = " + teamPoints + ", teamRank = " + teamRank + ", teamID = " + teamID + ", teamWinnings = " + teamWinnings + ", _id = " + _id + ", userName = " + userName + "]";
    }
}
