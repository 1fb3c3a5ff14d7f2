/*
 * Shows a player's points breakdown as rows of an event name and its points, read from the "name"
 * and "points" entries of each map in the list it is given.
 */
package fight.fan.com.fanfight.points_breakdown_player;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;

import java.util.ArrayList;
import java.util.HashMap;

public class PointsBreakdownByPlayerAdapter extends RecyclerView.Adapter<PointsBreakdownByPlayerAdapter.MyViewHolder> {

    ArrayList<HashMap<String, String>> points_list = new ArrayList<>();
    android.app.Activity mActivity;
    Context mcontext;


    /**
     * The caller's list is kept itself, so changes to it only appear after the adapter is
     * notified.
     */
    public PointsBreakdownByPlayerAdapter(android.app.Activity mContext, ArrayList<HashMap<String, String>> list) {

        mcontext = mContext;
        points_list = list;
        mActivity = mContext;

    }


    @Override
    public int getItemViewType(int position) {
        // The default returns the same type for every position, so all rows share one view type
        // and holders are recycled between rows, unlike the other adapters here, which return the
        // position.
        return super.getItemViewType(position);
    }


    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.points_breakdown_player_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Binding uses the position parameter directly. A map without the key gives null, and the
        // TextView then shows empty text.
        holder.point_name.setText(points_list.get(position).get("name"));
        holder.playerPoints.setText(points_list.get(position).get("points"));

    }

    private void onItemChanged() {

    }

    @Override
    public int getItemCount() {
        return points_list.size();
    }

    /**
     * Looks up the two row TextViews once, when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView point_name, playerPoints;
        public MyViewHolder(View view) {
            super(view);
            point_name = view.findViewById(R.id.point_name);
            playerPoints = view.findViewById(R.id.playerPoints);
        }
    }
}
