/*
 * Fetches the wallet screen's data by building GraphQL requests and sending their results to a
 * view. Most methods fill a MyMatchesRequest with the user token read from preferences, plus
 * device fields or values for that method. They wrap it with query text taken from string
 * resources and hand it to MainServerResponse with either the user or the payments endpoint. Most
 * listeners pass results to walletViewInterface; on error, a token-validation message goes to
 * Others.onTokenError and any other message is shown to the user. A completed withdrawal or
 * cancellation reloads the withdrawal status and the wallet data.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.fanfight_web_services.Me;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.fanfight_web_services.WithdrawalRequest;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.UserStateInfo;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no request state of its own: every call builds a fresh request and listener, so
 * overlapping calls each deliver their own result.
 */
public class WalletActivityPresenter implements WalletActivityPresenterInterface {
    /**
     * Target of the result callbacks. It is set only by the constructor taking a
     * WalletViewInterface, so an instance built with the MeInterface constructor fits only
     * getMeData.
     */
    WalletViewInterface walletViewInterface;
    /**
     * Supplies resources for the query text and the device id, and is the context for messages and
     * token-error handling; payTmWitdrawal finishes it when redirecting to login.
     */
    Activity activity;
    /**
     * Listener handed to Me in getMeData; set only by the first constructor.
     */
    MeInterface meInterface;

    /**
     * walletViewInterface stays null with this constructor.
     */
    public WalletActivityPresenter(Activity activity, MeInterface meInterface) {
        this.activity = activity;
        this.meInterface = meInterface;
    }

    /**
     * meInterface stays null with this constructor.
     */
    public WalletActivityPresenter(Activity activity, WalletViewInterface walletActivityFragment) {
        this.activity = activity;
        this.walletViewInterface = walletActivityFragment;
    }

    @Override
    public void widhrawalRequestCancel(JSONObject jsonObject) {
    }

    @Override
    public void meWidhrawalRequest(JSONObject jsonObject) {
    }


    @Override
    public void withdrawReq(JSONObject widhrawalRequestPayload) {

        // Passes null as the listener, so this presenter gets no callback from this path.
        WithdrawalRequest withdrawalRequest = new WithdrawalRequest(widhrawalRequestPayload, null);
        withdrawalRequest.withdrawalRequest();

    }

    @Override
    public void getMeData(JSONObject gifCodePayload) {
        // Me does the work and reports to meInterface, not to the wallet view.
        Me me = new Me(gifCodePayload, meInterface);
        me.getmeData();
    }

    @Override
    public void getWalletData() {
        // If no token is stored, the default null is sent instead of blocking the call.
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setDeviceID(Others.getDeviceId(activity));
        // The device, resource, app version and device id fields describe the client to the user
        // endpoint; getLastTransection and getUserDetails send the same fields.
        myMatchesRequest.setAppVersion("2.8.8");
        myMatchesRequest.setResource("app");
        myMatchesRequest.setDevice("android");

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The query text lives in string resources, so changing the query means editing that
        // resource, not this class.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(myMatchesRequest);

        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);

