/*
 * Holds one gift voucher as thirteen strings, each with a plain getter and setter and no
 * validation. Numbers, times and flags are all text, so every reader parses them itself.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * One gift voucher of the user (getMeGiftV1). expireAt is in epoch seconds, newExpireAt in epoch
 * milliseconds; the flags are "true"/"false" strings.
 */
public class GetMeGift {
    private String _id;

    private String code;

    private String codeID;

    private String codeDescription;

    private String logoUrl;

    /**
     * Amounts are text; Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on non-numeric text.
     */
    private String bonus;

    private String deposit;

    /**
     * The two expiry fields differ by a factor of 1000. For example, an expireAt of "60" matches a
     * newExpireAt of "60000", so convert one of them before comparing.
     */
    private String expireAt;

    private String newExpireAt;

    private String expiryStatus;

    /**
     * Compare with "true".equals(getIsClaimable()), which gives false on null.
     * Boolean.parseBoolean also gives false on null and ignores case.
     */
    private String isClaimable;

    /**
     * Read the same way as isClaimable: the value is text, not a boolean.
     */
    private String isAvailable;

    /**
     * Kept as raw text and never parsed here.
     */
    private String availableOn;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeID() {
        return codeID;
    }

    public void setCodeID(String codeID) {
        this.codeID = codeID;
    }

    public String getCodeDescription() {
        return codeDescription;
    }

    public void setCodeDescription(String codeDescription) {
        this.codeDescription = codeDescription;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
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

    public String getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(String expireAt) {
        this.expireAt = expireAt;
    }

    public String getNewExpireAt() {
        return newExpireAt;
    }

    public void setNewExpireAt(String newExpireAt) {
        this.newExpireAt = newExpireAt;
    }

    public String getExpiryStatus() {
        return expiryStatus;
    }

    public void setExpiryStatus(String expiryStatus) {
        this.expiryStatus = expiryStatus;
    }

    public String getIsClaimable() {
        return isClaimable;
    }

    public void setIsClaimable(String isClaimable) {
        this.isClaimable = isClaimable;
    }

    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public String getAvailableOn() {
        return availableOn;
    }

    public void setAvailableOn(String availableOn) {
        this.availableOn = availableOn;
    }
}
