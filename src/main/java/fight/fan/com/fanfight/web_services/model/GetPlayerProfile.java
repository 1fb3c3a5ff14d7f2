/*
 * Five text fields describe one player, each with a plain getter and setter and no validation.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * A player's fantasy profile (getPlayerProfile): playing styles, how often users pick the player
 * and the player's strength and weakness.
 */
public class GetPlayerProfile {
    private String battingStyle;

    private String bowlingStyle;

    /**
     * Kept as text, so a value such as "42.5" must be parsed before sorting. Compared as strings,
     * "9" would come after "42.5".
     */
    private String selectionPercentage;

    /**
     * Free text, stored and returned exactly as given.
     */
    private String strength;

    private String weakness;

    public String getBattingStyle() {
        return battingStyle;
    }

    public void setBattingStyle(String battingStyle) {
        this.battingStyle = battingStyle;
    }

    public String getBowlingStyle() {
        return bowlingStyle;
    }

    public void setBowlingStyle(String bowlingStyle) {
        this.bowlingStyle = bowlingStyle;
    }

    public String getSelectionPercentage() {
        return selectionPercentage;
    }

    public void setSelectionPercentage(String selectionPercentage) {
        this.selectionPercentage = selectionPercentage;
    }

    public String getStrength() {
        return strength;
    }

    public void setStrength(String strength) {
        this.strength = strength;
    }

    public String getWeakness() {
        return weakness;
    }

    public void setWeakness(String weakness) {
        this.weakness = weakness;
    }
}
