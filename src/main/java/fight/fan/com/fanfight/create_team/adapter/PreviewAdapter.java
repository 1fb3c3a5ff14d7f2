/*
 * Binds a list of PlayersArray entries into item_preview cells. Each cell shows the player's image
 * (loaded with Picasso), the name, a line-up marker, a captain or vice-captain badge, and either
 * credits or points. Every bind reads the player at the holder's current adapter position rather
 * than the passed index. The line-up marker depends on flags in the shared PreferenceManager
 * store, so what is stored there at bind time decides it. The createTeam flag chooses between a
 * credit label and a points label, and the points label is scaled for the captain and
 * vice-captain.
 */
package fight.fan.com.fanfight.create_team.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.PlayersArray;

import java.util.ArrayList;
import java.util.List;

public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.MyViewHolder> {
    @NonNull
    Activity mActivity;
    /**
     * The constructor keeps the caller's list object itself, so later changes to that list show up
     * on the next count or bind.
     */
    private List<PlayersArray> players = new ArrayList<>();
    String teamA, teamB;
    /**
     * When true, cells show "Cr:" credits; when false, they show "Pts:" points with captain
     * scaling.
     */
    boolean createTeam = false;

    public PreviewAdapter(@NonNull Activity mActivity, @NonNull List<PlayersArray> players, String teamA, String teamB, boolean createTeam) {
        this.mActivity = mActivity;
        this.players = players;
        this.teamA = teamA;
        this.teamB = teamB;
        this.createTeam = createTeam;
    }

    /**
     * Returns the inherited default, so all rows share one view type and one item_preview layout.
     */
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_preview, viewGroup, false));
    }

    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // The position comes from getAdapterPosition, so the list must still hold that index when
        // the bind runs.
        Picasso.with(mActivity).load(players.get(myViewHolder.getAdapterPosition()).getPlayerImage()).into(myViewHolder.iv_player_image);
        myViewHolder.playerName.setText(players.get(myViewHolder.getAdapterPosition()).getPlayerName());

        // The marker is considered only when the "lineups" preference equals "true", ignoring
        // case. The default "false" hides it.
        if (PreferenceManager.getFanFightManager().getString("lineups", "false").equalsIgnoreCase("true")) {
            // A null starting-eleven value hides the marker, so the equalsIgnoreCase call below
            // never runs on null.
            if (players.get(myViewHolder.getAdapterPosition()).getPlayerInStarting11() == null) {
                myViewHolder.iv_linups.setVisibility(View.GONE);
            } else {
                myViewHolder.iv_linups.setVisibility(View.VISIBLE);
                // A player in the starting eleven gets a green-tinted marker.
                if (players.get(myViewHolder.getAdapterPosition()).getPlayerInStarting11().equalsIgnoreCase("true")) {
                    myViewHolder.iv_linups.setVisibility(View.VISIBLE);
                    myViewHolder.iv_linups.setColorFilter(mActivity.getApplicationContext().getResources().getColor(R.color.neon_green));
                } else {
                    // Otherwise the stored match object decides. A partial-lineups value of
                    // "false" tints the marker red, and any other value hides it.
                    if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getPartialLineups().equalsIgnoreCase("false")) {
                        myViewHolder.iv_linups.setVisibility(View.VISIBLE);
                        myViewHolder.iv_linups.setColorFilter(mActivity.getApplicationContext().getResources().getColor(R.color.neon_red));
                    } else {
                        myViewHolder.iv_linups.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            myViewHolder.iv_linups.setVisibility(View.GONE);
        }

        // For example, a credits value of 9.0 displays as "Cr: 9.0".
        if (createTeam) {
            myViewHolder.playerPoints.setText("Cr: " + (players.get(myViewHolder.getAdapterPosition()).getPlayerCredits()));
        } else {
            // This branch is outside the try below, so a null captain flag or non-numeric points
            // string throws here.
            if (players.get(myViewHolder.getAdapterPosition()).getIsCaptain().equalsIgnoreCase("true")) {
                myViewHolder.tv_cap_vice.setText("C");
                myViewHolder.tv_cap_vice.setVisibility(View.VISIBLE);
                // Captain points are doubled as a float, so "50" displays as "Pts: 100.0".
                myViewHolder.playerPoints.setText("Pts: " + String.valueOf(Float.parseFloat(players.get(myViewHolder.getAdapterPosition()).getPlayerPoints()) * 2));
            } else if (players.get(myViewHolder.getAdapterPosition()).getIsViceCaptain().equalsIgnoreCase("true")) {
                myViewHolder.tv_cap_vice.setText("VC");
                myViewHolder.tv_cap_vice.setVisibility(View.VISIBLE);
                // Multiplying by 1.5 widens the value to double, so "40" displays as "Pts: 60.0".
                myViewHolder.playerPoints.setText("Pts: " + String.valueOf(Float.parseFloat(players.get(myViewHolder.getAdapterPosition()).getPlayerPoints()) * 1.5));
            } else {
                // The stored points string is shown unchanged, for example "Pts: 35".
                myViewHolder.playerPoints.setText("Pts: " + players.get(myViewHolder.getAdapterPosition()).getPlayerPoints());
            }
        }

        // A NullPointerException from a null club name or captain flag is printed. The cell keeps
        // whatever was already set above.
        try {
            // A club equal to teamA (ignoring case) gets yellow backgrounds. Both branches set a
            // colour so a recycled cell does not keep the previous player's colour.
            if (players.get(myViewHolder.getAdapterPosition()).getPlayerClubName().equalsIgnoreCase(teamA)) {
                myViewHolder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));
                myViewHolder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.field_yellow));
            } else {
                myViewHolder.playerName.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                myViewHolder.playerPoints.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
            }
            // The badge is set again here so create-team cells also get it, and the GONE branch
            // clears a badge left on a recycled holder.
            if (players.get(myViewHolder.getAdapterPosition()).getIsCaptain().equalsIgnoreCase("true")) {
                myViewHolder.tv_cap_vice.setText("C");
                myViewHolder.tv_cap_vice.setVisibility(View.VISIBLE);
            } else if (players.get(myViewHolder.getAdapterPosition()).getIsViceCaptain().equalsIgnoreCase("true")) {
                myViewHolder.tv_cap_vice.setText("VC");
                myViewHolder.tv_cap_vice.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.tv_cap_vice.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    private void onItemChanged() {
    }

    /**
     * Looks up the five child views once for each inflated item_preview.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView playerName;
        private TextView playerPoints;
        private TextView tv_cap_vice;
        ImageView iv_player_image;
        private ImageView iv_linups;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_player_image = itemView.findViewById(R.id.iv_player_image);
            playerName = itemView.findViewById(R.id.player_name);
            playerPoints = itemView.findViewById(R.id.player_point);
            tv_cap_vice = itemView.findViewById(R.id.tv_captain);
            iv_linups = itemView.findViewById(R.id.iv_linups);

        }
    }
}
