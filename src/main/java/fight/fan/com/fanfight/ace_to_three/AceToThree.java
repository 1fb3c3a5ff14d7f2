/*
 * Shows a static offer screen. Its context is wrapped for ViewPump and its status bar is set to
 * the app's green. The back icon closes it, and the button sends the user to the partner package's
 * store listing.
 */
package fight.fan.com.fanfight.ace_to_three;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import fight.fan.com.fanfight.R;

/**
 * The in-app A23 screen, opened when the A23 app (air.com.ace2three.mobile.cash) is not
 * installed. The partner's game itself is not part of this app, so the screen offers the A23 app
 * from the store.
 */
public class AceToThree extends AppCompatActivity {

    /**
     * The package id is used both in the store deep link and in its web fallback.
     */
    private static final String ACE_PACKAGE = "air.com.ace2three.mobile.cash";

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity's
        // layout.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ace_to_three);
        Window window = this.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#256F1B"));

        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Button btnGetApp = findViewById(R.id.btn_get_a23);
        btnGetApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ACE_PACKAGE)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ACE_PACKAGE)));
                }
            }
        });
    }
}
