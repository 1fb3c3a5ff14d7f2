/*
 * Shows one fixed web page in a WebView and sets the toolbar title to match. The page is chosen by
 * the "static_page" string read from the preference store. Each known key maps to its own page
 * address and title. The key "internalUrl" instead loads whatever address is stored under
 * "internal_url".
 */
package fight.fan.com.fanfight.static_pages;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

public class WebViewForStaticPages extends AppCompatActivity {
    @BindView(R.id.webview)
    WebView webview;


    @BindView(R.id.idMore)
    TextView idMore;
    @BindView(R.id.moreToolbar)
    Toolbar moreToolbar;
    String page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from Lollipop on, and it takes effect only once the
        // system-bar-background flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#256F1B"));
        }
        setContentView(R.layout.activity_web_view_for_static_pages);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // JavaScript is switched on before any page loads.
        webview.getSettings().setJavaScriptEnabled(true);

        page = PreferenceManager.getFanFightManager().getString("static_page", null);
        // A null key, or one that matches no branch, loads nothing and leaves the title as the
        // layout sets it. Matching is exact and case-sensitive, so "FAQ" would not match "faq".
        if (page != null) {
            if (page.equals("pointSystem")) {
                idMore.setText("Point System");
                webview.loadUrl("https://portal.example/app-pointsystem/");
            } else if (page.equals("faq")) {
                idMore.setText("FAQ");
                webview.loadUrl("https://portal.example/app-faq/");
            } else if (page.equals("terms")) {
                idMore.setText("Terms & Privacy");
                webview.loadUrl("https://portal.example/app-terms/");

            } else if (page.equals("howToplay")) {
                idMore.setText("How To Play");
                webview.loadUrl("https://portal.example/app-tutorial/");
            } else if (page.equals("refer")) {
                idMore.setText("Referral Policy");
                webview.loadUrl("https://portal.example/app-refer/");
            } else if (page.equals("blog")) {
                idMore.setText("Portal Blog");
                webview.loadUrl("https://portal.example/blog/");
            } else if (page.equals("daily reward")) {
                idMore.setText("Daily Rewards");
                webview.loadUrl("https://portal.example/app-faq/?category=daily-rewards");

            } else if (page.equals("seriesleaderbaord")) {
                idMore.setText("Series Leaderboard");
                webview.loadUrl("https://portal.example/app-faq/?category=series-leaderboard");
            }
            else if (page.equals("internalUrl")){
                // The title is left unchanged for this key.
                String url = PreferenceManager.getFanFightManager().getString("internal_url", "");
                webview.loadUrl(url);
            }
        }
    }


    /**
     * This method is public and takes a single View parameter, the form Android requires for a
     * click handler named in a layout.
     */
    public void onBack(View view) {
        finish();
    }
}
