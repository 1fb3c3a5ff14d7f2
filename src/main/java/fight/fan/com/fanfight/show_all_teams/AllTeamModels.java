/*
 * Holds one team row for a pool's team listing: ids, owner name and avatar, team name, points,
 * rank, winnings, players text and a Boolean myTeam flag. Every value except the flag is kept as a
 * String, so no numbers are parsed or checked here. toString prints all eleven fields for logging.
 */
package fight.fan.com.fanfight.show_all_teams;

public class AllTeamModels {
    String id;
    String poolID;
    String userName;
    String teamName;
    String teamPoints;
    String teamRank;
    String teamWinnings;
    String teamPlayers;
    String teamID;
    /**
     * The false initializer is always replaced, because the only constructor assigns its myTeam
     * argument as given. If that argument is null, getMyTeam returns null.
     */
    Boolean myTeam=false;
    String avatar;

    /**
     * Argument order differs from field order: myTeam comes first and avatar last. The ten String
     * parameters are positional, so swapped arguments still compile, for example teamRank passed
     * where teamPoints belongs.
     */
    public AllTeamModels(Boolean myTeam,String id, String poolID, String userName, String teamName, String teamPoints, String teamRank, String teamWinnings, String teamPlayers, String teamID,String avatar) {
        this.id = id;
        this.poolID = poolID;
        this.userName = userName;
        this.teamName = teamName;
        this.teamPoints = teamPoints;
        this.teamRank = teamRank;
        this.teamWinnings = teamWinnings;
        this.teamPlayers = teamPlayers;
        this.teamID = teamID;
        this.myTeam = myTeam;
        this.avatar = avatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Boolean getMyTeam() {
        return myTeam;
    }

    public void setMyTeam(Boolean myTeam) {
        this.myTeam = myTeam;
    }

    public String getTeamID() {
        return teamID;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoolID() {
        return poolID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }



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

    public String getTeamWinnings() {
        return teamWinnings;
    }

    public void setTeamWinnings(String teamWinnings) {
        this.teamWinnings = teamWinnings;
    }

    public String getTeamPlayers() {
        return teamPlayers;
    }

    public void setTeamPlayers(String teamPlayers) {
        this.teamPlayers = teamPlayers;
    }

    /**
     * Fields print in a fixed order, with avatar moved after teamName and myTeam last and
     * unquoted. Null values appear as the text null.
     */
    @Override
    public String toString() {
        return "AllTeamModels{" +
                "id='" + id + '\'' +
                ", poolID='" + poolID + '\'' +
                ", userName='" + userName + '\'' +
                ", teamName='" + teamName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", teamPoints='" + teamPoints + '\'' +
                ", teamRank='" + teamRank + '\'' +
                ", teamWinnings='" + teamWinnings + '\'' +
                ", teamPlayers='" + teamPlayers + '\'' +
                ", teamID='" + teamID + '\'' +
                ", myTeam=" + myTeam +
                '}';
    }
}
