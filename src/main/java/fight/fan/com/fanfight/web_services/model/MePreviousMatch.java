/*
 * Links a CricGetUpcomingMatch record to the user's rank and points, both kept as text that must
 * be parsed before ordering.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * One of the user's previous matches with the rank and points reached.
 */
public class MePreviousMatch {
    private CricGetUpcomingMatch matchDetails;
    private String rank;
    private String points;

    public CricGetUpcomingMatch getMatchDetails() {
        return matchDetails;
    }

    public String getRank() {
        return rank;
    }

    public String getPoints() {
        return points;
    }
}
