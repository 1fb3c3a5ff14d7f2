/*
 * Binds a list of AllTeamModels to leaderboard rows showing avatar, team name, points, rank and
 * winnings, and marks the current user's own rows with a gradient and a section header.
 * onCreateViewHolder reloads the sport type from preferences before each holder is made, and
 * onBindViewHolder passes it to getScrollCount for every bound row. Tapping a row sends its team
 * ID and name to the ShowAllTeamsActivityViewInterface, and tapping another user's avatar opens
 * OtherUserActivity. Where the section headers appear depends on flags and positions kept in
 * fields across binds, which refreshData and setCount do not reset.
 */
package fight.fan.com.fanfight.show_all_teams;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.profileother.OtherUserActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShowAllTeamsAdapter extends RecyclerView.Adapter<ShowAllTeamsAdapter.MyViewHolder> {

    Context mcontext;
    private ArrayList<AllTeamModels> teamList;
    Activity mActivity;
    private int count;
    private TextView no_team_preview_text;
    private ShimmerRecyclerView shimmerRecycler;
    private Button editTeam;
    private TextView teamNameInPopup;
    DatabaseHelper db;
    AlertDialog alertDialog;
    SpannableString content;

    String pool_status, matchFeedID;
    String sport_type;
    SharedPreferences prefs;
    ArrayList<HashMap<String, String>> teamlist_list = new ArrayList<>();
    /**
     * Filled by setData with one map per player, keyed playerName, playerRole, playerImage,
     * playerCredits, playerCaptain, playerViceCaptain and playerPoints.
     */
    ArrayList<HashMap<String, String>> me_team_list = new ArrayList<>();
    /**
     * Set once the first non-own row is bound; showendPos then keeps that row's position so only
     * that row shows the "All Teams" header on later binds, and -1 means no row is recorded yet.
     */
    boolean showend = false;
    /**
     * Same scheme for own rows, but it is set only when position 0 holds an own team, so
     * showendPosMy is either -1 or 0.
     */
    boolean showendM = false;
    private int showendPos = -1;
    private int showendPosMy = -1;
    private ShowAllTeamsActivityViewInterface showAllTeamsActivityViewInterface;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivUserAvatar;
        public TextView teamRank;
        public TextView teamUsername;
        public TextView teamPoints;
        public TextView teamWinnings;
        TextView tv_my_teams_title;
        private LinearLayout myTeamLayout;

        public MyViewHolder(View view) {
            super(view);

            ivUserAvatar = view.findViewById(R.id.ivUserAvatar);
            teamRank = view.findViewById(R.id.teamRank);
            teamUsername = view.findViewById(R.id.teamUsername);
            teamPoints = view.findViewById(R.id.teamPoints);
            teamWinnings = view.findViewById(R.id.teamWinnings);
            tv_my_teams_title = view.findViewById(R.id.tv_my_teams_title);
            myTeamLayout = view.findViewById(R.id.myTeamLayout);

        }
    }

    /**
     * The one Activity serves both as mcontext for the profile Intent and as mActivity for Glide,
     * resources, preferences and startActivity; teamList is kept by reference, so refreshData also
     * grows the caller's list.
     */
    public ShowAllTeamsAdapter(Activity mcontext, ArrayList<AllTeamModels> teamList, ShowAllTeamsActivityViewInterface showAllTeamsActivityViewInterface) {
        this.mcontext = mcontext;
        this.teamList = teamList;
        this.mActivity = mcontext;
        notifyDataSetChanged();
        db = new DatabaseHelper(mActivity);
        this.showAllTeamsActivityViewInterface = showAllTeamsActivityViewInterface;

    }

    @Override
    public ShowAllTeamsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.show_all_teams_row, parent, false);
        // Runs on every holder creation, so sport_type is loaded before any row created by that
        // holder is bound.
        getAllSharePreference();

        return new ShowAllTeamsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Section header "My Team(s)" is shown only on the first own team row
        if (teamList.get(holder.getAdapterPosition()).getMyTeam())
        {
            // Only an own team at position 0 can claim the header, and only on its first bind;
            // later binds of position 0 reach the else branch and stay visible because
            // showendPosMy is 0, while if position 0 is not an own team every own row hides the
            // title.
            if (!showendM && holder.getAdapterPosition() == 0) {
                showendM = true;
                showendPosMy = holder.getAdapterPosition();
                holder.tv_my_teams_title.setText("My Team(s)");
            } else {

                if (holder.getAdapterPosition() == showendPosMy) {
                    holder.tv_my_teams_title.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_my_teams_title.setVisibility(View.GONE);
                }

            }
        }

        Glide.with(mActivity).load(teamList.get(position).getAvatar()).into(holder.ivUserAvatar);
        holder.teamUsername.setText(teamList.get(position).getTeamName());
        holder.teamPoints.setText("Points : " + teamList.get(position).getTeamPoints());
        // A missing rank, either Java null or the text "null", is shown as rank 0.
        if (teamList.get(position).getTeamRank() == null || teamList.get(position).getTeamRank().equals("null")) {
            holder.teamRank.setText(Html.fromHtml("<font color='#D3D3D3'>#</font>")+ "0");
        } else {
            holder.teamRank.setText(Html.fromHtml("<font color='#D3D3D3'>#</font>" + teamList.get(position).getTeamRank()));
        }
        // Winnings of "0" or "null" show as dashes; any other value must parse as a float.
        // Example: "12.5" is shown as the rupee sign followed by "12.50", and "7" as "7.00".
        if (teamList.get(position).getTeamWinnings().equals("0") || teamList.get(position).getTeamWinnings().equals("null")) {
            holder.teamWinnings.setText("---");
        } else {
            float myFloatWinning = Float.parseFloat(teamList.get(position).getTeamWinnings());
            DecimalFormat df = new DecimalFormat("0.00");
            df.setMaximumFractionDigits(2);
            holder.teamWinnings.setText("\u20B9" + df.format(myFloatWinning).toString());

        }

        // Only own rows get the gradient; other rows keep the background the layout was inflated
        // with.
        if(teamList.get(position).getMyTeam()){
            holder.myTeamLayout.setBackground(mActivity.getResources().getDrawable(R.drawable.leaderboard_gradient));
        }

        holder.myTeamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, whereas the avatar listener reads the
                // adapter position at click time.
                showAllTeamsActivityViewInterface.getPLayerById(teamList.get(position).getTeamID());
                showAllTeamsActivityViewInterface.setTeam(teamList.get(position).getTeamName());
            }
        });

        // The current user's own avatar does not open a profile
        if (PreferenceManager.getFanFightManager().getString("userID", "").equals(
                teamList.get(holder.getAdapterPosition()).getId()))
            holder.ivUserAvatar.setEnabled(false);
        else
            holder.ivUserAvatar.setEnabled(true);
        holder.ivUserAvatar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, OtherUserActivity.class);
                intent.putExtra("id", teamList.get(holder.getAdapterPosition()).getId());
                Log.d("User ID", ": " + teamList.get(holder.getAdapterPosition()).getId() );
                mActivity.startActivity(intent);
            }

        });

        // sport_type is the value read in onCreateViewHolder and is null if that preference was
        // never written.
        new ShowAllTeamsActivity().getScrollCount(position, teamList.get(position).getPoolID(), sport_type);

        // Section header "All Teams" is shown only on the first row of other teams
        if(!teamList.get(holder.getAdapterPosition()).getMyTeam())
        {
            // The first non-own row to be bound takes the header, in bind order rather than by
            // lowest position; on later binds only the row at showendPos shows it.
            if (!showend) {
                showend = true;
                showendPos = holder.getAdapterPosition();
                holder.tv_my_teams_title.setText("All Teams");
            } else {

                if (holder.getAdapterPosition() == showendPos) {
                    holder.tv_my_teams_title.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_my_teams_title.setVisibility(View.GONE);
                }

            }
        }
    }

    private void onItemChanged() {
    }

    /**
     * Turns a JSON array of players into me_team_list. An empty array hides the shimmer and the
     * recycler and shows the no-team text instead; otherwise the list is cleared and rebuilt, and
     * a JSONException stops the loop with the entries added so far kept.
     */
    private void setData(String myTeam) {
        try {
            JSONArray array = new JSONArray(myTeam);
            if (array.length() == 0) {
                shimmerRecycler.hideShimmerAdapter();
                no_team_preview_text.setVisibility(View.VISIBLE);
                shimmerRecycler.setVisibility(View.GONE);
            } else {
                me_team_list.clear();
                for (int i = 0; i < array.length(); i++) {

                    HashMap<String, String> map = new HashMap<>();
                    String jsonObject = array.get(i).toString();
                    JSONObject c = new JSONObject(jsonObject);
                    map.put("playerName", c.getString("playerName"));
                    map.put("playerRole", c.getString("playerRole"));
                    map.put("playerImage", c.getString("playerImage"));
                    // Credits are not read from the JSON; every entry gets dashes.
                    map.put("playerCredits", "---");
                    map.put("playerCaptain", c.getString("playerCaptain"));
                    map.put("playerViceCaptain", c.getString("playerViceCaptain"));
                    // Captain points count double, vice captain points one and a half
                    if (c.getString("playerCaptain").equals("true")) {
                        // Captain is checked before vice captain, so a player flagged as both gets
                        // the double. Example: "10" stores "20.0"; an empty value or "null" stores
                        // "0".
                        if (c.getString("playerMatchPoints") == null || c.getString("playerMatchPoints").isEmpty() || c.getString("playerMatchPoints").equals("null")) {
                            map.put("playerPoints", "0");
                        } else {
                            float temp = Float.parseFloat(c.getString("playerMatchPoints"));
                            map.put("playerPoints", ((float) (temp * 2)) + "");
                        }

                    } else if (c.getString("playerViceCaptain").equals("true")) {
                        if (c.getString("playerMatchPoints") == null || c.getString("playerMatchPoints").isEmpty() || c.getString("playerMatchPoints").equals("null")) {
                            map.put("playerPoints", "0");
                        } else {
                            float temp = Float.parseFloat(c.getString("playerMatchPoints"));
                            // The product is a double here. Example: "10" is stored as "15.0".
                            map.put("playerPoints", ((double) (temp * 1.5)) + "");
                        }

                    } else {
                        if (c.getString("playerMatchPoints") == null || c.getString("playerMatchPoints").isEmpty() || c.getString("playerMatchPoints").equals("null")) {
                            map.put("playerPoints", "0");
                        } else {
                            map.put("playerPoints", c.getString("playerMatchPoints"));
                        }
                    }
                    me_team_list.add(map);
                }
                shimmerRecycler.hideShimmerAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends rather than replaces, then rebinds every row; the header flags keep the positions
     * recorded earlier.
     */
    public void refreshData(List<AllTeamModels> newteams) {
        teamList.addAll(newteams);
        notifyDataSetChanged();
    }

    private void getAllSharePreference() {

        // Mode 0 is Context.MODE_PRIVATE; sport_type becomes null when the key is absent.
        prefs = mActivity.getSharedPreferences("SPORT_TYPE", 0);
        sport_type = prefs.getString("sport_type", null);


    }

    @Override
    public int getItemViewType(final int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position, and the header visibility and background set for one row do
        // not carry over to another.
        return position;
    }

    @Override
    public int getItemCount() {
        return teamList.size();
    }

    /**
     * Stores the count and rebinds every row.
     */
    public void setCount(int currentCount) {
        this.count = currentCount;
        notifyDataSetChanged();
    }
}
