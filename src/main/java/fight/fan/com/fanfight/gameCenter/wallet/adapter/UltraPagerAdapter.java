/*
 * Shows coupons as ViewPager pages, each with the coupon code, its description, an apply button
 * and a close icon. Apply flags the coupon and stores its index in the same "selected_coupon_pos"
 * preference that NewCouponAdapter uses; close clears the flag. Both then call
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, every page is then
 * destroyed and rebuilt, and instantiateItem repaints each page from the preference and the flags.
 */
package fight.fan.com.fanfight.gameCenter.wallet.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.wallet.WalletViewInterface;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;

import java.util.List;

public class UltraPagerAdapter extends PagerAdapter {

    private boolean isMultiScr;
    WalletViewInterface walletViewInterface;
    List<GetMeCoupons> getMeCoupon;
    public static int selectedPosotion = -1;

    public UltraPagerAdapter(boolean isMultiScr, List<GetMeCoupons> getMeCoupon, WalletViewInterface walletViewInterface) {
        this.isMultiScr = isMultiScr;
        this.walletViewInterface = walletViewInterface;
        this.getMeCoupon = getMeCoupon;
    }


    @Override
    public int getCount() {
        return getMeCoupon.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated with no parent and added to the container by hand below. The layout itself is
        // returned as the page key, which isViewFromObject matches by identity.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_coupon_viepager, null);
        TextView bonus_code = (TextView) layout.findViewById(R.id.bonus_code);
        TextView bonus_description = (TextView) layout.findViewById(R.id.bonus_description);
        Button apply = (Button) layout.findViewById(R.id.apply);
        ImageView close = (ImageView) layout.findViewById(R.id.close);

        // Only the page at the stored index is recoloured. Blue text with a hidden apply button
        // marks an applied coupon, and grey text with a visible button marks a released one. Every
        // other page keeps the layout's default colours.
        if (position == PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", -1)) {
            if (getMeCoupon.get(position).isSelected()) {
                bonus_code.setTextColor(Color.parseColor("#2971a8"));
                bonus_description.setTextColor(Color.parseColor("#2971a8"));
                apply.setVisibility(View.GONE);
            } else {
                bonus_code.setTextColor(Color.parseColor("#707070"));
                bonus_description.setTextColor(Color.parseColor("#707070"));
                apply.setVisibility(View.VISIBLE);
            }
        } else {
            apply.setVisibility(View.VISIBLE);
        }

        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosotion = position;
                // Flags only this coupon; the flags of other coupons are left unchanged.
                getMeCoupon.get(position).setSelected(true);
                PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();
                notifyDataSetChanged();
                // Changes the current view directly; the rebuild started by notifyDataSetChanged
                // then replaces that view.
                apply.setVisibility(View.GONE);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosotion = -1;
                getMeCoupon.get(position).setSelected(false);
                PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", position).save();
                notifyDataSetChanged();
                apply.setVisibility(View.VISIBLE);
            }
        });

        bonus_code.setText(getMeCoupon.get(position).getCode());
        bonus_description.setText(getMeCoupon.get(position).getCodeDescription());
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that every existing page is stale, so notifyDataSetChanged
        // recreates them all instead of keeping views with old colours.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
