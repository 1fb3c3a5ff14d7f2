/*
 * Shows the raider players of a kabaddi match as RecyclerView rows and lets the user add or remove
 * each one from the team kept by DatabaseHelper. Every bind reads the current team from the
 * database (counts per role, total, per club, credits spent) and runs a chain of rule checks; a
 * row that breaks one is dimmed and covered by hideview, whose click shows the matching message.
 * Selected rows get a dark style and a click that removes the player, while unselected rows get a
 * light style and a click that adds the player. After either change the adapter calls setData on
 * the view interface, then reloads the raider list from the database and rebinds every row so all
 * checks run again with the new counts.
 */
package fight.fan.com.fanfight.create_team.kabbadi.adapter;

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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.create_team.CreateTeamActivityViewInterface;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.create_team.kabbadi.CreateTeamKabaddiPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.PlayersArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds PlayersArray rows to player_list_row views, with the selection rules for the raider role
 * applied row by row in onBindViewHolder.
 */
public class KabbadiRaiderAdapter extends RecyclerView.Adapter<KabbadiRaiderAdapter.MyViewHolder> {


    /**
     * Written by each view holder's constructor from the stored sport type preference, with null
     * when none is stored.
     */
    private String sport_type;
    /**
     * Holds the same Activity as mActivity; the constructor assigns both from its one argument.
     */
    Context mcontext;
    Activity mActivity;
    /**
     * Starts as the list given to the constructor and is replaced by a fresh database query each
     * time onItemChanged runs, so row positions follow the database's raider order after the first
     * change.
     */
    private List<PlayersArray> player_list = new ArrayList<>();
    /**
     * Source of every count used by the rules in onBindViewHolder and target of the add and remove
     * calls in the row click listeners.
     */
    DatabaseHelper db;
    /**
     * Told through setData after each add or remove, before this adapter reloads its own list.
     */
    CreateTeamActivityViewInterface createTeamActivityViewInterface;

    /**
     * Looks up each view of the player_list_row layout once, so binding only sets content and
     * styles.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView playerName, playerTeam, playerPoints, playerSelect, playerCredits, playerFeedID, playerTeamType;
        public RelativeLayout createTeam_page_layout;
        private CircleImageView playerImage;
        public LinearLayout playerLayout;
        public LinearLayout linear_add;

        public TextView selection;

        public ImageView add_icon;

        private CircleImageView flag;

        public LinearLayout root;
        /**
         * Overlay that onBindViewHolder shows over a row the rules block; its click listener
         * carries the message of the last rule that blocked the row.
         */
        private View hideview;

        /**
         * Shows IN or OUT for the starting lineup and stays hidden unless the lineups preference
         * is true.
         */
        private TextView tv_starting_eleven;
        private ImageView iv_linups;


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


