/*
 * Carries only the transaction message of a withdrawal reply, read through a getter with no
 * setter.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * The reply of the withdrawal request: the message to show.
 */
public class WithdrawalRequest {
    private String transactionMessage;

    public String getTransactionMessage() {
        return transactionMessage;
    }
}
