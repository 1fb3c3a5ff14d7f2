/*
 * Lists the coupons in meData in a RecyclerView and lets the user pick one to apply. Selection
 * lives in three places that the tap paths update together: the isSelected flag on each
 * GetMeCoupons, the static selectedPosotion, and the "selected_coupon_pos" integer in
 * PreferenceManager, which UltraPagerAdapter also reads. Each tap reports the choice to
 * WalletViewInterface.onCouponSelected and then calls notifyDataSetChanged, so onBindViewHolder
 * repaints every row from those values. Tapping a row's header opens a detail dialog whose apply
 * button runs the same toggle.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.wallet.WalletViewInterface;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;

import java.util.List;

public class NewCouponAdapter extends RecyclerView.Adapter<NewCouponAdapter.MyViewHolder> {
    /**
     * The constructor keeps the caller's list reference, so the flag changes made here are visible
     * to whoever passed the list in.
     */
    List<GetMeCoupons> meData;
    Activity mActivity;
    private WalletViewInterface walletViewInterface;
    /**
     * The tap handlers pass these to onCouponSelected as the cash views. The bind-time call in the
     * APPLIED branch instead looks its views up from the row's own itemView.
     */
    TextView tvDetailAmount, tvExtraCashGet, tvCashGet;
    LinearLayout ll_extracash;
    /**
     * Static, so every NewCouponAdapter instance shares it; -1 means no coupon is selected.
     */
    public static int selectedPosotion = -1;

    /**
     * Holds one coupon row; the binding class fills the annotated fields when the constructor
     * calls ButterKnife.bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_description)
        TextView tvDescription;
        @BindView(R.id.tv_minmum_deposit)
        TextView tvMinmumDeposit;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_apply)
        TextView tvApply;
        @BindView(R.id.header)
        LinearLayout header;
        @BindView(R.id.tv_best_value)
        TextView tvBestValue;
        @BindView(R.id.rv_recommandation)
        RecyclerView rvRecommandation;
        @BindView(R.id.rb_coupon_select)
        RadioButton rbCouponSelect;
        @BindView(R.id.ll_extracash)
        LinearLayout llExtracash;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Adapter-wide views, taken from the most recently created holder
            tvDetailAmount = itemView.findViewById(R.id.tv_detail_amount);
            tvCashGet = itemView.findViewById(R.id.tv_cash_get);
            tvExtraCashGet = itemView.findViewById(R.id.tv_extra_cash_get);
            ll_extracash = itemView.findViewById(R.id.ll_extracash);
        }
    }

    public NewCouponAdapter(Activity mActivity, WalletViewInterface walletViewInterface, List<GetMeCoupons> meData) {
        this.meData = meData;
        this.mActivity = mActivity;
        this.walletViewInterface = walletViewInterface;
    }

    /**
     * Defers to the default, which gives every position the same type, so all rows use
     * item_new_coupon.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_coupon, parent, false);
        ButterKnife.bind(v);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Removes the old listener before the setChecked call below. A recycled holder still
        // carries the listener of the row it showed before, and setChecked would otherwise run
        // that row's select logic.
        holder.rbCouponSelect.setOnCheckedChangeListener(null);

        if (meData.get(holder.getAdapterPosition()).isBestCoupon()) {
            holder.tvBestValue.setVisibility(View.VISIBLE);
        } else {
            holder.tvBestValue.setVisibility(View.GONE);
        }

        // A row shows as applied only when the stored index equals this position and the row's own
        // flag is also set. Example: after row 2 is chosen, the preference holds 2 and only coupon
        // 2 is flagged, so row 2 takes the APPLIED branch and every other row shows APPLY. After
        // row 2 is tapped again, the preference still holds 2 but the flag is false, so the row
        // falls to the inner else.
        if (position == PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", -1)) {
            if (meData.get(position).isSelected()) {
                holder.tvApply.setTextColor(mActivity.getResources().getColor(R.color.white));
                holder.tvApply.setBackground(mActivity.getResources().getDrawable(R.drawable.pool_rounded_button));
                holder.tvApply.setText("APPLIED X");

                // Runs on every bind of the applied row, not only on taps, so each
                // notifyDataSetChanged reports the coupon as selected again.
                walletViewInterface.onCouponSelected(meData.get(position), true, meData,
                        holder.itemView.findViewById(R.id.tv_detail_amount), holder.itemView.findViewById(R.id.tv_cash_get),
                        holder.itemView.findViewById(R.id.tv_extra_cash_get), holder.rvRecommandation, holder.rbCouponSelect, false, holder.getAdapterPosition());
                holder.llExtracash.setVisibility(View.GONE);

            } else {
                holder.tvApply.setTextColor(mActivity.getResources().getColor(R.color.black));
                holder.tvApply.setBackground(mActivity.getResources().getDrawable(R.drawable.quick_add_white_back));
                holder.tvApply.setText("APPLY");
                holder.llExtracash.setVisibility(View.GONE);
            }

        } else {
            holder.tvApply.setTextColor(mActivity.getResources().getColor(R.color.black));
            holder.tvApply.setBackground(mActivity.getResources().getDrawable(R.drawable.quick_add_white_back));
            holder.tvApply.setText("APPLY");
            holder.llExtracash.setVisibility(View.GONE);
        }

        holder.tvDescription.setText(meData.get(holder.getAdapterPosition()).getCode() + " : "
                + meData.get(holder.getAdapterPosition()).getCodeDescription());
        holder.tvMinmumDeposit.setText("Min Deposit: "
                + '\u20B9' + meData.get(holder.getAdapterPosition()).getAmountMin());

        // The listener captures the bind-time position. Every tap ends in notifyDataSetChanged,
        // which rebinds each row with fresh listeners, so the captured position stays current.
        holder.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works as a toggle. An applied coupon is released and reported with false. Any
                // other coupon becomes the only flagged one and is reported with true.
                if (meData.get(position).isSelected()) {
                    selectedPosotion = -1;
                    meData.get(position).setSelected(false);
                    // On release the preference keeps this row's index; the cleared flag alone
                    // makes the row repaint as APPLY.
                    PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();
                    walletViewInterface.onCouponSelected(meData.get(position), false, meData,
                            holder.tvDescription, tvCashGet, tvExtraCashGet,
                            holder.rvRecommandation, holder.rbCouponSelect, false, holder.getAdapterPosition());
                } else {
                    // Other items' selected flags are cleared here.
                    for (GetMeCoupons coupon : meData) {
                        coupon.setSelected(false);
                    }
                    selectedPosotion = position;
                    meData.get(position).setSelected(true);
                    PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();
                    walletViewInterface.onCouponSelected(meData.get(position), true, meData,
                            holder.tvDescription, tvCashGet, tvExtraCashGet, holder.rvRecommandation, holder.rbCouponSelect, false, holder.getAdapterPosition());
                }
                notifyDataSetChanged();
            }
        });

        // Only checking a radio selects. Unchecking does nothing. Checking ends with
        // notifyDataSetChanged, so other rows update their look.
        holder.rbCouponSelect.setChecked(meData.get(position).isSelected()
                && position == PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", -1));
        // Attached after setChecked, so the programmatic check above does not fire it.
        holder.rbCouponSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean on) {
                if (on) {
                    for (GetMeCoupons coupon : meData) {
                        coupon.setSelected(false);
                    }
                    selectedPosotion = position;
                    // Every flag is cleared first, so the coupon that was applied before reverts
                    // to APPLY on the rebind that follows.
                    meData.get(position).setSelected(true);
                    PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();
                    walletViewInterface.onCouponSelected(meData.get(position), true, meData,
                            holder.tvDescription, tvCashGet, tvExtraCashGet, holder.rvRecommandation, holder.rbCouponSelect, false, holder.getAdapterPosition());
                    notifyDataSetChanged();
                }

            }
        });

        // Builds a new Dialog on each header tap. The dialog is not cancelable, so back presses
        // and outside touches are ignored and only the close icon dismisses it.
        holder.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Dialog couponDetailDialog = new Dialog(mActivity, R.style.Theme_Dialog_With_Background);
                couponDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                couponDetailDialog.setCancelable(false);
                couponDetailDialog.setContentView(R.layout.gift_voucher_dialog);

                ImageView ivClose = couponDetailDialog.findViewById(R.id.iv_close);
                TextView tvCouponCode = couponDetailDialog.findViewById(R.id.tv_coupon_code);
                TextView tvValidTill = couponDetailDialog.findViewById(R.id.tv_valid_till);
                TextView tvMinDeposit = couponDetailDialog.findViewById(R.id.tv_min_deposit);
                TextView tvBenefitsTitle = couponDetailDialog.findViewById(R.id.tv_benefits_title);
                TextView tvTermsTitle = couponDetailDialog.findViewById(R.id.tv_terms_title);
                RecyclerView rvBenefits = couponDetailDialog.findViewById(R.id.rv_benefits);
                RecyclerView rvTermsCondition = couponDetailDialog.findViewById(R.id.rv_terms_condition);
                Button btnApply = couponDetailDialog.findViewById(R.id.btn_apply);

                btnApply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same toggle as the row's APPLY text. The dialog stays open afterwards
                        // while the list behind it rebinds.
                        if (meData.get(position).isSelected()) {
                            selectedPosotion = -1;
                            meData.get(position).setSelected(false);
                            PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();
                            walletViewInterface.onCouponSelected(meData.get(position), false, meData,
                                    holder.tvDescription, tvCashGet, tvExtraCashGet,
                                    holder.rvRecommandation, holder.rbCouponSelect, false, holder.getAdapterPosition());
                        } else {
                            for (GetMeCoupons coupon : meData) {
                                coupon.setSelected(false);
                            }
                            selectedPosotion = position;
                            meData.get(position).setSelected(true);
                            PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();
                            walletViewInterface.onCouponSelected(meData.get(position), true, meData,
                                    holder.tvDescription, tvCashGet, tvExtraCashGet, holder.rvRecommandation, holder.rbCouponSelect, false, holder.getAdapterPosition());
                        }
                        notifyDataSetChanged();

                    }
                });

                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        couponDetailDialog.dismiss();
                    }
                });

                tvCouponCode.setText(meData.get(position).getCode());
                // The expiry is read as milliseconds and formatted as day, full month name and
                // two-digit year.
                tvValidTill.setText(DateTimeUtills.getDatefromMiliseconds("dd MMMM, yy", meData.get(position).getExpireAt()));
                tvMinDeposit.setText("₹" + meData.get(holder.getAdapterPosition()).getAmountMin());


                // A null or empty benefits array hides both the title and the list, so no empty
                // section appears. The terms block below follows the same rule.
                if (meData.get(holder.getAdapterPosition()).getBenefits() != null &&
                        meData.get(holder.getAdapterPosition()).getBenefits().length > 0) {

                    rvBenefits.setLayoutManager(new LinearLayoutManager(mActivity));
                    rvBenefits.setAdapter(new CouponDetailsAdapter(meData.get(position).getBenefits()));
                } else {
                    tvBenefitsTitle.setVisibility(View.GONE);
                    rvBenefits.setVisibility(View.GONE);
                }

                if (meData.get(holder.getAdapterPosition()).getTandc() != null &&
                        meData.get(holder.getAdapterPosition()).getTandc().length > 0) {

                    rvTermsCondition.setLayoutManager(new LinearLayoutManager(mActivity));
                    rvTermsCondition.setAdapter(new CouponDetailsAdapter(meData.get(position).getTandc()));
                } else {
                    tvTermsTitle.setVisibility(View.GONE);
                    rvTermsCondition.setVisibility(View.GONE);
                }


                couponDetailDialog.show();
            }
        });

    }


    @Override
    public int getItemCount() {
        return meData.size();
    }

    public void setExraCash(String extraCash, Double amount) {

    }
}
