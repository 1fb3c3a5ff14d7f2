/*
 * Runs the contest list screen for one match, whose data it reads from stored preferences. On
 * create it binds views, asks ContestActivityPresenter for the pool categories and, on each
 * resume, for saved teams. The presenter answers through the ContestActivityViewInterface
 * callbacks here, which build one category tab per pool category and switch the team card between
 * create and my-teams modes. A private pool code can be looked up from a bottom sheet or from an
 * "enter code" popup. A matching reply stores the pool id and opens ContestDetails. Static fields
 * carry the selected category and the team count beyond the instance.
 */
package fight.fan.com.fanfight.contest_list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appolica.flubber.Flubber;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.thefinestartist.finestwebview.FinestWebView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_list.category_wise.CategoryWiseContestFragment;
import fight.fan.com.fanfight.contest_list.view_all.ViewAllFragment;
import fight.fan.com.fanfight.create_private_contest.CreatePrivateContest;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.create_team.adapter.ViewPagerAdapter;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.TimerHelper;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.my_teams.MyTeamsActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.FirebaseDatabse;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.PoolCategories;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ContestActivityViewInterface so the presenter created in init and in each pool-code
 * request can call back into this screen with categories, team state and pool lookup replies.
 */
public class ContestActivity extends AppCompatActivity implements ContestActivityViewInterface {
    /**
     * Static id of the selected pool category. setViewPager sets it to the first category, and tab
     * selection updates it; because it is static it keeps its value after this activity ends.
     */
    public static String CATID;
    /**
     * Static index of the selected tab, reset to 0 in onCreate and set from the tab position in
     * onTabSelected.
     */
    public static int CATPOS;
    /**
     * Despite its name, this holds the category id itself, not a position, copied when a category
     * matches the fixed id in setViewPager; it stays "" if none matches.
     */
    public static String RECOMANDEDIDPOSITIUON = "";
    /**
     * Holds the category list itself, not its length. It is null until setViewPager runs, and
     * gotoTab indexes into it.
     */
    List<PoolCategories> categoryLength;
    /**
     * Code entered in the bottom sheet, kept so getPrivatePoolDetails can report it again once the
     * reply arrives.
     */
    String poolCode;
    @BindView(R.id.addicon)
    Button addicon;
    private TextView tvWallet;
    public String sport_type;
    String userToken;
    private TextView homeTeamName, awayTeamName, matchdate, matchleaugeName;
    private ImageView backscreenarrow;
    SharedPreferences prefs;
    private RelativeLayout contest_page_layout;
    /**
     * Static handle to the newest instance, assigned in onCreate.
     */
    public static ContestActivityViewInterface contestActivityViewInterface;
    ArrayList<HashMap<String, String>> pools_list = new ArrayList<HashMap<String, String>>();
    /**
     * Pending pool code read from the "private_pool" preferences in init; it prefills the code
     * popup's text field.
     */
    String poolcode = "";
    /**
     * The "enter code" popup; whether it is showing decides which handler processes a cricket
     * lookup reply.
     */
    AlertDialog alertDialog;
    /**
     * Error label inside the code popup; it is null until showContestSearchPopup inflates it, and
     * the popup reply handlers write into it.
     */
    TextView error_text;
    private String matchfeedID;
    ContestActivityPresenter contestActivityPresenter;
    private CricGetUpcomingMatch matchData;
    private Dialog dialog;
    public static String teamCount = "";
    @BindView(R.id.category_tab)
    TabLayout categoryTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.announcement)
    LinearLayout announcement;
    @BindView(R.id.cardMyTeam)
    LinearLayout cardMyTeam;
    @BindView(R.id.myteamtext)
    TextView myteamtext;
    @BindView(R.id.announcemnet_msg)
    TextView announcemnetMsg;
    @BindView(R.id.ivteamicon)
    ImageView ivteamicon;
    @BindView(R.id.team_text_count)
    TextView teamTextCount;
    @BindView(R.id.bottomview)
    LinearLayout bottomview;
    @BindView(R.id.et_cdcCode)
    EditText et_cdcCode;
    @BindView(R.id.cdc_code_layout)
    CardView cdc_code_layout;
    @BindView(R.id.tv_timer)
    TextView tvTimer;
    @BindView(R.id.container_body)
    FrameLayout containerBody;
    @BindView(R.id.codelayout)
    Button codelayout;
    BottomSheetDialog privateContestDialog;
    /**
     * Error label inside the bottom sheet, rebound each time showPrivateContestDialog builds a new
     * sheet.
     */
    TextView private_error_text;
    @BindView(R.id.iv_private_contest)
    ImageView ivPrivateContest;
    /**
     * Countdown to match start created in setData and cancelled in onDestroy.
     */
    private CountDownTimer mCvCountdownView;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so views inflated by this activity pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode moves the window up instead of resizing it when the keyboard opens over a
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar colour only takes effect because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was
        // added first.
        window.setStatusBarColor(Color.parseColor("#256F1B"));
        setContentView(R.layout.contest_layout);
        // Binding must follow setContentView, since ButterKnife looks up the @BindView ids in the
        // inflated layout and init uses those fields straight away.
        ButterKnife.bind(this);
        contestActivityViewInterface = this;
        // The static state is reset because it survives from any earlier instance of this screen.
        CATPOS =0;
        teamCount = "";
        init();

    }

    @Override
    public void onBackPressed() {
        // Back first closes the team-code overlay. Otherwise it acts like the back arrow,
        // including that listener's network check and fragment back-stack pop.
        if (cdc_code_layout.getVisibility() == View.VISIBLE) {
            onCodeCancel(null);
        } else backscreenarrow.performClick();
    }

    private void init() {
        // The presenter and the loader dialog are created before anything below can call
        // showProgress or the presenter.
        contestActivityPresenter = new ContestActivityPresenter(this, this);
        initializeDialog();


        // The bottom bar starts hidden and is made visible 810 ms later by the posted runnable
        // below, while Flubber slides it up after a 400 ms delay.
        bottomview.setVisibility(View.GONE);
        getAllSharePreference();

        // Reads the match feed id from the stored match object, which init expects to have been
        // saved before this screen opens.
        matchfeedID = (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
        contestActivityPresenter.getCategories(matchfeedID);
        // generateID must run before registerEvent and setData, because they use backscreenarrow
        // and homeTeamName, which generateID looks up.
        generateID();
        registerEvent();
        setData();

        // Records this screen's name under the "activity_name" key.
        PreferenceManager.getFanFightManager().addString("activity_name", "contest").save();


        //Private pool code
        prefs = getApplicationContext().getSharedPreferences("private_pool", MODE_PRIVATE);
        poolcode = prefs.getString("poolcode", null);
        // The code button is shown only when getCDCcode is exactly "true"; null or any other value
        // hides it.
        if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getCDCcode() == null) {
            codelayout.setVisibility(View.GONE);

        } else if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getCDCcode().equals("true")) {
            codelayout.setVisibility(View.VISIBLE);
        } else {
            codelayout.setVisibility(View.GONE);
        }
        // A pending pool code, ignoring null, empty and the literal text "null", opens the code
        // popup once. The preferences are then cleared, so the popup does not reopen on the next
        // launch.
        if (poolcode != null && !poolcode.isEmpty() && !poolcode.equals("null")) {
            showContestSearchPopup();
            SharedPreferences.Editor editor = getSharedPreferences("private_pool", MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
        }
        updateWalletAmount();
        // Slide-up over 900 ms at velocity 0.2, starting after 400 ms.
        Flubber.with()
                .animation(Flubber.AnimationPreset.SLIDE_UP) // Slide up animation
                .duration(900)
                .autoStart(true)
                .velocity(.2f)
                .delay(400)
                .createFor(bottomview);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomview.setVisibility(View.VISIBLE);
            }
        }, 810);

        // Default action of the team card; setCreateTeamText or setMyTeamsCount replace this
        // listener later.
        cardMyTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCreatNewTeam();

            }
        });

        et_cdcCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The add button is enabled only with two or more characters, for example "A"
                // leaves it disabled and "AB" enables it.
                if (charSequence.length() > 1) {
                    addicon.setEnabled(true);
                } else {
                    addicon.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivPrivateContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPrivateContestDialog();
            }
        });

        FirebaseDatabse.chechCdcCode(this);

    }

    /**
     * Builds a fresh bottom sheet on every call, so private_error_text and the listeners always
     * refer to the current sheet's views.
     */
    private void showPrivateContestDialog() {
        final View sheetView = LayoutInflater.from(this).inflate(R.layout.private_contest_layout, null, false);
        privateContestDialog = new BottomSheetDialog(this, R.style.DialogStyle);
        final EditText etCode = sheetView.findViewById(R.id.et_contest_code);
        Button btnjoin = sheetView.findViewById(R.id.btn_join);
        private_error_text = sheetView.findViewById(R.id.tv_error_message);
        ImageView ivClose = sheetView.findViewById(R.id.ivClosePrizeBreakup);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privateContestDialog.dismiss();
            }
        });


        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing hides any error left from the last join attempt.
                if (private_error_text.getVisibility() == View.VISIBLE)
                    private_error_text.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Keeps letters, digits and underscores and drops other characters. Whitespace passes only
        // while canEnterSpace is true; a letter or digit sets it false, and an empty field resets
        // it to false. Tracing "ab c_1" through it gives "abc_1".
        InputFilter filter = new InputFilter() {
            boolean canEnterSpace = false;

            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (etCode.getText().toString().equals("")) {
                    canEnterSpace = false;
                }
                StringBuilder builder = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char currentChar = source.charAt(i);
                    if (Character.isLetterOrDigit(currentChar) || currentChar == '_') {
                        builder.append(currentChar);
                        canEnterSpace = false;
                    }
                    if (Character.isWhitespace(currentChar) && canEnterSpace) {
                        builder.append(currentChar);
                    }
                }
                return builder.toString();
            }
        };


        btnjoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgress();
                // Progress is shown first and then hidden on each validation failure, so it stays
                // up only when a request is actually sent.
                if (TextUtils.isEmpty(etCode.getText())) {
                    hideProgress();
                    private_error_text.setVisibility(View.VISIBLE);
                    private_error_text.setText("Private pool code can not be empty");
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(sheetView.getWindowToken(), 0);
                } else if (etCode.getText().toString().contains(" ")) {
                    hideProgress();
                    private_error_text.setVisibility(View.VISIBLE);
                    private_error_text.setText("Invalid Pool code");
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(sheetView.getWindowToken(), 0);
                } else {
                    poolCode = etCode.getText().toString().trim();
                    // Integer.parseInt expects matchfeedID to be numeric, and the sport type
                    // stored in preferences goes into the event here.
                    CleverTapEvents.joinPrivateContestClick(ContestActivity.this, poolCode, Integer.parseInt(matchfeedID), PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), ""));
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(sheetView.getWindowToken(), 0);
                    // Progress stays visible until the reply handler hides it.
                    getPrivateContestDetails(poolCode);
                }
            }
        });

        // The content view is set before show so the sheet opens with its layout.
        privateContestDialog.setContentView(sheetView);
        privateContestDialog.show();
        privateContestDialog.setCancelable(true);
    }

    /**
     * Sends only {"poolCode": code}, unlike the popup path, which also sends gameType. A new
     * presenter is made for each request.
     */
    private void getPrivateContestDetails(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("poolCode", code);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        showProgress();
        contestActivityPresenter = new ContestActivityPresenter(this, this);
        contestActivityPresenter.getCricketPoolForCode(jsonObject);

    }

    @Override
    public void getPrivatePoolDetails(JSONObject response) {
        // The cricket lookup answers here for the sheet and the "ENTER CODE" popup alike; while the
        // popup is up, the reply belongs to the popup's own handler.
        if (alertDialog != null && alertDialog.isShowing()) {
            getCricketPrivatePoolDetailsForCode(response);
            return;
        }
        JSONArray jsonArray;
        JSONObject data;
        try {
            // Each error message overwrites the label, so with two errors only the second is left
            // on screen.
            if (response.has("errors")) {
                jsonArray = new JSONArray(response.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String message = jsonObject.getString("message");
                    hideProgress();
                    private_error_text.setVisibility(View.VISIBLE);
                    private_error_text.setText(message);
                }
            } else {
                hideProgress();
                // Re-parsing the "data" object from its string gives an equal copy, from which the
                // nested getPrivatePoolDetails object is parsed.
                JSONObject jsonObject = new JSONObject(response.getString("data"));
                String datameinObjcet = jsonObject.toString();
                data = new JSONObject(datameinObjcet);
                JSONObject poolDetails = new JSONObject(data.getString("getPrivatePoolDetails"));
                String poolType = poolDetails.getString("gameType");
                // A second join event, this time carrying the pool's gameType in place of the
                // sport type.
                CleverTapEvents.joinPrivateContestClick(ContestActivity.this, poolCode, Integer.parseInt(matchfeedID), poolType);

                // The pool must belong to this match, which is checked by comparing
                // poolMatchFeedID as a string with matchfeedID; on mismatch the sheet stays open
                // with an error.
                if (poolDetails.getString("poolMatchFeedID").equals(matchfeedID)) {
                    // The pool id is written to the "Match_Details" preferences and under
                    // "private_pool_id", and "isPrivateContest" is set to true, before
                    // ContestDetails starts.
                    prefs = getSharedPreferences("Match_Details",
                            MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("poolID", poolDetails.getString("poolID").toString());
                    editor.commit();
                    PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", true).save();
                    prefs = getSharedPreferences("Match_Details",
                            MODE_PRIVATE);
                    try {
                        PreferenceManager.getFanFightManager().addString("private_pool_id", poolDetails.getString("poolID").toString()).save();
                        editor.putString("poolID", poolDetails.getString("poolID").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    editor.commit();

                        privateContestDialog.dismiss();
                        Intent i = new Intent(getApplicationContext(), ContestDetails.class);
                        startActivity(i);

                } else {
                    private_error_text.setVisibility(View.VISIBLE);
                    private_error_text.setText("This contest code not belongs to this match.");

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the focused view's window token instead of the argument; when nothing has focus, no
     * keyboard is hidden.
     */
    private void closeKeyboard(View view) {
        View v = this.getCurrentFocus();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after onCreate, so the saved-teams request
        // repeats each time the screen returns to the front.
        contestActivityPresenter.getSavedTeams(matchfeedID);
        super.onResume();

    }

    /**
     * sport_type comes from the intent extra, else from the stored sport type, because the code
     * popup calls equalsIgnoreCase on it.
     */
    public void getAllSharePreference() {
        // prefs is reassigned several times here; the token actually comes from PreferenceManager,
        // not from these preferences.
        prefs = getApplicationContext().getSharedPreferences("USER_TOKEN",
                MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        prefs = getSharedPreferences("SPORT_TYPE",
                MODE_PRIVATE);
        if (getIntent().getStringExtra("sport_type") != null)
            sport_type = getIntent().getStringExtra("sport_type");
        else sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");

        // Clears "fromContestDetails" in the "ADD_MONEY" preferences to an empty string on every
        // start of this screen.
        prefs = getSharedPreferences("ADD_MONEY",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("fromContestDetails", "");
        editor.commit();
    }


    private void setData() {
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class);
        // The announcement bar shows only when the status is exactly "true"; null or any other
        // value hides it.
        if ((matchData.getMatchPoolMessageStatus()) == null) {
            announcement.setVisibility(View.GONE);

        } else if ((matchData.getMatchPoolMessageStatus()).equals("true")) {
            announcement.setVisibility(View.VISIBLE);
            announcemnetMsg.setText(matchData.getMatchPoolMessage());
        } else {
            announcement.setVisibility(View.GONE);
        }
        homeTeamName.setText(matchData.getMatchTeamHomeShort());
        awayTeamName.setText(matchData.getMatchTeamAwayShort());





        // The timer length is match time minus now, for example a match 90 minutes away gives
        // 5,400,000 ms with a tick every 500 ms. A past match time gives a zero or negative
        // length, and CountDownTimer then finishes without ticks.
        long timemillisec =DateTimeUtills.getDateTimeInlong(matchData.getMatchMomentDate());
         mCvCountdownView = new CountDownTimer(timemillisec - System.currentTimeMillis(), 500) {
            @Override
            public void onTick(long l) {
                // A new TimerHelper is made on each tick to format the remaining milliseconds into
                // tvTimer.
                TimerHelper timerHelper = new TimerHelper( null,ContestActivity.this);
                tvTimer.setText(timerHelper.getTimerText(l,tvTimer,0));

            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void generateID() {
        // These views are found by hand, since they are not among the ButterKnife bindings.
        contest_page_layout = (RelativeLayout) findViewById(R.id.contest_page_layout);
        backscreenarrow = (ImageView) findViewById(R.id.backscreenarrow);
        homeTeamName = (TextView) findViewById(R.id.homeTeamName);
        awayTeamName = (TextView) findViewById(R.id.awayTeamName);


        // Places the initial category fragment in container_body without adding it to the back
        // stack, so the back arrow finishes the screen rather than popping it.
        FragmentTransaction fragmentTransaction= getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container_body,new CategoryWiseContestFragment());
        try {
            fragmentTransaction.commit();
        }catch (IllegalStateException ex)
        {
            // If commit throws IllegalStateException because state is already saved, the same
            // transaction is committed again allowing state loss.
            fragmentTransaction.commitAllowingStateLoss();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the newest extras; init is not run again, so sport_type keeps
        // its first value.
        setIntent(intent);
    }

    private void registerEvent() {
        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Offline, the back arrow does nothing but show an error. Online, it pops a
                // fragment added by the view-all paths, or finishes when the stack is empty.
                if (CheckNetwork.isInternetAvailable(ContestActivity.this)) {
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStack();
                    } else finish();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", ContestActivity.this);
                }


            }
        });
    }


    /**
     * Builds the "enter code" popup prefilled with the pending pool code. It is shown only while
     * the activity is not finishing.
     */
    private void showContestSearchPopup() {
        LayoutInflater li = LayoutInflater.from(this);
        View v = li.inflate(R.layout.contest_search_popup, null);
        v.setBackgroundResource(android.R.color.white);
        Button create_contest_button = (Button) v.findViewById(R.id.create_contest_button);

        final EditText contest_code_editText = (EditText) v.findViewById(R.id.contest_code_editText);
        error_text = (TextView) v.findViewById(R.id.error_text);
        contest_code_editText.setText(poolcode);
        create_contest_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(ContestActivity.this)) {
                    // The emptiness check trims, but the untrimmed text is what gets sent.
                    if (contest_code_editText.getText().toString().trim().length() != 0) {
                        if (v != null) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        // Only "cricket" and "football", in any letter case, send a request; for
                        // any other sport type the button just closes the keyboard.
                        if (sport_type.equalsIgnoreCase("Cricket"))
                            GetCricketPoolForCODE(contest_code_editText.getText().toString());
                        if (sport_type.equalsIgnoreCase("Football"))
                            GetFootballPoolForCODE(contest_code_editText.getText().toString());
                    } else {
                        error_text.setVisibility(View.VISIBLE);
                        error_text.setText("Please enter contest code");
                    }
                } else {
                    error_text.setVisibility(View.VISIBLE);
                    error_text.setText("No internet connection detected.");
                }

            }
        });

        AlertDialog.Builder dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.myDialog));
        dialog.setView(v);
        dialog.setCancelable(true);
        if (!this.isFinishing()) {
            alertDialog = dialog.create();

            alertDialog.show();
        }

    }


    /**
     * Sends {"gameType": sport in lower case, "poolCode": code}; for example "Football" becomes
     * "football".
     */
    private void GetFootballPoolForCODE(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gameType", sport_type.toLowerCase());
            jsonObject.put("poolCode", code);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        contestActivityPresenter = new ContestActivityPresenter(this, this);
        contestActivityPresenter.getFootballPoolForCode(jsonObject);
    }

    /**
     * Same body as the football request but routed to getCricketPoolForCode, whose reply reaches
     * getPrivatePoolDetails and, with the popup open, getCricketPrivatePoolDetailsForCode.
     */
    private void GetCricketPoolForCODE(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gameType", sport_type.toLowerCase());
            jsonObject.put("poolCode", code);

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        contestActivityPresenter = new ContestActivityPresenter(this, this);
        contestActivityPresenter.getCricketPoolForCode(jsonObject);
    }

    @Override
    public void getFootballPrivatePoolDetailsForCode(JSONObject response) {
        JSONArray jsonArray;
        JSONObject data;
        try {
            if (response.has("errors")) {
                jsonArray = new JSONArray(response.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String message = jsonObject.getString("message");
                    error_text.setVisibility(View.VISIBLE);
                    error_text.setText(message);
                }
            } else {
                JSONObject jsonObject = new JSONObject(response.getString("data"));
                String datameinObjcet = jsonObject.toString();
                data = new JSONObject(datameinObjcet);
                JSONObject poolDetails = new JSONObject(data.getString("getPrivatePoolDetails"));
                if (poolDetails.getString("poolMatchFeedID").equals(matchfeedID)) {
                    prefs = getSharedPreferences("Match_Details",
                            MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("poolID", poolDetails.getString("poolID").toString());
                    editor.commit();
                    alertDialog.dismiss();
                    PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", true).save();
                    prefs = getSharedPreferences("Match_Details",
                            MODE_PRIVATE);
                    try {
                        PreferenceManager.getFanFightManager().addString("private_pool_id", poolDetails.getString("poolID").toString()).save();
                        editor.putString("poolID", poolDetails.getString("poolID").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    editor.commit();
                    Intent i = new Intent(getApplicationContext(), ContestDetails.class);
                    startActivity(i);


                } else {
                    // On a match mismatch the popup stays open and the message goes through
                    // ShowMessages, not the popup's label.
                    ShowMessages.showErrorMessage("This contest code not belongs to this match", ContestActivity.this);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getCricketPrivatePoolDetailsForCode(JSONObject response) {

        JSONArray jsonArray;
        JSONObject data;
        try {
            if (response.has("errors")) {
                jsonArray = new JSONArray(response.getString("errors"));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String message = jsonObject.getString("message");
                    error_text.setVisibility(View.VISIBLE);
                    error_text.setText(message);

                }
            } else {
                JSONObject jsonObject = new JSONObject(response.getString("data"));
                String datameinObjcet = jsonObject.toString();
                data = new JSONObject(datameinObjcet);
                JSONObject poolDetails = new JSONObject(data.getString("getPrivatePoolDetails"));
                if (poolDetails.getString("poolMatchFeedID").equals(matchfeedID)) {
                    prefs = getSharedPreferences("Match_Details",
                            MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("poolID", poolDetails.getString("poolID").toString());
                    editor.commit();
                    alertDialog.dismiss();
                    PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", true).save();
                    prefs = getSharedPreferences("Match_Details",
                            MODE_PRIVATE);
                    try {
                        PreferenceManager.getFanFightManager().addString("private_pool_id", poolDetails.getString("poolID").toString()).save();
                        editor.putString("poolID", poolDetails.getString("poolID").toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    editor.commit();
                    Intent i = new Intent(getApplicationContext(), ContestDetails.class);
                    startActivity(i);


                } else {
                    ShowMessages.showErrorMessage("This contest code not belongs to this match.", ContestActivity.this);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onCreatePrivateContest(View view) {
        Intent intent = new Intent(getApplicationContext(), CreatePrivateContest.class);
        startActivity(intent);
    }

    @Override
    public void onJoinPrivateContest(View view) {
        showContestSearchPopup();
    }

    @Override
    public void setWalletDetails(Me me) {
        Double totalAmount = null;
        totalAmount = me.getUserTotalDeposit() + Double.parseDouble(me.getUserTotalWinnings());
        PreferenceManager.getFanFightManager().addString("totalDepamount", String.valueOf(totalAmount)).save();
    }


    @Override
    public void setCreateTeamText() {
        ivteamicon.setVisibility(View.GONE);
        myteamtext.setText("CREATE TEAM");
        teamTextCount.setText("");
        cardMyTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                    // Before team creation, the stored match players are cleared and "event" is
                    // set to "myteam". CreateTeamElevenPlayerActivity starts only once setData has
                    // loaded matchData.
                    new DatabaseHelper(ContestActivity.this).clearMatchPlayer();
                    PreferenceManager.getFanFightManager().addString("event", "myteam").save();
                    if (matchData != null) {
                        if (((PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null))).equalsIgnoreCase("kabaddi")) {
                            startActivity(new Intent(ContestActivity.this, CreateTeamElevenPlayerActivity.class));
                        } else {
                            startActivity(new Intent(ContestActivity.this, CreateTeamElevenPlayerActivity.class));
                        }
                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", ContestActivity.this);
                }
            }
        });
    }

    @Override
    public void setMyTeamsCount(String teamsCount) {
        teamCount = teamsCount;
        ivteamicon.setVisibility(View.VISIBLE);
        myteamtext.setText("MY TEAMS");
        teamTextCount.setText("(" + teamsCount + ")");
        cardMyTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ContestActivity.this, MyTeamsActivity.class));
            }
        });

    }

    @Override
    public void updateWalletAmount() {
    }


    @Override
    public void showProgress() {
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // hide keeps the dialog so the same loader can be shown again.
        if (dialog != null) dialog.hide();
    }


    /**
     * requestWindowFeature has to come before setContentView, or the window feature request fails.
     */
    public void initializeDialog() {
        dialog = new Dialog(this, R.style.Theme_Dialog);

        // Setting dialogview
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    public void onViewAllContestClick(View view) {
        // "poolFlag" is set to "viewall" before the fragment is created.
        PreferenceManager.getFanFightManager().addString("poolFlag", "viewall").save();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Added to the back stack so the back arrow pops the view-all list before finishing the
        // screen.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setCustomAnimations(R.animator.slide_left, R.animator.slide);
        fragmentTransaction.replace(R.id.container_body, new ViewAllFragment());

        try {
            // Commits allowing state loss straight away when state is already saved, and again if
            // a plain commit throws.
            if (getSupportFragmentManager().isStateSaved()) {
                fragmentTransaction.commitAllowingStateLoss();
            } else {
                fragmentTransaction.commit();
            }
        } catch (IllegalStateException ex) {
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    public void onwalletClick(View view) {
        startActivity(new Intent(this, WalletActivity.class));
    }

    @Override
    protected void onStop() {


        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to tvTimer after the activity is destroyed.
        if (mCvCountdownView != null) mCvCountdownView.cancel();
        super.onDestroy();
    }

    /**
     * Opens the view-all list with "poolFlag" set to "categoryviewall". "category_deep" is reset
     * to false on every path, whether online or offline.
     */
    public void showDirecCategory() {

        PreferenceManager.getFanFightManager().addBoolean("category_deep", false).save();
        if (CheckNetwork.isInternetAvailable(this)) {
            PreferenceManager.getFanFightManager().addString("poolFlag", "categoryviewall").save();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.setCustomAnimations(R.animator.slide_left, R.animator.slide);
            fragmentTransaction.replace(R.id.container_body, new ViewAllFragment());

            try {
                fragmentTransaction.commit();
            } catch (IllegalStateException ex) {
                fragmentTransaction.commitAllowingStateLoss();
            }
            PreferenceManager.getFanFightManager().addBoolean("category_deep", false).save();
        } else {
            PreferenceManager.getFanFightManager().addBoolean("category_deep", false).save();
            ShowMessages.showErrorMessage("No internet connection detected.", ContestActivity.this);
        }


    }

    public void onCreatNewTeam() {
        {
            // Same steps as the create-mode team card: offline shows an error, online clears the
            // match players, sets "event" and starts team creation when matchData is loaded.
            if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                new DatabaseHelper(ContestActivity.this).clearMatchPlayer();
                PreferenceManager.getFanFightManager().addString("event", "myteam").save();
                if (matchData != null) {
                    startActivity(new Intent(ContestActivity.this, CreateTeamElevenPlayerActivity.class));
                }
            } else {
                ShowMessages.showErrorMessage("No internet connection detected.", ContestActivity.this);
            }
        }
    }

    public void onAddCodeClick(View view) {
        // Sends the team code as typed; the add button that triggers this is enabled only when the
        // text has more than one character.
        contestActivityPresenter.getCdcTeam(matchfeedID, et_cdcCode.getText().toString());
    }

    @Override
    public void onCodeCancel(View view) {

        findViewById(R.id.overlay).setVisibility(View.GONE);
        cdc_code_layout.setVisibility(View.GONE);
        bottomview.setVisibility(View.VISIBLE);

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getCurrentFocus();
        // Without a focused view, a fresh unattached View is used; its window token is null, so no
        // keyboard is hidden.
        inputMethodManager.hideSoftInputFromWindow((currentFocus == null ? new View(this) : currentFocus).getWindowToken(), 0);
        cdc_code_layout.setVisibility(View.GONE);

    }


    @Override
    public void setCategories(List<PoolCategories> categories) {
        setViewPager(categories);


    }

    @Override
    public void gotoTab(String catId) {

        for (int i = 0; i < categoryLength.size(); i++) {

            int fintI = i;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(categoryLength.get(fintI).get_id().equals(catId)){
                        categoryTab.getTabAt(fintI).select();
                    }
                }
            },100);

        }
    }

    /**
     * Hides the bottom bar, then shows the overlay and the code card, and records the click with
     * the match data.
     */
    public void onCodeClick(View view) {
        bottomview.setVisibility(View.GONE);
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        CleverTapEvents.cdcCodeClicked(this, matchData);
        slideToTop(cdc_code_layout);
    }

    /**
     * Only makes the view visible.
     */
    public void slideToTop(View view) {
        view.setVisibility(View.VISIBLE);
    }

    // slide the view from its current position to below itself
    public void slideToBottom(View view) {
        // The slide runs for 500 ms with fill-after, while the view is set GONE at once;
        // cdc_code_layout is hidden too, whatever view was passed.
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
        cdc_code_layout.setVisibility(View.GONE);
    }

    /**
     * Records the help click, then opens the help page in FinestWebView with its menus hidden and
     * a black status bar.
     */
    public void onHowCreateToClick(View view) {
        CleverTapEvents.howToUseTeamCode(this, matchfeedID);
        new FinestWebView.Builder(this)
                .showMenuOpenWith(false)
                .statusBarColor(getResources().getColor(R.color.blackColor))
                .showIconMenu(false)
                .show("https://teamgame.example/app-how-to-use-team-code");
    }


    /**
     * Needs a non-empty list, since the first category's id becomes the default CATID through
     * get(0).
     */
    public void setViewPager(List<PoolCategories> poolCategories) {
        this.categoryLength = poolCategories;

        CATID = poolCategories.get(0).get_id();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < poolCategories.size(); i++) {
            // When a category has this fixed id, that id is kept in RECOMANDEDIDPOSITIUON.
            if(poolCategories.get(i).get_id().equals("3fca09ae-b178-44d9-b221-1812fdd6ab50")){
                RECOMANDEDIDPOSITIUON = poolCategories.get(i).get_id();
            }

            // One CategoryWiseContestFragment is added per category, titled by getPoolCategory and
            // created without arguments.
            adapter.addFragment(new CategoryWiseContestFragment(), poolCategories.get(i).getPoolCategory());

        }


        viewpager.setAdapter(adapter);
        categoryTab.setupWithViewPager(viewpager);
        categoryTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Guards the tab index against the list size before reading the category.
                if (poolCategories.size() > 0 && poolCategories.size() > tab.getPosition()) {

                    CATID = poolCategories.get(tab.getPosition()).get_id();
                    CATPOS = tab.getPosition();
                    try {
                        // The category's isSort flag sets the visibility of the static
                        // sortingLayout shared through CategoryWiseContestFragment; any exception
                        // leaves it hidden.
                        if (poolCategories.get(tab.getPosition()).isSort()) {
                            CategoryWiseContestFragment.sortingLayout.setVisibility(View.VISIBLE);
                            CategoryWiseContestFragment.sortingLayout.invalidate();
                            Log.e("Contest Sorting", "true: ");
                        } else {
                            Log.e("Contest Sorting", "false: ");
                            CategoryWiseContestFragment.sortingLayout.setVisibility(View.GONE);
                            CategoryWiseContestFragment.sortingLayout.invalidate();
                        }
                    } catch (Exception ex) {
                        Log.e("Contest Sorting", "error: " + ex.getMessage());
                        CategoryWiseContestFragment.sortingLayout.setVisibility(View.GONE);
                        CategoryWiseContestFragment.sortingLayout.invalidate();
                    }

                    CleverTapEvents.contestPageScroll(ContestActivity.this, poolCategories.get(tab.getPosition()).getPoolCategory(), matchData);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // When "category_deep" is set, the tab for the stored "category_id" is selected. The flag
        // is then cleared so later category loads do not jump again.
        if (PreferenceManager.getFanFightManager().getBoolean("category_deep", false)) {
            if (PreferenceManager.getFanFightManager().getString("category_id", "") != null) {

                gotoTab(PreferenceManager.getFanFightManager().getString("category_id", ""));
                PreferenceManager.getFanFightManager().addBoolean("category_deep", false).save();
            }

        }


    }

    public void onMoreContestClick(View view) {
        Log.e("More", "contest");
    }

    public void onDummyClick(View view) {
    }

    @Override
    public void showCDcCodeButton(boolean status) {
    }
}
