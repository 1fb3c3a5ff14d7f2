/*
 * Shows every contest pool for the stored match in a list with four sort headers, pull-to-refresh
 * and a ranking dialog. A delayed post after inflation reads the stored sport and builds the
 * presenter. A later post from onResume calls getData, which asks the presenter for cricket or
 * football pools, either all of them or one category. The presenter caches the fetched pools
 * locally and calls back setMatchPoolData, which replaces the list adapter. Header taps only
 * re-sort that local cache, while a swipe re-sorts and also fetches again.
 */
package fight.fan.com.fanfight.contest_list.view_all;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.singh.daman.proprogressviews.DoubleArcProgress;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.adapter.ContestWinningBreakdown_Adapter;
import fight.fan.com.fanfight.contest_list.view_all.adapter.ViewAllContestAdapter;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.util.List;

/**
 * Acts as its own click listener for the four headers and its own refresh listener. Both are
 * attached in init, so taps and swipes do nothing until that delayed setup has run.
 */
public class ViewAllFragment extends Fragment implements ViewAllContestViewInterface, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.sort)
    TextView sort;
    @BindView(R.id.winnings)
    TextView winnings;
    @BindView(R.id.entry)
    TextView entry;
    @BindView(R.id.winners)
    TextView winners;
    @BindView(R.id.mplayer)
    TextView mplayer;
    @BindView(R.id.rv_allmatch)
    RecyclerView rvAllmatch;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Placeholder shown when the pool list is empty; init looks it up in the root view instead of
     * binding it with the other views.
     */
    View empty_view;
    View view;
    /**
     * Created in init, so it is null until the first delayed post has run; getData and every sort
     * method depend on it.
     */
    private ViewAllPresentor viewAllPresentor;
    private String USERTOKEN;
    /**
     * Sport read from preferences, defaulting to cricket; any other value sends getData down the
     * football branch.
     */
    private String selectedSport;
    /**
     * Latest ranking dialog, kept so the close button in its layout can dismiss it; each
     * viewRanking call replaces it.
     */
    AlertDialog alertDialog;
    @BindView(R.id.progress)
    DoubleArcProgress progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_view_ll_contest, container, false);
        ButterKnife.bind(this, view);
        // Setup runs 100 ms after inflation on the main thread. onResume later posts getData with
        // a 300 ms delay, so init has created the presenter before getData uses it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                USERTOKEN = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
                selectedSport = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");
                init();
            }
        }, 100);

        return view;
    }

    @Override
    public void init() {
        // Needs the stored root view, so it can only run after onCreateView has inflated it.
        empty_view = view.findViewById(R.id.empty_view);
        // Building the presenter clears the local contest cache, so the list stays empty until a
        // fetch finishes.
        viewAllPresentor = new ViewAllPresentor(getActivity(), this);
        rvAllmatch.setLayoutManager(new LinearLayoutManager(getActivity()));
        winnings.setOnClickListener(this);
        entry.setOnClickListener(this);
        winners.setOnClickListener(this);
        mplayer.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Picks one of four presenter requests from two stored settings, each with the match feed ID
     * of the stored match object, which must be present. For example, sport "football" with
     * poolFlag at its default "viewall" calls getFootballPool, and sport "Cricket" with poolFlag
     * "categoryviewall" calls getCategoryWiseCricket, since both tests ignore case.
     */
    public void getData() {

        if (selectedSport.equalsIgnoreCase("cricket")) {

            if (PreferenceManager.getFanFightManager().getString("poolFlag", "viewall").equalsIgnoreCase("categoryviewall")) {
                viewAllPresentor.getCategoryWiseCricket(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());

            } else {
                viewAllPresentor.getCricketPool(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());

            }


        } else {

            if (PreferenceManager.getFanFightManager().getString("poolFlag", "viewall").equalsIgnoreCase("categoryviewall")) {
                viewAllPresentor.getCategoryWiseFootball(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());

            } else {
                viewAllPresentor.getFootballPool(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());

            }
        }


    }


    /**
     * Replaces the content of mycontestContainerBody and adds the step to the back stack. A null
     * fragment does nothing. Once state is saved, the step is committed with
     * commitAllowingStateLoss() instead of commit(); that commit can be lost if the activity is
     * later restored.
     */
    public void navigateToNextFragment(Fragment nextFragment) {
        if (nextFragment != null) {
            // Casts the view's context to FragmentActivity, so this only works when the fragment
            // is hosted by one.
            FragmentManager transaction = ((FragmentActivity) view.getContext()).getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = transaction.beginTransaction();
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.replace(R.id.mycontestContainerBody, nextFragment);
            try {
                if (transaction.isStateSaved()) {
                    fragmentTransaction.commitAllowingStateLoss();
                } else {
                    fragmentTransaction.commit();
                }
            } catch (IllegalStateException e) {
                // If commit still throws because state was saved between the check and the call,
                // the same transaction is committed allowing state loss.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Overload for the framework Fragment type that the view interface declares; it does nothing,
     * and navigation goes through the androidx overload above.
     */
    @Override
    public void navigateToNextFragment(android.app.Fragment fragment) {

    }

    /**
     * Called by the presenter after each fetch or re-sort with rows read from the local cache; it
     * builds a new adapter every time and shows the placeholder when no rows came back.
     */
    @Override
    public void setMatchPoolData(List<CricGetPoolsForMatch> cricGetPools) {
        swipeRefresh.setRefreshing(false);
        ViewAllContestAdapter filterAdapter = new ViewAllContestAdapter(getActivity(), cricGetPools, this);
        rvAllmatch.setAdapter(filterAdapter);
        if (cricGetPools.size() <= 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the other three headers to grey plain labels, turns this one black and flips its
     * arrow. A plain "Winnings" or "Winnings▲" label becomes "Winnings▼" and sorts by poolAmount
     * ascending; "Winnings▼" becomes "Winnings▲" and sorts descending. The argument is never read,
     * so callers pass null.
     */
    @Override
    public void onSortWinning(View view) {
        entry.setText("Entry");
        entry.setTextColor(Color.parseColor("#bebebe"));
        winners.setText("Winners");
        winners.setTextColor(Color.parseColor("#bebebe"));
        mplayer.setText("Max Players");
        mplayer.setTextColor(Color.parseColor("#bebebe"));

        winnings.setTextColor(Color.parseColor("#000000"));
        if (winnings.getText().toString().equals("Winnings▼")) {

            winnings.setText("Winnings▲");
            viewAllPresentor.sortBy("poolAmount", "DESC");

        } else {
            winnings.setText("Winnings▼");
            viewAllPresentor.sortBy("poolAmount", "ASC");
        }
    }

    @Override
    public void onSortEntry() {
        winnings.setText("Winnings");
        winnings.setTextColor(Color.parseColor("#bebebe"));
        winners.setText("Winners");
        winners.setTextColor(Color.parseColor("#bebebe"));
        mplayer.setText("Max Players");
        mplayer.setTextColor(Color.parseColor("#bebebe"));

        entry.setTextColor(Color.parseColor("#000000"));
        if (entry.getText().toString().equals("Entry▼")) {
            entry.setText("Entry▲");
            viewAllPresentor.sortBy("poolEntryFee", "DESC");

        } else {
            entry.setText("Entry▼");

            viewAllPresentor.sortBy("poolEntryFee", "ASC");
        }

    }

    /**
     * Toggles on poolNumberOfWinners. The label text is the only sort state, so changing the
     * wording or arrow characters breaks the equality test.
     */
    @Override
    public void onSortWinners() {
        winnings.setText("Winnings");
        winnings.setTextColor(Color.parseColor("#bebebe"));
        entry.setText("Entry");
        entry.setTextColor(Color.parseColor("#bebebe"));
        mplayer.setText("Max Players");
        mplayer.setTextColor(Color.parseColor("#bebebe"));
        winners.setTextColor(Color.parseColor("#000000"));
        if (winners.getText().toString().equals("Winners▼")) {
            winners.setText("Winners▲");
            viewAllPresentor.sortBy("poolNumberOfWinners", "DESC");
        } else {
            winners.setText("Winners▼");

            viewAllPresentor.sortBy("poolNumberOfWinners", "ASC");
        }
    }

    /**
     * Toggles on poolTotalUsersCount, matching "Max Players▼" exactly as it is set below.
     */
    @Override
    public void onSortMayPlayers() {
        winnings.setText("Winnings");
        winnings.setTextColor(Color.parseColor("#bebebe"));
        entry.setText("Entry");
        entry.setTextColor(Color.parseColor("#bebebe"));
        winners.setText("Winners");
        winners.setTextColor(Color.parseColor("#bebebe"));
        mplayer.setTextColor(Color.parseColor("#000000"));

        if (mplayer.getText().toString().equals("Max Players▼")) {
            mplayer.setText("Max Players▲");
            viewAllPresentor.sortBy("poolTotalUsersCount", "DESC");

        } else {
            mplayer.setText("Max Players▼");
            viewAllPresentor.sortBy("poolTotalUsersCount", "ASC");

        }
    }

    /**
     * Routes header taps by view id; any other id has no effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.winnings:
                onSortWinning(null);
                break;
            case R.id.entry:
                onSortEntry();
                break;
            case R.id.winners:
                onSortWinners();
                break;
            case R.id.mplayer:
                onSortMayPlayers();
                break;
        }


    }

    @Override
    public void navigateToActivity(Intent intent) {

    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String error) {

    }

    @Override
    public void enableLogin() {

    }

    /**
     * Builds and shows a dialog from its own layout. With no image URL it shows the heading and
     * the rank rows; with a URL it hides both and loads only that image with Glide.
     */
    @Override
    public void viewRanking(List<RankSystem> rankList, String gadgetImageUrl) {
        //get xml dialog layout
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View winningBreakdownView = layoutInflater.inflate(R.layout.wining_breakdown_layout, null);
        //find views from custom layout
        ShimmerRecyclerView recyclerView = (ShimmerRecyclerView) winningBreakdownView.findViewById(R.id.ranksystem_recycler_view);
        ImageView gadgetImage = (ImageView) winningBreakdownView.findViewById(R.id.ivgadget);
        LinearLayout heading = (LinearLayout) winningBreakdownView.findViewById(R.id.heading);

        recyclerView.setNestedScrollingEnabled(false);
        // The third argument reverses the layout, so the adapter's first row is drawn at the
        // bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, true));
        if (gadgetImageUrl == null) {
            heading.setVisibility(View.VISIBLE);
            gadgetImage.setVisibility(View.GONE);
            recyclerView.showShimmerAdapter();
            recyclerView.setAdapter(new ContestWinningBreakdown_Adapter(getActivity(), rankList));
        } else {
            heading.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            gadgetImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(gadgetImageUrl)
                    .into(gadgetImage);
        }


        //create alert dialog
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        //set xml layout to alert dialog builder
        alertDialogBuilder.setView(winningBreakdownView);
        //find the close button from xml layout and set click listener
        ImageView close_dialog_box = (ImageView) winningBreakdownView.findViewById(R.id.close_dialog_box);
        // The listener reads the field only when tapped, and by then create below has assigned it
        // to this dialog.
        close_dialog_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss dialog
                alertDialog.dismiss();
            }
        });
        //build and show the dialog
        alertDialogBuilder.setCancelable(true);
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Re-sorts the cached rows by winnings at once, then fetches again. Fetched rows always arrive
     * sorted by poolAmount descending, whatever the header shows, and the spinner stops straight
     * away instead of waiting for the response.
     */
    @Override
    public void onRefresh() {
        onSortWinning(null);
        getData();
        swipeRefresh.setRefreshing(false);

    }

    /**
     * Fetches again on every resume and re-reads the sport in case it changed. The 300 ms delay
     * lets the 100 ms init from onCreateView run first.
     */
    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                USERTOKEN = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
                selectedSport = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), "cricket");
                getData();
            }
        }, 300);
        // Hides the host's bottom view; a missing activity or view raises NullPointerException,
        // which is caught and logged.
        try {
            getActivity().findViewById(R.id.bottomview).setVisibility(View.GONE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


}
