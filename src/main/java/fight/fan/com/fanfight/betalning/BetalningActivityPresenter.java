/*
 * Drives the payment screen by building GraphQL requests and handing each server response to the
 * view interface. Every request carries the user token from preferences, takes its query text from
 * a string resource, and goes through MainServerResponse to the payments URL. getTxnList loads
 * saved cards, net banking options, wallets and offers, and restores the last payment method from
 * preferences. It then calls getLinkedWallet, which calls getCouponsCount, so the card and wallet
 * state it just stored is ready for the add-cash analytics event. initiateTransection picks the
 * UPI, wallet or direct-success path from the server's form_action and the chosen mode_value, and
 * getUpiApps narrows a Firestore list of package names to the apps installed on the device.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.betalning.model.UpiApp;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.BEvents;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.JpUser;
import fight.fan.com.fanfight.web_services.model.NbList;
import fight.fan.com.fanfight.web_services.model.OffersList;
import fight.fan.com.fanfight.web_services.model.WalletList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BetalningActivityPresenter implements BetalningActivityPresenterInterface {
    /**
     * Used for string resources, the package name, the package manager and for showing error
     * messages and dialogs.
     */
    Activity activity;
    /**
     * Receives every result; each call that shows progress hides it again in its callbacks.
     */
    BetalningListViewInterface betalningListViewInterface;
    /**
     * Set from the getTxnList response and passed to every payment launch and to the initiate
     * event; null until getTxnList has answered.
     */
    JpUser jpUser;
    /**
     * Names of the wallets flagged as linked, rebuilt by getLinkedWallet and read by the add-cash
     * event in getCouponsCount.
     */
    List<String> linkedWallet;
    /**
     * Gson JSON of the saved cards from the last getTxnList response, passed to the add-cash
     * event.
     */
    String cardList;
    /**
     * Gson JSON of the wallet list from the last getTxnList response.
     */
    String walletList;
    /**
     * Token taken from getJustToken in the getTxnList response.
     */
    String clientAuthToken;
    String sport_Type;
    private BEvents bEvents;
    private List<NbList> nbLists = new ArrayList<>();
    /**
     * Static, so it is shared by every presenter instance. Each getTxnList response replaces it,
     * and checkOffer reads it without needing an instance.
     */
    public static List<OffersList> offersLists = new ArrayList<>();
    /**
     * Number of saved cards from the last getTxnList; reported by the add-cash event and 0 until
     * then.
     */
    int cardCount = 0;


    /**
     * Holds references only and sends no request; the screen must call the load methods itself.
     */
    public BetalningActivityPresenter(Activity activity, BetalningListViewInterface betalningListViewInterface) {
        this.activity = activity;
        this.betalningListViewInterface = betalningListViewInterface;
    }

    @Override
    public void saveAndProceed(String cardNumber, String expMonth, String expYear, String securityCode) {
        // Progress is hidden in both callbacks, so it cannot stay on screen after a reply or an
        // error.
        betalningListViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        // The token comes from preferences on each call, so a changed login is picked up without
        // rebuilding the presenter.
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setCard_number(cardNumber);
        request.setCard_exp_month(expMonth);
        request.setCard_exp_year(expYear);
        request.setCard_security_code(securityCode);
        GraphqlRequest request1 = new GraphqlRequest();
        request1.setQuery(activity.getResources().getString(R.string.add_card));
        request1.setVariables(request);

        MainServerResponse mainServerResponse = new MainServerResponse(request1, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                betalningListViewInterface.hideProgress();
                // A successful add with a card token shows nothing here. Only three outcomes show
                // messages: no data, no addCard result, or an addCard with a null card token.
                if (data != null) {
                    if (data.getAddCard() != null) {
                        // The server can return an addCard object that has no token, and that is
                        // treated as a failure.
                        if (data.getAddCard().getCard_token() == null) {

                            ShowMessages.showErrorMessage("Failed.", activity);

                        }
                    } else {
                        ShowMessages.showErrorMessage("Failed.", activity);
                    }
                } else {
                    ShowMessages.showErrorMessage("Server not responding.", activity);
                }
            }

            @Override
            public void onError(String error) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);

            }
        });
    }

    @Override
    public void getTxnList() {
        betalningListViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest request1 = new GraphqlRequest();
        request1.setQuery(activity.getResources().getString(R.string.get_txn_list));
        request1.setVariables(request);

        MainServerResponse mainServerResponse = new MainServerResponse(request1, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Like saveAndProceed, a null response or a missing getAllTXNList shows an error.
                if (data == null || data.getGetAllTXNList() == null) {
                    betalningListViewInterface.hideProgress();
                    ShowMessages.showErrorMessage("Server not responding.", activity);
                    return;
                }
                // Stored before any view call, so the token is available even if a later step
                // throws.
                clientAuthToken = data.getGetAllTXNList().getJustToken();
                betalningListViewInterface.hideProgress();
                jpUser = data.getGetAllTXNList().getJpUser();
                betalningListViewInterface.setSavedCard(data.getGetAllTXNList().getCardList());
                betalningListViewInterface.setNetBankingOption(data.getGetAllTXNList().getNbList());
                // The NullPointerException catch covers a null wallet list. In that case
                // setWalletList is skipped and the rest of the response is still handled.
                try {
                    // Amazon Pay is only offered in the main app package
                    if (activity.getPackageName().equals("fight.fan.com.fanfight")){
                        betalningListViewInterface.setWalletList(data.getGetAllTXNList().getwList());
                    }else {

                        List<WalletList> walletLists = new ArrayList<>();
                        for (WalletList walletList1 :data.getGetAllTXNList().getwList()) {
                            // In any other package the AMAZONPAY wallet is removed. For example,
                            // wallets of type AMAZONPAY and PHONEPE leave only PHONEPE.
                            if (!walletList1.getW_type().equals("AMAZONPAY")) {
                                walletLists.add(walletList1);
                            }
                        }
                        betalningListViewInterface.setWalletList(walletLists);
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                }


                // Replacing the static list here is what makes checkOffer answer for the latest
                // response.
                offersLists = data.getGetAllTXNList().getOffersList();


                // wallet_id and last_transection_mode are read from preferences.
                // initiateTransection writes last_transection_mode for net banking and card
                // payments.
                String wallet_Id = PreferenceManager.getFanFightManager().getString("wallet_id", null);
                MyMatchesRequest transetion_mode = PreferenceManager.getFanFightManager().getObject("last_transection_mode", MyMatchesRequest.class);

                // setLastTransectionMode is called on every branch, and only after the preferences
                // it may read have been updated.
                if (transetion_mode == null) {
                    betalningListViewInterface.setLastTransectionMode();
                } else {
                    // The stored last_wallet is refreshed only when both a wallet id and a saved
                    // mode exist.
                    if (wallet_Id!=null&&transetion_mode.getMode() != null) {
                        if (transetion_mode.getMode().equals("wallet")) {
                            WalletList last_wallet = new WalletList();
                            // The wallet whose id matches wallet_id is saved as last_wallet. The
                            // AMAZONPAY entry is also remembered, and if several exist the last
                            // one wins.
                            for (WalletList walletList1 : data.getGetAllTXNList().getwList()) {
                                if (walletList1.getW_id().equals(wallet_Id)) {
                                    Log.e("getW_id",":false ");
                                    PreferenceManager.getFanFightManager().addObject("last_wallet", walletList1).save();
                                }
                                if (walletList1.getW_type().equals("AMAZONPAY")) {
                                    last_wallet = walletList1;
                                }
                            }
                            // isAmazonpay is set true when an AMAZONPAY payment is launched and
                            // false when a card or net banking choice is saved. When it is true,
                            // the AMAZONPAY entry replaces the id match, and an empty WalletList
                            // is saved if no AMAZONPAY entry was found.
                            boolean isAmazonpay = PreferenceManager.getFanFightManager().getBoolean("isAmazonpay", false);
                            if (isAmazonpay) {
                                Log.e("isAmazonpay",":true ");
                                PreferenceManager.getFanFightManager().addObject("last_wallet", last_wallet).save();
                            }
                        }
                        betalningListViewInterface.setLastTransectionMode();
                    } else {
                        betalningListViewInterface.setLastTransectionMode();
                    }
                }
                walletList = new Gson().toJson(data.getGetAllTXNList().getwList());
                cardList = new Gson().toJson(data.getGetAllTXNList().getCardList());
                // cardCount and cardList must be set before the next line, because getLinkedWallet
                // triggers getCouponsCount, which reports both.
                cardCount = data.getGetAllTXNList().getCardList().size();
                getLinkedWallet(data.getGetAllTXNList().getwList());
            }

            @Override
            public void onError(String error) {
                betalningListViewInterface.hideProgress();
                // Only this exact message opens a dialog that cannot be cancelled, and its one
                // button closes the screen. Any other error only shows a message, and the screen
                // stays open.
                if (error.equals("Request failed with status code 400")) {


                    new BottomDialog.Builder(activity)
                            .setTitle("Not Authorized!")
                            .setCancelable(false)
                            .setContent("Mobile number not registered, please contact customer support.")
                            .setPositiveBackgroundColorResource(R.color.blackColor)
                            .setPositiveTextColorResource(android.R.color.white)
                            .setPositiveText("Close")
                            .onPositive(new BottomDialog.ButtonCallback() {
                                @Override
                                public void onClick(BottomDialog bottomDialog) {
                                    betalningListViewInterface.exitActivity();
                                }
                            }).show();


                } else {
                    ShowMessages.showErrorMessage(error, activity);
                }
            }
        });
    }

    @Override
    public void initiateTransection(String amount, String codeID, String mod, String mode_value, String mode_value_extra, String prefferd_name,
                                    String prefferd_icon,
                                    String prefferd_issuer_name,
                                    String card_brand,
                                    String card_exp_month,
                                    String card_exp_year,
                                    String card_number) {
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // Amount, coupon id, mode and the two mode values come from the caller unchanged. Card
        // fields are sent only as given here; the security code is not part of this request.
        myMatchesRequest.setAmount(amount);
        myMatchesRequest.setCodeID(codeID);
        myMatchesRequest.setMode(mod);
        myMatchesRequest.setMode_value(mode_value);
        myMatchesRequest.setMode_value_extra(mode_value_extra);
        // Type, callback URL and an empty GraphQL callback URL are fixed values sent with every
        // transaction.
        myMatchesRequest.setType("Staging");
        myMatchesRequest.setCallback_url("https://www.sportsapp.example/?staus=checking");
        myMatchesRequest.setGraphQLCallbackUrl("");
        myMatchesRequest.setCard_number(card_number);
        myMatchesRequest.setCard_exp_month(card_exp_month);
        myMatchesRequest.setCard_exp_year(card_exp_year);

        GraphqlRequest request1 = new GraphqlRequest();
        request1.setQuery(activity.getResources().getString(R.string.initiate_transection));
        request1.setVariables(myMatchesRequest);
        // The chosen mode is published through a static field before the request goes out, so the
        // screen can read it while the reply is pending.
        BetalningList.paymentMode = mod;
        betalningListViewInterface.showProgress();
        // Created per call because the response callback uses this instance to send the initiate
        // event.
        bEvents = new BEvents();
        BEvents.paymentMode(mod.toLowerCase());
        MainServerResponse mainServerResponse = new MainServerResponse(request1, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                betalningListViewInterface.hideProgress();
                // A null response, a missing txnWithToken or a null form_action only hides
                // progress and shows nothing.
                if (data != null && data.getTxnWithToken() != null) {
                    if (data.getTxnWithToken().getForm_action() != null) {
                        // The first-purchase flag is written only when the server reports a value,
                        // so an earlier stored value survives a response without one.
                        if (data.getTxnWithToken().isFirstTransaction() != null) {
                            PreferenceManager.getFanFightManager().addBoolean(PreferenceKeys.getFirstPurchase(), data.getTxnWithToken().isFirstTransaction()).save();
                        }


                        // jpUser here is whatever the last getTxnList stored.
                        bEvents.initiateTransections(data.getTxnWithToken().getTxn_amount(), activity, data.getTxnWithToken().getOrder_id(), jpUser);

                        // Only net banking and card payments store a preferred method. The value
                        // "lol" for prefferd_name is excluded, as is null.
                        if (mod.equalsIgnoreCase("nb") || mod.equalsIgnoreCase("card")) {

                            if (prefferd_name != null && !prefferd_name.equals("lol")) {
                                // The request has already been sent, so changing this object now
                                // only shapes what is stored.
                                myMatchesRequest.setPrefferd_name(prefferd_name);
                                myMatchesRequest.setPrefferd_icon(prefferd_icon);
                                myMatchesRequest.setPrefferd_issuer_name(prefferd_issuer_name);
                                myMatchesRequest.setCard_brand(card_brand);
                                // The request object is stored without card details or token.
                                // getTxnList reads its mode back as last_transection_mode.
                                myMatchesRequest.setCard_number(null);
                                myMatchesRequest.setCard_exp_month(null);
                                myMatchesRequest.setCard_exp_year(null);
                                myMatchesRequest.setToken(null);
                                PreferenceManager.getFanFightManager().addObject("last_transection_mode", myMatchesRequest).save();
                                // Clearing the flag stops getTxnList from replacing last_wallet
                                // with the AMAZONPAY entry after a card or net banking choice.
                                PreferenceManager.getFanFightManager().addBoolean("isAmazonpay", false).save();

                            }
                        }

                        // Routing is by form_action, then mode_value. An empty form_action with
                        // mode_value_extra "intent" starts a UPI intent; an empty form_action with
                        // any other extra counts as an immediate wallet success. A non-empty
                        // form_action goes to AMAZONPAY, PHONEPE or, for anything else, a UPI
                        // payment with the intent flag false.
                        if (data.getTxnWithToken().getForm_action().equals("") && mode_value_extra.equals("intent")) {

                            betalningListViewInterface.payUsingUpi("YOUR_MERCHANT_ID", "YOUR_CLIENT_ID", data.getTxnWithToken().getOrder_id(), data.getTxnWithToken().getSalt(), data.getTxnWithToken().getTxn_amount(), jpUser, data.getTxnWithToken().getForm_action(), true, mode_value, mode_value_extra);

                        } else if (data.getTxnWithToken().getForm_action().equals("")) {
                            betalningListViewInterface.onWalletPaymentSuccess();
                        } else {
                            if (mode_value.equals("AMAZONPAY")) {
                                // The flag is saved before the wallet flow starts, so a later
                                // getTxnList restores this wallet as last_wallet.
                                PreferenceManager.getFanFightManager().addBoolean("isAmazonpay", true).save();
                                betalningListViewInterface.amazonPayWalletTxn("YOUR_MERCHANT_ID", "YOUR_CLIENT_ID", data.getTxnWithToken().getOrder_id(), data.getTxnWithToken().getSalt(), data.getTxnWithToken().getTxn_amount(), jpUser);
                            } else if (mode_value.equals("PHONEPE")) {
                                betalningListViewInterface.phonePeWalletTxn("YOUR_MERCHANT_ID", "YOUR_CLIENT_ID", data.getTxnWithToken().getOrder_id(), data.getTxnWithToken().getSalt(), data.getTxnWithToken().getTxn_amount(), jpUser);
                            } else {
                                betalningListViewInterface.payUsingUpi("YOUR_MERCHANT_ID", "YOUR_CLIENT_ID", data.getTxnWithToken().getOrder_id(), data.getTxnWithToken().getSalt(), data.getTxnWithToken().getTxn_amount(), jpUser, data.getTxnWithToken().getForm_action(), false, mode_value, mode_value_extra);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);

            }
        });
    }

    @Override
    public void linkWallet(WalletList walletList) {

        betalningListViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // Only the wallet type is sent; the full WalletList is kept by the callback for the OTP
        // screen.
        request.setW_type(walletList.getW_type());
        GraphqlRequest request1 = new GraphqlRequest();
        request1.setQuery(activity.getResources().getString(R.string.link_wallet));
        request1.setVariables(request);

        String req = new Gson().toJson(request1);

        MainServerResponse mainServerResponse = new MainServerResponse(request1, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                // The server's linkWallet result is passed with the chosen wallet so the OTP
                // screen knows which wallet to verify.
                betalningListViewInterface.showWalletOtpScreen(data.getLinkWallet(), walletList);
            }

            @Override
            public void onError(String error) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);

            }
        });
    }

    @Override
    public void verifyWalletAccount(String walletId, String otp) {
        betalningListViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // Wallet id and OTP are sent under the link_wallet_verify query.
        request.setW_id(walletId);
        request.setW_otp(otp);
        GraphqlRequest request1 = new GraphqlRequest();
        request1.setQuery(activity.getResources().getString(R.string.link_wallet_verify));
        request1.setVariables(request);

        String req = new Gson().toJson(request1);
        MainServerResponse mainServerResponse = new MainServerResponse(request1, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                // After a successful verify the view reloads and getTxnList runs again. That
                // refreshes the linked flags, the stored last wallet and the add-cash chain.
                betalningListViewInterface.reload();
                getTxnList();
            }

            @Override
            public void onError(String error) {
                // The static isreload flag is set only on failure.
                BetalningList.isreload = true;
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);

            }
        });
    }

    @Override
    public void getWalletDetails(String walletId) {
        betalningListViewInterface.showProgress();
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setW_id(walletId);
        GraphqlRequest request1 = new GraphqlRequest();
        // Uses the same link_wallet_verify query as verifyWalletAccount but sends no OTP. Success
        // only asks the view to reload, without calling getTxnList.
        request1.setQuery(activity.getResources().getString(R.string.link_wallet_verify));
        request1.setVariables(request);

        String req = new Gson().toJson(request1);
        MainServerResponse mainServerResponse = new MainServerResponse(request1, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                betalningListViewInterface.reload();

            }

            @Override
            public void onError(String error) {
                betalningListViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);

            }
        });
    }

    @Override
    public void getCouponsCount() {
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // versionCheck "true" is sent here and in getCoupons.
        request.setVersionCheck("true");
        GraphqlRequest request1 = new GraphqlRequest();
        request1.setQuery(activity.getResources().getString(R.string.me_coupons));
        request1.setVariables(request);

        String req = new Gson().toJson(request1);
        MainServerResponse mainServerResponse = new MainServerResponse(request1, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                String coupons = new Gson().toJson(data);

                try {
                    // The static addCshEvent flag makes the event fire once. It is cleared only
                    // after addCash returns, so if one of the caught exceptions is thrown the flag
                    // stays set and the next call tries again.
                    if (BetalningList.addCshEvent) {
                        // The add-money details are read from preferences for amount, coupon id,
                        // coupon code and the full object. If none are stored, the
                        // NullPointerException is caught below and no event is sent.
                        CleverTapEvents.addCash(
                                PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class).getAmount(),
                                PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class).getCouponID(),
                                PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class).getCouponCode(),
                                data.getGetMeCoupon().size(),
                                cardCount,
                                linkedWallet.size(),
                                linkedWallet,
                                cardList,
                                activity,
                                PreferenceManager.getFanFightManager().getString("initial_amount", "-"),
                                PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class));

                        BetalningList.addCshEvent = false;
                    }
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                ShowMessages.showErrorMessage(error, activity);

            }
        });
    }

    public void getLinkedWallet(List<WalletList> walletLists) {
        // A new list is built on each call so old names do not carry over. For example, wallets A
        // (linked) and B (not linked) give ["A"].
        linkedWallet = new ArrayList<>();
        for (WalletList walletList : walletLists) {
            if (walletList.getLinked()) {
                linkedWallet.add(walletList.getW_name());
            }
        }
        // getCouponsCount is chained here so the add-cash event sees the list just built.
        getCouponsCount();
    }

    @Override
    public void resendWalletOpt() {
    }

    @Override
    public void getUpiApps() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // Each document in the UpiApps collection is expected to hold an "apps" field listing
        // package names. finalUpiAppList runs, and the view is updated, once per document. A
        // failed query only logs a warning.
        db.collection("UpiApps")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {
                                Map<String, Object> map = document.getData();

                                List apps = (List) map.get("apps");
                                finalUpiAppList(apps);

                            }
                        } else {
                            Log.w("upi", "Error getting documents.", task.getException());
                        }
                    }
                });
    }

    @Override
    public void getCoupons() {
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setVersionCheck("true");
        GraphqlRequest request1 = new GraphqlRequest();
        request1.setQuery(activity.getResources().getString(R.string.me_coupons));
        request1.setVariables(request);
        // Unlike getCouponsCount, this call shows progress and passes the filtered list to the
        // view.
        betalningListViewInterface.showProgress();
        MainServerResponse mainServerResponse = new MainServerResponse(request1, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                betalningListViewInterface.hideProgress();
                List<GetMeCoupons> getMeCoupons = new ArrayList<>();
                // Null entries and coupons with no visibility value are kept, and so is a
                // visibility string of "true". Any other value drops the coupon, so "false" hides
                // it.
                for (GetMeCoupons coupons : data.getGetMeCoupon()) {
                    if (coupons != null) {
                        if (coupons.isCouponVisibilty() == null) {
                            getMeCoupons.add(coupons);
                        } else if (coupons.isCouponVisibilty().equals("true")) {
                            getMeCoupons.add(coupons);
                        }
                    } else {
                        getMeCoupons.add(coupons);
                    }
                }

                betalningListViewInterface.showCoupons(getMeCoupons);
            }

            @Override
            public void onError(String error) {
                betalningListViewInterface.hideProgress();
                Log.d("SMW_ERROR", "getCouponsCount");
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

    public void finalUpiAppList(List<String> apps) {
        // Keeps the order of the Firestore list and only the installed packages. An empty input
        // still sends an empty list to the view.
        PackageManager packageManager = activity.getPackageManager();
        List<UpiApp> installedlist = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            if (isAppInstalled(activity, apps.get(i))) {
                try {
                    UpiApp upiApp = new UpiApp();
                    upiApp.setPackagename(apps.get(i));
                    // The label comes from the installed application's info. If the package is
                    // gone by now, NameNotFoundException skips it.
                    ApplicationInfo ai = packageManager.getApplicationInfo(apps.get(i), PackageManager.GET_META_DATA);
                    String applicationName = (String) packageManager.getApplicationLabel(ai);
                    upiApp.setAppname(applicationName);
                    installedlist.add(upiApp);
                } catch (final PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }
        }


        betalningListViewInterface.setUpiInstalledList(installedlist);
    }

    /**
     * Asks the package manager for the application info with no flags. A NameNotFoundException
     * means the package is treated as not installed, and both outcomes are logged under the
     * package name.
     */
    public boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            Log.e("" + packageName, "true");
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("" + packageName, "false");
            return false;
        }
    }

    /**
     * Reads the static offers list set by the last getTxnList response; an offer matches by its
     * _id.
     */
    public static boolean checkOffer(String code) {
        // Does not stop at the first match; any match makes the result true. For example, offers
        // with _id "a1" and "b2" and code "b2" return true, and an empty list returns false.
        boolean isDiscount = false;
        for (OffersList offer : offersLists) {
            if (code.equals(offer.get_id())) {
                isDiscount = true;
            }
        }
        return isDiscount;
    }

    /**
     * Returns the user stored by the last getTxnList response, or null if none has arrived yet.
     */
    public JpUser getJpUser() {
        return jpUser;
    }
}
