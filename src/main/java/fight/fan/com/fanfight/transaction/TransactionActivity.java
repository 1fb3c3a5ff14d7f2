/*
 * Shows the signed-in user's wallet history as an expandable list. On creation it binds the views
 * and starts a shimmer placeholder, reads the user token from the preference manager, builds a
 * JSON request and hands it to TransactionActivityPresenter. The reply is handled in
 * getmeTransactionDataResponce, which either reports errors or flattens me.walletHistory into
 * string maps in transaction_list. fixedData then turns each map into one header with a single
 * child and installs a TransectionHistoryAdapter. The shimmer is hidden on the error, empty,
 * filled and JSON-failure paths.
 */
package fight.fan.com.fanfight.transaction;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.transaction.model.KeyValueModelClass;
import fight.fan.com.fanfight.transaction.model.TransectionDetailsHeader;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionActivity extends AppCompatActivity implements TransactionActivityViewInterface {
    String lati;
    String longi;
    String country_code;
    String state;
    String userToken;
    private TextView noTransactionTextView;
    ArrayList<HashMap<String, String>> transaction_list = new ArrayList<>();
    JSONArray jsonArrayWallet;
    JSONObject jsonObjTransacton;
    private ShimmerRecyclerView shimmerRecycler;
    SharedPreferences prefs;
    TransactionActivityPresenter transactionActivityPresenter;
    private ImageView backscreenarrow;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context sends this activity's view inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transaction_layout);
        Window window = this.getWindow();
        // The translucent flag is cleared and system-bar drawing enabled because setStatusBarColor
        // has no effect unless the window draws the system bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#256F1B"));
        init();
    }
    /**
     * Order matters: views must be bound before the request so the response handler finds
     * shimmerRecycler, and the token must be read before meTransaction puts it into the request
     * body.
     */
    private void init() {
        generateID();
        getAllSharePrefercence();
        meTransaction();
        registerEvent();
    }

    private void registerEvent() {
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             finish();
            }
        });
    }

    /**
     * Back closes this screen in the same way as the back arrow.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Builds the request body from the token, location fields, device id and fixed app
     * identifiers, then creates a new presenter and sends it. A JSONException from put is only
     * logged, and the partly built object is still sent.
     */
    private void meTransaction() {
        JSONObject jsonObjectLogin = new JSONObject();
        try {
            jsonObjectLogin.put("token", userToken);
            jsonObjectLogin.put("state", state);
            jsonObjectLogin.put("country_code",country_code);
            jsonObjectLogin.put("deviceID", Others.getDeviceId(this));
            jsonObjectLogin.put("resource", "app");
            jsonObjectLogin.put("deviceType", "android");
            jsonObjectLogin.put("appVersion", "2.8.8");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        transactionActivityPresenter = new TransactionActivityPresenter(this, this);
        transactionActivityPresenter.meTransaction(jsonObjectLogin);
    }

    private void getAllSharePrefercence() {
        prefs = getSharedPreferences("USER_TOKEN", MODE_PRIVATE);
        // The token is null when nothing is stored, since null is the default passed here.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

    }

    private void generateID() {
        backscreenarrow =  findViewById(R.id.backscreenarrow);
        noTransactionTextView =  findViewById(R.id.noTransactionTextView);
        shimmerRecycler =  findViewById(R.id.transaction_recycler_view);
        shimmerRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, true);
        shimmerRecycler.setLayoutManager(llm);
        shimmerRecycler.setFocusable(false);
        // The shimmer placeholder stays up until one of the response paths calls
        // hideShimmerAdapter.
        shimmerRecycler.showShimmerAdapter();
        shimmerRecycler.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void getmeTransactionDataResponce(JSONObject responceObj) {
        try {
            // A response with an errors key is treated as a failure even if it also carries data.
            // Each message is handled on its own, so several errors can raise several toasts.
            if (responceObj.has("errors")) {
                shimmerRecycler.hideShimmerAdapter();
                JSONArray jsonArray = new JSONArray(responceObj.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    String message = jsonArray.getJSONObject(i).getString("message");
                    // A token validation error, matched without regard to case, goes to
                    // Others.onTokenError instead of a toast.
                    if(message!=null&&message.equalsIgnoreCase("token validation error")){
                        Others.onTokenError(this);
                    } else {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Walks data, then me, then walletHistory. A missing key at any level makes
                // getString throw and ends in the catch below.
                String jsonDataObj = new JSONObject(responceObj.getString("data")).toString();
                JSONObject jsonObject = new JSONObject(jsonDataObj);
                String jsonobjResponce = jsonObject.getString("me");
                jsonObjTransacton = new JSONObject(jsonobjResponce);
                String jsonArrayString = jsonObjTransacton.getString("walletHistory");
                jsonArrayWallet = new JSONArray(jsonArrayString);
                // With an empty history only the shimmer is hidden, and no adapter is set.
                if (jsonArrayWallet.length() == 0) {
                    shimmerRecycler.hideShimmerAdapter();
                } else {
                    // Cleared first so that a repeated response replaces the earlier rows instead
                    // of appending to them.
                    transaction_list.clear();
                    for (int i = 0; i < jsonArrayWallet.length(); i++) {
                        HashMap<String, String> transactionPair = new HashMap<>();
                        String temp = jsonArrayWallet.get(i).toString();
                        JSONObject transactionObj = new JSONObject(temp);
                        // The header is stored under both type and header: type feeds the parent
                        // row title, and header feeds the child's deposit check.
                        transactionPair.put("type", transactionObj.getString("header"));
                        // For withdraw-cancelled entries every minus sign is removed. An amount of
                        // -200 becomes 200, and the title row later shows it in green as +200
                        // instead of as a debit.
                        if (transactionObj.getString("type").equals("withdraw-cancelled")){
                            transactionPair.put("amount", transactionObj.getString("amount").replace("-",""));
                        }else {
                            transactionPair.put("amount", transactionObj.getString("amount"));
                        }
                        transactionPair.put("createdAt", transactionObj.getString("createdAt"));
                        transactionPair.put("description", transactionObj.getString("description"));
                        transactionPair.put("transection_id", transactionObj.getString("transactionID"));
                        transactionPair.put("header", transactionObj.getString("header"));
                        transaction_list.add(transactionPair);
                    }
                    shimmerRecycler.hideShimmerAdapter();
                    fixedData(transaction_list);
                }
            }
        } catch (JSONException e) {
            // Any parse failure abandons the whole list but still removes the placeholder.
            shimmerRecycler.hideShimmerAdapter();
            e.printStackTrace();
        }

    }

    /**
     * Each transaction becomes one parent holding exactly one child. The parent carries amount,
     * type and date for the collapsed row, and the child carries the description, time,
     * transaction id and header shown when expanded.
     */
    void fixedData(ArrayList<HashMap<String, String>> transaction_list) {
        List<TransectionDetailsHeader> myDepartmentsList = new ArrayList<>();
        for (int i = 0; i < transaction_list.size(); i++) {
            TransectionDetailsHeader myDepartment = new TransectionDetailsHeader();
            myDepartment.setAmount(transaction_list.get(i).get("amount"));
            myDepartment.setType(transaction_list.get(i).get("type"));
            myDepartment.setDate(transaction_list.get(i).get("createdAt"));
            List<KeyValueModelClass> students = new ArrayList<>();
            KeyValueModelClass students_item_list = new KeyValueModelClass();
            students_item_list.setSummary(transaction_list.get(i).get("description"));
            students_item_list.setTime(transaction_list.get(i).get("createdAt"));
            students_item_list.setTransection_id(transaction_list.get(i).get("transection_id"));
            students_item_list.setHeader(transaction_list.get(i).get("header"));
            students.add(students_item_list);
            myDepartment.setmChild(students);
            myDepartmentsList.add(myDepartment);

        }
        // A fresh adapter replaces the shimmer adapter on every call.
        TransectionHistoryAdapter adapter = new TransectionHistoryAdapter(this, myDepartmentsList);
        shimmerRecycler.setAdapter(adapter);
    }
}
