/*
 * Lists bonus entries, one row each, with the amount still left and the time remaining before
 * expiry. There is no click handling or selection. The constructor's list is read in place, so
 * later changes to it appear only once the adapter is notified.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.wallet.WalletViewInterface;
import fight.fan.com.fanfight.web_services.model.Bonus;

import java.util.ArrayList;
import java.util.List;

public class ExpiryDetailsAdapter extends RecyclerView.Adapter<ExpiryDetailsAdapter.MyViewHolder> {
    /**
     * Starts empty, but the constructor swaps in the caller's list by reference.
     */
    List<Bonus> bonusList = new ArrayList<>();
    Context mcontext;
    Activity mActivity;
     int selectedIndex=-1;

    private WalletViewInterface walletViewInterface;

    public ExpiryDetailsAdapter(Activity mActivity, List<Bonus> bonusList,
                                WalletViewInterface walletViewInterface) {
        this.mcontext = mcontext;
        this.bonusList = bonusList;
        this.mActivity=mActivity;
        this.walletViewInterface=walletViewInterface;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_expiry_details, parent, false);
        ButterKnife.bind(itemView);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // R.string.Rss takes the amount left as its format argument, so the resource text decides
        // how it reads.
        holder.tv_amount_left.setText(mActivity.getResources().getString(R.string.Rss,bonusList.get(holder.getAdapterPosition()).getAmountLeft()));
        // Time left is shown exactly as the Bonus supplies it.
        holder.tv_time_left.setText(bonusList.get(holder.getAdapterPosition()).getTimeLeftToExpiry());

    }

    @Override
    public int getItemCount() {
        // Zero bonuses means an empty list with no rows.
        return bonusList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_amount_left)
        TextView tv_amount_left;
        @BindView(R.id.tv_time_left)
        TextView tv_time_left;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
