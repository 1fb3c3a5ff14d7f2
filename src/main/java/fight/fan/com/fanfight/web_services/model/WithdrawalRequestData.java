/*
 * Holds one withdrawal request's id, amount and description as read-only strings; the amount is
 * text and must be parsed before any arithmetic.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * A withdrawal request (getWithdrawalRequestForUser, cancelUserWithdrawalRequest).
 */
public class WithdrawalRequestData {
    private String id;
    private String amount;
    private String description;

    public String getId() {
        return id;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }
}
