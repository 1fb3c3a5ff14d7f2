/*
 * Read-only triple of an id, a status and offer text, all strings that are filled only
 * reflectively.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * An offer on one payment method: _id names the method (UPI, a wallet type).
 */
public class OffersList {
    private String _id;
    private String status;
    private String offer;

    public String get_id() {
        return _id;
    }

    public String getStatus() {
        return status;
    }

    public String getOffer() {
        return offer;
    }
}
