/*
 * Runs the screen where the user builds an eleven-player fantasy team, one role tab at a time,
 * against a countdown to the match start. onCreate binds the views, then init creates a
 * CreateTeamActivityPresenter and asks it for the role composition. The view callbacks below are
 * then driven by that presenter: onCompositionResponse asks for players, setKeepers builds the
 * role tabs, and setData recounts everything from the local DatabaseHelper. Selections live in
 * that database, not in this class, so tab titles, team counts, remaining credits and the continue
 * button are all rebuilt from it on each setData call. A field preview sheet and a player profile
 * sheet share one overlay, and the back key closes them before it offers to discard the team. Many
 * views and the current instance are held in static fields that init and onResume reassign.
 */
package fight.fan.com.fanfight.create_team;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.appolica.flubber.Flubber;
import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zenvabex.wcfnkyc.Screenshot;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.thefinestartist.finestwebview.FinestWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.create_team.adapter.AllRounderAdapter;
import fight.fan.com.fanfight.create_team.adapter.BatsmanAdapter;
import fight.fan.com.fanfight.create_team.adapter.BowlerAdapter;
import fight.fan.com.fanfight.create_team.adapter.LastFiveMatchesAdapter;
import fight.fan.com.fanfight.create_team.adapter.PreviewAdapter;
import fight.fan.com.fanfight.create_team.adapter.TeamCountAdapter;
import fight.fan.com.fanfight.create_team.adapter.TeampreviewRoleAdapter;
import fight.fan.com.fanfight.create_team.adapter.ViewPagerAdapter;
import fight.fan.com.fanfight.create_team.adapter.fragment.TeamPlayerFragment;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.TimerHelper;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.my_teams.control.BottomSheetBehavior;
import fight.fan.com.fanfight.my_teams.control.BottomSheetBehaviorRecyclerManager;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.select_cap_vice_cap.SelectCapViceCapActivity;
import fight.fan.com.fanfight.select_cap_vice_cap_edit.SelectCapViceCapEditActivity;
import fight.fan.com.fanfight.static_pages.WebViewForStaticPages;
import fight.fan.com.fanfight.utills.FirebaseDatabse;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.GetPlayerProfile;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;
import fight.fan.com.fanfight.web_services.model.Players;
import fight.fan.com.fanfight.web_services.model.PlayersArray;
import fight.fan.com.fanfight.web_services.model.PreviewModifieyedData;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * View side of the create-team presenter; most interface methods either fill views from presenter
 * data or forward clicks back to the presenter.
 */
public class CreateTeamElevenPlayerActivity extends AppCompatActivity implements CreateTeamActivityViewInterface {


    private RelativeTimeTextView matchtime;
    private CircleImageView homeTeamFlag, awayTeamFlag;
    private TextView matchfeedID;
    private TextView poolIDTextView;
    private TextView homeTeamName, awayTeamName;
    public NestedScrollView crickGroundLayout;
    /**
     * Static view fields are reassigned by each instance when it is created or resumed, so they
     * refer to the views of the activity in front.
     */
    private static Button continueButton;
    /**
     * Static role count views, rebound by bindSharedViews on each resume so they belong to
     * whichever instance resumed last.
     */
    static LinearLayout batsman_count_circle, bowler_count_circle, wk_count_circle, allr_count_circle;
    static TextView batsmanCountText, batsmanCountDevide, batsmanCountTotal;
    static TextView bowlerCountText, bowlerCountDevide, bowlerCountTotal;
    static TextView wkCountText, wkCountDevide, wkCountTotal;
    static TextView allrCountText, allrCountDevide, allrCountTotal;
    /**
     * Shows the credits left, computed in setData as 100 minus the credits of the selected
     * players.
     */
    static TextView teamCredits;
    private ImageView backscreenarrow;
    private ImageView teamPreviewButton;
    private ShimmerRecyclerView shimmerRecycler;


    SharedPreferences prefs;
    /**
     * Index of the selected role tab; reset to 0 in onCreate and updated by the tab listener that
     * setKeepers adds.
     */
    public static int TABPOSITION;
    boolean perform= true;

    private static ImageView allrICon;
    private static ImageView wkICon;
    private static TextView allrText;
    private static TextView wkText;
    private static TextView bowlerText;
    private static ImageView bowlerICon;
    private static ImageView batsmanICon;
    private static TextView batsmanText;
    static RelativeLayout allrLayout;
    static RelativeLayout bowlerLayout;
    static RelativeLayout batmanLayout;
    static RelativeLayout wkLayout;

    /**
     * Sheet holding the cricket field preview; it collapses to a peek strip and is never hideable.
     */
    public BottomSheetBehavior crickGroundBottomSheet;
    /**
     * Sheet holding one player's profile; it starts hidden, and hiding it also collapses the field
     * preview.
     */
    public BottomSheetBehavior fantasyProfileBottomSheet;


    /**
     * Current instance, exposed statically; set in init and again in onResume.
     */
    public static CreateTeamActivityViewInterface createTeamActivityViewInterface;

    /**
     * Counts down to the match start and is cancelled in onDestroy so its ticks stop touching
     * views.
     */
    CountDownTimer countDownTimer;
    /**
     * matchFeedIDString and teamA/teamB come from the stored match data, poolID from preferences,
     * and teamName/teamID from the launching intent.
     */
    String matchFeedIDString, poolID, userToken, teamID, tteamName, sport_type, teamA, teamB;
    /**
     * Starts as the intent's "field" extra and is replaced by the first role's name once
     * onCompositionResponse runs with at least one role.
     */
    static String playerRole;

