/*
 * Adapter that shows the kabaddi defender rows of the team builder and lets the user pick or drop
 * each one. onBindViewHolder fills a row from its PlayersArray, then checks the current selection
 * counts in DatabaseHelper (per role, in total, per club, and the credits spent) to decide whether
 * an unselected row is dimmed and covered by the hideview overlay, whose tap shows the rule that
 * was hit. Tapping a row writes the change to the database, calls
 * createTeamActivityViewInterface.setData() so the host screen can refresh, and then onItemChanged
 * reloads the defender list from the database and rebinds every row so all rules are checked
 * again. State is shared with CreateTeamKabaddiPlayerActivity through its static
 * totalSelectedPlayerCount and sortOrder, and with the rest of the app through the "lineups" and
 * sport type preferences.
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
import fight.fan.com.fanfight.create_team.kabbadi.CreateTeamKabaddiPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.PlayersArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no selection state of its own: whether a player is picked is read from each PlayersArray's
 * isSelectedByUser string, and that list is reloaded from the database after every tap.
 */
public class KabbadiDefAdapter extends RecyclerView.Adapter<KabbadiDefAdapter.MyViewHolder> {
    /**
     * mcontext and mActivity both hold the Activity passed to the constructor; one is used for
     * Glide and resources, the other only for application-context colours.
     */
    Context mcontext;
    /**
     * The empty list set here is replaced by the constructor argument and later by the list
     * onItemChanged loads from the database.
     */
    private List<PlayersArray> player_list = new ArrayList<>();
    Activity mActivity;
    DatabaseHelper db;
    CreateTeamActivityViewInterface createTeamActivityViewInterface;
    /**
     * Set in every MyViewHolder constructor from the sport type preference, with null as the
     * default when the key is absent.
     */
    private String sport_type;


    /**
     * The Activity serves as context, as Glide owner and as the host for error messages; the list
     * reference is stored as given, so the caller's list is what the adapter shows until the first
     * tap replaces it.
     */
    public KabbadiDefAdapter(Activity mcontext, CreateTeamActivityViewInterface createTeamActivityViewInterface, List<PlayersArray> player_list) {

        this.mcontext = mcontext;
        this.player_list = player_list;
        this.mActivity = mcontext;
        // The adapter opens its own DatabaseHelper on the Activity; every count used by the
        // selection rules and every add or remove goes through this instance.
        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;

    }

    @Override
    public KabbadiDefAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row view itself; passing parent
        // still lets the row's layout params come from the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_list_row, parent, false);

