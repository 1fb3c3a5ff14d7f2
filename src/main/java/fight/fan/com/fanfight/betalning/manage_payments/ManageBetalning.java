/*
 * onCreate wires the back button and an adapter around walletLists, then getWalletList asks the
 * payments server for the payment options and refills the list. Tapping delink on a row calls
 * onDelinkWallet through the adapter, which sends the delink request and reloads the list on
 * success. Both requests send the stored user token, show the progress bar until a reply arrives,
 * and route errors through onServerError.
 */
package fight.fan.com.fanfight.betalning.manage_payments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.WalletList;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage payments: lists the user's payment wallets from the payment options (getAllTXNList) and
 * lets the user delink a linked wallet. Opened with no extras.
 */
public class ManageBetalning extends AppCompatActivity implements ManageWalletsListAdpater.ManageWalletListener {

    private RecyclerView rvWallets;
    private TextView tvNoWallets;
    private ProgressBar progressBar;
    private ManageWalletsListAdpater manageWalletsListAdpater;
    /**
     * One list instance is shared with the adapter. It is cleared and refilled in place and never
     * replaced, so notifyDataSetChanged sees the new rows.
     */
    private final List<WalletList> walletLists = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_betalning);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#256F1B"));

        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvNoWallets = findViewById(R.id.tv_no_wallets);
        progressBar = findViewById(R.id.progress_bar);
        rvWallets = findViewById(R.id.rv_wallets);
        rvWallets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The activity passes itself as the listener, so delink taps on rows come back to
        // onDelinkWallet.
        manageWalletsListAdpater = new ManageWalletsListAdpater(this, walletLists, this);
        rvWallets.setAdapter(manageWalletsListAdpater);
        getWalletList();
    }

    /**
     * Loads the payment options of the user and shows their wallets.
     */
    private void getWalletList() {
        // Both callbacks hide the progress bar again, so it never stays up after a reply.
        progressBar.setVisibility(View.VISIBLE);
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(getResources().getString(R.string.get_txn_list));
        graphqlRequest.setVariables(request);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                progressBar.setVisibility(View.GONE);
                // Clearing first means a reply without wallets empties the list instead of leaving
                // the old rows.
                walletLists.clear();
                // Each level of the reply is null-checked, so a partial reply shows the
                // empty-state text instead of throwing.
                if (data != null && data.getGetAllTXNList() != null && data.getGetAllTXNList().getwList() != null) {
                    walletLists.addAll(data.getGetAllTXNList().getwList());
                }
                manageWalletsListAdpater.notifyDataSetChanged();
                // The no-wallets text is visible exactly when the list ends up empty.
                tvNoWallets.setVisibility(walletLists.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(String error) {
                progressBar.setVisibility(View.GONE);
                onServerError(error);
            }
        });
    }

    /**
     * Delinks one wallet, then reloads the list.
     */
    @Override
    public void onDelinkWallet(WalletList walletList) {
        progressBar.setVisibility(View.VISIBLE);
        MyMatchesRequest request = new MyMatchesRequest();
        request.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        // The server identifies the wallet to delink by its w_id.
        request.setW_id(walletList.getW_id());
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(getResources().getString(R.string.delink_wallet));
        graphqlRequest.setVariables(request);
        MainServerResponse mainServerResponse = new MainServerResponse(graphqlRequest, ServerURL.URL_Payments);
        mainServerResponse.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                progressBar.setVisibility(View.GONE);
                // The message is built from the wallet's name, so a wallet named X gives "X wallet
                // delinked". The reply data itself is not examined.
                ShowMessages.showSuccsessMessage(walletList.getW_name() + " wallet delinked", ManageBetalning.this);
                // Reloading from the server, instead of removing the row locally, refreshes the
                // linked state of every wallet.
                getWalletList();
            }

            @Override
            public void onError(String error) {
                progressBar.setVisibility(View.GONE);
                onServerError(error);
            }
        });
    }

    private void onServerError(String error) {
        // Only the text "Token validation Error", in any letter case, is handed to
        // Others.onTokenError. Any other text, including null, is shown as an error message.
        if (error != null && error.equalsIgnoreCase("Token validation Error")) {
            Others.onTokenError(this);
        } else {
            ShowMessages.showErrorMessage(error, this);
        }
    }
}