    private RelativeLayout createTeam_page_layout;
    TextView credit_sort_image;
    CreateTeamActivityPresenter createTeamActivityPresenter;
    /**
     * Application context, used by setData to read colours; it is kept statically, so it outlives
     * the activity.
     */
    static Context mcontext;

    private CountdownView mCvCountdownView;
    ArrayList<HashMap<String, String>> players_list = new ArrayList<>();
    static ArrayList<HashMap<String, String>> players_credits = new ArrayList<>();
    /**
     * Local store of the selected players for this match; setData, the preview and the profile all
     * read from it, and the discard dialog clears it.
     */
    static DatabaseHelper db;
    String credit_sort_type = "dec";
    @BindView(R.id.cricket_field)
    NestedScrollView cricketField;


    LinearLayout credits_sort_layout;
    public static String sortOrder = "DESC";
    public static String ColomnName = "player_credits";
   /**
    * Reset to 0 each time setKeepers rebuilds the tabs.
    */
   public static  int current_page = 0;
   public static int totalSelectedPlayerCount = 0;

    @BindView(R.id.team_name_home)
    TextView teamNameHome;
    @BindView(R.id.away_team)
    TextView awayTeam;


    @BindView(R.id.tvBowlable)
    TextView tvbowlable;
    @BindView(R.id.tvBatsmanlable)
    TextView tvBatlable;
    @BindView(R.id.tvwklable)
    TextView tvWklable;
    @BindView(R.id.tvallrounderlabel)
    TextView tvalllable;

    @BindView(R.id.tv_team_a)
    TextView tvTeamA;
    @BindView(R.id.tv_team_b)
    TextView tvTeamB;
    @BindView(R.id.lltotal)
    LinearLayout lltotal;
    @BindView(R.id.iv_share_team)
    ImageView iv_share_team;
    @BindView(R.id.yellow_square_one)
    ImageView yellowSquareOne;
    @BindView(R.id.yellow_square_two)
    ImageView yellowSquareTwo;
    @BindView(R.id.yellow_square_three)
    ImageView yellowSquareThree;
    @BindView(R.id.yellow_square_four)
    ImageView yellowSquareFour;
    @BindView(R.id.yellow_square_five)
    ImageView yellowSquareFive;
    @BindView(R.id.red_square_one)
    ImageView redSquareOne;
    @BindView(R.id.red_square_two)
    ImageView redSquareTwo;
    @BindView(R.id.red_square_three)
    ImageView redSquareThree;
    @BindView(R.id.red_square_four)
    ImageView redSquareFour;
    @BindView(R.id.red_square_five)
    ImageView redSquareFive;
    @BindView(R.id.all_red_square_one)
    ImageView allRedSquareOne;
    @BindView(R.id.all_red_square_two)
    ImageView allRedSquareTwo;
    @BindView(R.id.all_red_square_three)
    ImageView allRedSquareThree;
    @BindView(R.id.green_square_one)
    ImageView greenSquareOne;
    @BindView(R.id.player_role)
    TextView fantasyPlayerRole;
    @BindView(R.id.player_country)
    TextView playerCountry;
    @BindView(R.id.player_points)
    TextView playerPoints;
    @BindView(R.id.player_credit)
    TextView playerCredit;
    @BindView(R.id.player_name)
    TextView playerName;
    @BindView(R.id.preview_header)
    LinearLayout previewHeader;
    @BindView(R.id.fantasy_profile)
    ConstraintLayout fantasyProfile;
    AlertDialog alertDialog;

    @BindView(R.id.rv_player_count)
    RecyclerView rvPlayerCount;
    @BindView(R.id.player_count)
    TextView playerCount;
    @BindView(R.id.player_text)
    TextView playerText;
    @BindView(R.id.noplayerselcted)
    CardView noplayerselcted;
    @BindView(R.id.fieldback)
    ImageView feild;
    @BindView(R.id.bottom_arrow)
    ImageView bottom_arrow;
    @BindView(R.id.bottomline)
    TextView bottomline;
    /**
     * Set only when setCdcIcon gets a true flag; the icon that opens it is visible only in that
     * case.
     */
    private String cdcUrl;
    @BindView(R.id.btn_stratr_selction)
    Button btn_stratr_selction;
    @BindView(R.id.iv_cdc)
    ImageView ivCdc;
    @BindView(R.id.pitch)
    ImageView pitch;
    @BindView(R.id.close_preview)
    ImageView closePreview;
    @BindView(R.id.cv_full_team_selected)
    CardView cvFullTeamSelected;

    @BindView(R.id.credit_text)
    TextView creditText;


    @BindView(R.id.rv_batsman)
    RecyclerView rvBatsman;
    @BindView(R.id.rv_bowelr)
    RecyclerView rvbowelr;
    @BindView(R.id.rv_all)
    RecyclerView rv_all;
    @BindView(R.id.rv_wkt)
    RecyclerView rv_wkt;
    @BindView(R.id.rv_player_last_five_matches)
    RecyclerView rvPlayerLastFiveMatches;
    @BindView(R.id.rv_player_role_preview)
    RecyclerView rvPlayerRolePreview;
    @BindView(R.id.away_team_count)
    TextView awayTeamCount;
    @BindView(R.id.team_count)
    TextView homeTeamCount;
    /**
     * Read from the "event" preference in init; "myteam" skips the pool lookup, and "editEvent"
     * sends the continue button to the edit screen instead of the new-team one.
     */
    String event = "";
    int teamACount = 0;
    int teamBCount = 0;

    @BindView(R.id.cv_last_played)
    CardView cvLastPlayed;

    @BindView(R.id.player_bat_style)
    TextView playerBatStyle;
    @BindView(R.id.player_bow_style)
    TextView playerBowStyle;
    @BindView(R.id.player_selection_percentage)
    TextView playerSelectionPercentage;

