/*
 * Read-only holder of a single status string that is set only reflectively.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * The payload the Juspay screen returns.
 */
public class JusPayBrowserSuccessResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
