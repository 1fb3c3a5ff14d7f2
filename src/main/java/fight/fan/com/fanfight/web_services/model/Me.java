/*
 * Read-only account record covering identity, state, verification flags, money totals, limits,
 * KYC, withdrawal data, wallet history and drawer banners. The one exception is walletTotal, the
 * only field with a setter. Money values come in four different types (String, double, Float and
 * String again), so readers must convert each one separately before any arithmetic.
 */
package fight.fan.com.fanfight.web_services.model;

import java.util.List;

/**
 * The signed-in user's wallet and account record (the me query). Not fanfight_web_services.Me,
 * which sends that query.
 */
public class Me {
    private String _id;
    private String name;
    private String email;
    private String mobile;
    private String avatar;
    private String state;
    private String ipState;
    private String stateupdatedBy;
    /**
     * Primitive booleans with get- rather than is- getters. A missing value reads false, so "not
     * verified" and "unknown" look the same.
     */
    private boolean emailVerified;
    private boolean mobileVerified;
    /**
     * Text amounts; they must be parsed before they are added to userTotalDeposit, and parsing
     * fails on null.
     */
    private String extraCash;
    private String userTotalWinnings;
    /**
     * A primitive double, so a missing deposit total reads 0.0.
     */
    private double userTotalDeposit;
    /**
     * A boxed Float, so it may be null. Unboxing it into a float or using it in arithmetic throws
     * NullPointerException.
     */
    private Float userWinningsPending;
    /**
     * The transaction limits are text and are never parsed here.
     */
    private String tnxMin;
    private String tnxMax;
    /**
     * Primitive ints that read 0 when missing.
     */
    private int level;
    private int totalDepositsCount;
    private String accountNumber;
    private boolean linkedA23;
    /**
     * Refers to Kyc by its full package name from the gameCenter profile package.
     */
    private fight.fan.com.fanfight.gameCenter.profile.model.Kyc kyc;
    private WithdrawalAccess withdrawalAccess;
    private UserWithdrawlHistory userWithdrawlHistory;
    private List<WalletHistory> walletHistory;
    /**
     * The field name starts with a capital S, and its getter is getSidedrawerbanner. The list may
     * be null.
     */
    private List<SideDrawerBanners> Sidedrawerbanner;
    /**
     * The only field with a setter, so it is the one value callers can overwrite after the record
     * is loaded.
     */
    private String walletTotal;

    public String getWalletTotal() {
        return walletTotal;
    }

    public void setWalletTotal(String walletTotal) {
        this.walletTotal = walletTotal;
    }

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getState() {
        return state;
    }

    public String getIpState() {
        return ipState;
    }

    public String getStateupdatedBy() {
        return stateupdatedBy;
    }

    public boolean getEmailVerified() {
        return emailVerified;
    }

    public boolean getMobileVerified() {
        return mobileVerified;
    }

    public String getExtraCash() {
        return extraCash;
    }

    public String getUserTotalWinnings() {
        return userTotalWinnings;
    }

    public double getUserTotalDeposit() {
        return userTotalDeposit;
    }

    public Float getUserWinningsPending() {
        return userWinningsPending;
    }

    public String getTnxMin() {
        return tnxMin;
    }

    public String getTnxMax() {
        return tnxMax;
    }

    public int getLevel() {
        return level;
    }

    public int getTotalDepositsCount() {
        return totalDepositsCount;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public boolean isLinkedA23() {
        return linkedA23;
    }

    public fight.fan.com.fanfight.gameCenter.profile.model.Kyc getKyc() {
        return kyc;
    }

    public WithdrawalAccess getWithdrawalAccess() {
        return withdrawalAccess;
    }

    public UserWithdrawlHistory getUserWithdrawlHistory() {
        return userWithdrawlHistory;
    }

    public List<WalletHistory> getWalletHistory() {
        return walletHistory;
    }

    public List<SideDrawerBanners> getSidedrawerbanner() {
        return Sidedrawerbanner;
    }
}
