/*
 * Shows a match's contests grouped by category, with sort buttons, a private-contest header, a
 * pull-to-refresh list and a winnings-breakdown dialog. Requests go to CategoryPresentor, which
 * reports back through the CategoryContestViewInterface callbacks implemented here, such as
 * setMatchPoolData, setPrivatePool, viewRanking and the progress methods. The current match is
 * read from preferences on each use, so stored match data must be present before init or any fetch
 * runs. The shared preference flags "refreshPool", "recopool", "poolFlag", "category_id" and
 * "index" carry state to other screens. Fetches are started by setMenuVisibility(true) or
 * onRefresh, and both need init to have created the presenter first.
 */
package fight.fan.com.fanfight.contest_list.category_wise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appolica.flubber.Flubber;
import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.singh.daman.proprogressviews.DoubleArcProgress;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.adapter.ContestWinningBreakdown_Adapter;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.contest_list.category_wise.adapter.CategoryAllPoolContestAdapter;
import fight.fan.com.fanfight.contest_list.category_wise.adapter.CategoryWisePoolAdapter;
import fight.fan.com.fanfight.contest_list.view_all.ViewAllFragment;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.PoolsListingByCategory;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.util.List;
import java.util.Objects;

/**
 * Fragment that is both the view for CategoryPresentor and the swipe-refresh listener, so
 * presenter results and user gestures both arrive as calls on this instance.
 */
