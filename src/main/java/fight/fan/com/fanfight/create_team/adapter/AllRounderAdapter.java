/*
 * Shows the all-rounder column of the team builder as RecyclerView rows, with forwards for
 * football and raiders for any other sport, and decides for each row whether that player can still
 * be picked. Selection state lives in DatabaseHelper. Each bind reads role, team, total and credit
 * counts from it and runs a stack of rule checks that dim a row and cover it with an overlay that
 * explains the block. Tapping a row adds or removes the player in the database and asks
 * CreateTeamActivityViewInterface to refresh its summary. It then reloads the list from the
 * database and redraws every row, so the rules run again on the new counts. The sport is read from
 * preferences when a view holder is created, and it chooses the role names, team size and limits.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.create_team.CreateTeamActivityViewInterface;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.PlayersArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no selection state of its own: whether a player is picked comes from each PlayersArray's
 * getIsSelectedByUser() flag and from DatabaseHelper counts, so the list must be reloaded from the
 * database after every change for rows to reflect it.
 */
public class AllRounderAdapter extends RecyclerView.Adapter<AllRounderAdapter.MyViewHolder> {

    /**
     * Replaced as a whole by onItemChanged with a fresh database query; rows index into it by
     * adapter position, so row count and order always follow the last query or the list passed to
     * the constructor.
     */
    private List<PlayersArray> player_list = new ArrayList<>();
    /**
     * Holds the same Activity as mActivity; this reference is used for application-context colours
     * and is cast back to Activity in setRule.
     */
    Context mcontext;
    /**
     * Not set by the constructor; MyViewHolder's constructor assigns it from preferences, so it is
     * filled before the first bind. It is compared without case to "cricket" and "football", and
     * any other value takes the kabaddi path.
     */
    private String sport_type;
    Activity mActivity;
    /**
     * Source of every count the rules use (per role, per team, total, credits) and the store that
     * add and remove clicks write to, so each rebind sees the latest picks.
     */
    DatabaseHelper db;

    /**
     * Receives player-profile requests and, after each add or remove, the sport-specific refresh
     * call (setData, setDataFootball or setKabaddiData) so the screen's summary matches the
     * database.
     */
    CreateTeamActivityViewInterface createTeamActivityViewInterface;

    /**
     * Stores the given list reference as is and builds a DatabaseHelper on the same Activity;
     * sport_type is left for the view holder to fill.
     */
    public AllRounderAdapter(Activity context, CreateTeamActivityViewInterface createTeamActivityViewInterface, List<PlayersArray> player_list) {
        this.mcontext = context;
        this.player_list = player_list;
        this.mActivity = context;
        this.db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
    }

