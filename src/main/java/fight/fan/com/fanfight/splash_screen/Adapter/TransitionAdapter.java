/*
 * Supplies a ViewPager with one page per entry in a list of image addresses. Each page is inflated
 * from a layout and filled by Picasso. Pages are added to the container when created and removed
 * when destroyed, and the page view itself is the key object the pager tracks.
 */
package fight.fan.com.fanfight.splash_screen.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;

import java.util.List;

public class TransitionAdapter extends PagerAdapter {
    Activity activity;
    List<String> banners;
    Intent intent;
    int selectedPosotion = -1;

    public TransitionAdapter(List<String> banners, Activity activity) {
        this.banners = banners;
        this.activity = activity;
    }


    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        LayoutInflater li = LayoutInflater.from(container.getContext());
        LinearLayout rootView =
                (LinearLayout) li.inflate(R.layout.item_viewpager_transition, null);

        ImageView ivIcon = rootView.findViewById(R.id.iv_transition);

        // Picasso loads the image asynchronously, so the page can stay empty until the download
        // finishes.
        Picasso.with(activity).load((banners.get(position))).into(ivIcon);

        container.addView(rootView);
        return rootView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This cast must match the LinearLayout that instantiateItem returns.
        container.removeView(((LinearLayout) object));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild the shown
        // pages instead of keeping stale ones.
        return POSITION_NONE;
    }
}
