/*
 * Builds the rows for one role in the team-building screen: BATSMAN for cricket, midfielder for
 * football, and ALL_ROUNDER for any other sport type, whose summary refresh is setKabaddiData. On
 * each bind, onBindViewHolder reads pick counts and credit totals from DatabaseHelper and limits
 * from PreferenceManager. It then runs a fixed sequence of checks; the last one that applies
 * decides whether an unpicked row is dimmed and covered by hideview, whose listener explains the
 * block. A row tap adds or removes the pick, asks CreateTeamActivityViewInterface to refresh, then
 * onItemChanged reloads and rebinds every row.
 */
package fight.fan.com.fanfight.create_team.adapter;

import android.annotation.SuppressLint;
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
 * Keeps no selection state of its own. Whether a player is picked comes from each PlayersArray's
 * isSelectedByUser string, and every count comes from the database. Rows stay consistent with each
 * other only because each add or remove ends in onItemChanged, which reloads the list from the
 * database and rebinds all rows.
 */
public class BatsmanAdapter extends RecyclerView.Adapter<BatsmanAdapter.MyViewHolder> {

    /**
     * Rows in display order. The constructor replaces this empty list with the caller's list, and
     * onItemChanged later replaces it with a fresh database query. After the first tap, the
     * adapter no longer shows the list it was given.
     */
    private List<PlayersArray> player_list = new ArrayList<>();
    /**
     * mcontext and mActivity hold the same Activity passed to the constructor. mcontext is used
     * for colors and setRule messages; mActivity is used for Glide, drawables, tints and error
     * messages.
     */
    Context mcontext;
    Activity mActivity;
    /**
     * Store of the user's picks, queried by role, by club name, for the total pick count and for
     * the summed credits. Every rule in onBindViewHolder reads its numbers from here at bind time.
     */
    DatabaseHelper db;
    /**
     * Assigned in MyViewHolder's constructor from the stored sport type, not in the adapter's
     * constructor. It chooses the rule branch in onBindViewHolder, the role reloaded in
     * onItemChanged and the role set in setRule. equalsIgnoreCase is called on it, so the stored
     * preference must be non-null before rows bind.
     */
    private String sport_type;
    /**
     * Callback into the hosting screen. A photo tap asks it for player details and the fantasy
     * profile. After each add or remove it is told to recompute its summary through setData,
     * setDataFootball or setKabaddiData, depending on the sport branch.
     */
    CreateTeamActivityViewInterface createTeamActivityViewInterface;

    /**
     * The Activity parameter is kept in both context fields and is also used to build the
     * DatabaseHelper. Each adapter instance therefore owns its own helper. The list is stored by
     * reference, not copied.
     */
    public BatsmanAdapter(Activity mcontext, CreateTeamActivityViewInterface createTeamActivityViewInterface, List<PlayersArray> Player_list) {
        this.mcontext = mcontext;
        this.player_list = Player_list;
        mActivity = (Activity) mcontext;
        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
    }

