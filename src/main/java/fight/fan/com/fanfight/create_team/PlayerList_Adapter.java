/*
 * Drives the team-building list: each row shows one player from a list of string maps, and tapping
 * a row adds that player to, or removes them from, the team stored through DatabaseHelper.
 * onBindViewHolder fills the row and gives it the selected look when the database already holds
 * that player's feed ID, and the row's playerSelect text ("1" or "0") is what the click handler
 * later reads to choose between adding and removing. Adding first checks a 50-credit cap, then
 * per-role and per-club counts read back from the database, and shows a vibration and message when
 * a rule is broken. The sport type read from preferences picks the cricket or football rules and
 * the activity callback that refreshes the screen after each change.
 */
package fight.fan.com.fanfight.create_team;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * RecyclerView adapter whose rows stay tied to the database: the database is the record of who is
 * picked, and the row views mirror it.
 */
public class PlayerList_Adapter extends RecyclerView.Adapter<PlayerList_Adapter.MyViewHolder> {

    /**
     * One map per player, read by key ("playerName", "clubName", "playerPoints", "playerCredits",
     * "playerFeedID", "teamType", "playerRole", "playerImage", "playerSelectionPercentage"); the
     * constructor replaces this empty list with the caller's list rather than copying it, so later
     * changes the caller makes to that list show up here.
     */
    ArrayList<HashMap<String, String>> player_list = new ArrayList<>();
    Context mcontext;
    Activity mActivity;
    /**
     * Callback into the hosting screen; setData is called after cricket changes and
     * setDataFootball after football changes so the screen can refresh its counts and totals.
     */
    CreateTeamActivityViewInterface createTeamActivityViewInterface;
    /**
     * Holds the picked team; every count, credit total, insert and delete in the click handler
     * goes through this helper, and its counts are read fresh on each tap instead of being kept in
     * memory.
     */
    DatabaseHelper db;
    /**
     * Vibrator used for the short buzz that goes with every rule-violation message; it is set in
     * the view-holder constructor, so it is null until the first holder is created.
     */
    Vibrator v;
    /**
     * Scratch fields shared by all rows: each add tap overwrites them with the tapped player's
     * values just before they are passed to insertMatchPlayer, so they only mean something during
     * that one click.
     */
    String playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints;
    /**
     * Counts read from the database at the start of an add tap, before the new player is inserted,
     * so they describe the team without that player.
     */
    int playerteamcount, playerrolecount, playerCount;
    SharedPreferences prefs;
    /**
     * Sport name read from preferences with "cricket" as the default; it is compared
     * case-insensitively with "Cricket" and "Football", so a value matching neither makes taps do
     * nothing.
     */
    String sport_type;
    /**
     * Vibration length in milliseconds for rejected taps.
     */
    int vibrateTime = 5;

