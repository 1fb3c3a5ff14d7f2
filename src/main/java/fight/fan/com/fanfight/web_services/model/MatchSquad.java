/*
 * Groups a match feed ID and a club name with the list of that club's players. All three can be
 * changed through setters and are stored as given.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * One club's squad for a match (getTeamsDetails.matchSquad): the match feed ID, the club name and
 * the club's players.
 */
public class MatchSquad {
    private String matchFeedID;

    private String clubName;

    /**
     * setPlayersArray keeps the caller's list without copying it, so later changes to that list
     * show up here too.
     */
    private List<PlayersArray> playersArray;

    public String getMatchFeedID() {
        return matchFeedID;
    }

    public void setMatchFeedID(String matchFeedID) {
        this.matchFeedID = matchFeedID;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public List<PlayersArray> getPlayersArray() {
        return playersArray;
    }

    public void setPlayersArray(List<PlayersArray> playersArray) {
        this.playersArray = playersArray;
    }
}