    /**
     * Inflates player_list_row for each new holder. Because getItemViewType returns the position,
     * each position gets its own holder instead of sharing recycled holders with other positions.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Binds one row in three stages. First the display fields and lineup badge. Then a
     * sport-specific cascade of checks that sets the root alpha and the hideview overlay. Last,
     * the row's click listener that adds or removes the player. Each check overwrites what earlier
     * ones set, so the order matters. In every branch, a picked row ends with full alpha and its
     * overlay hidden, so it can always be tapped to deselect.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // A tap on the photo is separate from the row tap set at the end of this method. It never
        // changes the selection. It only asks the host for details and opens the fantasy profile
        // with the player's last-match data.
        holder.playerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                createTeamActivityViewInterface.getPlayerDetailsById(player_list.get(holder.getAdapterPosition()));
                createTeamActivityViewInterface.showFantasyProfile(player_list.get(holder.getAdapterPosition()), player_list.get(holder.getAdapterPosition()).getLastMatchPlayed());

            }
        });

        // Glide loads the flag and the photo asynchronously into the holder's image views, so the
        // text below is set before the images arrive.
        Glide.with(mActivity)
                .load(player_list.get(holder.getAdapterPosition()).getFlag())
                .into(holder.flag);
        Glide.with(mActivity)
                .load(player_list.get(holder.getAdapterPosition()).getPlayerImage())
                .into(holder.playerImage);
        holder.playerName.setText(player_list.get(holder.getAdapterPosition()).getPlayerName());
        // The club name shown here is also the key for the per-club cap further down, where
        // getPlayerCountBYTeamName counts picks that share it.
        holder.playerTeam.setText(player_list.get(holder.getAdapterPosition()).getPlayerClubName());
        holder.playerPoints.setText(player_list.get(holder.getAdapterPosition()).getPlayerPoints());
        // Credits are set as text here and parsed with Float.parseFloat in the credit check below.
        // A credit value that is not numeric throws NumberFormatException during binding.
        holder.playerCredits.setText(player_list.get(holder.getAdapterPosition()).getPlayerCredits());
        holder.playerFeedID.setText(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
        holder.selection.setText(player_list.get(holder.getAdapterPosition()).getPlayerSelectionPercentage());
        // Lineup badges appear only when the stored "lineups" value equals "true", ignoring case.
        // A missing value defaults to "false", which takes the outer else branch and hides both
        // badge views.
        String enabled = PreferenceManager.getFanFightManager().getString("lineups","false");
        if (enabled.equalsIgnoreCase("true")){
            // Partial lineups apply when the stored match's partial-lineups value is non-null and
            // not "false". In that case, only players whose starting-eleven flag is "true" show
            // the IN badge. Every other player shows no badge at all, rather than OUT.
            if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),CricGetUpcomingMatch.class).getPartialLineups() != null && !PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(),CricGetUpcomingMatch.class).getPartialLineups().equalsIgnoreCase("false")){
                holder.tv_starting_eleven.setVisibility(View.VISIBLE);
                holder.iv_linups.setVisibility(View.VISIBLE);
                // equalsIgnoreCase is called on the starting-eleven value, so it must be non-null
                // whenever lineups are enabled.
                if (player_list.get(holder.getAdapterPosition()).getPlayerInStarting11().equalsIgnoreCase("true")){
                    holder.tv_starting_eleven.setText("IN");
                    holder.tv_starting_eleven.setBackgroundTintList(ContextCompat.getColorStateList(
                            mActivity, R.color.new_green));
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_green));
                }
                else{
                    holder.tv_starting_eleven.setVisibility(View.GONE);
                    holder.iv_linups.setVisibility(View.GONE);
                }


            }
            else {
                // Full lineups apply when the partial value is null or "false". Every player gets
                // a badge: IN with the new_green tint when in the starting eleven, or OUT with the
                // neon_red tint otherwise.
                holder.tv_starting_eleven.setVisibility(View.VISIBLE);
                holder.iv_linups.setVisibility(View.VISIBLE);
                if (player_list.get(holder.getAdapterPosition()).getPlayerInStarting11().equalsIgnoreCase("true")){
                    holder.tv_starting_eleven.setText("IN");
                    holder.tv_starting_eleven.setBackgroundTintList(ContextCompat.getColorStateList(
                            mActivity, R.color.new_green));
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_green));
                }
                else {
                    holder.tv_starting_eleven.setText("OUT");
                    holder.iv_linups.setVisibility(View.VISIBLE);

                    holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_red));
                    holder.tv_starting_eleven.setBackgroundTintList(ContextCompat.getColorStateList(
                            mActivity, R.color.neon_red));
                }

            }

        }
        else{
            holder.tv_starting_eleven.setVisibility(View.GONE);
            holder.iv_linups.setVisibility(View.GONE);
        }

        // Whatever the lineup branch chose, iv_linups always ends hidden. Only the
        // tv_starting_eleven text badge can stay visible.
        holder.iv_linups.setVisibility(View.GONE);


        if (sport_type.equalsIgnoreCase("cricket")) {
            // Cricket role cap. Limits are read from preferences and default to 1 when a key is
            // missing. Once the picked batsmen reach BATSMAN_MAX, unpicked rows are dimmed and
            // their overlay reports the cap. Otherwise every row starts fully enabled, which is
            // the baseline later checks may override. Example: BATSMAN_MAX 6 with 6 batsmen picked
            // dims every unpicked batsman.
            if (db.getPlayerCountBYPlayerRole("BATSMAN") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MAX",1)) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.root.setAlpha((float) 0.5);
                    holder.hideview.setVisibility(View.VISIBLE);
                    // Blocking works only by making hideview visible with a listener that shows
                    // the reason. The shown code never calls setEnabled(false) on itemView, so the
                    // setEnabled(true) calls never change anything here.
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("Cannot select more then " + PreferenceManager.getFanFightManager().getInt("BATSMAN_MAX",1) + " batsman", mActivity);
                        }
                    });
                }
            } else {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha((float) 1.0);
            }


            // Sums reused by the slot checks below. Each slot check asks whether the picked roles
            // already fill every place left after reserving the minimums of the other roles. If
            // so, and one of those other roles is still short, another pick from this list would
            // leave no room for it.
            int batsmanAllRounder = db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
            int bowlerBatsman = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("BATSMAN");
            int bowlerBatsmanAllRounder = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");

            // Bowler slot check. The test is whether batsmen plus all-rounders equal 11 minus the
            // keeper and bowler minimums while bowlers are below BOWLER_MIN. Example: KEEPER_MIN 1
            // and BOWLER_MIN 3 give 11 - 4 = 7. With 7 batsmen plus all-rounders and 2 bowlers,
            // unpicked rows are dimmed with the bowler message. If bowlers are already at their
            // minimum, the else branch re-enables the row.
            if (batsmanAllRounder == 11 - (PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1))) {
                if (db.getPlayerCountBYPlayerRole("BOWLER") < PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    } else {
                        holder.root.setAlpha((float) 0.5);
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1) + " Bowler", mActivity);
                            }
                        });

                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha((float) 1.0);
                    holder.hideview.setVisibility(View.GONE);
                }
            }

            // All-rounder slot check. It applies when bowlers plus batsmen fill 11 minus the
            // keeper and all-rounder minimums, both of their own minimums are met, and
            // all-rounders are short. Example: KEEPER_MIN 1 and ALL_ROUNDER_MIN 1 give 9, so 5
            // batsmen and 4 bowlers with no all-rounder block unpicked batsmen. When the outer
            // conditions fail, the row keeps what earlier checks set.
            if (bowlerBatsman == 11 - (PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1))) {
                if (db.getPlayerCountBYPlayerRole("BATSMAN") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1) && db.getPlayerCountBYPlayerRole("BOWLER") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {
                    if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha((float) 1.0);
                        } else {
                            holder.hideview.setVisibility(View.VISIBLE);
                            holder.hideview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) + " All Rounder", mActivity);
                                }
                            });
                            holder.root.setAlpha((float) 0.5);
                        }
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    }
                }
            }
            // Keeper slot check. It applies when the three outfield roles fill every place except
            // the keeper minimum, each of them meets its own minimum, and keepers are short.
            // Example: KEEPER_MIN 1 gives 10, so 10 outfield picks with no keeper block unpicked
            // rows with the wicket keeper message.
            if (bowlerBatsmanAllRounder == 11 - (PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1))) {
                if (db.getPlayerCountBYPlayerRole("BATSMAN") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1) && db.getPlayerCountBYPlayerRole("BOWLER") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1) && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {
                    if (db.getPlayerCountBYPlayerRole("KEEPER") < PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)) {
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha((float) 1.0);
                        } else {
                            holder.hideview.setVisibility(View.VISIBLE);
                            holder.root.setAlpha((float) 0.5);
                            holder.hideview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) + " Wicket Keeper", mActivity);
                                }
                            });
                        }
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    }
                }
            }

            // A second bowler check that also counts keepers. Batsmen, keepers and all-rounders
            // must fill 11 minus BOWLER_MIN with each of their minimums met. Example: BOWLER_MIN 3
            // gives 8, so 8 such picks with fewer than 3 bowlers block unpicked rows.
            if ((db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("KEEPER") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER")) == 11 - PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1) && db.getPlayerCountBYPlayerRole("KEEPER") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) && db.getPlayerCountBYPlayerRole("BATSMAN") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1) && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {

                if (db.getPlayerCountBYPlayerRole("BOWLER") < PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha((float) 0.5);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1) + " Bowlers", mActivity);
                            }
                        });
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                }

            }
            // The same pattern for all-rounders. Batsmen, keepers and bowlers must fill 11 minus
            // ALL_ROUNDER_MIN, with the keeper, batsman and bowler minimums met. Example:
            // ALL_ROUNDER_MIN 1 gives 10.
            if ((db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("KEEPER") + db.getPlayerCountBYPlayerRole("BOWLER")) == 11 - PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) && db.getPlayerCountBYPlayerRole("KEEPER") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) && db.getPlayerCountBYPlayerRole("BATSMAN") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1) && db.getPlayerCountBYPlayerRole("BOWLER") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {

                if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha((float) 0.5);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) + " All Rounder", mActivity);
                            }
                        });
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                }

            }
            // Batsmen plus keepers fill 11 minus both the all-rounder and bowler minimums.
            // All-rounders are tested first, and bowlers only once all-rounders meet their
            // minimum, so the message names the first short role. Example: ALL_ROUNDER_MIN 1 and
            // BOWLER_MIN 3 give 7.
            if ((db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("KEEPER"))
                    == 11 - (PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1))
                    && db.getPlayerCountBYPlayerRole("KEEPER") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) && db.getPlayerCountBYPlayerRole("BATSMAN") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)) {
                if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha((float) 0.5);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) + " All Rounder", mActivity);
                            }
                        });
                    }
                } else {
                    if (db.getPlayerCountBYPlayerRole("BOWLER") < PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha((float) 1.0);
                        } else {
                            holder.hideview.setVisibility(View.VISIBLE);
                            holder.root.setAlpha((float) 0.5);
                            holder.hideview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1) + " BOWLER", mActivity);
                                }
                            });
                        }
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    }
                }
            }


            // Picked rows are reset to full alpha with no overlay before the remaining caps run.
            // Those caps touch picked rows only to keep them enabled, so no earlier slot check can
            // leave a picked row blocked.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha((float) 1.0);
            }

            // Club cap. Once 7 picks share this player's club name, unpicked players from that
            // club are dimmed. A picked row only gets its alpha restored here, because its overlay
            // was already hidden just above.
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.root.setAlpha((float) 0.5);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team", mActivity);
                        }
                    });
                }
            }

            // The batsman cap is applied again after the slot checks. Their else branches can
            // re-enable an unpicked row even when batsmen are at BATSMAN_MAX. Running the cap here
            // means a full role still ends up dimming such rows.
            if (db.getPlayerCountBYPlayerRole("BATSMAN") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MAX",1)) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.root.setAlpha((float) 0.5);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("Cannot select more then " + PreferenceManager.getFanFightManager().getInt("BATSMAN_MAX",1) + " batsman",
                                    mActivity);
                        }
                    });
                }
            }
            // Team size cap. At 11 picks in the database, every unpicked row is dimmed with the
            // eleven-player message.
            if (db.getPlayerCountAllPlayer() >= 11) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.root.setAlpha((float) 0.5);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 11 players", mActivity);
                        }
                    });
                }
            }
            // Credits left from a fixed budget of 100, minus the summed credits of all picks.
            // Example: picks summing to 92.5 leave 7.5. An unpicked player costing 8.0 is dimmed,
            // but one costing exactly 7.5 is not, because the test is strictly less than.
            float leftCredit = (float) 100.0 - db.getAllPlayerCredits();

            if (leftCredit < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha((float) 0.5);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);
                        }
                    });
                }
            }
            // Selection styling. Picked rows get the highlight background, the minus icon and "1"
            // in playerSelect. The home and away branches apply identical styling.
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

                // Deselect tap. It removes the pick by feed ID, restores the unpicked styling at
                // once, and has the host recompute its cricket summary through setData. It then
                // reloads and rebinds the list so every row's checks see the lower counts.
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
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
                // Unpicked rows get the white background, the plus icon and the default text
                // color. This runs on every bind because a holder keeps whatever style its last
                // bind or click handler left.
                holder.playerLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_create_team));
                holder.playerName.setTextColor(Color.parseColor("#404040"));
                holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                holder.selection.setTextColor(Color.parseColor("#404040"));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Select tap. It reads the host's static totalSelectedPlayerCount, not the
                        // database count, so that field must reflect the current picks. At 11 the
                        // tap shows an error and returns before any styling or reload.
                        if (CreateTeamElevenPlayerActivity.totalSelectedPlayerCount < 11) {
                            db.addToTeamSlectedPlayer(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                            createTeamActivityViewInterface.setData();
                        } else {
                            ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                            return;
                        }


                        // Styling is applied after the host refresh. onItemChanged then rebinds
                        // every row, which reruns all checks against the new counts, so rows in
                        // this list that have just become blocked get dimmed.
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
                });
            }
        } else if (sport_type.equalsIgnoreCase("football")) {
            // Football rules use the cricket preference keys: BATSMAN_MAX and BATSMAN_MIN for
            // midfielders, BOWLER_MIN for defenders, ALL_ROUNDER_MIN for forwards and KEEPER_MIN
            // for keepers. Roles are counted by lower-case names. This first check is the
            // midfielder cap and sets the baseline, as in cricket.
            if (db.getPlayerCountBYPlayerRole("midfielder") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MAX",1)) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.root.setAlpha((float) 0.5);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("Cannot select more then " + PreferenceManager.getFanFightManager().getInt("BATSMAN_MAX",1) + " midfielder", mActivity);
                        }
                    });
                }
            } else {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha((float) 1.0);
            }


            // Sums reused by the football slot checks. They follow the cricket pattern: the picked
            // roles fill every place left after the other roles' minimums.
            int midfielder_fwd = db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("forward");
            int defender_midfielder = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("midfielder");
            int defender_midefielder_fwd = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("forward");

            // Defender slot check. Midfielders plus forwards fill 11 minus the keeper and defender
            // minimums while defenders are short. Example: KEEPER_MIN 1 and BOWLER_MIN 4 give 6,
            // so 6 midfielders plus forwards with 3 defenders block unpicked midfielders.
            if (midfielder_fwd == 11 - (PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1))) {
                if (db.getPlayerCountBYPlayerRole("defender") < PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    } else {
                        holder.root.setAlpha((float) 0.5);
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1) + " defender", mActivity);
                            }
                        });

                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha((float) 1.0);
                    holder.hideview.setVisibility(View.GONE);
                }
            }
            // Forward slot check. Defenders plus midfielders fill 11 minus the keeper and forward
            // minimums, with the midfielder and defender minimums met. The inner test blocks
            // unpicked rows while no forward at all is picked.
            if (defender_midfielder == 11 - (PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1))) {
                if (db.getPlayerCountBYPlayerRole("midfielder") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1) && db.getPlayerCountBYPlayerRole("defender") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {
                    if (db.getPlayerCountBYPlayerRole("forward") < 1) {
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha((float) 1.0);
                        } else {
                            holder.hideview.setVisibility(View.VISIBLE);
                            holder.hideview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) + " forward", mActivity);
                                }
                            });
                            holder.root.setAlpha((float) 0.5);
                        }
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    }
                }
            }
            // Keeper slot check. Defenders, midfielders and forwards fill every place except
            // KEEPER_MIN, each meets its minimum, and picks counted as "keeper" are below
            // KEEPER_MIN. Example: KEEPER_MIN 1 gives 10.
            if (defender_midefielder_fwd == 11 - PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)) {
                if (db.getPlayerCountBYPlayerRole("midfielder") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1) && db.getPlayerCountBYPlayerRole("defender") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1) && db.getPlayerCountBYPlayerRole("forward") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {
                    if (db.getPlayerCountBYPlayerRole("keeper") < PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)) {
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha((float) 1.0);
                        } else {
                            holder.hideview.setVisibility(View.VISIBLE);
                            holder.root.setAlpha((float) 0.5);
                            holder.hideview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) + " Goal Keeper", mActivity);
                                }
                            });
                        }
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    }
                }
            }

            if ((db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("keeper") + db.getPlayerCountBYPlayerRole("forward")) == 11 - PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1) && db.getPlayerCountBYPlayerRole("keeper") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) && db.getPlayerCountBYPlayerRole("midfielder") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1) && db.getPlayerCountBYPlayerRole("forward") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {

                if (db.getPlayerCountBYPlayerRole("BOWLER") < PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha((float) 0.5);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1) + " Defenders", mActivity);
                            }
                        });
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                }

            }
            // Forward check that also counts keepers. Midfielders, keepers and defenders fill 11
            // minus the forward minimum with their own minimums met, so the remaining places must
            // go to forwards.
            if ((db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("keeper") + db.getPlayerCountBYPlayerRole("defender")) == 11 - PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) && db.getPlayerCountBYPlayerRole("keeper") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) && db.getPlayerCountBYPlayerRole("midfielder") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1) && db.getPlayerCountBYPlayerRole("defender") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {

                if (db.getPlayerCountBYPlayerRole("forward") < PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha((float) 0.5);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) + " Forward", mActivity);
                            }
                        });
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                }

            }


            // Picked rows are reset to full alpha with no overlay before the caps below, mirroring
            // the cricket branch.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha((float) 1.0);
            }

            // Club cap of 7 picks per club name. Picked rows only get their alpha restored,
            // because their overlay is already hidden.
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.root.setAlpha((float) 0.5);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team", mActivity);
                        }
                    });
                }
            }

            // The midfielder cap is applied again after the slot checks, whose else branches can
            // re-enable unpicked rows while midfielders are at BATSMAN_MAX.
            if (db.getPlayerCountBYPlayerRole("midfielder") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MAX",1)) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.root.setAlpha((float) 0.5);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("Cannot select more then " + PreferenceManager.getFanFightManager().getInt("BATSMAN_MAX",1) + " midfielder",
                                    mActivity);
                        }
                    });
                }
            }


            // Midfielders plus keepers fill 11 minus the forward and defender minimums. Forwards
            // are tested first, and defenders only once forwards meet their minimum. Example:
            // ALL_ROUNDER_MIN 1 and BOWLER_MIN 3 give 7.
            if ((db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("keeper"))
                    == 11 - (PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1))
                    && db.getPlayerCountBYPlayerRole("keeper") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) && db.getPlayerCountBYPlayerRole("midfielder") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)) {
                if (db.getPlayerCountBYPlayerRole("forward") < PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha((float) 0.5);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) + " Forward", mActivity);
                            }
                        });
                    }
                } else {
                    if (db.getPlayerCountBYPlayerRole("defender") < PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha((float) 1.0);
                        } else {
                            holder.hideview.setVisibility(View.VISIBLE);
                            holder.root.setAlpha((float) 0.5);
                            holder.hideview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1) + " Defender", mActivity);
                                }
                            });
                        }
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    }
                }
            }
            // Football team size cap of 11 picks.
            if (db.getPlayerCountAllPlayer() >= 11) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.root.setAlpha((float) 0.5);
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 11 players", mActivity);
                        }
                    });
                }
            }
            // Same 100-credit budget as cricket. The test is strictly less than, and the credit
            // text must parse as a float.
            float leftCredit = (float) 100.0 - db.getAllPlayerCredits();

            if (leftCredit < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha((float) 0.5);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);
                        }
                    });
                }
            }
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

                // Football deselect tap. Same steps as the cricket one, but the host refresh is
                // setDataFootball.
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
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
                    public void onClick(View view) {

                        // Football select tap. Unlike cricket, styling and the reload both sit
                        // inside the success branch. At 11 picks, only the error message is shown.
                        if (CreateTeamElevenPlayerActivity.totalSelectedPlayerCount < 11) {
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
                        } else {
                            ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                        }

                    }
                });
            }
        } else {

            // Rules for any other sport type. The team holds 7 players with at most 4 per club.
            // BATSMAN_MAX and BATSMAN_MIN apply to ALL_ROUNDER, KEEPER_MIN to DEFENDER, and
            // ALL_ROUNDER_MIN to RAIDER. This all-rounder cap sets the baseline, as in the other
            // branches.
            if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MAX",1)) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than " + PreferenceManager.getFanFightManager().getInt("BATSMAN_MAX",1) + " All Rounder", mActivity);
                        }
                    });
                    holder.root.setAlpha((float) 0.5);
                }
            } else {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha((float) 1.0);
            }

            // Raider slot check. All-rounders plus defenders fill 7 minus the raider minimum, with
            // their own minimums met, while raiders are short. Example: ALL_ROUNDER_MIN 2 gives 5,
            // so 3 all-rounders, 2 defenders and 1 raider block unpicked all-rounders.
            if ((db.getPlayerCountBYPlayerRole("ALL_ROUNDER") + db.getPlayerCountBYPlayerRole("DEFENDER")) == 7 - PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) && db.getPlayerCountBYPlayerRole("DEFENDER") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)) {

                if (db.getPlayerCountBYPlayerRole("RAIDER") < PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    } else {
                        holder.root.setAlpha((float) 0.5);
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) + " Raider", mActivity);
                            }
                        });
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha((float) 1.0);
                    holder.hideview.setVisibility(View.GONE);
                }
            }
            // Defender slot check. All-rounders plus raiders fill 7 minus the defender minimum,
            // with their own minimums met. Example: KEEPER_MIN 2 gives 5, so 5 such picks with 1
            // defender block unpicked rows.
            if ((db.getPlayerCountBYPlayerRole("ALL_ROUNDER") + db.getPlayerCountBYPlayerRole("RAIDER")) == 7 - PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1) && db.getPlayerCountBYPlayerRole("RAIDER") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {
                if (db.getPlayerCountBYPlayerRole("DEFENDER") < PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    } else {
                        holder.root.setAlpha((float) 0.5);
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) + " Defender", mActivity);
                            }
                        });
                    }
                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha((float) 1.0);
                    holder.hideview.setVisibility(View.GONE);
                }
            }


            // All-rounders alone fill 7 minus the defender and raider minimums. Defenders are
            // tested first, and raiders only once defenders meet KEEPER_MIN. Example: KEEPER_MIN 2
            // and ALL_ROUNDER_MIN 1 give 4.
            if ((db.getPlayerCountBYPlayerRole("ALL_ROUNDER") == 7 - (PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1))) {

                if (db.getPlayerCountBYPlayerRole("DEFENDER") < PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)) {
                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha((float) 1.0);
                    } else {
                        holder.root.setAlpha((float) 0.5);
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) + " Defender", mActivity);
                            }
                        });
                    }
                } else {
                    if (db.getPlayerCountBYPlayerRole("RAIDER") < PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha((float) 1.0);
                        } else {
                            holder.root.setAlpha((float) 0.5);
                            holder.hideview.setVisibility(View.VISIBLE);
                            holder.hideview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ShowMessages.showErrorMessage("Please select atleast " + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) + " Raider", mActivity);
                                }
                            });
                        }
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.root.setAlpha((float) 1.0);
                        holder.hideview.setVisibility(View.GONE);
                    }
                }
            }
            // Team size cap at 7 picks. This branch has no separate reset for picked rows; each
            // check's picked branch hides the overlay itself.
            if (db.getPlayerCountAllPlayer() >= 7) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 7 players", mActivity);
                        }
                    });
                    holder.root.setAlpha((float) 0.5);
                }
            }
            // Club cap of 4 picks per club name. Here the picked branch also hides the overlay.
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 4) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("You cannot select more than 4 players from a team", mActivity);
                        }
                    });
                    holder.root.setAlpha((float) 0.5);
                }
            }
            // Same 100-credit budget and strict comparison as the other branches.
            float leftCredit = (float) 100.0 - db.getAllPlayerCredits();

            if (leftCredit < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha((float) 0.5);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);
                        }
                    });
                }
            }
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

                // Deselect tap for this branch, with setKabaddiData as the host refresh. Both a
                // background resource and a background color are set on playerLayout, in that
                // order.
                holder.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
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
                // Unpicked styling for this branch. It also sets the team_player_backround
                // resource before the color, and holds the same text colors as the other branches.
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
                    public void onClick(View view) {
                        // Select tap capped at 7 picks, again by the host's static count rather
                        // than the database. Styling and the reload happen only when the pick is
                        // added.
                        if (CreateTeamElevenPlayerActivity.totalSelectedPlayerCount < 7) {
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
                        } else {
                            ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                        }
                    }
                });
            }
        }
    }

    /**
     * Counts the current list, which after any tap is the list reloaded by onItemChanged.
     */
    @Override
    public int getItemCount() {
        return player_list.size();
    }

