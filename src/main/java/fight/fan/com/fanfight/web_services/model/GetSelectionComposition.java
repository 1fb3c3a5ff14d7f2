/*
 * Describes a team-selection layout: a game type, a teams object, a player list, a player count
 * held as text and three image values. Its getters and setters store and return fields unchanged.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class GetSelectionComposition {
    private String gameType;

    private Teams teams;

    private List<Players> players;

    private String totalPlayersCount;

    private String groundImage;

    private String emptyImageGC;

    private String emptyImageMC;

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public Teams getTeams() {
        return teams;
    }

    public void setTeams(Teams teams) {
        this.teams = teams;
    }

    public List<Players> getPlayers() {
        return players;
    }

    public void setPlayers(List<Players> players) {
        this.players = players;
    }

    public String getTotalPlayersCount() {
        return totalPlayersCount;
    }

    public void setTotalPlayersCount(String totalPlayersCount) {
        this.totalPlayersCount = totalPlayersCount;
    }

    public String getGroundImage() {
        return groundImage;
    }

    public void setGroundImage(String groundImage) {
        this.groundImage = groundImage;
    }

    /**
     * Reads emptyImageMC; this getter and setter, named without a suffix, are the only access to
     * that field.
     */
    public String getEmptyImage() {
        return emptyImageMC;
    }

    public void setEmptyImage(String emptyImage) {
        this.emptyImageMC = emptyImage;
    }

    public String getEmptyImageGC() {
        return emptyImageGC;
    }

    /**
     * Sets emptyImageGC, which is separate from the field behind setEmptyImage.
     */
    public void setEmptyImageGC(String emptyImageGC) {
        this.emptyImageGC = emptyImageGC;
    }

    /**
     * Prints only gameType, teams, players and totalPlayersCount; the ground and empty image
     * fields do not appear in the output.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [gameType = "+gameType+", teams = "+teams+", players = "+players+", totalPlayersCount = "+totalPlayersCount+"]";
    }
}
