/*
 * Holds one player's stats for a match: feed id, name, points, team, selection percentage, image,
 * role and whether the player is selected, each behind a getter and setter.
 */
package fight.fan.com.fanfight.web_services.model;

public class AllPlayerStatsWithMatchFeedID {

    /**
     * All seven string fields share one declaration; points and selection percentage are text, so
     * a caller must parse them before arithmetic, for example Double.parseDouble on a value such
     * as 45.5.
     */
    private String playerFeedID,playerName,playerMatchPoints,playerTeam,playerSelectionPercentage,playerImage,playerRole;
    /**
     * Boxed Boolean, so it stays null until set, and unboxing it, as in if
     * (getPlayerIsSelected()), then throws NullPointerException.
     */
    private Boolean playerIsSelected;

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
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

    public String getPlayerMatchPoints() {
        return playerMatchPoints;
    }

    public void setPlayerMatchPoints(String playerMatchPoints) {
        this.playerMatchPoints = playerMatchPoints;
    }

    public String getPlayerTeam() {
        return playerTeam;
    }

    public void setPlayerTeam(String playerTeam) {
        this.playerTeam = playerTeam;
    }

    public String getPlayerSelectionPercentage() {
        return playerSelectionPercentage;
    }

    public void setPlayerSelectionPercentage(String playerSelectionPercentage) {
        this.playerSelectionPercentage = playerSelectionPercentage;
    }

    public Boolean getPlayerIsSelected() {
        return playerIsSelected;
    }

    public void setPlayerIsSelected(Boolean playerIsSelected) {
        this.playerIsSelected = playerIsSelected;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }
}
