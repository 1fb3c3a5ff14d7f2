/*
 * Checks the static-page web view. In the first test a tap on the login screen's terms link starts
 * the page; built from that same intent, the page shows the terms title and loads the terms
 * address. In the second test the page is chosen from preferences: with "static_page" set to
 * "internalUrl", a plain intent loads the address stored under "internal_url".
 */
package fight.fan.com.fanfight.static_pages;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.login.LoginActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewForStaticPagesTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();

    @Before
    public void setUp() {
        TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // Gives the secure ANDROID_ID setting a fixed value in the test's content resolver before
        // any screen starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
    }

    private WebViewForStaticPages open(Intent intent) {
        return Robolectric.buildActivity(WebViewForStaticPages.class, intent).setup().get();
    }

    @Test
    public void termsLinkOnLoginShowsTheTermsPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The view with id copy is the terms link; the click is expected to start
        // WebViewForStaticPages.
        login.findViewById(R.id.copy).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewForStaticPages.class.getName(), intent.getComponent().getClassName());

        // Reuses the intent from the login screen, so whatever that intent carries decides which
        // page opens.
        WebViewForStaticPages page = open(intent);
        assertEquals("Terms & Privacy", ((TextView) page.findViewById(R.id.idMore)).getText().toString());
        assertEquals("https://portal.example/app-terms/", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void internalUrlPageLoadsTheStoredAddress() {
        // Both keys are saved before the page opens; the intent below has no extras, so the page
        // depends on these preferences alone.
        PreferenceManager.getFanFightManager().addString("static_page", "internalUrl")
                .addString("internal_url", "https://portal.example/offers/").save();
        WebViewForStaticPages page = open(new Intent(RuntimeEnvironment.getApplication(), WebViewForStaticPages.class));
        assertEquals("https://portal.example/offers/", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
