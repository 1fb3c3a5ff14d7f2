/*
 * Fragment that lists the user's live joined matches with pull-to-refresh. onCreateView inflates
 * the layout, binds the ButterKnife fields and calls init. init reads the stored token and sport
 * type, creates MyLiveMatchListPresenter, sets up the recycler, asks for cricket matches only when
 * a token is stored and the network is up, and records a "my_contest" event through BranchClass.
 * The presenter drives the refresh spinner through showProgress and hideProgress and hands results
 * to setUpComingMatches, which toggles the empty view and installs a new LiveMatchListAdapter.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.network.CheckNetwork;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MyLiveMatchList extends Fragment implements MyLiveMatchListViewInterface, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Kept so init can look up empty_view from the inflated root.
     */
    View view;
    String userToken,sport_type;
    LinearLayout empty_view;
    MyLiveMatchListPresenter myLiveMatchListPresenter;
    /**
     * These fields are set only by ButterKnife.bind in onCreateView, so they are null before it
     * runs.
     */
    @BindView(R.id.shimmer_recycler_view)
    ShimmerRecyclerView shimmerRecycler;
    @BindView(R.id.empty_imagee)
    ImageView empty_image;
    @BindView(R.id.text_empty_mateches)
    TextView textEmptyMateches;
    @BindView(R.id.sw_upcoming)
    SwipeRefreshLayout swUpcoming;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
         view=inflater.inflate(R.layout.my_contest_matchlist,container,false);
        // Must come before init, which uses the bound fields.
        ButterKnife.bind(this,view);

        init();
        return view;
    }




    /**
     * Sends the token and status "upcoming" as a JSON object; a JSONException from put is only
     * printed, and the request is still made.
     */
    private void meFootballMatches() {
        JSONObject matchesRequest = new JSONObject();
        try {
            matchesRequest.put("token",userToken);
            matchesRequest.put("status","upcoming");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        myLiveMatchListPresenter.getMeFootballMatches(matchesRequest);
    }


    @Override
    public void setUpComingMatches(List<CricGetUpcomingMatch> data) {
        // An empty list shows the empty view; a new adapter each time also restarts its reveal
        // counter at zero.
        if(data.size()<=0){
            empty_view.setVisibility(View.VISIBLE);
        }else{
            empty_view.setVisibility(View.GONE);
        }
        shimmerRecycler.setAdapter(new LiveMatchListAdapter(getActivity(),data));

    }

    @Override
    public void init() {
        // Looked up by hand because it has no @BindView binding.
        empty_view = view.findViewById(R.id.empty_view_linear);
        textEmptyMateches.setText("NO LIVE MATCHES");

        userToken= PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null);
        sport_type= PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null);
        myLiveMatchListPresenter=new MyLiveMatchListPresenter(getActivity(),this);
        swUpcoming.setOnRefreshListener(this);

        shimmerRecycler.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        shimmerRecycler.setLayoutManager(layoutManager);
        shimmerRecycler.setFocusable(false);

        // Turns off the shimmer placeholder, leaving the swipe spinner as the only sign of
        // loading.
        shimmerRecycler.hideShimmerAdapter();
            // No request is made without a token (null, empty or the text "null") or without a
            // connection, and the list then stays without an adapter; onRefresh below calls the
            // presenter with no such checks.
            if (userToken != null && !userToken.isEmpty() && !userToken.equals("null"))if (CheckNetwork.isInternetAvailable(getActivity()))
                myLiveMatchListPresenter.getMeCricketMatches();

        // Event values: the opened tab "live", device id, local date-time text, device name and
        // the stored "userID", empty when absent.
        Map<String, Object> openTab = new HashMap<>();
        openTab.put("open_tab","live");
        openTab.put("device_id", Others.getDeviceId(getActivity()));
        openTab.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        openTab.put("device_name",  Others.getDeviceName(getActivity()));
        openTab.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));

        BranchClass.getInstance().trackEvent(getContext(),"my_contest",openTab);
    }

    @Override
    public void showProgress() {
        swUpcoming.setRefreshing(true);

    }

    @Override
    public void hideProgress() {

        swUpcoming.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {

        // The presenter calls showProgress and hideProgress around the request, which keeps the
        // spinner state in step.
        myLiveMatchListPresenter.getMeCricketMatches();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume from the "empty_image" URL preference, empty when none is
        // stored.
        Glide.with(getActivity())
                .load(PreferenceManager.getFanFightManager().getString("empty_image",""))
                .into(empty_image);
    }
}
