/*
 * Declares the wallet presenter operations: fetching wallet, coupon, transaction, withdrawal,
 * user, voucher, expiry, quick-add and block-state data, submitting or cancelling a withdrawal,
 * and verifying a coupon code.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import org.json.JSONObject;

public interface WalletActivityPresenterInterface {


    void widhrawalRequestCancel(JSONObject withdrawalRequestId);


    void meWidhrawalRequest(JSONObject jsonObject);

    void withdrawReq(JSONObject widhrawalRequestPayload);

    void getMeData(JSONObject userId);

    void getWalletData();

    void getCouponsCount();

    void getLastTransection();

    void getWithDrawalRequestStatus();

    void payTmWitdrawal(String token, float amount, String selected_withdrawal_type);

    void getUserDetails();

    void cancelWithdrawal(String id);

    void getVoucherCount();

    void getExpiryDetails();

    void getQuickAdd();

    void checkCouponCode(String couponCode);

    void getBlockStateData();
}
