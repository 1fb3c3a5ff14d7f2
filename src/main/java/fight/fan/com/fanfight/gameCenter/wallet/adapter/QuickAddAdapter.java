/*
 * Shows recommended quick-add amounts from GetQuickAddRecommendations as tappable rows. A tap logs
 * a CleverTap event, stores the row index in selectedIndex, passes the amount string to
 * WalletViewInterface.onQuickAdd, and rebinds every row. On that rebind the highlight is
 * recomputed from selectedIndex and from the selectedAmount given at construction. Rows whose
 * visible flag is not "true" are hidden rather than removed, so positions still match the list.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.gameCenter.wallet.WalletViewInterface;
import fight.fan.com.fanfight.web_services.model.GetQuickAddRecommendations;

import java.util.List;

public class QuickAddAdapter extends RecyclerView.Adapter<QuickAddAdapter.MyViewHolder> {
    Activity mActivity;
    private WalletViewInterface walletViewInterface;
    private List<GetQuickAddRecommendations> getQuickAddRecommendations;
    /**
     * Compared case-insensitively with each amount. It must be non-null, because onBindViewHolder
     * calls equalsIgnoreCase on it.
     */
    String selectedAmount;
    /**
     * Stays -1 until the first tap, then holds the index of the last tapped row.
     */
    int selectedIndex = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_most_used)
        TextView tvMostUsed;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public QuickAddAdapter(Activity mActivity, WalletViewInterface walletViewInterface,
                           List<GetQuickAddRecommendations> getQuickAddRecommendations, String selectedAmount) {
        this.mActivity = mActivity;
        this.walletViewInterface = walletViewInterface;
        this.getQuickAddRecommendations = getQuickAddRecommendations;
        this.selectedAmount = selectedAmount;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_add, parent, false);
        ButterKnife.bind(v);
        MyViewHolder vh = new MyViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The best-value check is case-sensitive, while the visible check below ignores case, so a
        // value of "True" shows the row without the badge.
        if (getQuickAddRecommendations.get(holder.getAdapterPosition()).getBestValue().equals("true")) {
            holder.tvMostUsed.setVisibility(View.VISIBLE);
        } else {
            holder.tvMostUsed.setVisibility(View.GONE);
        }

        if (getQuickAddRecommendations.get(holder.getAdapterPosition()).getVisible().equalsIgnoreCase("true")) {
            holder.itemView.setVisibility(View.VISIBLE);

            // Both branches set the background and the text color because holders are recycled and
            // would otherwise keep the previous row's highlight.
            if(selectedIndex >= 0 && selectedIndex == holder.getAdapterPosition()){
                holder.tvAmount.setBackground(mActivity.getResources().getDrawable(R.drawable.green_strock_rounded));
                holder.tvAmount.setTextColor(mActivity.getResources().getColor(R.color.black));
            }
            else {
                holder.tvAmount.setBackground(mActivity.getResources().getDrawable(R.drawable.quick_add_white_back));
                holder.tvAmount.setTextColor(mActivity.getResources().getColor(R.color.black));
            }

            // This check comes after the index test and can only add the highlight, so a row whose
            // amount equals selectedAmount is green whatever selectedIndex holds. Example: with an
            // adapter built with "500", the 500 row starts green, and tapping the 200 row leaves
            // both rows green.
            if (selectedAmount.equalsIgnoreCase(getQuickAddRecommendations.get(holder.getAdapterPosition()).getAmount())) {
                holder.tvAmount.setBackground(mActivity.getResources().getDrawable(R.drawable.green_strock_rounded));
                holder.tvAmount.setTextColor(mActivity.getResources().getColor(R.color.black));
            }
            holder.tvAmount.setText('\u20B9' + getQuickAddRecommendations.get(holder.getAdapterPosition()).getAmount());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the position at tap time through getAdapterPosition rather than the
                    // captured bind-time position.
                    CleverTapEvents.quickAdd(mActivity, holder.getAdapterPosition(), getQuickAddRecommendations.get(holder.getAdapterPosition()).getAmount(),
                            getQuickAddRecommendations.get(holder.getAdapterPosition()).getBestValue());
                    selectedIndex = holder.getAdapterPosition();
                    walletViewInterface.onQuickAdd(getQuickAddRecommendations.get(holder.getAdapterPosition()).getAmount());
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return getQuickAddRecommendations.size();
    }
}
