/*
 * Shows bowling figures as RecyclerView rows, one per list element. onCreateViewHolder inflates
 * the bowler row and the holder binds eight text views. onBindViewHolder fills them from the
 * element: name, overs, maidens, runs conceded, wickets, no-balls, economy and wides. The list is
 * held by reference, so the caller's later edits show after a notify call.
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

import com.zenvabex.livescore2.model.BowlerPlayers;

import fight.fan.com.fanfight.R;

import java.util.ArrayList;
import java.util.List;

public class BowlerScoreCardAdapter extends RecyclerView.Adapter<BowlerScoreCardAdapter.MyViewHolder> {
    private Activity mContext;
    /**
     * Overwritten by the constructor argument. If that argument is null, getItemCount throws.
     */
    private List<BowlerPlayers> matchScore = new ArrayList<>();

    public BowlerScoreCardAdapter(Activity mContext, List<BowlerPlayers> matchScore) {
        this.matchScore = matchScore;
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the default view type, so all rows use the same bowler layout.
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_bowler, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // The element is fetched by getAdapterPosition, which equals position while binding. Each
        // value is passed to setText as it is, so the getters must return text rather than int,
        // which would be read as a resource id.
        holder.bower.setText(matchScore.get(holder.getAdapterPosition()).getPlayerName());
        holder.overs.setText(matchScore.get(holder.getAdapterPosition()).getPlayerOversBowled());
        holder.maiden.setText(matchScore.get(holder.getAdapterPosition()).getPlayerMaidensBowled());
        holder.runs.setText(matchScore.get(holder.getAdapterPosition()).getPlayerRunsConceeded());
        holder.wicket.setText(matchScore.get(holder.getAdapterPosition()).getPlayerWicketsTaken());
        holder.noball.setText(matchScore.get(holder.getAdapterPosition()).getPlayerNoBall());
        // Economy is set before wides. The order does not matter, since each value goes to its own
        // view.
        holder.eco.setText(matchScore.get(holder.getAdapterPosition()).getPlayerEco());
        holder.wideball.setText(matchScore.get(holder.getAdapterPosition()).getPlayerWides());


    }

    @Override
    public int getItemCount() {
        // One row per element. An empty list gives an empty card.
        return matchScore.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bower)
        TextView bower;

        @BindView(R.id.overs)
        TextView overs;

        @BindView(R.id.maiden)
        TextView maiden;

        @BindView(R.id.runs)
        TextView runs;

        @BindView(R.id.wicket)
        TextView wicket;

        @BindView(R.id.noball)
        TextView noball;

        @BindView(R.id.wideball)
        TextView wideball;

        @BindView(R.id.eco)
        TextView eco;

        public MyViewHolder(View view) {
            super(view);
            // Populates the annotated views from the inflated row. Skipping it leaves them null
            // and the first bind throws.
            ButterKnife.bind(this, view);
        }
    }
}
