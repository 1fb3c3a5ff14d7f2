/*
 * Connects the edit screen to the server. Team edits are handed to UpdateCricTeams or
 * UpdateFootballTeams, each of which gets the view interface for its result. getWallet fetches the
 * user's wallet through a GraphQL request to the user endpoint. That request carries the stored
 * user token, the device ID and fixed app version, resource and device fields, with the query text
 * taken from a string resource.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.fanfight_web_services.UpdateCricTeams;
import fight.fan.com.fanfight.fanfight_web_services.UpdateFootballTeams;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import org.json.JSONObject;

public class SelectCapViceCapEditActivityPresenter implements SelectCapViceCapEditActivityPresenterInterface {

    Activity activity;
    /**
     * Set by nothing in this class; when it is null, wallet results go to the view instead (see
     * getWallet).
     */
    ContestJoinInterface contestJoinInterface;

    SelectCapViceCapEditActivityViewInterface selectCapViceCapEditActivityViewInterface;

    public SelectCapViceCapEditActivityPresenter(Activity activity, SelectCapViceCapEditActivityViewInterface selectCapViceCapEditActivityViewInterface) {
        this.activity = activity;
        this.selectCapViceCapEditActivityViewInterface = selectCapViceCapEditActivityViewInterface;
    }

    @Override
    public void editCricTeamOnServer(JSONObject jsonObject) {
        // Each call builds a new request object from the given JSON.
        new UpdateCricTeams(jsonObject,selectCapViceCapEditActivityViewInterface).updateCricTeams();
    }

    @Override
    public void editFootballTeamOnServer(JSONObject jsonObject) {
        new UpdateFootballTeams(jsonObject,selectCapViceCapEditActivityViewInterface).updateFootballTeams();
    }

    public void getWallet() {
        MyMatchesRequest myMatchesVariables = new MyMatchesRequest();
        // The default passed is null, so a missing stored token is sent as null.
        myMatchesVariables.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesVariables.setDeviceID(Others.getDeviceId(activity));
        myMatchesVariables.setAppVersion("2.8.8");
        myMatchesVariables.setResource("app");
        myMatchesVariables.setDevice("android");



        GraphqlRequest myMatchesRequest = new GraphqlRequest();
        myMatchesRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        myMatchesRequest.setVariables(myMatchesVariables);
        new MainServerResponse(myMatchesRequest, ServerURL.URL_User)
                .setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                    @Override
                    public void onResponse(Data data) {
                        // Wallet data goes to contestJoinInterface when it is set; when it is null
                        // the call throws NullPointerException and the catch hands the same data
                        // to the edit view.
                        try {
                            contestJoinInterface.setWalletDetails(data.getMe());
                        }catch (NullPointerException e){
                            selectCapViceCapEditActivityViewInterface.setWalletDetails(data.getMe());
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // The token-validation message is matched ignoring case and handed to
                        // Others.onTokenError; any other message is shown as an error.
                        if (message.equalsIgnoreCase("Token validation Error")) {
                            Others.onTokenError(activity);

                        } else {
                            ShowMessages.showErrorMessage(message,activity);

                        }
                    }
                });
    }
}
