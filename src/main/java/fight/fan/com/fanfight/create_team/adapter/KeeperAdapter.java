/*
 * Shows the players of the role on the current tab of the team builder, with each player's stats,
 * a lineup badge, and whether the player can still be picked. All selection state, counts and
 * limits come from DatabaseHelper, and the caps come from PreferenceManager keys such as
 * "total_player_count" and "team_max". Each bind runs the limit checks in a fixed order, and each
 * check either greys out and blocks the row through diableList or restores it through enabledList.
 * Tapping a row writes the change to the database, retitles the tab through the view interface,
 * and reloads the list so that every row checks its limits again.
 */
package fight.fan.com.fanfight.create_team.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.create_team.CreateTeamActivityPresenter;
import fight.fan.com.fanfight.create_team.CreateTeamActivityViewInterface;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.anim.CutomAnimations;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.PlayerRoleMinimum;
import fight.fan.com.fanfight.web_services.model.PlayersArray;

import java.util.ArrayList;
import java.util.List;

public class KeeperAdapter extends RecyclerView.Adapter<KeeperAdapter.MyViewHolder> {
    Context mcontext;
    Activity mActivity;
    /**
     * The constructor replaces this list with the caller's list, and onItemChanged later replaces
     * it with a fresh query result, so the caller's list stops backing the adapter after the first
     * tap.
     */
    private List<PlayersArray> player_list = new ArrayList<>();
    DatabaseHelper db;
    CreateTeamActivityViewInterface createTeamActivityViewInterface;
    private String sport_type;

    public KeeperAdapter(Activity context, CreateTeamActivityViewInterface createTeamActivityViewInterface, List<PlayersArray> data) {
        this.mcontext = context;
        this.player_list = data;
        mActivity = context;
        // This database is read by every check in onBindViewHolder and written by the row tap
        // handler, so it is the single record of which players are selected.
        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;


    }

    @Override
    public int getItemViewType(int position) {
        // Because the view type equals the position, RecyclerView pools holders per position and
        // never reuses one row's holder for another position.
        return position;
    }

