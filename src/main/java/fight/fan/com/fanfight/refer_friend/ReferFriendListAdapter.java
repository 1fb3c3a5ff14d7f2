/*
 * Feeds the referred-friend grid, where each cell shows a friend's name and avatar. The list and
 * the seeAll flag are fixed at construction, so the fragment builds a new adapter to switch
 * between the collapsed and full views. getItemCount caps the grid at three cells when the view is
 * collapsed and more than two friends exist. onBindViewHolder loads the avatar URL with Picasso,
 * or the app logo when the URL is null or empty.
 */
package fight.fan.com.fanfight.refer_friend;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.web_services.model.MeRefer;

import java.util.ArrayList;
import java.util.List;

public class ReferFriendListAdapter extends RecyclerView.Adapter<ReferFriendListAdapter.MyViewHolder> {

    List<MeRefer> meRefers = new ArrayList<>();
    int count = 0;
    Context mcontext;
    Activity mActivity;
    boolean seeAll;
    public ReferFriendListAdapter(Activity activity, List<MeRefer> meRefers,boolean seeAll) {
        // Keeps the caller's list reference, so each bind reads the current contents of that list.
        this.meRefers = meRefers;
        this.mActivity=activity;
        this.seeAll=seeAll;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_refer_friend_list, parent, false);

        return new ReferFriendListAdapter.MyViewHolder(view);

    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Log.i("SEE_ALL_SIZE",seeAll+" "+meRefers.size());
        holder.tv_friend_name.setText(meRefers.get(holder.getAdapterPosition()).getName());
        // A null or empty avatar loads the logo instead, so a recycled cell never keeps the
        // previous friend's picture.
        if (meRefers.get(holder.getAdapterPosition()).getAvatar()!= null &&
                !meRefers.get(holder.getAdapterPosition()).getAvatar().equals("")) {
            Picasso.with(mActivity).load(meRefers.get(holder.getAdapterPosition()).getAvatar())
                    .into(holder.ci_friend_profile);
        } else {
            Picasso.with(mActivity).load(R.drawable.logo)
                    .into(holder.ci_friend_profile);
        }
    }

    private void onItemChanged() {

    }

    @Override
    public int getItemCount() {
        // While collapsed, a list of more than two friends shows three. For example, 5 friends
        // give 3 cells with seeAll false and 5 with it true, and 2 friends give 2 either way.
        if (meRefers.size() >2) {
            if(seeAll)
            return meRefers.size();
            else return 3;
        } else {
            return meRefers.size();
        }

    }

    /**
     * Holds the name text and round avatar, looked up once for each inflated cell.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_friend_name;
        public CircleImageView ci_friend_profile;

        public MyViewHolder(View view) {
            super(view);
            ci_friend_profile = (CircleImageView) view.findViewById(R.id.ci_friend_profile);
            tv_friend_name = (TextView) view.findViewById(R.id.tv_friend_name);

        }
    }


}
