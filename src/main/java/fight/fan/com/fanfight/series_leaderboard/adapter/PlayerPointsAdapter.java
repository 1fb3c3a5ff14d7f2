/*
 * Shows a list of match rows for one week, each row pairing a match description with the points
 * earned in it. The list is passed in by the caller and read at bind time, so changes to it appear
 * only after the owner notifies the adapter. Rows alternate between two background shades by
 * position.
 */
package fight.fan.com.fanfight.series_leaderboard.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.series_leaderboard.SeriesLeaderboardViewInterface;
import fight.fan.com.fanfight.web_services.model.UserWeekMatches;

import java.util.List;

public class PlayerPointsAdapter extends RecyclerView.Adapter<PlayerPointsAdapter.MyViewHolder> {
    private List<UserWeekMatches> userWeekMatchesList;
    private Activity mActivity;
    private SeriesLeaderboardViewInterface seriesLeaderboardViewInterface;

    public PlayerPointsAdapter(List<UserWeekMatches> userWeekMatchesList, Activity mActivity, SeriesLeaderboardViewInterface seriesLeaderboardViewInterface) {
        this.userWeekMatchesList = userWeekMatchesList;
        this.mActivity = mActivity;
        this.seriesLeaderboardViewInterface = seriesLeaderboardViewInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView adds the row to the parent itself, so the inflated view must not be
        // attached to the parent here.
        View rowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_points_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(rowItem);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        UserWeekMatches otherStats = (UserWeekMatches) userWeekMatchesList.get(position);
        // Even positions get white and odd ones light gray, so row 0 is white, row 1 gray and row
        // 2 white again. Both branches set a colour, so a recycled row never keeps its previous
        // shade.
        if (position % 2 == 0)
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        else
            holder.itemView.setBackgroundColor(Color.parseColor("#F0F0F0"));
        holder.textViewMatch.setText(otherStats.getMatchdetails());
        holder.textViewPoint.setText(otherStats.getPoints());
    }

    @Override
    public int getItemCount() {
        // One row per list entry, so the list must not be null when the RecyclerView asks for the
        // count.
        return userWeekMatchesList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewMatch, textViewPoint;
        LinearLayout matchPointsll;

        public MyViewHolder(@NonNull View rowItem) {
            super(rowItem);
            textViewMatch = (TextView) rowItem.findViewById(R.id.tvMatch);
            textViewPoint = (TextView) rowItem.findViewById(R.id.tvPoints);
            matchPointsll = (LinearLayout) rowItem.findViewById(R.id.matchPointsll);

        }
    }
}
