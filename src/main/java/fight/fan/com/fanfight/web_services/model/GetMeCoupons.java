/*
 * Read-only record of one coupon's code, amount limits, bonus rules and display texts. The only
 * exception is the selected flag, which callers may toggle after loading. Numeric fields mix
 * primitive doubles, boxed Doubles and strings, so each reader has to handle its own type.
 */
package fight.fan.com.fanfight.web_services.model;

/**
 * A coupon of the user (getMeCoupon, verifyCoupon). amountType is EQUALTO or MORETHAN, bonusType EXACT or PERCENTAGE; bonusMax and extraCashMax are null when there is no cap.
 */
public class GetMeCoupons {
    private String codeID;
    private String code;
    private String codeDescription;
    /**
     * A primitive double, so a value that was never filled reads 0.0.
     */
    private double amount;
    /**
     * The limits are text, so they must be parsed before comparison. Double.parseDouble throws on
     * null or on non-numeric text.
     */
    private String amountMin;
    private String amountMax;
    private String amountType;
    private String bonusType;
    private double bonus;
    private double extraCash;
    /**
     * Boxed, so a missing cap stays null rather than 0.0. Unboxing a null into a double throws
     * NullPointerException, so test for null first.
     */
    private Double bonusMax;
    private Double extraCashMax;
    private String couponVisibilty;
    /**
     * The only mutable state; setSelected lets a list mark the chosen coupon without changing any
     * server fields.
     */
    private boolean selected;
    /**
     * The getters return this same array, so changes a caller makes to an element are seen by
     * every later reader.
     */
    private String[] benefits;
    private String[] tandc;
    private String expireAt;
    private boolean bestCoupon;
    private RecoCouponObj recoCouponObj;

    public String getCodeID() {
        return codeID;
    }

    public String getCode() {
        return code;
    }

    public String getCodeDescription() {
        return codeDescription;
    }

    public double getAmount() {
        return amount;
    }

    public String getAmountMin() {
        return amountMin;
    }

    public String getAmountMax() {
        return amountMax;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getBonusType() {
        return bonusType;
    }

    public double getBonus() {
        return bonus;
    }

    public double getExtraCash() {
        return extraCash;
    }

    public Double getBonusMax() {
        return bonusMax;
    }

    public Double getExtraCashMax() {
        return extraCashMax;
    }

    /**
     * Returns a String despite the is- prefix, so compare its text rather than using it as a
     * boolean.
     */
    public String isCouponVisibilty() {
        return couponVisibilty;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String[] getBenefits() {
        return benefits;
    }

    public String[] getTandc() {
        return tandc;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public boolean isBestCoupon() {
        return bestCoupon;
    }

    public RecoCouponObj getRecoCouponObj() {
        return recoCouponObj;
    }
}
