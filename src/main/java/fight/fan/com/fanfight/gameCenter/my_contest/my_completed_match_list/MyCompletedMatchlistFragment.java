/*
 * Lists the signed-in user's completed cricket matches in a swipe-to-refresh list, with an
 * empty-state view when there are none. onCreateView inflates the layout, binds the annotated
 * fields through ButterKnife and runs init. init reads the user token from preferences, creates
 * MyCompletedMatchlistPresenter with this fragment as its view, requests completed matches and
 * sends an analytics event. The presenter answers through meCricketMatchesCountResponce, which
 * toggles the empty view and installs a new MyCompletedMatchListAdapter, and through showProgress
 * and hideProgress, which drive the refresh spinner. Pulling to refresh repeats the same request.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import org.json.JSONObject;

public class MyCompletedMatchlistFragment extends Fragment implements MyCompletedViewInterface, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.sw_upcoming)
    SwipeRefreshLayout swUpcoming;
    @BindView(R.id.text_empty_mateches)
    TextView textEmptyMateches;
    @BindView(R.id.shimmer_recycler_view)
    ShimmerRecyclerView shimmerRecycler;
    @BindView(R.id.noMatchesAvailableTextView)
    TextView noMatchesAvailableTextView;
    @BindView(R.id.matchlist_layout)
    LinearLayout matchlistLayout;
    @BindView(R.id.empty_imagee)
    ImageView empty_image;


    View view;
    String userToken;
    MyCompletedMatchlistPresenter myCompletedMatchlistPresenter;

    String sport_type;
    LinearLayout empty_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.my_contest_matchlist, container, false);

        // Must run before init, which uses the bound fields textEmptyMateches, shimmerRecycler and
        // swUpcoming.
        ButterKnife.bind(this, view);

        init();

        return view;
    }

    void init() {

        // This view has no @BindView annotation, so it is looked up by hand. It must be set before
        // meCricketMatchesCountResponce toggles it.
        empty_view= (LinearLayout) view.findViewById(R.id.empty_view_linear);
        textEmptyMateches.setText("NO COMPLETED MATCHES");

        // The token defaults to null when absent; the request check below depends on it.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype() , null);

        myCompletedMatchlistPresenter = new MyCompletedMatchlistPresenter(getActivity(), this);

        shimmerRecycler.setNestedScrollingEnabled(false);
        shimmerRecycler.setHasFixedSize(false);
        swUpcoming.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        shimmerRecycler.setLayoutManager(linearLayoutManager);
        shimmerRecycler.setFocusable(false);

        // Hides the shimmer placeholder rows so only real rows or the empty view show.
        shimmerRecycler.hideShimmerAdapter();
        // The request goes out only when the token is non-null, non-empty and not the text "null";
        // otherwise nothing is requested here.
        if (userToken != null && !userToken.isEmpty() && !userToken.equals("null")) {

            myCompletedMatchlistPresenter.getMyCompletedCricketMatches(userToken, "completed");
        }

        // Event properties: the opened tab, the device id and name, the local date and time
        // formatted as text, and the stored userID, which is an empty string when absent.
        Map<String, Object> matchprops = new HashMap<>();
        matchprops.put("open_tab", "completed");
        matchprops.put("device_id", Others.getDeviceId(getActivity()));
        matchprops.put("device_name", Others.getDeviceName(getActivity()));
        matchprops.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        matchprops.put("user_id", PreferenceManager.getFanFightManager().getString("userID",""));
        BranchClass.getInstance().trackEvent(getContext(),"my_contest",matchprops);

    }

    private void meMatches() {

        myCompletedMatchlistPresenter.getMyCompletedCricketMatches(userToken, "completed");
    }

    @Override
    public void meCricketMatchesCountResponce(List<CricGetUpcomingMatch> uplist) {

        // A list of size 0 shows the empty view. Each response builds a new adapter, replacing the
        // previous rows.
        if (uplist.size()<=0){
            empty_view.setVisibility(View.VISIBLE);
        }
        else {
            empty_view.setVisibility(View.GONE);
        }
        shimmerRecycler.hideShimmerAdapter();
        MyCompletedMatchListAdapter myContestMatchAdapter = new MyCompletedMatchListAdapter(getActivity(), uplist);
        shimmerRecycler.setAdapter(myContestMatchAdapter);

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
        // Unlike init, this path has no token check, so a missing token reaches the presenter as
        // null.
        myCompletedMatchlistPresenter.getMyCompletedCricketMatches(userToken, "completed");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the empty-state image from the "empty_image" preference on every resume; the
        // default is an empty string when it is unset.
        Glide.with(getActivity()).load(PreferenceManager.getFanFightManager().getString("empty_image", "")).into(empty_image);
    }


    private void meFootballMatches() {

    }

    @Override
    public void meFootballMatchesCountResponce(JSONObject responce) {

    }
}
