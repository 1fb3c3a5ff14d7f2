/*
 * Mutable row made of a rank text and two reward texts, each with its own getter and setter and no
 * parsing.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * One row of a pool's winnings breakdown: the rank range and its reward texts.
 */
public class RankSystem {
    private String rank;
    private String poolReward;
    /**
     * Independent of poolReward; setting one leaves the other unchanged, so callers choose which
     * of the two to show.
     */
    private String iosPoolReward;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getPoolReward() {
        return poolReward;
    }

    public void setPoolReward(String poolReward) {
        this.poolReward = poolReward;
    }

    public String getIosPoolReward() {
        return iosPoolReward;
    }

    public void setIosPoolReward(String iosPoolReward) {
        this.iosPoolReward = iosPoolReward;
    }
}
