/*
 * Holds one player's entry within a team as plain fields, most with a getter and setter and none
 * with logic beyond storage. Its toString prints every field, which makes it the one place where
 * all values are read together. Captain status is stored twice, in separate flag pairs, and points
 * are kept in both string and double forms.
 */
package fight.fan.com.fanfight.contest_details.model;

public class PoolTeamDetail {

    private int poolMatchFeedID;
    private String playerFeedID;
    /**
     * setPlayerCaptain sets this flag and getPlayerCaptain reads it. The isPlayerCaptain field
     * below is a different flag.
     */
    private boolean playerCaptain;
    private boolean playerViceCaptain;
    /**
     * This text value is stored apart from the double playerPoints. Neither is derived from the
     * other, so each must be set for its own readers.
     */
    private String playerMatchPoints;
    private String playerName;
    private String playerRole;
    private String playerImage;
    private double playerPoints;
    private double playerCredits;
    private String playerClubName;
    /**
     * This is kept as text like playerMatchPoints, and nothing here computes it from playerPoints
     * or from the captain flags.
     */
    private String capViceMatchPoint;
    /**
     * This pair has no setter, so within this class both flags keep their false default.
     * isPlayerCaptain() therefore returns false even after setPlayerCaptain(true).
     */
    private boolean isPlayerCaptain=false;
    private boolean isPlayerViceCaptain=false;

    /**
     * This is stored as text, not a boolean, and its getter returns whatever string was set, or
     * null.
     */
    private String playerInStarting11;

    public int getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    public void setPoolMatchFeedID(int poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public String getPlayerFeedID() {
        return playerFeedID;
    }

    public void setPlayerFeedID(String playerFeedID) {
        this.playerFeedID = playerFeedID;
    }

    public boolean getPlayerCaptain() {
        return playerCaptain;
    }

    public void setPlayerCaptain(boolean playerCaptain) {
        this.playerCaptain = playerCaptain;
    }

    public boolean getPlayerViceCaptain() {
        return playerViceCaptain;
    }

    public void setPlayerViceCaptain(boolean playerViceCaptain) {
        this.playerViceCaptain = playerViceCaptain;
    }

    public String getPlayerMatchPoints() {
        return playerMatchPoints;
    }

    public void setPlayerMatchPoints(String playerMatchPoints) {
        this.playerMatchPoints = playerMatchPoints;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public double getPlayerPoints() {
        return playerPoints;
    }

    public void setPlayerPoints(double playerPoints) {
        this.playerPoints = playerPoints;
    }

    public double getPlayerCredits() {
        return playerCredits;
    }

    public void setPlayerCredits(double playerCredits) {
        this.playerCredits = playerCredits;
    }

    public String getPlayerClubName() {
        return playerClubName;
    }

    public void setPlayerClubName(String playerClubName) {
        this.playerClubName = playerClubName;
    }

    public String getCapViceMatchPoint() {
        return capViceMatchPoint;
    }

    public void setCapViceMatchPoint(String capViceMatchPoint) {
        this.capViceMatchPoint = capViceMatchPoint;
    }

    public boolean isPlayerCaptain() {
        return isPlayerCaptain;
    }

    public boolean isPlayerViceCaptain() {
        return isPlayerViceCaptain;
    }

    public String getPlayerInStarting11() {
        return playerInStarting11;
    }

    public void setPlayerInStarting11(String playerInStarting11) {
        this.playerInStarting11 = playerInStarting11;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null one prints as 'null', for example
        // playerName='null'. Booleans and numbers print bare, so a playerPoints of 12 prints as
        // playerPoints=12.0.
        return "PoolTeamDetail{" +
                "poolMatchFeedID=" + poolMatchFeedID +
                ", capViceMatchPoint='" + capViceMatchPoint + '\'' +
                ", playerInStarting11='" + playerInStarting11 + '\'' +
                ", isPlayerCaptain=" + isPlayerCaptain +
                ", isPlayerViceCaptain=" + isPlayerViceCaptain +
                ", playerFeedID='" + playerFeedID + '\'' +
                ", playerCaptain=" + playerCaptain +
                ", playerViceCaptain=" + playerViceCaptain +
                ", playerMatchPoints='" + playerMatchPoints + '\'' +
                ", playerName='" + playerName + '\'' +
                ", playerRole='" + playerRole + '\'' +
                ", playerImage='" + playerImage + '\'' +
                ", playerPoints=" + playerPoints +
                ", playerCredits=" + playerCredits +
                ", playerClubName='" + playerClubName + '\'' +
                '}';
    }
}
