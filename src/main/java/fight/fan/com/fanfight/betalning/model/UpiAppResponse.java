/*
 * Holds the reply's status text, whether the wallet is linked, and its balance as a string. There
 * are no setters, so an obtained object cannot be changed through this class.
 */
package fight.fan.com.fanfight.betalning.model;

/**
 * The payload the Juspay screen returns for UPI and wallet operations.
 */
public class UpiAppResponse {
    private String status;
    private boolean linked;
    private String currentBalance;

    public String getStatus() {
        return status;
    }

    public boolean isLinked() {
        return linked;
    }

    public String getCurrentBalance() {
        return currentBalance;
    }
}
