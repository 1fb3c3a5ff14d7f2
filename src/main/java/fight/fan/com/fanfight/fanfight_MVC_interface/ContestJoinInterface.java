/*
 * Callbacks a contest-joining view implements; the wallet-check and clone-team services deliver
 * raw JSON responses through it, and the wallet checks also switch its progress indicator on and
 * off.
 */
package fight.fan.com.fanfight.fanfight_MVC_interface;

import fight.fan.com.fanfight.web_services.model.Me;

import org.json.JSONObject;

public interface ContestJoinInterface {

    void getcheckDeductionResponce(JSONObject joinResponceData);
    void getcheckDeductionFootballResponce(JSONObject joinResponceData);
    void getJoinCricPoolResponce(JSONObject joinResponceData);
    void getJoinFootballPoolResponce(JSONObject joinResponceData);
    void showError(String error);
    void showProgress();
    void hideProgress();

    void getCloneTeamResponce(JSONObject responseData);

    void setWalletDetails(Me meDetails);
}
