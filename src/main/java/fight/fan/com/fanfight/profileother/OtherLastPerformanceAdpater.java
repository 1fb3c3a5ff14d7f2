/*
 * Binds a list of RecentPerformances to the rows of a RecyclerView, one row per match. Each row
 * shows the match description, the match date, both sides' points and an icon marking which side
 * scored more. The owning activity passes the list in once through the constructor. The adapter
 * keeps that reference and reads it on every bind and every count, so the list should not change
 * unless the adapter is notified.
 */
package fight.fan.com.fanfight.profileother;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.web_services.model.RecentPerformances;

import java.util.List;

public class OtherLastPerformanceAdpater extends RecyclerView.Adapter<OtherLastPerformanceAdpater.MyViewHolder> {
    List<RecentPerformances> recentPerformancesList;
    Activity mActivity;

    public OtherLastPerformanceAdpater(Activity mActivity, List<RecentPerformances> recentPerformancesList) {
        this.recentPerformancesList = recentPerformancesList;
        this.mActivity = mActivity;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, so every row has the same view type and uses the one layout
        // inflated below.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; attaching it here as
        // well would add it to the parent twice.
        View listItem = layoutInflater.inflate(R.layout.user_profile_other_perform_row, parent, false);
        return new MyViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.tv_match_info.setText(recentPerformancesList.get(position).getMatchDetails().getMatchDetails());

        // The pattern gives a two-digit day, the full month name, a comma and then the year.
        String formatdate = "dd MMMM,yyyy";

        // The match moment is passed as its decimal string to a helper that turns milliseconds
        // into text using the pattern above.
        String dateString = DateTimeUtills.getDatefromMiliseconds(formatdate, String.valueOf(recentPerformancesList.get(position).getMatchDetails().getIosmatchMomentDate()));

        holder.tv_match_time.setText(dateString);
        holder.tv_me_points.setText(String.valueOf(recentPerformancesList.get(position).getMePoints()));
        holder.tv_other_points.setText(String.valueOf(recentPerformancesList.get(position).getOpponentTeamPoints()));
        // All three icons are hidden before one is shown because row views are recycled. Without
        // this reset, a row could keep the icon left by the match it showed before.
        holder.iv_me_winning.setVisibility(View.GONE);
        holder.iv_other_winning.setVisibility(View.GONE);
        holder.iv_me_winning_center.setVisibility(View.GONE);
        // For example, 120 against 95 shows only the left icon and 95 against 120 shows only the
        // right one. With equal points, the centre icon appears only when isSamePoints() is true;
        // otherwise no icon is shown.
        if (recentPerformancesList.get(position).getMePoints() > recentPerformancesList.get(position).getOpponentTeamPoints()) {
            holder.iv_me_winning.setVisibility(View.VISIBLE);
        } else if (recentPerformancesList.get(position).getMePoints() < recentPerformancesList.get(position).getOpponentTeamPoints()) {
            holder.iv_other_winning.setVisibility(View.VISIBLE);
        } else if (recentPerformancesList.get(position).isSamePoints()) {
            holder.iv_me_winning_center.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return recentPerformancesList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_match_info, tv_match_time, tv_me_points, tv_other_points;

        public ImageView iv_me_winning, iv_other_winning, iv_me_winning_center;


        /**
         * Each child view is looked up once, when the row is created, so every later bind reuses
         * the same references.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            tv_match_info = itemView.findViewById(R.id.tv_match_info);
            tv_match_time = itemView.findViewById(R.id.matchtime);
            tv_me_points = itemView.findViewById(R.id.mePoints);
            tv_other_points = itemView.findViewById(R.id.otherPoints);
            iv_me_winning = itemView.findViewById(R.id.meWinning);
            iv_me_winning_center = itemView.findViewById(R.id.meWinningCenter);
            iv_other_winning = itemView.findViewById(R.id.otherWinning);
        }
    }

    private void onItemChanged() {

    }

}
