/*
 * Wraps the base context with ViewPump so inflated views pass through its interceptors, colours
 * the status bar, and adds the fragment only on a fresh start.
 */
package fight.fan.com.fanfight.refer_friend;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Refer-and-earn screen: hosts ReferAFriendFragment, which brings its own toolbar and finishes
 * this activity from its back arrow.
 */
public class ReferAFriendActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        // This flag is required for setStatusBarColor to take effect.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(Color.parseColor("#256F1B"));
        // On recreation the framework restores the fragment by itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            // Uses the platform fragment manager rather than the support one, so the fragment must
            // be a platform fragment.
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ReferAFriendFragment())
                    .commit();
        }
    }
}
