/*
 * Holds the searchGift reply for one gift code, every field kept as a String with a matching
 * getter and setter, so any parsing of the expiry date or the amounts is left to the caller.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * Reply of searchGift for a gift code: status "true" when the code is found.
 */
public class SearchGift {
    private String status;

    private String expireAt;

    /**
     * The underscore name carries into the accessors as well, which are get_id and set_id.
     */
    private String _id;

    private String bonus;

    private String deposit;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(String expireAt) {
        this.expireAt = expireAt;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }
}
