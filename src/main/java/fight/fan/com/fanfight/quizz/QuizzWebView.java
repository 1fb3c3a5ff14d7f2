/*
 * Hosts a quiz web page in a WebView and drives the contest flow from the page's console output.
 * onCreate URL-decodes the start address stored under "quiz_u" and loads it. A WebChromeClient
 * reads each console line. The "gameState#..." lines update the shared gamestate, tittle and
 * message fields, which onBackPressed shows in its quit sheet. The "retry", "play_again" and
 * "start_again" lines call checkWalletDedction, which calls joinPool only when the server reports
 * the user can join, and joinPool loads the returned quiz URL into the same WebView. A loader
 * dialog, built once in initializeDialog, is shown before server calls and hidden when each
 * response or error arrives.
 */
package fight.fan.com.fanfight.quizz;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class QuizzWebView extends AppCompatActivity {

    WebView mWebview;
    /**
     * Holds the last game-state console line as received, prefix included, for example
     * "gameState#Question". It stays null until the page sends one and is passed unchanged to the
     * back-press analytics events.
     */
    private String gamestate;
    /**
     * Title and body of the back-press sheet. onCreate sets them to the quit warning, and the
     * console handler rewrites them per game state.
     */
    private String tittle = "";
    private String message;
    /**
     * Loader dialog. It is created in onCreate before the page can trigger any server call, so the
     * null checks in showProgress and hideProgress normally pass.
     */
    Dialog dialog;
    /**
     * The activity itself, kept so the anonymous server listeners can reach resources and pass an
     * activity to the analytics calls.
     */
    Activity activity;
    String afterDecode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the quiz out of screenshots, screen recordings and the recent-apps
        // thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Keeps the display awake while a match runs inside the page, since the activity gets no
        // touch input from a passive quiz page.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.webview_quizz);

        mWebview = (WebView) findViewById(R.id.web);
        mWebview.getSettings().setJavaScriptEnabled(true);
        activity = this;
        // The loader must exist before the page loads, because console messages can call
        // showProgress at any time after that.
        initializeDialog();
        // Default sheet text, used if back is pressed before the page has reported any game state.
        tittle = "Do you want to quit?";
        message = "You will lose your entry fee and your opponent(s) will win this match";
        mWebview.setWebViewClient(new WebViewClient() {
            // The newer error callback forwards to the older overload so both Android versions
            // share one handler. That handler has an empty body, so a failed load gets no UI
            // reaction here.
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                // Forward to the deprecated overload.
                onReceivedError(view, rerr.getErrorCode(), rerr.getDescription().toString(), req.getUrl().toString());
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }
        });

        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        try {
            // The stored address is URL-encoded, so it is decoded before loading. UTF-8 is a
            // charset every Java platform must support, so the catch is not expected to run.
            afterDecode = URLDecoder.decode(PreferenceManager.getFanFightManager().getString("quiz_u", ""), "UTF-8");
            Log.e("Quiz web", ": " + afterDecode);
            mWebview.loadUrl(afterDecode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The quiz page reports its game state and user actions through console messages.
        mWebview.setWebChromeClient(new WebChromeClient() {
            // Each console line from the page arrives here and is compared with exact,
            // case-sensitive equality. A line that matches none of the strings below changes
            // nothing. Returning true tells the WebView the message was handled.
            public boolean onConsoleMessage(ConsoleMessage cmsg) {
                Log.e("WebQuiz", "console " + cmsg.message());

                // Searching, Question, Scoreboard and Error all set the fee-loss warning.
                // Postmatch is the only state that switches to the milder "Confirm" / "Do you want
                // to quit?" text, because the match is over.
                if (cmsg.message().equals("gameState#Searching")) {
                    gamestate = cmsg.message();
                    tittle = "Do you want to quit?";
                    message = "You will lose your entry fee and your opponent(s) will win this match";
                } else if (cmsg.message().equals("gameState#Question")) {
                    gamestate = cmsg.message();
                    tittle = "Do you want to quit?";
                    message = "You will lose your entry fee and your opponent(s) will win this match";
                } else if (cmsg.message().equals("gameState#Scoreboard")) {
                    gamestate = cmsg.message();
                    tittle = "Do you want to quit?";
                    message = "You will lose your entry fee and your opponent(s) will win this match";
                } else if (cmsg.message().equals("gameState#Postmatch")) {
                    gamestate = cmsg.message();
                    tittle = "Confirm";
                    message = "Do you want to quit?";
                } else if (cmsg.message().equals("gameState#Error")) {
                    gamestate = cmsg.message();
                    tittle = "Do you want to quit?";
                    message = "You will lose your entry fee and your opponent(s) will win this match";
                }

                // Each of the three rejoin actions logs a join click tagged with its own label and
                // the pool ID from the saved "quiz_join_data" request. It then checks the wallet
                // for that same pool before any rejoin.
                if (cmsg.message().equals("retry")) {
                    CleverTapEvents.quizJoinContestClick(QuizzWebView.this,
                            PreferenceManager.getFanFightManager().getObject("quiz_join_data", MyMatchesRequest.class).getPoolID(), "retry");

                    showProgress();
                    checkWalletDedction(PreferenceManager.getFanFightManager().getObject("quiz_join_data", MyMatchesRequest.class).getPoolID());
                }
                // Sets the "payment_success" and "is_auto_join" preference flags, then closes the
                // screen. Loading about:blank first replaces the quiz page so its scripts stop
                // before the activity finishes.
                if (cmsg.message().equals("add_balance")) {
                    CleverTapEvents.inQuizAddCash(QuizzWebView.this,
                            PreferenceManager.getFanFightManager().getObject("quiz_join_data", MyMatchesRequest.class).getPoolID());

                    PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
                    PreferenceManager.getFanFightManager().addBoolean("is_auto_join", true).save();

                    mWebview.loadUrl("about:blank");
                    finish();
                }
                if (cmsg.message().equals("play_again")) {
                    CleverTapEvents.quizJoinContestClick(QuizzWebView.this,
                            PreferenceManager.getFanFightManager().getObject("quiz_join_data", MyMatchesRequest.class).getPoolID(), "play_again");

                    showProgress();
                    checkWalletDedction(PreferenceManager.getFanFightManager().getObject("quiz_join_data", MyMatchesRequest.class).getPoolID());

                }
                if (cmsg.message().equals("start_again")) {
                    CleverTapEvents.quizJoinContestClick(QuizzWebView.this,
                            PreferenceManager.getFanFightManager().getObject("quiz_join_data", MyMatchesRequest.class).getPoolID(), "start_again");

                    showProgress();
                    checkWalletDedction(PreferenceManager.getFanFightManager().getObject("quiz_join_data", MyMatchesRequest.class).getPoolID());

                }
                return true;
            }

        });
    }


    /**
     * super is never called, so back never closes the screen directly. It logs the press and shows
     * a sheet with the current tittle and message: "Close" leaves the quiz, "Keep Playing"
     * dismisses the sheet. For example, after "gameState#Postmatch" the sheet reads "Confirm" /
     * "Do you want to quit?".
     */
    @Override
    public void onBackPressed() {

        CleverTapEvents.quizBackClick(QuizzWebView.this, gamestate, tittle + " " + message);

        new BottomDialog.Builder(this)
                .setTitle(tittle)
                .setContent(message)
                .setPositiveText("Keep Playing")
                .setNegativeText("Close")
                .setPositiveBackgroundColorResource(R.color.new_green)
                .setPositiveTextColorResource(android.R.color.white)
                .onNegative(new BottomDialog.ButtonCallback() {
                    @Override
                    public void onClick(BottomDialog dialog) {

                        CleverTapEvents.quizBackClickConfirmation(QuizzWebView.this, gamestate, tittle + " " + message, "yes");
                        mWebview.loadUrl("about:blank");
                        finish();
                        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }
                })
                .onPositive(new BottomDialog.ButtonCallback() {
                    @Override
                    public void onClick(BottomDialog dialog) {
                        CleverTapEvents.quizBackClickConfirmation(QuizzWebView.this, gamestate, tittle + " " + message, "no");
                        dialog.dismiss();
                    }
                })
                .show();

    }

    /**
     * Joins the pool saved under quiz_join_data and loads the returned quiz URL, decoded, into the same
     * WebView. A response without joinPool ends the activity. A joinPool with a null URL leaves
     * the current page showing.
     */
    public void joinPool() {

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.join_pool));
        // The GraphQL variables are the whole saved MyMatchesRequest, so the join uses exactly the
        // pool and fields stored when the contest was first joined.
        graphqlRequest.setVariables(PreferenceManager.getFanFightManager().getObject("quiz_join_data", MyMatchesRequest.class));
        Log.e("quizz pool", "join: " + new Gson().toJson(graphqlRequest));
        MainServerResponse serviceCall = new MainServerResponse(graphqlRequest, ServerURL.URL_join);
        serviceCall.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                // joinPool shows no loader of its own; this hide covers the loader left by
                // checkWalletDedction.
                hideProgress();
                if (data.getJoinPool() != null) {
                    if (data.getJoinPool().getQuizUrl() != null) {
                        try {
                            mWebview.loadUrl(URLDecoder.decode(data.getJoinPool().getQuizUrl(), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    finish();
                }
            }

            @Override
            public void onError(String rawMessage) {
                // A failed join logs the pool ID and the server's message, then closes the quiz
                // screen.
                CleverTapEvents.quizJoinContestFailure(activity,
                        PreferenceManager.getFanFightManager().getObject("quiz_join_data", MyMatchesRequest.class).getPoolID(),
                        rawMessage);
                hideProgress();
                finish();
            }
        });
    }

    /**
     * The loader is not cancelable, so back cannot dismiss it mid-request. Its transparent window
     * background leaves only the layout's content visible.
     */
    public void initializeDialog() {
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showProgress() {
        // BadTokenException is caught because showing a dialog throws it once the activity's
        // window is gone, for example when a response arrives after finish.
        try {
            if (dialog != null) {
                dialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            if (dialog != null) {
                // hide() rather than dismiss() keeps the same dialog ready for the next
                // showProgress.
                dialog.hide();
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh wallet-check request from the stored user token, the stored sport type in
     * lower case and the given pool ID. A sport type must already be stored, because its value is
     * lowercased directly.
     */
    public void checkWalletDedction(String pools_id) {
        showProgress();

        MyMatchesRequest myMatchesRequestd = new MyMatchesRequest();
        myMatchesRequestd.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequestd.setGameType(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        myMatchesRequestd.setPoolID(pools_id);

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(activity.getResources().getString(R.string.check_wallet));
        graphqlRequest.setVariables(myMatchesRequestd);
        // Uses the same endpoint as joinPool. Only the query string from resources differs.
        MainServerResponse serviceCall = new MainServerResponse(graphqlRequest, ServerURL.URL_join);
        serviceCall.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                hideProgress();
                Log.e("quizz pool", "res: " + data.getCheckWalletV2().getEntryFee());
                // isAbleToJoin is compared as the text "true". Any other value, such as "false",
                // takes the low-balance branch.
                if (data.getCheckWalletV2().getIsAbleToJoin().equals("true")) {
                    joinPool();

                } else {
                    // The low-balance sheet has only a Close action, which blanks the page and
                    // leaves the quiz.
                    new BottomDialog.Builder(QuizzWebView.this)
                            .setTitle("Confirm")
                            .setContent("Low Balance.")
                            .setNegativeText("Close")
                            .setPositiveBackgroundColorResource(R.color.new_green)
                            .setPositiveTextColorResource(android.R.color.white)
                            .onNegative(new BottomDialog.ButtonCallback() {
                                @Override
                                public void onClick(BottomDialog dialog) {
                                    mWebview.loadUrl("about:blank");
                                    finish();
                                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onError(String rawMessage) {
                // On error the loader hides and the failure is logged, while the current page
                // stays open.
                hideProgress();
                CleverTapEvents.quizJoinContestFailure(activity, pools_id, rawMessage);
            }
        });
    }

    /**
     * Click target for a layout view; it routes through the same confirmation sheet as the system
     * back button.
     */
    public void onBackPress(View view) {
        onBackPressed();
    }

}
