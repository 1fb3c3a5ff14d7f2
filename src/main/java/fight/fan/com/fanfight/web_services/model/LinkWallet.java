/*
 * A single read-only string field. Its getter is named getWId, with a capital W.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * The reply of linkWallet: the id of the wallet being linked.
 */
public class LinkWallet {
    private String wId;

    public String getWId() {
        return wId;
    }
}
