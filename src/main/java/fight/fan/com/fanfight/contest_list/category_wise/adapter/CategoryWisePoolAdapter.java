/*
 * Shows one block per pool category in a RecyclerView. Each row binds a header with the category
 * name and tag, the category icon loaded twice with Glide into a foreground and a background
 * image, a nested list of that category's pools run by CategoryAllPoolContestAdapter, and a "More
 * Contests" control. Rows read the list given to the constructor by adapter position at bind time;
 * the list is kept by reference, so callers that change it must notify the adapter. A tap on the
 * more control logs an event through CleverTapEvents with the stored match data, then passes the
 * category id to CategoryContestViewInterface.onMoreClick.
 */
package fight.fan.com.fanfight.contest_list.category_wise.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.contest_list.category_wise.CategoryContestViewInterface;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.PoolsListingByCategory;

import java.util.List;

public class CategoryWisePoolAdapter extends RecyclerView.Adapter<CategoryWisePoolAdapter.MyViewHolder> {

    Activity mActivity;
    List<PoolsListingByCategory> cricGetPoolsForMatch;
    Context mcontext;
    CategoryContestViewInterface categoryContestViewInterface;

    /**
     * The same Activity is stored twice, as mcontext for resources and as mActivity for Glide,
     * layouts and child adapters.
     */
    public CategoryWisePoolAdapter(Activity context, List<PoolsListingByCategory> cricGetPoolsForMatch
            , CategoryContestViewInterface categoryContestViewInterface) {
        this.mcontext = context;
        this.mActivity = context;
        this.cricGetPoolsForMatch = cricGetPoolsForMatch;
        this.categoryContestViewInterface = categoryContestViewInterface;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_wise_pool_header, parent, false);
        return new MyViewHolder(itemView);
    }


    /**
     * Multiplies by screen density and rounds to the nearest whole pixel, e.g. 8 dp at density
     * 2.75 gives 22.0.
     */
    public float dpToPx(float dp) {
        return Math.round((dp) * mcontext.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The category header is only shown for these two category ids
        if (ContestActivity.CATID.equals("bcced67d-3bd4-484b-8e44-52e9aaaf98e3") || ContestActivity.CATID.equals("3fca09ae-b178-44d9-b221-1812fdd6ab50")) {
            holder.caHeader.setVisibility(View.VISIBLE);
        } else {
            holder.caHeader.setVisibility(View.GONE);

        }
        // A substring test, so any name that contains "PrivateContest" shows the private block;
        // villall is made visible in both branches, and the getMoreContest check at the end
        // settles its final state.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCategory().getCategoryName().contains("PrivateContest")) {
            holder.privatepool.setVisibility(View.VISIBLE);
            holder.villall.setVisibility(View.VISIBLE);
        } else {
            holder.privatepool.setVisibility(View.GONE);
            holder.villall.setVisibility(View.VISIBLE);
        }
        // A fresh layout manager and child adapter on every bind keep a recycled holder from
        // showing the previous category's pools.
        holder.poolList.setLayoutManager(new LinearLayoutManager(mActivity));
        Log.i("CAT_ADA", "CALLED");

        holder.poolList.setAdapter(new CategoryAllPoolContestAdapter(mActivity, cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCategory().getPools(), categoryContestViewInterface));
        holder.tvCategoryName.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCategory().getCategoryName());
        holder.tvCategoryTagName.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCategory().getCategoryTag());
        Glide.with(mActivity).load(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCategory().getCategoryIcon()).into(holder.ivCategoryImage);
        Glide.with(mActivity).load(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCategory().getCategoryIcon()).into(holder.ivCategoryBackgorund);
        holder.countContest.setVisibility(View.VISIBLE);
        holder.countContest.setText("More Contests");
        holder.arrow.setVisibility(View.VISIBLE);

        // The position is read again at click time, and NO_POSITION (row removed or layout
        // pending) returns early, so a stale row never reports another category's id.
        holder.villall.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    CleverTapEvents.moreContest(mActivity, cricGetPoolsForMatch.get(pos),
                            PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getMatchdata(), CricGetUpcomingMatch.class));
                    categoryContestViewInterface.onMoreClick(cricGetPoolsForMatch.get(pos).getCategoryID());
                }
        );

        // Runs last and so overrides the visibility set above: when more contests are absent,
        // countContest and villall are both hidden, even for a private category.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getMoreContest()) {
            holder.countContest.setVisibility(View.VISIBLE);
            holder.villall.setVisibility(View.VISIBLE);
        } else {
            holder.countContest.setVisibility(View.GONE);
            holder.villall.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return cricGetPoolsForMatch.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.privatepool)
        LinearLayout privatepool;
        @BindView(R.id.arrow)
        ImageView arrow;
        @BindView(R.id.count_contest)
        TextView countContest;
        @BindView(R.id.iv_category_backgorund)
        ImageView ivCategoryBackgorund;
        @BindView(R.id.iv_category_image)
        ImageView ivCategoryImage;
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.tv_category_tag_name)
        TextView tvCategoryTagName;
        @BindView(R.id.tv_contest_count)
        TextView tvContestCount;
        @BindView(R.id.pool_list)
        RecyclerView poolList;
        @BindView(R.id.villall)
        LinearLayout villall;
        @BindView(R.id.cat_header)
        RelativeLayout caHeader;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching binding class; a missing id fails
            // here.
            ButterKnife.bind(this, view);
        }

    }


}
