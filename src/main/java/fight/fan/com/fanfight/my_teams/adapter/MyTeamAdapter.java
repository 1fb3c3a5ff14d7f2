/*
 * Shows a user's saved teams for the current match as RecyclerView rows and turns taps into edit,
 * clone and preview actions. Each row shows the team name, the captain and vice-captain names and
 * pictures, and role counts; playersRole, given to the constructor, decides which count fields are
 * used. Editing copies the team's players into the local DatabaseHelper table and opens
 * CreateTeamElevenPlayerActivity. Cloning builds a JSON request from values read from
 * PreferenceManager in onCreateViewHolder and hands it to the MyteamsViewInterface, which also
 * receives the tapped team for preview. ButterKnife fills the holder's view fields through
 * MyTeamAdapter$MyViewHolder_ViewBinding.
 */
package fight.fan.com.fanfight.my_teams.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.TeamPreviewAdapterPresenter;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.my_teams.MyteamsViewInterface;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.MyViewHolder> {
    TeamPreviewAdapterPresenter teamPreviewAdapterPresenter;
    /**
     * Receives the clone requests built by cloneTeamClick and the team object tapped in a row.
     */
    MyteamsViewInterface contestDetailsActivityPresenter;
    /**
     * These adapter-level view fields are filled by MyTeamAdapter_ViewBinding, not by the row
     * holders, which keep their own copies.
     */
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_captain)
    TextView tvCaptain;
    @BindView(R.id.tv_vice_captain)
    TextView tvViceCaptain;
    @BindView(R.id.clone_team_layout)
    LinearLayout cloneTeamLayout;
    @BindView(R.id.edit_team_layout)
    LinearLayout editTeamLayout;
    @BindView(R.id.join_contest_button)
    Button joinContestButton;
    private Activity mactivity;
    private List<UserTeamsForMatch> myTeamsForMatchPool;
    private String poolID;
    /**
     * Written by the clone click listener just before cloneTeamClick reads it, so the request
     * carries the team of the most recent clone tap.
     */
    private String teamID;
    private CricGetPoolsForMatch cricGetPoolsForMatch;
    private Integer poolMatchFeedID;
    float money;
    /**
     * Refreshed from PreferenceManager each time a holder is created. cloneTeamClick reads them,
     * and a clone tap can only come from a row whose holder was created before it.
     */
    String userToken, sport_type;
    SharedPreferences prefs;
    ProgressDialog pd;
    AlertDialog alertDialog;
    DatabaseHelper db;
    /**
     * Number of player roles, chosen by the caller; onBindViewHolder uses it to decide how many of
     * the count fields, from 3 to 6, get text.
     */
    int playersRole;

    /**
     * The list is kept by reference, so later changes to it reach the rows only after the caller
     * notifies the adapter. One DatabaseHelper is created here and reused by every edit click.
     */
    public MyTeamAdapter(Activity mactivity, List<UserTeamsForMatch> myTeamsForMatchPool, MyteamsViewInterface contestDetailsActivityPresenter, int playersRole) {
        this.mactivity = mactivity;
        this.myTeamsForMatchPool = myTeamsForMatchPool;
        db = new DatabaseHelper(mactivity);
        this.contestDetailsActivityPresenter = contestDetailsActivityPresenter;
        this.playersRole = playersRole;
        // Logs the whole list as JSON at error level each time an adapter is built.
        Log.e("Captain", " Adapter" + new Gson().toJson(myTeamsForMatchPool));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_teams, parent, false);
        // These preference reads repeat for every new holder, so the latest stored token and sport
        // type are used.
        cricGetPoolsForMatch = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class);
        prefs = mactivity.getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        prefs = mactivity.getSharedPreferences("SPORT_TYPE", Context.MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyTeamAdapter.MyViewHolder holder, int position) {
        // The position is read from the holder on each access rather than taken from the position
        // argument. The badge is hidden when source is null or equals "ff" in any letter case, and
        // shown for any other source. INVISIBLE keeps its space in the layout. The null test must
        // come first because equalsIgnoreCase is called on the value.
        if(myTeamsForMatchPool.get(holder.getAdapterPosition()).getSource()==null){
            holder.ivcdc.setVisibility(View.INVISIBLE);
        }else {
            if (myTeamsForMatchPool.get(holder.getAdapterPosition()).getSource().equalsIgnoreCase("ff")) {
                holder.ivcdc.setVisibility(View.INVISIBLE);
            }else{
                holder.ivcdc.setVisibility(View.VISIBLE);
            }
        }
        // With 3 roles the all-rounder field is removed and the fifth and sixth fields are left as
        // they were. With 4 the fifth and sixth are hidden, with 5 only the sixth is hidden, and
        // with 6 all six texts are set without any change to visibility. Any other value leaves
        // every count field untouched.
        if(playersRole==3) {
            holder.tvBat.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBatsman());
            holder.tvBowl.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBowler());
            holder.tvWk.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfWk());
            holder.tvAllr.setVisibility(View.GONE);
        }else if(playersRole==4){
            holder.tvBat.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBatsman());
            holder.tvBowl.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBowler());
            holder.tvWk.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfWk());
            holder.tvAllr.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfAllR());

            holder.tv_fifth.setVisibility(View.GONE);
            holder.tv_six.setVisibility(View.GONE);

        }else if(playersRole==5){

            holder.tvBat.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBatsman());
            holder.tvBowl.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBowler());
            holder.tvWk.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfWk());
            holder.tvAllr.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfAllR());
            holder.tv_fifth.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOffifth());

            holder.tv_fifth.setVisibility(View.VISIBLE);
            holder.tv_six.setVisibility(View.GONE);
        }else if(playersRole==6){
            holder.tvBat.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBatsman());
            holder.tvBowl.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBowler());
            holder.tvWk.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfWk());
            holder.tvAllr.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfAllR());
            holder.tv_fifth.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOffifth());
            holder.tv_six.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfSixth());
        }

        // Glide loads the captain and vice-captain pictures asynchronously, tied to the activity's
        // lifecycle.
        holder.tvTeamName.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamName());
        holder.tvCaptain.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getCaptainName());
        holder.tvViceCaptain.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getViceCaptainName());
        Glide.with(mactivity).load(myTeamsForMatchPool.get(holder.getAdapterPosition()).getCaptainImage()).into(holder.captain);
        Glide.with(mactivity).load(myTeamsForMatchPool.get(holder.getAdapterPosition()).getvCaptainImage()).into(holder.ivViceCaptain);
        // Listeners are attached again on every bind and look up the team by the holder's current
        // position when tapped, so a row that has moved since binding still acts on its own team.
        holder.edit_team_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mactivity)) {
                    // Stores edit markers in preferences before the launch, alongside the same
                    // event value that is put in the intent.
                    PreferenceManager.getFanFightManager().addString("edit_event", "true").save();
                    PreferenceManager.getFanFightManager().addString("activity_name", "meeycontest").save();
                    // The stored match players are cleared first so the table holds only this
                    // team's players. Each player is inserted with captain and vice-captain flags
                    // as "1"/"0" strings. A player marked both captain and vice-captain gets
                    // "1","0" because the captain test comes first, and every player is tagged
                    // "home".
                    db.clearMatchPlayer();
                    for (PoolTeamDetail teamDetail : myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamDetails()) {
                        if (teamDetail.getPlayerCaptain()) {
                            db.insertALLMatchPlayer(teamDetail.getPlayerFeedID(), teamDetail.getPlayerName(), teamDetail.getPlayerClubName(), String.valueOf(teamDetail.getPlayerCredits()),
                                    teamDetail.getPlayerImage(), teamDetail.getPlayerRole()
                                    , "home", teamDetail.getPlayerMatchPoints(), "1", "0");
                        } else if (teamDetail.getPlayerViceCaptain()) {
                            db.insertALLMatchPlayer(teamDetail.getPlayerFeedID(), teamDetail.getPlayerName(), teamDetail.getPlayerClubName(), String.valueOf(teamDetail.getPlayerCredits()),
                                    teamDetail.getPlayerImage(), teamDetail.getPlayerRole()
                                    , "home", teamDetail.getPlayerMatchPoints(), "0", "1");
                        } else {
                            db.insertALLMatchPlayer(teamDetail.getPlayerFeedID(), teamDetail.getPlayerName(), teamDetail.getPlayerClubName(), String.valueOf(teamDetail.getPlayerCredits()),
                                    teamDetail.getPlayerImage(), teamDetail.getPlayerRole()
                                    , "home", teamDetail.getPlayerMatchPoints(), "0", "0");
                        }
                    }
                    PreferenceManager.getFanFightManager().addString("event", "editEvent").save();
                    // The intent carries the team name and ID plus a fixed starting field of
                    // BATSMAN.
                    Intent intent = new Intent(mactivity, CreateTeamElevenPlayerActivity.class);
                    intent.putExtra("field", "BATSMAN");
                    intent.putExtra("event", "editEvent");
                    intent.putExtra("teamName", myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamName());
                    intent.putExtra("teamID", myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID());
                    mactivity.startActivity(intent);
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }
            }
        });

        holder.clone_team_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mactivity)) {
                    // Stores the tapped team's ID in the shared field because cloneTeamClick takes
                    // no arguments; for example, a team with ID 42 is sent as teamID "42".
                    teamID = String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID());
                    cloneTeamClick();
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }


            }
        });

        // A tap anywhere else on the row passes the full team object to the interface for preview,
        // but only when the network check passes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CheckNetwork.isInternetAvailable(mactivity)){
                    contestDetailsActivityPresenter.showCricketField(myTeamsForMatchPool.get(holder.getAdapterPosition()));
                }else{
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }

            }
        });
    }



    /**
     * Builds the clone request from the token and sport type cached in onCreateViewHolder, the
     * last tapped teamID, and the matchFeedID of the match object stored in preferences. The sport
     * type is lower-cased, so "Cricket" is sent as "cricket".
     */
    private void cloneTeamClick() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("token", userToken);
            jsonObject.put("teamID", teamID);
            jsonObject.put("poolMatchFeedID", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class).getMatchFeedID());
            jsonObject.put("poolID", poolID);
            jsonObject.put("gameType", sport_type.toLowerCase());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        contestDetailsActivityPresenter.cloneTeamRequest(jsonObject);
    }

    @Override
    public int getItemCount() {
        return myTeamsForMatchPool.size();
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView only recycles holders
     * between items of the same type, so a holder is only rebound to the position number it was
     * created for; for example, row 0 is type 0 and row 7 is type 7.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Row holder whose annotated fields are filled by MyTeamAdapter$MyViewHolder_ViewBinding when
     * the constructor calls ButterKnife.bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivcdc)
        ImageView ivcdc;
        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.captain)
        ImageView captain;
        @BindView(R.id.tv_captain)
        TextView tvCaptain;
        @BindView(R.id.tv_bat)
        TextView tvBat;
        @BindView(R.id.tv_bowl)
        TextView tvBowl;
        @BindView(R.id.tv_wk)
        TextView tvWk;
        @BindView(R.id.tv_fifth)
        TextView tv_fifth;
        @BindView(R.id.tv_six)
        TextView tv_six;
        @BindView(R.id.tv_allr)
        TextView tvAllr;
        @BindView(R.id.iv_vice_captain)
        ImageView ivViceCaptain;
        @BindView(R.id.tv_vice_captain)
        TextView tvViceCaptain;
        @BindView(R.id.clone_team_layout)
        LinearLayout clone_team_layout;
        @BindView(R.id.edit_team_layout)
        LinearLayout edit_team_layout;
        @BindView(R.id.vieteam)
        LinearLayout vieteam;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run in the constructor, before onBindViewHolder touches any field. A view id
            // missing from item_my_teams fails here, when the holder is created, rather than when
            // the row is bound.
            ButterKnife.bind(this, itemView);

        }
    }
}
