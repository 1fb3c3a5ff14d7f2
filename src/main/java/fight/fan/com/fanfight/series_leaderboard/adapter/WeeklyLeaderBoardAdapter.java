/*
 * Renders a weekly leaderboard whose row 0 comes from the first me-stats entry and whose later
 * rows come from the other-stats list, with rows 1 to 3 styled by medal and gradient. Row n (n ≥
 * 1) reads otherStatsList at n-1, so the row count is one more than that list. Tapping a row
 * checks connectivity first. When online, it passes that row's name, competition, week, user id,
 * rank, points and avatar to the leaderboard view through onClickUserCard; when offline, it shows
 * an error message instead.
 */
package fight.fan.com.fanfight.series_leaderboard.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.series_leaderboard.SeriesLeaderboardViewInterface;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.web_services.model.MeStatsSeriesLeaderboard;
import fight.fan.com.fanfight.web_services.model.OtherStats;

import java.util.ArrayList;
import java.util.List;

public class WeeklyLeaderBoardAdapter extends RecyclerView.Adapter<WeeklyLeaderBoardAdapter.MyViewHolder> {
    /**
     * Serves as the Glide context and is also used for resource lookups and connectivity checks.
     */
    Activity mActivity;
    SeriesLeaderboardViewInterface seriesLeaderboardViewInterface;
    private List<OtherStats> otherStatsList = new ArrayList<>();
    /**
     * Defaults to empty, so the three-argument constructor leaves it empty, and that is what makes
     * row 0 collapse in onBindViewHolder.
     */
    private List<MeStatsSeriesLeaderboard> meStatsSeriesLeaderboardList = new ArrayList<>();

    /**
     * Use this when there is no me-stats entry; row 0 still counts in getItemCount but is bound
     * with zero width and height.
     */
    public WeeklyLeaderBoardAdapter(Activity mActivity, SeriesLeaderboardViewInterface seriesLeaderboardViewInterface, List<OtherStats> otherStatsList) {
        this.otherStatsList = otherStatsList;
        this.mActivity = mActivity;
        this.seriesLeaderboardViewInterface = seriesLeaderboardViewInterface;
    }

    /**
     * With a non-empty fourth list, row 0 is filled from its first element; later elements are
     * never read.
     */
    public WeeklyLeaderBoardAdapter(Activity mActivity, SeriesLeaderboardViewInterface seriesLeaderboardViewInterface, List<OtherStats> otherStatsList, List<MeStatsSeriesLeaderboard> meStatsSeriesLeaderboardList) {
        this.otherStatsList = otherStatsList;
        this.mActivity = mActivity;
        this.seriesLeaderboardViewInterface = seriesLeaderboardViewInterface;
        this.meStatsSeriesLeaderboardList = meStatsSeriesLeaderboardList;
    }