    /**
     * Inflates a player_list_row per holder; because getItemViewType returns the position, each
     * position gets its own holder and the holder constructor runs once per position, re-reading
     * the sport preference each time.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Fills the row, sets the lineup badge, then runs the sport's rule checks in a fixed order.
     * Every check writes the same overlay visibility and alpha, so the last check whose condition
     * holds decides how the row looks. Every check that fires leaves a row the user already picked
     * uncovered and fully opaque, so a pick can still be undone. Last, it sets the selected or
     * unselected style and installs the add or remove click handler.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The click resolves the player via getAdapterPosition() at click time, so it uses
        // whatever item the row holds when tapped; it first asks for the player's details and then
        // opens the fantasy profile with the last match played.
        holder.playerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTeamActivityViewInterface.getPlayerDetailsById(player_list.get(holder.getAdapterPosition()));
                createTeamActivityViewInterface.showFantasyProfile(player_list.get(holder.getAdapterPosition()), player_list.get(holder.getAdapterPosition()).getLastMatchPlayed());
            }
        });

        // Glide loads the flag and the player photo asynchronously into the holder's image views;
        // the text fields below are set at once from the same item.
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getFlag()).into(holder.flag);
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.playerImage);
        holder.playerName.setText(player_list.get(holder.getAdapterPosition()).getPlayerName());
        holder.playerTeam.setText(player_list.get(holder.getAdapterPosition()).getPlayerClubName());
        holder.playerPoints.setText(player_list.get(holder.getAdapterPosition()).getPlayerPoints());
        holder.playerCredits.setText(player_list.get(holder.getAdapterPosition()).getPlayerCredits());
        // The feed ID shown here is also the key the add and remove clicks pass to the database.
        holder.playerFeedID.setText(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
        holder.selection.setText(player_list.get(holder.getAdapterPosition()).getPlayerSelectionPercentage());

        // The lineup badge only appears when the "lineups" preference string equals "true"
        // ignoring case; otherwise both badge views are hidden. The stored match data then picks
        // between partial and full lineup display.
        if (PreferenceManager.getFanFightManager().getString("lineups", "false").equalsIgnoreCase("true")) {
            // Partial lineups count as announced when the match's partial-lineups value is
            // non-null and not "false". In that case only players in the starting eleven get a
            // green IN badge, and every other player has the badge and icon hidden.
            if(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getPartialLineups() != null
                    && !PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getPartialLineups().equalsIgnoreCase("false")){
                holder.tv_starting_eleven.setVisibility(View.VISIBLE);
                holder.iv_linups.setVisibility(View.VISIBLE);
                //check for starting 11 player
                if (player_list.get(holder.getAdapterPosition()).getPlayerInStarting11().equalsIgnoreCase("true")) {
                    holder.tv_starting_eleven.setText("IN");
                    holder.tv_starting_eleven.setBackgroundTintList(ContextCompat.getColorStateList(mActivity, R.color.new_green));
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_green));
                } else {
                    holder.tv_starting_eleven.setVisibility(View.GONE);
                    holder.iv_linups.setVisibility(View.GONE);
                }
            }else{
                // With a full lineup every player gets a badge: a starter reads IN on green, and
                // anyone whose starting-eleven flag is not "true" reads OUT on red.
                holder.tv_starting_eleven.setVisibility(View.VISIBLE);
                holder.iv_linups.setVisibility(View.VISIBLE);
                //check for starting 11 player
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
            // No lineups yet, so neither the text badge nor the icon is shown.
            holder.tv_starting_eleven.setVisibility(View.GONE);
            holder.iv_linups.setVisibility(View.GONE);
        }

        // Whatever the lineup block chose, the icon ends hidden here, so only the IN or OUT text
        // carries lineup state on screen; the colour filters set above still stay on the hidden
        // icon.
        holder.iv_linups.setVisibility(View.GONE);
        if (sport_type.equalsIgnoreCase("cricket")) {

            // Cap on all-rounders, read from ALL_ROUNDER_MAX with a default of 1. For example,
            // with a cap of 4 and 4 all-rounders in the database, every unpicked all-rounder is
            // dimmed to half opacity and its overlay explains the cap. When under the cap, the row
            // is reset to clear, which is the baseline the later checks build on.
            if ((db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MAX", 1))) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than " + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MAX", 1) + " all rounders", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }

            } else {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);

            }
            // Role minimums come from preferences, each defaulting to 1 when the key is missing.
            int BOWLER_MIN = PreferenceManager.getFanFightManager().getInt("BOWLER_MIN", 1);
            int BATSMAN_MIN = PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN", 1);
            int KEEPER_MIN = PreferenceManager.getFanFightManager().getInt("KEEPER_MIN", 1);
            int ALL_ROUNDER_MIN = PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN", 1);

            // All-rounders count toward both batting and bowling totals here, while TOTAL_PLAYER
            // counts everyone but keepers; the "slots left" checks below compare these sums to 11
            // minus the other roles' minimums.
            int BATSMAN = db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
            int BOWLER = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
            int TOTAL_PLAYER = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");

            // When batsmen plus all-rounders fill every slot not reserved for keepers and bowlers,
            // the rest must go to bowlers. For example, with KEEPER_MIN 1 and BOWLER_MIN 3, the
            // sum must reach 11 - (1 + 3) = 7. If bowlers are still under 3, unpicked all-rounders
            // are blocked. The else branch clears the overlay, which can undo the cap set above.
            if (BATSMAN == 11 - (KEEPER_MIN + BOWLER_MIN)) {
                if (db.getPlayerCountBYPlayerRole("BOWLER") < PreferenceManager.getFanFightManager().getInt("BOWLER_MIN", 1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);

                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN", 1) + " Bowler", mActivity);
                            }
                        });
                        holder.root.setAlpha(0.5f);
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);
                }

            }
            // Mirror of the batting check: when bowlers plus all-rounders reach 11 minus keeper
            // and batsman minimums, e.g. 11 - (1 + 3) = 7, and batsmen are still short, unpicked
            // all-rounders are blocked with the batsman message.
            if (BOWLER == 11 - (KEEPER_MIN + BATSMAN_MIN)) {
                if (db.getPlayerCountBYPlayerRole("BATSMAN") < PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN", 1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN", 1) + " Batsmen", mActivity);
                            }
                        });
                        holder.root.setAlpha(0.5f);
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);
                }

            }

            // Forces a picked row back to clear and opaque before the cap is applied again.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            }
            // Repeats the all-rounder cap because the else branches of the two checks above may
            // have cleared an overlay the first cap check set; running it again here keeps the cap
            // in force for unpicked rows.
            if ((db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MAX", 1))) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than " + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MAX", 1) + " all rounders", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }

            }

            //check keeper

            if (TOTAL_PLAYER == 11 - KEEPER_MIN
                    && db.getPlayerCountBYPlayerRole("BATSMAN") >= BATSMAN_MIN
                    && db.getPlayerCountBYPlayerRole("BOWLER") >= BOWLER_MIN
                    && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= ALL_ROUNDER_MIN) {
                // Reached when the non-keepers fill 11 - KEEPER_MIN slots, e.g. 10 with KEEPER_MIN
                // 1, and batsmen, bowlers and all-rounders each meet their minimums. If keepers
                // are still under their minimum, only a keeper can take the last slot, so unpicked
                // all-rounders are dimmed with the keeper message.
                if (db.getPlayerCountBYPlayerRole("KEEPER") < KEEPER_MIN) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("KEEPER_MIN", 1) + " Wicket Keeper", mActivity);
                            }
                        });
                        holder.root.setAlpha(0.5f);
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);
                }
            }

            if (db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("KEEPER") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER") == 11 - BATSMAN_MIN
                    && db.getPlayerCountBYPlayerRole("KEEPER") >= KEEPER_MIN
                    && db.getPlayerCountBYPlayerRole("BOWLER") >= BOWLER_MIN
                    && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= ALL_ROUNDER_MIN) {
                // Reached when bowlers, keepers and all-rounders together fill 11 - BATSMAN_MIN
                // slots, e.g. 8 with BATSMAN_MIN 3, with the other minimums met. Here the raw
                // batsman count is tested, so all-rounders do not count toward it; if it is short,
                // unpicked all-rounders are blocked.
                if (db.getPlayerCountBYPlayerRole("BATSMAN") < BATSMAN_MIN) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha(0.5f);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN", 1) + "  Batsman", mActivity);
                            }
                        });
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                }
            }
            if (db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("KEEPER") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER") == 11 - BOWLER_MIN
                    && db.getPlayerCountBYPlayerRole("KEEPER") >= KEEPER_MIN
                    && db.getPlayerCountBYPlayerRole("BATSMAN") >= BATSMAN_MIN
                    && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= ALL_ROUNDER_MIN) {
                // Same rule for bowlers: batsmen, keepers and all-rounders filling 11 - BOWLER_MIN
                // slots with their minimums met leaves the rest for bowlers, so a bowler shortage
                // blocks unpicked all-rounders.
                if (db.getPlayerCountBYPlayerRole("BOWLER") < BOWLER_MIN) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha(0.5f);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN", 1) + "  Bowlers", mActivity);
                            }
                        });
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                }
            }

            // A full team of 11 in the database blocks every unpicked row; picked rows stay clear
            // so they can be removed.
            if (db.getPlayerCountAllPlayer() >= 11) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 11 players", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }

            }
            // Per-team cap: counts picks from this row's club name, and at 7 or more, unpicked
            // players of that club are blocked.
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);

                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);

                }
            }

            // Remaining budget is 100 minus the credits already spent. For example, 100 - 92.5 =
            // 7.5 is less than a player's 8.0, so that unpicked player is dimmed. The player's
            // credits string must parse as a float, because Float.parseFloat throws
            // NumberFormatException otherwise.
            if ((100.0f - db.getAllPlayerCredits()) < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha(0.5f);

                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);
                        }
                    });
                }

            }

            // Final styling and click handler. A picked row gets the highlighted background and
            // minus icon, and tapping it removes the player. An unpicked row is reset to the plain
            // style, and tapping it adds the player.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                // Both branches apply the same selected style, so the home or away text in
                // playerTeamType does not change the result.
                if (holder.playerTeamType.getText().equals("home")) {
                    holder.playerSelect.setText("1");
                    holder.playerLayout.setBackgroundColor(Color.parseColor("#FFFDED"));
                    holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                } else {

                    holder.playerSelect.setText("1");
                    holder.playerLayout.setBackgroundColor(Color.parseColor("#FFFDED"));
                    holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));

                }


                // The database row is removed first, so that setData and the reload in
                // onItemChanged both see the new counts. After the reload, every row's rules are
                // evaluated again, which can lift overlays that this player's pick had caused.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        db.removePlayerSelection(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                        holder.playerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                        holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_create_team));
                        holder.playerName.setTextColor(Color.parseColor("#404040"));
                        holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                        holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                        holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                        holder.selection.setTextColor(Color.parseColor("#404040"));
                        createTeamActivityViewInterface.setData();
                        onItemChanged();
                    }
                });
            } else {
                // The unpicked style is set explicitly because a holder is rebound after every
                // notifyDataSetChanged and may still show the selected colours from an earlier
                // bind.
                holder.playerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_create_team));
                holder.playerName.setTextColor(Color.parseColor("#404040"));
                holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                holder.selection.setTextColor(Color.parseColor("#404040"));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The limit here comes from the activity's static
                        // totalSelectedPlayerCount, not from the database count used by the rules
                        // above; at 11 or more the tap only shows a message. Otherwise the player
                        // is added, the summary is refreshed, the row is styled and the list is
                        // reloaded, in that order.
                        if (CreateTeamElevenPlayerActivity.totalSelectedPlayerCount >= 11) {
                            ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                        } else {
                            db.addToTeamSlectedPlayer(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                            createTeamActivityViewInterface.setData();
                            if (holder.playerTeamType.getText().equals("home")) {
                                holder.playerSelect.setText("1");
                                holder.playerLayout.setBackgroundColor(Color.parseColor("#FFFDED"));
                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                            } else {

                                holder.playerSelect.setText("1");
                                holder.playerLayout.setBackgroundColor(Color.parseColor("#FFFDED"));
                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));

                            }

                            onItemChanged();

                        }
                    }
                });
            }
        } else if (sport_type.equalsIgnoreCase("football")) {
            // The football path follows the cricket one with football role names. The forward cap
            // reuses the ALL_ROUNDER_MAX key, so with a cap of 3 and 3 forwards picked, unpicked
            // forwards are blocked.
            if ((db.getPlayerCountBYPlayerRole("forward") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MAX", 1))) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);

                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than " + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MAX", 1) + " forward", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }

            } else {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);

            }
            int BOWLER_MIN = PreferenceManager.getFanFightManager().getInt("BOWLER_MIN", 1);//defender
            int BATSMAN_MIN = PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN", 1);//mid fielder
            int KEEPER_MIN = PreferenceManager.getFanFightManager().getInt("KEEPER_MIN", 1);//goalkeeper
            int ALL_ROUNDER_MIN = PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN", 1);//forward

            // Forwards count toward both the midfield and the defence totals, so, as in cricket, a
            // forward can fill either group's remaining slots; TOTAL_PLAYER leaves out
            // goalkeepers.
            int BATSMAN = db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("forward");//mid fielder
            int BOWLER = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("forward");//defender
            int TOTAL_PLAYER = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("forward");

            // When midfielders plus forwards reach 11 minus the keeper and defender minimums, e.g.
            // 11 - (1 + 3) = 7, and defenders are still short, unpicked forwards are blocked.
            if (BATSMAN == 11 - (KEEPER_MIN + BOWLER_MIN)) {
                if (db.getPlayerCountBYPlayerRole("defender") < PreferenceManager.getFanFightManager().getInt("BOWLER_MIN", 1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);

                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN", 1) + " defender", mActivity);
                            }
                        });
                        holder.root.setAlpha(0.5f);
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);
                }

            }
            // When defenders plus forwards reach 11 minus the keeper and midfielder minimums and
            // midfielders are still short, unpicked forwards are blocked with the midfielder
            // message.
            if (BOWLER == 11 - (KEEPER_MIN + BATSMAN_MIN)) {
                if (db.getPlayerCountBYPlayerRole("midfielder") < PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN", 1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);

                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN", 1) + " midfielder", mActivity);
                            }
                        });
                        holder.root.setAlpha(0.5f);
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);
                }

            }

            // Puts a picked row back to clear before the forward cap is re-applied, which undoes
            // any reset by the two checks above.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            }
            // The forward cap runs a second time because the else branches of the midfield and
            // defence checks may have cleared its overlay.
            if ((db.getPlayerCountBYPlayerRole("forward") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MAX", 1))) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);

                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than " + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MAX", 1) + " forward", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }

            }

            //check keeper

            if (TOTAL_PLAYER == 11 - KEEPER_MIN
                    && db.getPlayerCountBYPlayerRole("midfielder") >= BATSMAN_MIN
                    && db.getPlayerCountBYPlayerRole("defender") >= BOWLER_MIN
                    && db.getPlayerCountBYPlayerRole("forward") >= ALL_ROUNDER_MIN) {
                // The goalkeeper role is counted under the lowercase name "keeper". With the 10
                // outfield slots full, e.g. for KEEPER_MIN 1, and every outfield minimum met, a
                // missing goalkeeper blocks unpicked forwards.
                if (db.getPlayerCountBYPlayerRole("keeper") < KEEPER_MIN) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("KEEPER_MIN", 1) + " Goal keeper", mActivity);
                            }
                        });
                        holder.root.setAlpha(0.5f);
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);
                }
            }

            if (db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("keeper") + db.getPlayerCountBYPlayerRole("forward") == 11 - BOWLER_MIN
                    && db.getPlayerCountBYPlayerRole("keeper") >= KEEPER_MIN
                    && db.getPlayerCountBYPlayerRole("midfielder") >= BATSMAN_MIN
                    && db.getPlayerCountBYPlayerRole("forward") >= ALL_ROUNDER_MIN) {
                // When midfielders, goalkeepers and forwards fill 11 - BOWLER_MIN slots, e.g. 8
                // with a defender minimum of 3, and their own minimums are met, a defender
                // shortage blocks unpicked forwards.
                if (db.getPlayerCountBYPlayerRole("defender") < BOWLER_MIN) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha(0.5f);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN", 1) + "  Defender", mActivity);
                            }
                        });
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                }
            }


            // Eleven players picked blocks every unpicked forward, the same as the cricket total
            // check.
            if (db.getPlayerCountAllPlayer() >= 11) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 11 players", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }

            }
            // At most 7 picks from one club; the count uses this row's club name.
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);

                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);

                }
            }
            // Same budget rule as cricket: a player whose credits exceed 100 minus the credits
            // spent so far cannot be added unless already picked.
            if ((100.0f - db.getAllPlayerCredits()) < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha(0.5f);

                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);
                        }
                    });
                }

            }

            // As in cricket, the home and away branches style a picked row the same way.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                if (holder.playerTeamType.getText().equals("home")) {
                    holder.playerSelect.setText("1");
                    holder.playerLayout.setBackgroundColor(Color.parseColor("#FFFDED"));
                    holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                } else {
                    holder.playerSelect.setText("1");
                    holder.playerLayout.setBackgroundColor(Color.parseColor("#FFFDED"));
                    holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));

                }


                // Removal uses the player's feed ID, refreshes the football summary, then reloads
                // forwards from the database so every row's rules run again.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        db.removePlayerSelection(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                        holder.playerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                        holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_create_team));
                        holder.playerName.setTextColor(Color.parseColor("#404040"));
                        holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                        holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                        holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                        holder.selection.setTextColor(Color.parseColor("#404040"));
                        createTeamActivityViewInterface.setDataFootball();
                        onItemChanged();
                    }
                });
            } else {
                holder.playerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_create_team));
                holder.playerName.setTextColor(Color.parseColor("#404040"));
                holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                holder.selection.setTextColor(Color.parseColor("#404040"));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Adding is refused once the activity's static count reaches 11; otherwise
                        // the database is updated before setDataFootball and the reload, so both
                        // see the new pick.
                        if (CreateTeamElevenPlayerActivity.totalSelectedPlayerCount >= 11) {
                            ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                        } else {
                            db.addToTeamSlectedPlayer(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                            createTeamActivityViewInterface.setDataFootball();
                            if (holder.playerTeamType.getText().equals("home")) {
                                holder.playerSelect.setText("1");
                                holder.playerLayout.setBackgroundColor(Color.parseColor("#FFFDED"));
                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                            } else {

                                holder.playerSelect.setText("1");
                                holder.playerLayout.setBackgroundColor(Color.parseColor("#FFFDED"));
                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));

                            }

                            onItemChanged();

                        }
                    }
                });
            }


        } else {

            //kabaddi code

            if ((db.getPlayerCountBYPlayerRole("RAIDER") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MAX", 1))) {
                // Kabaddi teams have 7 players. The raider cap reuses ALL_ROUNDER_MAX, so with a
                // cap of 3 and 3 raiders picked, unpicked raiders are dimmed with the raider
                // message, and otherwise the row starts clear.
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);

                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than " + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MAX", 1) + " Raider", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }

            } else {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);

            }
            int BATSMAN_MIN = PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN", 1);//all rounder
            int KEEPER_MIN = PreferenceManager.getFanFightManager().getInt("KEEPER_MIN", 1);//defender
            int ALL_ROUNDER_MIN = PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN", 1);//raider

            int BATSMAN = db.getPlayerCountBYPlayerRole("RAIDER") + db.getPlayerCountBYPlayerRole("DEFENDER");//raider and defender
            int BOWLER = db.getPlayerCountBYPlayerRole("ALL_ROUNDER") + db.getPlayerCountBYPlayerRole("RAIDER");//all rounder and raider

            // When raiders plus defenders fill every slot except the all-rounder minimum, e.g. 7 -
            // 2 = 5 with BATSMAN_MIN 2, and both groups meet their own minimums, the inner count
            // decides whether unpicked raiders are blocked with the all-rounder message.
            if (BATSMAN == 7 - BATSMAN_MIN
                    && db.getPlayerCountBYPlayerRole("RAIDER") >= ALL_ROUNDER_MIN
                    && db.getPlayerCountBYPlayerRole("DEFENDER") >= KEEPER_MIN) {
                if (db.getPlayerCountBYPlayerRole("BATSMAN") < PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN", 1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.root.setAlpha(0.5f);
                        holder.hideview.setVisibility(View.VISIBLE);

                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN", 1) + " All Rounder", mActivity);
                            }
                        });
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);
                }

            }

            // When all-rounders plus raiders fill 7 - KEEPER_MIN slots, e.g. 5 with a defender
            // minimum of 2, and both meet their minimums, a defender shortage blocks unpicked
            // raiders.
            if (BOWLER == 7 - KEEPER_MIN
                    && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= BATSMAN_MIN
                    && db.getPlayerCountBYPlayerRole("RAIDER") >= ALL_ROUNDER_MIN) {
                if (db.getPlayerCountBYPlayerRole("DEFENDER") < KEEPER_MIN) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.root.setAlpha(0.5f);
                        holder.hideview.setVisibility(View.VISIBLE);

                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("KEEPER_MIN", 1) + " Defender", mActivity);
                            }
                        });
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);
                }
            }
            // When raiders alone fill the slots left after both other minimums, e.g. 7 - (2 + 2) =
            // 3, the defender shortage is checked first. Only when defenders are met is the
            // all-rounder shortage checked, so the overlay message names the first role that is
            // short.
            if (db.getPlayerCountBYPlayerRole("RAIDER") == 7 - (KEEPER_MIN + BATSMAN_MIN)
                    && db.getPlayerCountBYPlayerRole("RAIDER") >= ALL_ROUNDER_MIN) {
                if (db.getPlayerCountBYPlayerRole("DEFENDER") < KEEPER_MIN) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.root.setAlpha(0.5f);
                        holder.hideview.setVisibility(View.VISIBLE);

                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("KEEPER_MIN", 1) + " Defender", mActivity);
                            }
                        });
                    }
                } else {
                    if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < BATSMAN_MIN) {
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha(1f);
                        } else {
                            holder.root.setAlpha(0.5f);
                            holder.hideview.setVisibility(View.VISIBLE);
                            holder.hideview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN", 1) + " All Rounder", mActivity);
                                }
                            });
                        }
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.root.setAlpha(1f);
                        holder.hideview.setVisibility(View.GONE);
                    }
                }
            }

            // Seven picks fill a kabaddi team, so every unpicked raider is blocked from then on.
            if (db.getPlayerCountAllPlayer() >= 7) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 7 players", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }

            }
            // At most 4 picks from one club in kabaddi, counted by this row's club name.
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 4) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);

                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 4 players from a team", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);

                }
            }
            // Same credit rule with a budget of 100: a player costing more than what remains is
            // blocked unless already picked.
            if ((100.0f - db.getAllPlayerCredits()) < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha(0.5f);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);
                        }
                    });
                }

            }

            // The home and away branches give a picked raider the same highlighted style.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                if (holder.playerTeamType.getText().equals("home")) {
                    holder.playerSelect.setText("1");
                    holder.playerLayout.setBackgroundColor(Color.parseColor("#FFFDED"));
                    holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                } else {
                    holder.playerSelect.setText("1");
                    holder.playerLayout.setBackgroundColor(Color.parseColor("#FFFDED"));
                    holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));

                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // After removal, the row gets the team_player_backround drawable and then
                        // a white colour background, and the text colours are reset before the
                        // kabaddi summary refresh and the reload.
                        db.removePlayerSelection(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                        holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                        holder.playerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                        holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_create_team));
                        holder.playerName.setTextColor(Color.parseColor("#404040"));
                        holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                        holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                        holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                        holder.selection.setTextColor(Color.parseColor("#404040"));

                        createTeamActivityViewInterface.setKabaddiData();
                        onItemChanged();
                    }
                });
            } else {
                // The unpicked kabaddi style is reset on every bind, because the holder may still
                // show selected colours from the previous bind.
                holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                holder.playerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_create_team));
                holder.playerName.setTextColor(Color.parseColor("#404040"));
                holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                holder.selection.setTextColor(Color.parseColor("#404040"));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The add limit for kabaddi is 7 on the activity's static count; below it,
                        // the database is updated first, then setKabaddiData runs and the list
                        // reloads.
                        if (CreateTeamElevenPlayerActivity.totalSelectedPlayerCount >= 7) {
                            ShowMessages.showErrorMessage("More than 7 players not allowed.", mActivity);
                        } else {
                            db.addToTeamSlectedPlayer(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                            createTeamActivityViewInterface.setKabaddiData();
                            if (holder.playerTeamType.getText().equals("home")) {
                                holder.playerSelect.setText("1");
                                holder.playerLayout.setBackgroundColor(Color.parseColor("#FFFDED"));
                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                            } else {

                                holder.playerSelect.setText("1");
                                holder.playerLayout.setBackgroundColor(Color.parseColor("#FFFDED"));
                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));

                            }

                            onItemChanged();

                        }
                    }
                });
            }
        }


    }

    /**
     * The row count is the size of whichever list was loaded last; an empty query result shows no
     * rows.
     */
    @Override
    public int getItemCount() {
        return player_list.size();
    }

