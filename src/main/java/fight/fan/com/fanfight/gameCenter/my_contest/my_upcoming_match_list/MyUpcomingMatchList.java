/*
 * Fragment that lists the user's joined matches, with pull-to-refresh and an empty state.
 * onCreateView inflates the layout, binds the views with ButterKnife and calls init. init sets up
 * the list, creates the presenter, and starts a fetch if a user token is stored. The presenter
 * calls back into setUpComingMatches and hideProgress, and the fetch runs again on each resume and
 * each swipe.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyUpcomingMatchList extends Fragment implements MyUpcomingMatchListViewInterface, SwipeRefreshLayout.OnRefreshListener {

    View view;
    String sport_type;
    String userToken;
    @BindView(R.id.shimmer_recycler_view)
    ShimmerRecyclerView shimmerRecycler;
    MyUpcomingMatchListPresenter myUpcomingMatchListPresenter;
    @BindView(R.id.sw_upcoming)
    SwipeRefreshLayout swUpcoming;
    @BindView(R.id.text_empty_mateches)
    TextView textEmptyMateches;
    @BindView(R.id.empty_join)
    Button emptyJoin;
    /**
     * This is not a ButterKnife field. init finds it by id, so it is null until init runs, and
     * setUpComingMatches depends on that order.
     */
    LinearLayout empty_view;
    @BindView(R.id.empty_imagee)
    ImageView empty_image;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.my_contest_matchlist, container, false);
        // Binding must come before init, which uses the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }



    @Override
    public void setUpComingMatches(List<CricGetUpcomingMatch> upComingModel) {

        // An empty list shows the empty-state layout, and a non-empty one hides it.
        if (upComingModel.size() > 0) {
            empty_view.setVisibility(View.GONE);
        } else {
            empty_view.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            handler.postDelayed(() -> {
            }, 500);
        }

        // A new adapter is built for every result and replaces the previous one instead of
        // updating it.
        MyUpcomingMatchListAdapter myUpcomingMatchListAdapter = new MyUpcomingMatchListAdapter(getActivity(), upComingModel);
        shimmerRecycler.setAdapter(myUpcomingMatchListAdapter);
    }

    @Override
    public void setMenuVisibility(boolean visible) {
    }


    @Override
    public void init() {
        // This must run before any fetch, because setUpComingMatches uses empty_view.
        empty_view = view.findViewById(R.id.empty_view_linear);
        textEmptyMateches.setText("NO UPCOMING MATCHES");
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        MyApplication.getPlayerComposition(getActivity(),this);
        myUpcomingMatchListPresenter = new MyUpcomingMatchListPresenter(getActivity(), this);
        shimmerRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        shimmerRecycler.setLayoutManager(llm);
        shimmerRecycler.setFocusable(false);
        shimmerRecycler.setHasFixedSize(false);
        // Turns off the shimmer placeholder, so the list area stays plain until results arrive.
        shimmerRecycler.hideShimmerAdapter();
        swUpcoming.setOnRefreshListener(this);
        // The stored token may be missing, empty or the literal string "null", and in each of
        // these cases no request is made here.
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {
            myUpcomingMatchListPresenter.getMeCricketMatches();
        }

        // Analytics event for opening the tab. user_id defaults to an empty string when no ID is
        // stored.
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("open_tab", "upcoming");
        hashMap.put("device_id", Others.getDeviceId(getActivity()));
        hashMap.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        hashMap.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
        BranchClass.getInstance().trackEvent(getContext(), "my_contest", hashMap);
    }

    @Override
    public void showProgress() {
        swUpcoming.setRefreshing(false);
    }

    /**
     * Hide progress
     */
    @Override
    public void hideProgress() {
        swUpcoming.setRefreshing(false);
    }

    @Override
    public void setEmptyImage() {
        // Loads the image whose address is stored under the "empty_image" preference into the
        // empty-state view.
        Glide.with(getActivity()).load(PreferenceManager.getFanFightManager().getString("empty_image",""))
                .into(empty_image);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycles the rows, so their countdowns stop with the screen.
        shimmerRecycler.setAdapter(null);
    }

    @Override
    public void onRefresh() {
        // Unlike init, this method and onResume call the presenter without checking the token.
        myUpcomingMatchListPresenter.getMeCricketMatches();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so on first display the list is requested both here
        // and in init.
        myUpcomingMatchListPresenter.getMeCricketMatches();
        Log.i("EMPTY_IMAGE",PreferenceManager.getFanFightManager().getString("empty_image",""));

    }
}
