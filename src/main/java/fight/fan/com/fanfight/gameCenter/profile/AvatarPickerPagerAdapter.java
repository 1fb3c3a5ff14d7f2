/*
 * Pages through avatar image URLs in a ViewPager, inflating one avatar item per position and
 * loading its image with Picasso. Tapping an avatar tints its background and sends the URL,
 * position and whole list to UserActivityViewInterface.onAvatarClick. The preselected index passed
 * to the constructor sets the first highlight, and because getItemPosition returns POSITION_NONE,
 * any notifyDataSetChanged rebuilds every page and applies that highlight again.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.wallet.WalletViewInterface;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;

import java.util.List;

public class AvatarPickerPagerAdapter extends PagerAdapter {

    private boolean isMultiScr;
    List<String> userAvatars;
    private UserActivityViewInterface userActivityViewInterface;
    /**
     * A value of -1 means no avatar is preselected, and instantiateItem then leaves each page's
     * background as the layout sets it.
     */
    int selectedPosotion = -1;
    List<GetMeCoupons> getMeCoupon;
    WalletViewInterface walletViewInterface;

    public AvatarPickerPagerAdapter(boolean isMultiScr, List<String> userAvatars, UserActivityViewInterface userActivityViewInterface, int selectedPosotion) {
        this.isMultiScr = isMultiScr;
        this.userAvatars = userAvatars;
        this.userActivityViewInterface = userActivityViewInterface;
        this.selectedPosotion = selectedPosotion;
    }

    @Override
    public int getCount() {
        return userAvatars.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with a null parent and then added to container by hand, because a PagerAdapter
        // must attach the page it returns from instantiateItem.
        LinearLayout view = (LinearLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_avatar_picker, null);
        ImageView imageView = view.findViewById(R.id.avatar);
        final LinearLayout back = view.findViewById(R.id.back);
        Picasso.with(container.getContext()).load(userAvatars.get(position)).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back.setBackgroundColor(Color.parseColor("#2971a8"));
                // position is final and captured per page, so each page reports its own index;
                // tapping page 2 sends userAvatars.get(2) and 2.
                userActivityViewInterface.onAvatarClick(userAvatars.get(position),position,userAvatars);
            }
        });

        container.addView(view);
        // Highlight the preselected avatar, clear the rest
        if (selectedPosotion > -1) {
            if (selectedPosotion == position) {
                back.setBackgroundColor(Color.parseColor("#2971a8"));
            } else
                back.setBackgroundColor(Color.parseColor("#00000000"));

        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned, the same identity
        // isViewFromObject compares against.
        LinearLayout view = (LinearLayout) object;
        container.removeView(view);
    }

    // Forces every page to be recreated on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
