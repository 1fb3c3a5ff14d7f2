/*
 * Holds one pool's values entirely as text: user limit, question count, top price, amount,
 * discount and free-entry marks, extra cash usage and name. It also holds the entry fee, the
 * revised entry fee, pool and match feed IDs, and maximum winnings. Accessors store and return
 * each value unchanged, and toString prints only the first eight fields.
 */
package fight.fan.com.fanfight.web_services.model;

public class Pools {
    private String maxUsers;

    private String totalQuestions;

    private String topPrice;

    private String poolAmount;

    /**
     * hasDiscount and hasFreeEntry are strings, so any check on them compares text rather than a
     * boolean.
     */
    private String hasDiscount;

    private String extraCashUsage;

    private String hasFreeEntry;

    private String poolName;

    /**
     * The revised and original entry fees are separate fields, and nothing here derives one from
     * the other.
     */
    private String revisedEntryFee;

    private String poolEntryFee;

    private String poolID;

    /**
     * The match feed ID is text here, unlike the double of the same name in MeMatchPool.
     */
    private String poolMatchFeedID;

    private String maxWinnings;

    public String getMaxUsers() {
        return maxUsers;
    }

    public void setMaxUsers(String maxUsers) {
        this.maxUsers = maxUsers;
    }

    public String getTotalQuestions() {
        return totalQuestions;
    }

    public void setTotalQuestions(String totalQuestions) {
        this.totalQuestions = totalQuestions;
    }

    public String getTopPrice() {
        return topPrice;
    }

    public void setTopPrice(String topPrice) {
        this.topPrice = topPrice;
    }

    public String getPoolAmount() {
        return poolAmount;
    }

    public void setPoolAmount(String poolAmount) {
        this.poolAmount = poolAmount;
    }

    public String getHasDiscount() {
        return hasDiscount;
    }

    public void setHasDiscount(String hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public String getExtraCashUsage() {
        return extraCashUsage;
    }

    public void setExtraCashUsage(String extraCashUsage) {
        this.extraCashUsage = extraCashUsage;
    }

    public String getHasFreeEntry() {
        return hasFreeEntry;
    }

    public void setHasFreeEntry(String hasFreeEntry) {
        this.hasFreeEntry = hasFreeEntry;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    @Override
    public String toString() {
        // Leaves out revisedEntryFee, poolEntryFee, poolID, poolMatchFeedID and maxWinnings, so
        // these never appear in the printed form.
        return "ClassPojo [maxUsers = " + maxUsers + ", totalQuestions = " + totalQuestions + ", topPrice = " + topPrice + ", poolAmount = " + poolAmount + ", hasDiscount = " + hasDiscount + ", extraCashUsage = " + extraCashUsage + ", hasFreeEntry = " + hasFreeEntry + ", poolName = " + poolName + "]";
    }

    public String getRevisedEntryFee() {
        return revisedEntryFee;
    }

    public void setRevisedEntryFee(String revisedEntryFee) {
        this.revisedEntryFee = revisedEntryFee;
    }

    public String getPoolEntryFee() {
        return poolEntryFee;
    }

    public void setPoolEntryFee(String poolEntryFee) {
        this.poolEntryFee = poolEntryFee;
    }

    public String getPoolID() {
        return poolID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }

    public String getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    public void setPoolMatchFeedID(String poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public String getMaxWinnings() {
        return maxWinnings;
    }

    public void setMaxWinnings(String maxWinnings) {
        this.maxWinnings = maxWinnings;
    }
}
