package fight.fan.com.fanfight.splash_screen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import fight.fan.com.fanfight.R;

import java.util.Random;

/**
 * Onboarding pager whose page count can grow and shrink.
 */
public class OneBoardPagerAdapter extends PagerAdapter {

    private int mSize;
    private final Random random = new Random();

    public OneBoardPagerAdapter(int count) {
        mSize = count;
    }
    private Context context;

    public OneBoardPagerAdapter(Context context){
        this.context = context;
        // Starts with five pages.
        this.mSize = 5;
    }

    @Override
    public int getCount() {
        return mSize;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page's key object is its own inflated view.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Uses the context set by the Context constructor. The count-only constructor leaves
        // it unset, so the container's context is used instead.
        Context ctx = context != null ? context : container.getContext();
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.item_onboard, container, false);
        // Only the first page shows the arrow
        if(position > 0){
            layout.findViewById(R.id.arrow).setVisibility(View.GONE);
        }
        container.addView(layout);
        return layout;
    }

    public void addItem() {
        mSize++;
        // The pager only rereads getCount after this notification.
        notifyDataSetChanged();
    }

    public void removeItem() {
        mSize--;
        // Removing from zero pages keeps the count at zero rather than going negative.
        mSize = mSize < 0 ? 0 : mSize;
        notifyDataSetChanged();
    }
}