            // Each new holder reloads the sport type into the outer adapter field rather than into
            // the holder.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);


        }
    }

    /**
     * The Activity serves as both context fields and builds the DatabaseHelper; the list passed in
     * is kept by reference until the first add or remove replaces it.
     */
    public KabbadiRaiderAdapter(Activity mcontext, CreateTeamActivityViewInterface createTeamActivityViewInterface, List<PlayersArray> player_list) {
        this.mcontext = mcontext;
        this.player_list = player_list;
        this.mActivity = mcontext;
        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
    }


    @Override
    public KabbadiRaiderAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_list_row, parent, false);
        return new KabbadiRaiderAdapter.MyViewHolder(itemView);
    }

    /**
     * Returning the position makes each position its own view type, so a holder made for one
     * position is not reused for another; onCreateViewHolder ignores the type, so all rows still
     * use the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        // Glide loads the flag and player image from the values in the model into the circle
        // views, completing after bind returns.
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getFlag()).into(holder.flag);
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.playerImage);


        // The model's getters feed setText directly, so the name, club, points, credits and feed
        // id show exactly as stored.
        holder.playerName.setText(player_list.get(holder.getAdapterPosition()).getPlayerName());
        holder.playerTeam.setText(player_list.get(holder.getAdapterPosition()).getPlayerClubName());
        holder.playerPoints.setText(player_list.get(holder.getAdapterPosition()).getPlayerPoints());
        holder.playerCredits.setText(player_list.get(holder.getAdapterPosition()).getPlayerCredits());
        holder.playerFeedID.setText(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());

        holder.selection.setText(player_list.get(holder.getAdapterPosition()).getPlayerSelectionPercentage());

        // The flag is stored as a string; any value other than "true" (ignoring case), including
        // the default "false", hides both lineup views.
        String playing11_status = PreferenceManager.getFanFightManager().getString("lineups", "false");
        if (playing11_status.equalsIgnoreCase("true")) {
            holder.tv_starting_eleven.setVisibility(View.VISIBLE);
            holder.iv_linups.setVisibility(View.VISIBLE);
            // Players marked in the starting lineup get a green IN label and tinted icon; all
            // others get a red OUT.
            if (player_list.get(holder.getAdapterPosition()).getPlayerInStarting11().equalsIgnoreCase("true")) {
                holder.tv_starting_eleven.setText("IN");
                holder.tv_starting_eleven.setTextColor(mActivity.getResources().getColor(R.color.neon_green));
                holder.iv_linups.setVisibility(View.VISIBLE);
                holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_green));
            } else {
                holder.tv_starting_eleven.setText("OUT");
                holder.iv_linups.setVisibility(View.VISIBLE);
                holder.tv_starting_eleven.setTextColor(mActivity.getResources().getColor(R.color.neon_red));
                holder.iv_linups.setColorFilter(mcontext.getApplicationContext().getResources().getColor(R.color.neon_red));
            }

        } else {
            holder.tv_starting_eleven.setVisibility(View.GONE);
            holder.iv_linups.setVisibility(View.GONE);
        }

        // First check of the three-raider cap: once the team holds 3 or more raiders, unselected
        // raiders are dimmed and blocked, while selected ones stay usable so they can be removed.
        if (db.getPlayerCountBYPlayerRole("RAIDER") >= 3) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha((float) 1.0);
            } else {
                holder.hideview.setVisibility(View.VISIBLE);
                holder.hideview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMessages.showErrorMessage("You cannot select more than 3 Raiders", mActivity);
                    }
                });

                holder.root.setAlpha((float) .5);
            }
        } else {
            holder.itemView.setEnabled(true);
            holder.hideview.setVisibility(View.GONE);
            holder.root.setAlpha((float) 1.0);
        }


        // Counts come from the database at bind time, so each row reflects the team as stored
        // rather than what this list holds.
        int raiderAndAll = db.getPlayerCountBYPlayerRole("RAIDER") + db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
        int raiderAndDefender = db.getPlayerCountBYPlayerRole("RAIDER") + db.getPlayerCountBYPlayerRole("DEFENDER");

        int raider = db.getPlayerCountBYPlayerRole("RAIDER");
        int defendercount = db.getPlayerCountBYPlayerRole("DEFENDER");
        int All_Rounder = db.getPlayerCountBYPlayerRole("ALL_ROUNDER");


        // Reserves room for defenders. Example: 2 raiders and 3 all-rounders give 5, and with only
        // 1 defender every unselected raider is blocked with the defender message. When 2 or more
        // defenders are held, the else branch clears the overlay, which can undo the raider cap
        // set above.
        if (raiderAndAll == 5) {
            if (db.getPlayerCountBYPlayerRole("DEFENDER") < 2) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("Please select atleast 2 Defenders", mActivity);
                        }
                    });

                    holder.root.setAlpha((float) .5);
                }
            } else {
                holder.itemView.setEnabled(true);
                holder.root.setAlpha((float) 1.0);
                holder.hideview.setVisibility(View.GONE);
            }
        }


        // Reserves room for an all-rounder. Example: 2 raiders and 4 defenders give 6 with 0
        // all-rounders, so unselected raiders are blocked with the all-rounder message; with an
        // all-rounder held, the else branch clears the overlay.
        if (raiderAndDefender == 6) {

            if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha((float) 1.0);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("Please select atleast 1 All-Rounder", mActivity);
                        }
                    });

                    holder.root.setAlpha((float) .5);
                }
            } else {
                holder.itemView.setEnabled(true);
                holder.root.setAlpha((float) 1.0);
                holder.hideview.setVisibility(View.GONE);
            }
        }

        // Puts a selected row back to its plain state after the blocks above, whatever they set.
        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
            holder.itemView.setEnabled(true);
            holder.hideview.setVisibility(View.GONE);
            holder.root.setAlpha((float) 1.0);
        }


        // The raider cap runs again here, so it still applies after the two blocks above may have
        // cleared the overlay, and its message replaces theirs on the overlay.
        if (db.getPlayerCountBYPlayerRole("RAIDER") >= 3) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha((float) 1.0);
            } else {
                holder.hideview.setVisibility(View.VISIBLE);
                holder.hideview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMessages.showErrorMessage("You cannot select more than 3 Raiders", mActivity);
                    }
                });

                holder.root.setAlpha((float) .5);
            }
        }


        // Caps the whole team at 7 players counted in the database; at 7, only rows already
        // selected stay usable.
        if (db.getPlayerCountAllPlayer() >= 7) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha((float) 1.0);
            } else {
                holder.hideview.setVisibility(View.VISIBLE);
                holder.hideview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMessages.showErrorMessage("You cannot select more than 7 players", mActivity);
                    }
                });

                holder.root.setAlpha((float) .5);
            }
        }


        // Counts selected players from this row's club; with 5 already chosen from it, the club's
        // other raiders are blocked.
        if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 5) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha((float) 1.0);
            } else {
                holder.hideview.setVisibility(View.VISIBLE);
                holder.hideview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMessages.showErrorMessage("You cannot select more than 5 players from a team", mActivity);
                    }
                });

                holder.root.setAlpha((float) .5);
            }
        }


        // The budget is 100 credits, and AllCredits is what remains after the credits of the
        // selected players.
        Float credits = db.getAllPlayerCredits();
        Float AllCredits = 100 - credits;

        // Blocks a player whose credits exceed what remains. Example: 92.5 spent leaves 7.5, so a
        // player with credits 8 is blocked while one with 7.5 is not, since the test is strictly
        // less than. The credits text must parse as a float, or parseFloat throws.
        if (AllCredits < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha((float) 1.0);
            } else {
                holder.hideview.setVisibility(View.VISIBLE);
                holder.root.setAlpha((float) .5);
                holder.hideview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);
                    }
                });
            }
        }


        // Selected rows get the dark style with a minus icon and white text; both branches of the
        // home test apply the same style.
        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
            if (holder.playerTeamType.getText().equals("home")) {
                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                holder.playerSelect.setText("1");
                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));

                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

            } else {
                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                holder.playerSelect.setText("1");
                holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));

                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

            }
            // Removes the player by feed id, resets the row to the light style at once, notifies
            // the view interface, then reloads and rebinds all rows so limits that the removal
            // lifted are cleared on other rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    db.removePlayerSelection(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                    holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                    holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                    holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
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
            // Unselected rows get the light style with a plus icon and grey text.
            holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
            holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
            holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));

            holder.playerName.setTextColor(Color.parseColor("#404040"));
            holder.playerTeam.setTextColor(Color.parseColor("#404040"));
            holder.playerPoints.setTextColor(Color.parseColor("#404040"));
            holder.playerCredits.setTextColor(Color.parseColor("#404040"));
            holder.selection.setTextColor(Color.parseColor("#404040"));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The seven-player limit here uses the activity's static selected count rather
                    // than the database count used by the rule blocks above.
                    if (CreateTeamKabaddiPlayerActivity.totalSelectedPlayerCount >= 7) {
                        ShowMessages.showErrorMessage("More than 7 players not allowed.", mActivity);
                    } else {
                        // The player is stored by feed id and the view interface told before the
                        // row is restyled; onItemChanged at the end then reloads the list and
                        // rebinds every row, so the rules are applied again with the new counts.
                        db.addToTeamSlectedPlayer(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                        createTeamActivityViewInterface.setData();
                        if (holder.playerTeamType.getText().equals("home")) {
                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                            holder.playerSelect.setText("1");
                            holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));

                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                        } else {
                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                            holder.playerSelect.setText("1");
                            holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));

                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                        }
                        onItemChanged();
                    }
                }
            });
        }


    }

    /**
     * Follows player_list, which onItemChanged replaces, so the count changes after a reload.
     */
    @Override
    public int getItemCount() {
        return player_list.size();
    }

    /**
     * Reloads raiders from the database in the current sort order held statically by
     * CreateTeamElevenPlayerActivity. notifyDataSetChanged rebinds every row, which is needed
     * because one selection can change the limits shown on every other raider row.
     */
    private void onItemChanged() {
        player_list = db.getPayerByRole("RAIDER", CreateTeamElevenPlayerActivity.sortOrder);
        notifyDataSetChanged();
    }

    /**
     * Sets a role icon: "Batsman" is matched ignoring case, "KEEPER" and "ALL_ROUNDER" only in
     * exact upper case. A role matching no branch leaves img unchanged.
     */
    public void setPlayerImage(String player_type, ImageView img) {

        if (player_type.equalsIgnoreCase("Batsman")) {
            img.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
        } else if (player_type.equalsIgnoreCase("Batsman")) {
            img.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        } else if (player_type.equals("KEEPER")) {
            img.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
        } else if (player_type.equals("ALL_ROUNDER")) {
            img.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        }


    }

}
