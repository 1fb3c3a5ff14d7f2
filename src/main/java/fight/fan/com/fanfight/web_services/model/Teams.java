/*
 * Holds the per-club limits min and max as strings, so a caller comparing player counts must parse
 * them first; a missing limit stays null.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * The per-club limits of a selection composition (getSelectionComposition.teams): the least and
 * the most players a team may take from one club, as strings.
 */
public class Teams {
    private String min;

    private String max;

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
