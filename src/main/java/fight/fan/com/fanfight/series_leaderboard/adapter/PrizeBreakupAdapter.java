/*
 * Lists prize tiers as rank and prize text, using every entry of the given list except the first.
 * The row count and the lookup index are offset by one together: with four entries, three rows are
 * shown, and row 0 reads entry 1 while row 2 reads entry 3.
 */
package fight.fan.com.fanfight.series_leaderboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.Prizes;

import java.util.List;

public class PrizeBreakupAdapter extends RecyclerView.Adapter<PrizeBreakupAdapter.MyViewHolder> {
    private List<Prizes> prizesList;

    public PrizeBreakupAdapter(List<Prizes> prizesList) {
        this.prizesList = prizesList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.prize_breakup_itemview, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(rowItem);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The +1 here must stay in step with the -1 in getItemCount, or the last row would read
        // past the end of the list.
        Prizes prizes = prizesList.get(position + 1);
        holder.textViewPosition.setText("Rank " + prizes.getRank());
        holder.textViewPrize.setText(prizes.getPrize());
    }

    @Override
    public int getItemCount() {
        return prizesList.size() - 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textViewPosition, textViewPrize;

        public MyViewHolder(@NonNull View rowItem) {
            super(rowItem);
            textViewPosition = rowItem.findViewById(R.id.tvPosition);
            textViewPrize = rowItem.findViewById(R.id.tvPrize);

        }
    }
}
