/*
 * Shows match players in a RecyclerView list and lets the user build a team of up to eleven by
 * tapping rows. Each pick is stored in the local database through DatabaseHelper. When a row is
 * bound, its selected look depends on whether the database already holds that player's feed ID, so
 * the database is the record of the team rather than the list. A tap either validates and inserts
 * the player or deletes it, restyles the row, and calls CreateTeamActivityViewInterface so the
 * screen can refresh. Validation runs in a fixed order: the 100-credit budget, the eleven-player
 * cap, a per-role cap, then the seven-per-club cap, with cricket and football roles handled in
 * separate branches chosen by the sport type read from preferences.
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

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each row is a HashMap keyed by strings such as playerName, clubName, playerRole, teamType and
 * playerFeedID. Every map must hold non-null teamType and playerRole values, because binding and
 * clicks call equals on them.
 */
public class PlayerList_AdapterElevenPlayerTest extends RecyclerView.Adapter<PlayerList_AdapterElevenPlayerTest.MyViewHolder> {
    /**
     * Same object as mActivity, kept as a Context and cast back to Activity when setRule shows its
     * messages.
     */
    Context mcontext;
    /**
     * The constructor replaces this empty list with the caller's list. The adapter keeps that
     * reference rather than a copy, so getItemCount and every lookup read the caller's list
     * directly.
     */
    ArrayList<HashMap<String, String>> player_list = new ArrayList<>();
    private int batsmanCount = 0;
    /**
     * Receives setData after each cricket add or remove and setDataFootball after each football
     * add or remove, so the screen can refresh after the database changes.
     */
    CreateTeamActivityViewInterface  createTeamActivityViewInterface;

    /**
     * Assigned in MyViewHolder's constructor rather than here, like v and sport_type.
     */
    SharedPreferences prefs;
    /**
     * Read from PreferenceManager each time a holder is created. A tap compares it with "Cricket"
     * and "Football", ignoring case, and any other value makes the tap do nothing. It must be
     * non-null by the first tap, because equalsIgnoreCase is called on it.
     */
    String sport_type;
    /**
     * Taken from the system vibrator service in MyViewHolder; every refused pick vibrates it for
     * vibrateTime milliseconds before showing the error message.
     */
    Vibrator v;
    /**
     * playerCount, playerteamcount and playerrolecount are snapshots read from the database at the
     * start of each selecting tap. vibrateTime is the pulse length in milliseconds passed to
     * Vibrator.vibrate.
     */
    int playerCount, playerteamcount, playerrolecount,vibrateTime = 5;
    /**
     * Credits text of the tapped row: parsed as a float for the budget check and passed unchanged
     * to insertMatchPlayer.
     */
    String credits;
    Activity mActivity;
    /**
     * Created for this adapter in the constructor. Its count queries decide both how rows are
     * drawn and whether a tap may add a player.
     */
    DatabaseHelper db;
    /**
     * Scratch copies of the tapped row's values, overwritten on every selecting tap and handed
     * as-is to insertMatchPlayer.
     */
    String playerfeedID, name, clubname, avatar, playerrole, playerTeamType,playerpoints;

    /**
     * The argument must be an Activity, since it serves both as the resource source and as the
     * host for ShowMessages. The DatabaseHelper is opened on it before any row binds.
     */
    public PlayerList_AdapterElevenPlayerTest(Activity mcontext , ArrayList<HashMap<String, String>> player_list, CreateTeamActivityViewInterface createTeamActivityViewInterface) {
        this.mcontext = mcontext;
        this.player_list = player_list;
        mActivity = mcontext;
        db = new DatabaseHelper(mActivity);
        this.createTeamActivityViewInterface=createTeamActivityViewInterface;

    }

