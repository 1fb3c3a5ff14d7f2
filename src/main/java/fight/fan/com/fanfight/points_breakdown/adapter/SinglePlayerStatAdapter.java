/*
 * Lists a player's stats as rows, one per PlayerStat, showing its name as the event and its
 * points. The holder's fields are filled from their @BindView annotations when the holder is
 * built, so onBindViewHolder only sets text.
 */
package fight.fan.com.fanfight.points_breakdown.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.PlayerStat;

import java.util.ArrayList;
import java.util.List;

public class SinglePlayerStatAdapter extends RecyclerView.Adapter<SinglePlayerStatAdapter.MyViewHolder> {

    List<PlayerStat> points_list = new ArrayList<>();
    Activity mActivity;


    /**
     * The caller's list is kept itself, not copied.
     */
    public SinglePlayerStatAdapter(List<PlayerStat> list, Activity mContext) {
        points_list = list;
        mActivity = mContext;
    }


    // Each position gets its own view type so rows are never recycled into one another
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Every view type inflates the same item_single_player_points layout.
     */
    public SinglePlayerStatAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_player_points, parent, false);

        return new SinglePlayerStatAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SinglePlayerStatAdapter.MyViewHolder holder, int position) {
        // The position is read from the holder at bind time rather than taken from the position
        // parameter.
        holder.event.setText(points_list.get(holder.getAdapterPosition()).getName());
        holder.points.setText(points_list.get(holder.getAdapterPosition()).getPoints());

    }


    @Override
    public int getItemCount() {
        return points_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.event)
        TextView event;
        @BindView(R.id.points)
        TextView points;
        @BindView(R.id.head)
        LinearLayout head;

        public MyViewHolder(View view) {
            super(view);
            // This fills event, points and head from their @BindView ids. It must run before
            // onBindViewHolder reads those fields.
            ButterKnife.bind(this, view);
        }
    }
}
