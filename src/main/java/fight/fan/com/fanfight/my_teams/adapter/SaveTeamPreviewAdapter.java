/*
 * Binds a list of PoolTeamDetail players into item_preview cells with a Picasso-loaded image, the
 * name, a points or credits line, a lineup marker and a captain or vice-captain badge. The lineup
 * marker is shown only when the "lineups" preference is "true". Its colour then comes from the
 * player's starting-11 flag, falling back to the partial-lineups flag of the match object stored
 * in preferences. The createTeam flag, fixed at construction, switches the points line between
 * credits and captaincy-scaled points. Players whose club name matches teamA get a yellow name and
 * points background, and all others get white.
 */
package fight.fan.com.fanfight.my_teams.adapter;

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
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.ArrayList;
import java.util.List;

public class SaveTeamPreviewAdapter extends RecyclerView.Adapter<SaveTeamPreviewAdapter.MyViewHolder> {
    Activity mActivity;
    /**
     * The constructor replaces this default with the caller's list without copying it, so
     * getItemCount and every bind read the caller's list directly.
     */
    private List<PoolTeamDetail> batsman = new ArrayList<>();
    String teamA;
    String teamB;
    /**
     * When true, the second line shows "Cr: " with the player's credits instead of points, and the
     * 2.0 and 1.5 multipliers are skipped.
     */
    boolean createTeam = false;

    public SaveTeamPreviewAdapter(Activity mActivity, List<PoolTeamDetail> batsman,String teamA, String teamB,boolean createTeam) {
        this.mActivity = mActivity;
        this.batsman = batsman;
        this.teamA = teamA;
        this.teamB = teamB;
        this.createTeam = createTeam;
    }


    /**
     * Caches the image, name, points, badge and lineup views of one inflated item_preview cell.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView playerName, playerPoints, tv_cap_vice;
        private ImageView iv_linups;
        ImageView iv_player_image;


        public MyViewHolder(View view) {
            super(view);

            iv_player_image= (ImageView) view.findViewById(R.id.iv_player_image);

            playerName = (TextView) view.findViewById(R.id.player_name);
            playerPoints = (TextView) view.findViewById(R.id.player_point);
            tv_cap_vice = (TextView) view.findViewById(R.id.tv_captain);
            iv_linups = (ImageView) view.findViewById(R.id.iv_linups);
        }
    }


    /**
     * Delegates to the base adapter, which returns 0, so all rows share one view type and any
     * holder can be recycled for any row.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_preview, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Each read goes through holder.getAdapterPosition() rather than the position argument,
        // and looks the player up again in the list every time.
        Picasso.with(mActivity).load(batsman.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.iv_player_image);
        holder.playerName.setText(batsman.get(holder.getAdapterPosition()).getPlayerName());
        // Matched case-insensitively, with "false" as the default, so an unset preference hides
        // the marker.
        if (PreferenceManager.getFanFightManager().getString("lineups", "false").equalsIgnoreCase("true")) {

            // A null starting-11 flag means the status is unknown, so the marker is hidden.
            if (batsman.get(holder.getAdapterPosition()).getPlayerInStarting11()==null) {
                holder.iv_linups.setVisibility(View.GONE);
            } else {
                holder.iv_linups.setVisibility(View.VISIBLE);
                // A player confirmed in the starting eleven gets a green marker.
                if (batsman.get(holder.getAdapterPosition()).getPlayerInStarting11().equalsIgnoreCase("true")) {
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mActivity.getApplicationContext().getResources().getColor(R.color.neon_green));
                } else {
                    // Not starting: the marker turns red only when the stored match says lineups
                    // are not partial. With partial lineups it is hidden, and if the match object
                    // or its flag is null, the caught NullPointerException also shows red.
                    try {
                        if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getPartialLineups().equalsIgnoreCase("false")) {
                            holder.iv_linups.setVisibility(View.VISIBLE);
                            holder.iv_linups.setColorFilter(mActivity.getApplicationContext().getResources().getColor(R.color.neon_red));
                        } else {
                            holder.iv_linups.setVisibility(View.GONE);
                        }
                    }catch (NullPointerException e){
                        holder.iv_linups.setVisibility(View.VISIBLE);
                        holder.iv_linups.setColorFilter(mActivity.getApplicationContext().getResources().getColor(R.color.neon_red));
                    }

                }
            }
        } else {
            holder.iv_linups.setVisibility(View.GONE);
        }


        // Example: with createTeam false, a captain with 40 points shows "Pts: 80.0", a
        // vice-captain shows "Pts: 60.0", and any other player shows the raw value.
        if (createTeam) {
            holder.playerPoints.setText("Cr: " + String.valueOf(batsman.get(holder.getAdapterPosition()).getPlayerCredits()));
        } else {
            if (batsman.get(holder.getAdapterPosition()).getPlayerCaptain()) {
                holder.tv_cap_vice.setText("C");
                holder.tv_cap_vice.setVisibility(View.VISIBLE);

                holder.playerPoints.setText("Pts: " + String.valueOf(2.0 * batsman.get(holder.getAdapterPosition()).getPlayerPoints()));
            } else {
                if (batsman.get(holder.getAdapterPosition()).getPlayerViceCaptain()) {
                    holder.tv_cap_vice.setText("VC");
                    holder.tv_cap_vice.setVisibility(View.VISIBLE);

                    holder.playerPoints.setText("Pts: " + String.valueOf(1.5 * batsman.get(holder.getAdapterPosition()).getPlayerPoints()));
                } else {
                    holder.playerPoints.setText("Pts: " + batsman.get(holder.getAdapterPosition()).getPlayerPoints());
                }
            }

        }
        // If the club name is null, the NullPointerException is only logged, and the backgrounds
        // and badge stay as last set on this possibly recycled holder.
        try {
            if (batsman.get(holder.getAdapterPosition()).getPlayerClubName().equalsIgnoreCase(teamA)) {
                holder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));
                holder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));
            } else {
                holder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            }
            // The badge is set again here so that credit mode shows captaincy too. Setting it to
            // GONE clears a badge left on a recycled holder.
            if (batsman.get(holder.getAdapterPosition()).getPlayerCaptain()) {
                holder.tv_cap_vice.setText("C");
                holder.tv_cap_vice.setVisibility(View.VISIBLE);
            } else {
                if (batsman.get(holder.getAdapterPosition()).getPlayerViceCaptain()) {
                    holder.tv_cap_vice.setText("VC");
                    holder.tv_cap_vice.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_cap_vice.setVisibility(View.GONE);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return batsman.size();
    }

    private void onItemChanged() {
    }


}
