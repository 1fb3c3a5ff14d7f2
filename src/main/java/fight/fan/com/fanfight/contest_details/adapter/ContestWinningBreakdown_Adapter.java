/*
 * RecyclerView adapter that lists a contest's prize breakdown, one row per RankSystem entry
 * showing its rank text and reward text. The list passed in is stored by reference, so later
 * changes to it appear only after the caller notifies the adapter.
 */
package fight.fan.com.fanfight.contest_details.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ContestWinningBreakdown_Adapter  extends RecyclerView.Adapter<ContestWinningBreakdown_Adapter.MyViewHolder> {
    Context mcontext;
    Activity mActivity;
    List<RankSystem> rank_list = new ArrayList<>();
    double totalWinnings = 0.0;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView rank, winning;
        public MyViewHolder(View view) {
            super(view);
            rank = view.findViewById(R.id.rank);
            winning = view.findViewById(R.id.winning);
        }

    }
    /**
     * Takes an Activity and stores it as both the Context and the Activity field.
     */
    public ContestWinningBreakdown_Adapter(Activity mcontext, List<RankSystem> rank_list) {
        this.mcontext = mcontext;
        this.rank_list = rank_list;
        mActivity = mcontext;
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the row itself; passing
     * parent still lets the row's layout params be resolved against it.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView  =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.winnings_breakdown, parent, false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.rank.setText(rank_list.get(position).getRank());
        DecimalFormat round = new DecimalFormat("0.00");
        round.setMaximumFractionDigits(2);
        // Prefer the pool reward and fall back to the iOS reward text when it is empty.
        if (!TextUtils.isEmpty(rank_list.get(position).getPoolReward()) && rank_list.get(position).getPoolReward() != null){
            holder.winning.setText(rank_list.get(position).getPoolReward());
        }else{
            // A null or empty pool reward reaches this branch, so the row shows whatever the iOS
            // reward field holds, including nothing.
            holder.winning.setText(rank_list.get(position).getIosPoolReward());
        }

    }
    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of crashing RecyclerView's layout pass.
        try {
            return rank_list.size();
        } catch (NullPointerException e) {
            return 0;
        }
    }
    private void onItemChanged() {
    }
}
