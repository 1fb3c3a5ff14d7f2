/*
 * Loads a user's gift vouchers and claims them over GraphQL against the payments server, reporting
 * results to a view interface. Each public method follows the same path: show progress, build a
 * MyMatchesRequest holding the stored user token plus call-specific fields, wrap it with a query
 * string resource in a GraphqlRequest, and hand it to MainServerResponse with a listener. That
 * listener hides progress and then either passes the returned Data to a view callback or shows the
 * error text. claimGiftCode calls claimGift when a code lookup succeeds, so redeeming a code makes
 * two server calls, one after the other.
 */
package fight.fan.com.fanfight.gift_voucher;

import android.app.Activity;

import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GetMeGift;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

public class GiftVoucherPresenter implements GiftZVoucherActivityPresenterInterface {
    /**
     * Used for string resources and as the context for error messages and analytics events; it is
     * held for the presenter's whole lifetime, including while a request is pending.
     */
    private Activity activity;
    private GVActivityViewInterface gvActivityViewInterface;

    public GiftVoucherPresenter(Activity activity, GVActivityViewInterface gvActivityViewInterface) {
        this.activity = activity;
        this.gvActivityViewInterface = gvActivityViewInterface;
    }

    @Override
    public void getVouchers() {
        // Progress is shown before the request is built, and both listener branches hide it again,
        // so each reply or error undoes this call.
        gvActivityViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setGiftType("");
        // The token is read from preferences with null as the default, so with no saved token the
        // request carries a null token.
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // Active and expired lists use the same query resource; only the gift type on the
        // variables and the view setter that receives the list differ between getVouchers and
        // getExpiredVouchers.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_active_gift_voucher));
        graphqlRequest.setVariables(myMatchesRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                gvActivityViewInterface.hideProgress();
                gvActivityViewInterface.setActiveGiftVouchers(data.getGetMeGift());
            }

            @Override
            public void onError(String error) {
                gvActivityViewInterface.hideProgress();
                // Errors only show a message on the activity; this presenter leaves the view's
                // lists as they were.
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

    @Override
    public void getExpiredVouchers() {
        gvActivityViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // This gift type is the only request value that differs from getVouchers.
        myMatchesRequest.setGiftType("expired");
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.get_active_gift_voucher));
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        String jsonString = gson.toJson(graphqlRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                gvActivityViewInterface.hideProgress();
                gvActivityViewInterface.setUsedGiftVouchers(data.getGetMeGift());
            }

            @Override
            public void onError(String error) {
                gvActivityViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }

    @Override
    public void claimGift(GetMeGift getMeGift) {
        gvActivityViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setUserID("expired");
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // Expiry, id, bonus and deposit are copied from the given gift into the request variables,
        // so callers must pass a gift with these fields set; claimGiftCode builds such a gift from
        // a search result.
        myMatchesRequest.setGiftExpiry(getMeGift.getExpireAt());
        myMatchesRequest.setGiftID(getMeGift.get_id());
        myMatchesRequest.setBonus(getMeGift.getBonus());
        myMatchesRequest.setDeposit(getMeGift.getDeposit());

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The claim uses its own query resource, not the one used for listing vouchers.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.claim_gift));
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        String jsonString = gson.toJson(graphqlRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                gvActivityViewInterface.hideProgress();
                // The status text is compared ignoring case. Only "true" takes the success dialog
                // branch, and any other value takes the failure branch.
                if (data.getClaimGift().getStatus().equalsIgnoreCase("true")) {
                    // Every outcome logs a gvApply analytics event before the view is updated,
                    // labelled NA on success, Expired on failure and with the error text on a
                    // network error.
                    CleverTapEvents.gvApply(activity,"NA");
                    gvActivityViewInterface.showGvSuccessDialog(data.getClaimGift());
                } else {
                    CleverTapEvents.gvApply(activity,"Expired");
                    gvActivityViewInterface.claimGiftFailed(data.getClaimGift());
                }
            }

            @Override
            public void onError(String error) {
                // Here the event is logged before progress is hidden, with the error text itself
                // as the label.
                CleverTapEvents.gvApply(activity,error);
                gvActivityViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }


    @Override
    public void claimGiftCode(String giftCode) {
        gvActivityViewInterface.showProgress();
        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        // The typed code is sent unchanged; this first call only looks the gift up, and nothing is
        // claimed until claimGift runs.
        myMatchesRequest.setGiftCode(giftCode);
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.gift_code));
        graphqlRequest.setVariables(myMatchesRequest);
        Gson gson = new Gson();
        String jsonString = gson.toJson(graphqlRequest);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // Progress is hidden even on success, because claimGift shows it again for its own
                // request.
                gvActivityViewInterface.hideProgress();
                if (data.getSearchGift().getStatus().equalsIgnoreCase("true")) {
                    // A found code is claimed right away as a gift voucher
                    GetMeGift getMeGift = new GetMeGift();
                    getMeGift.setExpireAt(data.getSearchGift().getExpireAt());
                    getMeGift.set_id(data.getSearchGift().get_id());
                    getMeGift.setBonus(data.getSearchGift().getBonus());
                    getMeGift.setDeposit(data.getSearchGift().getDeposit());
                    // Example: a found code yields a GetMeGift with only expiry, id, bonus and
                    // deposit set; claimGift then sends the claim, and its listener chooses
                    // between the success dialog and claimGiftFailed.
                    claimGift(getMeGift);
                } else {
                    // A failed lookup calls claimGiftFailed directly, and no gvApply event is
                    // logged on this path, unlike the failure branch in claimGift.
                    gvActivityViewInterface.claimGiftFailed(data.getClaimGift());
                }
            }

            @Override
            public void onError(String error) {
                gvActivityViewInterface.hideProgress();
                ShowMessages.showErrorMessage(error, activity);
            }
        });
    }
}
