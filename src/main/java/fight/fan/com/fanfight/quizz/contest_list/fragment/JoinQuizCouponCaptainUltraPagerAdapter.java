/*
 * Shows one coupon per page with an apply button that toggles that coupon's selection. A click
 * clears or sets the isSelected flags on the coupon objects in the list it was given. It then
 * saves the clicked position in preferences under "selected_coupon_pos" and reports the choice to
 * the view interface. With the choice it passes back the pool, team, fee and money values the
 * adapter was built with. It then calls notifyDataSetChanged. Because getItemPosition returns
 * POSITION_NONE, every page is rebuilt, and instantiateItem redraws each button from the saved
 * position and the coupon's flag.
 */
package fight.fan.com.fanfight.quizz.contest_list.fragment;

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

public class JoinQuizCouponCaptainUltraPagerAdapter extends PagerAdapter {
    List<GetMeCoupons> getMeCoupon;
    QuizPoolViewInterface walletViewInterface;
    View promptsView;
    String entryFee;
    String teamID;
    String poolID;
    float money;
    AddMoneyDetails addMoneyDetails;
    private boolean isMultiScr;

    Activity mActivity;
    /**
     * Static, so one value is shared by every instance; -1 means no coupon is selected. It is only
     * written here, in the click handler.
     */
    public static int selectedPosotion = -1;
    String poolMatchFeedID;

    /**
     * The list is kept as given, so selection flags set by clicks are visible to anyone else
     * holding the same coupon objects.
     */
    public JoinQuizCouponCaptainUltraPagerAdapter(boolean isMultiScr, List<GetMeCoupons> getMeCoupon, QuizPoolViewInterface walletViewInterface, View promptsView, String entryFee, String teamID, float money, String poolID, String poolMatchFeedID, AddMoneyDetails addMoneyDetails, Activity mActivity) {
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
        // One page per coupon; the list must not be null.
        return getMeCoupon.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and then attached by hand to the container below, as
        // PagerAdapter requires.
        LinearLayout view = (LinearLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_coupon_viepager, null);
        TextView bonus_code = view.findViewById(R.id.bonus_code);
        TextView bonus_description = view.findViewById(R.id.bonus_description);
        Button apply = view.findViewById(R.id.apply);

        // Styling needs both the saved position and the coupon's own flag. Example: with saved
        // position 2, a selected coupon 2 shows white "APPLIED X" on the pool button background,
        // while an unselected coupon 2 gets black text on the white background. All other
        // positions keep the layout's default look.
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
            public void onClick(View v) {
                // Deselect branch: the position is still saved rather than -1. After the rebuild,
                // this page therefore matches the saved position with its flag false and takes the
                // black-on-white style.
                if (getMeCoupon.get(position).isSelected()) {
                    selectedPosotion = -1;
                    getMeCoupon.get(position).setSelected(false);
                    PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();
                    walletViewInterface.onCouponSelect(getMeCoupon.get(position), false, getMeCoupon, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);
                    // Triggers a rebuild of every page, since getItemPosition returns
                    // POSITION_NONE.
                    notifyDataSetChanged();
                    apply.setVisibility(View.VISIBLE);
                } else {
                    selectedPosotion = position;
                    // Clearing every flag first keeps at most one coupon selected. For example,
                    // tapping page 3 while page 1 is applied leaves only page 3 flagged.
                    for (GetMeCoupons coupon : getMeCoupon) {
                        coupon.setSelected(false);
                    }
                    getMeCoupon.get(position).setSelected(true);
                    PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();
                    walletViewInterface.onCouponSelect(getMeCoupon.get(position), true, getMeCoupon, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);
                    notifyDataSetChanged();
                }

            }
        });

        bonus_code.setText(getMeCoupon.get(position).getCode() + " : " + getMeCoupon.get(position).getCodeDescription());
        // Prefixes the minimum deposit amount with the rupee sign.
        bonus_description.setText("Min Deposit: " + "\u20B9" + getMeCoupon.get(position).getAmountMin());


        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added, which is also the key object
        // isViewFromObject compares against.
        container.removeView((LinearLayout) object);

    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as changed, so notifyDataSetChanged rebuilds all pages instead of
        // reusing stale button states.
        return POSITION_NONE;
    }
}
