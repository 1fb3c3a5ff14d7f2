/*
 * Fills the same row layout as the batsman preview, but from PoolTeamDetail records. Each row gets
 * a photo, a name, a lineup dot, points and a captain or vice-captain marker. This adapter has no
 * credits mode, so points always come from match data. Rows of the teamA club are yellow and
 * others are white. The lineup dot depends on the shared "lineups" preference, which is read on
 * every bind.
 */
package fight.fan.com.fanfight.team_preview;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class SwitchPreviewAdapter extends RecyclerView.Adapter<SwitchPreviewAdapter.MyViewHolder> {
    /**
     * The constructor stores the caller's list itself instead of filling this empty one.
     */
    private List<PoolTeamDetail> batsman = new ArrayList<>();
    Activity mActivity;
    String teamA, teamB;

    public SwitchPreviewAdapter(Activity mActivity, List<PoolTeamDetail> batsman, String teamA, String teamB) {
        this.mActivity = mActivity;
        this.batsman = batsman;
        this.teamA = teamA;
        this.teamB = teamB;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the default keeps one row type, so every row uses item_preview.
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // All lookups in this method use getAdapterPosition instead of the position argument.
        Picasso.with(mActivity).load((batsman.get(holder.getAdapterPosition()).getPlayerImage())).into(holder.iv_player_image);

        holder.playerName.setText(batsman.get(holder.getAdapterPosition()).getPlayerName());


        // Only a stored case-insensitive "true" shows lineup dots, and an absent value reads as
        // "false".
        if (PreferenceManager.getFanFightManager().getString("lineups", "false").equalsIgnoreCase("true")) {

            // A null getPlayerInStarting11 hides the dot. "true" in any case tints it green, and
            // any other text tints it red.
            if (batsman.get(holder.getAdapterPosition()).getPlayerInStarting11() == null) {
                holder.iv_linups.setVisibility(View.GONE);
            } else {
                holder.iv_linups.setVisibility(View.VISIBLE);
                if (batsman.get(holder.getAdapterPosition()).getPlayerInStarting11().equalsIgnoreCase("true")) {
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mActivity.getApplicationContext().getResources().getColor(R.color.neon_green));
                } else {
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mActivity.getApplicationContext().getResources().getColor(R.color.neon_red));
                }
            }
        } else {
            holder.iv_linups.setVisibility(View.GONE);
        }

        // Points and the C/VC marker are set inside this block. A null club name gets the
        // white background like any club other than teamA.
        try {
            String clubName = batsman.get(holder.getAdapterPosition()).getPlayerClubName();
            if (clubName != null && clubName.equalsIgnoreCase(teamA)) {
                holder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));
                holder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));
            } else {
                holder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            }

            // For example, a vice-captain with 30 cap-vice points reads "Pts: 30" with "VC". A
            // regular player with 12 match points reads "Pts: 12" and the marker is hidden.
            if (batsman.get(holder.getAdapterPosition()).getPlayerCaptain()) {
                holder.tv_cap_vice.setText("C");
                holder.tv_cap_vice.setVisibility(View.VISIBLE);
                holder.playerPoints.setText("Pts: " + batsman.get(holder.getAdapterPosition()).getCapViceMatchPoint());
            } else if (batsman.get(holder.getAdapterPosition()).getPlayerViceCaptain()) {
                holder.tv_cap_vice.setText("VC");
                holder.tv_cap_vice.setVisibility(View.VISIBLE);
                holder.playerPoints.setText("Pts: " + batsman.get(holder.getAdapterPosition()).getCapViceMatchPoint());
            } else {
                holder.playerPoints.setText("Pts: " + batsman.get(holder.getAdapterPosition()).getPlayerMatchPoints());
                // Hiding the marker here matters because rows are recycled and may still show a
                // marker from an earlier player.
                holder.tv_cap_vice.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            // A NullPointerException here is printed and the later steps are skipped. The points
            // text and marker can then stay as the recycled row left them.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return batsman.size();
    }

    private void onItemChanged() {

    }


    /**
     * Holds the row's child views, found once at inflation and reused on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_player_image;
        private TextView playerName, tv_cap_vice;
        private ImageView iv_linups;
        private TextView playerPoints;


        public MyViewHolder(View view) {
            super(view);
            iv_player_image = view.findViewById(R.id.iv_player_image);
            playerName = view.findViewById(R.id.player_name);
            playerPoints = view.findViewById(R.id.player_point);
            tv_cap_vice = view.findViewById(R.id.tv_captain);
            iv_linups = view.findViewById(R.id.iv_linups);

        }
    }

}
