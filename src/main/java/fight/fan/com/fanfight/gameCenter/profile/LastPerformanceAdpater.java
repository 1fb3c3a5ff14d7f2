/*
 * Shows a user's previous matches in a RecyclerView, one row per MePreviousMatch, with short home
 * and away team names, the user's rank and points, and both team flags loaded by Picasso. The
 * adapter reads straight from the list it was given, so whoever changes that list must also call a
 * notify method. Rows are recycled, so a holder can carry state from an earlier row; that is why
 * the divider visibility is set in both branches.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.MePreviousMatch;

import java.util.List;

public class LastPerformanceAdpater extends RecyclerView.Adapter<LastPerformanceAdpater.MyViewHolder> {

    List<MePreviousMatch> matches_list;
    Activity mActivity;

    public LastPerformanceAdpater(Activity mActivity, List<MePreviousMatch> matches_list) {
        this.matches_list = matches_list;
        this.mActivity = mActivity;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row shares one view type and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself, while parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.user_profile_perform_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.homeTeamName.setText(matches_list.get(position).getMatchDetails().getMatchTeamHomeShort());
        holder.awayTeamName.setText(matches_list.get(position).getMatchDetails().getMatchTeamAwayShort());
        holder.total_rank.setText(matches_list.get(position).getRank());
        holder.total_points.setText(matches_list.get(position).getPoints());
        if (matches_list.get(position).getMatchDetails().getMatchTeamHomeFlag() == null || !(matches_list.get(position).getMatchDetails().getMatchTeamHomeFlag().isEmpty())) {
            Picasso.with(mActivity)
                    .load(matches_list.get(position).getMatchDetails().getMatchTeamHomeFlag())
                    .into(holder.homeTeamFlag);
            // The tag keeps the URL this flag view was last loaded from.
            holder.homeTeamFlag.setTag(matches_list.get(position).getMatchDetails().getMatchTeamHomeFlag());
        }

        if (matches_list.get(position).getMatchDetails().getMatchTeamAwayFlag() == null || !(matches_list.get(position).getMatchDetails().getMatchTeamAwayFlag().isEmpty())) {
            Picasso.with(mActivity)
                    .load(matches_list.get(position).getMatchDetails().getMatchTeamAwayFlag())
                    .into(holder.awayTeamFlag);
            // Same as the home flag: the away flag view's tag keeps the URL it was last loaded
            // from.
            holder.awayTeamFlag.setTag(matches_list.get(position).getMatchDetails().getMatchTeamAwayFlag());
        }

        // No divider under the last row
        if (holder.getAdapterPosition() == matches_list.size() - 1) {

            // INVISIBLE rather than GONE keeps the last row the same height as the others.
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            // A recycled holder that was last before can be bound to an earlier row, so the line
            // must be shown again here; with 5 rows, only index 4 hides it.
            holder.line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return matches_list.size();
    }

    /**
     * Looks up each row's child views once per holder, so binding a row does not repeat
     * findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView homeTeamName, awayTeamName, total_rank, total_points, total_winnings;
        public LinearLayout last_perform_layout;
        public ImageView homeTeamFlag, awayTeamFlag;
        public View line;

        public MyViewHolder(View view) {
            super(view);
            last_perform_layout = view.findViewById(R.id.last_perform_layout);
            homeTeamFlag = view.findViewById(R.id.homeTeamFlag);
            awayTeamFlag = view.findViewById(R.id.awayTeamFlag);
            homeTeamName = view.findViewById(R.id.homeTeamName);
            awayTeamName = view.findViewById(R.id.awayTeamName);
            total_points = view.findViewById(R.id.total_points);
            total_rank = view.findViewById(R.id.total_rank);
            line = view.findViewById(R.id.line);


        }
    }
}
