/*
 * Actions the withdrawal screen asks of its presenter: load history, request or cancel
 * withdrawals.
 */
package fight.fan.com.fanfight.withdrawal;

public interface WithdrawalPresenterInterface {
    void getWithdrwalHistory();
    void withdrawalRequest(String withdraw_type, float amount, String t);
    void cancelWithdrawal(String tnxId, String withdrawType);
}
