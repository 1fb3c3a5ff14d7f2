/*
 * Shows one tab of the team builder. The tab lists the players of the current role, read through
 * DatabaseHelper and shown by KeeperAdapter, under a "Pick …" rule built from the per-tab tab_min
 * and tab_max preferences. The sort order, the sort column and the tab index are static fields of
 * CreateTeamElevenPlayerActivity, so they are shared by all tabs. Each sort card rewrites those
 * fields and calls setUserVisibleHint with the stored visibility flag to reload. A reload of the
 * list only happens when that flag is true, and it needs the activity captured in onAttach.
 */
package fight.fan.com.fanfight.create_team.adapter.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.create_team.CreateTeamActivityPresenter;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.create_team.adapter.KeeperAdapter;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

public class TeamPlayerFragment extends Fragment {
    View view;
    @BindView(R.id.rv_player)
    RecyclerView rvPlayer;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    DatabaseHelper databaseHelper;
    /**
     * Holds the last visibility passed to setMenuVisibility or setUserVisibleHint. Sort taps reuse
     * it, so they reload the list only on a visible tab.
     */
    boolean isvisbale = false;
    @BindView(R.id.credit)
    CardView credit;
    @BindView(R.id.selction)
    CardView selction;
    @BindView(R.id.points)
    CardView points;
    @BindView(R.id.tv_credits)
    TextView tvCredits;
    @BindView(R.id.tvsel)
    TextView tvsel;
    @BindView(R.id.tvpoint)
    TextView tvpoint;

