/*
 * Shows a list of batting entries as RecyclerView rows, one row per element. onCreateViewHolder
 * inflates the batsman row, and the holder binds its seven text views. onBindViewHolder then
 * copies the element's name, dismissal, runs, balls, fours, sixes and strike rate into those
 * views. The list is kept by reference from the constructor, so changes the caller makes to it
 * appear once the adapter is notified.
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

import com.zenvabex.livescore2.model.BattingPlayers;

import fight.fan.com.fanfight.R;

import java.util.ArrayList;
import java.util.List;

public class BatsManScoreCardAdapter extends RecyclerView.Adapter<BatsManScoreCardAdapter.MyViewHolder>  {
    private Activity mContext;
    /**
     * The empty initial list is replaced by the constructor argument. A null argument would make
     * getItemCount throw.
     */
    private List<BattingPlayers> matchScore = new ArrayList<>();

    public BatsManScoreCardAdapter(Activity mContext, List<BattingPlayers> matchScore) {
        this.matchScore = matchScore;
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row shares the single layout inflated below.
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_card_batsman, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Reads the element at getAdapterPosition, which matches the position argument during a
        // normal bind. Each getter result goes straight to setText, so it must be text: an int
        // would be taken as a string resource id.
        holder.tvBatsmanName.setText(matchScore.get(holder.getAdapterPosition()).getPlayerName());
        holder.tvPlayerDissmisal.setText(matchScore.get(holder.getAdapterPosition()).getPlayerDismissalInfo());
        holder.tvRuns.setText(matchScore.get(holder.getAdapterPosition()).getPlayerMatchRuns());
        holder.tvBowls.setText(matchScore.get(holder.getAdapterPosition()).getPlayerMatchBalls());
        holder.tvFours.setText(matchScore.get(holder.getAdapterPosition()).getPlayerMatchFours());
        holder.tvSixs.setText(matchScore.get(holder.getAdapterPosition()).getPlayerMatchSixes());
        holder.tvSr.setText(matchScore.get(holder.getAdapterPosition()).getPlayerMatchStrikeRate());


    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return matchScore.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_batsman_name)
        TextView tvBatsmanName;

        @BindView(R.id.tv_player_dissmisal)
        TextView tvPlayerDissmisal;

        @BindView(R.id.tv_runs)
        TextView tvRuns;

        @BindView(R.id.tv_bowls)
        TextView tvBowls;

        @BindView(R.id.tv_fours)
        TextView tvFours;

        @BindView(R.id.tv_sixs)
        TextView tvSixs;

        @BindView(R.id.tv_sr)
        TextView tvSr;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view. Without this call they stay null and
            // onBindViewHolder would throw.
            ButterKnife.bind(this, view);
        }
    }
}
