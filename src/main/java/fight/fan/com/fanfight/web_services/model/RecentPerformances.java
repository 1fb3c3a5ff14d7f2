/*
 * Records one past match from two sides: the "me" points, rank and winnings, and the opponent's
 * name, points and rank. It also holds a same-points flag and a nested
 * RecentPerformanceMatchDetails. Getters and setters pass values straight through, and toString
 * renders every field, including the nested object.
 */
package fight.fan.com.fanfight.web_services.model;

public class RecentPerformances {
    /**
     * Package-access fields, so code in the same package can bypass the setters. matchFeedID is
     * also stored in the nested details, and nothing here keeps the two equal.
     */
    int matchFeedID;
    /**
     * Points are doubles while ranks and winnings are ints, so winnings hold no fractional part.
     */
    double mePoints;
    int meRank;
    int meWinnings;
    double opponentTeamPoints;
    String opponentUserName;
    int opponentRank;
    /**
     * Defaults to false. Nothing here derives it from mePoints and opponentTeamPoints; it holds
     * only what the setter stored.
     */
    boolean samePoints;
    RecentPerformanceMatchDetails matchDetails;

    public int getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(int matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public double getMePoints() {
        return mePoints;
    }

    public void setMePoints(double mePoints) {
        this.mePoints = mePoints;
    }

    public int getMeRank() {
        return meRank;
    }

    public void setMeRank(int meRank) {
        this.meRank = meRank;
    }

    public int getMeWinnings() {
        return meWinnings;
    }

    public void setMeWinnings(int meWinnings) {
        this.meWinnings = meWinnings;
    }

    public double getOpponentTeamPoints() {
        return opponentTeamPoints;
    }

    public void setOpponentTeamPoints(double opponentTeamPoints) {
        this.opponentTeamPoints = opponentTeamPoints;
    }

    public String getOpponentUserName() {
        return opponentUserName;
    }

    public void setOpponentUserName(String opponentUserName) {
        this.opponentUserName = opponentUserName;
    }

    public int getOpponentRank() {
        return opponentRank;
    }

    public void setOpponentRank(int opponentRank) {
        this.opponentRank = opponentRank;
    }

    public boolean isSamePoints() {
        return samePoints;
    }

    public void setSamePoints(boolean samePoints) {
        this.samePoints = samePoints;
    }

    public RecentPerformanceMatchDetails getMatchDetails() {
        return matchDetails;
    }

    public void setMatchDetails(RecentPerformanceMatchDetails matchDetails) {
        this.matchDetails = matchDetails;
    }

    /**
     * matchDetails is appended through its own toString. RecentPerformanceMatchDetails does not
     * override that method, so the text shows the class name and hash from Object, or null when
     * unset.
     */
    @Override
    public String toString() {
        return "RecentPerformances{" +
                "matchFeedID=" + matchFeedID +
                ", mePoints=" + mePoints +
                ", meRank=" + meRank +
                ", meWinnings=" + meWinnings +
                ", opponentTeamPoints=" + opponentTeamPoints +
                ", opponentUserName='" + opponentUserName + '\'' +
                ", opponentRank=" + opponentRank +
                ", samePoints=" + samePoints +
                ", matchDetails=" + matchDetails +
                '}';
    }
}
