/*
 * Holds one user's identity, bank and verification details as a plain bean of string fields, each
 * read and written through its own getter and setter. None of the accessors validate, convert or
 * combine values, so whatever a caller stores, including null or an empty string, is exactly what
 * later readers get back. Every field starts as null until its setter is called.
 */
package fight.fan.com.fanfight.gameCenter.profile.model;

public class Kyc {

    /**
     * Image fields keep whatever string is set; nothing here loads, checks or resolves them.
     */
    private String dlImage;
    private String bankName;
    private String accountName;
    /**
     * Each per-document approval value and the overall status below are separate strings, and no
     * method keeps them consistent with one another, so a caller must update the overall status
     * itself when an individual approval changes.
     */
    private String aadharApproved;
    private String bankApproved;
    private String panApproved;
    private String dlApproved;
    private String kycStatus;
    /**
     * Account, card and code numbers are stored as text, so leading zeros and any formatting
     * survive unchanged and no numeric range applies.
     */
    private String accountNumber;
    private String fullName;
    private String ifscCode;
    private String dlNumber;
    private String aadharNumber;
    private String panNumber;
    private String panImage;
    private String tdsStatus;
    private String aadharImage;
    private String panName;
    private String kycMessage;
    /**
     * These three fields are independent strings with no behaviour attached in this class.
     */
    private String kyc1;
    private String kyc2;
    private String kyc3;
    private String userId;
    /**
     * Timestamps and the birth date below are kept as raw strings; no parsing or time-zone
     * handling happens here, so comparing them means parsing them first.
     */
    private String createdAt;
    private String updatedAt;
    private String mobile;
    private String email;
    private String dob;
    /**
     * The underscore-prefixed field is reached through get_id and set_id, which keep the
     * underscore in their names.
     */
    private String _id;

    /**
     * Like every accessor in this class, it returns the stored reference directly and may return
     * null if the setter was never called.
     */
    public String getDlImage() {
        return dlImage;
    }

    public void setDlImage(String dlImage) {
        this.dlImage = dlImage;
    }

    public String getBankApproved() {
        return bankApproved;
    }

    public void setBankApproved(String bankApproved) {
        this.bankApproved = bankApproved;
    }

    public String getKycStatus() {
        return kycStatus;
    }

    /**
     * The status is replaced wholesale, and the message field is not cleared or updated alongside
     * it.
     */
    public void setKycStatus(String kycStatus) {
        this.kycStatus = kycStatus;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getKycMessage() {
        return kycMessage;
    }

    public void setKycMessage(String kycMessage) {
        this.kycMessage = kycMessage;
    }

    public String getDlApproved() {
        return dlApproved;
    }

    public void setDlApproved(String dlApproved) {
        this.dlApproved = dlApproved;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getPanImage() {
        return panImage;
    }

    public void setPanImage(String panImage) {
        this.panImage = panImage;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDlNumber() {
        return dlNumber;
    }

    public void setDlNumber(String dlNumber) {
        this.dlNumber = dlNumber;
    }

    public String getAadharApproved() {
        return aadharApproved;
    }

    public void setAadharApproved(String aadharApproved) {
        this.aadharApproved = aadharApproved;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public String getAadharImage() {
        return aadharImage;
    }

    public void setAadharImage(String aadharImage) {
        this.aadharImage = aadharImage;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Accessors appear in a different order from the field declarations, so search by name rather
     * than by position.
     */
    public String getKyc3() {
        return kyc3;
    }

    public void setKyc3(String kyc3) {
        this.kyc3 = kyc3;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getKyc1() {
        return kyc1;
    }

    public void setKyc1(String kyc1) {
        this.kyc1 = kyc1;
    }

    public String getKyc2() {
        return kyc2;
    }

    public void setKyc2(String kyc2) {
        this.kyc2 = kyc2;
    }

    public String getAadharNumber() {
        return aadharNumber;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * The getter and setter names mirror the field name exactly, underscore included.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPanApproved() {
        return panApproved;
    }

    public void setPanApproved(String panApproved) {
        this.panApproved = panApproved;
    }

    public String getTdsStatus() {
        return tdsStatus;
    }

    /**
     * Stored independently of the approval fields; setting it changes no other state.
     */
    public void setTdsStatus(String tdsStatus) {
        this.tdsStatus = tdsStatus;
    }

    public String getPanName() {
        return panName;
    }

    /**
     * Last accessor pair; the name stored here is not compared with fullName or accountName
     * anywhere in this class.
     */
    public void setPanName(String panName) {
        this.panName = panName;
    }
}
