/*
 * Describes one player within a pool team: identifiers, name, image, role, club, credits as a
 * double, match points and capViceMatchPoint as text, and two boolean captain flags. Values pass
 * through accessors unchanged. The starting-eleven field is reached only as getPlaying11 and
 * setPlaying11, and _id as getId and setId. toString prints every field.
 */
package fight.fan.com.fanfight.web_services.model;

public class PoolTeamAllPlayer {
    private String _id;

    /**
     * Reachable only through getPlaying11 and setPlaying11, since there is no
     * getPlayerInStarting11 here, unlike in PlayersArray.
     */
    private String playerInStarting11;

    private String playerFeedID;

    private String playerName;

    private String playerImage;

    /**
     * Credits are a double here, while PlayersArray holds them as text, so moving a player between
     * the two types needs a parse or a format step.
     */
    private double playerCredits;

    private String playerRole;

    private String playerMatchPoints;

    private String capViceMatchPoint;

    /**
     * Both flags are primitives, so an unset player reads false for each, and nothing here stops
     * both from being true at once.
     */
    private boolean playerCaptain;

    private boolean playerViceCaptain;

    private String playerClubName;

    public String getId() {
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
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

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public double getPlayerCredits() {
        return playerCredits;
    }

    public void setPlayerCredits(double playerCredits) {
        this.playerCredits = playerCredits;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }

    public String getPlayerMatchPoints() {
        return playerMatchPoints;
    }

    public void setPlayerMatchPoints(String playerMatchPoints) {
        this.playerMatchPoints = playerMatchPoints;
    }

    /**
     * The boolean getters use the get prefix, not is.
     */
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

    /**
     * Returns playerInStarting11, which is kept as text rather than a boolean.
     */
    public String getPlaying11() {
        return playerInStarting11;
    }

    public void setPlaying11(String playerInStarting11) {
        this.playerInStarting11 = playerInStarting11;
    }

    @Override
    public String toString() {
        // Credits and the two booleans print without quotes while text fields are quoted, so an
        // unset text field shows as 'null'.
        return "PoolTeamAllPlayer{" +
                "capViceMatchPoint='" + capViceMatchPoint + '\'' +
                ", _id='" + _id + '\'' +
                ", playerInStarting11='" + playerInStarting11 + '\'' +
                ", playerFeedID='" + playerFeedID + '\'' +
                ", playerName='" + playerName + '\'' +
                ", playerImage='" + playerImage + '\'' +
                ", playerCredits=" + playerCredits +
                ", playerRole='" + playerRole + '\'' +
                ", playerMatchPoints='" + playerMatchPoints + '\'' +
                ", playerCaptain=" + playerCaptain +
                ", playerViceCaptain=" + playerViceCaptain +
                ", playerClubName='" + playerClubName + '\'' +
                '}';
    }
}
