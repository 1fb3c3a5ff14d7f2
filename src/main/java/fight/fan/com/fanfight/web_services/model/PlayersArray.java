/*
 * Holds one player's listing values as strings: credits, points, role, selection percentages,
 * starting flag, club, team type, captain and vice-captain marks, image, name and flag. It also
 * holds the last match played and a list of Last5MatchesData entries. Each value is stored and
 * returned unchanged, so even numeric-looking and flag-like values stay text for callers to parse.
 * Captain and vice-captain each have two accessor pairs over one field, and toString prints most
 * fields but not the last two.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class PlayersArray {

    /**
     * Every field is a String, so a credit value such as "8.5" reaches callers as text and must be
     * parsed before any arithmetic.
     */
    private String playerCredits;
    private String playerPoints;
    private String playerRole;
    private String playerSelectionPercentage;
    private String playerSelectionPercentageAsCaptain;
    private String playerSelectionPercentageAsViceCaptain;
    private String playerFeedID;
    private String playerInStarting11;
    private String playerClubName;
    private String teamType;
    /**
     * isCaptain and isViceCaptain are each backed by two accessor pairs (getIsCaptain or
     * getCaptain, with matching setters), so a write through either name is seen by both getters.
     */
    private String isCaptain;
    private String isViceCaptain;
    /**
     * Also text, with a single accessor pair.
     */
    private String isSelectedByUser;
    private String playerImage;
    private String playerName;
    /**
     * A separate text field with its own accessors, independent of the captain and selection
     * marks.
     */
    private String flag;
    private String lastMatchPlayed;
    /**
     * The list of earlier-match entries, stored as the reference passed in.
     */
    private List<Last5MatchesData> last5MatchesData;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(String isCaptain) {
        this.isCaptain = isCaptain;
    }

    public String getIsViceCaptain() {
        return isViceCaptain;
    }

    public void setIsViceCaptain(String isViceCaptain) {
        this.isViceCaptain = isViceCaptain;
    }

    public String getIsSelectedByUser() {
        return isSelectedByUser;
    }

    public void setIsSelectedByUser(String isSelectedByUser) {
        this.isSelectedByUser = isSelectedByUser;
    }

    /**
     * Reads the same isCaptain field as getIsCaptain; for example, after setIsCaptain("true"),
     * getCaptain() returns "true".
     */
    public String getCaptain() {
        return isCaptain;
    }

    /**
     * Writes isCaptain, the same field that setIsCaptain writes, so the last call through either
     * name wins.
     */
    public void setCaptain(String captain) {
        isCaptain = captain;
    }

    /**
     * Reads the isViceCaptain field, the same one getIsViceCaptain returns.
     */
    public String getViceCaptain() {
        return isViceCaptain;
    }

    public void setViceCaptain(String viceCaptain) {
        isViceCaptain = viceCaptain;
    }

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public String getPlayerInStarting11() {
        return playerInStarting11;
    }

    public void setPlayerInStarting11(String playerInStarting11) {
        this.playerInStarting11 = playerInStarting11;
    }

    public String getPlayerFeedID() {
        return playerFeedID;
    }

    public void setPlayerFeedID(String playerFeedID) {
        this.playerFeedID = playerFeedID;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerClubName() {
        return playerClubName;
    }

    public void setPlayerClubName(String playerClubName) {
        this.playerClubName = playerClubName;
    }

    public String getPlayerCredits() {
        return playerCredits;
    }

    public void setPlayerCredits(String playerCredits) {
        this.playerCredits = playerCredits;
    }

    public String getPlayerPoints() {
        return playerPoints;
    }

    public void setPlayerPoints(String playerPoints) {
        this.playerPoints = playerPoints;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    public String getPlayerSelectionPercentage() {
        return playerSelectionPercentage;
    }

    public void setPlayerSelectionPercentage(String playerSelectionPercentage) {
        this.playerSelectionPercentage = playerSelectionPercentage;
    }

    public String getPlayerSelectionPercentageAsCaptain() {
        return playerSelectionPercentageAsCaptain;
    }

    public void setPlayerSelectionPercentageAsCaptain(String playerSelectionPercentageAsCaptain) {
        this.playerSelectionPercentageAsCaptain = playerSelectionPercentageAsCaptain;
    }

    public String getPlayerSelectionPercentageAsViceCaptain() {
        return playerSelectionPercentageAsViceCaptain;
    }

    public void setPlayerSelectionPercentageAsViceCaptain(String playerSelectionPercentageAsViceCaptain) {
        this.playerSelectionPercentageAsViceCaptain = playerSelectionPercentageAsViceCaptain;
    }

    @Override
    public String toString() {
        // Starts with the captain and selection fields and then lists the rest. lastMatchPlayed
        // and last5MatchesData are not printed, so this output shows nothing of the match history.
        return "PlayersArray{" +
                "isCaptain='" + isCaptain + '\'' +
                ", isViceCaptain='" + isViceCaptain + '\'' +
                ", teamType='" + teamType + '\'' +
                ", isSelectedByUser='" + isSelectedByUser + '\'' +
                ", playerImage='" + playerImage + '\'' +
                ", flag='" + flag + '\'' +
                ", playerInStarting11='" + playerInStarting11 + '\'' +
                ", playerFeedID='" + playerFeedID + '\'' +
                ", playerName='" + playerName + '\'' +
                ", playerClubName='" + playerClubName + '\'' +
                ", playerCredits='" + playerCredits + '\'' +
                ", playerPoints='" + playerPoints + '\'' +
                ", playerRole='" + playerRole + '\'' +
                ", playerSelectionPercentage='" + playerSelectionPercentage + '\'' +
                ", playerSelectionPercentageAsCaptain='" + playerSelectionPercentageAsCaptain + '\'' +
                ", playerSelectionPercentageAsViceCaptain='" + playerSelectionPercentageAsViceCaptain + '\'' +
                '}';
    }

    public List<Last5MatchesData> getLast5MatchesData() {
        return last5MatchesData;
    }

    /**
     * Stores the given list itself, so later edits by the caller show through getLast5MatchesData.
     */
    public void setLast5MatchesData(List<Last5MatchesData> last5MatchesData) {
        this.last5MatchesData = last5MatchesData;
    }

    public String getLastMatchPlayed() {
        return lastMatchPlayed;
    }

    public void setLastMatchPlayed(String lastMatchPlayed) {
        this.lastMatchPlayed = lastMatchPlayed;
    }
}
