/*
 * One raw JSON callback for each KYC detail update: PAN, Adhaar and bank account.
 */
package fight.fan.com.fanfight.kyc2;

import org.json.JSONObject;

public interface Kyc2ViewInterface {
    void getupdatePanDetailsResponce(JSONObject responseData);

    void getupdateAdhaarDetailsResponce(JSONObject responseData);

    void getupdateBankAccountDetailsResponce(JSONObject responseData);
}
