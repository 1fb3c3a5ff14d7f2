/*
 * Lists extra-cash entries, one row each, showing the amount still left and the time left before
 * it expires. Rows are display-only, with no click handling or selection. The list given to the
 * constructor is read in place, so later changes to it appear only once the adapter is notified.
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
import fight.fan.com.fanfight.web_services.model.ExtraCash;

import java.util.ArrayList;
import java.util.List;

public class ExpiryCashDetailsAdapter extends RecyclerView.Adapter<ExpiryCashDetailsAdapter.MyViewHolder> {
    /**
     * The empty starting list is replaced by the constructor's list, which is held by reference
     * rather than copied.
     */
    List<ExtraCash> extraCashList = new ArrayList<>();
    Context mcontext;
    Activity mActivity;
     int selectedIndex=-1;

    private WalletViewInterface walletViewInterface;

    public ExpiryCashDetailsAdapter(Activity mActivity, List<ExtraCash> extraCashList,
                                    WalletViewInterface walletViewInterface) {
        this.extraCashList = extraCashList;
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
        // The amount is passed as the format argument of the R.string.Rss resource, so the
        // resource text decides how it reads.
        holder.tv_amount_left.setText(mActivity.getResources().getString(R.string.Rss,extraCashList.get(holder.getAdapterPosition()).getAmountLeft()));
        // The time-left value is shown as supplied, with no formatting here.
        holder.tv_time_left.setText(extraCashList.get(holder.getAdapterPosition()).getTimeLeftToExpiry());

    }

    @Override
    public int getItemCount() {
        // One row per entry; an empty list shows no rows.
        return extraCashList.size();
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
