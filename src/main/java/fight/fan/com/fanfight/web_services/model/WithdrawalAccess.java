/*
 * Holds withdrawal settings: kyc, totalDeposit, enableWithdrawal, minDeposit, withdrawLimit,
 * withdrawPaytm, withdrawBank and two message fields as strings, and withdrawUpperLimit as a
 * double. Each accessor reads or writes one field with no parsing or checks, so callers must
 * convert the string values themselves.
 */
package fight.fan.com.fanfight.web_services.model;

public class WithdrawalAccess {

    private String kyc;
    private String totalDeposit;
    /**
     * Flags are text, so checks must compare the exact string and treat null as unset.
     */
    private String enableWithdrawal;
    private String minDeposit;
    /**
     * withdrawLimit (a string) and withdrawUpperLimit (a double) are separate fields, and setting
     * one does not change the other.
     */
    private String withdrawLimit;
    private String withdrawPaytm;
    private String withdrawBank;

    public String getWithdrawPaytmMessage() {
        return withdrawPaytmMessage;
    }

    public void setWithdrawPaytmMessage(String withdrawPaytmMessage) {
        this.withdrawPaytmMessage = withdrawPaytmMessage;
    }

    public String getWithdrawBankMessage() {
        return withdrawBankMessage;
    }

    public void setWithdrawBankMessage(String withdrawBankMessage) {
        this.withdrawBankMessage = withdrawBankMessage;
    }

    /**
     * Declared after their accessors; where a field sits inside the class does not affect the
     * accessors.
     */
    private String withdrawPaytmMessage;
    private String withdrawBankMessage;

    /**
     * A primitive double, so it reads 0.0 until set and cannot be told apart from a real zero
     * limit.
     */
    private double withdrawUpperLimit;

    public String getKyc() {
        return kyc;
    }

    public void setKyc(String kyc) {
        this.kyc = kyc;
    }

    public String getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(String totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public String getEnableWithdrawal() {
        return enableWithdrawal;
    }

    public void setEnableWithdrawal(String enableWithdrawal) {
        this.enableWithdrawal = enableWithdrawal;
    }

    public String getMinDeposit() {
        return minDeposit;
    }

    public void setMinDeposit(String minDeposit) {
        this.minDeposit = minDeposit;
    }

    public String getWithdrawLimit() {
        return withdrawLimit;
    }

    public void setWithdrawLimit(String withdrawLimit) {
        this.withdrawLimit = withdrawLimit;
    }

    public double getWithdrawUpperLimit() {
        return withdrawUpperLimit;
    }

    public void setWithdrawUpperLimit(double withdrawUpperLimit) {
        this.withdrawUpperLimit = withdrawUpperLimit;
    }

    public String getWithdrawPaytm() {
        return withdrawPaytm;
    }

    public void setWithdrawPaytm(String withdrawPaytm) {
        this.withdrawPaytm = withdrawPaytm;
    }

    public String getWithdrawBank() {
        return withdrawBank;
    }

    public void setWithdrawBank(String withdrawBank) {
        this.withdrawBank = withdrawBank;
    }

    /**
     * Prints only kyc, totalDeposit, enableWithdrawal, minDeposit and withdrawLimit; the
     * withdrawPaytm and withdrawBank flags, the two messages and withdrawUpperLimit do not appear.
     */
    @Override
    public String toString() {
        return "ClassPojo [kyc = " + kyc + ", totalDeposit = " + totalDeposit + ", enableWithdrawal = " + enableWithdrawal + ", minDeposit = " + minDeposit + ", withdrawLimit = " + withdrawLimit + "]";
    }
}
