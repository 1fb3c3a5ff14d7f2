package fight.fan.com.fanfight.web_services.model;

/**
 * What the add-cash screen is asked to add: the amount, the coupon and the contest to join after paying.
 */
public class AddMoneyDetails {
    private String amount;
    private String couponID;
    private String couponCode;
    private String cash;
    private String extraCash;
    private String activityName;
    private String teamID;
    private String poolID;
    private String poolMatchFeedID;
    private boolean showCoupon;
    private String is_best_value;
    private String is_recommendation;
    private String rec_amount;
    private String rec_order;
    private String rec_used;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCouponID() {
        return couponID;
    }

    public void setCouponID(String couponID) {
        this.couponID = couponID;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getExtraCash() {
        return extraCash;
    }

    public void setExtraCash(String extraCash) {
        this.extraCash = extraCash;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }

    public void setPoolMatchFeedID(String poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public void setShowCoupon(boolean showCoupon) {
        this.showCoupon = showCoupon;
    }

    public String getIs_best_value() {
        return is_best_value;
    }

    public void setIs_best_value(String is_best_value) {
        this.is_best_value = is_best_value;
    }

    public String getIs_recommendation() {
        return is_recommendation;
    }

    public void setIs_recommendation(String is_recommendation) {
        this.is_recommendation = is_recommendation;
    }

    public String getRec_amount() {
        return rec_amount;
    }

    public void setRec_amount(String rec_amount) {
        this.rec_amount = rec_amount;
    }

    public String getRec_order() {
        return rec_order;
    }

    public void setRec_order(String rec_order) {
        this.rec_order = rec_order;
    }

    public String getRec_used() {
        return rec_used;
    }

    public void setRec_used(String rec_used) {
        this.rec_used = rec_used;
    }
}
