/*
 * Lists coupons as rows of alternating colour, each with an apply toggle, and keeps at most one
 * coupon applied. A tap flips the coupon's selected flag, stores the tapped position under
 * "selected_coupon_pos", reports the change to the host through onCouponSelected and redraws every
 * row. On bind, a row shows the applied style only when its position equals the stored one and its
 * coupon is still flagged as selected.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;

import java.util.List;

public class CheckoutNewCouponAdapter extends RecyclerView.Adapter<CheckoutNewCouponAdapter.MyViewHolder> {
    Activity mActivity;
    List<GetMeCoupons> meData;
    private BetalningListViewInterface walletViewInterface;
    /**
     * Shared by all instances, this holds the applied coupon's position, or -1 when none is
     * applied.
     */
    public static int selectedPosotion = -1;


    /**
     * Only swaps the list reference. The caller must call a notify method for the rows to show the
     * new data.
     */
    public void refresh(List<GetMeCoupons> meData) {
        this.meData = meData;
    }

    public CheckoutNewCouponAdapter(Activity activity, BetalningListViewInterface walletViewInterface, List<GetMeCoupons> meData) {
        this.meData = meData;
        this.mActivity = activity;
        this.walletViewInterface = walletViewInterface;

    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_coupon, parent, false);
        ButterKnife.bind(itemView);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Even positions get the light grey background and odd positions white, so rows 0 and 2
        // are grey and row 1 is white.
        if (position % 2 == 0) {
            holder.parent.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else {
            holder.parent.setBackgroundColor(mActivity.getResources().getColor(R.color.white));

        }
        holder.tvMinmumDeposit.setText("Min Deposit : ₹" + meData.get(holder.getAdapterPosition()).getAmountMin());


        // Each bind of the applied row calls onCouponSelected again with true, so the host hears
        // of the applied coupon whenever that row is redrawn. Every other branch restores the
        // layout's own label and look, which resets recycled holders.
        if (position == PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", -1)) {
            if (meData.get(position).isSelected()) {
                holder.tvApply.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.tvApply.setBackground(mActivity.getResources().getDrawable(R.drawable.pool_rounded_button));
                holder.tvApply.setText("APPLIED X");
                walletViewInterface.onCouponSelected(meData.get(position), true, meData);

            } else {
                holder.tvApply.setTextColor(mActivity.getResources().getColor(R.color.black));
                holder.tvApply.setBackground(mActivity.getResources().getDrawable(R.drawable.quick_add_white_back));
                holder.tvApply.setText(holder.applyLabel);

            }
        } else {
            holder.tvApply.setTextColor(mActivity.getResources().getColor(R.color.black));
            holder.tvApply.setBackground(mActivity.getResources().getDrawable(R.drawable.quick_add_white_back));
            holder.tvApply.setText(holder.applyLabel);

        }

        holder.tvDescription.setText(meData.get(holder.getAdapterPosition()).getCode() + " : " + meData.get(holder.getAdapterPosition()).getCodeDescription());

        holder.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an applied coupon removes it. The position is still saved, but the
                // cleared flag makes the bind above draw the row as not applied.
                if (meData.get(position).isSelected()) {
                    selectedPosotion = -1;
                    meData.get(position).setSelected(false);
                    PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();
                    walletViewInterface.onCouponSelected(meData.get(position), false, meData);

                } else {

                    selectedPosotion = position;
                    // All flags are cleared before this one is set, so choosing a second coupon
                    // drops the first and only one stays applied.
                    for (GetMeCoupons coupon : meData) {
                        coupon.setSelected(false);
                    }
                    meData.get(position).setSelected(true);
                    PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();
                    walletViewInterface.onCouponSelected(meData.get(position), true, meData);
                    CleverTapEvents.applyCouponPg(mActivity, meData.get(position).getCodeID(), position, meData.get(position).getAmountMin());

                }

                // A full refresh is needed so the previously applied row, wherever it is, redraws
                // in the plain style.
                notifyDataSetChanged();

            }
        });


    }

    @Override
    public int getItemCount() {
        return meData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_minmum_deposit)
        TextView tvMinmumDeposit;
        @BindView(R.id.tv_apply)
        TextView tvApply;
        @BindView(R.id.parent)
        LinearLayout parent;
        /**
         * The text of the apply view as inflated, read before any bind changes it. It is used to
         * restore rows that are not applied.
         */
        CharSequence applyLabel;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            applyLabel = tvApply.getText();
        }
    }
}
