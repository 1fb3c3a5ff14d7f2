/*
 * Validates the form, builds the createPrivatePool variables and sends them through the presenter
 * call chosen by sport. The wallet is loaded on start. The create button stays disabled until the
 * reply comes back to getCricketResponceData or getFootballResponceData, which both lead to
 * onPoolCreated. Validation errors and server errors share one TextView.
 */
package fight.fan.com.fanfight.create_private_contest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Me;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates a private contest for the match stored in preferences: name, number of spots and entry
 * fee go to createPrivatePool. The new pool is then opened in ContestDetails the way a pool found
 * by its code is opened, so the creator can join it with a team.
 */
public class CreatePrivateContest extends AppCompatActivity implements CreatePrivateContestViewInterface {

    /**
     * Sends the create and wallet requests; their replies come back through this activity's view
     * interface.
     */
    private CreatePrivateContestPresenter createPrivateContestPresenter;
    /**
     * Read from preferences; when it is null, creation is refused.
     */
    private CricGetUpcomingMatch matchData;
    private EditText etPoolName;
    private EditText etPoolSize;
    private EditText etEntryFee;
    private TextView tvWalletAmount;
    private TextView tvError;
    private Button btnCreate;

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the context so its interceptors apply to the views this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_private_contest);
        etPoolName = findViewById(R.id.et_private_pool_name);
        etPoolSize = findViewById(R.id.et_private_pool_size);
        etEntryFee = findViewById(R.id.et_private_entry_fee);
        tvWalletAmount = findViewById(R.id.tv_private_wallet_amount);
        tvError = findViewById(R.id.tv_private_error);
        btnCreate = findViewById(R.id.btn_create_private_contest);
        TextView tvMatch = findViewById(R.id.tv_private_match);

        // A missing match leaves the match line unset, and onCreateContestClick later refuses to
        // send.
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);
        if (matchData != null) {
            tvMatch.setText(matchData.getMatchTeamHomeShort() + " vs " + matchData.getMatchTeamAwayShort());
        }
        createPrivateContestPresenter = new CreatePrivateContestPresenter(this, this);
        // The wallet total arrives in setWalletDetails.
        createPrivateContestPresenter.getWallet();
    }

    public void onBackClick(View view) {
        finish();
    }

    /**
     * Checks run in order and stop at the first failure: name, then at least 2 spots, then fee,
     * then match. Example: a size of 1 is refused and a size of 2 passes.
     */
    public void onCreateContestClick(View view) {
        String poolName = etPoolName.getText().toString().trim();
        String poolSize = etPoolSize.getText().toString().trim();
        String entryFee = etEntryFee.getText().toString().trim();
        if (TextUtils.isEmpty(poolName)) {
            showError("Please enter a contest name.");
            return;
        }
        if (TextUtils.isEmpty(poolSize) || Integer.parseInt(poolSize) < 2) {
            showError("A contest needs at least 2 spots.");
            return;
        }
        if (TextUtils.isEmpty(entryFee)) {
            showError("Please enter the entry fee.");
            return;
        }
        if (matchData == null) {
            showError("No match selected.");
            return;
        }
        // Any earlier error is hidden before sending.
        tvError.setVisibility(View.GONE);
        String sport = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");
        JSONObject variables = new JSONObject();
        try {
            variables.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
            variables.put("poolName", poolName);
            // Match id, spots and fee go out as numbers; a value that does not parse shows the
            // error and sends nothing.
            variables.put("poolMatchFeedID", Integer.parseInt(matchData.getMatchFeedID()));
            variables.put("poolTotalUsersCount", Integer.parseInt(poolSize));
            variables.put("poolEntryFee", Double.parseDouble(entryFee));
            variables.put("gameType", sport.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            showError("Please enter a valid entry fee.");
            return;
        }
        // The button stays disabled until onPoolCreated, so a second tap cannot send a second
        // create request.
        btnCreate.setEnabled(false);
        // Football, in any case, goes to the football request; every other sport goes to cricket.
        if (sport.equalsIgnoreCase("football")) {
            createPrivateContestPresenter.createFootballContest(variables);
        } else {
            createPrivateContestPresenter.createCricketContest(variables);
        }
    }

    /**
     * Each call replaces the text, so when several messages arrive only the last stays visible.
     */
    private void showError(String message) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(message);
    }

    @Override
    public void setWalletDetails(Me me) {
        // Nothing is shown for a null wallet.
        if (me != null) {
            tvWalletAmount.setText(getResources().getString(R.string.Rs) + " " + me.getWalletTotal());
        }
    }

    @Override
    public void getCricketResponceData(JSONObject response) {
        onPoolCreated(response);
    }

    @Override
    public void getFootballResponceData(JSONObject response) {
        onPoolCreated(response);
    }

    /**
     * Shows the server's errors, or stores the new pool as the private contest to open and opens
     * its details.
     */
    private void onPoolCreated(JSONObject response) {
        // Re-enabled first so the form can be sent again after an error.
        btnCreate.setEnabled(true);
        try {
            if (response.has("errors")) {
                JSONArray errors = new JSONArray(response.getString("errors"));
                // Several server errors overwrite each other, and the last one remains.
                for (int i = 0; i < errors.length(); i++) {
                    showError(errors.getJSONObject(i).getString("message"));
                }
                return;
            }
            // A reply without data.createPrivatePool throws JSONException and shows the generic
            // failure.
            JSONObject pool = response.getJSONObject("data").getJSONObject("createPrivatePool");
            String poolID = pool.getString("poolID");
            ShowMessages.showSuccsessMessage("Contest created. Contest code : " + pool.getString("poolCode"), this);
            // commit writes synchronously, so the pool id is stored before ContestDetails starts.
            getSharedPreferences("Match_Details", MODE_PRIVATE).edit().putString("poolID", poolID).commit();
            PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", true).save();
            PreferenceManager.getFanFightManager().addString("private_pool_id", poolID).save();
            startActivity(new Intent(this, ContestDetails.class));
            // The form closes, so going back from the details does not return to it.
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
            showError("Could not create the contest.");
        }
    }
}
