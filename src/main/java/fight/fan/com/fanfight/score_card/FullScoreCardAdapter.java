/*
 * Shows a full cricket scorecard as a list with one row per innings from a MatchScoreboard list.
 * Each row has a header (team, logo, runs/wickets, overs) and a details section that can be
 * expanded. The constructor reads the current match's details from stored preferences once.
 * onBindViewHolder compares the batting team name with that match's away and home names to pick a
 * short name and flag, then fills nested lists of batsmen, bowlers and fall of wickets with their
 * own adapters. The selectedposition field is shared by all rows: while it is -1, binding expands
 * only the first innings, and after any header tap binding leaves expansion as the reused view
 * last had it.
 */
package fight.fan.com.fanfight.score_card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvabex.livescore2.model.MatchScoreboard;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.ArrayList;
import java.util.List;

public  class FullScoreCardAdapter extends RecyclerView.Adapter<FullScoreCardAdapter.MyViewHolder>{

    /**
     * The constructor and refresh replace this list with the caller's, and getItemCount calls size
     * on it, so the list passed in must not be null.
     */
    private List<MatchScoreboard> matchScore = new ArrayList<>();
    private Activity mContext;
    /**
     * -1 until any header is tapped, then set to 1 and never reset; it acts as a flag for all
     * rows, not as a row index.
     */
    private int selectedposition=-1;
    /**
     * Read once at construction and may be null; when it is, every row shows the raw batting team
     * name with the logo hidden.
     */
    private final CricGetUpcomingMatch matchData;


