/*
 * Checks the quiz web view, which loads the quiz URL stored by the pool list and takes commands
 * from the page as console messages. play_again checks the wallet and rejoins the stored pool,
 * then loads the new quiz URL. add_balance records a payment flag and auto-join, then closes.
 * gameState messages decide what back asks. retry rechecks the wallet and, when the user cannot
 * join, shows a low-balance dialog instead of joining.
 */
package fight.fan.com.fanfight.quizz;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.TestGameServer;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import gameserver.GameServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizzWebViewTest {

    @Rule
    public final TestRule settle = TestGameServer.settle();
    private GameServer server;

    @Before
    public void setUp() {
        server = TestGameServer.get();
        System.setProperty("fanfight.firebase", "stubs/firebase-sample.json");
        // what the quiz pool list stores when a join succeeds, before it opens this screen
        MyMatchesRequest join = new MyMatchesRequest();
        join.setToken("tok");
        join.setGameType("quiz");
        join.setPoolID("q1");
        join.setPoolMatchFeedID("77");
        // The quiz URL is saved percent-encoded; the screen decodes it before loading, as the
        // first assertion of the play test shows.
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getUsertoken(), "tok").addString(PreferenceKeys.getSporttype(), "Quiz")
                .addString("quiz_u", "https%3A%2F%2Fquiz.example%2Fplay%3Fid%3D1").addObject("quiz_join_data", join).save();
    }

    private static void page(QuizzWebView activity, String message) {
        WebView web = activity.findViewById(R.id.web);
        // The page talks to the app through console messages, so a test message is fed straight to
        // the WebChromeClient the screen installed.
        shadowOf(web).getWebChromeClient().onConsoleMessage(new ConsoleMessage(message, "", 0, ConsoleMessage.MessageLevel.LOG));
    }

    private List<GameServer.Request> sent(String field) {
        // Keeps the requests in the order they were sent, so get(0) is the first call to that
        // field.
        return server.requests().stream().filter(r -> field.equals(r.field)).collect(Collectors.toList());
    }

    /**
     * Depth-first search of the view tree for a Button whose text matches exactly; it returns the
     * first match or null, so a changed label makes the caller fail with an exception.
     */
    private static Button button(View root, String text) {
        if (root instanceof Button && ((Button) root).getText().toString().equals(text)) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button found = button(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void playsTheJoinedQuizAndPlayAgainRejoinsTheSamePool() throws Exception {
        TestGameServer.reply("checkWalletV2", "{\"data\":{\"checkWalletV2\":{\"entryFee\":\"10\",\"isAbleToJoin\":\"true\"}}}");
        TestGameServer.reply("joinPool", "{\"data\":{\"joinPool\":{\"poolID\":\"q1\",\"quizUrl\":\"https%3A%2F%2Fquiz.example%2Fplay%3Fid%3D2%26again%3D1\"}}}");
        QuizzWebView activity = Robolectric.buildActivity(QuizzWebView.class, new Intent()).setup().get();
        WebView web = activity.findViewById(R.id.web);
        assertEquals("https://quiz.example/play?id=1", shadowOf(web).getLastLoadedUrl());

        page(activity, "play_again");
        // The rejoin waits on two replies, the wallet check and then the join, so idle until the
        // new URL is loaded.
        TestGameServer.idleUntil(() -> "https://quiz.example/play?id=2&again=1".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals("q1", sent("checkWalletV2").get(0).variables.get("poolID").getAsString());
        GameServer.Request join = sent("joinPool").get(0);
        // The join goes to the join path and carries the pool and match feed ids taken from the
        // stored quiz_join_data.
        assertEquals("join", join.path);
        assertEquals("q1", join.variables.get("poolID").getAsString());
        assertEquals("77", join.variables.get("poolMatchFeedID").getAsString());
        // the rejoin's URL comes encoded, as the first one does
        assertEquals("https://quiz.example/play?id=2&again=1", shadowOf(web).getLastLoadedUrl());

        page(activity, "add_balance");
        // add_balance writes the payment flag and auto-join and finishes at once, without any
        // server call.
        assertEquals("true", PreferenceManager.getFanFightManager().getString("payment_success", null));
        assertTrue(PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lowBalanceOffersOnlyCloseAndBackAsksByGameState() throws Exception {
        TestGameServer.reply("checkWalletV2", "{\"data\":{\"checkWalletV2\":{\"entryFee\":\"10\",\"isAbleToJoin\":\"false\"}}}");
        QuizzWebView activity = Robolectric.buildActivity(QuizzWebView.class, new Intent()).setup().get();

        // During a question, back warns that the entry fee will be lost; Keep Playing only
        // dismisses, leaving the activity open.
        page(activity, "gameState#Question");
        activity.onBackPressed();
        Dialog back = ShadowDialog.getLatestDialog();
        assertTrue(TestGameServer.shows(back.getWindow().getDecorView(), "You will lose your entry fee"));
        button(back.getWindow().getDecorView(), "Keep Playing").performClick();
        assertFalse(activity.isFinishing());

        // After the match, the back prompt becomes a plain quit question.
        page(activity, "gameState#Postmatch");
        activity.onBackPressed();
        assertTrue(TestGameServer.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Do you want to quit?"));
        ShadowDialog.getLatestDialog().dismiss();

        page(activity, "retry");
        // the loader shows while the wallet is checked
        assertTrue(TestGameServer.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Please wait..."));
        TestGameServer.idleUntil(() -> TestGameServer.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Low Balance."));
        // isAbleToJoin is false, so no join is ever sent, and Close just finishes the screen.
        assertTrue(sent("joinPool").isEmpty());
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Close").performClick();
        assertTrue(activity.isFinishing());
    }
}
