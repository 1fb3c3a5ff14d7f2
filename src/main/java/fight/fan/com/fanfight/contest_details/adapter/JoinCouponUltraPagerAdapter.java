/*
 * ViewPager adapter that shows the user's coupons as swipeable pages and lets at most one be
 * applied at a time. A tap toggles the coupon's selected flag in the shared list, writes the
 * tapped position under the preference key selected_coupon_pos, sets the static selectedPosotion,
 * and hands the coupon plus all the join-contest values captured at construction to
 * walletViewInterface.onCouponSelect. notifyDataSetChanged then rebuilds every page, and a page
 * shows the applied style only when its position equals the stored preference and its coupon is
 * still flagged selected.
 */
package fight.fan.com.fanfight.contest_details.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.ContestDetailsActivityViewInterface;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;

import java.util.List;

public class JoinCouponUltraPagerAdapter extends PagerAdapter {

    List<GetMeCoupons> getMeCoupon;
    Activity mActivity;
    ContestDetailsActivityViewInterface walletViewInterface;

    View promptsView;
    String entryFee, teamID;
    float money;
    String poolID, poolMatchFeedID;
    AddMoneyDetails addMoneyDetails;
    private boolean isMultiScr;
    /**
     * Static, so it is shared by every instance and outlives any one adapter; -1 means no coupon
     * is chosen.
     */
    public static int selectedPosotion = -1;

    public JoinCouponUltraPagerAdapter(boolean isMultiScr, List<GetMeCoupons> getMeCoupon, ContestDetailsActivityViewInterface walletViewInterface, View promptsView, String entryFee, String teamID, float money, String poolID, String poolMatchFeedID, AddMoneyDetails addMoneyDetails, Activity mActivity) {
        this.isMultiScr = isMultiScr;
        this.walletViewInterface = walletViewInterface;
        this.getMeCoupon = getMeCoupon;
        this.promptsView = promptsView;
        this.entryFee = entryFee;
        this.teamID = teamID;
        this.money = money;
        this.poolID = poolID;
        this.addMoneyDetails = addMoneyDetails;
        this.poolMatchFeedID = poolMatchFeedID;
        this.mActivity = mActivity;
    }

    @Override
    public int getCount() {
        // The coupon list must be non-null; its size is the page count.
        return getMeCoupon.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are their own keys, since instantiateItem returns the inflated view itself.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated without a parent and added to the container explicitly below, as the pager
        // requires of instantiateItem.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.item_coupon_viepager, null);
        TextView bonusCode = layout.findViewById(R.id.bonus_code);
        TextView bonusDescription = layout.findViewById(R.id.bonus_description);
        Button apply = layout.findViewById(R.id.apply);

        // Both checks are needed: the stored position can outlast the selection, so the selected
        // flag confirms the coupon is still applied. For example, stored 1 with coupon 1 flagged
        // shows APPLIED X, while stored 1 with the flag cleared shows the black-on-white apply
        // style.
        if (position == PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", -1)) {
            if (getMeCoupon.get(position).isSelected()) {
                apply.setTextColor(mActivity.getResources().getColor(R.color.white));
                apply.setBackground(mActivity.getResources().getDrawable(R.drawable.pool_rounded_button));
                apply.setText("APPLIED X");
            } else {
                apply.setTextColor(mActivity.getResources().getColor(R.color.black));
                apply.setBackground(mActivity.getResources().getDrawable(R.drawable.quick_add_white_back));
                apply.setVisibility(View.VISIBLE);
            }
        }else{
            apply.setVisibility(View.VISIBLE);
        }

        // The listener captures position; this stays correct because every notifyDataSetChanged
        // recreates all pages through POSITION_NONE.
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping an applied coupon unapplies it and reports false; the position is still
                // written to preferences, but the cleared flag makes the rebuilt page show the
                // unapplied style.
                if (getMeCoupon.get(position).isSelected()) {
                    selectedPosotion = -1;
                    getMeCoupon.get(position).setSelected(false);
                    PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();
                    walletViewInterface.onCouponSelect(getMeCoupon.get(position),false,  getMeCoupon, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);
                    notifyDataSetChanged();
                    apply.setVisibility(View.VISIBLE);
                } else {
                    // Every flag is cleared first so only one coupon is ever selected. Example:
                    // with coupon 0 applied, tapping page 2 clears 0, flags 2, stores 2 and
                    // reports coupon 2 with true.
                    selectedPosotion = position;
                    for (GetMeCoupons coupon : getMeCoupon) {
                        coupon.setSelected(false);
                    }
                    getMeCoupon.get(position).setSelected(true);
                    PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();
                    walletViewInterface.onCouponSelect(getMeCoupon.get(position),true,  getMeCoupon, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);
                    notifyDataSetChanged();
                }
            }
        });
        // Both texts read the coupon at this position each time the page is rebuilt, so edits to
        // the list show after the next notify.
        bonusCode.setText(getMeCoupon.get(position).getCode() + " : " + getMeCoupon.get(position).getCodeDescription());
        bonusDescription.setText("Min Deposit: ₹" + getMeCoupon.get(position).getAmountMin());
        container.addView(layout); //add a view at the end of the list.
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast holds because instantiateItem always returns the inflated LinearLayout as the
        // page object.
        container.removeView((LinearLayout) object); //remove(delete)a view from the list.
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Forces all pages to be recreated on notifyDataSetChanged so the applied state refreshes.
        return POSITION_NONE;
    }

}
