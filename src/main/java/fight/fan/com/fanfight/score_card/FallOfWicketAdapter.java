/*
 * Lists fall-of-wicket entries as RecyclerView rows, one per element. onCreateViewHolder inflates
 * the fall-of-wicket row, and onBindViewHolder writes three values per element into the holder's
 * views. The list is kept by reference from the constructor.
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

import com.zenvabex.livescore2.model.FallofWicketsPlayers;

import fight.fan.com.fanfight.R;

import java.util.ArrayList;
import java.util.List;

public class FallOfWicketAdapter extends RecyclerView.Adapter<FallOfWicketAdapter.MyViewHolder> {
    private Activity mContext;
    /**
     * Replaced by the constructor argument. A null argument makes getItemCount throw.
     */
    private List<FallofWicketsPlayers> matchScore = new ArrayList<>();

    public FallOfWicketAdapter(Activity mContext, List<FallofWicketsPlayers> matchScore) {
        this.matchScore = matchScore;
        this.mContext = mContext;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the default view type is used, so every row has the same layout.
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_falloff_wicket, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Mapping by view: over gets getOver_ball, batsman gets the player name, and the view
        // bound to the wicket id gets getRuns. Each value goes to setText directly, so it must be
        // text.
        holder.over.setText(matchScore.get(holder.getAdapterPosition()).getOver_ball());
        holder.batsman.setText(matchScore.get(holder.getAdapterPosition()).getPlayerName());
        holder.wicket.setText(matchScore.get(holder.getAdapterPosition()).getRuns());


    }

    @Override
    public int getItemCount() {
        // The row count equals the list size.
        return matchScore.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wicket)
        TextView wicket;

        @BindView(R.id.batsman)
        TextView batsman;

        @BindView(R.id.over)
        TextView over;


        public MyViewHolder(View view) {
            super(view);
            // Binds the three annotated views from the row. Without it they stay null.
            ButterKnife.bind(this, view);
        }
    }
}
