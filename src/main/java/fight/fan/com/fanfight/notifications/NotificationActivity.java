/*
 * Shows the signed-in user's notification messages in a list with shimmer placeholders, then asks
 * the server to clear them. onCreate wires the views, wipes the "ID_NOTIFI" preferences, and
 * fetches messages only when the network is up and a usable token is stored. The success callback
 * of getUnreadMessagesForUser installs a NotificationAdapter and only then calls clearMessages, so
 * clearing never starts before the list has arrived. Both requests send the stored user token as
 * GraphQL variables to the user endpoint through MainServerResponse, and both show any error text
 * as a message.
 */
package fight.fan.com.fanfight.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.notifications.adapter.NotificationAdapter;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class NotificationActivity extends AppCompatActivity {
    private ImageView backscreenarrow;
    private TextView noNotificationTextView;
    /**
     * Shows placeholder rows from generateID onward, until a real adapter is set in the success
     * callback or hideShimmerAdapter runs.
     */
    private ShimmerRecyclerView shimmerRecycler;
    /**
     * Read once in onCreate only to decide whether to fetch; both request methods read the token
     * from preferences again themselves.
     */
    String userToken;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation for this screen goes through its
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        // setContentView must run before generateID, which looks views up by id; registerEvent
        // must follow generateID because it uses backscreenarrow.
        setContentView(R.layout.notification_layout);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        generateID();
        registerEvent();
        // Removes every entry in the private "ID_NOTIFI" preferences each time this screen is
        // created; commit writes the change synchronously.
        SharedPreferences preferences = getSharedPreferences("ID_NOTIFI", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();

        if (CheckNetwork.isInternetAvailable(this)) {
            // A null token, an empty token and the literal text "null" all count as signed out, so
            // no request is made for them.
            if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
                getUnreadMessagesForUser();
            } else {
                // In the signed-out case the placeholders are replaced by the empty-state text
                // rather than left spinning.
                shimmerRecycler.hideShimmerAdapter();
                noNotificationTextView.setVisibility(View.VISIBLE);
            }
        } else {
            // On this path nothing hides the shimmer, so the placeholder rows stay in place.
            ShowMessages.showErrorMessage("No internet connection detected.", this);
        }

        // These window calls run after Others.setOverlayStatusBar, so for the flags and colour
        // they touch they take effect last.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.status_bar));
    }

    private void generateID() {
        backscreenarrow = findViewById(R.id.backscreenarrow);
        noNotificationTextView = findViewById(R.id.noNotificationTextView);
        shimmerRecycler=findViewById(R.id.notification_recycler_view);
        // Nested scrolling is turned off and the list is not focusable; the linear manager lays
        // rows out in one vertical column.
        shimmerRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        shimmerRecycler.setLayoutManager(layoutManager);
        shimmerRecycler.setFocusable(false);
        shimmerRecycler.showShimmerAdapter();

    }

    private void registerEvent() {

        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow and the system back button both just finish this activity,
                // returning to whatever lies beneath it in the stack.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void getUnreadMessagesForUser() {
        MyMatchesRequest matchesRequest = new MyMatchesRequest();
        // The request carries only the user token; the query text comes from the unread_message
        // string resource.
        matchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest matchesRequestModel = new GraphqlRequest();
        matchesRequestModel.setQuery(getResources().getString(R.string.unread_message));
        matchesRequestModel.setVariables(matchesRequest);
        // The listener is attached after the request object is built; its two callbacks are the
        // only way results reach this screen.
        MainServerResponse matchListResponse = new MainServerResponse(matchesRequestModel, ServerURL.URL_User);
        matchListResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data myDataResponse) {
                // Read and unread messages arrive together, and the adapter styles each one by its
                // status.
                shimmerRecycler.setAdapter(new NotificationAdapter(NotificationActivity.this, myDataResponse.getGetUnreadMessagesForUser().getMessagesArray()));
                // Mark the messages as read once they are shown
                clearMessages();
            }

            @Override
            public void onError(String errorResponse) {
                ShowMessages.showErrorMessage(errorResponse, NotificationActivity.this);

            }
        });


    }


    /**
     * Uses the same token-only request shape as the fetch, but with the clear_messages query. A
     * successful reply is ignored; only failures reach the user.
     */
    public void clearMessages() {
        MyMatchesRequest matchesRequest = new MyMatchesRequest();
        matchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest matchesRequestModel = new GraphqlRequest();
        matchesRequestModel.setQuery(getResources().getString(R.string.clear_messages));
        matchesRequestModel.setVariables(matchesRequest);
        new Gson();
        MainServerResponse matchListResponse = new MainServerResponse(matchesRequestModel, ServerURL.URL_User);
        matchListResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data myDataResponse) {
            }

            @Override
            public void onError(String errorResponse) {
                ShowMessages.showErrorMessage(errorResponse, NotificationActivity.this);

            }
        });

    }

}
