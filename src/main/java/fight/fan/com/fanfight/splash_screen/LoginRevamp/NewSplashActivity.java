/*
 * Shows a splash screen while a background thread waits two seconds. It then opens the main screen
 * if a user token is stored, or the login screen if not, with a slide animation. Before that, it
 * makes sure a sport type preference exists and defaults it to Cricket. Pausing interrupts the
 * waiting thread. The interrupt handler then clears backgroundFlag, so onResume starts the wait
 * again.
 */
package fight.fan.com.fanfight.splash_screen.LoginRevamp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.login.LoginRevamp.NewLoginActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

public class NewSplashActivity extends AppCompatActivity {
    String userToken,notificationText;
    boolean backgroundFlag = true;
    Thread splash;
    String sport_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_splash);

        // If the launcher starts the app while its task is already running, this instance is not
        // the task root. It closes, and the user returns to the existing task instead of seeing a
        // second splash.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        // A missing value, an empty value and the literal text "null" all count as unset.
        if (sport_type == null || sport_type.isEmpty() || sport_type.equalsIgnoreCase("null")) {
            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "Cricket").save();
        }

        init();
    }
    private void init() {
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null);
        startSplash();
    }

    private void startSplash() {
        splash = new Thread(){
            @Override
            public void run() {
                try {
                    sleep(2000);
                    // The token counts as absent when it is null, empty or the literal text
                    // "null". An absent token leads to the login screen.
                    if (userToken!=null && !userToken.isEmpty() && !userToken.equals("null")){

                        // If a token exists and notificationText is non-null, this thread starts
                        // no screen.
                        if (notificationText==null){
                            // Screen changes must run on the UI thread, which also gives the
                            // Handler below the main looper.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                                    navigateToActivity(intent);
                                    // navigateToActivity has already called finish, and this posts
                                    // another finish 500 ms later.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    },500);
                                }
                            });
                        }


                    }else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), NewLoginActivity.class);
                                navigateToActivity(intent);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                },500);
                            }
                        });

                    }
                } catch (InterruptedException e) {
                    // An interrupt from onPause during the 2000 ms sleep lands here before any
                    // navigation happens. Clearing the flag lets onResume restart the splash.
                    e.printStackTrace();
                    backgroundFlag = false;
                }
            }
        };
        splash.start();

    }


    private void navigateToActivity(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        splash.interrupt();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!backgroundFlag){
            startSplash();
        }
    }
}
