/*
 * Callbacks that a withdrawal screen implements so that a presenter can drive it. They cover
 * progress display, the history list and the latest request, payment details, winnings amounts,
 * KYC and withdrawal-eligibility checks, and navigation. After a successful profile load, the
 * shown presenter calls these in a fixed order, from setWithdrawalHistory through
 * setPenddingWinnigs, ending with hideProgress.
 */
package fight.fan.com.fanfight.withdrawal;

import android.content.Intent;
import android.view.View;

import fight.fan.com.fanfight.web_services.model.Latest;
import fight.fan.com.fanfight.web_services.model.WithdrawalAccess;

import java.util.List;

public interface WithdrawalsViewInterface {
    void init();

    void showProgress();

    void hideProgress();

    void setWithdrawalHistory(List<Latest> previous, Latest latest);

    void setCurrentWithrawStatus(Latest latest);

    void onBankWithdrwa(View view);

    void onPayTmWithDraw(View view);

    void setPayTmDetails(String mobile);

    void setWithdrawableAmount(String totalWinnings);

    void onCancelWithdrawable(View v);

    void checkBankKyc(String kyc3, String accountNumber);

    /**
     * The shown presenter passes null for pan_verification_status and supplies the kyc3 value as
     * KycStatus.
     */
    void isAbleToWithdraw(String isWinningWithdrawal, String isWithdrawLimitActive, String pan_verification_status, String KycStatus, WithdrawalAccess WithdrawalAccess);

    void checkMinimumDeposit(WithdrawalAccess withdrawalAccess, Float userWinningsPending);

    void setPenddingWinnigs(Float userWinningsPending, String tdsStatus);

    void verifyPanDialog();

    void onPanVerify();

    void navigateToActivity(Intent intent);

}
