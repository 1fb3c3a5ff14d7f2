/*
 * Shows the lobby of upcoming matches (or quiz categories) for one game type, with a banner
 * carousel above and a row of game-type tabs, and opens an external rummy app or its in-app screen
 * behind a location-permission bottom sheet. The chosen game type lives in a shared preference
 * under PreferenceKeys.getSporttype(), and every fetch, tab selection and resume reads it from
 * there. onCreateView creates the presenter and asks for the game types. After a 300 ms delay it
 * builds the loader dialog and runs init. The presenter answers through allSportsTypes, which
 * builds the tabs, selects the saved type and calls forceReferesh; that fetches banners and then
 * calls onResume to load the list.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.ace_to_three.AceToThree;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.daily_rewards.DailyRewards;
import fight.fan.com.fanfight.gameCenter.CustomTabLayout;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.adapter.BannerUltraPagerAdapter;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.adapter.QuizzListAdpater;
import fight.fan.com.fanfight.kyc.AutoKyc;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.series_leaderboard.SeriesLeaderboard;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.FetchAllGameTypes;
import fight.fan.com.fanfight.web_services.model.GetBanners;
import fight.fan.com.fanfight.web_services.model.QuizCategories;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Serves as the presenter's view. The presenter calls back into the interface methods with match,
 * quiz, banner and game-type results. It also receives banner slider clicks, pager events and
 * pull-to-refresh.
 */
