/*
 * Shows a list of strings as RecyclerView rows, one tooltip_text_item_view row per string, and
 * sets each row's text from the list entry at that row's position.
 */
package fight.fan.com.fanfight.contest_details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fight.fan.com.fanfight.R;

import java.util.List;

public class TooltipAdapter extends RecyclerView.Adapter<TooltipAdapter.MyViewHolder> {

    /**
     * The list is kept as passed in and read on every bind and count, so changes to the caller's
     * list appear only after the adapter is notified. A null list fails in getItemCount.
     */
    private List<String> message;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMessage;

        public MyViewHolder(View view) {
            super(view);
            tvMessage = view.findViewById(R.id.tv_message);
        }
    }

    public TooltipAdapter(List<String> message) {
        this.message = message;
    }

    @Override
    public TooltipAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tooltip_text_item_view, parent, false);

        return new TooltipAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TooltipAdapter.MyViewHolder holder, final int position) {
        holder.tvMessage.setText(message.get(position));
    }

    @Override
    public int getItemCount() {
        return message.size();
    }
}
