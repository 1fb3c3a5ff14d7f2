/*
 * Declares the calls a KYC screen accepts, extending the shared FanFightViewInterface, for filling
 * in email, mobile, ID and bank details, enabling or disabling those sections, and showing a
 * manual input box.
 */
package fight.fan.com.fanfight.kyc;

import android.view.View;

import fight.fan.com.fanfight.gameCenter.profile.model.Kyc;
import fight.fan.com.fanfight.mvp_parent.FanFightViewInterface;

public interface AutoKycViewInterface extends FanFightViewInterface {
    void setIfscCode(String ifscCode);

    void setIdDetails(Kyc kyc);

    void setEmailStatus(boolean isVerified, String email);

    void setMobileSatus(boolean isVerified, String mobile);

    void setBankDetails(Kyc kyc);

    void disableBank();

    void disableIdAndBank();

    void disableVerifyButton();

    void enableBank();

    void enableIds();

    void showManualInputBox(String resource,String forType);

    /**
     * The methods taking a View match the click-handler signature, so view clicks can be routed
     * straight to them.
     */
    void dobEditClick(View view);

    void closeManualBox(View view);

    void onManuallyUpdate(View view);

    void expandBasicInfo(View view);

    void expandIds(View view);

    void expandBankDetails(View view);
}