    /**
     * Loader dialog built once by initializeDialog; showProgress and hideProgress reuse it, and
     * onDestroy cancels it.
     */
    Dialog dialog;

    @BindView(R.id.player_image)
    ImageView playerImage;

    @BindView(R.id.txt_strght)
    TextView txtStrght;
    @BindView(R.id.txt_weekness)
    TextView txtWeekness;
    @BindView(R.id.player_strengths)
    TextView playerStrengths;
    @BindView(R.id.player_weakness)
    TextView playerWeakness;

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    static RelativeLayout rl_bottom_view;

    /**
     * Guards the deadline dialog so that the sub-second ticks near zero open it only once.
     */
    private boolean showingdialog = false;

    /**
     * Last role-ordered preview list passed to setPreviewOrder.
     */
    private List<PreviewModifieyedData> previewModifieyedData=new ArrayList<>();

    /**
     * Wraps the base context with ViewPump so that view inflation in this activity goes through
     * its interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * The order of calls matters: the views must be bound before init, because init and the
     * methods it calls touch bound views; the dialog and both sheets are built afterwards, and
     * onBackPressed reads both sheets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drawing the system bar backgrounds must be allowed before the status bar colour set next
        // has any effect.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#256F1B"));
        setContentView(R.layout.activity_create_team_eleven);
        // Binds the @BindView fields; init reads lltotal and rvPlayerCount right away, so this
        // call must come first.
        ButterKnife.bind(this);
        rl_bottom_view = findViewById(R.id.rl_bottom_view);
        // Starts on the first role tab; the tab listener moves this value as the user switches
        // roles.
        TABPOSITION = 0;
        FirebaseDatabse.getDataFromCDC();
        init();
        initializeDialog();
        setUpPreview();
        setUpFantasyProfile();
    }


    /**
     * Builds the full-screen loader with no title, a transparent window background and no back-key
     * cancel, ready for showProgress.
     */
    public void initializeDialog() {
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }


    @Override
    public void showProgress() {
        if (dialog != null) {
            dialog.setCancelable(false);
            try {
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void hideProgress() {
        try {
            if (dialog != null) {
                dialog.hide();
            }
        } catch (IllegalArgumentException e) {

        }
    }

    @Override
    public void setUpFantasyProfile() {
        fantasyProfileBottomSheet = BottomSheetBehavior.from(fantasyProfile);
        fantasyProfileBottomSheet.setHideable(true);
        fantasyProfileBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        fantasyProfileBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_HIDDEN) {
                    hideteamPreview(null);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
            }
        });
    }

    @Override
    public void showFantasyProfile(PlayersArray player, String lastPlayedFlag) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        fantasyProfileBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        Glide.with(this)
                .load(player.getPlayerImage())
                .into(playerImage);
        playerName.setText(player.getPlayerName());
        fantasyPlayerRole.setText(player.getPlayerRole());
        playerCountry.setText(player.getPlayerClubName());
        playerPoints.setText(player.getPlayerPoints());
        playerCredit.setText(player.getPlayerCredits());


        if (lastPlayedFlag == null) {
            cvLastPlayed.setVisibility(View.GONE);
        } else {
            if (lastPlayedFlag.equals("true")) {
                cvLastPlayed.setVisibility(View.VISIBLE);
            } else {
                cvLastPlayed.setVisibility(View.GONE);
            }
        }

