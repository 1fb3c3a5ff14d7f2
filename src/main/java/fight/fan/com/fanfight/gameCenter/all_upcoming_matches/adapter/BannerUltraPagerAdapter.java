/*
 * Supplies the pages of a swipeable banner carousel from a list of banner models, one inflated
 * image view per page. The pager calls instantiateItem to build a page and load its image with
 * Picasso. It also wires a tap on the page to Bannerclicks with the "gamecenter" source.
 * destroyItem removes the page again, and the page view itself serves as the page key.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenterInterface;
import fight.fan.com.fanfight.utills.Bannerclicks;
import fight.fan.com.fanfight.web_services.model.GetBanners;

import java.util.List;

public class BannerUltraPagerAdapter extends PagerAdapter {
    private boolean isMultiScr;
    UpcomingMatchListPresenterInterface walletViewInterface;
    List<GetBanners> getBannersList;
    Intent intent;
    Activity activity;
    int selectedPosotion =-1;

    public BannerUltraPagerAdapter( boolean isMultiScr,List<GetBanners> getBannersList, UpcomingMatchListPresenterInterface walletViewInterface, Activity activity) {
        this.isMultiScr = isMultiScr;
        this.walletViewInterface = walletViewInterface;
        this.getBannersList = getBannersList;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return getBannersList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_viewpager_banner, null);
        ImageView lbannerImage = view.findViewById(R.id.banenr);
        Picasso.with(activity).load(getBannersList.get(position).getImage()).into(lbannerImage);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner's type is copied into its dltype field before the click handler
                // receives the model, so the handler sees both set to the same value.
                getBannersList.get(position).setDltype(getBannersList.get(position).getType());
                Bannerclicks.onBannerClick(activity,getBannersList.get(position), walletViewInterface, "gamecenter");
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
