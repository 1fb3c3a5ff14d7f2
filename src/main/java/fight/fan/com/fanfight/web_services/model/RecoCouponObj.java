/*
 * Bundles settings for three recommended coupon slots plus a bonus flag and an extra-cash value,
 * all stored as Strings. Each slot, numbered 1 to 3, has the same six values: value, best value,
 * type, a percentage flag, visibility and order. Getters and setters only store and return. They
 * do not parse, validate or relate one slot to another, so code that shows or sorts the coupons
 * must interpret these strings itself.
 */
package fight.fan.com.fanfight.web_services.model;

public class RecoCouponObj {

    /**
     * The eighteen slot fields come in groups of six per slot but are declared interleaved. When
     * adding a per-slot field, give every slot its counterpart so the three stay parallel.
     */
    private String recoCoupon2BestValue;
    private String recoCoupon3Value;
    /**
     * Visibility is text, not a boolean. Boolean.parseBoolean would read null, or anything other
     * than "true" (case ignored), as false.
     */
    private String recoCoupon2Visibility;
    /**
     * Order is text too, so sorting slots by comparing these strings places "10" before "2". Parse
     * to a number first.
     */
    private String recoCoupon3Order;
    private String recoCoupon2Value;
    /**
     * Percentage flags are Strings as well, so a value such as "true" must be converted before it
     * can drive a branch.
     */
    private String isRecoCoupon2TypePercentage;
    private String recoCoupon3Type;
    private String recoCoupon1Visibility;
    private String recoCoupon1Type;
    private String isRecoCoupon3TypePercentage;
    private String recoCoupon2Type;
    private String recoCoupon3BestValue;
    /**
     * The one flag not tied to a numbered slot. There are no bonus value or bonus type fields
     * beside it in this class.
     */
    private String isBonusTypePercentage;
    private String recoCoupon2Order;
    private String isRecoCoupon1TypePercentage;
    private String recoCoupon1BestValue;
    private String recoCoupon3Visibility;
    private String recoCoupon1Order;
    private String recoCoupon1Value;
    /**
     * The only field outside the slot groups besides isBonusTypePercentage. Its accessors sit
     * after toString.
     */
    private String extraCash;

    /**
     * Each getter and setter reads or writes exactly one String field, with no trimming or null
     * handling.
     */
    public String getRecoCoupon2BestValue() {
        return recoCoupon2BestValue;
    }

    public void setRecoCoupon2BestValue(String recoCoupon2BestValue) {
        this.recoCoupon2BestValue = recoCoupon2BestValue;
    }

    public String getRecoCoupon3Value() {
        return recoCoupon3Value;
    }

    public void setRecoCoupon3Value(String recoCoupon3Value) {
        this.recoCoupon3Value = recoCoupon3Value;
    }

    public String getRecoCoupon2Visibility() {
        return recoCoupon2Visibility;
    }

    public void setRecoCoupon2Visibility(String recoCoupon2Visibility) {
        this.recoCoupon2Visibility = recoCoupon2Visibility;
    }

    public String getRecoCoupon3Order() {
        return recoCoupon3Order;
    }

    public void setRecoCoupon3Order(String recoCoupon3Order) {
        this.recoCoupon3Order = recoCoupon3Order;
    }

    public String getRecoCoupon2Value() {
        return recoCoupon2Value;
    }

    public void setRecoCoupon2Value(String recoCoupon2Value) {
        this.recoCoupon2Value = recoCoupon2Value;
    }

    public String getIsRecoCoupon2TypePercentage() {
        return isRecoCoupon2TypePercentage;
    }

    public void setIsRecoCoupon2TypePercentage(String isRecoCoupon2TypePercentage) {
        this.isRecoCoupon2TypePercentage = isRecoCoupon2TypePercentage;
    }

    public String getRecoCoupon3Type() {
        return recoCoupon3Type;
    }

    public void setRecoCoupon3Type(String recoCoupon3Type) {
        this.recoCoupon3Type = recoCoupon3Type;
    }

    public String getRecoCoupon1Visibility() {
        return recoCoupon1Visibility;
    }

    public void setRecoCoupon1Visibility(String recoCoupon1Visibility) {
        this.recoCoupon1Visibility = recoCoupon1Visibility;
    }

    public String getRecoCoupon1Type() {
        return recoCoupon1Type;
    }

