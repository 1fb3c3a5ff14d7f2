/*
 * Builds and binds each kabaddi player row in a team-building list, and turns a tap on a row into
 * an add or a remove in the local DatabaseHelper selection. For each row, onBindViewHolder fills
 * in the player's text and images and can show a lineup tag. It then runs a chain of limit checks
 * against counts read from the database: all rounders, the defender and raider balance, seven
 * players in total, five from one club, and a 100-credit budget. When a limit is reached,
 * unselected rows are dimmed and covered by an overlay. A tap writes the change to the database,
 * calls setData on the host, and then onItemChanged reloads the list and rebinds every row so that
 * all locks are worked out again from the new counts.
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

public class KabbadiAllAdapter extends RecyclerView.Adapter<KabbadiAllAdapter.MyViewHolder> {
    Context mcontext;
    /**
     * Rows shown by the adapter. This starts as the list passed to the constructor, but
     * onItemChanged replaces it with a new database query after every add or remove.
     */
    private List<PlayersArray> player_list = new ArrayList<>();
    /**
     * Source of every role count, club count and credit total used by the limit checks, and target
     * of the add and remove writes made by the row click listeners.
     */
    DatabaseHelper db;
    Activity mActivity;
    /**
     * Host callback; its setData is called after each add or remove, once the database already
     * holds the change.
     */
    CreateTeamActivityViewInterface createTeamActivityViewInterface;
    private String sport_type;

    /**
     * The same activity is stored as both mcontext and mActivity, and the list reference is kept
     * as given. The DatabaseHelper is built once here and shared by all rows.
     */
    public KabbadiAllAdapter(Activity mcontext, CreateTeamActivityViewInterface createTeamActivityViewInterface, List<PlayersArray> player_list) {
        this.mcontext = mcontext;
        this.player_list = player_list;
        this.mActivity = mcontext;
        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_list_row, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Every field is read through holder.getAdapterPosition rather than the position argument.
        // Both images load from whatever the flag and image getters return.
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getFlag()).into(holder.flag);
        Glide.with(mActivity).load(player_list.get(holder.getAdapterPosition()).getPlayerImage()).into(holder.playerImage);

        holder.playerName.setText(player_list.get(holder.getAdapterPosition()).getPlayerName());
        holder.playerTeam.setText(player_list.get(holder.getAdapterPosition()).getPlayerClubName());
        holder.playerPoints.setText(player_list.get(holder.getAdapterPosition()).getPlayerPoints());
        holder.playerCredits.setText(player_list.get(holder.getAdapterPosition()).getPlayerCredits());
        holder.playerFeedID.setText(player_list.get(holder.getAdapterPosition()).getPlayerFeedID());
        holder.selection.setText(player_list.get(holder.getAdapterPosition()).getPlayerSelectionPercentage());

        // The lineup tag appears only when the stored "lineups" preference equals true, ignoring
        // case. If the preference is missing, the default "false" hides both the tag and the icon.
        if (PreferenceManager.getFanFightManager().getString("lineups", "false").equalsIgnoreCase("true")) {
            holder.tv_starting_eleven.setVisibility(View.VISIBLE);
            holder.iv_linups.setVisibility(View.VISIBLE);
            // getPlayerInStarting11 must not be null. Any value other than true, ignoring case,
            // shows OUT in red.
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

        // The limit checks below run in order, and each one can cover or uncover the row, so the
        // last matching block decides its state. Every block keeps a selected row uncovered so it
        // can still be removed. This check ignores the row's own role: once two all rounders are
        // picked, every unselected row is covered, whatever its role.
        if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= 2) {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            } else {
                holder.hideview.setVisibility(View.VISIBLE);
                // A tap that lands on the overlay shows this limit message instead of reaching the
                // row's add listener.
                holder.hideview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMessages.showErrorMessage("You cannot select more than 2 all rounders", mActivity);
                    }
                });
                // Half alpha marks the row as blocked; every uncovered path resets the alpha to 1.
                holder.root.setAlpha(0.5f);
            }
        }else{
            holder.itemView.setEnabled(true);
            holder.hideview.setVisibility(View.GONE);
            holder.root.setAlpha(1f);
        }

        // All rounders count towards both the defender and the raider totals
        int defcount = db.getPlayerCountBYPlayerRole("DEFENDER")+(db.getPlayerCountBYPlayerRole("ALL_ROUNDER"));
        // Example: 3 raiders and 2 all rounders give raidcount 5. With 4 defenders and those same
        // 2 all rounders, defcount is 6.
        int raidcount = db.getPlayerCountBYPlayerRole("RAIDER")+(db.getPlayerCountBYPlayerRole("ALL_ROUNDER"));
        int count = db.getPlayerCountBYPlayerRole("RAIDER");
        int batcount = db.getPlayerCountBYPlayerRole("BATSMAN");
        int all_count = db.getPlayerCountBYPlayerRole("ALL_ROUNDER");
        // When defenders plus all rounders equal exactly 6 and no raider is picked, unselected
        // rows are covered to force at least one raider. Once a raider exists, the else branch
        // uncovers every row, overriding any all-rounder lock set above. Example: 4 defenders, 2
        // all rounders and 0 raiders locks the row.
        if (defcount == 6){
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

            }else{
                holder.itemView.setEnabled(true);
                holder.root.setAlpha(1f);
                holder.hideview.setVisibility(View.GONE);
            }
        }

        // Same pattern on the raider side, triggered only when raiders plus all rounders equal
        // exactly 5. Example: 3 raiders and 2 all rounders with 1 defender covers unselected rows.
        // With 2 defenders, every row is uncovered.
        if (raidcount == 5){
            if (db.getPlayerCountBYPlayerRole("DEFENDER") < 2){
                if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")){
                    holder.itemView.setEnabled(true);
                    holder.hideview.setVisibility(View.GONE);
                    holder.root.setAlpha(1f);
                } else {
                    holder.hideview.setVisibility(View.VISIBLE);
                    holder.hideview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShowMessages.showErrorMessage("Please select atleast 2 defender", mActivity);
                        }
                    });
                    holder.root.setAlpha(0.5f);
                }
            }else {
                holder.itemView.setEnabled(true);
                holder.root.setAlpha(1f);
                holder.hideview.setVisibility(View.GONE);
            }
        }
        // Makes sure a selected row stays uncovered, whatever the balance checks above set.
        if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
            holder.itemView.setEnabled(true);
            holder.hideview.setVisibility(View.GONE);
            holder.root.setAlpha(1f);
        }
        // Covers unselected rows again once 3 or more all rounders are picked, after the balance
        // checks above may have uncovered them.
        if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") >= 3)
        {
            if (player_list.get(holder.getAdapterPosition()).getIsSelectedByUser().equals("true")) {
                holder.itemView.setEnabled(true);
                holder.hideview.setVisibility(View.GONE);
                holder.root.setAlpha(1f);
            } else {
                holder.hideview.setVisibility(View.VISIBLE);
                holder.hideview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowMessages.showErrorMessage("You cannot select more than 3 all rounders", mActivity);
                    }
                });
                holder.root.setAlpha(0.5f);
            }
        }
        // This lock uses the database total, while the add listener further down guards with the
        // activity's static totalSelectedPlayerCount.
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
        // Counts selected players whose club name matches this row's club, so only rows from a
        // club that already has 5 picks are covered.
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
        // The budget is 100 credits minus the credits already selected. Example: with 92.5 used, a
        // player costing 8 leaves 7.5, and 7.5 < 8 covers the row. getPlayerCredits must parse as
        // a float, or parseFloat throws NumberFormatException.
        if ((100f - db.getAllPlayerCredits()) < Float.parseFloat(player_list.get(holder.getAdapterPosition()).getPlayerCredits())) {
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
        // Selected styling is a red add bar, a grey row, a minus icon and white text. Both
        // branches of the home check apply the same values.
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
            // Tap on a selected row: removes the player by feed ID, switches the row to unselected
            // styling at once, then notifies the host and reloads. The position is read when the
            // tap happens, so it points into the list as it stands then.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The removal must come before setData and onItemChanged so that both read
                    // counts without this player.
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
            // Unselected styling is a light add bar, a translucent row, a plus icon and dark grey
            // text. It is reset on every bind because holders carry their last styling.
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
                public void onClick(View view) {
                    // At 7 or more, the tap only shows a message and nothing is written. The count
                    // comes from the activity's static field, not from the database.
                    if (CreateTeamKabaddiPlayerActivity.totalSelectedPlayerCount >= 7) {
                        ShowMessages.showErrorMessage("More than 7 players not allowed.", mActivity);
                    } else {
                        // Writes the selection first so that setData and the reload both see the
                        // new player.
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
                        // The reload rebinds every row, so locks on all rows reflect the player
                        // just added.
                        onItemChanged();

                    }
                }


            });

        }
    }

    @Override
    public int getItemCount() {
        // After any tap, this is the size of the list returned by the latest database query.
        return player_list.size();
    }

    private void onItemChanged() {

        // Replaces the rows with all-rounder players from the database, in the sort order held
        // statically by CreateTeamElevenPlayerActivity, whatever list the constructor received.
        // notifyDataSetChanged then rebinds every row.
        player_list = db.getPayerByRole("ALL_ROUNDER", CreateTeamElevenPlayerActivity.sortOrder);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's child views once, so binding does not repeat the findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName, playerTeam, playerPoints, playerCredits, playerFeedID, playerTeamType, playerSelect, selection;
        private CircleImageView playerImage;
        public LinearLayout playerLayout, linear_add;
        public ImageView add_icon;
        public RelativeLayout createTeam_page_layout;
        private CircleImageView flag;
        public LinearLayout root;
        private View hideview;
        private TextView tv_starting_eleven;
        private ImageView iv_linups;

        public MyViewHolder(View view) {
            super(view);
            createTeam_page_layout = (RelativeLayout) view.findViewById(R.id.createTeam_page_layout);
            playerName = (TextView) view.findViewById(R.id.playerName);
            playerTeam = (TextView) view.findViewById(R.id.playerTeam);
            playerPoints = (TextView) view.findViewById(R.id.playerPoints);
            playerCredits = (TextView) view.findViewById(R.id.playerCredits);
            playerFeedID = (TextView) view.findViewById(R.id.playerFeedID);
            playerTeamType = (TextView) view.findViewById(R.id.playerTeamType);
            playerSelect = (TextView) view.findViewById(R.id.playerSelect);
            playerImage = (CircleImageView) view.findViewById(R.id.playerImage);
            playerLayout = (LinearLayout) view.findViewById(R.id.playerLayout);
            linear_add = (LinearLayout) view.findViewById(R.id.linear_add);
            selection = (TextView) view.findViewById(R.id.selection);
            add_icon = (ImageView) view.findViewById(R.id.add_icon);
            flag = (CircleImageView) view.findViewById(R.id.flag);
            root = (LinearLayout) view.findViewById(R.id.root);
            // The overlay that limit checks show over unselected rows to block selection.
            hideview = (View) view.findViewById(R.id.hideview);
            tv_starting_eleven = (TextView) view.findViewById(R.id.tv_starting_eleven);
            iv_linups = (ImageView) view.findViewById(R.id.iv_linups);

            // Each new holder reads the sport type preference again, with null as the default, and
            // stores it in the adapter's shared sport_type field.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each position its own view type. RecyclerView then reuses a
        // holder only for that same position and creates a new holder for every other position.
        return position;
    }

    /**
     * Sets a role icon. "Batsman" matches in any case, while "KEEPER" and "ALL_ROUNDER" must match
     * exactly. Any other role leaves the ImageView unchanged, and a null Role throws.
     */
    public void setPlayerImage(String Role, ImageView imageView) {
        if (Role.equalsIgnoreCase("Batsman")) {
            imageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
        } else if (Role.equalsIgnoreCase("Batsman")) {
            imageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        } else if (Role.equals("KEEPER")) {
            imageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
        } else if (Role.equals("ALL_ROUNDER")) {
            imageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        }
    }
}