public class UpcomingMatchListFragment extends Fragment implements UpcomingMatchListViewInterface, BaseSliderView.OnSliderClickListener,
        ViewPagerEx.OnPageChangeListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.shimmer_recycler_view)
    ShimmerRecyclerView shimmerRecycler;
    /**
     * Built in setupPermission and null before it. hidePermisssion checks for null, but
     * showPermisssion expects setupPermission to have run already.
     */
    public BottomSheetBehavior permissionBottomSheetBehaviour;
    @BindView(R.id.permission_sheet)
    ConstraintLayout permissionSheet;

    @BindView(R.id.iv_acelogo)
    ImageView ivAcelogo;
    @BindView(R.id.empty_image)
    ImageView empty_image;
    @BindView(R.id.iv_close_permission)
    ImageView ivClosePermission;
    @BindView(R.id.btn_allow)
    Button btnAllow;

    @BindView(R.id.football_indicator)
    View football_indicator;
    @BindView(R.id.cricket_indicator)
    View cricket_indicator;
    @BindView(R.id.kabbadi_indicator)
    View kabbadi_indicator;

    @BindView(R.id.noMatchesAvailableTextView)
    TextView noMatchesAvailableTextView;

    @BindView(R.id.spinnerMatches)
    Spinner spinnerMatches;

    @BindView(R.id.upcoming_match_refresh)
    SwipeRefreshLayout upcomingMatchRefresh;
    /**
     * Shown or hidden in init from the "a23_button" preference. The default is true, so it stays
     * visible unless false has been stored.
     */
    @BindView(R.id.car)
    FrameLayout car;
    @BindView(R.id.slider)
    UltraViewPager ultraViewpager;

    @BindView(R.id.gameCategoriesTab)
    CustomTabLayout gameCategoriesTabs;
    Intent i;

    /**
     * Backs the match adapter. The response handlers replace it by reference with the list the
     * presenter passed in, so a later clear() empties that same list object.
     */
    List<CricGetUpcomingMatch> matches_list = new ArrayList<>();
    /**
     * Static so the static Refresh can reach it without an instance. Each onCreateView overwrites
     * it, so the most recently created fragment's presenter is the one used. Refresh called before
     * any onCreateView would find it null.
     */
    private static UpcomingMatchListPresenterInterface upcomingMatchListPresenter;
    static SharedPreferences prefs;
    @BindView(R.id.swipeContainer)
    LinearLayout swipeContainer;
    @BindView(R.id.matchlist_layout)
    LinearLayout matchlist_layout;
    @BindView(R.id.rv_cricket)
    LinearLayout rv_cricket;
    @BindView(R.id.rv_football)
    LinearLayout rv_football;
    @BindView(R.id.rv_kabadi)
    RelativeLayout rv_kabadi;
    View view;
    /**
     * Static copies reloaded from preferences before each fetch and shared by every instance of
     * this fragment.
     */
    static String userToken, sport_type;
    /**
     * Looked up in init rather than bound, so it stays null until the delayed init runs. A match
     * response arriving earlier hits the NullPointerException branch in
     * setUpcomingMatchesResponce.
     */
    View empty_view;
    Integer matchFeedID;
    /**
     * Created in initializeDialog, after the 300 ms delay. Every use checks it for null because
     * lifecycle and presenter callbacks can arrive earlier.
     */
    Dialog dialog;
    /**
     * Tab i stands for element i, because allSportsTypes adds the tabs in list order.
     * onTabSelected and setSelectedTab rely on this to turn a tab position into a game type.
     */
    private List<FetchAllGameTypes> fetchAllGameTypes = new ArrayList<>();
    String selectedGameType;
    /**
     * One-shot guard so aceRedirection starts the in-app screen at most once between resumes.
     * onResume sets it back to true.
     */
    boolean isAceOpen = true;

    public static UpcomingMatchListFragment newInstance() {
        return new UpcomingMatchListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.matchlist_layout, container, false);
        // Views must be bound before the presenter exists, because its callbacks write straight
        // into the bound views.
        ButterKnife.bind(this, view);
        // Registers this fragment with the activity so MainActivity can call back into it through
        // its static field.
        MainActivity.upcomingMatchListPresenterInterface = this;
        upcomingMatchListPresenter = new UpcomingMatchListPresenter(getActivity(), this);
        upcomingMatchListPresenter.getAllSportsTypes();
        // Needs the inflated view, since it looks the sheet up through view.findViewById.
        setupPermission();
        // The fragment may be detached by the time this runs, so the getActivity check keeps the
        // dialog and init from running without a host.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    initializeDialog();
                    init();
                }
            }
        }, 300);

        return view;
    }

    @Override
    public void setUpcomingMatchesResponce(List<CricGetUpcomingMatch> upcoming_List_response) {
        gameCategoriesTabs.setEnabled(true);
        matches_list.clear();
        try {
            upcomingMatchRefresh.setRefreshing(false);
            if (upcoming_List_response.size() == 0) {
                shimmerRecycler.hideShimmerAdapter();
                noMatchesAvailableTextView.setVisibility(View.VISIBLE);
                spinnerMatches.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
                // The image URL comes from the "game_empty_image" preference, with an empty
                // default when it was never saved.
                Glide.with(getActivity()).load(PreferenceManager.getFanFightManager().getString("game_empty_image", "")).into(empty_image);
            } else {
                empty_view.setVisibility(View.GONE);
                UpcomingMatchListAdpater upcomingMatchListAdpater = new UpcomingMatchListAdpater(getActivity(), matches_list, upcomingMatchListPresenter);
                shimmerRecycler.setAdapter(upcomingMatchListAdpater);
                matches_list = upcoming_List_response;
            }

            shimmerRecycler.hideShimmerAdapter();
            UpcomingMatchListAdpater upcomingMatchListAdpater = new UpcomingMatchListAdpater(getActivity(), matches_list, upcomingMatchListPresenter);
            shimmerRecycler.setAdapter(upcomingMatchListAdpater);
        } catch (NullPointerException e) {
            e.printStackTrace();
            onRefresh();
        }
    }

    @Override
    public void FootballGetUpcomingMatchesResponce(List<CricGetUpcomingMatch> upcoming_List_response) {
        upcomingMatchRefresh.setRefreshing(false);
        if (upcoming_List_response.size() == 0) {
            shimmerRecycler.hideShimmerAdapter();
            noMatchesAvailableTextView.setVisibility(View.VISIBLE);
            spinnerMatches.setVisibility(View.GONE);
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
            matches_list = upcoming_List_response;
        }
        shimmerRecycler.hideShimmerAdapter();
        UpcomingMatchListAdpater upcomingMatchListAdpater = new UpcomingMatchListAdpater(getActivity(), matches_list, upcomingMatchListPresenter);
        shimmerRecycler.setAdapter(upcomingMatchListAdpater);
    }

    @Override
    public void init() {
        if(PreferenceManager.getFanFightManager().getBoolean("a23_button",true)){
            car.setVisibility(View.VISIBLE);
        }else {
            car.setVisibility(View.GONE);
        }
        empty_view = view.findViewById(R.id.empty_view);
        upcomingMatchRefresh.setOnRefreshListener(UpcomingMatchListFragment.this);
        Collections.reverse(matches_list);

        shimmerRecycler.hideShimmerAdapter();

        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        showProgress();
        ((MainActivity) getActivity()).changeAppBarTitle("FANFIGHT");


        ivAcelogo.setOnClickListener(view -> aceRedirection("lobby"));

        // Dismissing the sheet without granting permission shows an error message and hides the
        // sheet again.
        ivClosePermission.setOnClickListener(view -> {
            ShowMessages.showErrorMessage("You need to give location permission to play A23 Rummy", getActivity());
            hidePermisssion();
        });

    }

    @Override
    public void aceRedirection(String source) {
        PackageManager pm = getActivity().getPackageManager();
        if (Others.isPackageInstalled("air.com.ace2three.mobile.cash", pm)) {
            Intent LaunchIntent = pm.getLaunchIntentForPackage("air.com.ace2three.mobile.cash");
            if (LaunchIntent != null) {
                startActivity(LaunchIntent);
            } else {
                Toast.makeText(getActivity(), "There is no package available in android", Toast.LENGTH_LONG).show();
            }

        } else {
            LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The request goes out only when both fine and coarse location are denied; either
                // one granted is enough to go on.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    showPermisssion("Allow", true);
                } else {
                    if (isAceOpen) {
                        startActivity(new Intent(getActivity(), AceToThree.class));
                        isAceOpen = false;
                    }
                }
            } else {
                showPermisssion("Turn gps on", false);
            }
        }
        CleverTapEvents.aceClick(getActivity(),source);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        // Sends a tracking event with the banner id, device, time and user first, then routes on
        // the bundle's "type" string. A switch on a String throws NullPointerException when the
        // string is null, so every banner bundle needs a "type".
        Map<String, Object> map = new HashMap<>();
        map.put("banner_id", slider.getBundle().getString("_id"));
        map.put("device_id", Others.getDeviceId(getActivity()));
        map.put("device_name", Others.getDeviceName(getActivity()));
        map.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        map.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
        BranchClass.getInstance().trackEvent(getContext(), "banner_click", map);
        switch (slider.getBundle().getString("type")) {
            case "COUPON":
            case "BONUS":
                // Coupon and bonus banners both open tab 2 of MainActivity, and profile banners
                // open tab 3.
                MainActivity.onTabChange(2);
                break;
            case "PROFILE":
                MainActivity.onTabChange(3);
                break;
            case "MATCH":

                // The subtype is compared without regard to case, so "Cricket" matches too. The
                // game-type preference is saved before the presenter call, so later reads see the
                // new type. A subtype that matches none of the three still falls through to open
                // the URL.
                if (slider.getBundle().getString("subtype").equalsIgnoreCase("CRICKET")) {
                    String matchFeedID = slider.getBundle().getString("matchFeedID");
                    PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "cricket").save();
                    upcomingMatchListPresenter.getCricketForID(matchFeedID, "cricket");
                } else if (slider.getBundle().getString("subtype").equalsIgnoreCase("FOOTBALL")) {
                    String matchFeedID = slider.getBundle().getString("matchFeedID");
                    PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "football").save();
                    upcomingMatchListPresenter.getCricketForID(matchFeedID, "football");
                } else if (slider.getBundle().getString("subtype").equalsIgnoreCase("KABADDI")) {
                    String matchFeedID = slider.getBundle().getString("matchFeedID");
                    PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "kabaddi").save();
                    upcomingMatchListPresenter.getCricketForID(matchFeedID, "kabaddi");
                }
                // falls through: the banner url is opened as well
            case "WEB":
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(slider.getBundle().getString("url")));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                browserIntent.setPackage("com.android.chrome");
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException ex) {
                    // Chrome browser presumably not installed so allow user to choose instead
                    browserIntent.setPackage(null);
                    startActivity(browserIntent);
                }
                break;
            // Refer, KYC, leaderboard and daily-rewards banners each start their own activity from
            // the host activity.
            case "REFER":
                i = new Intent(getActivity(), ReferAFriendActivity.class);
                getActivity().startActivity(i);
                break;
            case "KYC":
                i = new Intent(getActivity(), AutoKyc.class);
                getActivity().startActivity(i);
                break;
            case "LEADERBOARD":
                Intent intent=new Intent(getActivity(), SeriesLeaderboard.class);
                getActivity().startActivity(intent);
                break;
            case "DAILY REWARDS":
                Intent intent1 = new Intent(getActivity(), DailyRewards.class);
                getActivity().startActivity(intent1);
                break;
            // "DEFAULT" and any unknown type do nothing beyond the tracking event sent above.
            case "DEFAULT":
            default:
                break;
        }
    }

    /**
     * The page-change callbacks and the two banner callbacks below are required by the interfaces
     * but have empty bodies.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void setBannerTransform(int sliderTransform) {

    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void getBannersDataResponce(DefaultSliderView defaultSliderView, String UpcomingMatchListAdpater) {
    }

    @Override
    public void onRefresh() {
        MainActivity.isRefreshing = true;

        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null) != null) {
            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).equalsIgnoreCase("Quiz")) {
                // The quiz path hides the loader here because setQuizzCategory never calls
                // hideProgress itself.
                hideProgress();
                view.findViewById(R.id.empty_view).setVisibility(View.GONE);
                shimmerRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

                upcomingMatchListPresenter.getQuizz();
                Log.e("upcoming", "onRefersh quizz: ");
            } else {
                shimmerRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                shimmerRecycler.setVisibility(View.VISIBLE);
                upcomingMatchListPresenter.getUpcomingMatches(sport_type);
            }
        }
    }

    /**
     * Static entry point for other classes. It always fetches matches with no quiz branch, through
     * the presenter of the last created fragment, and may pass a null type if none is stored.
     */
    public static void Refresh() {
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        upcomingMatchListPresenter.getUpcomingMatches(sport_type);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissed so the loader is not left showing while the fragment is paused.
        if (dialog != null)
            dialog.dismiss();
        // Reads and writes back the same key with default "". For example, when the key is absent,
        // "" is now stored, and later null checks treat it as present.
        selectedGameType = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "");
        PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), selectedGameType).save();
        Log.e("Upcoming", "onPause: " + selectedGameType);
    }

    @Override
    public void onResume() {

        super.onResume();
        isAceOpen = true;
        if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null) != null) {
            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "").equalsIgnoreCase("Quiz")) {
                hideProgress();
                view.findViewById(R.id.empty_view).setVisibility(View.GONE);
                upcomingMatchListPresenter.getQuizz();
                shimmerRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            } else {
                shimmerRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                shimmerRecycler.setVisibility(View.VISIBLE);
                upcomingMatchListPresenter.getUpcomingMatches(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), ""));
            }
            setSelectedTab();
        }

        // The flag is cleared before aceRedirection runs, so a second resume does not redirect
        // again.
        if (PreferenceManager.getFanFightManager().getBoolean("ace23redirection", false)) {
            PreferenceManager.getFanFightManager().addBoolean("ace23redirection", false).save();
           aceRedirection("deeplink");
        }
    }

    @Override
    public void showProgress() {
        MainActivity.isRefreshing = true;
        upcomingMatchRefresh.setRefreshing(false);
        try {
            if (dialog != null)
                dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        MainActivity.isRefreshing = false;
        upcomingMatchRefresh.setRefreshing(false);
        try {
            if (dialog != null)
                dialog.hide();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void forceReferesh() {
        upcomingMatchListPresenter.checkSportType();
        matches_list.clear();

        UpcomingMatchListAdpater upcomingMatchListAdpater = new UpcomingMatchListAdpater(getActivity(), matches_list, upcomingMatchListPresenter);
        shimmerRecycler.setAdapter(upcomingMatchListAdpater);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        upcomingMatchListPresenter.getBanner(userToken);

        onResume();
    }

    @Override
    public void allSportsTypes(List<FetchAllGameTypes> fetchAllGameTypes) {
        this.fetchAllGameTypes = fetchAllGameTypes;

        if (fetchAllGameTypes.size() > 3) {
            gameCategoriesTabs.setTabMode(TabLayout.MODE_AUTO);
        } else {
            gameCategoriesTabs.setTabMode(TabLayout.MODE_FIXED);
        }
        if (getActivity() != null) {
            for (int i = 0; i < fetchAllGameTypes.size(); i++) {
                gameCategoriesTabs.addTab(gameCategoriesTabs.newTab().setCustomView(createTabItemView(fetchAllGameTypes.get(i).getImage(), fetchAllGameTypes.get(i).getGameType(), fetchAllGameTypes.get(i).isFeatured())));
                if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "").isEmpty()) {

                    // Delayed 100 ms so the runnable runs after this method has added every tab
                    // and attached the listener. It styles the tab title and calls forceReferesh
                    // itself.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Objects.requireNonNull(gameCategoriesTabs.getTabAt(0)).select();
                            TextView tab_title = (TextView) Objects.requireNonNull(Objects.requireNonNull(gameCategoriesTabs.getTabAt(0)).getCustomView()).findViewById(R.id.tv_sport);
                            Typeface fontBold = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "new_fonts/Barlow-Bold.ttf");
                            tab_title.setTextColor(Color.parseColor("#696969"));
                            tab_title.setTextSize(10);
                            tab_title.setTypeface(fontBold);
                            forceReferesh();
                        }
                    }, 100);
                    PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), fetchAllGameTypes.get(i).getGameType()).save();
                } else if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "").equalsIgnoreCase(fetchAllGameTypes.get(i).getGameType())) {

                    final int finalI = i;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Objects.requireNonNull(gameCategoriesTabs.getTabAt(finalI)).select();
                            TextView tab_title = (TextView) Objects.requireNonNull(Objects.requireNonNull(gameCategoriesTabs.getTabAt(finalI)).getCustomView()).findViewById(R.id.tv_sport);
                            Typeface fontBold = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "new_fonts/Barlow-Bold.ttf");
                            tab_title.setTextColor(Color.parseColor("#696969"));
                            tab_title.setTextSize(10);
                            tab_title.setTypeface(fontBold);
                            forceReferesh();
                        }
                    }, 100);
                }

            }
        }
        // Disabled until a response handler (setUpcomingMatchesResponce or setQuizzCategory)
        // enables it again.
        gameCategoriesTabs.setEnabled(false);
        gameCategoriesTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The selected position indexes fetchAllGameTypes. The chosen type is saved before
                // forceReferesh so the refresh reads the new value.
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), fetchAllGameTypes.get(gameCategoriesTabs.getSelectedTabPosition()).getGameType()).save();
                MyApplication.getPlayerComposition(MyApplication.getAppContext(), null);
                selectedGameType = fetchAllGameTypes.get(gameCategoriesTabs.getSelectedTabPosition()).getGameType();
                gameCategoriesTabs.setEnabled(false);
                forceReferesh();
                TextView tab_title = (TextView) Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_sport);
                Typeface fontBold = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "new_fonts/Barlow-Bold.ttf");
                tab_title.setTextColor(Color.parseColor("#696969"));
                // Titles longer than eight characters get 8 sp, others 12 sp. For example, a
                // 10-character name gets 8 sp and a 7-character one gets 12 sp.
                if (tab_title.getText().toString().length()>8){
                    tab_title.setTextSize(8);
                }else{
                    tab_title.setTextSize(12);
                }

                tab_title.setTypeface(fontBold);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns the tab to the unselected look: medium font, #707070 and 10 sp.
                TextView tab_title = (TextView) Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tv_sport);
                Typeface fontBold = Typeface.createFromAsset(Objects.requireNonNull(getActivity()).getAssets(), "new_fonts/Barlow-Medium.ttf");
                tab_title.setTextColor(Color.parseColor("#707070"));
                tab_title.setTextSize(10);
                tab_title.setTypeface(fontBold);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Called directly so the list loads and setSelectedTab can find the tabs that now exist.
        onResume();
    }

    public void initializeDialog() {
        // Has no title and cannot be cancelled, so back cannot close it while loading. The
        // transparent window background leaves only the loader layout visible.
        dialog = new Dialog(getActivity(), R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private View createTabItemView(String gameLogoUrl, String gameName, boolean isFeatured) {
        // Inflated with no parent so the tab can own the view. gameLogoUrl must be non-null, since
        // equals is called on it, and an empty URL skips the image load. The feature icon is only
        // ever made visible here, which is enough because each tab gets a fresh view.
        View v1 = LayoutInflater.from(getActivity()).inflate(R.layout.sport_type_tab, null);
        TextView tv_gameName = (TextView) v1.findViewById(R.id.tv_sport);
        ImageView iv_gameImg = (ImageView) v1.findViewById(R.id.iv_sport);
        ImageView iv_feature = (ImageView) v1.findViewById(R.id.iv_new_icon);
        tv_gameName.setText(gameName);
        if (!gameLogoUrl.equals("")) {
            Glide.with(getActivity()).load(gameLogoUrl).into(iv_gameImg);
        }
        if (isFeatured) {
            iv_feature.setVisibility(View.VISIBLE);
        }

        return v1;
    }


    @Override
    public void getBannersDataResponce(List<GetBanners> bannersList) {
        // A new adapter is built for each banner response, then setViewPager styles the indicator
        // and turns on auto-scroll.
        BannerUltraPagerAdapter adapter = new BannerUltraPagerAdapter(true, bannersList, upcomingMatchListPresenter, getActivity());
        ultraViewpager.setAdapter(adapter);
        setViewPager();
    }

    @Override
    public void setQuizzCategory(List<QuizCategories> quizCategories) {
        // An empty list changes nothing: the tabs stay disabled, the spinner is untouched and the
        // old adapter stays in place.
        if (quizCategories.size() > 0) {
            gameCategoriesTabs.setEnabled(true);
            upcomingMatchRefresh.setRefreshing(false);
            QuizzListAdpater quizzListAdpater = new QuizzListAdpater(getActivity(), upcomingMatchListPresenter, quizCategories);
            shimmerRecycler.setAdapter(quizzListAdpater);
        }
    }

    public void setViewPager() {
        // The indicator radius is 3 dp converted to pixels and cut to an int; for example, a
        // density of 2.0 gives 6 px. Pages auto-advance every 3000 ms in an endless loop.
        // getResources throws IllegalStateException when the fragment is not attached, and that
        // exception is swallowed here.
        try {
            if (getActivity() != null) {
                ultraViewpager.initIndicator();
                ultraViewpager.getIndicator()
                        .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                        .setFocusColor(Color.parseColor("#2d8856"))
                        .setNormalColor(Color.parseColor("#f2f2f2"))
                        .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
                ultraViewpager.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);
                ultraViewpager.getIndicator().build();
                ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                ultraViewpager.setInfiniteLoop(true);
                ultraViewpager.setAutoScroll(3000);
                ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Walks the game types and selects and scrolls to the tab whose type matches the stored one in
     * any case. With an empty stored value, tab 0 is selected on every pass. Any exception ends
     * the loop silently, keeping whatever ran before it.
     */
    public void setSelectedTab() {
        try {
            Log.i("SPORTTYPE_UP", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), ""));
            for (int i = 0; i < fetchAllGameTypes.size(); i++) {
                if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "").equalsIgnoreCase(fetchAllGameTypes.get(i).getGameType())) {
                    gameCategoriesTabs.getTabAt(i).select();
                    gameCategoriesTabs.setSmoothScrollingEnabled(true);
                    gameCategoriesTabs.setScrollPosition(i, 0f, true);
                    selectedGameType = gameCategoriesTabs.getTabAt(i).getText().toString();
                    gameCategoriesTabs.getTabAt(i).getCustomView().setAlpha(1);
                } else if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "").isEmpty()) {
                    gameCategoriesTabs.getTabAt(0).select();
                    gameCategoriesTabs.getTabAt(0).getCustomView().setAlpha(1);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (getActivity() != null) {
                setSelectedTab();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here as well, since onDestroy can follow without the dialog having been
        // closed.
        if (dialog != null)
            dialog.dismiss();

    }

    @Override
    public void setupPermission() {

        permissionSheet = view.findViewById(R.id.permission_sheet);
        permissionBottomSheetBehaviour = BottomSheetBehavior.from(permissionSheet);
        permissionBottomSheetBehaviour.setHideable(true);
        permissionBottomSheetBehaviour.setState(5);
        permissionBottomSheetBehaviour.setPeekHeight(permissionSheet.getMeasuredHeight());
        permissionBottomSheetBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == 5) {
                    permissionBottomSheetBehaviour.setHideable(true);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void hidePermisssion() {
        if (permissionBottomSheetBehaviour != null) {
            permissionBottomSheetBehaviour.setHideable(true);
            permissionBottomSheetBehaviour.setState(5);
        }
    }

    @Override
    public void showPermisssion(String action, boolean allow) {
        btnAllow.setText(action);
        if (allow) {
            btnAllow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePermisssion();
                    startActivity(new Intent(getActivity(), AceToThree.class));
                }
            });
        } else {
            btnAllow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UpcomingMatchListFragment.this.hidePermisssion();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1);
                }
            });
        }
        permissionBottomSheetBehaviour.setState(3);
    }

}