        return new KabbadiDefAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final KabbadiDefAdapter.MyViewHolder holder, final int position) {
        // Every lookup in this method uses getAdapterPosition() instead of the position argument,
        // and the click listeners below do the same when they run later.
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getFlag()).into(holder.flag);
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.playerImage);
        holder.playerName.setText(player_list.get(holder.getAdapterPosition()).getPlayerName());
        holder.playerTeam.setText(player_list.get(holder.getAdapterPosition()).getPlayerClubName());
        holder.playerPoints.setText(player_list.get(holder.getAdapterPosition()).getPlayerPoints());
        holder.playerCredits.setText(player_list.get(holder.getAdapterPosition()).getPlayerCredits());
        holder.playerFeedID.setText(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
        holder.selection.setText(player_list.get(holder.getAdapterPosition()).getPlayerSelectionPercentage());
        // The lineups flag is stored as a string preference; anything other than "true"
        // (case-insensitive), including a missing key that falls back to "false", hides both
        // lineup views.
        if (PreferenceManager.getFanFightManager().getString("lineups", "false").equalsIgnoreCase("true")) {
            holder.tv_starting_eleven.setVisibility(View.VISIBLE);
            holder.iv_linups.setVisibility(View.VISIBLE);
            // A player whose starting flag equals "true" in any case is marked IN; every other
            // value is marked OUT. Both branches set the icon visible and tint it to match the
            // text colour.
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

        // The rule blocks run in order, and each later block can overwrite the hideview, alpha and
        // listener set by an earlier one. Each branch sets these fields explicitly because a
        // recycled holder would otherwise keep the previous row's overlay.
        if (db.getPlayerCountBYPlayerRole("DEFENDER") >= 4) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            } else {
                // Only the overlay and alpha change here; itemView is not disabled, so the overlay
                // is what stops the row's own click listener from being reached.
                holder.hideview.setVisibility(View.VISIBLE);
                holder.hideview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMessages.showErrorMessage("You cannot select more than 2 all rounders", mActivity);
                    }
                });
                holder.root.setAlpha(0.5f);
            }

        } else {
            holder.itemView.setEnabled(true);
            holder.hideview.setVisibility(View.GONE);
            holder.root.setAlpha(1f);

        }

        // Defenders plus all-rounders. With a seven-player team, six of these leave one slot,
        // which the block below keeps for a raider.
        int allrounderdefender = db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
        allrounderdefender = allrounderdefender + db.getPlayerCountBYPlayerRole("DEFENDER");

        // Despite the variable names, these sums count kabaddi roles: raiders plus defenders, used
        // by the all-rounder rule below.
        int batsman = db.getPlayerCountBYPlayerRole("RAIDER");
        batsman = batsman + db.getPlayerCountBYPlayerRole("DEFENDER");

        int keeper = db.getPlayerCountBYPlayerRole("RAIDER");
        int bowler = db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
        int allRounder = db.getPlayerCountBYPlayerRole("DEFENDER");

        // Example: 3 all-rounders and 3 defenders give 6 with 0 raiders, so every unselected
        // defender is dimmed with the raider message while the already picked ones stay active.
        if (allrounderdefender == 6) {
            if (db.getPlayerCountBYPlayerRole("RAIDER") < 1) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("Please select atleast 1 Raider", mActivity);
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
        // Example: 2 raiders and 4 defenders give 6 with no all-rounder, so unselected defenders
        // are blocked and their overlay asks for an all-rounder.
        if (batsman == 6) {
            if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1) {
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("Please select atleast 1 All-Rounder", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }
            } else {
                // Like the raider branch above, this reset can undo an earlier block, which the
                // defender check that follows puts back.
                holder.itemView.setEnabled(true);
                holder.root.setAlpha(1f);
                holder.hideview.setVisibility(View.GONE);
            }
        }
        // A player already in the team is always made active again here, whatever the
        // combined-role blocks above decided.
        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
            holder.itemView.setEnabled(true);
            holder.hideview.setVisibility(View.GONE);
            holder.root.setAlpha(1f);

        }

        // Repeats the four-defender cap after the resets above, so a full defender line still dims
        // the unselected rows even when a raider and an all-rounder are present.
        if (db.getPlayerCountBYPlayerRole("DEFENDER") >= 4) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            } else {
                holder.hideview.setVisibility(View.VISIBLE);
                holder.hideview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMessages.showErrorMessage("You cannot select more than 4 Defenders", mActivity);
                    }
                });
                holder.root.setAlpha(0.5f);
            }
        }

        // The total cap is checked against the database count. The add click handler checks the
        // activity's static counter instead, so both must stay in step through setData().
        if (db.getPlayerCountAllPlayer() >= 7) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            } else {
                holder.hideview.setVisibility(View.VISIBLE);
                holder.hideview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMessages.showErrorMessage("You cannot select more than 7 players", mActivity);

                    }
                });
                holder.root.setAlpha(0.5f);
            }
        }
        // Counts the picked players whose club name matches this row's club; at 5 or more, the
        // other unselected players from that club are blocked.
        if (db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).getPlayerClubName()) >= 5) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            } else {
                holder.hideview.setVisibility(View.VISIBLE);
                holder.hideview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMessages.showErrorMessage("You cannot select more than 5 players from a team", mActivity);
                    }
                });
                holder.root.setAlpha(0.5f);
            }
        }

        // The team budget is 100 credits
        Float credits_left = 100 - db.getAllPlayerCredits();
        // Float.parseFloat throws NumberFormatException if the credit string is not numeric, and
        // this happens during binding. Example: 92.5 credits already spent leaves 7.5, so an
        // unselected player costing 8.0 is dimmed while one costing 7.5 stays available.
        float player_credits = Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits());
        if (credits_left < player_credits) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            } else {
                holder.hideview.setVisibility(View.VISIBLE);
                holder.root.setAlpha(0.5f);
                holder.hideview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMessages.showErrorMessage("Maximum credit limit exceeded", mActivity);

                    }
                });
            }
        }

        // Applies the picked styling on every bind, because a recycled holder may still carry the
        // other look. Both team-type branches set the same colours and the minus icon.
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


            // Dropping a player removes it from the database by feed ID first, so setData() and
            // the reload in onItemChanged both see the new counts. The immediate restyle is
            // replaced when the reload rebinds the rows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    db.removePlayerSelection(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                    // The background resource is set and then replaced by a solid colour on the
                    // next line, which leaves the colour as the final background.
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
            // Resets an unpicked row to the normal look, since a recycled holder may still show
            // the picked styling from another player.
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
                    // Uses the activity's static counter, which the host is expected to keep
                    // current through setData(). At 7 or more the tap only shows a message and the
                    // database is left unchanged.
                    if (CreateTeamKabaddiPlayerActivity.totalSelectedPlayerCount >= 7) {
                        ShowMessages.showErrorMessage("More than 7 players not allowed.", mActivity);
                    } else {

                        // Adds the player by feed ID before calling setData(), so the host
                        // recounts with this player included before the next tap is checked
                        // against totalSelectedPlayerCount.
                        db.addToTeamSlectedPlayer(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
                        createTeamActivityViewInterface.setData();
                        if (holder.playerTeamType.getText().equals("home")){
                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                            holder.playerSelect.setText("1");
                            holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));
                            holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                        }else {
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
                        // Reloading after an add makes every other row run the rules again, so the
                        // caps reached by this pick dim the remaining players right away.
                        onItemChanged();
                    }


                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // The count follows whichever list is current: the constructor's list until the first tap,
        // then the database reload.
        return player_list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each row its own type. RecyclerView then
        // reuses a holder only for the same position, so each position inflates its own row.
        return position;
    }


    /**
     * Reads the full defender list again from the database in the activity's current static
     * sortOrder. It then rebinds the whole list with notifyDataSetChanged, because one tap can
     * change the rules for every row and the selection flags come from the database rows.
     */
    private void onItemChanged() {
        player_list = db.getPayerByRole("DEFENDER", CreateTeamKabaddiPlayerActivity.sortOrder);
        notifyDataSetChanged();

    }


    /**
     * Looks up each child view once per inflated row so binding does not search the layout again.
     * The fields are filled from ids in player_list_row, and the ones not found in the layout
     * would be null.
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
        private CircleImageView playerImage, flag;
        public LinearLayout playerLayout, linear_add;
        public TextView selection;
        public ImageView add_icon;
        public LinearLayout root;
        private View hideview;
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
            // Writes the outer adapter's sport_type field, so each new holder reads the preference
            // again and overwrites the same value.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);


        }


    }


    /**
     * Sets a role icon on the given view. Batsman is matched ignoring case, while KEEPER and
     * DEFENDER must match exactly; any other role leaves the current drawable unchanged, and a
     * null role throws NullPointerException on the first comparison.
     */
    public void setPlayerImage(String playerRole, ImageView playerImage) {


        if (playerRole.equalsIgnoreCase("Batsman")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
        } else if (playerRole.equalsIgnoreCase("Batsman")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        } else if (playerRole.equals("KEEPER")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));

        } else if (playerRole.equals("DEFENDER")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));

        }

    }
}
