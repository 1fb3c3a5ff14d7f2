/*
 * Presenter that turns the captain-selection screen's requests into server calls. Several methods
 * hand the caller's JSON variables and one listener interface to a request helper and start it.
 * getWallet, getBlockStateData and getTxnList instead build a GraphQL query from a string resource
 * and send it through MainServerResponse to the user or payments URL. Their replies feed the
 * shared BlockStateSingleton, the preferences store, and the view or contest-join callbacks. Each
 * constructor fills only one listener field, so a caller must use the constructor that matches the
 * methods it will call.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

import android.app.Activity;

import com.google.gson.Gson;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.fanfight_MVC_interface.FootballPoolDetailsForIdInterface;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_web_services.CheckPoolDeduction;
import fight.fan.com.fanfight.fanfight_web_services.CheckPoolDeductionFootball;
import fight.fan.com.fanfight.fanfight_web_services.CreateCricTeams;
import fight.fan.com.fanfight.fanfight_web_services.CreateFootballTeams;
import fight.fan.com.fanfight.fanfight_web_services.JoinCricPool;
import fight.fan.com.fanfight.fanfight_web_services.JoinFootballPool;
import fight.fan.com.fanfight.fanfight_web_services.Me;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.UserStateInfo;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.WalletList;

import org.json.JSONObject;

public class SelectCapViceCapActivityPresenter implements SelectCapViceCapActivityPresenterInterface {
    /**
     * Used for resources, the device id and error messages, and set by every constructor.
     */
    Activity activity;
    /**
     * Set only by the MeInterface constructor and read only by getUserDetails.
     */
    MeInterface meInterface;
    FootballPoolDetailsForIdInterface footballPoolDetailsForIdInterface;
    /**
     * Set only by the view constructor. The team-saving calls, the getTxnList reply and
     * getWallet's fallback all report to it.
     */
    SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface;
    /**
     * Set only by the ContestJoinInterface constructor. joinCricPool, both balance checks,
     * joinFootballPool and getWallet report to it.
     */
    ContestJoinInterface contestJoinInterface;

    public SelectCapViceCapActivityPresenter(Activity activity, FootballPoolDetailsForIdInterface footballPoolDetailsForIdInterface) {
        this.activity = activity;
        this.footballPoolDetailsForIdInterface = footballPoolDetailsForIdInterface;
    }

    public SelectCapViceCapActivityPresenter(Activity activity, MeInterface meInterface) {
        this.activity = activity;
        this.meInterface = meInterface;
    }

    public SelectCapViceCapActivityPresenter(Activity activity, ContestJoinInterface contestJoinInterface) {
        this.activity = activity;
        this.contestJoinInterface = contestJoinInterface;
    }

    public SelectCapViceCapActivityPresenter(Activity activity, SelectCapViceCapActivityViewInterface selectCapViceCapActivityViewInterface) {
        this.activity = activity;
        this.selectCapViceCapActivityViewInterface = selectCapViceCapActivityViewInterface;

    }

    @Override
    public void getUserDetails(JSONObject variables) {
        // Hands over meInterface, which is null unless the MeInterface constructor built this
        // presenter.
        Me me = new Me(variables, meInterface);
        me.getmeData();
    }

    @Override
    public void saveFootballTeamOnServer(JSONObject variables, String teamName) {
        // The team name travels separately from the variables. The view interface passed here is
        // null unless the view constructor was used.
        CreateFootballTeams createFootballTeams = new CreateFootballTeams(variables, selectCapViceCapActivityViewInterface, teamName);
        createFootballTeams.createFootballTeams();
    }

    @Override
    public void saveCricTeamOnServer(JSONObject variables, String teamName) {
        CreateCricTeams createCricTeams = new CreateCricTeams(variables, selectCapViceCapActivityViewInterface, teamName);
        createCricTeams.createCricTeams();
    }

    @Override
    public void joinCricPool(JSONObject variables) {
        JoinCricPool joinCricPool = new JoinCricPool(variables, contestJoinInterface);
        joinCricPool.joinCricPool();
    }

    @Override
    public void JoinFootballSingleTeamContest(JSONObject variables) {}

    @Override
    public void joinFootballDoubleORNothingContest(JSONObject variables) {}

    @Override
    public void joinFootballmultiTeamContest(JSONObject variables) {}

    @Override
    public void footballGetPoolDetailsForID(JSONObject variables) {}

    @Override
    public void checkBalanceDeduction(JSONObject variables) {
        // Cricket and football use separate deduction helpers but share the same
        // contestJoinInterface listener.
        CheckPoolDeduction checkPoolDeduction = new CheckPoolDeduction(variables, contestJoinInterface);
        checkPoolDeduction.checkDeduction();
    }

    @Override
    public void checkBalanceDeductionFootball(JSONObject variables) {
        CheckPoolDeductionFootball checkPoolDeductionFootball = new CheckPoolDeductionFootball(variables, contestJoinInterface);
        checkPoolDeductionFootball.checkDeduction();
    }

    @Override
    public void joinFootballPool(JSONObject variables) {
        JoinFootballPool joinFootballPool = new JoinFootballPool(variables, contestJoinInterface);
        joinFootballPool.joinFootballPool();
    }


    /**
     * Fetches wallet data for the signed-in user. The token comes from preferences and is null
     * when none is stored. Device id, app, resource and platform fields complete the variables of
     * the wallet_data query, which is sent to the user endpoint.
     */
    public void getWallet(){
        MyMatchesRequest matchesRequest = new MyMatchesRequest();
        matchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        matchesRequest.setDeviceID(Others.getDeviceId(activity));
        matchesRequest.setAppVersion("2.8.8");
        matchesRequest.setResource("app");
        matchesRequest.setDevice("android");
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(activity.getResources().getString(R.string.wallet_data));
        request.setVariables(matchesRequest);
        new MainServerResponse(request, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                // A reply without a me object leaves the block-state singleton untouched, but it
                // still reaches the wallet callback below with null.
                if (data.getMe() != null) {
                    UserStateInfo stateInfo = new UserStateInfo();

                    stateInfo.setState(data.getMe().getState());
                    stateInfo.setIpState(data.getMe().getIpState());
                    stateInfo.setStateUpdatedBy(data.getMe().getStateupdatedBy());
                    BlockStateSingleton.userStateInit(stateInfo);
                }
                // Falls back to the view interface when this presenter was built without a ContestJoinInterface
                try {
                    contestJoinInterface.setWalletDetails(data.getMe());
                } catch (NullPointerException e) {
                    selectCapViceCapActivityViewInterface.setWalletDetails(data.getMe());
                }
            }

            @Override
            public void onError(String message) {
                // Only this message, ignoring case, goes to the token-error handler. Any other
                // text is shown as an error on the activity.
                if (message.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(message, activity);
                }
            }
        });
    }

    @Override
    public void getBlockStateData() {
        // Sends the block_states query with no variables to the user endpoint.
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(activity.getResources().getString(R.string.block_states));
        new MainServerResponse(request, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // A reply with no block-state list leaves BlockStateSingleton as it was.
                if (data.getGetBlockStates() != null) {
                    BlockStateSingleton.blockStateInit(data.getGetBlockStates());
                }
            }

            @Override
            public void onError(String message) {
                // Unlike getWallet, this path does no token-error check; every message is shown as
                // is.
                ShowMessages.showErrorMessage(message, activity);

            }
        });
    }

    @Override
    public void chekcPrefferedPayment() {
        // Reads the last transaction mode saved under last_transection_mode. A missing entry does
        // nothing, and of the modes tested, only wallet (in any case) leads to getTxnList.
        MyMatchesRequest preferedWallet = PreferenceManager.getFanFightManager().getObject("last_transection_mode", MyMatchesRequest.class);
        if (preferedWallet != null) {
            if (!preferedWallet.getMode().equalsIgnoreCase("card")) {
                if (preferedWallet.getMode().equalsIgnoreCase("wallet")) {
                    getTxnList();
                } else if (preferedWallet.getMode().equalsIgnoreCase("nb")) {
                } else if (preferedWallet.getMode().equalsIgnoreCase("upi")) {
                }

            }
        }
    }

    /**
     * Requests the transaction list from the payments endpoint, with only the user token as
     * variables.
     */
    public void getTxnList() {
        MyMatchesRequest matchesRequest = new MyMatchesRequest();
        matchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(activity.getResources().getString(R.string.get_txn_list));
        request.setVariables(matchesRequest);
        Gson gson = new Gson();
        String json = gson.toJson(request);
        new MainServerResponse(request, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The wallet id and the mode are read from preferences when the reply arrives, not
                // when the request was sent.
                String w_id = PreferenceManager.getFanFightManager().getString("wallet_id", null);
                MyMatchesRequest requestedWallet = PreferenceManager.getFanFightManager().getObject("last_transection_mode", MyMatchesRequest.class);
                if (requestedWallet != null) {
                    if (w_id != null) {
                        if (requestedWallet.getMode() != null) {
                            // This comparison is case-sensitive, so only the exact string wallet
                            // continues. chekcPrefferedPayment matched it ignoring case.
                            if (requestedWallet.getMode().equals("wallet")) {
                                if (data.getGetAllTXNList() != null && data.getGetAllTXNList().getwList() != null) {
                                    // Each wallet whose w_id equals the stored wallet_id is saved
                                    // under last_wallet. If none matches, nothing is saved, but
                                    // the view is still notified.
                                    for (WalletList list : data.getGetAllTXNList().getwList()) {
                                        if (list.getW_id().equals(w_id)) {
                                            PreferenceManager.getFanFightManager().addObject("last_wallet", list).save();
                                        }
                                    }
                                }
                                // Passes the stored mode object, not the matched wallet entry.
                                selectCapViceCapActivityViewInterface.setLastPrefferdWallet(requestedWallet);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }
}
