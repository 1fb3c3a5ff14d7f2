/*
 * Mutable pair of a rank and a prize, both strings stored with no parsing or checks.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * One prize slot of a series leaderboard week.
 */
public class Prizes {
    private String rank;
    private String prize;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }
}