public class CategoryWiseContestFragment extends Fragment implements CategoryContestViewInterface, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static, so it holds the sorting bar of the most recently created instance; init assigns it
     * from the inflated view.
     */
    public static RelativeLayout sortingLayout;
    @BindView(R.id.pool_list)
    RecyclerView poolList;
    View view;

    /**
     * Set in onAttach and passed to the presenter built in setMenuVisibility.
     */
    Activity mActivity;

    /**
     * Kept as a field so the close button's listener, created before the dialog exists, can
     * dismiss the dialog assigned later in viewRanking.
     */
    AlertDialog alertDialog;

    @BindView(R.id.category_swipe_refersh)
    SwipeRefreshLayout categorySwipeRefersh;

    @BindView(R.id.rv_category_list)
    RecyclerView rvCategoryList;

    @BindView(R.id.privatepool)
    LinearLayout privatepool;
    @BindView(R.id.villall)
    LinearLayout villall;

    @BindView(R.id.count_contest)
    TextView countContest;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.btn_winner_sort)
    TextView btnWinnerSort;
    @BindView(R.id.btn_winning_sort)
    TextView btnWinningSort;
    @BindView(R.id.btn_entry_sort)
    TextView btnEntrySort;
    @BindView(R.id.cicon)
    ImageView cicon;
    @BindView(R.id.total_contest)
    TextView totalContest;
    @BindView(R.id.iv_category_image)
    ImageView ivCategoryImage;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_category_tag_name)
    TextView tvCategoryTagName;
    @BindView(R.id.tv_contest_count)
    TextView tvContestCount;
    @BindView(R.id.heading)
    TextView heading;
    @BindView(R.id.subheading)
    TextView subheading;
    @BindView(R.id.label)
    TextView label;

    @BindView(R.id.iv_category_backgorund)
    ImageView ivCategoryBackgorund;
    @BindView(R.id.progress)
    DoubleArcProgress progress;



    @BindView(R.id.viewAllCard)
    CardView viewAllCard;

    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.empty_image)
    ImageView emptyImage;

    @BindView(R.id.btnsort_max_player)
    TextView btnsortMaxPlayer;

    @BindView(R.id.create_contest_layout)
    LinearLayout createContestLayout;

    @BindView(R.id.parent)
    LinearLayout parent;

    /**
     * One direction shared by all four sort buttons: each click sends the current value, then
     * flips it between "asc" and "dsc".
     */
    String order = "asc";

    @BindView(R.id.seeAllContest)
    ImageView seeAllContest;

    CategoryPresentor categoryPresentor;
    /**
     * Points to this fragment once onCreateView has finished; setMenuVisibility passes it to the
     * presenter it rebuilds.
     */
    CategoryContestViewInterface categoryContestViewInterface;
    boolean showCategory = false;
    private String USERTOKEN;
    private String selectedSport;


    public CategoryWiseContestFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_category_wise, container, false);
        ButterKnife.bind(this, view);
        // The token and sport are read only once, when the view is created, so later preference
        // changes are not picked up here.
        USERTOKEN = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        selectedSport = PreferenceManager.getPreferenceManager().getString(PreferenceKeys.getSporttype(), "cricket");
        // Clears the refresh request before any data loads; setMatchPoolData and onResume also
        // write false.
        PreferenceManager.getFanFightManager().addBoolean("refreshPool", false).save();

        // Must run after ButterKnife.bind, because init uses the bound views and builds the
        // presenter that onRefresh and setMenuVisibility need.
        init();
        categoryContestViewInterface = this;

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // requireNonNull throws NullPointerException when the fragment is detached, and so does a
        // missing bottomview; both are caught and logged rather than crashing.
        try {
            Objects.requireNonNull(getActivity()).findViewById(R.id.bottomview).setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The default is true, so a missing key also counts as set and is written back as false.
        if (PreferenceManager.getFanFightManager().getBoolean("refreshPool",true)) {
            PreferenceManager.getFanFightManager().addBoolean("refreshPool", false).save();
        }

    }

    /**
     * Wires the sort buttons, the view-all card animation and the swipe refresh, and creates the
     * first presenter; it runs once per view creation.
     */
    public void init() {
        sortingLayout= view.findViewById(R.id.sorting_layout);
        // Fails with a NullPointerException if no match data is stored under the match-data key.
        tittle.setText("VIEW ALL CONTESTS (" + PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchPoolsCount() + ")");
        viewAllCard =  view.findViewById(R.id.viewAllCard);
        viewAllCard.setVisibility(View.GONE);

        // Each of the four sort handlers follows the same steps: mark its own button as selected,
        // reset the other three to their plain labels and unselected look, sort the adapter in the
        // current order, then flip the order. The arrow reflects the order after the flip.
        // Example: with order "asc", a click sorts with "asc", sets order to "dsc" and shows
        // "Entry ▼"; the next click on any button sends "dsc".
        btnEntrySort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnEntrySort.setBackground(getActivity().getDrawable(R.drawable.sorting_button_black));
                btnEntrySort.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnsortMaxPlayer.setBackground(getActivity().getDrawable(R.drawable.sorting_bg_unselected));
                btnsortMaxPlayer.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                btnWinningSort.setBackground(getActivity().getDrawable(R.drawable.sorting_bg_unselected));
                btnWinningSort.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                btnWinnerSort.setBackground(getActivity().getDrawable(R.drawable.sorting_bg_unselected));
                btnWinnerSort.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                // Sorting is done by the interface held in a static field of
                // CategoryAllPoolContestAdapter, not by this fragment's own empty sortByEntry.
                CategoryAllPoolContestAdapter.categoryContestViewInterfacAdapter.sortByEntry(order);
                btnsortMaxPlayer.setText("Max Players");
                btnWinningSort.setText("Winnings");
                btnWinnerSort.setText("Winners");
                if (order.equals("asc")) {
                    order = "dsc";
                    btnEntrySort.setText("Entry \u25BC");
                } else {
                    order = "asc";
                    btnEntrySort.setText("Entry \u25B2");
                }

            }
        });

        btnWinningSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWinningSort.setBackground(getActivity().getDrawable(R.drawable.sorting_button_black));
                btnWinningSort.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnsortMaxPlayer.setBackground(getActivity().getDrawable(R.drawable.sorting_bg_unselected));
                btnsortMaxPlayer.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                btnEntrySort.setBackground(getActivity().getDrawable(R.drawable.sorting_bg_unselected));
                btnEntrySort.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                btnWinnerSort.setBackground(getActivity().getDrawable(R.drawable.sorting_bg_unselected));
                btnWinnerSort.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                btnsortMaxPlayer.setText("Max Players");
                btnEntrySort.setText("Entry");
                btnWinnerSort.setText("Winners");
                CategoryAllPoolContestAdapter.categoryContestViewInterfacAdapter.sortByWinnigs(order);
                if (order.equals("asc")) {
                    order = "dsc";
                    btnWinningSort.setText("Winnings \u25BC");
                } else {
                    order = "asc";
                    btnWinningSort.setText("Winnings \u25B2");
                }

            }
        });

        btnWinnerSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnWinnerSort.setBackground(getActivity().getDrawable(R.drawable.sorting_button_black));
                btnWinnerSort.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnsortMaxPlayer.setBackground(getActivity().getDrawable(R.drawable.sorting_bg_unselected));
                btnsortMaxPlayer.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                btnEntrySort.setBackground(getActivity().getDrawable(R.drawable.sorting_bg_unselected));
                btnEntrySort.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                btnWinningSort.setBackground(getActivity().getDrawable(R.drawable.sorting_bg_unselected));
                btnWinningSort.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                btnsortMaxPlayer.setText("Max Players");
                btnEntrySort.setText("Entry");
                btnWinningSort.setText("Winnings");
                CategoryAllPoolContestAdapter.categoryContestViewInterfacAdapter.sortByWinners(order);
                if (order.equals("asc")) {
                    order = "dsc";
                    btnWinnerSort.setText("Winners \u25BC");
                } else {
                    order = "asc";
                    btnWinnerSort.setText("Winners \u25B2");
                }

            }
        });

        btnsortMaxPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnsortMaxPlayer.setBackground(getActivity().getDrawable(R.drawable.sorting_button_black));
                btnsortMaxPlayer.setTextColor(getActivity().getResources().getColor(R.color.black));
                btnWinnerSort.setBackground(getActivity().getDrawable(R.drawable.sorting_bg_unselected));
                btnWinnerSort.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                btnEntrySort.setBackground(getActivity().getDrawable(R.drawable.sorting_bg_unselected));
                btnEntrySort.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                btnWinningSort.setBackground(getActivity().getDrawable(R.drawable.sorting_bg_unselected));
                btnWinningSort.setTextColor(getActivity().getResources().getColor(R.color.text_color));
                btnWinnerSort.setText("Winners");
                btnEntrySort.setText("Entry");
                btnWinningSort.setText("Winnings");
                CategoryAllPoolContestAdapter.categoryContestViewInterfacAdapter.sortByMaxPlayers(order);
                if (order.equals("asc")) {
                    order = "dsc";
                    btnsortMaxPlayer.setText("Max Players \u25BC");
                } else {
                    order = "asc";
                    btnsortMaxPlayer.setText("Max Players \u25B2");
                }

            }
        });
        // The fade-in starts on its own after a 600 ms delay and runs for 900 ms on the card that
        // was just hidden above.
        Flubber.with().animation(Flubber.AnimationPreset.FADE_IN) // Fade in animation
                .duration(900)                              // Lasts 900 milliseconds
                .autoStart(true)
                .velocity(0.2f)
                .delay(600)
                .createFor(viewAllCard);

        // About 810 ms after init, the host's bottom bar is made visible again, with the same
        // detached-fragment guard as onResume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try
                {
                    Objects.requireNonNull(getActivity()).findViewById(R.id.bottomview).setVisibility(View.VISIBLE);
                }
                catch (NullPointerException e)
                {
                    e.printStackTrace();
                }

            }
        },810);

        // The first presenter, built from getActivity(); setMenuVisibility replaces it with one
        // built from mActivity.
        categoryPresentor = new CategoryPresentor(getActivity(), this);

        categorySwipeRefersh.setOnRefreshListener(this);
        rvCategoryList.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    /**
     * The swipe-refresh spinner doubles as the loading indicator for every presenter request.
     */
    @Override
    public void showProgress() {
        categorySwipeRefersh.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        categorySwipeRefersh.setRefreshing(false);
    }

    /**
     * Messages from the presenter are not shown, because the body is empty.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void navigateToActivity(Intent intent) {

    }

    /**
     * Replaces the content of mycontestContainerBody and adds the change to the back stack; a null
     * fragment is ignored. When the host has saved its state, a plain commit would throw, so it
     * commits allowing state loss, and it falls back the same way if commit still throws
     * IllegalStateException.
     */
    public void navigateToNextFragment(Fragment fragment) {
        if(fragment != null) {
            FragmentTransaction transaction = ((FragmentActivity)view.getContext()).getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(R.id.mycontestContainerBody, fragment);
            try {
                if (((FragmentActivity) view.getContext()).getSupportFragmentManager().isStateSaved()) {
                    transaction.commitAllowingStateLoss();
                } else {
                    transaction.commit();
                }
            } catch (IllegalStateException e) {
                transaction.commitAllowingStateLoss();
            }
        }
    }

  /**
   * The android.app.Fragment overload is required by the interface but does nothing, since this
   * screen only navigates with support fragments.
   */
  @Override
    public void navigateToNextFragment(android.app.Fragment fragment) {

    }

    /**
     * Only the first category decides the empty state. If the list has items but the first
     * category has no pools, the "no contests" view is shown and the list adapter is left as it
     * was. Otherwise, and also for an empty list, a new CategoryWisePoolAdapter replaces the list
     * and the empty view is hidden.
     */
    @Override
    public void setMatchPoolData(List<PoolsListingByCategory> cricGetUpcomingMatches) {
        if (cricGetUpcomingMatches.size()>0)
        {
            if (cricGetUpcomingMatches.get(0).getPoolCategory().getPools().size()<=0)
            {
                //No pools for the current match
                Log.e("Contest", ":match data "+cricGetUpcomingMatches.get(0).getPoolCategory().getPools().size());
                emptyView.setVisibility(View.VISIBLE);
                emptyImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.nocontest));
                heading.setText("No Contests Right Now.");
                subheading.setText("Take a break & we'll come back with contests soon.");

            }
            else
            {
                CategoryWisePoolAdapter categoryWisePoolAdapter = new CategoryWisePoolAdapter(getActivity(), cricGetUpcomingMatches, this);
                emptyView.setVisibility(View.GONE);
                rvCategoryList.setAdapter(categoryWisePoolAdapter);
                categoryWisePoolAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            CategoryWisePoolAdapter categoryWisePoolAdapter = new CategoryWisePoolAdapter(getActivity(), cricGetUpcomingMatches, this);
            emptyView.setVisibility(View.GONE);
            rvCategoryList.setAdapter(categoryWisePoolAdapter);
            categoryWisePoolAdapter.notifyDataSetChanged();
        }

        // Clears the refresh request after every delivery, whichever branch ran.
        PreferenceManager.getFanFightManager().addBoolean("refreshPool", false).save();

    }

    @Override
    public void enableLogin() {

    }

    /**
     * Builds and shows a dialog. With no image URL it shows the rank list, placing the shimmer
     * placeholder first and then the real adapter. With a URL it hides the list and heading and
     * loads only the image with Glide.
     */
    @Override
    public void viewRanking(List<RankSystem> rankSystems, String imageUrl, String info) {
        // A fresh layout per call, inflated without a parent because the dialog builder attaches
        // it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wining_breakdown_layout, null);
        ShimmerRecyclerView ranksystem_recycler_view =  view.findViewById(R.id.ranksystem_recycler_view);
        ImageView gadgetImage = (ImageView) view.findViewById(R.id.ivgadget);
        LinearLayout heading = (LinearLayout) view.findViewById(R.id.heading);
        TextView txtInfo=view.findViewById(R.id.info);
        ranksystem_recycler_view.setNestedScrollingEnabled(false);
        // The third argument, reverseLayout, is true, so rows are laid out from the bottom up.
        ranksystem_recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
        txtInfo.setText(info);
        if(imageUrl==null) {
            heading.setVisibility(View.VISIBLE);
            gadgetImage.setVisibility(View.GONE);
            ranksystem_recycler_view.showShimmerAdapter();
            ranksystem_recycler_view.setAdapter(new ContestWinningBreakdown_Adapter(getActivity(),rankSystems));
        } else {
            heading.setVisibility(View.GONE);
            ranksystem_recycler_view.setVisibility(View.GONE);
            gadgetImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(imageUrl).into(gadgetImage);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        ImageView closeDialog = (ImageView) view.findViewById(R.id.close_dialog_box);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field when clicked; by then it holds the dialog created a few lines
                // below.
                alertDialog.dismiss();
            }
        });
        builder.setCancelable(true);
        // Each call overwrites the field, so the close button of a dialog always acts on the
        // latest one created.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * An empty list shows a placeholder "Private Contest" header with 0 contests and hides
     * view-all. Otherwise the first category fills the header, the pool list, both count labels
     * and the view-all link.
     */
    @Override
    public void setPrivatePool(List<PoolsListingByCategory> cricGetPoolsForMatch) {

        if (cricGetPoolsForMatch.size() == 0) {
            privatepool.setVisibility(View.VISIBLE);
            villall.setVisibility(View.GONE);
            tvCategoryName.setText("Private Contest");
            tvCategoryTagName.setText("Private Contest");
            // Drawables are set only while attached, because getResources() throws once the
            // fragment is detached.
            if (getActivity() != null) {
                ivCategoryImage.setImageDrawable(getResources().getDrawable(R.drawable.private_contest));
                ivCategoryBackgorund.setImageDrawable(getResources().getDrawable(R.drawable.private_contest));
            }
            tvContestCount.setText(0 + " Contests");

        } else {

            // The private-contest block is shown only when the first category's name equals
            // "PrivateContest", ignoring case.
            if (cricGetPoolsForMatch.get(0).getPoolCategory().getCategoryName().equalsIgnoreCase("PrivateContest")) {
                privatepool.setVisibility(View.VISIBLE);
            } else {
                privatepool.setVisibility(View.GONE);
            }

            poolList.setLayoutManager(new LinearLayoutManager(getActivity()));
            CategoryAllPoolContestAdapter categoryAllPoolContestAdapter = new CategoryAllPoolContestAdapter(getActivity(), cricGetPoolsForMatch.get(0).getPoolCategory().getPools(), this);
            poolList.setAdapter(categoryAllPoolContestAdapter);
            tvCategoryName.setText(cricGetPoolsForMatch.get(0).getPoolCategory().getCategoryName());
            tvCategoryTagName.setText(cricGetPoolsForMatch.get(0).getPoolCategory().getCategoryTag());
            // Glide calls are skipped when detached, and a NullPointerException from a missing
            // icon or context is swallowed, so the text fields are still filled.
            try {
                if (getActivity() != null) {
                    Glide.with(view.getContext()).load(cricGetPoolsForMatch.get(0).getPoolCategory().getCategoryIcon()).into(ivCategoryImage);
                    Glide.with(view.getContext()).load(cricGetPoolsForMatch.get(0).getPoolCategory().getCategoryIcon()).into(ivCategoryBackgorund);
                }
            } catch (NullPointerException e) {

            }
            // getCount() is the category's reported count and may differ from the number of pools
            // given to the adapter.
            tvContestCount.setText(cricGetPoolsForMatch.get(0).getPoolCategory().getCount() + " Contests");
            countContest.setText(cricGetPoolsForMatch.get(0).getPoolCategory().getCount() + " Contests");
            countContest.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
            // The handler keeps a reference to the list and reads the first category's ID when
            // tapped.
            villall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These preferences tell ViewAllFragment what to load: the category view-all
                    // mode, the chosen category ID and a start index of 0; all three are saved
                    // before the transaction.
                    PreferenceManager.getFanFightManager().addString("poolFlag", "categoryviewall").save();
                    PreferenceManager.getFanFightManager().addString("category_id", cricGetPoolsForMatch.get(0).getCategoryID()).save();

                    PreferenceManager.getFanFightManager().addInt("index", 0).save();
                    FragmentTransaction transaction = ((FragmentActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
                    ViewAllFragment ldf = new ViewAllFragment();
                    transaction.addToBackStack(null);
                    transaction.setCustomAnimations(R.animator.slide_left, R.animator.slide);
                    // Unlike navigateToNextFragment, this replaces container_body with slide
                    // animations, using the same state-saved commit fallback.
                    transaction.replace(R.id.container_body, ldf);
                    try {
                        if (((FragmentActivity) view.getContext()).getSupportFragmentManager().isStateSaved()) {
                            transaction.commitAllowingStateLoss();
                        } else {
                            transaction.commit();
                        }
                    } catch (IllegalStateException e) {
                        transaction.commitAllowingStateLoss();
                    }
                }
            });
            countContest.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards the tag to ContestActivity's static interface, which switches to the matching tab;
     * it needs that field to be set.
     */
    @Override
    public void onMoreClick(String moreTag) {

        ContestActivity.contestActivityViewInterface.gotoTab(moreTag);

    }

    /**
     * Picks the recommended pools when the activity's recommended position equals its current
     * category ID, otherwise the cricket pools, and records the choice as "recopool". It then
     * calls setMenuVisibility(true), which schedules a second, sport-aware fetch 200 ms later.
     */
    @Override
    public void onRefresh() {

        if (ContestActivity.RECOMANDEDIDPOSITIUON.equals(ContestActivity.CATID)) {
            PreferenceManager.getFanFightManager().addString("recopool", "yes").save();
            categoryPresentor.getRecommadedPools(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
        } else {
            PreferenceManager.getFanFightManager().addString("recopool", "no").save();
            categoryPresentor.getCricketPool(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
        }

        setMenuVisibility(true);

    }

    /**
     * Overrides the Fragment visibility hook to reload pools each time the fragment becomes
     * visible. Hiding (false) does nothing and does not call the parent implementation.
     */
    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        if (isVisibleToUser){

            // Delayed by 200 ms and dropped if the fragment is detached by then; the check must
            // come before the cast of getActivity() to ContestActivity below.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    // A new presenter per run, using the activity captured in onAttach and the
                    // interface set in onCreateView.
                    categoryPresentor = new CategoryPresentor(mActivity,categoryContestViewInterface);

                    String sport_type = Objects.requireNonNull(((ContestActivity) Objects.requireNonNull(getActivity()))).sport_type;

                    // The sport comes from preferences with a default of "cricket". In both sports
                    // the recommended tab gets recommended pools; otherwise cricket uses
                    // getCricketPool and every other sport uses getFootballPool.
                    if (PreferenceManager.getPreferenceManager().getString(PreferenceKeys.getSporttype(), "cricket").equalsIgnoreCase("cricket")) {
                        if (ContestActivity.RECOMANDEDIDPOSITIUON.equals(ContestActivity.CATID)) {
                            // "recopool" is saved before each request, so its value matches the
                            // request most recently sent.
                            PreferenceManager.getFanFightManager().addString("recopool", "yes").save();
                            categoryPresentor.getRecommadedPools(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
                        } else {
                            PreferenceManager.getFanFightManager().addString("recopool", "no").save();
                            categoryPresentor.getCricketPool(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
                        }

                    } else {
                        if (ContestActivity.RECOMANDEDIDPOSITIUON.equals(ContestActivity.CATID)) {
                            PreferenceManager.getFanFightManager().addString("recopool", "yes").save();
                            categoryPresentor.getRecommadedPools(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
                        } else {
                            PreferenceManager.getFanFightManager().addString("recopool", "no").save();
                            categoryPresentor.getFootballPool(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
                        }
                    }

                }
            }, 200);

        }

    }

  /**
   * Stores the host activity when attached, before onCreateView runs.
   */
  @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
  }


    /**
     * The four sort callbacks are empty here; the sort buttons in init call the adapter's static
     * interface instead.
     */
    @Override
    public void sortByWinnigs(String order) {

    }


    @Override
    public void sortByMaxPlayers(String order) {

    }

    @Override
    public void sortByEntry(String order) {

    }

    @Override
    public void sortByWinners(String order) {

    }
}