    @NonNull
    @Override
    public KeeperAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_list_row, parent, false);

        return new KeeperAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final KeeperAdapter.MyViewHolder holder, final int position) {
        holder.playerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder when the tap happens, not captured at bind
                // time, so the tap still finds the right player after the list has been reloaded.
                createTeamActivityViewInterface.getPlayerDetailsById(player_list.get(holder.getAdapterPosition()));
                createTeamActivityViewInterface.showFantasyProfile(player_list.get(holder.getAdapterPosition()), player_list.get(holder.getAdapterPosition()).getLastMatchPlayed());
            }
        });

        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getFlag()).into(holder.flag);
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.playerImage);
        holder.playerName.setText(player_list.get(holder.getAdapterPosition()).getPlayerName());
        holder.playerTeam.setText(player_list.get(holder.getAdapterPosition()).getPlayerClubName());
        // Points arrive as a string and are parsed as a double, then cast to int, which drops the
        // fraction toward zero: "45.7" shows as 45. A non-numeric string throws
        // NumberFormatException.
        int p = (int) Double.parseDouble(player_list.get(holder.getAdapterPosition()).getPlayerPoints());
        holder.playerPoints.setText(Integer.toString(p));
        holder.playerCredits.setText(player_list.get(holder.getAdapterPosition()).getPlayerCredits());
        holder.playerFeedID.setText(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
        int s = (int) Double.parseDouble(player_list.get(holder.getAdapterPosition()).getPlayerSelectionPercentage());
        holder.selection.setText(Integer.toString(s));
        db.getPlayerLastPlayed(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());

        // With lineups announced, the badge shows starting-eleven status. Otherwise it falls back
        // to the player's last-match flag.
        if (PreferenceManager.getFanFightManager().getString("lineups", "false").equalsIgnoreCase("true")) {
            // Partial lineups apply when the stored match's partial flag is non-null and not
            // "false". In that case only starters get a green "IN" badge, and everyone else has
            // the badge and icon hidden.
            if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getPartialLineups() != null &&
                    !PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getPartialLineups().equalsIgnoreCase("false")) {
                holder.tv_starting_eleven.setVisibility(View.VISIBLE);
                holder.iv_linups.setVisibility(View.VISIBLE);
                if (player_list.get(holder.getAdapterPosition()).getPlayerInStarting11().equalsIgnoreCase("true")) {
                    holder.tv_starting_eleven.setText("IN");
                    holder.tv_starting_eleven.setBackgroundTintList(ContextCompat.getColorStateList(mActivity, R.color.new_green));
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_green));
                } else {
                    holder.tv_starting_eleven.setVisibility(View.GONE);
                    holder.iv_linups.setVisibility(View.GONE);
                }
            } else {
                // Full lineups apply here, so every player gets a badge: green "IN" for starters
                // and red "OUT" for the rest.
                holder.tv_starting_eleven.setVisibility(View.VISIBLE);
                holder.iv_linups.setVisibility(View.VISIBLE);
                if (player_list.get(holder.getAdapterPosition()).getPlayerInStarting11().equalsIgnoreCase("true")) {
                    holder.tv_starting_eleven.setText("IN");
                    holder.tv_starting_eleven.setBackgroundTintList(ContextCompat.getColorStateList(mActivity, R.color.new_green));
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_green));
                } else {
                    holder.tv_starting_eleven.setText("OUT");
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_red));
                    holder.tv_starting_eleven.setBackgroundTintList(ContextCompat.getColorStateList(mActivity, R.color.neon_red));
                }
            }
        } else {
            // The null check has to come before equals, and a null flag hides the badge the same
            // way a non-"true" flag does.
            if (player_list.get(holder.getAdapterPosition()).getLastMatchPlayed() == null) {
                holder.tv_starting_eleven.setVisibility(View.GONE);
                holder.iv_linups.setVisibility(View.GONE);
            } else {
                // Only the exact string "true" shows the amber "LAST PLAYED" badge. Unlike the
                // lineup checks, this comparison is case-sensitive.
                if (player_list.get(holder.getAdapterPosition()).getLastMatchPlayed().equals("true")) {
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.amber));
                    holder.tv_starting_eleven.setText("LAST PLAYED");
                    holder.tv_starting_eleven.setBackgroundTintList(ContextCompat.getColorStateList(mActivity, R.color.amber));
                } else {
                    holder.tv_starting_eleven.setVisibility(View.GONE);
                    holder.iv_linups.setVisibility(View.GONE);
                }
            }
        }


        // A selected row gets a cream background and a minus icon. An unselected row gets a white
        // background, a plus icon and grey text.
        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equalsIgnoreCase("true")) {
            holder.playerSelect.setText("1");
            holder.playerLayout.setBackgroundColor(Color.parseColor("#FFFDED"));

            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
        } else {
            holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
            holder.playerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_create_team));
            holder.playerName.setTextColor(Color.parseColor("#404040"));
            holder.playerTeam.setTextColor(Color.parseColor("#404040"));
            holder.playerPoints.setTextColor(Color.parseColor("#404040"));
            holder.playerCredits.setTextColor(Color.parseColor("#404040"));
            holder.selection.setTextColor(Color.parseColor("#404040"));
        }
        // Role cap for the current tab: when the selected count for the tab's role equals that
        // role's maximum, unselected rows are blocked and name the limit. Otherwise the row is
        // enabled, which resets any state the recycled view kept before the later checks run.
        // Across all checks, a row whose selected flag is "true" is never blocked, so the user can
        // always deselect it.
        if (db.getMaxLimit(CreateTeamActivityPresenter.playersRole.get(CreateTeamElevenPlayerActivity.TABPOSITION).getRole()) ==
                db.getPlayerSelectedCount(CreateTeamActivityPresenter.playersRole.get(CreateTeamElevenPlayerActivity.TABPOSITION).getRole())) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                enabledList(holder.itemView, holder.hideview, holder.root);
            } else {
                diableList(holder.itemView, holder.hideview, holder.root, "Cannot select more then " + db.getMaxLimit(CreateTeamActivityPresenter.playersRole.get(CreateTeamElevenPlayerActivity.TABPOSITION).getRole()) + " " +
                        CreateTeamActivityPresenter.playersRole.get(CreateTeamElevenPlayerActivity.TABPOSITION).getRoleName());
            }
        } else {
            enabledList(holder.itemView, holder.hideview, holder.root);
        }
        // A missing "total_player_count" gives 0. The threshold subtracts db.getMinmumPlayerSum()
        // from the total: a total of 11 and a sum of 4 gives 7.
        final int max_player = PreferenceManager.getFanFightManager().getInt("total_player_count", 0);
        final int max_players = max_player - db.getMinmumPlayerSum();
        // Once the selection count reaches that threshold, an unselected player is blocked if its
        // own role has already met its minimum. The message cites the first role that
        // db.getMinmumPlayerRoles() returns, and an empty result blocks nothing.
        if (db.getAllSelectedPlayer().size() == max_players) {
            if (db.getPlayerSelectedCount(player_list.get(holder.getAdapterPosition()).getPlayerRole()) >=
                    db.getMinLimit(player_list.get(holder.getAdapterPosition()).getPlayerRole())) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("false")) {
                    List<PlayerRoleMinimum> roleMin = db.getMinmumPlayerRoles();
                    if (roleMin.size() > 0) {
                        diableList(holder.itemView, holder.hideview, holder.root, "Please select atleast " + roleMin.get(0).getMin() + " " + roleMin.get(0).getPlayerRoleName());
                    }
                }
            }
        }
        // Club cap: if this player's club already has at least "team_max" selected players,
        // unselected players from that club are blocked. For example, with team_max 7 and 7
        // already chosen from the club, the 8th is refused. A missing key gives 0, which blocks
        // every unselected row.
        if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= PreferenceManager.getFanFightManager().getInt("team_max", 0)) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                enabledList(holder.itemView, holder.hideview, holder.root);
            } else {
                diableList(holder.itemView, holder.hideview, holder.root, "You cannot select more than " + PreferenceManager.getFanFightManager().getInt("team_max", 0) + " players from a team");
            }
        }
        //******** Checking for the maximum credit
        float count = db.getAllPlayerCredits();
        // The budget is fixed at 100 credits. With 91.5 already spent, 8.5 remain, so an
        // unselected 9.0-credit player is blocked. A credit string that is not a number makes
        // parseFloat throw.
        float maxCredit = 100 - count;
        if (maxCredit < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                enabledList(holder.itemView, holder.hideview, holder.root);
            } else {
                diableList(holder.itemView, holder.hideview, holder.root, "Maximum credit limit exceeded");
            }
        }
        //******* checking for the maximum players ********//
        if (db.getAllSelectedPlayer().size() >= max_player) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                enabledList(holder.itemView, holder.hideview, holder.root);
            } else {
                diableList(holder.itemView, holder.hideview, holder.root, "More than " + max_player + " players not allowed.");
            }
        }


        // The tap handler itself checks no limits. Blocking works only through the overlay, alpha
        // and message that diableList sets during bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CutomAnimations.pulseAnimation(v);
                // Each toggle changes two records, the selected-player entry and the per-role
                // count, and both must change together because the role cap above reads the count.
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    db.removePlayerSelection(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.updateSelectedRoleCount(player_list.get(holder.getAdapterPosition()).getPlayerRole(), false);
                } else {
                    db.addToTeamSlectedPlayer(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    db.updateSelectedRoleCount(player_list.get(holder.getAdapterPosition()).getPlayerRole(), true);
                }
                // The tab title becomes the role's short name followed by the count in
                // parentheses. For example, a short name "WK" with 2 players selected gives
                // "WK(2)".
                createTeamActivityViewInterface.setTabTittle(CreateTeamElevenPlayerActivity.TABPOSITION,
                        CreateTeamActivityPresenter.playersRole.get(CreateTeamElevenPlayerActivity.TABPOSITION).getRoleShortName() + "(" + db.getPlayerCountBYPlayerRole(CreateTeamActivityPresenter.playersRole.get(CreateTeamElevenPlayerActivity.TABPOSITION).getRole()) + ")");
                createTeamActivityViewInterface.setData();
                // The list is reloaded after the database write, so that every row, not just the
                // tapped one, re-runs its limit checks against the new counts.
                onItemChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return player_list.size();
    }

    /**
     * change in data
     */
    private void onItemChanged() {
        // The query uses the current tab's role plus the sort order and column held in static
        // fields on CreateTeamElevenPlayerActivity, so the reload follows whatever sort the
        // activity last set.
        player_list = db.getPayerByRole(CreateTeamActivityPresenter.playersRole.get(CreateTeamElevenPlayerActivity.TABPOSITION).getRole(), CreateTeamElevenPlayerActivity.sortOrder, CreateTeamElevenPlayerActivity.ColomnName);
        // This rebinds every row, and each rebind runs the full set of checks again.
        notifyDataSetChanged();
    }

    /**
     * Hiding the overlay and restoring full opacity undoes diableList. The overlay's click
     * listener stays attached but gets no taps while the overlay is gone.
     */
    public void enabledList(View itemview, View hideview, View root) {
        itemview.setEnabled(true);
        hideview.setVisibility(View.GONE);
        root.setAlpha(1);
        hideview.setVisibility(View.GONE);
    }

    /**
     * Shows the overlay and dims the row to half opacity, and a tap on the overlay shows the given
     * reason. When several checks block the same row, the last call's message replaces the
     * listener set by the earlier ones.
     */
    public void diableList(View itemview, View hideview, final LinearLayout root, final String message) {
        hideview.setVisibility(View.VISIBLE);
        root.setAlpha((float) 0.5);
        hideview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMessages.showErrorMessage(message, mActivity);
            }
        });
    }

    /**
     * Looks up the row's views once, when the holder is made. The private fields are still read
     * directly by the enclosing adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout createTeam_page_layout;
        public TextView playerName;
        public TextView playerTeam;
        public TextView playerPoints;
        public TextView playerCredits;
        public TextView playerFeedID;
        public TextView playerTeamType;
        public TextView playerSelect;
        private RoundedImageView playerImage;
        public LinearLayout playerLayout;
        public LinearLayout linear_add;
        public TextView selection;
        public ImageView add_icon;
        private CircleImageView flag;
        public LinearLayout root;
        private View hideview;
        private TextView tv_starting_eleven;
        private ImageView iv_linups;

        public MyViewHolder(View itemView) {
            super(itemView);
            createTeam_page_layout = (RelativeLayout) itemView.findViewById(R.id.createTeam_page_layout);
            playerName = (TextView) itemView.findViewById(R.id.playerName);
            playerTeam = (TextView) itemView.findViewById(R.id.playerTeam);
            playerPoints = (TextView) itemView.findViewById(R.id.playerPoints);
            playerCredits = (TextView) itemView.findViewById(R.id.playerCredits);
            playerFeedID = (TextView) itemView.findViewById(R.id.playerFeedID);
            playerTeamType = (TextView) itemView.findViewById(R.id.playerTeamType);
            playerSelect = (TextView) itemView.findViewById(R.id.playerSelect);
            playerImage = (RoundedImageView) itemView.findViewById(R.id.playerImage);
            playerLayout = (LinearLayout) itemView.findViewById(R.id.playerLayout);
            linear_add = (LinearLayout) itemView.findViewById(R.id.linear_add);
            selection = (TextView) itemView.findViewById(R.id.selection);
            add_icon = (ImageView) itemView.findViewById(R.id.add_icon);
            flag = itemView.findViewById(R.id.flag);
            root = itemView.findViewById(R.id.root);
            hideview = itemView.findViewById(R.id.hideview);
            tv_starting_eleven = itemView.findViewById(R.id.tv_starting_eleven);
            iv_linups = itemView.findViewById(R.id.iv_linups);
            // Every new holder writes the enclosing adapter's sport_type field from preferences.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        }
    }
}
