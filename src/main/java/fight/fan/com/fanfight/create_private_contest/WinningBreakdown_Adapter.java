/*
 * Shows prize ranks in a RecyclerView, one row per map in the supplied list, each row inflated
 * from the winnings_breakdown layout. Each map is read by the keys "rank" and "winning". The list
 * is stored by reference rather than copied, so later changes to it appear after the usual
 * RecyclerView notify calls.
 */
package fight.fan.com.fanfight.create_private_contest;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class WinningBreakdown_Adapter extends RecyclerView.Adapter<WinningBreakdown_Adapter.MyViewHolder> {
    Context mcontext;
    ArrayList<HashMap<String, String>> rank_list = new ArrayList<>();
    Activity mActivity;
    double totalWinnings = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView rank, winning;

        public MyViewHolder(View view) {
            super(view);
            rank = (TextView) view.findViewById(R.id.rank);
            winning = (TextView) view.findViewById(R.id.winning);
        }
    }


    /**
     * The same activity is stored twice, as a Context and as an Activity; binding reads the
     * currency string through the Activity field.
     */
    public WinningBreakdown_Adapter(Activity context,
                                    ArrayList<HashMap<String, String>> rank_list) {
        this.mcontext = context;
        this.rank_list = rank_list;
        this.mActivity = context;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.winnings_breakdown, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.rank.setText(rank_list.get(position).get("rank"));

        // The pattern always gives two decimals, so "1500" shows as "1500.00" and "12.5" as
        // "12.50", after the Rs string and a space.
        DecimalFormat df = new DecimalFormat("0.00");
        df.setMaximumFractionDigits(2);
    // The winning value must parse as a float, because Float.parseFloat throws on a missing or
    // non-numeric entry.
    holder.winning.setText(mActivity.getResources().getString(R.string.Rs)+" "+df.format(Float.parseFloat(rank_list.get(position).get("winning"))));

    }


    @Override
    public int getItemCount() {
        return rank_list.size();
    }

    private void onItemChanged() {

    }

}
