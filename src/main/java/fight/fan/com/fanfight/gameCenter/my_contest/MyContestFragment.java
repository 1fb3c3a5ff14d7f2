/*
 * Shows the signed-in user's contests as sport tabs over three sections: upcoming, live and
 * completed. onCreateView inflates and binds the layout, then init creates the presenter, asks it
 * for sport types and, with a usable token, for the upcoming count. The presenter answers through
 * allSportsTypes, which builds one tab per sport, selects the one named by the stored sport type,
 * saves its label back and shows the upcoming list. Most views and the presenter are static fields
 * shared with the static methods resetColors, onRefresh and checkSport, so those work only after
 * init has run.
 */
package fight.fan.com.fanfight.gameCenter.my_contest;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list.MyCompletedMatchlistFragment;
import fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list.MyLiveMatchList;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.MyUpcomingMatchList;
import fight.fan.com.fanfight.notifications.NotificationOpenedHandler;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.FetchAllGameTypes;

import java.util.ArrayList;
import java.util.List;

public class MyContestFragment extends Fragment implements View.OnClickListener, MyContestViewInterface {
    /**
     * Static so the static onRefresh can reuse the token read in init.
     */
    static String userToken;
    String sport_type;
    private FragmentActivity mActivty;
    @BindView(R.id.myContestGameCategoriesTab)
    TabLayout myContestGameTypeTab;
    /**
     * These static views are filled in init; the static methods dereference them directly and
     * throw if called before any instance has inflated its view.
     */
    static TextView myUpcomingText;
    static LinearLayout myUpcomingCountLayout;
    static TextView myLiveText;
    static LinearLayout myLiveCountLayout;
    static TextView myCompletedText;
    static LinearLayout myCompletedCountLayout;
    static TextView myUpcomingCountText;
    /**
     * Replaced by a fresh list on every allSportsTypes call; setSelectedTab reads it to map a
     * stored sport name to a tab index.
     */
    public List<FetchAllGameTypes> fetchAllGameTypesList = new ArrayList<>();
    static View view;
    boolean loadSport = false;
    static LinearLayout rv_cricket, rv_football;
    static RelativeLayout rv_kabadi;
    static View cricket_indicator, football_indicator, kabbadi_indicator;
    static LinearLayout myContestCount;
    /**
     * Static so onRefresh can request counts without a fragment instance.
     */
    static MyContestPresenter myContestPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Stored in a static field because init and the static views are all looked up from it.
        view = inflater.inflate(R.layout.my_contest_fragment_layout, container, false);
        // Binding must happen before init, because the tab layout field it fills is used once
        // sport types arrive.
        ButterKnife.bind(this, view);
        loadSport = true;
        init();
        return view;
    }

    void init() {

        // The presenter gets this fragment as its view interface, and sport types come back
        // through allSportsTypes.
        myContestPresenter = new MyContestPresenter(getActivity(), this);
        myContestPresenter.getAllSportsTypes();
        myUpcomingText = view.findViewById(R.id.my_upcoming_text);
        myUpcomingCountText = view.findViewById(R.id.my_upcoming_count_text);
        myUpcomingCountLayout = view.findViewById(R.id.my_upcoming_count_layout);
        myLiveText = view.findViewById(R.id.my_live_text);
        myLiveCountLayout = view.findViewById(R.id.my_live_count_layout);
        myCompletedText = view.findViewById(R.id.my_completed_text);
        myCompletedCountLayout = view.findViewById(R.id.my_completed_count_layout);
        rv_cricket = view.findViewById(R.id.rv_cricket);
        rv_football = view.findViewById(R.id.rv_football);
        rv_kabadi = view.findViewById(R.id.rv_kabadi);
        football_indicator = view.findViewById(R.id.football_indicator);
        cricket_indicator = view.findViewById(R.id.cricket_indicator);
        kabbadi_indicator = view.findViewById(R.id.kabbadi_indicator);

        // Reads with a null default; the token check below treats null, empty and the literal text
        // "null" all as not signed in.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        myUpcomingCountLayout.setOnClickListener(this);
        myLiveCountLayout.setOnClickListener(this);
        myCompletedCountLayout.setOnClickListener(this);
        ((MainActivity) getActivity()).changeAppBarTitle("MY CONTEST");
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            myContestPresenter.getUpcomingCricketCount(userToken);
        }
    }

    /**
     * Positions 0, 1 and 2 show the upcoming, live and completed lists. The chosen label becomes
     * black, bold and size 14, and the other two become grey, normal and size 12. Any other
     * position leaves the screen unchanged.
     */
    private void displayView(int position, Activity mActivity) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                // resetColors makes all three labels white, but each case then sets all three
                // colours again, so the final colours come from the case itself.
                resetColors(mActivity);
                fragment = new MyUpcomingMatchList();
                myUpcomingText.setTextColor(mActivity.getResources().getColor(R.color.black));
                myUpcomingText.setTypeface(null, Typeface.BOLD);
                myLiveText.setTextColor(Color.parseColor("#868686"));
                myLiveText.setTypeface(null, Typeface.NORMAL);
                myCompletedText.setTypeface(null, Typeface.NORMAL);
                myCompletedText.setTextColor(Color.parseColor("#868686"));
                myUpcomingText.setTextSize(14);
                myLiveText.setTextSize(12);
                myCompletedText.setTextSize(12);
                break;
            case 1:
                resetColors(mActivity);
                fragment = new MyLiveMatchList();
                myLiveText.setTextColor(mActivity.getResources().getColor(R.color.black));
                myLiveText.setTypeface(null, Typeface.BOLD);
                myUpcomingText.setTypeface(null, Typeface.NORMAL);
                myCompletedText.setTypeface(null, Typeface.NORMAL);
                myUpcomingText.setTextColor(Color.parseColor("#868686"));
                myCompletedText.setTextColor(Color.parseColor("#868686"));
                myLiveText.setTextSize(14);
                myUpcomingText.setTextSize(12);
                myCompletedText.setTextSize(12);
                break;
            case 2:
                resetColors(mActivity);
                fragment = new MyCompletedMatchlistFragment();
                myCompletedText.setTextColor(mActivity.getResources().getColor(R.color.black));
                myCompletedText.setTypeface(null, Typeface.BOLD);
                myLiveText.setTypeface(null, Typeface.NORMAL);
                myUpcomingText.setTypeface(null, Typeface.NORMAL);
                myLiveText.setTextColor(Color.parseColor("#868686"));
                myUpcomingText.setTextColor(Color.parseColor("#868686"));
                myLiveText.setTextSize(12);
                myUpcomingText.setTextSize(12);
                myCompletedText.setTextSize(14);
                break;
        }
        if (fragment != null) {
            try {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                // Each switch goes on the child back stack, so pressing back steps through
                // previously shown sections.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.replace(R.id.mycontestContainerBody, fragment);
                // Any exception from committing is caught and ignored, leaving the previous
                // section in place.
                fragmentTransaction.commit();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved here because the tab listener and allSportsTypes pass this activity to
        // displayView.
        mActivty = getActivity();
    }

    /**
     * The empty body skips the superclass behaviour, so menu visibility changes are ignored for
     * this fragment.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {

    }

    /**
     * Static and dependent on the static text views, so it needs init to have run first.
     */
    public static void resetColors(Activity mActivity) {
        myUpcomingText.setTextColor(mActivity.getResources().getColor(R.color.white));
        myLiveText.setTextColor(mActivity.getResources().getColor(R.color.white));
        myCompletedText.setTextColor(mActivity.getResources().getColor(R.color.white));
    }

    @Override
    public void onClick(View v) {

        // Maps the clicked count layout to the section position used by displayView.
        int id = v.getId();
        if (id == R.id.my_upcoming_count_layout) {
            displayView(0, getActivity());
        } else if (id == R.id.my_live_count_layout) {
            displayView(1, getActivity());
        } else if (id == R.id.my_completed_count_layout) {
            displayView(2, getActivity());
        }
    }

    @Override
    public void allSportsTypes(List<FetchAllGameTypes> responseList) {

        // The old list is cleared and then dropped for a new one, so fetchAllGameTypesList holds
        // only this response.
        fetchAllGameTypesList.clear();
        fetchAllGameTypesList = new ArrayList<>();
        fetchAllGameTypesList.addAll(responseList);
        // With more than three sports, tabs scroll. For example, four sports give scrollable tabs
        // and three give fixed-width tabs.
        if (fetchAllGameTypesList.size() > 3) {
            myContestGameTypeTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            myContestGameTypeTab.setTabMode(TabLayout.MODE_FIXED);
        }
        for (int i = 0; i < fetchAllGameTypesList.size(); i++) {
            View tabView = createTabItemView(fetchAllGameTypesList.get(i).getImage(), fetchAllGameTypesList.get(i).getGameType());
            // A null view means inflation failed, and that sport is skipped without a tab.
            if (tabView != null) {
                myContestGameTypeTab.addTab(myContestGameTypeTab.newTab().setCustomView(tabView), i);
                // Read again on each pass, so a value saved on an earlier pass is seen here. For
                // example, with nothing stored, pass 0 reads "", selects tab 0 and saves sport 0.
                // Pass 1 then reads sport 0's name, which does not match sport 1.
                String selectedGameType = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "");
                if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "") == null
                        || PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "").isEmpty()) {
                    // When no sport is stored yet, the first tab is selected and styled, and this
                    // sport's name is saved as the choice.
                    myContestGameTypeTab.getTabAt(0).select();
                    PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(),
                            fetchAllGameTypesList.get(i).getGameType()).save();

                    TextView tabtextView = (TextView) myContestGameTypeTab.getTabAt(0).getCustomView().findViewById(R.id.tv_sport);
                    Typeface game_tab_Typeface = Typeface.createFromAsset(getActivity().getAssets(), "new_fonts/Barlow-Bold.ttf");
                    tabtextView.setTextColor(Color.parseColor("#696969"));
                    tabtextView.setTextSize(12);
                    tabtextView.setTypeface(game_tab_Typeface);
                }
                // Matching ignores case, so a stored "cricket" selects a tab whose name is
                // "Cricket".
                if (selectedGameType.equalsIgnoreCase(fetchAllGameTypesList.get(i).getGameType())) {
                    myContestGameTypeTab.getTabAt(i).select();

                    TextView tabtextView = (TextView) myContestGameTypeTab.getTabAt(i).getCustomView().findViewById(R.id.tv_sport);
                    Typeface game_tab_Typeface = Typeface.createFromAsset(getActivity().getAssets(), "new_fonts/Barlow-Bold.ttf");
                    tabtextView.setTextColor(Color.parseColor("#696969"));
                    tabtextView.setTextSize(12);
                    tabtextView.setTypeface(game_tab_Typeface);
                }
                // Runs only on the last sport. It saves the label of whichever tab ended up
                // selected, so the stored value takes the tab's exact spelling, e.g. a stored
                // "cricket" becomes "Cricket".
                if (fetchAllGameTypesList.size() - 1 == i) {

                    // after the last tab, store the name of whichever tab ended up selected
                    TextView tabtextView = (TextView) myContestGameTypeTab.getTabAt(myContestGameTypeTab.getSelectedTabPosition()).getCustomView().findViewById(R.id.tv_sport);
                    PreferenceManager.getFanFightManager().
                            addString(PreferenceKeys.getSporttype(), tabtextView.getText().toString()).save();

                }

            }
        }
        myContestGameTypeTab.setEnabled(false);
        // The listener is added after all tabs exist, so the selections made above do not fire it.
        // The upcoming list is instead shown once by the displayView call after this block.
        myContestGameTypeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // On a new selection, saves the tab label as the sport type, refreshes player
                // composition with a null argument, and returns to the upcoming section.
                TextView tabtextView = (TextView) tab.getCustomView().findViewById(R.id.tv_sport);
                PreferenceManager.getFanFightManager().
                        addString(PreferenceKeys.getSporttype(), tabtextView.getText().toString()).save();
                MyApplication.getPlayerComposition(MyApplication.getAppContext(), null);
                myContestGameTypeTab.setEnabled(false);
                displayView(0, mActivty);
                Typeface game_tab_Typeface = Typeface.createFromAsset(getActivity().getAssets(), "new_fonts/Barlow-Bold.ttf");
                tabtextView.setTextColor(Color.parseColor("#696969"));
                // Labels longer than 8 characters shrink to size 9. For example, "Kabaddi" (7
                // characters) stays at 12, while a 9-character label gets 9.
                if (tabtextView.getText().toString().length() > 8) {
                    tabtextView.setTextSize(9);
                } else {
                    tabtextView.setTextSize(12);
                }
                tabtextView.setTypeface(game_tab_Typeface);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unselected tabs get the medium font, a lighter grey and size 10, which
                // distinguishes them from the bold size-12 selected tab.
                TextView tabtextView1 = (TextView) tab.getCustomView().findViewById(R.id.tv_sport);
                Typeface game_tab_Typeface = Typeface.createFromAsset(getActivity().getAssets(), "new_fonts/Barlow-Medium.ttf");
                tabtextView1.setTextColor(Color.parseColor("#707070"));
                tabtextView1.setTextSize(10);
                tabtextView1.setTypeface(game_tab_Typeface);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // After the tabs are built, the upcoming section is shown by default.
        displayView(0, mActivty);
    }

    /**
     * Any failure while inflating or loading the tab view returns null, and allSportsTypes skips
     * that sport. Glide loads the image from the given URL into the tab's icon.
     */
    private View createTabItemView(String gametabsImgUrl, String gameTtypeType) {
        try {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.sport_type_tab, null);
            TextView tabTextView = (TextView) v.findViewById(R.id.tv_sport);
            ImageView tabImageView = (ImageView) v.findViewById(R.id.iv_sport);
            tabTextView.setText(gameTtypeType);
            Glide.with(getActivity()).load(gametabsImgUrl).into(tabImageView);
            return v;
        } catch (Exception e) {

            return null;
        }

    }

    /**
     * Re-selects the tab whose sport name equals the stored sport type exactly, unlike the
     * case-insensitive match in allSportsTypes. If nothing is stored, it selects the first tab
     * instead.
     */
    public void setSelectedTab() {
        for (int i = 0; i < fetchAllGameTypesList.size(); i++) {
            if (PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "")
                    .equals(fetchAllGameTypesList.get(i).getGameType())) {
                myContestGameTypeTab.getTabAt(i).select();
                myContestGameTypeTab.getTabAt(i).getCustomView().setAlpha(1);
            } else if (PreferenceManager.getFanFightManager()
                    .getString(PreferenceKeys.getSporttype(), "").isEmpty()) {
                myContestGameTypeTab.getTabAt(0).select();
                myContestGameTypeTab.getTabAt(0).getCustomView().setAlpha((float) 1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static entry point for reloading the upcoming count. It does nothing without a usable token,
     * and it relies on the presenter created in init.
     */
    public static void onRefresh(Activity mActivity) {
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            myContestPresenter.getUpcomingCricketCount(userToken);
        }

    }

    /**
     * Count responses are received but not used by this fragment.
     */
    @Override
    public void meCricketMatchesCountResponce(String responseObject, String count, String status) {

    }

    @Override
    public void meFootballMatchesCountResponce(String responseObject, String count, String status) {

    }

    /**
     * Highlights one sport row and shows only its indicator, based on the sport type reported by
     * NotificationOpenedHandler's presenter. With no presenter, or a sport other than Kabaddi or
     * Football (compared ignoring case), cricket is highlighted. Unselected rows are dimmed to
     * alpha 0.5.
     */
    public static void checkSport() {
        if (NotificationOpenedHandler.upcomingMatchListPresenter == null) {
            rv_cricket.setAlpha((float) 1);
            rv_football.setAlpha((float) 0.5);
            rv_kabadi.setAlpha((float) 0.5);

            football_indicator.setVisibility(View.GONE);
            cricket_indicator.setVisibility(View.VISIBLE);
            kabbadi_indicator.setVisibility(View.GONE);


        } else if (NotificationOpenedHandler.upcomingMatchListPresenter
                .checkSportType().equalsIgnoreCase("Kabaddi")) {
            rv_cricket.setAlpha((float) 0.5);
            rv_football.setAlpha((float) 0.5);
            rv_kabadi.setAlpha((float) 1);

            football_indicator.setVisibility(View.GONE);
            cricket_indicator.setVisibility(View.GONE);
            kabbadi_indicator.setVisibility(View.VISIBLE);
        } else if (NotificationOpenedHandler.upcomingMatchListPresenter
                .checkSportType().equalsIgnoreCase("Football")) {
            rv_cricket.setAlpha((float) 0.5);
            rv_football.setAlpha((float) 1);
            rv_kabadi.setAlpha((float) 0.5);
            football_indicator.setVisibility(View.VISIBLE);
            cricket_indicator.setVisibility(View.GONE);
            kabbadi_indicator.setVisibility(View.GONE);
        } else {
            rv_cricket.setAlpha((float) 1);
            rv_football.setAlpha((float) 0.5);
            rv_kabadi.setAlpha((float) 0.5);

            football_indicator.setVisibility(View.GONE);
            cricket_indicator.setVisibility(View.VISIBLE);
            kabbadi_indicator.setVisibility(View.GONE);
        }
    }
}
