/*
 * Supplies a ViewPager with a fixed set of pages, each inflated from pager_item and showing one
 * drawable from mResources in array order. A page's view is added to the container when the page
 * is instantiated, returned as its key, and removed in destroyItem.
 */
package fight.fan.com.fanfight.splash_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import fight.fan.com.fanfight.R;

public class CustomPagerAdapter extends PagerAdapter {

    Context mContext;
    LayoutInflater mLayoutInflater;
    /**
     * Page order follows this array, and getCount returns its length, 4.
     */
    int[] mResources = {
            R.drawable.first_step,
            R.drawable.second_step,
            R.drawable.third_step,
            R.drawable.forth_step
    };

    public CustomPagerAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mResources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Assumes pager_item's root is a LinearLayout; any other root type would throw
        // ClassCastException here and in destroyItem.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);
        imageView.setImageResource(mResources[position]);
        // The pager expects instantiateItem to add the page to the container itself; the returned
        // view is the object later passed to isViewFromObject and destroyItem.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