    public void setRecoCoupon1Type(String recoCoupon1Type) {
        this.recoCoupon1Type = recoCoupon1Type;
    }

    public String getIsRecoCoupon3TypePercentage() {
        return isRecoCoupon3TypePercentage;
    }

    public void setIsRecoCoupon3TypePercentage(String isRecoCoupon3TypePercentage) {
        this.isRecoCoupon3TypePercentage = isRecoCoupon3TypePercentage;
    }

    public String getRecoCoupon2Type() {
        return recoCoupon2Type;
    }

    public void setRecoCoupon2Type(String recoCoupon2Type) {
        this.recoCoupon2Type = recoCoupon2Type;
    }

    public String getRecoCoupon3BestValue() {
        return recoCoupon3BestValue;
    }

    public void setRecoCoupon3BestValue(String recoCoupon3BestValue) {
        this.recoCoupon3BestValue = recoCoupon3BestValue;
    }

    public String getIsBonusTypePercentage() {
        return isBonusTypePercentage;
    }

    public void setIsBonusTypePercentage(String isBonusTypePercentage) {
        this.isBonusTypePercentage = isBonusTypePercentage;
    }

    public String getRecoCoupon2Order() {
        return recoCoupon2Order;
    }

    public void setRecoCoupon2Order(String recoCoupon2Order) {
        this.recoCoupon2Order = recoCoupon2Order;
    }

    public String getIsRecoCoupon1TypePercentage() {
        return isRecoCoupon1TypePercentage;
    }

    public void setIsRecoCoupon1TypePercentage(String isRecoCoupon1TypePercentage) {
        this.isRecoCoupon1TypePercentage = isRecoCoupon1TypePercentage;
    }

    public String getRecoCoupon1BestValue() {
        return recoCoupon1BestValue;
    }

    public void setRecoCoupon1BestValue(String recoCoupon1BestValue) {
        this.recoCoupon1BestValue = recoCoupon1BestValue;
    }

    public String getRecoCoupon3Visibility() {
        return recoCoupon3Visibility;
    }

    public void setRecoCoupon3Visibility(String recoCoupon3Visibility) {
        this.recoCoupon3Visibility = recoCoupon3Visibility;
    }

    public String getRecoCoupon1Order() {
        return recoCoupon1Order;
    }

    public void setRecoCoupon1Order(String recoCoupon1Order) {
        this.recoCoupon1Order = recoCoupon1Order;
    }

    public String getRecoCoupon1Value() {
        return recoCoupon1Value;
    }

    public void setRecoCoupon1Value(String recoCoupon1Value) {
        this.recoCoupon1Value = recoCoupon1Value;
    }

    /**
     * Prints the nineteen slot and bonus fields but not extraCash, so a logged object does not
     * show that value.
     */
    @Override
    public String toString() {
        return
                "ClassPojo [recoCoupon2BestValue = " + recoCoupon2BestValue + ", recoCoupon3Value = " + recoCoupon3Value + ", recoCoupon2Visibility = " + recoCoupon2Visibility + ", recoCoupon3Order = " + recoCoupon3Order + ", recoCoupon2Value = " + recoCoupon2Value + ", isRecoCoupon2TypePercentage = " + isRecoCoupon2TypePercentage + ", recoCoupon3Type = " + recoCoupon3Type + ", recoCoupon1Visibility = " + recoCoupon1Visibility + ", recoCoupon1Type = " + recoCoupon1Type + ", isRecoCoupon3TypePercentage = " + isRecoCoupon3TypePercentage + ", recoCoupon2Type = " + recoCoupon2Type + ", recoCoupon3BestValue = " + recoCoupon3BestValue + ", isBonusTypePercentage = " + isBonusTypePercentage + ", recoCoupon2Order = " + recoCoupon2Order + ", isRecoCoupon1TypePercentage = " + isRecoCoupon1TypePercentage + ", recoCoupon1BestValue = " + recoCoupon1BestValue + ", recoCoupon3Visibility = " + recoCoupon3Visibility + ", recoCoupon1Order = " + recoCoupon1Order + ", recoCoupon1Value = " + recoCoupon1Value + "]";
    }

    public void setExtraCash(String extraCash) {
        this.extraCash = extraCash;
    }

    public String getExtraCash() {return extraCash;
    }

}
