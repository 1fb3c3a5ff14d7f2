/*
 * Read-only holder of offer text and amounts. amount is text, while totalAmountEarned is a double
 * that reads 0.0 when never filled, so zero and missing look the same.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * The refer-and-earn offer text and what the user earned from it (Data.getReferDetails).
 */
public class ReferDetails {
    private String description;
    private String amount;
    private double totalAmountEarned;

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public double getTotalAmountEarned() {
        return totalAmountEarned;
    }
}