    /**
     * Inner (non-static) holder so its constructor can reach the adapter's mActivity and fill the
     * shared fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView playerName, playerTeam, playerPoints, playerCredits, playerFeedID, playerTeamType, playerSelect;
        public ImageView playerImage;
        public LinearLayout linear_add, playerLayout;
        public TextView selection;
        public ImageView add_icon;
        public RelativeLayout createTeam_page_layout;

        /**
         * Looks up every row view once, then also sets the adapter-wide vibrator, prefs and
         * sport_type; because each new holder overwrites these same fields, the value read by the
         * most recently created holder applies to clicks on every row.
         */
        public MyViewHolder(View view) {
            super(view);
            createTeam_page_layout = view.findViewById(R.id.createTeam_page_layout);
            playerName = (TextView) view.findViewById(R.id.playerName);
            playerTeam = (TextView) view.findViewById(R.id.playerTeam);
            playerPoints = (TextView) view.findViewById(R.id.playerPoints);
            playerCredits = (TextView) view.findViewById(R.id.playerCredits);
            playerFeedID = (TextView) view.findViewById(R.id.playerFeedID);
            playerTeamType = (TextView) view.findViewById(R.id.playerTeamType);
            playerSelect = (TextView) view.findViewById(R.id.playerSelect);
            playerImage = (ImageView) view.findViewById(R.id.playerImage);
            playerLayout = (LinearLayout) view.findViewById(R.id.playerLayout);
            linear_add = (LinearLayout) view.findViewById(R.id.linear_add);
            selection = (TextView) view.findViewById(R.id.selection);
            add_icon = (ImageView) view.findViewById(R.id.add_icon);
            v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
            prefs = mActivity.getSharedPreferences("SPORT_TYPE", Context.MODE_PRIVATE);
            // Sport type comes from the app's preference manager, not from prefs above; the
            // default "cricket" matches the later equalsIgnoreCase("Cricket") check, so cricket
            // rules apply when nothing is stored.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),"cricket");

        }

    }


    /**
     * The Activity parameter is kept twice, as mcontext and as mActivity; mActivity is used for
     * resources, the vibrator and messages, and setRule casts mcontext back to Activity.
     */
    public PlayerList_Adapter(Activity mcontext, ArrayList<HashMap<String, String>> player_list, CreateTeamActivityViewInterface createTeamActivityViewInterface) {
        this.mcontext = mcontext;
        this.player_list = player_list;
        this.mActivity = mcontext;
        // Each adapter opens its own DatabaseHelper on the activity, and all counts and changes
        // made by this adapter use that one instance.
        this.db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface = createTeamActivityViewInterface;

    }

    /**
     * Row layout is inflated without attaching it to the parent, because RecyclerView attaches it.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_list_row, parent, false);


        return new MyViewHolder(itemView);
    }

    /**
     * Binds the row text, picks the role icon, and applies the selected look when the database
     * already holds this player; it then attaches the click listener that adds or removes the
     * player, capturing this holder and position.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Splits on teamType; the home and away branches set the same fields and colours, so a row
        // whose map has no "teamType" entry throws a NullPointerException here.
        if (player_list.get(position).get("teamType").equals("home")) {

            holder.playerName.setText(player_list.get(position).get("playerName"));
            holder.playerTeam.setText(player_list.get(position).get("clubName"));
            holder.playerPoints.setText(player_list.get(position).get("playerPoints"));
            holder.playerCredits.setText(player_list.get(position).get("playerCredits"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));
            holder.playerTeamType.setText(player_list.get(position).get("teamType"));
            holder.selection.setText(player_list.get(position).get("playerSelectionPercentage"));

            // Role icon choice: "Batsman", "Bowler", "midfielder" and "forward" match in any case,
            // while "KEEPER"/"keeper" and "ALL_ROUNDER"/"defender" must match exactly; the case of
            // "KEEPER" against "keeper" is what tells a cricket wicket-keeper icon from a football
            // goalkeeper icon, and an unmatched role leaves the image as the layout supplies it.
            if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("Batsman")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("Bowler")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("KEEPER")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("ALL_ROUNDER")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.allrounder_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("midfielder")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_mid_fielder_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("forward")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_striker_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("keeper")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_goal_keeper_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("defender")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_defender_icon));
            }

            // A count of exactly 1 for this feed ID means the player is already on the team, so
            // the row gets the selected look and playerSelect is set to "1", which makes the next
            // tap take the removal path; no other count changes the row here.
            if (db.getPlayerCountBYPlayerFeedID(player_list.get(position).get("playerFeedID")) == 1) {

                // Selected look: red add strip, minus icon, light grey row, and white text on the
                // name, club, points, credits and selection fields.
                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                holder.playerSelect.setText("1");
                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

            }

        } else {
            // Away-team rows bind the same fields, icons and selected look as home rows.
            holder.playerName.setText(player_list.get(position).get("playerName"));
            holder.playerTeam.setText(player_list.get(position).get("clubName"));
            holder.playerPoints.setText(player_list.get(position).get("playerPoints"));
            holder.playerCredits.setText(player_list.get(position).get("playerCredits"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));
            holder.playerTeamType.setText(player_list.get(position).get("teamType"));
            holder.selection.setText(player_list.get(position).get("playerSelectionPercentage"));

            if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("Batsman")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("Bowler")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("KEEPER")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("ALL_ROUNDER")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.allrounder_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("midfielder")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_mid_fielder_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("forward")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_striker_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("keeper")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_goal_keeper_icon));
            }else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("defender")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_defender_icon));
            }
            // Same database check as for home rows: only a count of exactly 1 marks the row
            // selected.
            if (db.getPlayerCountBYPlayerFeedID(player_list.get(position).get("playerFeedID")) == 1) {
                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                holder.playerSelect.setText("1");
                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
            }
        }
        // The whole player area is the tap target; the handler below reads the holder's
        // playerSelect text to decide whether this tap adds or removes the player.
        holder.playerLayout
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // Cricket rules: roles arrive in upper case ("BATSMAN", "BOWLER",
                        // "ALL_ROUNDER", "KEEPER") and are matched exactly, and setData refreshes
                        // the screen.
                        if(sport_type.equalsIgnoreCase("Cricket")) {

                            // "0" means the player is not picked, so the add path runs; any other
                            // text, such as the "1" set when binding or after an add, takes the
                            // removal path further down.
                            if (holder.playerSelect.getText().equals("0")) {

                                holder.playerSelect.setText("1");

                                // Copy the tapped player's values into the shared fields so they
                                // can be passed to insertMatchPlayer if the checks pass.
                                playerfeedID = player_list.get(position).get("playerFeedID");
                                name = player_list.get(position).get("playerName");
                                clubname = player_list.get(position).get("clubName");
                                credits = player_list.get(position).get("playerCredits");
                                avatar = player_list.get(position).get("playerImage");
                                playerrole = player_list.get(position).get("playerRole");
                                playerTeamType = player_list.get(position).get("teamType");
                                playerpoints = player_list.get(position).get("playerPoints");

                                // Counts are taken before insertion: the club count, the count for
                                // this player's role, and the team total; each rule below compares
                                // against these pre-insert numbers.
                                playerteamcount = db.getPlayerCountBYTeamName(player_list.get(position).get("clubName"));
                                playerrolecount = db.getPlayerCountBYPlayerRole(player_list.get(position).get("playerRole"));
                                playerCount = db.getPlayerCountAllPlayer();

                                // Sum of the credits of everyone already picked, as a Float from
                                // the database.
                                Float playerCredits = db.getAllPlayerCredits();

                                // The "0.00" pattern rounds the sum to two decimals, and Locale.US
                                // forces a '.' separator so Float.parseFloat below can read the
                                // text back; under a locale that writes a decimal comma the parse
                                // would throw. For example, a stored total of 44.999996 is
                                // formatted as "45.00".
                                DecimalFormat decim = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                                decim.setMaximumFractionDigits(2);
                                String mCredit = decim.format(playerCredits);

                                // Projected total if this player joins; the player's
                                // "playerCredits" must be numeric text, or parseFloat throws.
                                // Example: current "45.50" plus a "4.5"-credit player gives 50.0,
                                // which passes the inclusive limit below, while a "5"-credit
                                // player gives 50.5 and is rejected.
                                float final_credit = Float.parseFloat(mCredit) + Float.parseFloat(credits);
                                // Within the cap, exactly one of the four role blocks below can
                                // match, since each compares the same role string to a different
                                // constant; a role matching none of them inserts nothing.
                                if (final_credit <= 50) {

                                    // Batsman limit: with 2 already picked (playerrolecount 2) the
                                    // tap is refused, so at most 2 can be stored; the role check
                                    // comes before the club check, so a tap that breaks both shows
                                    // only the batsman message.
                                    if (player_list.get(position).get("playerRole").equals("BATSMAN")) {

                                        if (playerrolecount >= 2) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN 2 BATSMAN NOT ALLOWED", mActivity);
                                        } else if (playerteamcount == 4) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                        } else {
                                            // All checks passed: store the player first, then
                                            // restyle the row, so the setData refresh below
                                            // already sees the new player in the database.
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            // Home and away rows get the same selected look, minus
                                            // icon and playerSelect "1".
                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            }

                                            // Tell the screen to recount the cricket team now that
                                            // one player was added.
                                            createTeamActivityViewInterface.setData();
                                        }
                                    }
                                    // Bowler block: same order as for batsmen, with at most 2
                                    // bowlers and at most 4 per club.
                                    if (player_list.get(position).get("playerRole").equals("BOWLER")) {

                                        if (playerrolecount >= 2) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN  2 BOWLERS NOT ALLOWED", mActivity);
                                        } else if (playerteamcount == 4) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);

                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            }
                                            createTeamActivityViewInterface.setData();
                                        }
                                    }
                                    // All-rounder block: a single all-rounder is allowed, since a
                                    // stored count of 1 already refuses the tap.
                                    if (player_list.get(position).get("playerRole").equals("ALL_ROUNDER")) {
                                        if (playerrolecount >= 1) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN 1 ALL ROUNDER NOT ALLOWED", mActivity);
                                        } else if (playerteamcount == 4) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            // On success this block sets the red strip, white text
                                            // and grey row background; it leaves the add icon
                                            // drawable as it was.
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                            createTeamActivityViewInterface.setData();
                                        }
                                    }
                                    // Wicket-keeper block, with the cricket role in upper case
                                    // "KEEPER"; at most one is allowed.
                                    if (player_list.get(position).get("playerRole").equals("KEEPER")) {

                                        if (playerrolecount >= 1) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannnot select more than 1 keeper.", mActivity);
                                        } else if (playerteamcount == 4) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            }
                                            // Refresh the cricket summary after adding the keeper.
                                            createTeamActivityViewInterface.setData();
                                        }
                                    }
                                } else {
                                    // Reached when the credit cap would be exceeded; the message
                                    // depends on the team size: a team already at 6 gets the
                                    // player-count message, any other size the credit message.
                                    // Example: 6 players totalling 48 and a tap on a 3-credit
                                    // player shows "MORE THAN 6 PLAYERS NOT ALLOWED".
                                    if (playerCount == 6) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("MORE THAN 6 PLAYERS NOT ALLOWED", mActivity);

                                    } else {
                                        // Fewer than 6 players but over the cap: report the
                                        // 50-credit limit.
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("Credit limit cannot exceed 50", mActivity);
                                    }
                                }
                            } else {
                                // Removal path: reset the flag so the next tap adds again, then
                                // delete this feed ID from the stored team.
                                holder.playerSelect.setText("0");
                                playerfeedID = player_list.get(position).get("playerFeedID");
                                // The database row is deleted before the callback below, so the
                                // refreshed totals no longer include this player.
                                db.deleteMatchPlayer(playerfeedID);
                                holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                                holder.linear_add.setBackgroundColor(Color.parseColor("#B7B4B4"));
                                holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
                                holder.playerName.setTextColor(Color.parseColor("#707070"));
                                holder.playerTeam.setTextColor(Color.parseColor("#707070"));
                                holder.playerPoints.setTextColor(Color.parseColor("#707070"));
                                holder.playerCredits.setTextColor(Color.parseColor("#707070"));
                                holder.selection.setTextColor(Color.parseColor("#707070"));
                                // Refresh the cricket summary after removal.
                                createTeamActivityViewInterface.setData();
                            }
                        }

                        // Football rules: a separate if rather than an else, with roles in lower
                        // case ("midfielder", "defender", "forward", "keeper") matched exactly,
                        // and setDataFootball refreshes the screen.
                        if(sport_type.equalsIgnoreCase("Football")) {

                            // Same toggle as cricket: "0" adds, anything else removes.
                            if (holder.playerSelect.getText().equals("0")) {

                                holder.playerSelect.setText("1");

                                playerfeedID = player_list.get(position).get("playerFeedID");
                                name = player_list.get(position).get("playerName");
                                clubname = player_list.get(position).get("clubName");
                                credits = player_list.get(position).get("playerCredits");
                                avatar = player_list.get(position).get("playerImage");
                                playerrole = player_list.get(position).get("playerRole");
                                playerTeamType = player_list.get(position).get("teamType");
                                playerpoints = player_list.get(position).get("playerPoints");

                                // Pre-insert counts for club, role and team total, read just as in
                                // the cricket path.
                                playerteamcount = db.getPlayerCountBYTeamName(player_list.get(position).get("clubName"));
                                playerrolecount = db.getPlayerCountBYPlayerRole(player_list.get(position).get("playerRole"));
                                playerCount = db.getPlayerCountAllPlayer();

                                Float playerCredits = db.getAllPlayerCredits();

                                DecimalFormat decim = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                                decim.setMaximumFractionDigits(2);
                                String mCredit = decim.format(playerCredits);

                                // Same projected-credit check as cricket against the inclusive cap
                                // of 50; for example 47.25 already spent plus a "3"-credit player
                                // gives 50.25 and is refused.
                                float final_credit = Float.parseFloat(mCredit) + Float.parseFloat(credits);
                                if (final_credit <= 50) {

                                    // Midfielder block: at most 2 midfielders, then the 4-per-club
                                    // check.
                                    if (player_list.get(position).get("playerRole").equals("midfielder")) {

                                        if (playerrolecount >= 2) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN 2 MIDFIELDER NOT ALLOWED", mActivity);
                                        } else if (playerteamcount == 4) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            }

                                            // Football screens are refreshed through
                                            // setDataFootball instead of setData.
                                            createTeamActivityViewInterface.setDataFootball();
                                        }
                                    }
                                    // Defender block: at most 2 defenders and at most 4 from one
                                    // club.
                                    if (player_list.get(position).get("playerRole").equals("defender")) {

                                        if (playerrolecount >= 2) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN 2 DEFENDER NOT ALLOWED", mActivity);
                                        } else if (playerteamcount == 4) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);

                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            }
                                            createTeamActivityViewInterface.setDataFootball();
                                        }
                                    }
                                    // Forward block: only one forward is allowed, since a stored
                                    // count of 1 refuses the tap.
                                    if (player_list.get(position).get("playerRole").equals("forward")) {
                                        if (playerrolecount >= 1) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN 1 FORWARDER NOT ALLOWED", mActivity);
                                        } else if (playerteamcount == 4) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            }
                                            createTeamActivityViewInterface.setDataFootball();
                                        }
                                    }
                                    // Goalkeeper block, matched on lower-case "keeper"; a stored
                                    // count of 1 refuses another.
                                    if (player_list.get(position).get("playerRole").equals("keeper")) {

                                        if (playerrolecount >= 1) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannnot select more than 1 keeper.", mActivity);
                                        } else if (playerteamcount == 4) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("MORE THAN 4 PLAYERS FROM ONE TEAM NOT ALLOWED", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType, playerpoints);
                                            if (holder.playerTeamType.getText().equals("home")) {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));

                                            } else {
                                                holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                                holder.playerSelect.setText("1");
                                                holder.playerLayout.setBackgroundColor(Color.parseColor("#e7e7e7"));
                                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_minus));
                                                holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                                holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            }
                                            createTeamActivityViewInterface.setDataFootball();
                                        }
                                    }
                                } else {
                                    // Over the football credit cap: the 6-player message when the
                                    // team already has 6, otherwise the credit message.
                                    if (playerCount == 6) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("MORE THAN 6 PLAYERS NOT ALLOWED", mActivity);

                                    } else {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("Credit limit cannot exceed 50", mActivity);
                                    }
                                }
                            } else {
                                // Football removal: clear the flag, delete the feed ID, restore
                                // the unselected grey look and plus icon, then refresh.
                                holder.playerSelect.setText("0");
                                playerfeedID = player_list.get(position).get("playerFeedID");
                                db.deleteMatchPlayer(playerfeedID);
                                holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                                holder.linear_add.setBackgroundColor(Color.parseColor("#B7B4B4"));
                                holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                                holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));
                                holder.playerName.setTextColor(Color.parseColor("#707070"));
                                holder.playerTeam.setTextColor(Color.parseColor("#707070"));
                                holder.playerPoints.setTextColor(Color.parseColor("#707070"));
                                holder.playerCredits.setTextColor(Color.parseColor("#707070"));
                                holder.selection.setTextColor(Color.parseColor("#707070"));
                                // Refresh the football summary after removal.
                                createTeamActivityViewInterface.setDataFootball();
                            }
                        }
                    }


                });


    }


    /**
     * One row per map in player_list.
     */
    @Override
    public int getItemCount() {
        return player_list.size();
    }

    /**
     * Sets the bat icon only when the role equals "Batsman" in any case; for any other role the
     * ImageView is left unchanged.
     */
    public void setPlayerImage(String playerRole, ImageView imageView) {


        if (playerRole.equalsIgnoreCase("Batsman")) {

            imageView.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
        }
    }


    /**
     * Minimum-role check for the last pick: with 5 players stored, it returns false and shows a
     * message when a required role is still short and the incoming role would not fill it; with
     * any other team size it returns true. Example (cricket): 5 stored, 1 batsman, role "BOWLER"
     * fails the batsman check and returns false.
     */
    private boolean setRule(String role) {
        // Cricket minimums: 2 batsmen, 2 bowlers, 1 keeper and 1 all-rounder, checked in that
        // order, so only the first unmet one is reported.
        if(sport_type.equalsIgnoreCase("Cricket")){
            if (db.getPlayerCountAllPlayer() == 5) {
                if (db.getPlayerCountBYPlayerRole("BATSMAN") < 2 && !role.equals("BATSMAN")) {
                    ShowMessages.showErrorMessage("You need to select at least 2 batsman", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("BOWLER") < 2 && !role.equals("BOWLER")) {
                    ShowMessages.showErrorMessage("You need to select at least 2 bowlers", (Activity) mcontext);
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
            return true;

        }else {
            // Every sport other than cricket uses these checks: 2 midfielders, 2 defenders, 1
            // "KEEPER" in upper case and 1 forward, with the messages shown exactly as written
            // here.
            if (db.getPlayerCountAllPlayer() == 5) {
                if (db.getPlayerCountBYPlayerRole("midfielder") < 2 && !role.equals("midfielder")) {
                    ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                    return false;
                }
                if (db.getPlayerCountBYPlayerRole("defender") < 2 && !role.equals("defender")) {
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
            return true;

        }
    }

    /**
     * Gives every position its own view type, so RecyclerView only reuses a holder for the same
     * position; since binding applies the selected look but never resets it, this stops one row's
     * selected styling from showing up on another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
