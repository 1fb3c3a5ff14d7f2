/*
 * Hosts the revamped login flow. On creation it places a MobileFragment in editFiledLayout, and
 * its public userDetails and social flags are the state its fragments share by casting
 * getActivity().
 */
package fight.fan.com.fanfight.login.LoginRevamp;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.login.LoginRevamp.MobileFragment.MobileFragment;
import fight.fan.com.fanfight.register.model.UserDetails;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class NewLoginActivity extends AppCompatActivity {

    /**
     * One instance per activity object; fragments fill it in before passing it to their
     * presenters.
     */
    public UserDetails userDetails = new UserDetails();
    public boolean socialLogin;
    public boolean isFacebookGoogle;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pans instead of resizing when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_new_login);
        init();
    }

    private void init() {
        setMobileFragment();
    }

    private void setMobileFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Runs on every onCreate, so after recreation the shown fragment is replaced by a fresh
        // MobileFragment.
        fragmentTransaction.replace(R.id.editFiledLayout, new MobileFragment());
        fragmentTransaction.commit();
    }
}
