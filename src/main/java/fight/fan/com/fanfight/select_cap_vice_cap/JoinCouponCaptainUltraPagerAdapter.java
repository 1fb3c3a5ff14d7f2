/*
 * Shows one pager page per coupon, with its code, description, minimum deposit and an apply
 * button. Selection is held in three places: each coupon's selected flag, the static
 * selectedPosotion and the "selected_coupon_pos" int in preferences. Tapping apply toggles the
 * coupon. Selecting clears every other coupon's flag first, so at most one coupon in the list is
 * selected. Each tap stores the position, sends the coupon and all the constructor's payment
 * values to onCouponSelect, then calls notifyDataSetChanged. Because getItemPosition returns
 * POSITION_NONE, every page is then rebuilt and its button restyled.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;

import java.util.List;

public class JoinCouponCaptainUltraPagerAdapter extends PagerAdapter {
    SelectCapViceCapActivityViewInterface walletViewInterface;
    List<GetMeCoupons> getMeCoupon;
    Activity mActivity;
    private boolean isMultiScr;
    String entryFee, teamID, poolID, poolMatchFeedID;
    /**
     * Static, so it is shared by every instance. It holds -1 when nothing is applied and is
     * written only by the apply handler.
     */
    public static int selectedPosotion = -1;
    float money;
    View promptsView;
    AddMoneyDetails addMoneyDetails;

    /**
     * The entry fee, team, money, pool and add-money details are stored only to be passed back
     * unchanged with every onCouponSelect call.
     */
    public JoinCouponCaptainUltraPagerAdapter(boolean isMultiScr, List<GetMeCoupons> getMeCoupon, SelectCapViceCapActivityViewInterface walletViewInterface, View promptsView, String entryFee, String teamID, float money, String poolID, String poolMatchFeedID, AddMoneyDetails addMoneyDetails, Activity mActivity) {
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
        return getMeCoupon.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so this is an identity check against the view
        // returned from instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Inflated without a parent, then added to the container just before it is returned.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_coupon_viepager, null);
        TextView bonus_code = (TextView) view.findViewById(R.id.bonus_code);
        TextView bonus_description = (TextView) view.findViewById(R.id.bonus_description);
        Button apply = (Button) view.findViewById(R.id.apply);

        // Only the stored position gets special styling. Example: with 2 stored and coupon 2
        // flagged, its button reads "APPLIED X" on the rounded background. With 2 stored but the
        // flag false, it gets black text on the white background.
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
        } else {
            apply.setVisibility(View.VISIBLE);
        }

        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Deselecting still stores this position. On rebuild this page matches the stored
                // value, but it takes the unflagged styling.
                if (getMeCoupon.get(position).isSelected()) {
                    selectedPosotion = -1;
                    getMeCoupon.get(position).setSelected(false);
                    PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();

                    walletViewInterface.onCouponSelect(getMeCoupon.get(position), false, getMeCoupon, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);
                    notifyDataSetChanged();
                    apply.setVisibility(View.VISIBLE);
                } else {
                    selectedPosotion = position;
                    // Every flag is cleared before this one is set, so a previously applied coupon
                    // is dropped.
                    for (GetMeCoupons coupon : getMeCoupon) {
                        coupon.setSelected(false);
                    }
                    getMeCoupon.get(position).setSelected(true);
                    PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();

                    walletViewInterface.onCouponSelect(getMeCoupon.get(position), true, getMeCoupon, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);
                    // Triggers the rebuild of every page through POSITION_NONE, restyling all the
                    // buttons.
                    notifyDataSetChanged();
                }

            }
        });

        bonus_code.setText(getMeCoupon.get(position).getCode() + " : " + getMeCoupon.get(position).getCodeDescription());
        // The minimum deposit is shown as the raw value after a rupee sign.
        bonus_description.setText("Min Deposit: ₹" + getMeCoupon.get(position).getAmountMin());


        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // The cast matches the LinearLayout built in instantiateItem.
        container.removeView((LinearLayout) view);
    }

    // Forces every page to be rebuilt on notifyDataSetChanged()
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
