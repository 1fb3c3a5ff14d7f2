/*
 * Fills one team-preview cell per player with a photo loaded through Picasso, the name, a lineup
 * marker, credits or match points, a captain badge and a club background colour. The lineup marker
 * depends on state outside the list: the "lineups" preference and the contest data stored under
 * PreferenceKeys.getContestdata(). In create-team mode the cell shows credits; otherwise it shows
 * points with the captain and vice-captain multipliers applied.
 * MyContestSavedTeampreviewRoleAdapter creates one of these per role row, passing createTeam as
 * false.
 */
package fight.fan.com.fanfight.my_contest_pool_list;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.PoolTeamAllPlayer;

import java.util.ArrayList;
import java.util.List;

public class MyContestSaveTeamPreviewAdapter extends RecyclerView.Adapter<MyContestSaveTeamPreviewAdapter.MyViewHolder> {

    Activity mActivity;
    private List<PoolTeamAllPlayer> batsman = new ArrayList<>();
    String teamA, teamB;
    /**
     * When true, cells show 'Cr:' credits; when false, they show 'Pts:' points and the captain
     * multipliers.
     */
    boolean createTeam = false;

    public MyContestSaveTeamPreviewAdapter(Activity activity, List<PoolTeamAllPlayer> batsman, String teamA, String teamB, boolean createTeam) {
        this.mActivity = activity;
        this.batsman = batsman;
        this.teamA = teamA;
        this.teamB = teamB;
        this.createTeam = createTeam;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preview, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Throughout this bind the player is looked up by getAdapterPosition rather than by the
        // position argument.
        Picasso.with(mActivity).load(batsman.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.iv_player_image);
        holder.playerName.setText(batsman.get(holder.getAdapterPosition()).getPlayerName());

        // The marker can show only when the "lineups" preference is the string "true" (it defaults
        // to "false"). It is hidden when the player has no playing-11 value.
        if (PreferenceManager.getFanFightManager().getString("lineups", "false").equalsIgnoreCase("true")) {
            if (batsman.get(holder.getAdapterPosition()).getPlaying11() == null) {
                holder.iv_linups.setVisibility(View.GONE);
            } else {
                holder.iv_linups.setVisibility(View.VISIBLE);
                // A player marked "true" gets a green marker. Any other non-null value falls
                // through to the partial-lineups check below.
                if (batsman.get(holder.getAdapterPosition()).getPlaying11().equalsIgnoreCase("true")) {
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mActivity.getApplicationContext().getResources().getColor(R.color.neon_green));
                } else {
                    try {
                        // If the stored contest data has partialLineups "false", a non-playing
                        // player gets a red marker; any other value hides the marker. If reading
                        // that data throws a NullPointerException, the red marker is shown
                        // instead.
                        if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetUpcomingMatch.class).getPartialLineups().equalsIgnoreCase("false")) {
                            holder.iv_linups.setVisibility(View.VISIBLE);
                            holder.iv_linups.setColorFilter(mActivity.getApplicationContext().getResources().getColor(R.color.neon_red));
                        } else {
                            holder.iv_linups.setVisibility(View.GONE);
                        }
                    } catch (NullPointerException e) {
                        holder.iv_linups.setVisibility(View.VISIBLE);
                        holder.iv_linups.setColorFilter(mActivity.getApplicationContext().getResources().getColor(R.color.neon_red));
                    }
                }
            }
        } else {
            holder.iv_linups.setVisibility(View.GONE);
        }


        if (createTeam) {
            holder.playerPoints.setText("Cr: " + String.valueOf(batsman.get(holder.getAdapterPosition()).getPlayerCredits()));

        } else {
            // Match points are a string that must parse as a float. Captain points are doubled and
            // vice-captain points multiplied by 1.5. For example, "10.5" shows 'Pts: 21.0' for a
            // captain and 'Pts: 15.75' for a vice-captain, while other players show the string
            // unchanged.
            if (batsman.get(holder.getAdapterPosition()).getPlayerCaptain()) {
                holder.tv_cap_vice.setText("C");
                holder.tv_cap_vice.setVisibility(View.VISIBLE);
                holder.playerPoints.setText("Pts: " + String.valueOf(Float.parseFloat(batsman.get(holder.getAdapterPosition()).getPlayerMatchPoints()) * 2));

            } else if (batsman.get(holder.getAdapterPosition()).getPlayerViceCaptain()) {
                holder.tv_cap_vice.setText("VC");
                holder.tv_cap_vice.setVisibility(View.VISIBLE);
                holder.playerPoints.setText("Pts: " + String.valueOf(Float.parseFloat(batsman.get(holder.getAdapterPosition()).getPlayerMatchPoints()) * 1.5));

            } else {
                holder.playerPoints.setText("Pts: " + batsman.get(holder.getAdapterPosition()).getPlayerMatchPoints());
            }
        }
        try {
            // Players whose club equals teamA, ignoring case, get a yellow name and points
            // background; all others get white. Both branches set a colour because cells are
            // recycled.
            if (batsman.get(holder.getAdapterPosition()).getPlayerClubName().equalsIgnoreCase(teamA)) {
                holder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));
                holder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));
            } else {
                holder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            }
            // The badge is set again here, and this is the only place it is hidden, so in
            // create-team mode and for plain players this block alone decides the badge. A
            // NullPointerException anywhere in the block, such as from a null club name, is only
            // logged, and the rest of the block is skipped.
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
            e.printStackTrace();
        }
    }

    private void onItemChanged() {
    }

    @Override
    public int getItemCount() {
        return batsman.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView playerName, playerPoints, tv_cap_vice;
        ImageView iv_player_image;
        private ImageView iv_linups;

        public MyViewHolder(View view) {
            super(view);
            iv_player_image = view.findViewById(R.id.iv_player_image);
            playerName = (TextView) view.findViewById(R.id.player_name);
            playerPoints = (TextView) view.findViewById(R.id.player_point);
            tv_cap_vice = view.findViewById(R.id.tv_captain);
            iv_linups = view.findViewById(R.id.iv_linups);
        }
    }
}
