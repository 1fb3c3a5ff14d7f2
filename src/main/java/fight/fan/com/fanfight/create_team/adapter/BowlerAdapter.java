/*
 * Binds the bowler rows (cricket) or defender rows (other sports) of the team-building screen and
 * applies the team-composition rules to each row. onBindViewHolder fills a row from a
 * PlayersArray, then runs a fixed sequence of checks that compare selection counts from
 * DatabaseHelper with limits from PreferenceManager. Each check either dims the row and shows an
 * overlay that explains the limit when tapped, or opens the row again, so the last check that
 * applies decides the row's final state. Tapping a row adds or removes the player in the database,
 * asks the activity through CreateTeamActivityViewInterface to refresh, and calls onItemChanged.
 * onItemChanged reloads the list from the database and rebinds every row, so all rules are
 * evaluated again. The sport type is read into a shared field when a view holder is built, and it
 * chooses the role names and the refresh callback used throughout.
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

public class BowlerAdapter extends RecyclerView.Adapter<BowlerAdapter.MyViewHolder> {

    /**
     * Holds the same object as mcontext: both are the Activity passed to the constructor. It is
     * used for Glide loads, resources and error messages.
     */
    Activity mActivity;
    Context mcontext;
    /**
     * Source of every count the rules use: selections by role, by club name, in total, and the
     * summed credits. A row's own selected flag comes from player_list instead, so after a change
     * the list must be reloaded from here to stay consistent.
     */
    DatabaseHelper db;
    /**
     * Starts as the list given to the constructor. Each onItemChanged replaces it with a fresh
     * database query, so after the first add or remove the adapter no longer reads the list that
     * was passed in.
     */
    private List<PlayersArray> player_list = new ArrayList<>();
    CreateTeamActivityViewInterface createTeamActivityViewInterface;
    /**
     * Filled from preferences by each MyViewHolder constructor, so it is set once any holder
     * exists. A value equal to "cricket", ignoring case, selects the cricket roles and rules; any
     * other value takes the defender, midfielder and forward branch.
     */
    private String sport_type;
    /**
     * Caches the row's views so binding does not search the layout each time. hideview is the
     * overlay that is made visible to block a row, and root is the part whose alpha is halved to
     * show the block.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName, playerTeam, playerPoints, playerCredits, playerFeedID, playerTeamType, playerSelect, tv_starting_eleven;
        public TextView selection;
        public RelativeLayout createTeam_page_layout;
        public LinearLayout root;
        public LinearLayout playerLayout,linear_add;
        public ImageView add_icon,iv_linups;
        private CircleImageView  flag;
        private RoundedImageView playerImage;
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
            // Assigns the enclosing adapter's sport_type, not a holder field, so every holder
            // writes the same preference value. A holder is always constructed before it can be
            // bound, so the field is filled before onBindViewHolder reads it.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        }
    }

    /**
     * Uses the one Activity for both context fields and opens a DatabaseHelper on it. The
     * interface receives player-detail requests from the avatar and the refresh calls after each
     * selection change.
     */
    public BowlerAdapter(Activity mcontext, CreateTeamActivityViewInterface createTeamActivityViewInterface, List<PlayersArray> player_list) {
        this.mcontext = mcontext;
        this.player_list = player_list;
        this.mActivity = mcontext;

        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false because RecyclerView attaches the row itself. Every
        // view type gets this same layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Fills the row, then applies the rule checks in a fixed order, each one overwriting the
     * overlay state left by the previous one. Lookups use getAdapterPosition rather than i, and
     * the listeners call it again when tapped, so a click acts on whichever player occupies the
     * row's position at tap time.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int i) {

        // The avatar tap requests full player details and opens the fantasy profile, passing the
        // player's last match played along with the player.
        holder.playerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createTeamActivityViewInterface.getPlayerDetailsById(player_list.get(holder.getAdapterPosition()));
                createTeamActivityViewInterface.showFantasyProfile(player_list.get(holder.getAdapterPosition()), (player_list.get(holder.getAdapterPosition())).getLastMatchPlayed());
            }
        });

        // Glide loads the flag and the photo asynchronously. The text fields below are set
        // directly from the model's strings with no formatting.
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getFlag()).into(holder.flag);

        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.playerImage);

        holder.playerName.setText(player_list.get(holder.getAdapterPosition()).getPlayerName());

        holder.playerTeam.setText(player_list.get(holder.getAdapterPosition()).getPlayerClubName());

        holder.playerPoints.setText(player_list.get(holder.getAdapterPosition()).getPlayerPoints());

        holder.playerCredits.setText(player_list.get(holder.getAdapterPosition()).getPlayerCredits());

        holder.playerFeedID.setText(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());

        holder.selection.setText(player_list.get(holder.getAdapterPosition()).getPlayerSelectionPercentage());

        // Lineup badges appear only when the "lineups" preference holds "true", ignoring case. The
        // default "false" sends control to the final else, which hides both lineup views.
        if(PreferenceManager.getFanFightManager().getString("lineups","false").equalsIgnoreCase("true")){
            // Reads the stored match as a CricGetUpcomingMatch, twice. A partial-lineups value
            // that is present and not "false" means only confirmed starters get a badge: starters
            // show IN with a green tint, and all others hide both views.
            if (PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getPartialLineups() !=null &&!PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getPartialLineups()
                    .equalsIgnoreCase("false")){
                holder.tv_starting_eleven.setVisibility(View.VISIBLE);
                holder.iv_linups.setVisibility(View.VISIBLE);
                if (player_list.get(holder.getAdapterPosition()).getPlayerInStarting11().equalsIgnoreCase("true")) {
                    holder.tv_starting_eleven.setText("IN");
                    holder.tv_starting_eleven.setBackgroundTintList(ContextCompat.getColorStateList(mActivity, R.color.new_green));
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_green));

                }else {
                    holder.tv_starting_eleven.setVisibility(View.GONE);
                    holder.iv_linups.setVisibility(View.GONE);
                }
            }else {
                // With no partial-lineups value, or with "false", every player gets a badge.
                // Starters show IN with a green tint and green icon; everyone else shows OUT with
                // a red tint and red icon.
                holder.tv_starting_eleven.setVisibility(View.VISIBLE);
                holder.iv_linups.setVisibility(View.VISIBLE);
                if (player_list.get(holder.getAdapterPosition()).getPlayerInStarting11().equalsIgnoreCase("true")) {
                    holder.tv_starting_eleven.setText("IN");
                    holder.tv_starting_eleven.setBackgroundTintList(ContextCompat.getColorStateList(mActivity, R.color.new_green));
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_green));

                }else {
                    holder.tv_starting_eleven.setText("OUT");
                    holder.iv_linups.setVisibility(View.VISIBLE);
                    holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_red));
                    holder.tv_starting_eleven.setBackgroundTintList(ContextCompat.getColorStateList(mActivity, R.color.neon_red));
                }
            }
        }else {
            holder.tv_starting_eleven.setVisibility(View.GONE);
            holder.iv_linups.setVisibility(View.GONE);
        }


        // Hides the lineup icon after the lineup block, replacing any visibility set there. Only
        // tv_starting_eleven keeps the text, tint and visibility chosen above.
        holder.iv_linups.setVisibility(View.GONE);
        // Cricket branch: roles are BOWLER, BATSMAN, ALL_ROUNDER and KEEPER. Limits come from the
        // preference keys of the same names, and each key defaults to 1 when missing.
        if (sport_type.equalsIgnoreCase("cricket")) {

            // First pass of the bowler cap. Once the stored bowler count reaches BOWLER_MAX,
            // unselected bowlers are blocked. Otherwise the row is opened, which clears any
            // overlay left on this holder by an earlier bind before the later checks run.
            if (db.getPlayerCountBYPlayerRole("BOWLER") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MAX",1)) {

                if ((player_list.get(holder.getAdapterPosition())).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    // Blocking never disables itemView. It only shows hideview, whose listener
                    // reports the limit, and sets root's alpha to one half.
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ShowMessages.showErrorMessage("You cannot select more than "+ PreferenceManager.getFanFightManager().getInt("BOWLER_MAX",1) +" bowlers", mActivity);
                        }
                    });
                    holder.root.setAlpha(.5f);
                }

            } else {

                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            }

            // Each sum adds the stored counts of the roles it names. Each is later compared with
            // 11 minus the minimums of the roles it leaves out, which tests whether every
            // remaining slot is already needed for those other roles.
            int count1 = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");

            int count2 = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("BATSMAN");

            int count6 = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("BATSMAN") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");


            // Bowlers plus all-rounders fill every slot not reserved for the keeper and batsman
            // minimums. Example: KEEPER_MIN 1 and BATSMAN_MIN 3 give 11 - 4 = 7. With 7 such
            // players and only 2 batsmen, unselected bowlers are blocked with the batsman message.
            if (count1 == (11 - (PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) + PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)))) {

                if (db.getPlayerCountBYPlayerRole("BATSMAN") < PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)+" Batsmen", mActivity);
                            }
                        });
                        holder.root.setAlpha(.5f);
                    }

                } else {
                    // The batsman minimum is met, so this rule opens the row, even one the first
                    // bowler-cap pass had blocked. That is why the cap is checked again further
                    // down.
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);
                }
            }

            // Bowlers plus batsmen equal 11 minus the keeper and all-rounder minimums, with the
            // batsman and bowler minimums met, so the rest of the team must supply the
            // all-rounders. Example: KEEPER_MIN 1 and ALL_ROUNDER_MIN 1 give 9; 5 bowlers, 4
            // batsmen and no all-rounder block further bowlers.
            if (count2 == (11 - (PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)))
                    && db.getPlayerCountBYPlayerRole("BATSMAN") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)
                    && db.getPlayerCountBYPlayerRole("BOWLER") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {

                if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)+" All Rounder", mActivity);
                            }
                        });
                        holder.root.setAlpha(.5f);
                    }

                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                }
            }

            // Bowlers, batsmen and all-rounders together fill 11 minus KEEPER_MIN, with their own
            // minimums met, so the leftover slots belong to keepers. Example: KEEPER_MIN 1 gives
            // 10; with 10 such players and no keeper, only already selected bowlers stay open.
            if (count6 == (11 - (PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)))
                    && db.getPlayerCountBYPlayerRole("BATSMAN") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)
                    && db.getPlayerCountBYPlayerRole("BOWLER") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)
            ) {

                if (db.getPlayerCountBYPlayerRole("KEEPER") < PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)+" Wicket Keeper", mActivity);
                            }
                        });
                        holder.root.setAlpha(.5f);
                    }

                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                }
            }

            // Bowlers, keepers and all-rounders together. When they equal 11 minus BATSMAN_MIN and
            // their own minimums are met, the leftover slots are for batsmen, so an unmet batsman
            // minimum blocks unselected bowlers.
            int count7 = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("KEEPER") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");

            if (count7 == (11 - PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1))
                    && db.getPlayerCountBYPlayerRole("KEEPER") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("BOWLER") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {

                if (db.getPlayerCountBYPlayerRole("BATSMAN") < PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha(.5f);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)+" Batsman", mActivity);
                            }
                        });
                    }

                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                }
            }


            // Recomputes the same sum as count7. Its condition and both outcomes match the count7
            // block, so it sets the same state that block set.
            int count8 = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("KEEPER") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");

            if (count8 == (11 - PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1))
                    && db.getPlayerCountBYPlayerRole("KEEPER") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("BOWLER") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {

                if (db.getPlayerCountBYPlayerRole("BATSMAN") < PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha(.5f);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)+" Batsman", mActivity);
                            }
                        });
                    }

                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                }
            }

            // Bowlers, keepers and batsmen equal 11 minus ALL_ROUNDER_MIN, with their minimums
            // met, so the leftover slots are for all-rounders. A shortfall there blocks unselected
            // bowlers with the all-rounder message.
            int count9 = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("KEEPER") + db.getPlayerCountBYPlayerRole("BATSMAN");

            if (count9 == (11 - PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1))
                    && db.getPlayerCountBYPlayerRole("KEEPER") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("BOWLER") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("BATSMAN") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)) {

                if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha(.5f);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)+" All Rounder", mActivity);
                            }
                        });
                    }

                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                }
            }

            // Bowlers plus keepers fill 11 minus the all-rounder and batsman minimums, so the
            // leftover slots must cover both roles. The all-rounder minimum is checked first, and
            // the batsman minimum only once that holds. Example: ALL_ROUNDER_MIN 1 and BATSMAN_MIN
            // 3 give 7; 3 keepers, 4 bowlers, 1 all-rounder and 2 batsmen block with the batsman
            // message.
            int count10 = db.getPlayerCountBYPlayerRole("BOWLER") + db.getPlayerCountBYPlayerRole("KEEPER");

            if (count10 == (11 - (PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) + PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)))
                    && db.getPlayerCountBYPlayerRole("KEEPER") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("BOWLER") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {

                if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha(.5f);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)+" All Rounder", mActivity);
                            }
                        });
                    }

                } else {
                    // Reached only when the all-rounder minimum is met. It either blocks for
                    // batsmen or opens the row.
                    if(db.getPlayerCountBYPlayerRole("BATSMAN") < PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)){
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha(1f);
                        } else {
                            holder.hideview.setVisibility(View.VISIBLE);
                            holder.root.setAlpha(.5f);
                            holder.hideview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)+" BATSMAN", mActivity);
                                }
                            });
                        }
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    }

                }
            }


            // A selected player is opened here regardless of the composition checks. Every later
            // check also keeps selected rows open, so a chosen bowler can always be tapped to
            // deselect.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            }


            // maximum bowlers reached
            if (db.getPlayerCountBYPlayerRole("BOWLER") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MAX",1)) {

                // Second bowler-cap pass, needed because the composition blocks above can reopen a
                // row the first pass blocked. Here the cap only blocks unselected rows and never
                // opens one. Example: BOWLER_MAX 5 with 5 stored bowlers blocks every unselected
                // bowler.
                if ((player_list.get(holder.getAdapterPosition())).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            {
                                ShowMessages.showErrorMessage("You cannot select more than "+PreferenceManager.getFanFightManager().getInt("BOWLER_MAX",1)+" bowlers", mActivity);
                            }
                        }
                    });

                    holder.root.setAlpha(.5f);
                }
            }


            //more than 7 frm same team
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {
                // Counts stored players whose club name matches this player's club. At 7 from that
                // club, unselected players from it are blocked. The 7 is fixed in code, not read
                // from preferences.
                if ((player_list.get(holder.getAdapterPosition())).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team", mActivity);
                        }
                    });

                    holder.root.setAlpha(.5f);
                }
            }


            //more than 11
            if (db.getPlayerCountAllPlayer() >= 11) {
                // A stored total of 11 blocks every unselected row. The add handler below
                // separately checks the activity's static count before inserting.
                if ((player_list.get(holder.getAdapterPosition())).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("You cannot select more than 11 players", mActivity);
                        }
                    });
                    holder.root.setAlpha(.5f);
                }
            }

            //Maximum credit limit reached
            Float allPlayerCredtis = 100 - db.getAllPlayerCredits();
            // The remaining budget is 100 minus the summed credits of stored selections, compared
            // with this player's credits parsed from text. Example: 92.5 spent leaves 7.5, so a
            // player costing 8.5 is blocked and one costing 7.5 is not. parseFloat throws
            // NumberFormatException on text that is not a number.
            if ( allPlayerCredtis< Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {

                if ((player_list.get(holder.getAdapterPosition())).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha(.5f);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);
                        }
                    });

                }
            }


            // Selected rows get selected styling and a handler that removes the player. Unselected
            // rows get plain styling and a handler that adds. Both listeners are reassigned on
            // every bind, so they always match the current flag.
            if ((player_list.get(holder.getAdapterPosition())).getIsSelectedByUser().equals("true")) {

                // Both branches apply identical styling: selection marker "1", the highlighted
                // background and the minus icon.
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

                        // Removes by feed id and restyles the row at once. The activity then
                        // refreshes its cricket summary through setData, and onItemChanged reloads
                        // the list and rebinds all rows against the new counts.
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

                // Resets the background, the plus icon and the text colours, using the same values
                // the removal handler applies. Holders bound earlier may still carry other
                // styling.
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

                        // Guards on CreateTeamElevenPlayerActivity's static
                        // totalSelectedPlayerCount, not on the database total used by the overlay
                        // checks. At 11 or more nothing is added and an error message is shown.
                        if (CreateTeamElevenPlayerActivity.totalSelectedPlayerCount >= 11) {

                            ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                        } else {

                            // Inserts by feed id and asks the activity to refresh through setData
                            // before the row is restyled. onItemChanged then reloads and rebinds,
                            // so every overlay reflects the new counts.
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

        } else {

            // maximum defenders reached
            if (db.getPlayerCountBYPlayerRole("defender") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MAX",1)) {

                // In the non-cricket branch, defenders fill this list and reuse the bowler keys.
                // Midfielder maps to BATSMAN_MIN, forward to ALL_ROUNDER_MIN and keeper to
                // KEEPER_MIN. The check above is the first defender-cap pass; its else below opens
                // the row, as in cricket.
                if ((player_list.get(holder.getAdapterPosition())).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            {
                                ShowMessages.showErrorMessage("You cannot select more than "+PreferenceManager.getFanFightManager().getInt("BOWLER_MAX",1)+" defender", mActivity);
                            }
                        }
                    });

                    holder.root.setAlpha(.5f);
                }
            } else {

                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            }

            // Same slot arithmetic as the cricket sums, using the football roles. count1 pairs
            // defenders with forwards, count2 pairs defenders with midfielders, and count6 adds
            // all three outfield roles.
            int count1 = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("forward");

            int count2 = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("midfielder");

            int count6 = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("midfielder") + db.getPlayerCountBYPlayerRole("forward");


            // Defenders plus forwards fill 11 minus the keeper and midfielder minimums. An unmet
            // midfielder minimum blocks unselected defenders. Example: KEEPER_MIN 1 and
            // BATSMAN_MIN 3 give 7.
            if (count1 == (11 - (PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) + PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1) ))) {


                if (db.getPlayerCountBYPlayerRole("midfielder") < PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                               ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)+" midfielder", mActivity);
                            }
                        });
                        holder.root.setAlpha(.5f);
                    }

                } else {
                    holder.itemView.setEnabled(true);
                    holder.root.setAlpha(1f);
                    holder.hideview.setVisibility(View.GONE);
                }
            }

            // Defenders plus midfielders fill 11 minus the keeper and forward minimums, with the
            // midfielder and defender minimums met. A forward shortfall blocks unselected
            // defenders.
            if (count2 == (11 - ( PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) + PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)  ))
                    && db.getPlayerCountBYPlayerRole("midfielder") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)
                    && db.getPlayerCountBYPlayerRole("defender") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {

                if (db.getPlayerCountBYPlayerRole("forward") < PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)+" forward", mActivity);
                            }
                        });
                        holder.root.setAlpha(.5f);
                    }

                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                }
            }

            // The outfield total equals 11 minus KEEPER_MIN, with each outfield minimum met. The
            // keeper count is queried with the lower-case role "keeper", and a shortfall blocks
            // with the goalkeeper message.
            if (count6 == ( 11 - PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1) )
                    && db.getPlayerCountBYPlayerRole("midfielder") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)
                    && db.getPlayerCountBYPlayerRole("defender") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("forward") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)
            ) {

                if (db.getPlayerCountBYPlayerRole("keeper") < PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)+" Goal Keeper", mActivity);
                            }
                        });
                        holder.root.setAlpha(.5f);
                    }

                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                }
            }

            // Defenders, keepers and forwards equal 11 minus the midfielder minimum, with their
            // own minimums met. A midfielder shortfall blocks unselected defenders.
            int count7 = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("keeper") + db.getPlayerCountBYPlayerRole("forward");

            if (count7 == ( 11 - PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1) )
                    && db.getPlayerCountBYPlayerRole("keeper") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("defender") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("forward") >= PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)
            ) {

                if (db.getPlayerCountBYPlayerRole("midfielder") < PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha(.5f);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)+" Midfielder", mActivity);
                            }
                        });
                    }

                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                }
            }

            // Defenders, keepers and midfielders equal 11 minus the forward minimum, with their
            // own minimums met. A forward shortfall blocks unselected defenders.
            int count8 = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("keeper") + db.getPlayerCountBYPlayerRole("midfielder");

            if (count8 == ( 11 -PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1) )
                    && db.getPlayerCountBYPlayerRole("keeper") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("defender") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("midfielder") >= PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)) {

                if (db.getPlayerCountBYPlayerRole("forward") < PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha(.5f);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)+" Forward", mActivity);
                            }
                        });
                    }

                } else {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                }
            }

            int count10 = db.getPlayerCountBYPlayerRole("defender") + db.getPlayerCountBYPlayerRole("keeper");

            // Defenders plus keepers fill 11 minus the forward and midfielder minimums. Forwards
            // are checked first and midfielders only once forwards are met, mirroring the cricket
            // count10 block.
            if (count10 == (11 - (PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)+ PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)))
                    && db.getPlayerCountBYPlayerRole("keeper") >= PreferenceManager.getFanFightManager().getInt("KEEPER_MIN",1)
                    && db.getPlayerCountBYPlayerRole("defender") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MIN",1)) {

                if (db.getPlayerCountBYPlayerRole("forward") < PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)) {

                    if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    } else {
                        holder.hideview.setVisibility(View.VISIBLE);
                        holder.root.setAlpha(.5f);
                        holder.hideview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("ALL_ROUNDER_MIN",1)+" Forward", mActivity);
                            }
                        });
                    }

                } else {

                    // Reached only when the forward minimum holds. It either blocks for
                    // midfielders or opens the row.
                    if(db.getPlayerCountBYPlayerRole("midfielder") < PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)){
                        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                            holder.itemView.setEnabled(true);
                            holder.hideview.setVisibility(View.GONE);
                            holder.root.setAlpha(1f);
                        } else {
                            holder.hideview.setVisibility(View.VISIBLE);
                            holder.root.setAlpha(.5f);
                            holder.hideview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShowMessages.showErrorMessage("Please select atleast "+PreferenceManager.getFanFightManager().getInt("BATSMAN_MIN",1)+" Midfielder", mActivity);
                                }
                            });
                        }
                    } else {
                        holder.itemView.setEnabled(true);
                        holder.hideview.setVisibility(View.GONE);
                        holder.root.setAlpha(1f);
                    }

                }
            }


            // Selected defenders are opened here so they can still be deselected. Every later
            // check keeps selected rows open.
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            }


            // maximum defenders reached
            if (db.getPlayerCountBYPlayerRole("defender") >= PreferenceManager.getFanFightManager().getInt("BOWLER_MAX",1)) {

                // Second defender-cap pass, needed because the composition blocks above can reopen
                // rows. It only blocks unselected defenders at BOWLER_MAX.
                if ((player_list.get(holder.getAdapterPosition())).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("You cannot select more than "+PreferenceManager.getFanFightManager().getInt("BOWLER_MAX",1)+" defender", mActivity);
                        }
                    });

                    holder.root.setAlpha(.5f);
                }
            }


            //more than 7 frm same team
            if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 7) {
                // Seven-per-club limit, counted from the database by club name and fixed at 7 in
                // code.
                if ((player_list.get(holder.getAdapterPosition())).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team", mActivity);
                        }
                    });

                    holder.root.setAlpha(.5f);
                }
            }


            //more than 11
            if (db.getPlayerCountAllPlayer() >= 11) {
                // Blocks every unselected row once 11 players are stored in the database.
                if ((player_list.get(holder.getAdapterPosition())).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("You cannot select more than 11 players", mActivity);
                        }
                    });
                    holder.root.setAlpha(.5f);
                }
            }

            //Maximum credit limit reached

            if ((100 - db.getAllPlayerCredits()) < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {

                // Same credit test as in cricket, computed inline: 100 minus the stored credits,
                // against this player's parsed credits.
                if ((player_list.get(holder.getAdapterPosition())).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.root.setAlpha(.5f);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);
                        }
                    });

                }

            }


            // Same selected and unselected handling as the cricket branch, except that the
            // activity is refreshed through setDataFootball.
            if ((player_list.get(holder.getAdapterPosition())).getIsSelectedByUser().equals("true")) {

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

                        // Removes by feed id, restyles, refreshes through setDataFootball, then
                        // reloads the defender list so every row is rebound.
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

                        // Same 11-player guard on the activity's static count as in the cricket
                        // add handler.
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
        }
    }


    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position. onCreateViewHolder ignores the type and inflates the same layout
     * for all of them.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

    /**
     * Counts the current list, which after any onItemChanged is the reloaded query result.
     */
    @Override
    public int getItemCount() {

        return player_list.size();
    }

    /**
     * Reloads this adapter's role (BOWLER for cricket, defender otherwise) using the activity's
     * static sortOrder and ColomnName, so the order follows the sort chosen there.
     * notifyDataSetChanged then rebinds all rows, which is how one selection change updates every
     * row's blocking state.
     */
    private void onItemChanged() {
        if (sport_type.equalsIgnoreCase("cricket")) {
            player_list = db.getPayerByRole("BOWLER", CreateTeamElevenPlayerActivity.sortOrder, CreateTeamElevenPlayerActivity.ColomnName);

        } else {
            player_list = db.getPayerByRole("defender", CreateTeamElevenPlayerActivity.sortOrder, CreateTeamElevenPlayerActivity.ColomnName);

        }
        notifyDataSetChanged();
    }

    /**
     * Batsman and Bowler match ignoring case, while KEEPER and ALL_ROUNDER match only in upper
     * case. All-rounders share the bowl icon, and any other role leaves the image unchanged.
     */
    public void setPlayerImage(String role, ImageView playerImage) {
        if (role.equalsIgnoreCase("Batsman")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
        } else if (role.equalsIgnoreCase("Bowler")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        } else if (role.equals("KEEPER")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));

        } else if (role.equals("ALL_ROUNDER")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));

        }
    }

    /**
     * Returns false and shows a message only when exactly 10 players are stored and adding one of
     * the given role would leave a minimum unmet. Any other total returns true without checking.
     * The minimums are fixed in code, not read from preferences.
     */
    private boolean setRule(String role) {
        boolean ruleFollowed = false;
        if (sport_type.equalsIgnoreCase("Cricket")) {
            int playerCount = db.getPlayerCountAllPlayer();
            // Only the last slot is checked: with 10 stored, the eleventh pick must belong to a
            // role that is still under its minimum.
            if (playerCount == 10) {
                int batsmanCount = db.getPlayerCountBYPlayerRole("BATSMAN");
                int bowlerCount = db.getPlayerCountBYPlayerRole("BOWLER");
                int keeperCount = db.getPlayerCountBYPlayerRole("KEEPER");
                int allRounderCount = db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
                // Checks run batsman, bowler, keeper, then all-rounder, and stop at the first
                // shortfall; the role being added skips its own check. Example: 10 stored with 2
                // batsmen: role BOWLER gets the batsman message and false, while role BATSMAN
                // passes that check and moves on to bowlers.
                if (batsmanCount < 3 && !role.equals("BATSMAN")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return ruleFollowed;
                } else {
                    if (bowlerCount < 3 && !role.equals("BOWLER")) {
                        ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                        return ruleFollowed;
                    } else {
                        if (keeperCount < 1 && !role.equals("KEEPER")) {
                            ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                            return ruleFollowed;
                        } else {
                            if (allRounderCount < 1 && !role.equals("ALL_ROUNDER")) {
                                ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                                return ruleFollowed;
                            }
                        }
                    }
                }
            }
        } else {
            // Football variant using midfielder, defender and forward, plus KEEPER in upper case.
            // The messages reuse the cricket wording.
            int playerCount = db.getPlayerCountAllPlayer();
            if (playerCount == 10) {
                int midfielderCount = db.getPlayerCountBYPlayerRole("midfielder");
                int defenderCount = db.getPlayerCountBYPlayerRole("defender");
                int keeperCount = db.getPlayerCountBYPlayerRole("KEEPER");
                int forwardCount = db.getPlayerCountBYPlayerRole("forward");
                if (midfielderCount < 3 && !role.equals("midfielder")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return ruleFollowed;
                } else {
                    if (defenderCount < 3 && !role.equals("defender")) {
                        ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                        return ruleFollowed;
                    } else {
                        if (keeperCount < 1 && !role.equals("KEEPER")) {
                            ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                            return ruleFollowed;
                        } else {
                            if (forwardCount < 1 && !role.equals("forward")) {
                                ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                                return ruleFollowed;
                            }
                        }
                    }
                }
            }
        }
        // Reached when the stored total is not 10, or when every minimum check passed.
        ruleFollowed = true;
        return ruleFollowed;
    }
}
