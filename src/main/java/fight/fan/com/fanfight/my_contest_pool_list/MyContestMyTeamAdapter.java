/*
 * Lists the user's teams in one contest pool as RecyclerView rows. Depending on the
 * isShowSwapButton flag given at construction, each row shows either edit and swap buttons or
 * rank, points and winnings. Clicks go back to the screen through MyContestUpcomingViewInterface:
 * tapping a row calls getTeams, and the edit button calls onEditClick. The swap button instead
 * writes the team, pool, match-pool object and row position into preferences and then opens
 * SwapTeamActivity. The list is cut to two rows unless the expanded flag passed by the caller is
 * set, and nothing in the adapter changes that flag afterwards.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.my_contest_pool_list.swap_team.SwapTeamActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.MeMatchPool;
import fight.fan.com.fanfight.web_services.model.MeTeamsForPool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyContestMyTeamAdapter extends RecyclerView.Adapter<MyContestMyTeamAdapter.MyViewHolder> {

    /**
     * Both this field and mActivity hold the same Activity passed to the constructor; mActivity is
     * the one used to start SwapTeamActivity.
     */
    Context mcontext;
    Activity mActivity;
    List<MeTeamsForPool> teamlist_list = new ArrayList<>();
    String pool_status;
    ArrayList<HashMap<String, String>> me_team_list = new ArrayList<>();
    boolean isShowSwapButton = false;
    int matchFeedID;
    private MyContestUpcomingViewInterface myContestUpcomingViewInterface;
    /**
     * Read only by getItemCount, to decide whether all teams are shown once there are more than
     * two.
     */
    private boolean expanded  = false;

    String poolID;
    MeMatchPool meMatchPool;

    public MyContestMyTeamAdapter(Activity mcontext, List<MeTeamsForPool> teamlist_list, String pool_status, int matchFeedID, String matchTitle, MyContestUpcomingViewInterface myContestUpcomingViewInterface, boolean isShowSwapButton, String poolID, MeMatchPool meMatchPool, boolean expanded) {
        this.mcontext = mcontext;
        this.teamlist_list = teamlist_list;
        this.mActivity = mcontext;
        this.pool_status = pool_status;
        this. matchFeedID = matchFeedID;
        this.myContestUpcomingViewInterface = myContestUpcomingViewInterface;
        this.isShowSwapButton = isShowSwapButton;
        this.poolID = poolID;
        this.meMatchPool = meMatchPool;
        this.expanded = expanded;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_contest_my_team_itemview, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Hides the divider on the row holding the list's last team. The check uses the full list
        // size, so when more than two teams are collapsed to two rows the second row keeps its
        // divider.
        if (holder.getAdapterPosition() == (teamlist_list.size() - 1)) {
            holder.bottomLine.setVisibility(View.GONE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        holder.teamName.setText(teamlist_list.get(position).getPoolTeamName());
        // In every row exactly one of the two layouts is visible: edit/swap in swap mode, and the
        // points block otherwise.
        if (isShowSwapButton) {
            holder.layout_edit_swap.setVisibility(View.VISIBLE);
            holder.layout_points.setVisibility(View.GONE);
            holder.btnSwap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time through getAdapterPosition, so the stored
                    // team and index follow the row if items moved after binding. Each value is
                    // saved before startActivity, so all four are stored by the time
                    // SwapTeamActivity is launched.
                    PreferenceManager.getFanFightManager().addString("teamId", teamlist_list.get(holder.getAdapterPosition()).getTeamID()).save();
                    PreferenceManager.getFanFightManager().addString("poolID", poolID).save();
                    PreferenceManager.getFanFightManager().addObject("mySelectedTeams", meMatchPool).save();
                    PreferenceManager.getFanFightManager().addInt("selectedPosPool", holder.getAdapterPosition()).save();
                    mActivity.startActivity(new Intent(mActivity, SwapTeamActivity.class));
                }
            });

            holder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Disables the edit button for two seconds so that quick repeated taps do not
                    // call onEditClick several times.
                    disableClick(view);
                    myContestUpcomingViewInterface.onEditClick(teamlist_list.get(holder.getAdapterPosition()).getTeamID(), poolID, teamlist_list.get(holder.getAdapterPosition()).getPoolTeamName());
                }
            });
        } else {
            holder.layout_edit_swap.setVisibility(View.GONE);
            holder.layout_points.setVisibility(View.VISIBLE);
            // The rank is prefixed with a light grey '#' rendered from HTML, so rank 3 shows as
            // '#3'.
            holder.teamRank.setText(Html.fromHtml("<font color='#D3D3D3'>#</font>" + teamlist_list.get(position).getPoolTeamRank()));
            holder.tv_points.setText(teamlist_list.get(position).getPoolTeamPoints());
            // Winnings of exactly "0" or the text "null" show as "---". Anything else must parse
            // as a float: "12.5" formats through "0.00" to "₹12.50", and "100" becomes "₹100.00".
            if (teamlist_list.get(position).getWinnings().equals("0") || teamlist_list.get(position).getWinnings().equals("null")) {
                holder.teamWinnings.setText("---");
            } else {
                float d = Float.parseFloat(teamlist_list.get(position).getWinnings());
                DecimalFormat df = new DecimalFormat("0.00");
                df.setMaximumFractionDigits(2);
                holder.teamWinnings.setText("\u20b9" + df.format(d));
            }
            holder.teamRank.setVisibility(View.VISIBLE);
            holder.tv_points.setVisibility(View.VISIBLE);
        }
        // Set in both modes. It passes the team id and the team's pool name as the second argument
        // of getTeams.
        holder.teamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myContestUpcomingViewInterface.getTeams(teamlist_list.get(holder.getAdapterPosition()).getTeamID(), teamlist_list.get(holder.getAdapterPosition()).getPoolTeamName());
            }
        });
    }

    @Override
    public int getItemCount() {
        if(teamlist_list.size()>2){
            if(expanded){
                return teamlist_list.size();
            }
            return 2;
        }else {
            return teamlist_list.size();
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView teamName, teamRank, teamWinnings,tv_points;
        public LinearLayout teamLayout, btnSwap, btnEdit,layout_points,layout_edit_swap;
        public View bottomLine;

        public MyViewHolder(View view) {
            super(view);
            this.teamRank = (TextView) view.findViewById(R.id.teamRank);
            this.teamName = (TextView) view.findViewById(R.id.teamName);
            this.tv_points = (TextView) view.findViewById(R.id.tv_points);
            this.teamWinnings = (TextView) view.findViewById(R.id.teamWinnings);
            this.teamLayout = (LinearLayout) view.findViewById(R.id.teamLayout);
            this.btnSwap = (LinearLayout) view.findViewById(R.id.btnSwap);
            this.btnEdit = (LinearLayout) view.findViewById(R.id.btnEdit);
            this.bottomLine = (View) view.findViewById(R.id.bottomLine);
            this.layout_points = view.findViewById(R.id.layout_points);
            this.layout_edit_swap = view.findViewById(R.id.layout_edit_swap);
        }
    }

    /**
     * Turns the view off and turns it back on when a 2000 ms CountDownTimer finishes; the 500 ms
     * ticks do nothing.
     */
    public void disableClick(final View v) {
        v.setEnabled(false);
        new CountDownTimer(2000, 500) {
            public void onTick(long millisUntilFinished) {
            }
            public void onFinish() {
                v.setEnabled(true);
            }
        }.start();
    }
}
