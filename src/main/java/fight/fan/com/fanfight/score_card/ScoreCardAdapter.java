/*
 * Lists a compact score summary with one row per innings from a MatchScore list, showing the
 * batting team, runs/wickets and overs. The constructor loads the current match's details from
 * preferences once. onBindViewHolder uses them to swap a batting team's full name for its short
 * name. There are no nested lists, logos or expand state here.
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

import com.zenvabex.livescore2.model.MatchScore;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.ArrayList;
import java.util.List;

public  class ScoreCardAdapter extends RecyclerView.Adapter<ScoreCardAdapter.MyViewHolder>{

    private List<MatchScore> matchScore = new ArrayList<>();
    private Activity mContext;
    /**
     * May be null; rows then show the full batting team name.
     */
    private final CricGetUpcomingMatch matchData;


    public ScoreCardAdapter(Activity context, List<MatchScore> matchScore) {
        this.mContext = context;
        this.matchScore = matchScore;
        // Read once, so match details stored after this adapter is built are not picked up.
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_card, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if(matchData!=null) {
            // Both checks here ignore case, so "india" matches an away name "India"; a name
            // matching neither team keeps its full text.
            if (matchScore.get(holder.getAdapterPosition()).getBattingTeam().equalsIgnoreCase(matchData.getMatchTeamAway())) {
                holder.tvFirstTeam.setText(matchData.getMatchTeamAwayShort());
            }else if(matchScore.get(holder.getAdapterPosition()).getBattingTeam().equalsIgnoreCase(matchData.getMatchTeamHome())){
                holder.tvFirstTeam.setText(matchData.getMatchTeamHomeShort());
            }else{
                holder.tvFirstTeam.setText(matchScore.get(holder.getAdapterPosition()).getBattingTeam());
            }
        }else{
            holder.tvFirstTeam.setText(matchScore.get(holder.getAdapterPosition()).getBattingTeam());
        }

        // Reads as runs/wickets, e.g. 87/3, with overs shown separately, e.g. (12.4).
        holder.score.setText(matchScore.get(holder.getAdapterPosition()).getRuns_scored() + "/" + matchScore.get(holder.getAdapterPosition()).getWickets());
        holder.firstOvers.setText("(" + matchScore.get(holder.getAdapterPosition()).getOvers() + ")");

    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, or this size call fails.
        return matchScore.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these three fields from the inflated
     * item_score_card row.
     */
    public  class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_first_team)
        TextView tvFirstTeam;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.first_overs)
        TextView firstOvers;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
