/*
 * Runs the withdrawal screen's server calls. It builds GraphQL requests carrying the stored user
 * token, sends them through MainServerResponse, and pushes the results into the view interface
 * given at construction. A profile load fills the history, payment details, KYC state and
 * winnings. A successful withdrawal request reloads that profile, and so does any answered
 * cancellation, so the screen refreshes. Each request that goes out shows progress first and hides
 * it in both the success and the error callback.
 */
package fight.fan.com.fanfight.withdrawal;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

public class WithdrawlActivityPresenter implements WithdrawalPresenterInterface {
    private Activity activity;
    private UserTeamsForMatch myTeamsForMatchPool;
    private WithdrawalsViewInterface withdrawalsViewInterface;
    private DatabaseHelper databaseHelper;
    String matchFeedId = null;


    public WithdrawlActivityPresenter(Activity activity, WithdrawalsViewInterface withdrawalsViewInterface) {
        this.activity = activity;
        this.withdrawalsViewInterface = withdrawalsViewInterface;

    }

    @Override
    public void getWithdrwalHistory() {
        withdrawalsViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // The token is read from stored preferences with a null default, so with none stored the
        // request carries a null token.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // Asks for records from offset 0 with a limit of 100.
        myMatchesRequest.setSkip(0);
        myMatchesRequest.setLimit(100);

        myMatchesRequest.setDeviceID(Others.getDeviceId(activity));
        myMatchesRequest.setAppVersion("2.8.8");
        myMatchesRequest.setResource("app");
        myMatchesRequest.setDevice("android");

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.new_me));
        graphqlRequest.setVariables(myMatchesRequest);
        new Gson().toJson(graphqlRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        // Results reach the view only through this listener; both branches hide the progress shown
        // at the start.
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // The response must carry me with its withdrawal history, kyc and withdrawalAccess
                // set; a null among them throws here, before hideProgress is reached.
                withdrawalsViewInterface.setWithdrawalHistory(data.getMe().getUserWithdrawlHistory().getPrevious(), data.getMe().getUserWithdrawlHistory().getLatest());
                withdrawalsViewInterface.setCurrentWithrawStatus(data.getMe().getUserWithdrawlHistory().getLatest());
                withdrawalsViewInterface.setPayTmDetails(data.getMe().getMobile());
                withdrawalsViewInterface.checkBankKyc(data.getMe().getKyc().getKyc3(), data.getMe().getAccountNumber());
                // PAN status is passed as null, and kyc3 serves both as KYC status here and as the
                // bank check input above.
                withdrawalsViewInterface.isAbleToWithdraw(data.getMe().getWithdrawalAccess().getEnableWithdrawal(), data.getMe().getWithdrawalAccess().getWithdrawLimit(), null, data.getMe().getKyc().getKyc3(), data.getMe().getWithdrawalAccess());
                withdrawalsViewInterface.setWithdrawableAmount(data.getMe().getUserTotalWinnings());
                withdrawalsViewInterface.checkMinimumDeposit(data.getMe().getWithdrawalAccess(), data.getMe().getUserWinningsPending());
                withdrawalsViewInterface.setPenddingWinnigs(data.getMe().getUserWinningsPending(), data.getMe().getKyc().getTdsStatus());
                // hideProgress comes last so the progress stays up while every view update above
                // runs.
                withdrawalsViewInterface.hideProgress();
            }

            @Override
            public void onError(String error) {
                withdrawalsViewInterface.hideProgress();
                // The server text is compared ignoring case; a "Token validation Error" goes to
                // Others.onTokenError, and any other error is shown as a message.
                if (error.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(error, activity);

                }
            }
        });

    }

    @Override
    public void withdrawalRequest(String token, float amount, String withdrawType) {

        if (token != null && !token.equals("")) {
            if (withdrawType != null && !withdrawType.equals("")) {
                withdrawalsViewInterface.showProgress();
                MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
                // The token sent is the one stored in preferences; the token argument only decides
                // whether a request is made.
                myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
                myMatchesRequest.setWithdrawalAmount(amount);
                myMatchesRequest.setWithdrawType(withdrawType);
                GraphqlRequest graphqlRequest = new GraphqlRequest();
                graphqlRequest.setQuery(activity.getResources().getString(R.string.withdrawReq));
                graphqlRequest.setVariables(myMatchesRequest);
                // Withdrawal and cancel calls go to the payments URL, while the profile load uses
                // the user URL.
                MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);

                mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                    @Override
                    public void onResponse(Data data) {
                        withdrawalsViewInterface.hideProgress();
                        // When the response has no withdrawalRequest, progress is hidden but no
                        // message shows and the history is not reloaded.
                        if (data.getWithdrawalRequest() != null) {

                            ShowMessages.showSuccsessMessage(data.getWithdrawalRequest().getTransactionMessage(), activity);
                            // Reloading shows progress again and refreshes the history,
                            // eligibility and balances after the new request.
                            getWithdrwalHistory();

                        }

                    }

                    @Override
                    public void onError(String error) {
                        withdrawalsViewInterface.hideProgress();
                        if (error.equalsIgnoreCase("Token validation Error")) {
                            Others.onTokenError(activity);
                        } else {
                            ShowMessages.showErrorMessage(error, activity);
                        }

                    }
                });
            } else {
                ShowMessages.showErrorMessage("Withdrawal type not found.", activity);
            }
        } else {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    @Override
    public void cancelWithdrawal(String tnxId, String withdrawType) {

        withdrawalsViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setTnxId(tnxId);
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.cancel_withdral));
        graphqlRequest.setVariables(myMatchesRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);

        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                withdrawalsViewInterface.hideProgress();
                if (data.getCancelUserWithdrawalRequest() != null) {
                    CleverTapEvents.withdrawCancel(activity, withdrawType);
                    ShowMessages.showSuccsessMessage(data.getCancelUserWithdrawalRequest().getDescription(), activity);
                }
                // Unlike withdrawalRequest, this reloads history even when the response has no
                // cancel result.
                getWithdrwalHistory();

            }

            @Override
            public void onError(String error) {
                withdrawalsViewInterface.hideProgress();
                if (error.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(error, activity);
                }

            }
        });

    }
}