    /**
     * Reloads this adapter's role from the database using the host's static sortOrder and
     * ColomnName, so the chosen sort survives a pick change. notifyDataSetChanged then rebinds
     * every row. That rebind is what re-evaluates the rule cascade, because each row's blocked
     * state depends on counts that have just changed.
     */
    private void onItemChanged() {
        if (sport_type.equalsIgnoreCase("cricket")){
            player_list = db.getPayerByRole("BATSMAN", CreateTeamElevenPlayerActivity.sortOrder, CreateTeamElevenPlayerActivity.ColomnName);

        }else if (sport_type.equalsIgnoreCase("football")){
            player_list = db.getPayerByRole("midfielder", CreateTeamElevenPlayerActivity.sortOrder, CreateTeamElevenPlayerActivity.ColomnName);
        }else {
            player_list = db.getPayerByRole("ALL_ROUNDER", CreateTeamElevenPlayerActivity.sortOrder, CreateTeamElevenPlayerActivity.ColomnName);

        }
        notifyDataSetChanged();
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView therefore creates a
     * holder per position and never binds one position's holder to another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Caches the row's child views from player_list_row so binding does not repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * playerTeamType's text is compared with "home" when styling picked rows. playerSelect is
         * set to "1" for picked rows.
         */
        public TextView playerName, playerTeam, playerPoints, playerCredits, playerFeedID, playerTeamType, playerSelect;
        private RoundedImageView playerImage;
        private CircleImageView flag;
        /**
         * root is the view whose alpha dims a blocked row: 0.5 when blocked and 1.0 when enabled.
         */
        public LinearLayout playerLayout, linear_add, root;
        public RelativeLayout createTeam_page_layout;
        public TextView selection;
        private TextView tv_starting_eleven;
        /**
         * add_icon switches between the plus drawable for unpicked rows and the minus drawable for
         * picked rows.
         */
        public ImageView add_icon, iv_linups;
        /**
         * hideview is shown over blocked rows. When visible, its click listener, set during
         * binding, displays why the player cannot be picked.
         */
        private View hideview;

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
            tv_starting_eleven = view.findViewById(R.id.tv_starting_eleven);
            iv_linups = view.findViewById(R.id.iv_linups);

            // Sets the adapter-wide sport_type each time a holder is built. onCreateViewHolder
            // always runs before a holder's first bind, so sport_type is assigned before
            // onBindViewHolder reads it.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null);

        }
    }

    /**
     * Sets an icon in the given view based on the role string. A role matching no branch leaves
     * the image unchanged. The first test ignores case, while the KEEPER and forward tests are
     * exact.
     */
    public void setPlayerImage(String playerRole, ImageView playerImage) {
        if (playerRole.equalsIgnoreCase("Batsman")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
        } else if (playerRole.equalsIgnoreCase("Batsman")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        } else if (playerRole.equals("KEEPER")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
        } else if (playerRole.equals("forward")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        }
    }

    /**
     * Guards the last pick. It only acts when exactly 10 players are picked, and returns false
     * with a message if the new player's role would leave a required role short. Roles are tried
     * in a fixed order and only the first shortfall is reported. Example: with 10 picks and 2
     * batsmen, adding a BOWLER fails with the batsman message, while adding a BATSMAN passes if
     * the other minimums are met.
     */
    private boolean setRule(String playerPositionName) {
        boolean right_rule = true;
        // Compares with "Cricket" ignoring case. Every other sport type, not only football, uses
        // the midfielder, defender, KEEPER and forward minimums with the same fixed counts of 3,
        // 3, 1 and 1.
        if (sport_type.equalsIgnoreCase("Cricket")) {
            if (db.getPlayerCountAllPlayer() == 10) {
                if (db.getPlayerCountBYPlayerRole("BATSMAN") < 3 && !playerPositionName.equals("BATSMAN")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("BOWLER") < 3 && !playerPositionName.equals("BOWLER")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !playerPositionName.equals("KEEPER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1 && !playerPositionName.equals("ALL_ROUNDER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                    return false;
                }
            }
        } else {
            if (db.getPlayerCountAllPlayer() == 10) {
                if (db.getPlayerCountBYPlayerRole("midfielder") < 3 && !playerPositionName.equals("midfielder")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("defender") < 3 && !playerPositionName.equals("defender")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("KEEPER") < 1 && !playerPositionName.equals("KEEPER")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                    return false;
                } else if (db.getPlayerCountBYPlayerRole("forward") < 1 && !playerPositionName.equals("forward")) {
                    ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                    return false;
                }
            }
        }
        // right_rule is never reassigned, so every path that reaches this line returns true. That
        // includes every call made when the pick count is not exactly 10.
        return right_rule;
    }
}
