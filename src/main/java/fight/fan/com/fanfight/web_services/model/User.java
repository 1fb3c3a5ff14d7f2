/*
 * Holds a user account record in which every value, including money totals, verification flags,
 * counts and timestamps, is a String stored exactly as set. Each accessor reads or writes one
 * field, and toString joins all seventeen fields into one line.
 */
package fight.fan.com.fanfight.web_services.model;

public class User {

    /**
     * Winnings, bonus, wallet and deposit totals are strings, so any sum or comparison needs the
     * caller to parse them and to handle null or non-numeric text first.
     */
    private String userTotalWinnings;

    private String roles;

    /**
     * The Facebook and Google ids are independent fields; nothing here requires either one, so
     * both may be null for the same user.
     */
    private String facebookId;

    private String googleId;

    /**
     * Verification state is text rather than boolean, so checks must compare against the exact
     * stored string, and null means it was never set.
     */
    private String mobileVerified;

    private String avatar;

    /**
     * The count is a string too and must be parsed before it is used as a number.
     */
    private String totalCount;

    private String emailVerified;

    /**
     * Creation and update times are kept as unparsed strings, and comparing them as strings orders
     * them correctly only if both use one fixed-width format.
     */
    private String createdAt;

    private String userTotalBonus;

    private String walletTotal;

    private String name;

    private String userTotalDeposit;

    private String email;

    private String username;

    private String status;

    private String updatedAt;

    public String getGoogleId() {
        return googleId;
    }

    public void setGoogleId(String googleId) {
        this.googleId = googleId;
    }

    public String getUserTotalWinnings() {
        return userTotalWinnings;
    }

    public void setUserTotalWinnings(String userTotalWinnings) {
        this.userTotalWinnings = userTotalWinnings;
    }

    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getMobileVerified() {
        return mobileVerified;
    }

    public void setMobileVerified(String mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(String emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUserTotalBonus() {
        return userTotalBonus;
    }

    public void setUserTotalBonus(String userTotalBonus) {
        this.userTotalBonus = userTotalBonus;
    }

    public String getWalletTotal() {
        return walletTotal;
    }

    public void setWalletTotal(String walletTotal) {
        this.walletTotal = walletTotal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserTotalDeposit() {
        return userTotalDeposit;
    }

    public void setUserTotalDeposit(String userTotalDeposit) {
        this.userTotalDeposit = userTotalDeposit;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Starts with the label ClassPojo and lists googleId first, then the other fields; null fields
     * print as the word null rather than throwing.
     */
    @Override
    public String toString() {
        return "ClassPojo [googleId = "+googleId +", userTotalWinnings = " + userTotalWinnings + ", roles = " + roles + ", facebookId = " + facebookId + ", mobileVerified = " + mobileVerified + ", avatar = " + avatar + ", totalCount = " + totalCount + ", emailVerified = " + emailVerified + ", createdAt = " + createdAt + ", userTotalBonus = " + userTotalBonus + ", walletTotal = " + walletTotal + ", name = " + name + ", userTotalDeposit = " + userTotalDeposit + ", email = " + email + ", username = " + username + ", status = " + status + ", updatedAt = " + updatedAt + "]";
    }
}
