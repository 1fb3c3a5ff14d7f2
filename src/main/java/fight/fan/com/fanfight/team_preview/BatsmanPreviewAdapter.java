/*
 * Binds player rows for a team preview list. Each row shows a photo, a name, a lineup dot, points
 * or credits, and a captain or vice-captain marker. The createTeam flag decides the points text:
 * credits while building a team, match points otherwise. Rows whose club equals teamA get a yellow
 * background and all others get white. The lineup dot depends on the shared "lineups" preference,
 * which is read on every bind.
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
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.ArrayList;
import java.util.List;

public class BatsmanPreviewAdapter extends RecyclerView.Adapter<BatsmanPreviewAdapter.MyViewHolder> {
    /**
     * The constructor stores the caller's list itself, so later changes by the caller are what the
     * adapter reads.
     */
    private List<PoolTeamAllPlayer> batsman = new ArrayList<>();
    Activity mActivity;
    String teamA, teamB;
    boolean createTeam = false;

    public BatsmanPreviewAdapter(Activity mActivity, List<PoolTeamAllPlayer> batsman, String teamA, String teamB, boolean createTeam) {
        this.mActivity = mActivity;
        this.batsman = batsman;
        this.teamA = teamA;
        this.teamB = teamB;
        this.createTeam = createTeam;
    }

    /**
     * Returning the default keeps one row type, so every row uses item_preview.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Every lookup in this method uses getAdapterPosition instead of the position argument.
        Picasso.with(mActivity).load((batsman.get(holder.getAdapterPosition()).getPlayerImage())).into(holder.iv_player_image);

        holder.playerName.setText(batsman.get(holder.getAdapterPosition()).getPlayerName());


        // The preference is stored as text. Anything other than a case-insensitive "true",
        // including an absent value, hides the dot.
        if (PreferenceManager.getFanFightManager().getString("lineups", "false").equalsIgnoreCase("true")) {

            // A null playing11 hides the dot. "true" in any case tints it green, and any other
            // value tints it red.
            if (batsman.get(holder.getAdapterPosition()).getPlaying11() == null) {
                holder.iv_linups.setVisibility(View.GONE);
            } else {
                holder.iv_linups.setVisibility(View.VISIBLE);
                if (batsman.get(holder.getAdapterPosition()).getPlaying11().equalsIgnoreCase("true")) {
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

        if (createTeam) {
            // For example, credits of 8.5 show as "Cr: 8.5".
            holder.playerPoints.setText("Cr: " + String.valueOf(batsman.get(holder.getAdapterPosition()).getPlayerCredits()));
        } else {
            // Captains and vice-captains show getCapViceMatchPoint and all others show
            // getPlayerMatchPoints. For example, a captain with 40 cap-vice points reads "Pts:
            // 40".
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
            }
        }
        // A null club name gets the white background like any club other than teamA.
        try {
            String clubName = batsman.get(holder.getAdapterPosition()).getPlayerClubName();
            if (clubName != null && clubName.equalsIgnoreCase(teamA)) {
                holder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));
                holder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));
            } else {
                holder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            }

            // The marker is set again here in both modes, so this block decides what it finally
            // shows. This is also the only place it is hidden for players with neither role.
            if (batsman.get(holder.getAdapterPosition()).getPlayerCaptain()) {
                holder.tv_cap_vice.setText("C");
                holder.tv_cap_vice.setVisibility(View.VISIBLE);
            } else if (batsman.get(holder.getAdapterPosition()).getPlayerViceCaptain()) {
                holder.tv_cap_vice.setText("VC");
                holder.tv_cap_vice.setVisibility(View.VISIBLE);
            } else {
                holder.tv_cap_vice.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            // Any NullPointerException in the block is printed and the rest of the block is
            // skipped. Those views then keep whatever the recycled row last showed.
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
     * Finds the row's child views once per inflated row, so binding does not search the layout
     * each time.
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