    @NonNull
    @Override
    public WeeklyLeaderBoardAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weekly_leaderboard, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(rowItem);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Without the user's own stats (3-argument constructor) row 0 is collapsed, so only the
        // other stats are shown.
        if (position == 0 && meStatsSeriesLeaderboardList.isEmpty()) { holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0)); return; }
        OtherStats otherStats = null;
        MeStatsSeriesLeaderboard meStatsSeriesLeaderboard = null;
        // Only one of the two stats objects is set, chosen by position; the other stays null, so
        // each branch below reads only the one that matches its row.
        if (position == 0)
            meStatsSeriesLeaderboard = meStatsSeriesLeaderboardList.get(position);
        else
            otherStats = (OtherStats) otherStatsList.get(position - 1);
        // Final copies let the click listener created below capture this row's data.
        final MeStatsSeriesLeaderboard finalMeStatsSeriesLeaderboard = meStatsSeriesLeaderboard;
        final OtherStats finalOtherStats = otherStats;
        // Branches on the holder's adapter position: rows 1, 2 and 3 get the first, second and
        // third medal with their gradients, and any higher row hides the medal.
        if (holder.getAdapterPosition() == 0) {
            holder.tvPoints.setText("Points: " + meStatsSeriesLeaderboard.getTotalpoints());
            holder.tvUserName.setText(meStatsSeriesLeaderboard.getName());
            Glide.with(mActivity).load(meStatsSeriesLeaderboard.getAvatar()).into(holder.ivPlayerImage);
            // INVISIBLE rather than GONE keeps the medal's space, so name and points stay aligned
            // with the medal rows.
            holder.iv_medal.setVisibility(View.INVISIBLE);
            holder.tv_rank.setText("#" + meStatsSeriesLeaderboard.getRank());
        } else if (holder.getAdapterPosition() == 1) {

            holder.backgroud.setBackground(mActivity.getResources().getDrawable(R.drawable.captain_gradient));
            holder.tvPoints.setText("Points: " + otherStats.getTotalpoints());
            holder.tvUserName.setText(otherStats.getName());
            Glide.with(mActivity).load(otherStats.getAvatar()).into(holder.ivPlayerImage);
            holder.tv_rank.setText("#" + otherStats.getRank());
            holder.iv_medal.setImageResource(R.drawable.medal_one);
            holder.iv_medal.setVisibility(View.VISIBLE);
        } else if (holder.getAdapterPosition() == 2) {
            holder.backgroud.setBackground(mActivity.getResources().getDrawable(R.drawable.gradient_second_price));
            holder.iv_medal.setImageResource(R.drawable.second_medal);
            holder.tv_rank.setText("#" + otherStats.getRank());
            Glide.with(mActivity).load(otherStats.getAvatar()).into(holder.ivPlayerImage);
            holder.tvPoints.setText("Points: " + otherStats.getTotalpoints());
            holder.tvUserName.setText(otherStats.getName());
            holder.iv_medal.setVisibility(View.VISIBLE);
        } else if (holder.getAdapterPosition() == 3) {
            holder.backgroud.setBackground(mActivity.getResources().getDrawable(R.drawable.gradient_third_price));
            holder.iv_medal.setImageResource(R.drawable.third_medal);
            holder.tv_rank.setText("#" + otherStats.getRank());
            Glide.with(mActivity).load(otherStats.getAvatar()).into(holder.ivPlayerImage);
            holder.tvPoints.setText("Points: " + otherStats.getTotalpoints());
            holder.tvUserName.setText(otherStats.getName());
            holder.iv_medal.setVisibility(View.VISIBLE);
        } else {
            holder.tvPoints.setText("Points: " + otherStats.getTotalpoints());
            holder.tvUserName.setText(otherStats.getName());
            Glide.with(mActivity).load(otherStats.getAvatar()).into(holder.ivPlayerImage);
            holder.tv_rank.setText("#" + otherStats.getRank());
            holder.iv_medal.setVisibility(View.INVISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    // Uses the bind-time position, which matches the stats object captured above.
                    if (position == 0) {
                        seriesLeaderboardViewInterface.onClickUserCard(finalMeStatsSeriesLeaderboard.getName(), finalMeStatsSeriesLeaderboard.getCompetitionid(),
                                finalMeStatsSeriesLeaderboard.getWeek(), finalMeStatsSeriesLeaderboard.getUserid(), finalMeStatsSeriesLeaderboard.getRank(),
                                finalMeStatsSeriesLeaderboard.getTotalpoints(), finalMeStatsSeriesLeaderboard.getAvatar());
                    } else {
                        seriesLeaderboardViewInterface.onClickUserCard(finalOtherStats.getName(), finalOtherStats.getCompetitionid(),
                                finalOtherStats.getWeek(), finalOtherStats.getUserid(), finalOtherStats.getRank(),
                                finalOtherStats.getTotalpoints(), finalOtherStats.getAvatar());
                    }
                } else {
                    ShowMessages.showErrorMessage("Please check your internet connection.", mActivity);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // For example, 10 other players give 11 rows, with row 0 being the me-stats row or the
        // collapsed one.
        return otherStatsList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type. RecyclerView then only reuses
        // a holder for the same position, so per-row styling such as the collapsed size or a medal
        // background never carries over to another row.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPlayerImage, iv_medal;
        private TextView tvPoints, tvUserName, tv_rank;
        private LinearLayout backgroud;

        public MyViewHolder(@NonNull View rowItem) {
            super(rowItem);
            backgroud = rowItem.findViewById(R.id.backgroud);
            ivPlayerImage = rowItem.findViewById(R.id.iv_player_image);
            iv_medal = rowItem.findViewById(R.id.iv_medal);
            tvUserName = rowItem.findViewById(R.id.tv_user_name);
            tvPoints = rowItem.findViewById(R.id.tv_points);
            tv_rank = rowItem.findViewById(R.id.tv_rank);
        }
    }
}
