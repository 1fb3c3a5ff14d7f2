/*
 * Mutable pair of an event name and its points. Because points is text, each value must be parsed
 * before totals across events can be summed.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * One scoring event of a player in a match and the points it gave.
 */
public class PlayerStat {
    private String name;

    private String points;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
