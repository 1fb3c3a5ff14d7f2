/*
 * Presenter contract for the KYC screen: load verification status, look up a bank by IFSC code,
 * verify PAN, Aadhar or bank details automatically or by manual entry, and send a verification
 * email.
 */
package fight.fan.com.fanfight.kyc;

import fight.fan.com.fanfight.mvp_parent.FanFightPresentorInterface;

import org.json.JSONObject;

public interface KycPresenterInterface extends FanFightPresentorInterface {

    void getKycDetails();

    void getBankNameFromIFSCCODE(String ifsc_code);

    void verifyPan(String imageUrl, String imageName);

    void verifyBank(String bank_holder_name, String ifsc, String acoount_number);

    void verifyAadhar(String imageUrl, String imageName);

    void verifyEmail(JSONObject jsonObject);

    void updatePanCardManually(String panNumber, String dob, String panImage, String panName);

    void updateAadharCardManually(String aadhaarNumber, String dob, String aadhaarImage);
}
