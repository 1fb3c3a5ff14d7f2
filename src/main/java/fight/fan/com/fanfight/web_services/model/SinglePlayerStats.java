/*
 * Pairs a player's image with the list of PlayerStat rows that make up the points breakdown, both
 * exposed through plain getters and setters.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * Reply of singlePlayerStats: a player's image and points breakdown in one match.
 */
public class SinglePlayerStats {
    private String playerImage;

    /**
     * Null until set, so a caller that loops over it must handle a reply without stats.
     */
    private List<PlayerStat> playerStats;

    public String getPlayerImage() {
        return playerImage;
    }

    public void setPlayerImage(String playerImage) {
        this.playerImage = playerImage;
    }

    public List<PlayerStat> getPlayerStats() {
        return playerStats;
    }

    public void setPlayerStats(List<PlayerStat> playerStats) {
        this.playerStats = playerStats;
    }
}
