/*
 * Receives the raw JSON replies of the account-details update and the email verification.
 */
package fight.fan.com.fanfight.kyc1;

import org.json.JSONObject;

public interface KYC1ViewInterface {
    void getupdateUserAccountDetailsResponce(JSONObject responseData);

    void getverifyUserAccountEmailResponce(JSONObject responseData);
}
