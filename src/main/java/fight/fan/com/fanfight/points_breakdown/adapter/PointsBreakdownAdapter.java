/*
 * Shows one row per player in a RecyclerView, with the player's name, team, match points, role,
 * selection percentage and image, and a tinted background when the player is flagged as selected.
 * Tapping a row passes that row's AllPlayerStatsWithMatchFeedID to the
 * PointsBreakdownViewInterface given to the constructor, and the screen behind that interface
 * decides what happens next. The adapter keeps the caller's list itself rather than a copy, so the
 * caller's later changes to it show up here.
 */
package fight.fan.com.fanfight.points_breakdown.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.points_breakdown.PointsBreakdownViewInterface;
import fight.fan.com.fanfight.web_services.model.AllPlayerStatsWithMatchFeedID;

import java.util.ArrayList;
import java.util.List;

public class PointsBreakdownAdapter extends RecyclerView.Adapter<PointsBreakdownAdapter.MyViewHolder> {
    /**
     * The empty list is only a starting value; the constructor replaces it with the caller's list.
     */
    List<AllPlayerStatsWithMatchFeedID> points_list = new ArrayList<>();
    android.app.Activity mActivity;
    Context mcontext;
    private PointsBreakdownViewInterface pointsBreakdownViewInterface;

    /**
     * The one Activity serves both as the context and as the lifecycle owner Glide uses for image
     * loads.
     */
    public PointsBreakdownAdapter(android.app.Activity mContext, List<AllPlayerStatsWithMatchFeedID> list, PointsBreakdownViewInterface pointsBreakdownViewInterface) {
        mcontext = mContext;
        points_list = list;
        mActivity = mContext;
        this.pointsBreakdownViewInterface = pointsBreakdownViewInterface;
    }


    // Each position gets its own view type so rows are never recycled into one another
    @Override
    public int getItemViewType(int position) {
        // With 50 rows this gives 50 view types, so onCreateViewHolder inflates a fresh layout for
        // each position and holders are not reused across positions.
        return position;
    }


    /**
     * viewType is ignored, so every type inflates the same row layout.
     */
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.points_breakdown_itemview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.player_name.setText(points_list.get(holder.getAdapterPosition()).getPlayerName());
        holder.player_team.setText(points_list.get(holder.getAdapterPosition()).getPlayerTeam());

        holder.playerPoints.setText(points_list.get(holder.getAdapterPosition()).getPlayerMatchPoints());
        Log.i("PLAYER_ROLE", points_list.get(holder.getAdapterPosition()).getPlayerRole());
        holder.playerRole.setText(points_list.get(holder.getAdapterPosition()).getPlayerRole());
        // The selection value gets a percent suffix, so "45.5" is shown as "45.5 %".
        holder.playerSelectPercentage.setText(points_list.get(holder.getAdapterPosition()).getPlayerSelectionPercentage() + " %");
        holder.pointsbreakdown_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so the callback gets the item at
                // the row's current position, not the one it was bound with.
                pointsBreakdownViewInterface.showSinglePlayerData(points_list.get(holder.getAdapterPosition()));
            }
        });
        // Both branches set a colour, so a row that is no longer selected does not keep the
        // selected tint.
        if (points_list.get(holder.getAdapterPosition()).getPlayerIsSelected()) {
            holder.pointsbreakdown_layout.setBackgroundColor(Color.parseColor("#FFFDED"));
        } else {
            holder.pointsbreakdown_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        Glide.with(mActivity)

                .load(points_list.get(holder.getAdapterPosition()).getPlayerImage())

                .into(holder.image);

    }


    @Override
    public int getItemCount() {
        return points_list.size();
    }

    /**
     * Looks up each row view once, when the holder is created, so binding only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView player_name,player_team , playerPoints,playerRole,playerSelectPercentage;
        private ImageView image;

        public LinearLayout pointsbreakdown_layout;

        public MyViewHolder(View view) {
            super(view);

            player_name = view.findViewById(R.id.player_name);
            player_team = view.findViewById(R.id.playerTeam);
            playerPoints = view.findViewById(R.id.playerPoints);

            playerRole = view.findViewById(R.id.playerrole);
            image = view.findViewById(R.id.image);
            pointsbreakdown_layout = view.findViewById(R.id.pointsbreakdown_layout);
            playerSelectPercentage = view.findViewById(R.id.playerSelectPercentage);



        }

    }
}
