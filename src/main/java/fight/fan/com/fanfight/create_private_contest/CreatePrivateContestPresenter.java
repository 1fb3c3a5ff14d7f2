/*
 * Acts as the presenter for the private contest screen. The two create methods hand a JSON request
 * body to a sport-specific pool object, along with the view interface. getWallet fetches the
 * user's wallet over GraphQL and passes the result to that same view. The view and activity given
 * to the constructor are shared by all three methods, and the activity supplies resources, the
 * device ID and the context for error handling.
 */
package fight.fan.com.fanfight.create_private_contest;

import android.app.Activity;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.CreateCricketPrivatePool;
import fight.fan.com.fanfight.fanfight_web_services.CreateFootballPrivatePool;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import org.json.JSONObject;

public class CreatePrivateContestPresenter implements CreatePrivateContestPresenterInterface {

    CreatePrivateContestViewInterface createPrivateContestViewInterfacel;
    Activity activity;


    public CreatePrivateContestPresenter(Activity activity, CreatePrivateContestViewInterface createPrivateContestViewInterfacel) {
        this.activity = activity;
        this.createPrivateContestViewInterfacel = createPrivateContestViewInterfacel;
    }

    @Override
    public void createFootballContest(JSONObject createPrivatePool) {

        // A new pool object is built on each call, so this presenter keeps nothing from an earlier
        // request.
        new CreateFootballPrivatePool(createPrivatePool, createPrivateContestViewInterfacel).createContest();
    }

    @Override
    public void createCricketContest(JSONObject createPrivatePool) {
        new CreateCricketPrivatePool(createPrivatePool, createPrivateContestViewInterfacel).createContest();
    }


    public void getWallet() {
        MyMatchesRequest request = new MyMatchesRequest();
        // The stored user token is read with a null default, so a missing token is sent as null
        // rather than failing here.
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        request.setDeviceID(Others.getDeviceId(activity));
        request.setAppVersion("2.8.8");
        request.setResource("app");
        request.setDevice("android");
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The GraphQL query text comes from a string resource, and the request object only
        // supplies its variables.
        graphqlRequest.setQuery(activity.getResources().getString(R.string.wallet_data));
        graphqlRequest.setVariables(request);
        new MainServerResponse(graphqlRequest, ServerURL.URL_User).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // A reply without data is ignored.
                if (data != null) {
                    createPrivateContestViewInterfacel.setWalletDetails(data.getMe());
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Only this exact message, ignoring case, takes the token-error path; any other
                // error text is shown to the user as it is.
                if (errorMessage.equalsIgnoreCase("Token validation Error")) {
                    Others.onTokenError(activity);
                } else {
                    ShowMessages.showErrorMessage(errorMessage, activity);
                }
            }
        });
    }
}
