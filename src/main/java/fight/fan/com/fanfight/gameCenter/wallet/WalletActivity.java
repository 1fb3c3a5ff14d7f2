/*
 * Hosts the wallet screen by loading WalletFragment into the activity's container, with a green
 * status bar and a ViewPump-wrapped context. A static closeFlag is set to "true" when the fragment
 * is committed and back to "false" when the user leaves. A "payment_success" preference is cleared
 * on creation and checked on every resume, so a non-null value written while the activity is in
 * the background makes it close itself on return.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class WalletActivity extends AppCompatActivity {

    /**
     * Static, so its value outlives this instance and is shared with any code that reads it.
     */
    public static String closeFlag = "false";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for every layout this
        // activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.parseColor("#256F1B"));
        setContentView(R.layout.activity_wallet);
        MyApplication.showWaletmessage =  false;

        Fragment pFragment = new WalletFragment();
        String backStateName = pFragment.getClass().getName();
        // Clearing the key before showing the fragment keeps onResume from finishing the activity
        // straight away because of a stale value.
        PreferenceManager.getFanFightManager().addString("payment_success",null).save();

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // The fragment is added to the back stack, but onBackPressed below finishes the whole
        // activity instead of popping it.
        ft.addToBackStack(backStateName);
        ft.replace(R.id.container_body, pFragment);
        try {
            // The flag is set before the commit, so it stays "true" even when the fallback commit
            // path runs.
            closeFlag = "true";
            ft.commit();
        } catch (IllegalStateException e) {
            // commit throws IllegalStateException once the state has been saved; this fallback
            // still shows the fragment but may lose it if the activity is recreated.
            ft.commitAllowingStateLoss();
        }

    }

    @Override
    public void onBackPressed() {
        // Finishing directly means Back closes the wallet in one step rather than unwinding the
        // fragment back stack.
        closeFlag = "false";
        finish();
    }

    /**
     * Same effect as the Back key, for a view's click handler.
     */
    public void onBack(View x) {
        closeFlag = "false";
        finish();
    }

    public void onCLose(View x) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Any non-null "payment_success" value closes the activity, whatever its content; because
        // onCreate clears the key first, only a value stored after creation triggers this.
        if(PreferenceManager.getFanFightManager().getString("payment_success",null) != null){
            finish();
        }
    }
}
