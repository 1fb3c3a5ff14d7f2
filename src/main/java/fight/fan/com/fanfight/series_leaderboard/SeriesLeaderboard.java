/*
 * Activity that shows a leaderboard for each sport, series and week, with a prize breakup and a
 * per-player points sheet. The selection runs from sport tabs to a series spinner, then to a
 * horizontal strip of weeks, then to the leaderboard list. Each user choice asks
 * SeriesLeaderboardPresenter for the next level, and the view-interface methods such as setSeries,
 * setWeeks and setUpOtherStats fill that level in. Two bottom-sheet dialogs are built by their
 * setter methods and only shown later, and the tapped player's rank, points, avatar and name are
 * held in fields between onClickUserCard and setPlayerPoints. The upcoming-match view interface is
 * implemented so that an UpcomingMatchListPresenter can be handed to banner click handling, and
 * most of its callbacks are empty.
 */
package fight.fan.com.fanfight.series_leaderboard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.thefinestartist.finestwebview.FinestWebView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenter;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenterInterface;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListViewInterface;
import fight.fan.com.fanfight.series_leaderboard.adapter.PlayerPointsAdapter;
import fight.fan.com.fanfight.series_leaderboard.adapter.PrizeBreakupAdapter;
import fight.fan.com.fanfight.series_leaderboard.adapter.WeeklyLeaderBoardAdapter;
import fight.fan.com.fanfight.series_leaderboard.adapter.WeeksAdapter;
import fight.fan.com.fanfight.utills.Bannerclicks;
import fight.fan.com.fanfight.utills.CustomLoader;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.BannerApp;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.FetchAllGameTypes;
import fight.fan.com.fanfight.web_services.model.GetBanners;
import fight.fan.com.fanfight.web_services.model.GetWeeklyleaderboarddetails;
import fight.fan.com.fanfight.web_services.model.MeStatsSeriesLeaderboard;
import fight.fan.com.fanfight.web_services.model.OtherStats;
import fight.fan.com.fanfight.web_services.model.Prizes;
import fight.fan.com.fanfight.web_services.model.QuizCategories;
import fight.fan.com.fanfight.web_services.model.UserWeekMatches;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class SeriesLeaderboard extends AppCompatActivity implements SeriesLeaderboardViewInterface, View.OnClickListener, UpcomingMatchListViewInterface {

    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.gameCategoriesTab)
    TabLayout sportsTab;
    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;
    @BindView(R.id.rv_weeks)
    RecyclerView rvWeeks;
    @BindView(R.id.rvleaderboard)
    RecyclerView rvleaderboard;
    @BindView(R.id.userRankLayout)
    RelativeLayout userRankLayout;
    @BindView(R.id.btnPrizeBreakup)
    Button btnPrizeBreakup;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.nullLayout)
    LinearLayout nullLayout;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.ivQuestionMark)
    ImageView ivQuestionMark;
    @BindView(R.id.bannerCard)
    CardView bannerCard;
    @BindView(R.id.ivNull)
    ImageView ivNull;
    @BindView(R.id.tvNull)
    TextView tvNull;
    @BindView(R.id.ivUnderMaintenance)
    ImageView ivUnderMaintenance;
    @BindView(R.id.tvUnderMaintenance)
    TextView tvUnderMaintenance;

    /**
     * Built anew on every setPlayerPoints call; showPlayerProfile assumes it already exists.
     */
    BottomSheetDialog playerProfileDialog;
    /**
     * Built by setPrizeBreakupData only when the prize list is non-empty, so showPrizeBreakup
     * needs that call to have happened first.
     */
    BottomSheetDialog prizeBreakUpDialog;
    BottomSheetBehavior playerProfileBottomSheet;
    /**
     * Details of the last tapped leaderboard row, written by onClickUserCard and read by
     * setPlayerPoints when it fills the profile sheet.
     */
    String userRank,userPoints,userAvatar,username;
    /**
     * Full-screen, title-less loader with a transparent background, shown and hidden by
     * showProgress and hideProgress.
     */
    private Dialog dialog;
    private SeriesLeaderboardPresenterInterface seriesLeaderboardPresenterInterface;
    private CustomLoader loader;
    /**
     * Created here only to be passed to Bannerclicks when a banner is tapped; none of its results
     * are displayed by this screen.
     */
    UpcomingMatchListPresenterInterface upcomingMatchListPresenterInterface;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View v) {
        // One listener serves several views, so the view id decides the action.
        switch (v.getId()){
            case R.id.backscreenarrow:
                finish();
                break;
            case R.id.btnPrizeBreakup:
                showPrizeBreakup();
                break;
            case R.id.ivClosePrizeBreakup:
                hidePrizeBreakup();
                break;
            case R.id.ivQuestionMark:
                // Stores which static page is open under "static_page" before the in-app browser
                // opens the FAQ page for this leaderboard.
                PreferenceManager.getFanFightManager()
                        .addString("static_page", "seriesleaderbaord")
                        .save();
                new FinestWebView.Builder(SeriesLeaderboard.this)
                        .showMenuOpenWith(false)
                        .statusBarColor(SeriesLeaderboard.this.getResources().getColor(R.color.blackColor))
                        .showIconMenu(false)
                        .show("https://sportsapp.example/app-faq/?category=series-leaderboard");

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // The window must draw the system bar backgrounds, or the status bar colour set on the
        // next line has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#256F1B"));
        setContentView(R.layout.activity_series_leaderboard);
        // Binding must follow setContentView, because the @BindView fields are looked up in that
        // layout and init() uses them at once.
        ButterKnife.bind(this);
        init();
    }


    @Override
    public void init() {
        // The loader dialog is built once here and reused, since hideProgress only hides it.
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        loader = new CustomLoader(SeriesLeaderboard.this,"Please wait...");
        // The presenter gets this activity as its view, and getSportType starts the sport, series,
        // week and leaderboard chain.
        seriesLeaderboardPresenterInterface = new SeriesLeaderboardPresenter(this, SeriesLeaderboard.this);
        seriesLeaderboardPresenterInterface.getSportType();
        upcomingMatchListPresenterInterface = new UpcomingMatchListPresenter(this,this);
        // The weeks strip scrolls sideways and the leaderboard scrolls down; setWeeks depends on
        // this manager for scrollToPosition.
        rvWeeks.setLayoutManager(new LinearLayoutManager(SeriesLeaderboard.this, LinearLayoutManager.HORIZONTAL, false));
        rvleaderboard.setLayoutManager(new LinearLayoutManager(SeriesLeaderboard.this, LinearLayoutManager.VERTICAL, false));
        btnPrizeBreakup.setOnClickListener(this);
        backscreenarrow.setOnClickListener(this);
        ivQuestionMark.setOnClickListener(this);

    }

    @Override
    public void showProgress() {
        if (dialog != null) {
            // Not cancelable, so the user cannot dismiss the loader while a request is running.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        // hide() rather than dismiss() keeps the dialog alive for the next showProgress call.
        if (dialog != null) dialog.hide();
    }

    @Override
    public void setSeries(final List<String> series) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, series);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner reports its initial selection as well, so the first series' weeks load
                // without a tap; the leaderboard stays hidden until new data arrives.
                seriesLeaderboardPresenterInterface.getWeeks(i);
                setLeaderboardVisibility(false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void setWeeks(final List<GetWeeklyleaderboarddetails> weeks) {
        int defaultWeek = 0;
        for (int i = 0; i < weeks.size(); i++) {
            if(weeks.get(i).getCurrentweek()){
                defaultWeek = i;
            }
        }
        final WeeksAdapter adapter = new WeeksAdapter(this, this,weeks,defaultWeek);
        rvWeeks.setAdapter(adapter);;
        // Scrolls the horizontal strip so the highlighted week is on screen.
        rvWeeks.getLayoutManager().scrollToPosition(defaultWeek);
    }

    @Override
    public void setBanner(List<BannerApp> bannerAppList) {
        if (bannerAppList != null && bannerAppList.size()>=1) {
            for (int i = 0; i < bannerAppList.size(); i++){

                // Every active entry overwrites the image and click listener, so with several
                // active banners the last active one is what shows.
                if (bannerAppList.get(i).getStatus()) {
                    banner.setVisibility(View.VISIBLE);
                    Glide.with(this).load(bannerAppList.get(i).getImage()).into(banner);
                    // The loop index is copied to an effectively final local so the click listener
                    // can capture it.
                    int finalI = i;
                    banner.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GetBanners getBanners = new GetBanners();
                            getBanners.setDltype(bannerAppList.get(finalI).getType());
                            getBanners.setMatchFeedID(String.valueOf(bannerAppList.get(finalI).getMatchFeedID()));
                            getBanners.setSubtype(bannerAppList.get(finalI).getSubtype());
                            getBanners.setUrl(bannerAppList.get(finalI).getUrl());
                            getBanners.setMatchFeedID(String.valueOf(bannerAppList.get(finalI).getMatchFeedID()));
                            Bannerclicks.onBannerClick(SeriesLeaderboard.this, getBanners,upcomingMatchListPresenterInterface,"seriesleaderboard");
                        }
                    });
                }
            }
        }else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPlayerProfile() {
        BottomSheetBehavior.from((FrameLayout) playerProfileDialog.findViewById(R.id.design_bottom_sheet))
                .setState(BottomSheetBehavior.STATE_EXPANDED);
        playerProfileDialog.show();
    }

    @Override
    public void hidePlayerProfile() {
        // Guarded so it can be called when the sheet was never built or is already closed.
        if (playerProfileDialog != null && playerProfileDialog.isShowing()) {
            playerProfileDialog.dismiss();
        }
    }

    @Override
    public void showPrizeBreakup() {
        BottomSheetBehavior.from((FrameLayout) prizeBreakUpDialog.findViewById(R.id.design_bottom_sheet))
                .setState(BottomSheetBehavior.STATE_EXPANDED);
        prizeBreakUpDialog.show();
    }

    @Override
    public void hidePrizeBreakup() {
        if (prizeBreakUpDialog != null && prizeBreakUpDialog.isShowing()) {
            prizeBreakUpDialog.dismiss();
        }
    }

    @Override
    public void setUpOtherStats(List<OtherStats> otherStats,List<MeStatsSeriesLeaderboard>meStats) {
        WeeklyLeaderBoardAdapter weeklyLeaderBoardAdapter;
        if (!meStats.isEmpty()){
           weeklyLeaderBoardAdapter = new WeeklyLeaderBoardAdapter(this, this,otherStats,meStats);
        }else {
            weeklyLeaderBoardAdapter = new WeeklyLeaderBoardAdapter(this, this,otherStats);
        }
        rvleaderboard.setAdapter(weeklyLeaderBoardAdapter);
        weeklyLeaderBoardAdapter.notifyDataSetChanged();
    }


    @Override
    public void setPrizeBreakupData(String image, final List<Prizes> prizes) {
        if (prizes.isEmpty()){
            btnPrizeBreakup.setVisibility(View.GONE);
        }else {
            btnPrizeBreakup.setVisibility(View.VISIBLE);
            View view = LayoutInflater.from(SeriesLeaderboard.this).inflate(R.layout.prize_breakup_layout, null, false);
            prizeBreakUpDialog = new BottomSheetDialog(SeriesLeaderboard.this);
            TextView tvFirstPrizeHeading = view.findViewById(R.id.tvFirstPrizeHeading);
            TextView tvFirstPrize = view.findViewById(R.id.tvFirstPrize);
            ImageView ivPrizeImage = view.findViewById(R.id.ivPrizeImage);
            RecyclerView rvPrizeBreakup = view.findViewById(R.id.rvPrizeBreakup);
            ImageView ivClosePrizeBreakup = view.findViewById(R.id.ivClosePrizeBreakup);
            // The first prize entry fills the headline; for example rank 1 gives "Rank 1" with its
            // prize text beside it.
            tvFirstPrizeHeading.setText("Rank "+prizes.get(0).getRank());
            tvFirstPrize.setText(prizes.get(0).getPrize());
            // The drawable placeholder shows until the prize image loads, or stays if loading
            // fails.
            Glide.with(SeriesLeaderboard.this).load(image)
                    .placeholder(R.drawable.prize_breakup)
                    .into(ivPrizeImage);
            ivClosePrizeBreakup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prizeBreakUpDialog.dismiss();
                }
            });
            prizeBreakUpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            rvPrizeBreakup.setLayoutManager(new LinearLayoutManager(view.getContext()));
            PrizeBreakupAdapter adapter = new PrizeBreakupAdapter(prizes);
            rvPrizeBreakup.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The view is attached after its list and listeners are set up, and cancelable lets
            // back or outside taps close the sheet.
            prizeBreakUpDialog.setContentView(view);
            prizeBreakUpDialog.setCancelable(true);
        }
    }

    @Override
    public void setPlayerPoints(List<UserWeekMatches> userWeekMatches) {
        View view = LayoutInflater.from(SeriesLeaderboard.this).inflate(R.layout.player_profile_layout, null, false);
        playerProfileDialog = new BottomSheetDialog(SeriesLeaderboard.this);

        TextView tvRank = view.findViewById(R.id.tvRank);
        TextView tvPoint = view.findViewById(R.id.tvPoint);
        ImageView ivUserAvatar = view.findViewById(R.id.ivUserAvatar);
        TextView tvUserName = view.findViewById(R.id.tvUserName);
        RecyclerView rvPoints = view.findViewById(R.id.rvPoints);
        ImageView ivCloseUserProfile = view.findViewById(R.id.ivCloseUserProfile);

        ivCloseUserProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePlayerProfile();
            }
        });

        // These fields come from onClickUserCard, which stores them before asking the presenter
        // for the matches.
        tvRank.setText(userRank);
        tvPoint.setText(userPoints);
        Glide.with(this).load(userAvatar).into(ivUserAvatar);
        tvUserName.setText(username);
        rvPoints.setLayoutManager(new LinearLayoutManager(this));
        PlayerPointsAdapter playerPointsAdapter = new PlayerPointsAdapter(userWeekMatches,SeriesLeaderboard.this,SeriesLeaderboard.this);
        rvPoints.setAdapter(playerPointsAdapter);
        playerPointsAdapter.notifyDataSetChanged();
        playerProfileDialog.setContentView(view);
        playerProfileDialog.setCancelable(true);
        showPlayerProfile();
    }

    @Override
    public void onClickUserCard(String username,Integer matchSeasonId, Integer position,String gametype, String userRank, String userPoints,String userAvatar) {
        this.username = username;
        this.userRank = userRank;
        this.userPoints = userPoints;
        this.userAvatar = userAvatar;
        seriesLeaderboardPresenterInterface.getUserWeekMatches(matchSeasonId,position,gametype);
    }

    @Override
    public void onClickOnWeek(GetWeeklyleaderboarddetails getWeeklyleaderboarddetails) {
        // The old leaderboard is hidden first so it never shows under a newly picked week; a null
        // week just leaves it hidden.
        setLeaderboardVisibility(false);
        if (getWeeklyleaderboarddetails != null){
            seriesLeaderboardPresenterInterface.getSeriesLeaderBoard(Integer.valueOf(getWeeklyleaderboarddetails.getCompetitionID()),Integer.valueOf(getWeeklyleaderboarddetails.getWeek()));
        }
    }

    @Override
    public void setLeaderboardVisibility(Boolean visibility) {
        if(visibility){
            rvleaderboard.setVisibility(View.VISIBLE);
            userRankLayout.setVisibility(View.VISIBLE);
            nullLayout.setVisibility(View.GONE);
        }else {
            rvleaderboard.setVisibility(View.GONE);
            userRankLayout.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUnderMaintenance(Boolean isUnderMaintenance) {
        if (isUnderMaintenance){
            spinner.setVisibility(View.GONE);
            bannerCard.setVisibility(View.GONE);
            rvWeeks.setVisibility(View.GONE);
            userRankLayout.setVisibility(View.GONE);
            btnPrizeBreakup.setVisibility(View.GONE);
            tvNull.setVisibility(View.GONE);
            ivNull.setVisibility(View.GONE);
            rvleaderboard.setVisibility(View.GONE);
            ivUnderMaintenance.setVisibility(View.VISIBLE);
            tvUnderMaintenance.setVisibility(View.VISIBLE);
        }else {
            spinner.setVisibility(View.VISIBLE);
            bannerCard.setVisibility(View.VISIBLE);
            rvWeeks.setVisibility(View.VISIBLE);
            rvleaderboard.setVisibility(View.VISIBLE);
            userRankLayout.setVisibility(View.VISIBLE);
            tvNull.setVisibility(View.VISIBLE);
            ivNull.setVisibility(View.VISIBLE);
            btnPrizeBreakup.setVisibility(View.VISIBLE);
            ivUnderMaintenance.setVisibility(View.GONE);
            tvUnderMaintenance.setVisibility(View.GONE);
        }

    }



    @Override
    public void setSportTypes(final List<FetchAllGameTypes> sportTypes) {
        if(sportTypes.size() > 3){
            sportsTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            sportsTab.setTabMode(TabLayout.MODE_FIXED);
        }

        Log.i("SPORTS_TAB_LIST",sportTypes.toString());
        for(int i = 0; i < sportTypes.size();i++){
            sportsTab.addTab(sportsTab.newTab().setCustomView(createTabItemView(sportTypes.get(i).getImage(),
                    sportTypes.get(i).getGameType())));
        }
        // The first tab is selected before the listener is attached, so its bold styling and
        // getSeries call are done by hand just below.
        sportsTab.getTabAt(0).select();
        TextView sportTextView = (TextView)sportsTab.getTabAt(0).getCustomView().findViewById(R.id.tv_sport);
        Typeface customfont = Typeface.createFromAsset(this.getAssets(), "new_fonts/Barlow-Bold.ttf");
        sportTextView.setTextColor(Color.parseColor("#696969"));
        sportTextView.setTextSize(12);
        sportTextView.setTypeface(customfont);
        seriesLeaderboardPresenterInterface.getSeries(sportTypes.get(sportsTab.getSelectedTabPosition()).getGameType());
        sportsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The list index of the selected tab picks the game type whose series are
                // requested.
                String gametype = sportTypes.get(sportsTab.getSelectedTabPosition()).getGameType();
                seriesLeaderboardPresenterInterface.getSeries(gametype);

                    // A selected tab gets the bold font, #696969 and size 12; onTabUnselected
                    // restores the medium font, #707070 and size 10.
                    TextView sportTextView = (TextView) tab.getCustomView().findViewById(R.id.tv_sport);
                    Typeface customfont = Typeface.createFromAsset(SeriesLeaderboard.this.getAssets(), "new_fonts/Barlow-Bold.ttf");
                    sportTextView.setTextColor(Color.parseColor("#696969"));
                    sportTextView.setTextSize(12);
                    sportTextView.setTypeface(customfont);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                TextView sportTextView = (TextView)tab.getCustomView().findViewById(R.id.tv_sport);
                Typeface customfont = Typeface.createFromAsset(SeriesLeaderboard.this.getAssets(), "new_fonts/Barlow-Medium.ttf");
                sportTextView.setTextColor(Color.parseColor("#707070"));
                sportTextView.setTextSize(10);
                sportTextView.setTypeface(customfont);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private View createTabItemView(String image,String gameType) {
        // Inflates one tab view with the sport name and a Glide-loaded icon; the tv_sport view is
        // what the tab listener restyles.
        View v = LayoutInflater.from(this).inflate(R.layout.sport_type_tab, null);
        TextView tvSport = (TextView) v.findViewById(R.id.tv_sport);
        ImageView ivSport = (ImageView) v.findViewById(R.id.iv_sport);
        ImageView ivSportNewIcon = (ImageView)v.findViewById(R.id.iv_new_icon);
        tvSport.setText(gameType);
        Glide.with(this).load(image).into(ivSport);
        return v;
    }

    @Override
    public void allSportsTypes(List<FetchAllGameTypes> allsportsOverAll) {
        // Uses the same rule as setSportTypes: more than three sports makes the tabs scrollable.
        if(allsportsOverAll.size() > 3){
            sportsTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            sportsTab.setTabMode(TabLayout.MODE_FIXED);
        }
    }

    @Override
    public void FootballGetUpcomingMatchesResponce(List<CricGetUpcomingMatch> upcomingMatch) {

    }

    @Override
    public void setUpcomingMatchesResponce(List<CricGetUpcomingMatch> upcomingMatch) {

    }

    @Override
    public void hidePermisssion() {

    }

    @Override
    public void setQuizzCategory(List<QuizCategories> quizCategoriesList) {

    }


    @Override
    public void setupPermission() {

    }

    @Override
    public void setUpMeStats(List<MeStatsSeriesLeaderboard> meStats) {

    }

    @Override
    public void forceReferesh() {

    }

    @Override
    public void getBannersDataResponce(List<GetBanners> getBannersList) {

    }

    @Override
    public void showPermisssion(String result, boolean check1) {

    }

    @Override
    public void getBannersDataResponce(DefaultSliderView sliderView, String typeurl) {

    }

    @Override
    public void setBannerTransform(int height) {

    }

    @Override
    public void aceRedirection(String s) {

    }
}
