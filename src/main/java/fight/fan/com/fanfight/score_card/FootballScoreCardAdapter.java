/*
 * Lists the goals of a football match as RecyclerView rows, one per goal. Each row shows the
 * scorer on the left when the scorer's team equals the home team name ignoring case, and on the
 * right otherwise, clearing the other side. The text is the name, two spaces, then the goal time
 * in parentheses with a double quote after it. For example, a home goal by Player A at 45 shows
 * "Player A  (45")" on the left and nothing on the right. The constructor also reads the stored
 * match details from preferences.
 */
package fight.fan.com.fanfight.score_card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvabex.livescore2.model.AllGoal;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.ArrayList;
import java.util.List;

public class FootballScoreCardAdapter extends RecyclerView.Adapter<FootballScoreCardAdapter.MyViewHolder> {
    private final CricGetUpcomingMatch matchData;
    private Activity mContext;
    /**
     * Replaced by the constructor argument. A null list makes getItemCount throw.
     */
    private List<AllGoal> allGoals = new ArrayList<>();
    private String awayTeamName;
    private String homeTeamName;

    public FootballScoreCardAdapter(Activity mContext, List<AllGoal> allGoals, String awayTeamName, String homeTeamName) {
        this.mContext = mContext;
        this.allGoals = allGoals;
        this.awayTeamName = awayTeamName;
        this.homeTeamName = homeTeamName;
        // Read once from the shared preference store under the match-details key. Later changes to
        // that entry are not seen by this adapter.
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the default type is used, so every goal uses the same row layout.
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_football_goal, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // getPlayerTeam must not return null, since equalsIgnoreCase is called on it. A null
        // homeTeamName just gives false and sends the goal to the right.
        if (allGoals.get(holder.getAdapterPosition()).getPlayerTeam().equalsIgnoreCase(homeTeamName)) {
            holder.playername_left.setText(allGoals.get(holder.getAdapterPosition()).getPlayerName() + "  (" + allGoals.get(holder.getAdapterPosition()).getGoalTime() + "\")");
            // Both sides are set on every bind because holders are recycled. Without clearing, a
            // reused row could keep an earlier goal's name on the other side.
            holder.playername_right.setText("");
        } else {
            // The away team name is never compared, so any team other than the home team,
            // including an unknown one, lands on the right.
            holder.playername_left.setText("");
            holder.playername_right.setText(allGoals.get(holder.getAdapterPosition()).getPlayerName() + "  (" + allGoals.get(holder.getAdapterPosition()).getGoalTime() + "\")");
        }


    }

    @Override
    public int getItemCount() {
        // One row per goal. A goalless match shows no rows.
        return allGoals.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.playername_left)
        TextView playername_left;

        @BindView(R.id.playername_right)
        TextView playername_right;


        public MyViewHolder(View view) {
            super(view);
            // Fills the two annotated views from the inflated row. Without it both stay null.
            ButterKnife.bind(this, view);
        }
    }
}