        rvPlayerLastFiveMatches.setLayoutManager(new LinearLayoutManager(this));
        // A new layout manager and adapter are made on every open, so one player's rows never
        // carry over to the next.
        rvPlayerLastFiveMatches.setAdapter(new LastFiveMatchesAdapter(this, db.getPlayerLastPlayed(player.getPlayerFeedID())));

    }

    @Override
    public void getPlayerDetailsById(PlayersArray player) {
        createTeamActivityPresenter.getPlayerDetails(player);
    }

    @Override
    public void setPlayerDetails(GetPlayerProfile data) {
        try {
            String sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");
            if (sport_type.toLowerCase().equalsIgnoreCase("cricket")) {
                playerBatStyle.setText(data.getBattingStyle());
                playerBowStyle.setText(data.getBowlingStyle());
                playerSelectionPercentage.setText(data.getSelectionPercentage() + "%");

                findViewById(R.id.cdcfantacyData).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.cdcfantacyData).setVisibility(View.GONE);

            }
        } catch (
                NullPointerException e) {
            hidePlayerDetails();
        }
    }

    @Override
    public void hidePlayerDetails() {
        findViewById(R.id.cdcfantacyData).setVisibility(View.GONE);


    }

    @Override
    public void showStregthWeekness(GetPlayerProfile data) {
        try {
            if (data.getStrength() != null && !data.getStrength().equals("")) {
                playerStrengths.setText(data.getStrength());
            } else {
                playerStrengths.setText("-");
            }
            if (data.getWeakness() != null && !data.getWeakness().equals("")) {
                playerWeakness.setText(data.getWeakness());
            } else {
                playerWeakness.setText("-");
            }

            String sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");
            if (sport_type.toLowerCase().equalsIgnoreCase("cricket")) {
                playerStrengths.setVisibility(View.VISIBLE);
                playerWeakness.setVisibility(View.VISIBLE);
                txtStrght.setVisibility(View.VISIBLE);
                txtWeekness.setVisibility(View.VISIBLE);
                playerSelectionPercentage.setText(data.getSelectionPercentage() + "%");
            } else {
                findViewById(R.id.cdcfantacyData).setVisibility(View.GONE);

            }


        } catch (NullPointerException e) {
            hideStreghtWeekness();
        }
    }

    @Override
    public  void hideStreghtWeekness() {
        playerStrengths.setVisibility(View.GONE);
        playerWeakness.setVisibility(View.GONE);
        txtStrght.setVisibility(View.GONE);
        txtWeekness.setVisibility(View.GONE);

    }

    @Override
    public void setPreviewOrder(List<PreviewModifieyedData> playersArray) {
        this.previewModifieyedData=playersArray;
        rvPlayerRolePreview.setAdapter(new TeampreviewRoleAdapter(this,playersArray,teamA ,teamB));

    }

    @Override
    public void onCdcClick(View view) {
        CleverTapEvents.cdcIcon(CreateTeamElevenPlayerActivity.this,String.valueOf(matchFeedIDString));
        new FinestWebView.Builder(CreateTeamElevenPlayerActivity.this).showMenuOpenWith(false)
                .statusBarColor(getResources().getColor(R.color.blackColor)).showIconMenu(false).show(cdcUrl);
    }

    @Override
    public void onPointClick(View view) {
        PreferenceManager.getFanFightManager().addString("static_page", "pointSystem").save();
        startActivity(new Intent(CreateTeamElevenPlayerActivity.this, WebViewForStaticPages.class));
    }

    @Override
    public void setCdcIcon(Boolean cdcFlag, String cdcUrl) {
        if (cdcFlag != null) {
            if (cdcFlag) {
                ivCdc.setVisibility(View.VISIBLE);
                this.cdcUrl = cdcUrl;

            } else {
                ivCdc.setVisibility(View.GONE);
            }
        } else {
            ivCdc.setVisibility(View.GONE);
        }


    }

    @Override
    public void fullTeamSelected() {
        rvPlayerCount.setVisibility(View.GONE);
        cvFullTeamSelected.setVisibility(View.VISIBLE);
    }

    @Override
    public void fullteamNotSelected() {
        rvPlayerCount.setVisibility(View.VISIBLE);

        cvFullTeamSelected.setVisibility(View.GONE);
    }

    /**
     * Adds one TeamPlayerFragment per role in the presenter's static role list, titled with the
     * short name and a zero count; for a role with short name "AR" the tab reads "AR(0)" until
     * setData puts in the real count.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (Players role : CreateTeamActivityPresenter.playersRole
        ) {
            adapter.addFragment(new TeamPlayerFragment(), role.getRoleShortName() + "(0)");
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Requests the composition first, then looks up the views; generateID must run before
     * setMatchDetails because it binds continueButton, which setMatchDetails gives a click
     * listener.
     */
    private void init() {
        // Static reference to this instance, replaced whenever another instance runs init or resumes.
        createTeamActivityViewInterface = this;
        createTeamActivityPresenter = new CreateTeamActivityPresenter(this, this);
        createTeamActivityPresenter. getPlayerComposition();
        generateID();

        mcontext = getApplicationContext();
        // prefs is reassigned here, on the next lines and again in setMatchDetails; only the last
        // one, "Match_Details", is read from.
        prefs = getApplicationContext().getSharedPreferences("USER_TOKEN", MODE_PRIVATE);

        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        prefs = getSharedPreferences("SPORT_TYPE", MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);

        Intent in = getIntent();
        lltotal.setVisibility(View.GONE);
        iv_share_team.setVisibility(View.GONE);
        // Horizontal strip where TeamCountAdapter draws one slot per selected player.
        rvPlayerCount.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        matchFeedIDString = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID();
        event = PreferenceManager.getFanFightManager().getString("event", "");
        // The pool is looked up only outside the "myteam" flow; when no contest data is stored,
        // the caught NullPointerException leaves poolID as it was.
        if (!event.equals("myteam")) {
            try {
                poolID = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class).getPoolID();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        // The role here is only a start value; onCompositionResponse replaces it with the first
        // role from the composition.
        playerRole = in.getStringExtra("field");
        tteamName = in.getStringExtra("teamName");
        teamID = in.getStringExtra("teamID");

        // The helper gets the application context, so it is not tied to this activity's lifetime.
        db = new DatabaseHelper(getApplicationContext());



        // Needs homeTeamName, awayTeamName and continueButton, which generateID has just looked
        // up.
        setMatchDetails();


        // Single column, not wrapping and centred, for the role-ordered preview list that sits
        // inside the field sheet.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);

        flexboxLayoutManager.setFlexDirection(FlexDirection.COLUMN);

        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        flexboxLayoutManager.setFlexWrap(FlexWrap.NOWRAP);

        rvPlayerRolePreview.setLayoutManager(flexboxLayoutManager);


    }


    /**
     * Shows the team names and flags, starts the match countdown and wires the continue button.
     * The poolID read here from "Match_Details" replaces the one init took from the contest data,
     * even when this one is null.
     */
    private void setMatchDetails() {
        prefs = getSharedPreferences("Match_Details", MODE_PRIVATE);
        poolID = prefs.getString("poolID", null);
        homeTeamName.setText(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeShort());
        awayTeamName.setText(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayShort());

        teamNameHome.setText(homeTeamName.getText().toString());
        awayTeam.setText(awayTeamName.getText().toString());

        // teamA and teamB hold the bare short names; setData later adds the "(n)" counts to the
        // header views, but not to these fields.
        teamA = homeTeamName.getText().toString();
        teamB = awayTeamName.getText().toString();
        tvTeamA.setText("● " + teamA);
        tvTeamB.setText("● " + teamB);
        if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeFlag() == null || !PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeFlag()).into(homeTeamFlag);
        }

        if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayFlag() == null || !PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayFlag().isEmpty()) {
            Picasso.with(getApplicationContext()).load(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayFlag()).into(awayTeamFlag);
        }

        // The match moment is a text such as "Sat Mar 02 2024 14:00:00"; the copy parsed in UTC
        // below gives the epoch time that the countdown runs to.
        SimpleDateFormat inputFormat = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM,");

        SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");


        try {
            Date date = inputFormat.parse(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchMomentDate());
            String outputText = outputFormat.format(date);
            SimpleDateFormat DateFor = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
            DateFor.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date stDt = DateFor.parse(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchMomentDate());

            long timeBigertha = stDt.getTime();
            // Duration is start minus now, with a tick every 500 ms; for example, a start 30 000
            // ms away gives about 60 ticks. A start that has already passed gives a duration of
            // zero or less, and CountDownTimer then goes straight to onFinish, which does nothing
            // here.
            countDownTimer = new CountDownTimer(timeBigertha - System.currentTimeMillis(), 500) {

                public void onTick(long millisUntilFinished) {

                    TimerHelper timerHelper = new TimerHelper(null, CreateTeamElevenPlayerActivity.this);
                    tvTimer.setText(timerHelper.getTimerText(millisUntilFinished, tvTimer, 0));

                    // Deadline reached: show the deadline dialog once
                    if (millisUntilFinished < 1000) {
                        if (!showingdialog) {
                            showingdialog = true;
                            Others.showDeadLinDialog(CreateTeamElevenPlayerActivity.this);
                        }
                    }


                }


                public void onFinish() {
                }

            }.start();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Both branches pass the same extras, with "11" as the team size; finish() takes this
        // screen off the back stack, so back from the captain screen does not come back here.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (event.equalsIgnoreCase("editEvent")) {
                    Intent intent = new Intent(getApplicationContext(), SelectCapViceCapEditActivity.class);
                    intent.putExtra("matchFeedID", matchFeedIDString);
                    intent.putExtra("poolID", poolID);
                    intent.putExtra("teamName", tteamName);
                    intent.putExtra("teamID", teamID);
                    intent.putExtra("activityName", "");
                    intent.putExtra("teamNUmber", "11");
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), SelectCapViceCapActivity.class);
                    intent.putExtra("matchFeedID", matchFeedIDString);
                    intent.putExtra("poolID", poolID);
                    intent.putExtra("teamName", tteamName);
                    intent.putExtra("teamID", teamID);
                    intent.putExtra("activityName", "");
                    intent.putExtra("teamNUmber", "11");
                    startActivity(intent);

                    finish();
                }
            }
        });
    }

   @Override
    public void setData() {


        for (int i = 0; i < CreateTeamActivityPresenter.playersRole.size(); i++) {
            setTabTittle(i, CreateTeamActivityPresenter.playersRole.get(i).getRoleShortName() + "(" + db.getPlayerCountBYPlayerRole(CreateTeamActivityPresenter.playersRole.get(i).getRole()) + ")");
        }

        playerCount.setText(String.valueOf(db.getAllSelectedPlayer().size()));
        playerText.setText("/" + PreferenceManager.getFanFightManager().getInt("total_player_count", 0) + " " + "Players");
        rvPlayerCount.setAdapter(new TeamCountAdapter(this, db.getAllSelectedPlayer().size(), this));

        // Only the not-full state is set here; the full-team card is shown through
        // fullTeamSelected, which this method does not call.
        if (db.getAllSelectedPlayer().size() < PreferenceManager.getFanFightManager().getInt("total_player_count", 0)) {
fullteamNotSelected();
        }

        awayTeamCount.setText(String.valueOf(db.getPlayerCountBYTeamName(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayShort())));
        homeTeamCount.setText(String.valueOf(db.getPlayerCountBYTeamName(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeShort())));

        homeTeamName.setText(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeShort() + " (" + String.valueOf(db.getPlayerCountBYTeamName(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamHomeShort())) + ")");
        awayTeamName.setText(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayShort() + " (" + String.valueOf(db.getPlayerCountBYTeamName(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchTeamAwayShort())) + ")");
        // Credits left are 100 minus the selected total; for example, 88.5 used shows "11.50". A
        // float total just over 100, such as 100.001, formats as "-0.00", which the check below
        // shows as "0.00".
        Float finalAMt = 100f - db.getAllPlayerCredits();

        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);

        if (df.format(finalAMt).toString().equals("-0.00")) {
            teamCredits.setText("0.00");
        } else {
            teamCredits.setText(df.format(finalAMt).toString());
        }


        // The continue button is enabled only when the count equals the required total exactly;
        // for example, 10 of 11 leaves it at half alpha and disabled. The else branch does not
        // change its visibility.
        if (db.getPlayerCountAllPlayer() == PreferenceManager.getFanFightManager().getInt("total_player_count", 0)) {
            continueButton.setVisibility(View.VISIBLE);
            continueButton.setEnabled(true);
            continueButton.setAlpha(1.f);

            batsmanText.setTextColor(mcontext.getResources().getColor(R.color.white));
            bowlerText.setTextColor(mcontext.getResources().getColor(R.color.white));
            allrText.setTextColor(mcontext.getResources().getColor(R.color.white));
            wkText.setTextColor(mcontext.getResources().getColor(R.color.white));

            // A 700 ms shake draws the eye to the button once the team is complete.
            YoYo.with(Techniques.Shake)
                    .duration(700)
                    .playOn(continueButton);
        } else {
            continueButton.setEnabled(false);
            continueButton.setAlpha(.5f);

        }
    }


    @Override
    public void setKeepers(List<PlayersArray> playerKepper) {
        current_page = 0;
        shimmerRecycler.hideShimmerAdapter();

        // Viewpager init
        setupViewPager(viewpager);

        // Tabs init
        tabs.setupWithViewPager(viewpager);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TABPOSITION = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        setData();

    }

    @Override
    public void setBatsman(List<PlayersArray> playerKepper) {

        shimmerRecycler.hideShimmerAdapter();
        shimmerRecycler.setAdapter(new BatsmanAdapter(this, this, playerKepper));
    }

    @Override
    public void setBowlers(List<PlayersArray> playerKepper) {

        shimmerRecycler.hideShimmerAdapter();
        shimmerRecycler.setAdapter(new BowlerAdapter(this, this, playerKepper));
    }

    @Override
    public void setAllrounder(List<PlayersArray> playerKepper) {
        shimmerRecycler.hideShimmerAdapter();
        shimmerRecycler.setAdapter(new AllRounderAdapter(this, this, playerKepper));
    }




    @Override
    public void setTabTittle(int index, String title) {
        tabs.getTabAt(index).setText(title);
    }




    @Override
    public void onCompositionResponse() {
        if (CheckNetwork.isInternetAvailable(this))
        {

            if (CreateTeamActivityPresenter.playersRole.size()>0)
            {
                playerRole=CreateTeamActivityPresenter.playersRole.get(0).getRole();
                createTeamActivityPresenter.getPlayers(matchFeedIDString);
            }
        } else {
            ShowMessages.showErrorMessage("No internet connection detected.",this);

        }


    }

    /**
     * Counts the calls to keeperAdapter that have jumped back to the first tab.
     */
    int count=0;

    @Override
    public void keeperAdapter() {
        if (count < 200) {
            viewpager.setCurrentItem(0);
            tabs.getTabAt(0).select();
            count++;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        createTeamActivityViewInterface = this;
        bindSharedViews();
        if (PreferenceManager.getFanFightManager().getBoolean("from_edit",false)){
            PreferenceManager.getFanFightManager().addBoolean("from_edit",false).save();
            finish();
        }
        if (PreferenceManager.getFanFightManager().getBoolean("close",false)){
            PreferenceManager.getFanFightManager().addBoolean("close",false).save();
            finish();
        }

        Handler h2 = new Handler();
        h2.postDelayed(new Runnable() {
            @Override
            public void run() {
                createTeamActivityPresenter.getWallet();
            }
        }, 500);

    }


    @Override
    public void setUpPreview() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        crickGroundLayout = findViewById(R.id.cricket_field);
        crickGroundBottomSheet = BottomSheetBehavior.from(crickGroundLayout);
        crickGroundBottomSheet.setHideable(false);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        int peekHeight = (int) Math.abs(height * 0.11);
        crickGroundBottomSheet.setPeekHeight(peekHeight);
        crickGroundBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {

                if (i == BottomSheetBehavior.STATE_EXPANDED) {

                    bottom_arrow.setRotation(-90);
                    bottomline.setText("Swipe Down");


                    // showCricketField turns the overlay on, and the next line turns it off again,
                    // so an expanded field sheet ends without the overlay.
                    showCricketField(view);
                    findViewById(R.id.overlay).setVisibility(View.GONE);

                } else if (i == BottomSheetBehavior.STATE_COLLAPSED) {

                    findViewById(R.id.overlay).setVisibility(View.GONE);

                    bottomline.setText("Swipe Up");
                    bottom_arrow.setRotation(90);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }


        });

        // Registers the preview list with a manager tied to the root view and this sheet, so the
        // list is handled together with the sheet's drag.
        BottomSheetBehaviorRecyclerManager bottomSheetBehaviorRecyclerManager = new BottomSheetBehaviorRecyclerManager(findViewById(R.id.par), crickGroundBottomSheet, findViewById(R.id.cricket_field));
        bottomSheetBehaviorRecyclerManager.addControl(rvPlayerRolePreview);
        bottomSheetBehaviorRecyclerManager.create();
    }


    /**
     * Confirms leaving: "stay" only closes the dialog, while "delete" clears every selected player
     * in the local database and finishes the screen.
     */
    private void ShowDeleteTeamDialog() {
        final Dialog promptsView = new Dialog(this,R.style.Theme_Dialog);
        promptsView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        promptsView.setContentView(R.layout.delete_team_popup);
promptsView.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


       Button stay_here_button = (Button) promptsView.findViewById(R.id.stay_here_button);
        Button delete_team_button = (Button) promptsView.findViewById(R.id.delete_team_button);


        stay_here_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptsView.dismiss();
            }
        });
        delete_team_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptsView.dismiss();
                db.clearMatchPlayer();
                finish();
            }
        });
        promptsView.show();

    }

    @Override
    public void onBackPressed() {
        if (crickGroundBottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED || fantasyProfileBottomSheet.getState()==BottomSheetBehavior.STATE_EXPANDED) {
            hideteamPreview(null);
        } else {
            ShowDeleteTeamDialog();
        }


    }

    /**
     * Looks up the views that ButterKnife does not bind, sets the credits label to "Credits ▲",
     * shows a shimmer placeholder list until a role adapter replaces it, and sends the back arrow
     * through onBackPressed so it gets the same dialog as the back key.
     */
    private void generateID() {
        mCvCountdownView = (CountdownView) findViewById(R.id.countdown_time);
        credits_sort_layout = (LinearLayout) findViewById(R.id.credits_sort_layout);
        credit_sort_image = (TextView) findViewById(R.id.credit_sort_image);
        credit_sort_image.setText("Credits ▲");
        createTeam_page_layout = (RelativeLayout) findViewById(R.id.createTeam_page_layout);
        homeTeamFlag = findViewById(R.id.homeTeamFlag);
        awayTeamFlag = findViewById(R.id.awayTeamFlag);
        backscreenarrow = findViewById(R.id.backscreenarrow);
        homeTeamName = findViewById(R.id.homeTeamName);
        awayTeamName = findViewById(R.id.awayTeamName);
        matchfeedID = findViewById(R.id.matchfeedID);
        poolIDTextView = findViewById(R.id.poolIDTextView);
        matchtime = findViewById(R.id.matchtime);
        bindSharedViews();
        teamPreviewButton = (ImageView) findViewById(R.id.teamPreviewButton);
        shimmerRecycler = findViewById(R.id.playerlist_recycler_view);
        // Turned off so the list scrolls together with its parent rather than on its own.
        shimmerRecycler.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        shimmerRecycler.setLayoutManager(layoutManager);
        shimmerRecycler.showShimmerAdapter();

        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Rebinds every static view field to this instance's layout; it runs from generateID at
     * creation and again in each onResume.
     */
    private void bindSharedViews() {
        batmanLayout = findViewById(R.id.batmanLayout);
        bowlerLayout = findViewById(R.id.bowlerLayout);
        wkLayout = findViewById(R.id.wkLayout);
        allrLayout = findViewById(R.id.allrLayout);
        batsmanText = findViewById(R.id.batsmanText);
        bowlerText = findViewById(R.id.bowlerText);
        wkText = findViewById(R.id.wkText);
        allrText = findViewById(R.id.allrText);
        wkICon = findViewById(R.id.wkICon);
        allrICon = findViewById(R.id.allrICon);
        bowlerICon = findViewById(R.id.bowlerICon);
        batsmanICon = findViewById(R.id.batsmanICon);
        batsman_count_circle = findViewById(R.id.batsman_count_circle);
        bowler_count_circle = findViewById(R.id.bowler_count_circle);
        wk_count_circle = findViewById(R.id.wk_count_circle);
        allr_count_circle = findViewById(R.id.allr_count_circle);
        batsmanCountText = findViewById(R.id.batsmanCountText);
        batsmanCountDevide = findViewById(R.id.batsmanCountDevide);
        batsmanCountTotal = findViewById(R.id.batsmanCountTotal);
        bowlerCountText = findViewById(R.id.bowlerCountText);
        bowlerCountDevide = findViewById(R.id.bowlerCountDevide);
        bowlerCountTotal = findViewById(R.id.bowlerCountTotal);
        wkCountText = findViewById(R.id.wkCountText);
        wkCountDevide = findViewById(R.id.wkCountDevide);
        wkCountTotal = findViewById(R.id.wkCountTotal);
        allrCountText = findViewById(R.id.allrCountText);
        allrCountDevide = findViewById(R.id.allrCountDevide);
        allrCountTotal = findViewById(R.id.allrCountTotal);
        teamCredits = findViewById(R.id.teamCredits);

        continueButton = (Button) findViewById(R.id.continueButton);
    }


    @Override
    public void onJoinWithNewTeamClick(View view) {
        startActivity(new Intent(this, CreateTeamElevenPlayerActivity.class));
    }




    @Override
    public void hideteamPreview(View view) {


        crickGroundBottomSheet.setHideable(false);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        fantasyProfileBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        findViewById(R.id.overlay).setVisibility(View.GONE);
        closePreview.setVisibility(View.GONE);
        teamPreviewButton.setVisibility(View.VISIBLE);

    }

    @Override
    public void showCricketField(MeTeamsForPool meTeamsForPool) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        setUpPreview();

    }


    @Override
    public void setBatsMan(List<PlayersArray> playersArrays) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);

        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);

        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);

        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        rvBatsman.setLayoutManager(flexboxLayoutManager);

        rvBatsman.setAdapter(new PreviewAdapter(this, playersArrays,teamA ,teamB,true));

    }

    @Override
    public void setBowler(List<PlayersArray> playersArrays) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);

        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);

        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);

        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        rvbowelr.setLayoutManager(flexboxLayoutManager);


        rvbowelr.setAdapter(new PreviewAdapter(this, playersArrays,teamA ,teamB,true));

    }

    @Override
    public void setWicketKeeper(List<PlayersArray> playersArrays) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);

        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);

        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);

        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);

        rv_wkt.setLayoutManager(flexboxLayoutManager);

        rv_wkt.setAdapter(new PreviewAdapter(this, playersArrays,teamA ,teamB,true));
    }

    @Override
    public void setAllRounder(List<PlayersArray> playersArrays) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);

        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);

        flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);

        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        rv_all.setLayoutManager(flexboxLayoutManager);

        rv_all.setAdapter(new PreviewAdapter(this, playersArrays,teamA ,teamB,true));
    }


    @Override
    public void closeBatsman(View view) {
        hideteamPreview(null);
        batmanLayout.performClick();
    }

    @Override
    public void closeBowler(View view) {
        hideteamPreview(null);
        bowlerLayout.performClick();
    }

    @Override
    public void closeWiketKeeper(View view) {
        hideteamPreview(null);
        wkLayout.performClick();
    }

    @Override
    public void closeAllrounder(View view) {
        hideteamPreview(null);
        allrLayout.performClick();
    }

    /**
     * Fills the field preview. The four row labels come from the role list by its size: 3 roles
     * hide the keeper label and fill bat, all-rounder and bowl from roles 0 to 2; 4 or 5 roles
     * fill keeper, bat, all-rounder and bowl from roles 0 to 3; 6 roles take keeper, bowl, bat and
     * all-rounder in that order. Any other size leaves the labels as they were.
     */
    public void showCricketField(View view) {
        findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        closePreview.setVisibility(View.VISIBLE);
        teamPreviewButton.setVisibility(View.GONE);
        feild.setImageDrawable(getResources().getDrawable(R.drawable.kbdi));
        if (CreateTeamActivityPresenter.playersRole.size() == 3) {
            tvWklable.setVisibility(View.GONE);
            tvBatlable.setText(CreateTeamActivityPresenter.playersRole.get(0).getRoleName());
            tvalllable.setText(CreateTeamActivityPresenter.playersRole.get(1).getRoleName());
            tvbowlable.setText(CreateTeamActivityPresenter.playersRole.get(2).getRoleName());
            pitch.setVisibility(View.INVISIBLE);
        } else if (CreateTeamActivityPresenter.playersRole.size() == 4) {

            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
                pitch.setVisibility(View.INVISIBLE);
            } else {
                pitch.setVisibility(View.INVISIBLE);
            }
            tvWklable.setText(CreateTeamActivityPresenter.playersRole.get(0).getRoleName());
            tvBatlable.setText(CreateTeamActivityPresenter.playersRole.get(1).getRoleName());
            tvalllable.setText(CreateTeamActivityPresenter.playersRole.get(2).getRoleName());
            tvbowlable.setText(CreateTeamActivityPresenter.playersRole.get(3).getRoleName());

        } else if (CreateTeamActivityPresenter.playersRole.size() == 5) {
            tvWklable.setText(CreateTeamActivityPresenter.playersRole.get(0).getRoleName());
            tvBatlable.setText(CreateTeamActivityPresenter.playersRole.get(1).getRoleName());
            tvalllable.setText(CreateTeamActivityPresenter.playersRole.get(2).getRoleName());
            tvbowlable.setText(CreateTeamActivityPresenter.playersRole.get(3).getRoleName());
            pitch.setVisibility(View.INVISIBLE);
        } else if (CreateTeamActivityPresenter.playersRole.size() == 6) {
            tvWklable.setText(CreateTeamActivityPresenter.playersRole.get(0).getRoleName());
            tvbowlable.setText(CreateTeamActivityPresenter.playersRole.get(1).getRoleName());
            tvBatlable.setText(CreateTeamActivityPresenter.playersRole.get(2).getRoleName());
            tvalllable.setText(CreateTeamActivityPresenter.playersRole.get(3).getRoleName());
            pitch.setVisibility(View.INVISIBLE);
        }

        // Both branches load the same ground image, from the "ground_image" preference or a
        // default, and ask the presenter for the preview; only the "no player selected" card
        // differs.
        if (db.getAllSelectedPlayer().size() <= 0) {
            noplayerselcted.setVisibility(View.VISIBLE);
            Glide.with(this).load(PreferenceManager.getFanFightManager().
                    getString("ground_image", "https://images.example/ground-images/cricket.jpg"))
                    .into(feild);
            createTeamActivityPresenter.setUpPreview();

        } else {
            noplayerselcted.setVisibility(View.GONE);

            Glide.with(this).load(PreferenceManager.getFanFightManager().getString("ground_image", "https://images.example/ground-images/cricket.jpg"))
                    .into(feild);
            createTeamActivityPresenter.setUpPreview();
        }
        // The start-selection button on the empty-team card closes the previews so the user can go
        // back to picking.
        btn_stratr_selction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideteamPreview(null);
            }
        });
        crickGroundBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);


    }

    /**
     * Plays a 900 ms pop animation on the given text view as soon as it is created.
     */
    public void setAnimation(TextView txt) {
        Flubber.with()
                .animation(Flubber.AnimationPreset.POP)
                .duration(900)
                .autoStart(true)
                .velocity(.01f)
                .createFor(txt);



    }

    /**
     * Opens the wallet screen on top of this one.
     */
    public void onwalletClick(View view) {
        startActivity(new Intent(CreateTeamElevenPlayerActivity.this, WalletActivity.class));
    }


    /**
     * Request code passed to the storage permission request.
     */
    static final Integer WRITE_EXST = 0x3;

    /**
     * With the storage permission, closes the previews, captures the cricket field view as a JPEG
     * and shares it with the team share link as text. Without it, on API 23 and up, the permission
     * is requested instead; on lower versions nothing happens, because there the permission is
     * granted at install.
     */
    public void onShareButtonClick(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_EXST);
            }


        } else {

            hideteamPreview(null);
            // The capture helper returns a path or URI text, which is parsed into the Uri that the
            // share intent streams.
            Uri screenshotUri = Uri.parse(Screenshot.takescreenshot(cricketField));

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/jpeg");

            sendIntent.putExtra(Intent.EXTRA_TEXT, createTeamActivityPresenter.generateShareTeamUrl(matchFeedIDString));
            sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);

            startActivity(Intent.createChooser(sendIntent, "Share Image"));

        }
    }


    /**
     * Requests the permission when it is missing; both branches ask in the same way, whether or
     * not a rationale would be shown.
     */
    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            //This is called if user has denied the permission before
            //In this case I am just asking the permission again
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {

                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);

            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else {
            Log.e("permisstion", ": ");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            hideteamPreview(null);
            Uri screenshotUri = Uri.parse(Screenshot.takescreenshot(cricketField));

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/jpeg");
            sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
            startActivity(Intent.createChooser(sendIntent, "Share Image"));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.cancel();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();

        }
    }

    /**
     * Wallet data is asked for in onResume, but this screen shows none of it.
     */
    @Override
    public void setWalletDetails(Me me){

    }

    /**
     * Left empty here; football player details are not handled by this screen.
     */
    @Override
    public void getFootballGetPlayersDetailsResponce(JSONObject jsonObject) {
    }

    @Override
    public void setDataFootball() {
    }


    @Override
    public void getCricGetPlayersDetailsResponce(JSONObject jsonObject) {


    }


    @Override
    public void setKabaddiData() {

    }


}
