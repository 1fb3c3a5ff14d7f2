/*
 * Shows one row per UPI app in a RecyclerView with only a round logo. The logo drawable is chosen
 * by comparing the entry's package name with a fixed set of strings. Tapping a row pulses it and
 * passes that entry to the listener's payDirectUpiApp. The list given to the constructor is used
 * as the same reference.
 */
package fight.fan.com.fanfight.betalning;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.betalning.model.UpiApp;
import fight.fan.com.fanfight.utills.anim.CutomAnimations;

import java.util.ArrayList;
import java.util.List;

public class UpiAppsListAdpater extends RecyclerView.Adapter<UpiAppsListAdpater.MyViewHolder> {
    List<UpiApp> upiAppList = new ArrayList<>();
    private BetalningListViewInterface betalningListViewInterface;
    Activity mActivity;

    /**
     * The Activity is kept so that binding can load drawables through it.
     */
    public UpiAppsListAdpater(Activity mActivity, List<UpiApp> upiAppList, BetalningListViewInterface betalningListViewInterface) {
        this.betalningListViewInterface = betalningListViewInterface;
        this.upiAppList = upiAppList;
        this.mActivity = mActivity;
    }

    @Override
    public UpiAppsListAdpater.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_upi_app, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.app_logo)
        CircleImageView appLogo;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            appLogo = view.findViewById(R.id.app_logo);
        }
    }

    @Override
    public void onBindViewHolder(UpiAppsListAdpater.MyViewHolder holder, int position) {

        // Each branch reads the package name of the same entry again; a null package name throws
        // at the first equals, and a name matching none of the strings sets no drawable.
        if (upiAppList.get(holder.getAdapterPosition()).getPackagename().equals("net.one97.paytm")) {
            // Activity.getDrawable(int) is the Context method available from API 21.
            holder.appLogo.setImageDrawable(mActivity.getDrawable(R.drawable.paytmcircle));

        } else if (upiAppList.get(holder.getAdapterPosition()).getPackagename().equals("com.google.android.apps.nbu.paisa.user")) {

            holder.appLogo.setImageDrawable(mActivity.getDrawable(R.drawable.gpaycircle));

        } else if (upiAppList.get(holder.getAdapterPosition()).getPackagename().equals("in.org.npci.upiapp")) {

            holder.appLogo.setImageDrawable(mActivity.getDrawable(R.drawable.bhim));

        } else if (upiAppList.get(holder.getAdapterPosition()).getPackagename().equals("com.phonepe.app")) {

            holder.appLogo.setImageDrawable(mActivity.getDrawable(R.drawable.phonepe));
        } else if (upiAppList.get(holder.getAdapterPosition()).getPackagename().equals("com.phonepe.app")) {

            holder.appLogo.setImageDrawable(mActivity.getDrawable(R.drawable.phonepe));
        } else if (upiAppList.get(holder.getAdapterPosition()).getPackagename().equals("in.amazon.mShop.android.shopping")) {

            holder.appLogo.setImageDrawable(mActivity.getDrawable(R.drawable.amazonpay));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pulse runs on the tapped row before the payment call, and the entry is
                // looked up by the row's position at tap time.
                CutomAnimations.pulseAnimation(view);
                betalningListViewInterface.payDirectUpiApp(upiAppList.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw.
        return upiAppList.size();
    }

    private void onItemChanged() {

    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type; onCreateViewHolder still inflates the one layout.
        return position;
    }
}
