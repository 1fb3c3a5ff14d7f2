/*
 * Holds one expiring balance entry: days left as an int, with amount, time to expiry, type and
 * coupon code as Strings, each behind a plain getter and setter.
 */
package fight.fan.com.fanfight.web_services.model;

public class ExtraCash {
    /**
     * The only numeric field, so it defaults to 0 when unset, while the String fields default to
     * null.
     */
    private int daysLeft;
    private String amountLeft;
    private String timeLeftToExpiry;
    private String type;
    private String couponCode;

    public int getDaysLeft()
    {
        return daysLeft;
    }

    public void setDaysLeft(int daysLeft)
    {
        this.daysLeft = daysLeft;
    }

    public String getAmountLeft()
    {
        return amountLeft;
    }

    public void setAmountLeft(String amountLeft)
    {
        this.amountLeft = amountLeft;
    }

    public String getTimeLeftToExpiry() {
        return timeLeftToExpiry;
    }

    public void setTimeLeftToExpiry(String timeLeftToExpiry)
    {
        this.timeLeftToExpiry = timeLeftToExpiry;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getCouponCode()
    {
        return couponCode;
    }

    public void setCouponCode(String couponCode)
    {
        this.couponCode = couponCode;
    }

    /**
     * Leaves out daysLeft, so two entries that differ only in days left print the same text.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [amountLeft = "+amountLeft+", timeLeftToExpiry = "+timeLeftToExpiry+", type = "+type+", couponCode = "+couponCode+"]";
    }
}