    /**
     * Reloads the list for the role this adapter shows in each sport (ALL_ROUNDER, forward or
     * RAIDER), using the sort order and column held in CreateTeamElevenPlayerActivity's static
     * fields. notifyDataSetChanged then rebinds every row, so counts that changed through one tap
     * update overlays on all rows.
     */
    private void onItemChanged() {

        if (sport_type.equalsIgnoreCase("cricket")) {
            player_list = db.getPayerByRole("ALL_ROUNDER", CreateTeamElevenPlayerActivity.sortOrder, CreateTeamElevenPlayerActivity.ColomnName);
        } else if (sport_type.equalsIgnoreCase("football")) {
            player_list = db.getPayerByRole("forward", CreateTeamElevenPlayerActivity.sortOrder, CreateTeamElevenPlayerActivity.ColomnName);
        } else {
            player_list = db.getPayerByRole("RAIDER", CreateTeamElevenPlayerActivity.sortOrder, CreateTeamElevenPlayerActivity.ColomnName);
        }
        notifyDataSetChanged();
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder from one position for another; each holder is created once for its position and then
     * only rebound.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Caches the row's views. hideview is the overlay that carries the block message, root is the
     * view whose alpha dims a blocked row, and playerLayout and add_icon show the selected state.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName, playerTeam, playerPoints, playerCredits, playerFeedID, playerTeamType, playerSelect;
        private RoundedImageView playerImage;
        public LinearLayout playerLayout, linear_add;
        public ImageView add_icon;
        private CircleImageView flag;
        public TextView selection;
        public LinearLayout root;
        public RelativeLayout createTeam_page_layout;
        private View hideview;
        public ImageView iv_linups;
        public TextView tv_starting_eleven;

        public MyViewHolder(View view) {
            super(view);
            createTeam_page_layout = view.findViewById(R.id.createTeam_page_layout);
            playerName = view.findViewById(R.id.playerName);
            playerTeam = view.findViewById(R.id.playerTeam);
            playerPoints = view.findViewById(R.id.playerPoints);
            playerCredits = view.findViewById(R.id.playerCredits);
            playerFeedID = view.findViewById(R.id.playerFeedID);
            playerTeamType = view.findViewById(R.id.playerTeamType);
            playerSelect = view.findViewById(R.id.playerSelect);
            playerImage = view.findViewById(R.id.playerImage);
            playerLayout = view.findViewById(R.id.playerLayout);
            linear_add = view.findViewById(R.id.linear_add);
            selection = view.findViewById(R.id.selection);
            add_icon = view.findViewById(R.id.add_icon);
            flag = view.findViewById(R.id.flag);
            root = view.findViewById(R.id.root);
            hideview = view.findViewById(R.id.hideview);
            iv_linups = view.findViewById(R.id.iv_linups);
            tv_starting_eleven = view.findViewById(R.id.tv_starting_eleven);

            // Writes the adapter's sport_type from the holder constructor; every new holder
            // overwrites it with the current preference, and the default when the key is absent is
            // null.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        }
    }

    /**
     * Sets a role icon on the given view. "Batsman" and "Bowler" match without case, while
     * "KEEPER" and "ALL_ROUNDER" must match exactly. All-rounders get the bowling icon, and any
     * other role leaves the image unchanged.
     */
    public void setPlayerImage(String role, ImageView imageView) {

        if (role.equalsIgnoreCase("Batsman")) {
            imageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));

        } else if (role.equalsIgnoreCase("Bowler")) {
            imageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        } else if (role.equals("KEEPER")) {
            imageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
        } else if (role.equals("ALL_ROUNDER")) {
            imageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        }
    }

    /**
     * Returns false and shows a message when exactly 10 players are picked and adding a player of
     * the given role would leave a required role under its fixed minimum. For example, with 10
     * picked and only 2 batsmen, adding a "BOWLER" fails with the batsman message. Only the first
     * short role is reported. With any other total it returns true.
     */
    private boolean setRule(String role) {
        // The sport is compared without case, so "cricket" from preferences matches; every other
        // sport goes to the branch with football role names.
        if (sport_type.equalsIgnoreCase("Cricket")) {

            if (db.getPlayerCountAllPlayer() == 10) {

                if (db.getPlayerCountBYPlayerRole("BATSMAN") < 3 && !role.equals("BATSMAN")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("BOWLER") < 3 && !role.equals("BOWLER")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !role.equals("KEEPER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1 && !role.equals("ALL_ROUNDER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                    return false;
                }
            }
        } else {
            // Same 10-player rule with midfielder, defender, "KEEPER" and forward counts; the
            // minimums are fixed at 3, 3, 1 and 1 and are not read from preferences.
            if (db.getPlayerCountAllPlayer() == 10) {

                if (db.getPlayerCountBYPlayerRole("midfielder") < 3 && !role.equals("midfielder")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("defender") < 3 && !role.equals("defender")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !role.equals("KEEPER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("forward") < 1 && !role.equals("forward")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                    return false;
                }
            }
        }
        return true;
    }

}
