/*
 * Gathers the values of one pool: name, status, type, amounts, counts, fee and winner numbers,
 * plus two nested lists, one of RankSystem entries and one of MeTeamsForPool teams. Every field is
 * reached only through a getter and setter that store or return it as given, with no checks, so a
 * list stays whatever the caller passed, null included. Numeric fields left unset read as 0, 0.0
 * or false, and text fields read as null.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

public class MeMatchPool {
    private String poolStatus;

    private String icon;

    /**
     * Kept as text, unlike the double poolAmount below, so a caller needing this amount as a
     * number must parse it first.
     */
    private String iospoolAmount;

    private String poolName;

    private List<RankSystem> rankSystem;

    private String poolInfo;

    private String poolID;

    /**
     * The two counts are plain ints with no link kept between them, so nothing here stops the
     * participating count from exceeding the total.
     */
    private int poolTotalUsersCount;

    private String _id;

    private int poolUsersParticipatingCount;

    private List<MeTeamsForPool> meTeamsForPool;

    private String poolReward;

    /**
     * Held as a double although its setter takes an int; for example, setPoolMatchFeedID(42)
     * stores 42.0, and the getter returns 42.0.
     */
    private double poolMatchFeedID;

    private String poolPaymentSplitType;

    private String poolType;

    private String poolCreatedByUserType;

    private boolean poolWalletEntry;

    private double poolAmount;

    /**
     * Text rather than a number, so a limit such as "6" must be parsed before it can be used in
     * arithmetic.
     */
    private String maxTeamsV2;

    private int poolNumberOfWinners;

    /**
     * The entry fee is a whole-number int, while poolAmount is a double.
     */
    private int poolEntryFee;


    public String getMaxTeamsV2() {
        return maxTeamsV2;
    }

    public void setMaxTeamsV2(String maxTeamsV2) {
        this.maxTeamsV2 = maxTeamsV2;
    }

    public String getPoolInfo() {
        return poolInfo;
    }

    public void setPoolInfo(String poolInfo) {
        this.poolInfo = poolInfo;
    }

    public String getIospoolAmount() {
        return iospoolAmount;
    }

    public void setIospoolAmount(String iospoolAmount) {
        this.iospoolAmount = iospoolAmount;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Exposes the _id field under the names getId and setId, without the underscore.
     */
    public String getId() {
        return _id;
    }

    public void setId(String _id) {
        this._id = _id;
    }

    public String getPoolID() {
        return poolID;
    }

    public void setPoolID(String poolID) {
        this.poolID = poolID;
    }

    public double getPoolMatchFeedID() {
        return poolMatchFeedID;
    }

    /**
     * The int argument widens to double on assignment, so whole feed IDs keep their exact value.
     */
    public void setPoolMatchFeedID(int poolMatchFeedID) {
        this.poolMatchFeedID = poolMatchFeedID;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public int getPoolTotalUsersCount() {
        return poolTotalUsersCount;
    }

    public void setPoolTotalUsersCount(int poolTotalUsersCount) {
        this.poolTotalUsersCount = poolTotalUsersCount;
    }

    public int getPoolUsersParticipatingCount() {
        return poolUsersParticipatingCount;
    }

    public void setPoolUsersParticipatingCount(int poolUsersParticipatingCount) {
        this.poolUsersParticipatingCount = poolUsersParticipatingCount;
    }

    public String getPoolReward() {
        return poolReward;
    }

    public void setPoolReward(String poolReward) {
        this.poolReward = poolReward;
    }

    public double getPoolAmount() {
        return poolAmount;
    }

    public void setPoolAmount(double poolAmount) {
        this.poolAmount = poolAmount;
    }

    public int getPoolNumberOfWinners() {
        return poolNumberOfWinners;
    }

    public void setPoolNumberOfWinners(int poolNumberOfWinners) {
        this.poolNumberOfWinners = poolNumberOfWinners;
    }

    public String getPoolPaymentSplitType() {
        return poolPaymentSplitType;
    }

    public void setPoolPaymentSplitType(String poolPaymentSplitType) {
        this.poolPaymentSplitType = poolPaymentSplitType;
    }

    public int getPoolEntryFee() {
        return poolEntryFee;
    }

    public void setPoolEntryFee(int poolEntryFee) {
        this.poolEntryFee = poolEntryFee;
    }

    public String getPoolStatus() {
        return poolStatus;
    }

    public void setPoolStatus(String poolStatus) {
        this.poolStatus = poolStatus;
    }

    public String getPoolType() {
        return poolType;
    }

    public void setPoolType(String poolType) {
        this.poolType = poolType;
    }

    /**
     * This boolean getter uses the get prefix rather than is.
     */
    public boolean getPoolWalletEntry() {
        return poolWalletEntry;
    }

    public void setPoolWalletEntry(boolean poolWalletEntry) {
        this.poolWalletEntry = poolWalletEntry;
    }

    public String getPoolCreatedByUserType() {
        return poolCreatedByUserType;
    }

    public void setPoolCreatedByUserType(String poolCreatedByUserType) {
        this.poolCreatedByUserType = poolCreatedByUserType;
    }

    public List<RankSystem> getRankSystem() {
        return rankSystem;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRankSystem.
     */
    public void setRankSystem(List<RankSystem> rankSystem) {
        this.rankSystem = rankSystem;
    }

    public List<MeTeamsForPool> getMeTeamsForPool() {
        return meTeamsForPool;
    }

    /**
     * Keeps the passed list itself rather than a copy, and null is accepted as is.
     */
    public void setMeTeamsForPool(List<MeTeamsForPool> meTeamsForPool) {
        this.meTeamsForPool = meTeamsForPool;
    }
}
