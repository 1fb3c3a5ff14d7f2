/*
 * Fills each row of the my-contests list with one contest pool from pool_list. The static
 * MyContest.isShowSwapButton chooses one of two layouts: an upcoming layout with a join button and
 * fill bar, or a live/completed layout with winnings and a leaderboard button. After that choice
 * comes code common to both: a confirmed or unconfirmed icon with a tooltip, a nested
 * MyContestMyTeamAdapter listing the user's teams in that pool, and a suspended overlay applied
 * last. Taps go out through MyContestUpcomingViewInterface for the ranking view, through
 * MyContestUpcomingPresenter for pool details, or through an Intent to ShowAllTeamsActivity. One
 * expand flag and one child-adapter field are shared by all rows.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tooltip.Tooltip;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.show_all_teams.ShowAllTeamsActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class MyContestAdapter extends RecyclerView.Adapter<MyContestAdapter.MyViewHolder> {
    /**
     * Its views are bound by ButterKnife through MyContestAdapter$MyViewHolder_ViewBinding, so
     * every annotated id must exist in upcoming_live_completed_itemview.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_edit_swap)
        LinearLayout layoutEditSwap;
        @BindView(R.id.layout_points)
        LinearLayout layoutPoints;
        @BindView(R.id.btn_leaderboard)
        Button btnLeaderboard;
        @BindView(R.id.tv_entry_information)
        TextView tv_entry_information;
        @BindView(R.id.upcoming_layout)
        RelativeLayout upcoming_layout;
        @BindView(R.id.live_layout)
        LinearLayout liveLayout;
        @BindView(R.id.tv_live_winnigs)
        TextView tv_live_winnigs;
        @BindView(R.id.tv_joined)
        TextView tv_joined;
        @BindView(R.id.tv_live_winners)
        TextView tv_live_winners;
        @BindView(R.id.expand_list_layout)
        RelativeLayout expandListLayout;
        @BindView(R.id.tv_more_teams)
        TextView tvMoreTeams;
        @BindView(R.id.tvarrow)
        ImageView tvarrow;

        @BindView(R.id.contest_type)
        TextView contestType;
        @BindView(R.id.ivficon)
        ImageView ivficon;
        @BindView(R.id.ivsicon)
        ImageView ivsicon;
        @BindView(R.id.tv_winners)
        TextView tvWinners;
        @BindView(R.id.tv_winnigs)
        TextView tvWinnigs;
        @BindView(R.id.pb_team)
        ProgressBar pbTeam;
        @BindView(R.id.totalplayerratio)
        TextView totalplayerratio;
        @BindView(R.id.join)
        Button join;
        @BindView(R.id.myTeamRecycleView)
        RecyclerView myTeamRecycleView;
        @BindView(R.id.tv_winning_title)
        TextView tvwinning;

        @BindView(R.id.tv_rank_title)
        TextView tvRank;
        @BindView(R.id.tv_suspended)
        TextView tvSuspended;
        @BindView(R.id.tv_est_winning_title)
        TextView tv_est_winning_title;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Writes the outer adapter's sport_type, not a holder field, so each new holder
            // overwrites it with the current preference value. It is null when the key is unset.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        }

    }


    /**
     * The constructor replaces this with the caller's own list object. getItemCount and every bind
     * read that list directly.
     */
    List<MeMatchPool> pool_list = new ArrayList<>();
    List<MeTeamsForPool> meTeamsForPools = new ArrayList<>();


    Activity mActivity;
    private MyContestUpcomingViewInterface myContestUpcomingViewInterface;
    private MyContestUpcomingPresenter myContestUpcomingPresenter;
    /**
     * Reassigned on every bind and on every expand tap, so it holds whichever row's child adapter
     * was created most recently.
     */
    MyContestMyTeamAdapter my_contest_my_team_adapter;
    private boolean showLeaderboard;
    String sport_type;

    public MyContestAdapter(Activity mActivity, List<MeMatchPool> pool_list, boolean showLeaderboard, MyContestUpcomingViewInterface myContestUpcomingViewInterface, MyContestUpcomingPresenter myContestUpcomingPresenter) {
        this.pool_list = pool_list;
        this.mActivity = mActivity;
        this.showLeaderboard = showLeaderboard;
        this.myContestUpcomingViewInterface = myContestUpcomingViewInterface;
        this.myContestUpcomingPresenter = myContestUpcomingPresenter;
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Every row uses this one layout, since getItemViewType adds nothing to the default single
        // type.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.upcoming_live_completed_itemview, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * One flag for the whole adapter, not one per row. A tap on any row's expand area flips it,
     * and each later bind of any row passes its current value to the new child adapter.
     */
    private boolean expanded = false;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.contestType.setText(pool_list.get(position).getPoolName());


        // true selects the upcoming branch and false the live/completed branch. Every row bound
        // while the flag holds a value takes the same branch.
        if (MyContest.isShowSwapButton) {
            // //my contest upcoming condations
            holder.layoutPoints.setVisibility(View.GONE);
            holder.layoutEditSwap.setVisibility(View.GONE);
            holder.btnLeaderboard.setVisibility(View.GONE);

            holder.tv_entry_information.setVisibility(View.VISIBLE);
            holder.ivsicon.setVisibility(View.VISIBLE);
            holder.upcoming_layout.setVisibility(View.VISIBLE);
            // The winnings amount here is the pool's display text, shown as given.
            holder.tvWinnigs.setText(pool_list.get(position).getIospoolAmount());


            // The entry information line shows the pool's max-teams text unchanged.
            holder.tv_entry_information.setText(pool_list.get(position).getMaxTeamsV2());


            holder.tvWinnigs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads getAdapterPosition at tap time, so it uses the pool that
                    // is in the row at that moment rather than the one at bind time.
                    myContestUpcomingViewInterface.viewRanking(pool_list.get(holder.getAdapterPosition()).getRankSystem(), pool_list.get(holder.getAdapterPosition()).getIcon(), pool_list.get(holder.getAdapterPosition()).getPoolInfo());

                }
            });

            // For double_or_nothing pools, the winner count shown is the text before the first
            // space of the first RankSystem entry's rank. getRankSystem must hold at least one
            // entry, or get(0) throws. Other split types show the numeric winner count.
            if (pool_list.get(holder.getAdapterPosition()).getPoolPaymentSplitType().equals("double_or_nothing")) {
                String nobeforespacewinners = String.valueOf(((RankSystem) pool_list.get(holder.getAdapterPosition()).getRankSystem().get(0)).getRank());
                String[] nobeforespacewinners_array = nobeforespacewinners.split(" ");

                holder.tvWinners.setText(nobeforespacewinners_array[0].toString());
            } else {
                holder.tvWinners.setText(String.valueOf(pool_list.get(holder.getAdapterPosition()).getPoolNumberOfWinners()));
            }

            // A total of -1 marks a pool with no upper limit. The bar then measures joins against
            // a fixed 70, and the label shows participants over the locale's infinity symbol.
            if (pool_list.get(holder.getAdapterPosition()).getPoolTotalUsersCount() == -1) {
                double progress_value = pool_list.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount();

                int change_to_procentage_value = 100;
                int selected_team_min_player_count = 70;

                // Worked examples: 35 joined gives 3500/70 = 50; 49 gives exactly 70; 100 gives
                // 142.8, truncated to 142, which the check below caps at 70.
                double whole_data = (progress_value * change_to_procentage_value);
                double results = whole_data / selected_team_min_player_count;
                int data = (int) results;

                holder.pbTeam.setMax(100);
                // Caps progress at 70 out of a max of 100, so a no-limit pool's bar never shows as
                // full.
                if (data > selected_team_min_player_count) {
                    holder.pbTeam.setProgress(selected_team_min_player_count);

                } else {
                    holder.pbTeam.setProgress(data);
                }
                holder.totalplayerratio.setText(pool_list.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/" + DecimalFormatSymbols.getInstance().getInfinity() + " " + "Joined");
            } else {
                // For limited pools the bar's max is the capacity and its progress the joined
                // count. For example, 12 joined out of 20 fills 60% and reads 12/20 Joined.
                holder.pbTeam.setMax(pool_list.get(holder.getAdapterPosition()).getPoolTotalUsersCount());
                holder.pbTeam.setProgress(pool_list.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount());
                holder.totalplayerratio.setText(pool_list.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/" + pool_list.get(holder.getAdapterPosition()).getPoolTotalUsersCount() + " " + "Joined");
            }

            // Both single-team pool types get a disabled join button at half opacity. All other
            // types are enabled.
            if (pool_list.get(holder.getAdapterPosition()).getPoolType().equals("single_team_unconfirmed") || pool_list.get(holder.getAdapterPosition()).getPoolType().equals("single_team_confirmed")) {
                holder.join.setEnabled(false);
                holder.join.setAlpha(0.5f);
            } else {
                holder.join.setEnabled(true);
            }

            holder.join.setText("₹ " + pool_list.get(position).getPoolEntryFee());
            holder.join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks the presenter for this pool's details. It passes the stored sport type,
                    // or an empty string if none is stored, rather than the holder-time sport_type
                    // field.
                    myContestUpcomingPresenter.getPoolDetailsForId(pool_list.get(holder.getAdapterPosition()).getPoolID(), PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), ""));

                }
            });
        } else {
            //my contest completed live condations

            holder.layoutPoints.setVisibility(View.VISIBLE);

            holder.btnLeaderboard.setVisibility(View.VISIBLE);
            holder.liveLayout.setVisibility(View.VISIBLE);
            // Hides the upcoming block so that only the live/completed views show in this branch.
            holder.upcoming_layout.setVisibility(View.GONE);


            holder.tv_live_winnigs.setText(pool_list.get(position).getIospoolAmount());

            // If the 'tittle' preference equals Live, ignoring case, the amount is labelled as
            // estimated. Any other value, including an unset one, labels it as final winnings.
            if (PreferenceManager.getFanFightManager().getString("tittle", "").equalsIgnoreCase("Live")) {
                holder.tv_est_winning_title.setText("Est. winnings");
            } else {
                holder.tv_est_winning_title.setText("Winnings");
            }
            holder.tv_live_winnigs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same ranking hand-off as the upcoming branch, triggered from the live
                    // winnings view.
                    myContestUpcomingViewInterface.viewRanking(pool_list.get(holder.getAdapterPosition()).getRankSystem(), pool_list.get(holder.getAdapterPosition()).getIcon(), pool_list.get(holder.getAdapterPosition()).getPoolInfo());
                }
            });

            holder.btnLeaderboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Saves the tapped pool under the pool-details key before ShowAllTeamsActivity
                    // starts. The Intent carries no extras, so the pool reaches that screen only
                    // through preferences.
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getPoolDetails(), pool_list.get(holder.getAdapterPosition())).save();

                    Intent intent = new Intent(mActivity, ShowAllTeamsActivity.class);
                    mActivity.startActivity(intent);

                }
            });


            // Same -1 no-limit rule as the upcoming branch, shown as joined over the infinity
            // symbol with no progress bar.
            if (pool_list.get(holder.getAdapterPosition()).getPoolTotalUsersCount() == -1) {

                holder.tv_joined.setText(pool_list.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/" + DecimalFormatSymbols.getInstance().getInfinity());
            } else {
                holder.tv_joined.setText(pool_list.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/" + pool_list.get(holder.getAdapterPosition()).getPoolTotalUsersCount());
            }
            // Same double_or_nothing rule as the upcoming branch, written to the live winners
            // view. It needs a non-empty rank list in the same way.
            if (pool_list.get(holder.getAdapterPosition()).getPoolPaymentSplitType().equals("double_or_nothing")) {
                String nobeforespacewinners = String.valueOf(((RankSystem) pool_list.get(holder.getAdapterPosition()).getRankSystem().get(0)).getRank());
                String[] nobeforespacewinners_array = nobeforespacewinners.split(" ");

                holder.tv_live_winners.setText(nobeforespacewinners_array[0].toString());
            } else {
                holder.tv_live_winners.setText(String.valueOf(pool_list.get(holder.getAdapterPosition()).getPoolNumberOfWinners()));
            }
        }
        // my contest common
        if (pool_list.get(holder.getAdapterPosition()).getPoolType().equals("single_team_unconfirmed")) {
            // Both unconfirmed types get the unconfirmed icon and a grey tooltip below it. Both
            // confirmed types get the confirmed icon and a blue tooltip above it. Any other pool
            // type leaves whatever icon and click listener the recycled holder already had.
            holder.ivsicon.setImageResource(R.drawable.unconfirmed);
            holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new tooltip is built and shown on every tap.
                    new Tooltip.Builder(holder.ivsicon)
                            .setText("Unconfirmed : This contest will be cancelled if the number of entries is not reached.")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#858585"))
                            .setTextColor(mActivity.getResources().getColor(R.color.white))
                            .setGravity(Gravity.BOTTOM)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)
                            .show();

                }
            });
        } else if (pool_list.get(holder.getAdapterPosition()).getPoolType().equals("multi_team_unconfirmed")) {
            holder.ivsicon.setImageResource(R.drawable.unconfirmed);
            holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Tooltip.Builder(holder.ivsicon)
                            .setText("Unconfirmed : This contest will be cancelled if the number of entries is not reached.")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#858585"))
                            .setTextColor(mActivity.getResources().getColor(R.color.white))
                            .setGravity(Gravity.BOTTOM)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)
                            .show();

                }
            });
        } else if (pool_list.get(holder.getAdapterPosition()).getPoolType().equals("single_team_confirmed")) {
            // Confirmed pools use the same tooltip setup with different text and color, and the
            // tooltip is placed above the icon instead of below.
            holder.ivsicon.setImageResource(R.drawable.confirmed);
            holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Tooltip.Builder(holder.ivsicon)
                            .setText("Confirmed  : It'll go on irrespective of the number of entries.")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#2E87E9"))
                            .setTextColor(mActivity.getResources().getColor(R.color.white))
                            .setGravity(Gravity.TOP)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)
                            .show();

                }
            });
        } else if (pool_list.get(holder.getAdapterPosition()).getPoolType().equals("multi_team_confirmed")) {
            holder.ivsicon.setImageResource(R.drawable.confirmed);
            holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Tooltip.Builder(holder.ivsicon)
                            .setText("Confirmed  : It'll go on irrespective of the number of entries.")
                            .setCancelable(true)
                            .setBackgroundColor(Color.parseColor("#2E87E9"))
                            .setTextColor(mActivity.getResources().getColor(R.color.white))
                            .setGravity(Gravity.TOP)
                            .setCornerRadius(8f)
                            .setPadding(20f)
                            .setTextSize(12f)
                            .show();

                }
            });
        }


        // More than two teams shows the expand row with the count beyond two; for example, 5 teams
        // gives "3 More Teams". Two or fewer teams hide the row.
        if (pool_list.get(position).getMeTeamsForPool().size() > 2) {
            holder.expandListLayout.setVisibility(View.VISIBLE);

            holder.tvMoreTeams.setText(pool_list.get(position).getMeTeamsForPool().size() - 2 + " More Teams");

        } else {
            holder.expandListLayout.setVisibility(View.GONE);
        }

        // Each bind creates a fresh child adapter from the pool's teams, status, feed id, pool id,
        // the swap flag, the pool itself and the current shared expanded value. The cast narrows
        // the feed id to int.
        my_contest_my_team_adapter = new MyContestMyTeamAdapter(mActivity, pool_list.get(position).getMeTeamsForPool(), pool_list.get(position).getPoolStatus(), (int) pool_list.get(position).getPoolMatchFeedID(), pool_list.get(position).getPoolID(), myContestUpcomingViewInterface, MyContest.isShowSwapButton, pool_list.get(holder.getAdapterPosition()).getPoolID(), pool_list.get(holder.getAdapterPosition()), expanded);
        // With nested scrolling off, the outer list handles scrolling while the team rows are laid
        // out inside each item.
        holder.myTeamRecycleView.setNestedScrollingEnabled(false);
        holder.myTeamRecycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        holder.myTeamRecycleView.setAdapter(my_contest_my_team_adapter);

        holder.expandListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flips the shared flag. Collapsing restores the extra-team count and the expand
                // arrow; expanding shows "Minimize" and the collapse arrow. Both paths then
                // rebuild the child adapter with the new value.
                if (expanded) {
                    expanded = false;
                    holder.tvMoreTeams.setVisibility(View.VISIBLE);
                    holder.tvMoreTeams.setText(pool_list.get(position).getMeTeamsForPool().size() - 2 + " More Teams");
                    holder.tvarrow.setImageResource(R.drawable.ic_arrow_expand);

                } else {
                    expanded = true;
                    holder.tvMoreTeams.setText("Minimize");
                    holder.tvMoreTeams.setVisibility(View.VISIBLE);
                    holder.tvarrow.setImageResource(R.drawable.ic_arrow_collapsed);

                }
                // The new child adapter reads expanded after the flip, so the team list matches
                // the label just set.
                my_contest_my_team_adapter = new MyContestMyTeamAdapter(mActivity, pool_list.get(position).getMeTeamsForPool(), pool_list.get(position).getPoolStatus(), (int) pool_list.get(position).getPoolMatchFeedID(), pool_list.get(position).getPoolID(), myContestUpcomingViewInterface, MyContest.isShowSwapButton, pool_list.get(holder.getAdapterPosition()).getPoolID(), pool_list.get(holder.getAdapterPosition()), expanded);
                holder.myTeamRecycleView.setAdapter(my_contest_my_team_adapter);
                my_contest_my_team_adapter.notifyDataSetChanged();
            }
        });
        // Placed after both branches so that a suspended pool hides the leaderboard, entry info
        // and icon whatever the branch showed. Other pools get the icon back but keep the rest of
        // the branch's settings.
        if (pool_list.get(position).getPoolStatus().equals("suspended")) {
            holder.tvSuspended.setVisibility(View.VISIBLE);
            holder.btnLeaderboard.setVisibility(View.GONE);
            holder.tv_entry_information.setVisibility(View.GONE);
            holder.ivsicon.setVisibility(View.GONE);
        } else {
            holder.tvSuspended.setVisibility(View.GONE);
            holder.ivsicon.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list, so changes to that list only appear after a
        // notify call on this adapter.
        return pool_list.size();
    }
}
