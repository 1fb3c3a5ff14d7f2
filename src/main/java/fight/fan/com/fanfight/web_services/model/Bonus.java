/*
 * Holds one bonus as plain mutable fields: days left, amount left, time left to expiry, type and
 * coupon code.
 */
package fight.fan.com.fanfight.web_services.model;

public class Bonus {


    /**
     * Primitive int, so it defaults to 0 when not set.
     */
    private int daysLeft;

    /**
     * Amount and expiry time are strings, and nothing here parses them.
     */
    private String amountLeft, timeLeftToExpiry,type,couponCode;

    public int getDaysLeft() {
        return daysLeft;
    }

    public void setDaysLeft(int daysLeft) {
        this.daysLeft = daysLeft;
    }

    public String getAmountLeft() {
        return amountLeft;
    }

    public void setAmountLeft(String amountLeft) {
        this.amountLeft = amountLeft;
    }

    public String getTimeLeftToExpiry() {
        return timeLeftToExpiry;
    }

    public void setTimeLeftToExpiry(String timeLeftToExpiry) {
        this.timeLeftToExpiry = timeLeftToExpiry;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    @Override
    public String toString()
    {
        // Lists the four string fields only; daysLeft does not appear in this output.
        return "ClassPojo [amountLeft = "+amountLeft+", timeLeftToExpiry = "+timeLeftToExpiry+", type = "+type+", couponCode = "+couponCode+"]";
    }
}
