/*
 * Read-only holder of one amount with its best-value and visibility markers, all as strings. The
 * information array is returned without copying.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * A quick-add amount offered on the wallet screen (Data.getQuickAddRecommendations).
 */
public class GetQuickAddRecommendations {
    private String amount;
    private String bestValue;
    private String visible;
    private String[] information;

    public String getAmount() {
        return amount;
    }

    public String getBestValue() {
        return bestValue;
    }

    public String getVisible() {
        return visible;
    }

    public String[] getInformation() {
        return information;
    }
}
