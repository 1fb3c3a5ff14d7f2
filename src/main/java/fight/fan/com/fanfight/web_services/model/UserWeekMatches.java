/*
 * Pairs a match with the points scored in it, both as strings. matchdetails holds whatever text
 * the reply gave, and points must be parsed before any arithmetic.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * One match of a user's series leaderboard week with the points scored in it.
 */
public class UserWeekMatches {
    private String matchdetails;
    private String points;

    public String getMatchdetails() {
        return matchdetails;
    }

    public void setMatchdetails(String matchdetails) {
        this.matchdetails = matchdetails;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