    @Override
    public PlayerList_AdapterElevenPlayerTest.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates player_list_row without attaching it to parent, because RecyclerView attaches
        // the returned view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_list_row, parent, false);
        return new PlayerList_AdapterElevenPlayerTest.MyViewHolder(itemView);
    }

    /**
     * Fills the row from the map at position, picks a role icon and, if the database already holds
     * this feed ID once, paints the selected look. Nothing here switches a row back to the
     * unselected look. Because getItemViewType returns the position, each holder stays tied to one
     * row, which limits what a recycled holder can carry over.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Picasso loads the flag asynchronously into the circular image; the value under "flag" is
        // passed unchanged as the load target.
        Picasso.with(mActivity).load(player_list.get(position).get("flag")).into(holder.flag);

        // Both branches bind the same fields and apply the same selection test, so the home/away
        // value only decides which copy runs.
        if (player_list.get(position).get("teamType").equals("home")) {
            holder.playerName.setText(player_list.get(position).get("playerName"));
            holder.playerTeam.setText(player_list.get(position).get("clubName"));
            holder.playerPoints.setText(player_list.get(position).get("playerPoints"));
            holder.playerCredits.setText(player_list.get(position).get("playerCredits"));
            holder.playerFeedID.setText(player_list.get(position).get("playerFeedID"));
            holder.playerTeamType.setText(player_list.get(position).get("teamType"));
            holder.selection.setText(player_list.get(position).get("playerSelectionPercentage"));

            // Role strings use mixed case rules. Batsman, Bowler, midfielder and forward ignore
            // case, while KEEPER, ALL_ROUNDER, keeper and defender must match exactly. That is
            // what separates the cricket "KEEPER" (wicket keeper icon) from the football "keeper"
            // (goal keeper icon). A role matching none leaves the holder's image as it was.
            if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("Batsman")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("Bowler")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("KEEPER")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("ALL_ROUNDER")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.allrounder_icon));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("midfielder")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_mid_fielder_icon));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("forward")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_striker_icon));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("keeper")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_goal_keeper_icon));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("defender")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_defender_icon));
            }

            // A count of 1 for this feed ID means the player is already in the stored team. The
            // row is then drawn selected and playerSelect is set to "1", the marker the click
            // handler reads to choose between adding and removing. Any other count, including 0,
            // leaves the current styling untouched.
            if (db.getPlayerCountBYPlayerFeedID(player_list.get(position).get("playerFeedID")) == 1) {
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

        } else {
            // Same binding as the home branch, applied to every teamType other than "home".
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
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("midfielder")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_mid_fielder_icon));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equalsIgnoreCase("forward")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_striker_icon));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("keeper")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_goal_keeper_icon));
            } else if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("defender")) {
                holder.playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_defender_icon));
            }

            // Same stored-selection test as the home branch; only a count of exactly 1 applies the
            // selected colours and the minus icon.
            if (db.getPlayerCountBYPlayerFeedID(player_list.get(position).get("playerFeedID")) == 1) {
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

        }

        //Click on player list
        holder.playerLayout.setOnClickListener(new View.OnClickListener() {
            // A new listener is attached on every bind. It reads holder.getAdapterPosition() at
            // tap time, so it acts on the row the holder shows when tapped, not on the position
            // captured when it was bound.
            @Override
            public void onClick(View view) {
                // The sport type is tested by two separate ifs rather than if/else. One string
                // cannot equal both "Cricket" and "Football" ignoring case, so at most one branch
                // runs per tap.
                if (sport_type.equalsIgnoreCase("Cricket")) {

                    //Call when player select is 0
                    if (holder.playerSelect.getText().equals("0")) {

                        // playerSelect carries the row's selection marker: "0" leads to this add
                        // path, anything else to the removal path. It is set to "1" before
                        // validation so the row reads as selected during the checks. The
                        // rowsBefore test after validation puts it back to "0" if nothing was
                        // inserted.
                        holder.playerSelect.setText("1");
                        playerfeedID = player_list.get(holder.getAdapterPosition()).get("playerFeedID");
                        // Number of stored rows for this feed ID before any insert; compared after
                        // the checks to learn whether an insert actually took place.
                        final int rowsBefore = db.getPlayerCountBYPlayerFeedID(playerfeedID);
                        name = player_list.get(holder.getAdapterPosition()).get("playerName");
                        clubname = player_list.get(holder.getAdapterPosition()).get("clubName");
                        credits = player_list.get(holder.getAdapterPosition()).get("playerCredits");
                        avatar = player_list.get(holder.getAdapterPosition()).get("playerImage");
                        playerrole = player_list.get(holder.getAdapterPosition()).get("playerRole");
                        playerTeamType = player_list.get(holder.getAdapterPosition()).get("teamType");
                        playerpoints = player_list.get(holder.getAdapterPosition()).get("playerPoints");
                        // All caps below compare against the team as stored before this tap.
                        // Example: with 4 batsmen stored, playerrolecount is 4, 4 >= 5 is false
                        // and the fifth batsman is allowed; a sixth attempt reads 5 and is
                        // refused.
                        playerteamcount = db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).get("clubName"));
                        // The role count uses this player's own role string, so only stored
                        // players with exactly that spelling are counted toward the cap.
                        playerrolecount = db.getPlayerCountBYPlayerRole(player_list.get(holder.getAdapterPosition()).get("playerRole"));
                        playerCount = db.getPlayerCountAllPlayer();
                        Float allcredits = db.getAllPlayerCredits();
                        // Formatting with US symbols makes the decimal separator always a dot, so
                        // Float.valueOf can parse the text back. A locale that writes a comma
                        // would make that parse throw.
                        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        df.setMaximumFractionDigits(2);
                        String getAllPoints = df.format(allcredits);

                        Float totalFloat = Float.valueOf(getAllPoints);

                        // Prospective total if this player joins. Example: stored credits 91.456
                        // format to "91.46"; adding 8.5 gives 99.96, which passes, while adding
                        // 9.0 gives 100.46, which is refused. If credits does not parse as a
                        // float, this line throws before any check runs.
                        Float a = totalFloat + Float.parseFloat(credits);

                        // Checks run in a fixed order and only the first failure is reported:
                        // budget, then the eleven-player cap, then the role cap, then the club
                        // cap. Example: with 11 players stored and a pick that would exceed 100
                        // credits, the user sees the credit message, not the player-count message.
                        if (a <= 100) {
                            // Eleven stored players blocks any further pick, whatever the role.
                            if (playerCount == 11) {
                                v.vibrate(vibrateTime);
                                ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                            } else {
                                // The four role tests are separate ifs using exact upper-case
                                // strings. A role equals at most one of them, so at most one
                                // insert happens. A role spelled any other way passes all four
                                // without inserting, and the rowsBefore test then resets the
                                // marker.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("BATSMAN")) {
                                    // At most five batsmen may be stored; the fifth is still
                                    // accepted because the test uses the count before insertion.
                                    if (playerrolecount >= 5) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 5 batsmen", mActivity);
                                    } else {

                                        // Exact comparison with 7: once seven stored players share
                                        // this club name, no further pick from that club is
                                        // accepted.
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            // The only write on the batsman path. It happens after
                                            // every check has passed, so a refused tap leaves the
                                            // database unchanged.
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType,playerpoints);

                                            // Both branches apply the same selected styling
                                            // (highlight colours, minus icon, white text); the
                                            // home/away text only decides which copy runs.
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
                                            // Called only after a successful insert, so the screen
                                            // refreshes from a database that already contains this
                                            // player.
                                            createTeamActivityViewInterface.setData();

                                        }
                                    }
                                }

                                // Bowlers follow the batsman rules: at most five by role and seven
                                // per club, with the same styling and callback on success.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("BOWLER")) {
                                    if (playerrolecount >= 5) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 5 bowlers", mActivity);
                                    } else {
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType,playerpoints);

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

                                            createTeamActivityViewInterface.setData();

                                        }
                                    }
                                }

                                // All-rounders are capped at three by role, with the same
                                // seven-per-club limit.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("ALL_ROUNDER")) {
                                    if (playerrolecount >= 3) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannnot select more than 3 All rounders.", mActivity);
                                    } else {

                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            // This branch restyles the row directly without the
                                            // home/away split. It relies on the "1" written to
                                            // playerSelect at the start of the tap to mark the row
                                            // as selected.
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType,playerpoints);
                                            holder.linear_add.setBackgroundColor(Color.parseColor("#CE5F5F"));
                                            holder.playerName.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerTeam.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerPoints.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerCredits.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.selection.setTextColor(mActivity.getResources().getColor(R.color.white));
                                            holder.playerLayout.setBackgroundColor(Color.parseColor("#707070"));

                                            createTeamActivityViewInterface.setData();
                                        }
                                    }
                                }

                                // Only one wicket keeper may be stored. The exact string "KEEPER"
                                // keeps this cap apart from the football "keeper" role.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("KEEPER")) {
                                    if (playerrolecount >= 1) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannnot select more than 1 keeper.", mActivity);
                                    } else {
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType,playerpoints);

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
                                            createTeamActivityViewInterface.setData();

                                        }
                                    }
                                }

                            }
                        } else {
                            // An over-budget pick only vibrates and shows the credit message;
                            // nothing is written, and the following test resets the marker.
                            v.vibrate(vibrateTime);
                            ShowMessages.showErrorMessage("Credit limit cannot exceed 100", mActivity);
                        }
                        // Runs after every add attempt, whichever branch ran. If the feed ID count
                        // is unchanged, the pick was refused or its role matched no branch, so the
                        // optimistic "1" goes back to "0". Example: a sixth bowler is refused, the
                        // count stays 0, which equals rowsBefore, and the row reads "0" again.
                        if (db.getPlayerCountBYPlayerFeedID(playerfeedID) == rowsBefore) holder.playerSelect.setText("0");

                    } else {
                        // Removal path: the marker returns to "0" and the player is deleted from
                        // the database by feed ID before the row is restyled.
                        holder.playerSelect.setText("0");
                        playerfeedID = player_list.get(holder.getAdapterPosition()).get("playerFeedID");
                        db.deleteMatchPlayer(playerfeedID);
                        // Unselected styling: neutral backgrounds, the plus icon and dark text,
                        // the counterpart of the selected styling applied on add.
                        holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                        holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                        holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                        holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));

                        holder.playerName.setTextColor(Color.parseColor("#404040"));
                        holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                        holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                        holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                        holder.selection.setTextColor(Color.parseColor("#404040"));
                        // The screen is notified after the deletion too, so it can refresh from
                        // the reduced team.
                        createTeamActivityViewInterface.setData();
                    }


                 //Football
                } if (sport_type.equalsIgnoreCase("Football")) {

                    //Call when player select is 0
                    if (holder.playerSelect.getText().equals("0")) {

                        // Football add path: the same optimistic marker, database snapshots,
                        // budget check and eleven-player cap as cricket, but with lower-case
                        // football role names.
                        holder.playerSelect.setText("1");
                        playerfeedID = player_list.get(holder.getAdapterPosition()).get("playerFeedID");
                        final int rowsBefore = db.getPlayerCountBYPlayerFeedID(playerfeedID);
                        name = player_list.get(holder.getAdapterPosition()).get("playerName");
                        clubname = player_list.get(holder.getAdapterPosition()).get("clubName");
                        credits = player_list.get(holder.getAdapterPosition()).get("playerCredits");
                        avatar = player_list.get(holder.getAdapterPosition()).get("playerImage");
                        playerrole = player_list.get(holder.getAdapterPosition()).get("playerRole");
                        playerTeamType = player_list.get(holder.getAdapterPosition()).get("teamType");
                        playerpoints = player_list.get(holder.getAdapterPosition()).get("playerPoints");
                        playerteamcount = db.getPlayerCountBYTeamName(player_list.get(holder.getAdapterPosition()).get("clubName"));
                        playerrolecount = db.getPlayerCountBYPlayerRole(player_list.get(holder.getAdapterPosition()).get("playerRole"));
                        playerCount = db.getPlayerCountAllPlayer();
                        Float allcredits = db.getAllPlayerCredits();
                        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                        df.setMaximumFractionDigits(2);
                        String getAllPoints = df.format(allcredits);

                        Float totalFloat = Float.valueOf(getAllPoints);

                        // Same prospective total as in cricket: the rounded stored credits plus
                        // this player's credits.
                        Float a = totalFloat + Float.parseFloat(credits);

                        // The football budget is the same 100 credits, checked before any count
                        // cap.
                        if (a <= 100) {
                            if (playerCount == 11) {
                                v.vibrate(vibrateTime);
                                ShowMessages.showErrorMessage("More than 11 players not allowed.", mActivity);
                            } else {
                                // At most five midfielders, matched against the exact lower-case
                                // role string.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("midfielder")) {
                                    if (playerrolecount >= 5) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 5 midfielder.", mActivity);
                                    } else {

                                        // The seven-per-club cap applies in football exactly as in
                                        // cricket.
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType,playerpoints);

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
                                            // Football changes report through setDataFootball
                                            // instead of setData, whether a player is added or
                                            // removed.
                                            createTeamActivityViewInterface.setDataFootball();

                                        }
                                    }
                                }

                                // At most five defenders, with the same club cap and styling on
                                // success.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("defender")) {
                                    if (playerrolecount >= 5) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannot select more than 5 defender.", mActivity);
                                    } else {
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType,playerpoints);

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

                                            createTeamActivityViewInterface.setDataFootball();

                                        }
                                    }
                                }

                                // At most three forwards.
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("forward")) {
                                    if (playerrolecount >= 3) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannnot select more than 3 forwarder.", mActivity);
                                    } else {

                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType,playerpoints);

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
                                            createTeamActivityViewInterface.setDataFootball();
                                        }
                                    }
                                }

                                // One goal keeper, matched as lower-case "keeper", separate from
                                // cricket's "KEEPER".
                                if (player_list.get(holder.getAdapterPosition()).get("playerRole").equals("keeper")) {
                                    if (playerrolecount >= 1) {
                                        v.vibrate(vibrateTime);
                                        ShowMessages.showErrorMessage("You cannnot select more than 1 keeper.", mActivity);
                                    } else {
                                        if (playerteamcount == 7) {
                                            v.vibrate(vibrateTime);
                                            ShowMessages.showErrorMessage("You cannot select more than 7 players from a team.", mActivity);
                                        } else {
                                            db.insertMatchPlayer(playerfeedID, name, clubname, credits, avatar, playerrole, playerTeamType,playerpoints);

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
                                            createTeamActivityViewInterface.setDataFootball();

                                        }
                                    }
                                }

                            }
                        } else {
                            v.vibrate(vibrateTime);
                            ShowMessages.showErrorMessage("Credit limit cannot exceed 100", mActivity);
                        }
                        // Same reset as the cricket path: if no row was added for this feed ID,
                        // the row's marker returns to "0".
                        if (db.getPlayerCountBYPlayerFeedID(playerfeedID) == rowsBefore) holder.playerSelect.setText("0");

                    } else {
                        // Football removal mirrors cricket removal, then reports through
                        // setDataFootball.
                        holder.playerSelect.setText("0");
                        playerfeedID = player_list.get(holder.getAdapterPosition()).get("playerFeedID");
                        db.deleteMatchPlayer(playerfeedID);
                        holder.playerLayout.setBackgroundResource(R.drawable.team_player_backround);
                        holder.linear_add.setBackgroundColor(Color.parseColor("#e7e7e7"));
                        holder.playerLayout.setBackgroundColor(Color.parseColor("#33ffffff"));
                        holder.add_icon.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_plus_normal));

                        holder.playerName.setTextColor(Color.parseColor("#404040"));
                        holder.playerTeam.setTextColor(Color.parseColor("#404040"));
                        holder.playerPoints.setTextColor(Color.parseColor("#404040"));
                        holder.playerCredits.setTextColor(Color.parseColor("#404040"));
                        holder.selection.setTextColor(Color.parseColor("#404040"));
                        createTeamActivityViewInterface.setDataFootball();
                    }



                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // Reads the caller's list directly, so the count follows that list whenever RecyclerView
        // asks.
        return player_list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView hands a recycled holder back only to
        // the same position. Another row's leftover selected styling therefore cannot appear, at
        // the cost of keeping one holder per position seen.
        return position;
    }

    /**
     * Maps four cricket role strings to icons with the same case rules as onBindViewHolder, except
     * that ALL_ROUNDER gets the bowling icon here. Any other role leaves the image unchanged, and
     * playerrole must be non-null.
     */
    public void setPlayerImage(String playerrole, ImageView playerImage) {
        if (playerrole.equalsIgnoreCase("Batsman")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bat));
        } else if (playerrole.equalsIgnoreCase("Bowler")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        } else if (playerrole.equals("KEEPER")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.weeketkeeper_icon));
        } else if (playerrole.equals("ALL_ROUNDER")) {
            playerImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.ic_bowl));
        }
    }

    /**
     * Checks minimum role quotas only when exactly 10 players are stored, that is, when playertype
     * would fill the last place. Quotas are tested in turn; the first unmet one whose role differs
     * from playertype shows a message and returns false. Example: 10 stored cricket players with 2
     * batsmen and playertype "BOWLER" fail at the batsman check, while playertype "BATSMAN" skips
     * that check and moves on to the bowler quota.
     */
    private boolean setRule(String playertype) {

        // Any sport type other than Cricket, ignoring case, uses the second set of quotas.
        if (sport_type.equalsIgnoreCase("Cricket")) {

            if (db.getPlayerCountAllPlayer() == 10) {
                if (db.getPlayerCountBYPlayerRole("BATSMAN") < 3) {
                    if (!playertype.equals("BATSMAN")) {
                        ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                        return false;
                    }
                }
                if (db.getPlayerCountBYPlayerRole("BOWLER") < 3) {
                    if (!playertype.equals("BOWLER")) {
                        ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                        return false;
                    }
                }
                if (db.getPlayerCountBYPlayerRole("KEEPER") < 1) {
                    if (!playertype.equals("KEEPER")) {
                        ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                        return false;
                    }
                }
                if (db.getPlayerCountBYPlayerRole("ALL_ROUNDER") < 1) {
                    if (!playertype.equals("ALL_ROUNDER")) {
                        ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                        return false;
                    }
                }
            }

        } else {
            // The second set tests midfielder, defender, KEEPER and forward counts in that order,
            // with the same first-failure rule and the same exemption for playertype's own role.
            if (db.getPlayerCountAllPlayer() == 10) {
                if (db.getPlayerCountBYPlayerRole("midfielder") < 3) {
                    if (!playertype.equals("midfielder")) {
                        ShowMessages.showErrorMessage("You need to select at least 3 batsman", (Activity) mcontext);
                        return false;
                    }
                }
                if (db.getPlayerCountBYPlayerRole("defender") < 3) {
                    if (!playertype.equals("defender")) {
                        ShowMessages.showErrorMessage("You need to select at least 3 bowlers", (Activity) mcontext);
                        return false;
                    }
                }
                if (db.getPlayerCountBYPlayerRole("KEEPER") < 1) {
                    if (!playertype.equals("KEEPER")) {
                        ShowMessages.showErrorMessage("You need to select at least 1 wicket keeper", (Activity) mcontext);
                        return false;
                    }
                }
                if (db.getPlayerCountBYPlayerRole("forward") < 1) {
                    if (!playertype.equals("forward")) {
                        ShowMessages.showErrorMessage("You need to select at least 1 all rounder", (Activity) mcontext);
                        return false;
                    }
                }
            }
        }
        // Reached when the stored total is not 10, or when every quota is met except possibly the
        // one for playertype's own role.
        return true;

    }

    /**
     * An inner, non-static holder, so its constructor can reach the adapter's mActivity and write
     * the adapter's shared fields.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView playerName, playerTeam, playerPoints, playerCredits, playerFeedID, playerTeamType, playerSelect,selection;
        public ImageView playerImage,add_icon;
        public RelativeLayout createTeam_page_layout;
        public LinearLayout playerLayout, linear_add;
        /**
         * Private, yet onBindViewHolder can read it, because an outer class may access its inner
         * class's private members.
         */
        private CircleImageView flag;

        /**
         * Each child view is looked up by ID once per holder, so binding and clicks reuse these
         * references instead of searching the view tree again.
         */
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
            playerImage = (ImageView) view.findViewById(R.id.playerImage);
            playerLayout = (LinearLayout) view.findViewById(R.id.playerLayout);
            linear_add = (LinearLayout) view.findViewById(R.id.linear_add);
            selection = (TextView) view.findViewById(R.id.selection);
            add_icon = (ImageView) view.findViewById(R.id.add_icon);
            flag = (CircleImageView) view.findViewById(R.id.flag);

            // These assignments write adapter-wide fields, so every holder creation refreshes the
            // vibrator, preferences handle and sport type for all rows. The click handler depends
            // on them, which holds because any tap comes from an already created holder.
            v = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
            prefs = mActivity.getSharedPreferences(
                    "SPORT_TYPE", Context.MODE_PRIVATE);


            // The key comes from PreferenceKeys and null is passed as the fallback value. The
            // string read here decides which validation branch every later tap takes.
            sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);



        }
    }

    private void onItemChanged() {

    }
}