    Activity mActivity;
    int repeat = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.team_player_fragment, container, false);

        // Binding must come before init, because init attaches listeners to the bound cards.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    public void init() {
        rvPlayer.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        databaseHelper = new DatabaseHelper(getActivity());
        // This goes to the override below, which only stores the flag back into isvisbale.
        setMenuVisibility(isvisbale);
        // Highlights this card and greys the other two. The shared sortOrder flips between ASC and
        // DESC across all three cards: if points were sorted DESC, tapping credits gives credits
        // ASC.
        credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selction.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                points.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                credit.setCardBackgroundColor(Color.WHITE);
                if (CreateTeamElevenPlayerActivity.sortOrder.equals("DESC")) {
                    CreateTeamElevenPlayerActivity.sortOrder = "ASC";
                    // Calling this before ColomnName is set is harmless, because the immediate
                    // part only sets the rule text. The list query runs 100 ms later, after the
                    // column has been assigned.
                    setUserVisibleHint(isvisbale);
                    CreateTeamElevenPlayerActivity.ColomnName = "player_credits";
                    tvCredits.setText("Credits \u2193");
                } else {
                    CreateTeamElevenPlayerActivity.sortOrder = "DESC";
                    CreateTeamElevenPlayerActivity.ColomnName = "player_credits";
                    setUserVisibleHint(isvisbale);
                    tvCredits.setText("Credits \u2191");
                }

            }
        });

        // Sorts by the "playerselectionpercentage" column with the same shared toggle.
        selction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selction.setCardBackgroundColor(Color.WHITE);
                points.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                credit.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                if (CreateTeamElevenPlayerActivity.sortOrder.equals("DESC")) {
                    CreateTeamElevenPlayerActivity.sortOrder = "ASC";
                    CreateTeamElevenPlayerActivity.ColomnName = "playerselectionpercentage";
                    setUserVisibleHint(isvisbale);
                    tvsel.setText("Sel% \u2193");
                } else {
                    CreateTeamElevenPlayerActivity.sortOrder = "DESC";
                    CreateTeamElevenPlayerActivity.ColomnName = "playerselectionpercentage";
                    setUserVisibleHint(isvisbale);
                    tvsel.setText("Sel% \u2191");
                }
            }
        });

        // Sorts by the "player_points" column with the same shared toggle.
        points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selction.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                points.setCardBackgroundColor(Color.WHITE);
                credit.setCardBackgroundColor(Color.parseColor("#F7F7F7"));
                if (CreateTeamElevenPlayerActivity.sortOrder.equals("DESC")) {
                    CreateTeamElevenPlayerActivity.sortOrder = "ASC";
                    CreateTeamElevenPlayerActivity.ColomnName = "player_points";
                    setUserVisibleHint(isvisbale);
                    tvpoint.setText("Points \u2193");
                } else {
                    CreateTeamElevenPlayerActivity.sortOrder = "DESC";
                    CreateTeamElevenPlayerActivity.ColomnName = "player_points";
                    setUserVisibleHint(isvisbale);
                    tvpoint.setText("Points \u2191");
                }

            }
        });


    }

    /**
     * Records the flag only and does not call the superclass.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        isvisbale = menuVisible;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Until this runs, mActivity is null, and setUserVisibleHint neither sets the rule nor
        // reloads the list.
        mActivity = getActivity();

    }

    /**
     * tvRule is null before the view is bound, so early calls are ignored.
     */
    public void setRule(String rule) {
        if (tvRule != null) {
            tvRule.setText(rule);
        }
    }

    /**
     * Stores the flag. When visible, it schedules a list reload, and whenever an activity is
     * attached it updates the rule text at once.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isvisbale = isVisibleToUser;
        if (isVisibleToUser) {
            // Reload the player list for the current tab after a short delay
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mActivity != null) {
                        databaseHelper = new DatabaseHelper(mActivity);
                        // The role comes from CreateTeamActivityPresenter.playersRole at
                        // TABPOSITION, so that list must have an entry for every tab index.
                        if (PreferenceManager.getFanFightManager().getInt("tab_min" + CreateTeamElevenPlayerActivity.TABPOSITION, 1) == PreferenceManager.getFanFightManager().getInt("tab_max" + CreateTeamElevenPlayerActivity.TABPOSITION, 1)) {
                            setRule("Pick " + PreferenceManager.getFanFightManager().getInt("tab_min" + CreateTeamElevenPlayerActivity.TABPOSITION, 1) + " " + CreateTeamActivityPresenter.playersRole.get(CreateTeamElevenPlayerActivity.TABPOSITION).getRoleName());
                        } else {
                            setRule("Pick " + PreferenceManager.getFanFightManager().getInt("tab_min" + CreateTeamElevenPlayerActivity.TABPOSITION, 1) + "-" + PreferenceManager.getFanFightManager().getInt("tab_max" + CreateTeamElevenPlayerActivity.TABPOSITION, 1) + " " + CreateTeamActivityPresenter.playersRole.get(CreateTeamElevenPlayerActivity.TABPOSITION).getRoleName());
                        }
                        // Builds a new KeeperAdapter over the role's players, sorted by the
                        // current shared order and column.
                        rvPlayer.setAdapter(new KeeperAdapter(mActivity, CreateTeamElevenPlayerActivity.createTeamActivityViewInterface, databaseHelper.getPayerByRole(CreateTeamActivityPresenter.playersRole.get(CreateTeamElevenPlayerActivity.TABPOSITION).getRole(), CreateTeamElevenPlayerActivity.sortOrder, CreateTeamElevenPlayerActivity.ColomnName)));
                    }
                }
            }, 100);
        }
        // The rule is refreshed even when the tab is hidden. For example, tab_min 3 and tab_max 5
        // give "Pick 3-5 " plus the role name, and equal values or missing keys (both default 1)
        // give "Pick 1 " plus the role name.
        if (mActivity != null) {
            databaseHelper = new DatabaseHelper(mActivity);
            if (PreferenceManager.getFanFightManager().getInt("tab_min" + CreateTeamElevenPlayerActivity.TABPOSITION, 1) == PreferenceManager.getFanFightManager().getInt("tab_max" + CreateTeamElevenPlayerActivity.TABPOSITION, 1)) {
                setRule("Pick " + PreferenceManager.getFanFightManager().getInt("tab_min" + CreateTeamElevenPlayerActivity.TABPOSITION, 1) + " " + CreateTeamActivityPresenter.playersRole.get(CreateTeamElevenPlayerActivity.TABPOSITION).getRoleName());
            } else {
                setRule("Pick " + PreferenceManager.getFanFightManager().getInt("tab_min" + CreateTeamElevenPlayerActivity.TABPOSITION, 1) + "-" + PreferenceManager.getFanFightManager().getInt("tab_max" + CreateTeamElevenPlayerActivity.TABPOSITION, 1) + " " + CreateTeamActivityPresenter.playersRole.get(CreateTeamElevenPlayerActivity.TABPOSITION).getRoleName());
            }
        }
    }


}