        // Wallet data comes from the user endpoint, while coupons, withdrawals, vouchers, expiry
        // and quick-add go to the payments endpoint.
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                walletViewInterface.setWalletData(response.getMe());
            }

            @Override
            public void onError(String error) {
                Log.d("SMW_ERROR", "getWalletData");
                // Matching ignores case, so this check and the "Token validation Error" spelling
                // in getLastTransection and getUserDetails catch the same server message; any
                // other error text is shown as received.
                if (error.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(error, activity);
                }
            }
        });
    }


    @Override
    public void getCouponsCount() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // Coupon requests send only the token and a versionCheck flag, without the device fields
        // used on the user endpoint.
        myMatchesRequest.setVersionCheck("true");
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.me_coupons));
        graphqlRequest.setVariables(myMatchesRequest);

        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);

        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {

                // Keeps coupons whose visibility is unset or exactly the string "true". For
                // example, visibilities null, "true", "false" and "TRUE" give a count of 2,
                // because equals is case-sensitive.
                List<GetMeCoupons> getMeCouponsList = new ArrayList<>();
                for (GetMeCoupons getMeCoupons : response.getGetMeCoupon()) {
                    if (getMeCoupons!=null){
                        if (getMeCoupons.isCouponVisibilty()==null){
                            getMeCouponsList.add(getMeCoupons);
                        }
                        else {
                            if (getMeCoupons.isCouponVisibilty().equals("true")) {
                                getMeCouponsList.add(getMeCoupons);
                            }
                        }
                    }
                    else {
                        getMeCouponsList.add(getMeCoupons);
                    }
                }

                // Saved under coupon_count so the filtered count persists beyond this screen; the
                // same list size goes to both view calls that follow.
                PreferenceManager.getFanFightManager().addInt("coupon_count", getMeCouponsList.size()).save();
                walletViewInterface.setCouponsCount(getMeCouponsList.size());
                walletViewInterface.setCouponList(getMeCouponsList);
            }

            @Override
            public void onError(String error) {
                Log.d("SMW_ERROR", "getCouponsCount");
                if (error.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(error, activity);
                }
            }
        });

    }

    @Override
    public void getLastTransection() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setDevice("android");
        myMatchesRequest.setResource("app");
        myMatchesRequest.setAppVersion("2.8.8");
        myMatchesRequest.setDeviceID(Others.getDeviceId(activity));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // Transactions are read as the wallet history nested inside the me object returned by the
        // user endpoint.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.transections));
        graphqlRequest.setVariables(myMatchesRequest);

        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                Gson gson = new Gson();
                String json = gson.toJson(response);
                walletViewInterface.setLastTransection(response.getMe().getWalletHistory());
            }

            @Override
            public void onError(String error) {
                Log.d("SMW_ERROR", "getLastTransection");
                if (error.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(error, activity);
                }
            }
        });
    }


    @Override
    public void getWithDrawalRequestStatus() {


        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // Only the token is sent as a variable.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.withdrawal_request_status));
        graphqlRequest.setVariables(myMatchesRequest);

        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);

        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {

                // A null list leaves the withdrawal state untouched. An empty list resets it to
                // WITHDRAW with a blank amount and id. Otherwise only the first request's amount
                // and id are shown with CANCEL WITHDRAW; for example, two pending requests display
                // just the first.
                if (response.getGetWithdrawalRequestForUser() != null) {
                    if (response.getGetWithdrawalRequestForUser().size() > 0) {
                        walletViewInterface.setWithDrawalStatus("CANCEL WITHDRAW", response.getGetWithdrawalRequestForUser().get(0).getAmount(), response.getGetWithdrawalRequestForUser().get(0).getId());


                    } else {
                        walletViewInterface.setWithDrawalStatus("WITHDRAW", "", "");
                    }
                }

            }

            @Override
            public void onError(String error) {
                Log.d("SMW_ERROR", "getWithDrawalRequestStatus");
                if (error.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(error, activity);
                }
            }
        });


    }

    @Override
    public void payTmWitdrawal(String panNumber, float amount, String withdrawType) {
        // A null or empty PAN sends the user to LoginActivity and finishes this activity instead
        // of submitting anything.
        if (panNumber == null || panNumber.equals("")) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        } else if (!(amount == 0) && !(amount < 250)) {
            // A withdraw type must be present; a null or empty type shows an error and sends no
            // request.
            if (withdrawType != null && !withdrawType.equals("")) {
                MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
                myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
                // Amount and type are sent as variables of the withdrawReq query on the payments
                // endpoint.
                myMatchesRequest.setWithdrawalAmount(amount);
                myMatchesRequest.setWithdrawType(withdrawType);

                GraphqlRequest graphqlRequest = new GraphqlRequest();
                graphqlRequest.setQuery(activity.getResources().getString(R.string.withdrawReq));
                graphqlRequest.setVariables(myMatchesRequest);

                Gson gson = new Gson();
                String json = gson.toJson(graphqlRequest);

                MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
                mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
                    @Override
                    public void onResponse(Data response) {

                        // On success the server's message is shown, then the status and wallet
                        // data are fetched again so the withdrawal state and wallet figures are
                        // reloaded. A null withdrawalRequest gives no feedback and no reload.
                        if (response.getWithdrawalRequest() != null) {
                            ShowMessages.showSuccsessMessage(response.getWithdrawalRequest().getTransactionMessage(), activity);
                            getWithDrawalRequestStatus();
                            getWalletData();
                        }

                    }

                    @Override
                    public void onError(String error) {
                        Log.d("SMW_ERROR", "payTmWitdrawal");
                        if (error.equalsIgnoreCase("Token validation error")) {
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
            ShowMessages.showErrorMessage("Minimum withdrawal amount is 250 rs.", activity);
        }

    }


    @Override
    public void getUserDetails() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setDeviceID(Others.getDeviceId(activity));
        myMatchesRequest.setAppVersion("2.8.8");
        myMatchesRequest.setResource("app");
        myMatchesRequest.setDevice("android");

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.user_data));
        graphqlRequest.setVariables(myMatchesRequest);


        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {

                // A null me object skips both steps. Otherwise the state, IP state and updater are
                // stored in BlockStateSingleton before the view receives the user data.
                if (response.getMe() != null) {
                    UserStateInfo userStateInfo = new UserStateInfo();
                    userStateInfo.setState(response.getMe().getState());
                    userStateInfo.setIpState(response.getMe().getIpState());
                    userStateInfo.setStateUpdatedBy(response.getMe().getStateupdatedBy());
                    BlockStateSingleton.userStateInit(userStateInfo);

                    walletViewInterface.setUserData(response.getMe());
                }


            }

            @Override
            public void onError(String error) {
                Log.d("SMW_ERROR", "getUserDetails");
                if (error.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(error, activity);
                }
            }
        });
    }

    @Override
    public void cancelWithdrawal(String tnxId) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // tnxId is the only variable specific to this method; it selects the withdrawal request to
        // cancel.
        myMatchesRequest.setTnxId(tnxId);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.cancel_withdral));
        graphqlRequest.setVariables(myMatchesRequest);

        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);

        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                // The success message needs a non-null cancel result.
                if (response.getCancelUserWithdrawalRequest() != null) {
                    ShowMessages.showSuccsessMessage(response.getCancelUserWithdrawalRequest().getDescription(), activity);
                }

                // Unlike payTmWitdrawal, this reloads status and wallet data after every response,
                // even when the cancel result is null.
                getWithDrawalRequestStatus();
                getWalletData();

            }

            @Override
            public void onError(String error) {
                // Errors here are not logged, only sent to token handling or shown.
                if (error.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(error, activity);
                }
            }
        });

    }

    @Override
    public void getVoucherCount() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setGiftType("");
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_active_gift_voucher));
        graphqlRequest.setVariables(myMatchesRequest);

        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                // The voucher count is the size of the returned gift list.
                walletViewInterface.setGvCount(response.getGetMeGift().size());
            }

            @Override
            public void onError(String error) {
                Log.d("SMW_ERROR", "getVoucherCount");
                if (error.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(error, activity);
                }
            }
        });
    }

    @Override
    public void getExpiryDetails() {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(activity.getResources().getString(R.string.get_expiry_details));
        request.setVariables(myMatchesRequest);

        Gson gson = new Gson();
        String json = gson.toJson(request);
        MainServerResponse mainServerResponse = new MainServerResponse(request, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                // Null expiry data is only logged, and no view method is called.
                if (response.getGetExpiryAmountList() == null) {
                    Log.d("EXPIRY_DETAILS_EMPTY", "EXPIRY_NULL");
                } else {
                    // Bonus and extra cash are sent on their own and then together, so
                    // setTopExpiry receives both amounts.
                    walletViewInterface.setBonusExpiry(response.getGetExpiryAmountList().getBonus());
                    walletViewInterface.setExtraCashExpriy(response.getGetExpiryAmountList().getExtraCash());
                    walletViewInterface.setTopExpiry(response.getGetExpiryAmountList().getBonus(), response.getGetExpiryAmountList().getExtraCash());
                }

            }

            @Override
            public void onError(String error) {
                Log.d("SMW_ERROR", "getExpiryDetails");
                if (error.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(error, activity);
                }
            }
        });
    }

    @Override
    public void getQuickAdd() {

        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.quick_add));
        graphqlRequest.setVariables(myMatchesRequest);


        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                // Recommendations reach the view only when present, always with the fixed second
                // argument "0".
                if (response.getGetQuickAddRecommendations() != null) {
                    walletViewInterface.setQuickAdd(response.getGetQuickAddRecommendations(), "0");
                }

            }

            @Override
            public void onError(String error) {
                if (error.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(error, activity);
                }
            }
        });
    }

    @Override
    public void checkCouponCode(String couponCode) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // The code is trimmed, so " AB12 " is sent as "AB12"; couponCode must not be null, because
        // trim is called on it.
        myMatchesRequest.setCode(couponCode.trim());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.manual_coupon));
        graphqlRequest.setVariables(myMatchesRequest);

        Gson gson = new Gson();
        String json = gson.toJson(graphqlRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                // Only a non-null verification result reaches the view; a null result gives no
                // feedback.
                if (response.getVerifyCoupon() != null) {
                    walletViewInterface.onManualCouponCode(response.getVerifyCoupon());
                }

            }

            @Override
            public void onError(String error) {
                if (error.equalsIgnoreCase("Token validation error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(error, activity);
                }
            }
        });
    }

    @Override
    public void getBlockStateData() {
        // The block-state query carries no variables, not even the token.
        GraphqlRequest request = new GraphqlRequest();
        request.setQuery(activity.getResources().getString(R.string.block_states));

        MainServerResponse mainServerResponse = new MainServerResponse(request, ServerURL.URL_User);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data response) {
                // Stores the block-state list in BlockStateSingleton instead of updating the view.
                if (response.getGetBlockStates() != null) {
                    BlockStateSingleton.blockStateInit(response.getGetBlockStates());
                }

            }

            @Override
            public void onError(String error) {
                // Every error, including token errors, is shown as a message here, with no token
                // handling.
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

}
