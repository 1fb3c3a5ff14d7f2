/*
 * Shows quiz categories in a RecyclerView, one card per QuizCategories entry, with an icon, an
 * entry-offer label, an optional message and an active-user count. onBindViewHolder fills each
 * card from the list and installs a click handler. A tap reports the category through
 * CleverTapEvents, writes its identifiers and settings into the shared preference store, and opens
 * QuizzContestActivity. The Intent carries no extras, so the preference keys written in the click
 * are the only values passed along.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.gameCenter.all_upcoming_matches.UpcomingMatchListPresenterInterface;
import fight.fan.com.fanfight.quizz.contest_list.QuizzContestActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.QuizCategories;

import java.util.List;

public class QuizzListAdpater extends RecyclerView.Adapter<QuizzListAdpater.MyViewHolder> {
    UpcomingMatchListPresenterInterface upcomingMatchListViewInterface;
    Activity mcontext;
    List<QuizCategories> quizCategories;

    /**
     * The caller's list is kept by reference, so getItemCount and binding always read its current
     * contents.
     */
    public QuizzListAdpater(Activity mcontext, UpcomingMatchListPresenterInterface upcomingMatchListViewInterface, List<QuizCategories> quizCategories) {
        this.upcomingMatchListViewInterface = upcomingMatchListViewInterface;
        this.mcontext = mcontext;
        this.quizCategories = quizCategories;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quizz, parent, false);
        ButterKnife.bind(itemView);
        itemView.setMinimumHeight(itemView.getWidth() + 40);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
    private void onItemChanged() {
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

            // The checks run in order, and the free-entry text overwrites the discount text. A
            // category with both flags set shows "Free Entry", one with only the discount flag
            // shows "Discounted Entry", and one with neither flag has its bottom strip hidden.
            if(quizCategories.get(holder.getAdapterPosition()).isHasDiscount()){
                holder.tvFreeEntry.setText("Discounted Entry");
            }if(quizCategories.get(holder.getAdapterPosition()).isHasFreeEntry()){
                holder.tvFreeEntry.setText("Free Entry");
            }if(!quizCategories.get(holder.getAdapterPosition()).isHasFreeEntry() && !quizCategories.get(holder.getAdapterPosition()).isHasDiscount()){
                holder.bottomview.setVisibility(View.GONE);
            }else{
                holder.bottomview.setVisibility(View.VISIBLE);
            }if(quizCategories.get(holder.getAdapterPosition()).getMessageflag().equalsIgnoreCase("false")){
                holder.message.setVisibility(View.GONE);
                holder.message.setText(quizCategories.get(holder.getAdapterPosition()).getMessage());
            }else{
                holder.message.setVisibility(View.VISIBLE);
                holder.message.setText(quizCategories.get(holder.getAdapterPosition()).getMessage());
            }
            holder.tvCategoryName.setText(quizCategories.get(holder.getAdapterPosition()).getPoolCategory());
            // The active-user count and its label are shown or hidden together.
            if (quizCategories.get(holder.getAdapterPosition()).getActiveUserFlag()) {
                holder.tvActiveUser.setVisibility(View.VISIBLE);
                holder.tvact.setVisibility(View.VISIBLE);
                holder.tvActiveUser.setText(quizCategories.get(holder.getAdapterPosition()).getNoOfActiveUser());
            }
            else{
                holder.tvact.setVisibility(View.GONE);
                holder.tvActiveUser.setVisibility(View.GONE);
            }
        Log.e("quizz","image : "+quizCategories.get(holder.getAdapterPosition()).getIcon());
            // Glide loads the icon into the circular image view and plays the pop animation as the
            // transition.
            Glide.with(mcontext).load(quizCategories.get(holder.getAdapterPosition()).getIcon())
                    .transition(GenericTransitionOptions.with(R.anim.pop)).into(holder.ivLogo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CleverTapEvents.quizCategoryClick(mcontext,quizCategories.get(holder.getAdapterPosition()));
                // Each value is written with its own save() call before the new activity starts.
                // The values are the list index, the category and pool ids, the extra-cash
                // setting, the active-user count and flag, and the sport type "Quiz".
                PreferenceManager.getFanFightManager().addInt("quizz_pos", holder.getAdapterPosition()).save();
                PreferenceManager.getFanFightManager().addString("quiz_type", quizCategories.get(holder.getAdapterPosition()).get_id()).save();
                PreferenceManager.getFanFightManager().addString("quiz_cat_id", quizCategories.get(holder.getAdapterPosition()).getCategoryID()).save();
                PreferenceManager.getFanFightManager().addString("extra_cash", quizCategories.get(holder.getAdapterPosition()).getExtraCashUsage()).save();
                PreferenceManager.getFanFightManager().addString("active_user", quizCategories.get(holder.getAdapterPosition()).getNoOfActiveUser()).save();
                PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "Quiz").save();
                PreferenceManager.getFanFightManager().addBoolean("active_user_flag", quizCategories.get(holder.getAdapterPosition()).getActiveUserFlag()).save();
                Intent intent = new Intent(mcontext, QuizzContestActivity.class);
                mcontext.startActivity(intent);
                // Replaces the default activity transition with the slide_in and slide_out
                // animations.
                mcontext.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });

    }

    @Override
    public int getItemCount() {
        return quizCategories.size();
    }

    /**
     * Looks up the card's child views once per holder, so binding does not search the view tree
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivLogo;
        TextView tvFreeEntry,tvCategoryName,tvActiveUser,message,tvact;
        LinearLayout llFreeEntry;
        LinearLayout bottomview;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvCategoryName = itemView.findViewById(R.id.tv_category_name);
            tvActiveUser = itemView.findViewById(R.id.tv_active_user);
            tvFreeEntry = itemView.findViewById(R.id.tv_free_entry);
            message = itemView.findViewById(R.id.message);
            llFreeEntry = itemView.findViewById(R.id.ll_free_entry);
            bottomview = itemView.findViewById(R.id.bottomview);
            tvact = itemView.findViewById(R.id.tvact);
        }
    }

}
