/*
 * Shows a payment page in a full-screen WebView, loading the URL stored in preferences under
 * "form_action". It then watches each page load for the redirect that reports the outcome. On a
 * matching URL it stores "true" or "false" under "payment_success", opens PaymentResult and closes
 * itself, so PaymentResult learns the outcome from that key. Every other navigation stays inside
 * the same WebView.
 */
package fight.fan.com.fanfight.cashfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.payment_summary.payment_result_animation.PaymentResult;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.Set;

public class CashfreeActivity extends AppCompatActivity {

    @BindView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOverlayStatusBar(this);
        setContentView(R.layout.activity_cashfree_one);
        ButterKnife.bind(this);

        // The payment URL must be saved under "form_action" before this screen starts; the default
        // when the key is absent is null.
        String form_action = PreferenceManager.getFanFightManager().getString("form_action", null);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new myWebClient());
        webview.loadUrl(form_action);
    }

    /**
     * Draws the content under the status bar and makes the bar transparent. It is static and takes
     * any Activity, so other screens can reuse it.
     */
    public static void setOverlayStatusBar(Activity window) {
        {
            window.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public class myWebClient extends WebViewClient
    {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            Log.e("webview onPageStarted", ": "+url);
            Uri uri = Uri.parse(url);
            Set<String> args = uri.getQueryParameterNames();
            Log.e("webview args", ": "+args.toString());
            // Only URLs with query parameters are compared. The comparison is against the whole
            // URL, ignoring case, so any extra or reordered parameter fails to match and the page
            // simply loads. For example, the success URL has the two parameters "staus" and
            // "success", so args.size() is 2 and the checks run.
            if(args.size()>0){

                // The payment page redirects to one of these URLs with the outcome
                if(url.equalsIgnoreCase("https://payments.example/?staus=checking&success=true")) {
                    // The flag is saved before PaymentResult is started, so the value is already
                    // stored when that screen opens.
                    PreferenceManager.getFanFightManager()
                                    .addString("payment_success", "true").save();
                    startActivity(new Intent(CashfreeActivity.this, PaymentResult.class));
                    finish();
                }else if(url.equalsIgnoreCase("https://payments.example/?staus=checking&success=false")) {
                    PreferenceManager.getFanFightManager()
                            .addString("payment_success", "false").save();
                    startActivity(new Intent(CashfreeActivity.this, PaymentResult.class));
                    finish();
                }
            }
            // The base call still runs after finish(), so the matched page also begins loading in
            // this WebView.
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("webview orver", ": "+url);
            // Every requested URL is loaded here and true is returned, so links and redirects
            // never leave for another app. Each one passes through onPageStarted again, which is
            // where the outcome redirect is caught.
            view.loadUrl(url);

            return true;
        }
    }
}