    public FullScoreCardAdapter(Activity context, List<MatchScoreboard> matchScore) {
        this.mContext = context;
        this.matchScore = matchScore;
        matchData = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchDetails(), CricGetUpcomingMatch.class);

    }
    /**
     * Swaps in a new innings list and redraws every row; selectedposition carries over, so the
     * first-row default applies only if no header has been tapped yet.
     */
    public void refresh(List<MatchScoreboard> matchScore){
        this.matchScore = matchScore;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_full_score_card, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if(matchData!=null) {
            // The away check ignores case but the home check below uses exact equals, so a batting
            // name of "INDIA" matches an away name "India" while the same pair falls through to
            // the plain-name branch when "India" is the home team.
            if (matchScore.get(holder.getAdapterPosition()).getBattingTeamName().equalsIgnoreCase(matchData.getMatchTeamAway())) {
                holder.tvFirstTeam.setText(matchData.getMatchTeamAwayShort());
                Glide.with(mContext).load(matchData.getMatchTeamAwayFlag()).into(holder.teamLogo);
                holder.teamLogo.setVisibility(View.VISIBLE);
            } else if (matchScore.get(holder.getAdapterPosition()).getBattingTeamName().equals(matchData.getMatchTeamHome())) {
                holder.tvFirstTeam.setText(matchData.getMatchTeamHomeShort());
                Glide.with(mContext).load(matchData.getMatchTeamHomeFlag()).into(holder.teamLogo);
                holder.teamLogo.setVisibility(View.VISIBLE);
            }else{
                // Neither team matched, so the logo is hidden to stop a recycled row from showing
                // an earlier team's flag.
                holder.teamLogo.setVisibility(View.GONE);
                holder.tvFirstTeam.setText(matchScore.get(holder.getAdapterPosition()).getBattingTeamName());
            }
        }else{
            holder.teamLogo.setVisibility(View.GONE);
            holder.tvFirstTeam.setText(matchScore.get(holder.getAdapterPosition()).getBattingTeamName());
        }

        // Header score as runs/wickets: 145 runs for 6 wickets shows 145/6, with overs such as
        // (20) in the next view.
        holder.score.setText(matchScore.get(holder.getAdapterPosition()).getInningsTotal().getRuns_scored() + "/" + matchScore.get(holder.getAdapterPosition()).getInningsTotal().getWickets());
        holder.firstOvers.setText("(" + matchScore.get(holder.getAdapterPosition()).getInningsTotal().getOvers() + ")");
        // Layout managers and nested adapters are rebuilt on each bind because a recycled holder
        // may still hold another innings' lists.
        holder.rvBowlers.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rvBowlers.setAdapter(new BowlerScoreCardAdapter(mContext,matchScore.get(holder.getAdapterPosition()).getBowlerPlayers()));

        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rvBatsman.setLayoutManager(llm);
        holder.rvBatsman.setAdapter(new BatsManScoreCardAdapter(mContext,matchScore.get(holder.getAdapterPosition()).getBattingPlayers()));
        // Same numbers as the header in one string, e.g. 145/6 (20).
        holder.tvTotals.setText(matchScore.get(holder.getAdapterPosition()).getInningsTotal().getRuns_scored()+"/"+matchScore.get(holder.getAdapterPosition()).getInningsTotal().getWickets()+" ("+ matchScore.get(holder.getAdapterPosition()).getInningsTotal().getOvers() +")");
        // A missing extras object throws NullPointerException, which is caught so the rest of the
        // row still binds; the extras view then keeps its previous text. With total 12, byes 1,
        // leg byes 2, wides 6, no balls 3 and penalties 0 it reads 12 (b 1, lb2, w 6, nb 3, p 0).
        try {
            holder.extras.setText(String.valueOf(matchScore.get(holder.getAdapterPosition()).getInningsExtra().getTotal_extras() + " (b " + matchScore.get(holder.getAdapterPosition()).getInningsExtra().getByes() + ", lb" + matchScore.get(holder.getAdapterPosition()).getInningsExtra().getLeg_byes() + ", w " + matchScore.get(holder.getAdapterPosition()).getInningsExtra().getWides() + ", nb " + matchScore.get(holder.getAdapterPosition()).getInningsExtra().getNo_balls() + ", p " + matchScore.get(holder.getAdapterPosition()).getInningsExtra().getPenalties() + ")"));
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        holder.rvFallOfWickets.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rvFallOfWickets.setAdapter(new FallOfWicketAdapter(mContext,matchScore.get(holder.getAdapterPosition()).getFallofWicketsPlayers()));
        // A header tap toggles this row's details, rotating the arrow to 360 when open and 180
        // when closed, and sets selectedposition so later binds stop applying the first-row
        // default.
        holder.rlInnnings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedposition=1;
                if(holder.ll_details.getVisibility()==View.VISIBLE) {
                    holder.ll_details.setVisibility(View.GONE);
                    holder.arrow.setRotation(180);
                }else {
                    holder.ll_details.setVisibility(View.VISIBLE);
                    holder.arrow.setRotation(360);
                }
            }
        });

        // Until the user toggles an innings, only the first one starts expanded
        if(selectedposition==-1){
            // Explicitly collapsing the other rows also resets views recycled from an expanded
            // first row.
            if(holder.getAdapterPosition()==0) {
                holder.ll_details.setVisibility(View.VISIBLE);
                holder.arrow.setRotation(360);
            }else{
                holder.ll_details.setVisibility(View.GONE);
                holder.arrow.setRotation(180);
            }
        }


    }

    @Override
    public int getItemCount() {
        return matchScore.size();
    }

    /**
     * Holds one innings row's views; ButterKnife.bind in the constructor fills these
     * package-visible fields through the matching _ViewBinding class.
     */
    public  class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_totals)
        TextView tvTotals;
        @BindView(R.id.rv_fall_of_wickets)
        RecyclerView rvFallOfWickets;
        @BindView(R.id.rv_bowlers)
        RecyclerView rvBowlers;
        @BindView(R.id.team_logo)
        ImageView teamLogo;
        @BindView(R.id.tv_first_team)
        TextView tvFirstTeam;
        @BindView(R.id.score)
        TextView score;
        @BindView(R.id.first_overs)
        TextView firstOvers;
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.rl_innnings)
        RelativeLayout rlInnnings;
        @BindView(R.id.rv_batsman)
        RecyclerView rvBatsman;
        @BindView(R.id.extras)
        TextView extras;
        @BindView(R.id.ll_details)
        LinearLayout ll_details;

        public MyViewHolder(View view) {
            super(view);
            // Binding happens once per holder, so the field lookups are not repeated on each bind.
            ButterKnife.bind(this,view);
        }
    }
}
