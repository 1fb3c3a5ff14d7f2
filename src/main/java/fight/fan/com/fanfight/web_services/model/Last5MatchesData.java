/*
 * Holds three text values for one earlier-match entry: a points value, a feed ID and a details
 * string. Each value is read and written through its own getter and setter pair, and toString
 * joins all three into one bracketed line.
 */
package fight.fan.com.fanfight.web_services.model;

public class Last5MatchesData {
    private String playerPreviousMatchPoints;
    private String playerFeedID;
    private String matchDetails;

    public String getPlayerPreviousMatchPoints() {
        return playerPreviousMatchPoints;
    }

    public void setPlayerPreviousMatchPoints(String playerPreviousMatchPoints) {
        this.playerPreviousMatchPoints = playerPreviousMatchPoints;
    }

    public String getPlayerFeedID() {
        return playerFeedID;
    }

    public void setPlayerFeedID(String playerFeedID) {
        this.playerFeedID = playerFeedID;
    }

    public String getMatchDetails() {
        return matchDetails;
    }

    public void setMatchDetails(String matchDetails) {
        this.matchDetails = matchDetails;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and a field that was never set prints as the word
        // null.
        return "ClassPojo [playerPreviousMatchPoints = " + playerPreviousMatchPoints + ", playerFeedID = " + playerFeedID + ", matchDetails = " + matchDetails + "]";
    }
}
