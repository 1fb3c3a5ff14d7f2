/*
 * Shows recommended coupon offers as rows with a radio button, the coupon value, extra cash and a
 * best-value badge, and keeps a single choice in selectedPosotion. Each bind styles its row green
 * or grey from that index, and while nothing is chosen, row 0 is drawn as selected. Checking a
 * radio stores its position, reports the item and position to walletViewInterface and rebinds
 * every row, which unchecks the rest. refreshData swaps in a new list and redraws.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.wallet.WalletViewInterface;
import fight.fan.com.fanfight.web_services.model.RecoCouponObj;

import java.util.List;

public class CouponRecoAdapter extends RecyclerView.Adapter<CouponRecoAdapter.MyViewHolder> {
    List<RecoCouponObj> meData;
    /**
     * Public, so callers can read or preset the chosen row; -1 means no choice yet.
     */
    public int selectedPosotion = -1;
    TextView tvDetailAmount, tvCashGet, tvExtraCashGet;
    Activity mActivity;
    private WalletViewInterface walletViewInterface;

    public CouponRecoAdapter(Activity mActivity, WalletViewInterface walletViewInterface, List<RecoCouponObj> meData) {
        this.meData = meData;
        this.mActivity = mActivity;
        this.walletViewInterface = walletViewInterface;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_recommandation, parent, false);
        ButterKnife.bind(itemView);
        return new MyViewHolder(itemView);

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The best-value flag is a string, and only the exact text "true" shows the badge.
        if (meData.get(holder.getAdapterPosition()).getRecoCoupon1BestValue().equals("true")) {
            holder.ivBestValue.setVisibility(View.VISIBLE);
        } else {
            holder.ivBestValue.setVisibility(View.GONE);
        }
        // Prepends the rupee sign; the same coupon value fills both tvCashGet and tvDetailAmount.
        holder.tvCashGet.setText("\u20B9" + meData.get(holder.getAdapterPosition()).getRecoCoupon1Value());
        holder.tvDetailAmount.setText("\u20B9" + meData.get(holder.getAdapterPosition()).getRecoCoupon1Value());
        holder.tvExtraCashGet.setText("\u20B9" + meData.get(holder.getAdapterPosition()).getExtraCash());

        // This first pass styles the row from the radio's current state, which on a recycled
        // holder is left over from another row. The steps below override it.
        if (holder.rbReco.isChecked()) {
            holder.llCash.setBackground(mActivity.getResources().getDrawable(R.drawable.cdc_button_background));
            holder.llDetailsCash.setBackground(mActivity.getResources().getDrawable(R.drawable.extra_cash_details_green));
        } else {
            holder.llCash.setBackground(mActivity.getResources().getDrawable(R.drawable.grey_rounded_strock));
            holder.llDetailsCash.setBackground(mActivity.getResources().getDrawable(R.drawable.grey_rounded_strock));
        }

        // The listener is detached before the setChecked calls below. Otherwise, restoring a row's
        // state would fire it, change the selection and start another full rebind.
        holder.rbReco.setOnCheckedChangeListener(null);
        // Example with selectedPosotion 1: row 1 is checked and green, while rows 0 and 2 are
        // unchecked and grey.
        if (selectedPosotion > -1) {
            if (selectedPosotion == holder.getAdapterPosition()) {
                holder.rbReco.setChecked(true);
                holder.llCash.setBackground(mActivity.getResources().getDrawable(R.drawable.cdc_button_background));
                holder.llDetailsCash.setBackground(mActivity.getResources().getDrawable(R.drawable.extra_cash_details_green));
            } else {
                holder.rbReco.setChecked(false);
                holder.llCash.setBackground(mActivity.getResources().getDrawable(R.drawable.grey_rounded_strock));
                holder.llDetailsCash.setBackground(mActivity.getResources().getDrawable(R.drawable.grey_rounded_strock));
            }

        } else {
            holder.rbReco.setChecked(false);

        }
        // With nothing chosen yet, the first recommendation is shown as selected
        if (selectedPosotion == -1 && holder.getAdapterPosition() == 0) {
            // Only the view changes here. selectedPosotion stays -1 and walletViewInterface is not
            // told, so the callback runs only once the user checks a row.
            holder.rbReco.setChecked(true);
            holder.llCash.setBackground(mActivity.getResources().getDrawable(R.drawable.cdc_button_background));
            holder.llDetailsCash.setBackground(mActivity.getResources().getDrawable(R.drawable.extra_cash_details_green));
        }
        // Attached last so it sees only user changes. Unchecking is ignored because the rebind
        // that follows a check clears the other radios.
        holder.rbReco.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Tapping row 2 stores 2, passes item 2 and position 2 to the interface, then
                    // rebinds so that row 2 alone is checked.
                    selectedPosotion = holder.getAdapterPosition();
                    walletViewInterface.onRecommandationSelect(meData.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                    notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return meData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_detail_amount)
        TextView tvDetailAmount;

        @BindView(R.id.tv_cash_get)
        TextView tvCashGet;

        @BindView(R.id.tv_extra_cash_get)
        TextView tvExtraCashGet;

        @BindView(R.id.ll_extracash)
        LinearLayout llExtracash;

        @BindView(R.id.rb_reco)
        RadioButton rbReco;

        @BindView(R.id.ll_cash)
        LinearLayout llCash;

        @BindView(R.id.ll_details_cash)
        LinearLayout llDetailsCash;

        @BindView(R.id.iv_best_value)
        ImageView ivBestValue;

        LinearLayout ll_extracash;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Empties the previous list in place before the field points at the new one, so any other
     * holder of the old list sees it empty. All rows are then rebound, and selectedPosotion is
     * kept.
     */
    public void refreshData(List<RecoCouponObj> meData) {
        this.meData.clear();
        this.meData = meData;
        notifyDataSetChanged();
    }
}
