/*
 * Shows a list of rewards in a RecyclerView with two row kinds. Rewards whose status is "active"
 * get a progress bar, a call-to-action button and a countdown to the reward's expiry; every other
 * status gets a countdown to usage expiry and a claim button. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Each holder owns
 * one CountDownTimer, which is cancelled on rebind and in onViewRecycled. The reward list is
 * shared with the caller, and a timer that runs out removes its reward from it and notifies the
 * adapter.
 */
package fight.fan.com.fanfight.daily_rewards.Adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.daily_rewards.RewardProgress.RewardProgressViewInterface;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.RewardList;

import java.util.List;

public class RewardProgressAdapter extends RecyclerView.Adapter {
    /**
     * Holds the caller's list by reference, so removals made by the timers change the caller's
     * list as well. getItemCount reads its current size.
     */
    private List<RewardList> rewardList;
    /**
     * Used both for Glide image loads and for starting the screens behind the call-to-action
     * button.
     */
    private Context mContext;
    /**
     * Receives claim clicks from inactive rows only.
     */
    RewardProgressViewInterface rewardProgressViewInterface;

    public RewardProgressAdapter(List<RewardList> rewardList, Context mContext, RewardProgressViewInterface rewardProgressViewInterface) {
        this.rewardList = rewardList;
        this.mContext = mContext;
        this.rewardProgressViewInterface = rewardProgressViewInterface;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view ;
        // Only getItemViewType's 0 for an active reward leads here; every other value, including
        // 1, inflates the inactive layout.
        if (viewType== 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_progress_active, parent, false);
            return new ActiveRewardViewHolder(view);
        }
        else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reward_progress_inactive, parent, false);
            return new InactiveRewardViewHolder(view);

        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // Because the constant is compared first, a null status returns 1 (inactive) instead of
        // throwing.
        if("active".equals(rewardList.get(position).getRewardStatus()))
            return 0;
        else
            return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        // The click listeners below capture this reward, so each click acts on the reward bound
        // here. The timers instead look up the holder's current adapter position when they fire.
        final RewardList reward = rewardList.get(position);
        // The holder's class, set by onCreateViewHolder from the view type, decides which branch
        // fills it.
        if(holder instanceof ActiveRewardViewHolder){
            final ActiveRewardViewHolder activeRewardViewHolder = (ActiveRewardViewHolder)holder;

            Glide.with(mContext).load(reward.getImageUrl()).into(activeRewardViewHolder.ivTitle);
            activeRewardViewHolder.tvAmount.setText(reward.getRewardAmountString());
            activeRewardViewHolder.tvRewardTitle.setText(reward.getTag());
            activeRewardViewHolder.tvRewardDescription.setText(reward.getDescription());
            // setProgress takes an int, so the progress value is narrowed before it is shown.
            activeRewardViewHolder.pbProgress.setProgress((int)reward.getProgress());
            activeRewardViewHolder.tvRemainingText.setText(reward.getTimeRemainingTag());
            activeRewardViewHolder.tvRewardType.setText(reward.getRewardTypeDisplay());
            activeRewardViewHolder.btnDepositNow.setText(reward.getRewardCtaName());
            // A new listener is set at every bind, replacing the one left from the holder's
            // previous reward.
            activeRewardViewHolder.btnDepositNow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String navigationString = reward.getRewardCta();
                    // The CTA string is first mapped to a code and then dispatched. getRewardCta
                    // must not be null, since a switch on a null String throws
                    // NullPointerException; an unknown string keeps -1, so the click does nothing.
                    int intValue = -1;
                    switch (navigationString) {
                        case "game":
                            intValue = 0;
                            break;
                        case "wallet":
                            intValue = 1;
                            break;
                        case "refer":
                            intValue = 2;
                            break;
                        case "quiz":
                            intValue = 3;
                            break;
                    }
                    switch (intValue) {
                        case 0:
                            mContext.startActivity(new Intent(mContext, MainActivity.class));
                            break;
                        case 1:
                            mContext.startActivity(new Intent(mContext, WalletActivity.class));
                            break;
                        case 2:
                            mContext.startActivity(new Intent(mContext, ReferAFriendActivity.class));
                            break;
                        // Quiz opens the same screen as "game"; the only difference is that "quiz"
                        // is first saved under the sport-type preference key.
                        case 3:
                            //quiz
                            PreferenceManager.getFanFightManager().addString(PreferenceKeys.getSporttype(), "quiz").save();
                            mContext.startActivity(new Intent(mContext,MainActivity.class));
                            break;
                    }

                }
            });
            // Holders are recycled, so the timer from an earlier bind is cancelled first, also
            // for a reward without expiry. Otherwise it would write into this row and remove it.
            if (activeRewardViewHolder.countDownTimerExpiry != null)
                activeRewardViewHolder.countDownTimerExpiry.cancel();

            // With no expiry, no timer starts and tvExpireDetails is not written during this bind.
            if(reward.getRewardExpiry() != null) {
                Long rewardExpiry = reward.getRewardExpiry();

                // The duration is the expiry minus now, in milliseconds, ticking every second.
                // An expiry already past gets 1 ms, so the row is removed from the looper and not
                // inside this bind, which runs during layout.
                activeRewardViewHolder.countDownTimerExpiry = new CountDownTimer(Math.max(rewardExpiry - System.currentTimeMillis(), 1), 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into whole units. For example, 93,784,000 ms
                        // gives 93784 s, 1563 min, 26 h and 1 day; the modulo steps then leave 2
                        // h, 3 min and 4 s, which the branches below render as "1d :2h".
                        long seconds = millisUntilFinished / 1000;
                        long minutes = seconds / 60;

                        long hour = minutes / 60;
                        long day = hour / 24;

                        hour = hour % 24;
                        minutes = minutes % 60;
                        seconds = seconds % 60;
                        String time = day + " :" + hour + ":" + minutes + ":" + seconds;

                        // All four parts are zero only when less than a second is left
                        // (millisUntilFinished under 1000). The row is then dropped at the
                        // holder's current adapter position.
                        if (day <= 0 && hour <= 0 && minutes <= 0 && seconds <= 0) {

                            try{
                                Log.e("MatchRemove","1:"+holder.getAdapterPosition());
                                // If that position is -1 or past the end, List.remove throws
                                // IndexOutOfBoundsException, and the catch only refreshes the list
                                // without removing anything.
                                rewardList.remove(holder.getAdapterPosition());
                                notifyDataSetChanged();
                            }catch (IndexOutOfBoundsException e){

                                Log.e("MatchRemove","2:"+holder.getAdapterPosition());
                                notifyDataSetChanged();
                            }
                        } else if (day <= 0 && hour <= 0 && minutes <= 0 && seconds > 0) {
                            time = minutes + "m :" + seconds + "s";
                        } else if (day <= 0 && hour <= 0 && minutes > 0 && seconds > 0) {
                            time = minutes + "m :" + seconds + "s";
                        } else if (day <= 0 && hour > 0 && minutes > 0 && seconds > 0) {
                            time = hour + "h :" + minutes + "m";
                        } else if (day > 0 && hour > 0 && minutes > 0 && seconds > 0) {
                            time = day + "d :" + hour + "h";
                        } else if (day > 0 && hour == 0 && minutes > 0 && seconds > 0) {
                            time = day + "d :" + hour + "h";
                        } else if (day <= 0 && hour > 0 && minutes <= 0 && seconds > 0) {
                            time = hour + "h :" + "0m";
                        } else if (day > 0 && hour > 0 && minutes <= 0 && seconds > 0) {
                            time = day + "d :" + hour + "h";
                        } else {
                            // This branch is reached, for instance, when seconds is zero but time
                            // remains. For 3,660,000 ms the parts are 0 d, 1 h, 1 min, 0 s, and
                            // the largest nonzero unit picks "1h :1m".
                            time = day > 0 ? day + "d :" + hour + "h" : hour > 0 ? hour + "h :" + minutes + "m" : minutes + "m :" + seconds + "s";
                        }
                        // Rewritten once per tick, so the label follows the one-second interval.
                        activeRewardViewHolder.tvExpireDetails.setText("Expires in : "+time);
                    }
                    public void onFinish() {
                        // The holder may already be detached after its item was removed in onTick
                        int adapterPosition = holder.getAdapterPosition();
                        // These bounds checks keep remove in range, so no exception handling is
                        // needed here. notifyItemRemoved updates only this row, unlike the full
                        // refresh in onTick.
                        if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < rewardList.size()) {
                            rewardList.remove(adapterPosition);
                            notifyItemRemoved(adapterPosition);
                        }
                    }
                }.start();
            }
        }else {
            final InactiveRewardViewHolder inactiveRewardViewHolder = (InactiveRewardViewHolder)holder;
            Glide.with(mContext).load(reward.getImageUrl()).into(inactiveRewardViewHolder.ivTitle);
            // The tag text goes into the description view. tvRewardTitle, tvRewardWon and
            // tvRemainingText are not set from the reward here; tvRemainingText only gets the
            // countdown below.
            inactiveRewardViewHolder.tvRewardDescription.setText(reward.getTag());
            inactiveRewardViewHolder.tvRewardType.setText(reward.getRewardTypeDisplay());
            inactiveRewardViewHolder.tvAmount.setText(reward.getRewardAmountString());

            // Cancelled for the same recycling reason as the expiry timer above, before any new
            // timer starts.
            if (inactiveRewardViewHolder.countDownTimerRemaining != null)
                inactiveRewardViewHolder.countDownTimerRemaining.cancel();

            // Counts down to the usage expiry rather than the reward expiry. The 1 ms floor works
            // as in the active branch.
            if(reward.getRewardUsageExpiry() != null) {
                Long rewardExpiry = reward.getRewardUsageExpiry();

                inactiveRewardViewHolder.countDownTimerRemaining = new CountDownTimer(Math.max(rewardExpiry - System.currentTimeMillis(), 1), 1000) {
                    public void onTick(long millisUntilFinished) {
                        // Same unit split and formatting as the active countdown; only the target
                        // view and its prefix differ.
                        long seconds = millisUntilFinished / 1000;
                        long minutes = seconds / 60;

                        long hour = minutes / 60;
                        long day = hour / 24;

                        hour = hour % 24;
                        minutes = minutes % 60;
                        seconds = seconds % 60;
                        String time = day + " :" + hour + ":" + minutes + ":" + seconds;

                        if (day <= 0 && hour <= 0 && minutes <= 0 && seconds <= 0) {

                            try{
                                Log.e("MatchRemove","1:"+holder.getAdapterPosition());
                                // An out-of-range position such as -1 throws here, and the catch
                                // falls back to a full refresh without a removal.
                                rewardList.remove(holder.getAdapterPosition());
                                notifyDataSetChanged();
                            }catch (IndexOutOfBoundsException e){
                                Log.e("MatchRemove","2:"+holder.getAdapterPosition());
                                Log.e("MatchRemove","2:");
                                notifyDataSetChanged();
                            }
                        } else if (day <= 0 && hour <= 0 && minutes <= 0 && seconds > 0) {
                            time = minutes + "m :" + seconds + "s";
                        } else if (day <= 0 && hour <= 0 && minutes > 0 && seconds > 0) {
                            time = minutes + "m :" + seconds + "s";
                        } else if (day <= 0 && hour > 0 && minutes > 0 && seconds > 0) {
                            time = hour + "h :" + minutes + "m";
                        } else if (day > 0 && hour > 0 && minutes > 0 && seconds > 0) {
                            time = day + "d :" + hour + "h";
                        } else if (day > 0 && hour == 0 && minutes > 0 && seconds > 0) {
                            time = day + "d :" + hour + "h";
                        } else if (day <= 0 && hour > 0 && minutes <= 0 && seconds > 0) {
                            time = hour + "h :" + "0m";
                        } else if (day > 0 && hour > 0 && minutes <= 0 && seconds > 0) {
                            time = day + "d :" + hour + "h";
                        } else {
                            time = day > 0 ? day + "d :" + hour + "h" : hour > 0 ? hour + "h :" + minutes + "m" : minutes + "m :" + seconds + "s";
                        }
                        // Written on the remaining-time view, with its own prefix, once per
                        // second.
                        inactiveRewardViewHolder.tvRemainingText.setText("Reward expires in : "+time);
                    }
                    public void onFinish() {
                        // The holder may already be detached after its item was removed in onTick
                        int adapterPosition = holder.getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < rewardList.size()) {
                            rewardList.remove(adapterPosition);
                            notifyItemRemoved(adapterPosition);
                        }
                    }
                }.start();
            }

            // Set again at every bind, so the click claims the reward currently shown in this row.
            inactiveRewardViewHolder.btnClaimNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Only the reward id is passed on; the interface decides what claiming does.
                    rewardProgressViewInterface.claimedReward(reward.getRewardID());
                }
            });
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the countdown when the row goes back to the pool, so it no longer edits the list
        // or these views. onBindViewHolder cancels again before starting a new timer.
        if (holder instanceof ActiveRewardViewHolder && ((ActiveRewardViewHolder) holder).countDownTimerExpiry != null) {
            ((ActiveRewardViewHolder) holder).countDownTimerExpiry.cancel();
        } else if (holder instanceof InactiveRewardViewHolder && ((InactiveRewardViewHolder) holder).countDownTimerRemaining != null) {
            ((InactiveRewardViewHolder) holder).countDownTimerRemaining.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // Read after each removal, so the row count shrinks as timers expire.
        return rewardList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through
     * RewardProgressAdapter$ActiveRewardViewHolder_ViewBinding, so each of these ids must exist in
     * item_reward_progress_active.
     */
    public class ActiveRewardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_expire_details)
        TextView tvExpireDetails;
        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_reward_title)
        TextView tvRewardTitle;
        @BindView(R.id.tv_reward_description)
        TextView tvRewardDescription;
        @BindView(R.id.pb_progress)
        ProgressBar pbProgress;
        @BindView(R.id.tv_remaining_text)
        TextView tvRemainingText;
        @BindView(R.id.btn_deposit_now)
        Button btnDepositNow;
        @BindView(R.id.tv_reward_type)
        TextView tvRewardType;

        /**
         * The holder's current timer, if any. It is replaced at each bind that has an expiry and
         * cancelled on rebind and recycle.
         */
        CountDownTimer countDownTimerExpiry;

        public ActiveRewardViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Bound the same way as the active holder, through
     * RewardProgressAdapter$InactiveRewardViewHolder_ViewBinding, against
     * item_reward_progress_inactive.
     */
    public class InactiveRewardViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_reward_won)
        TextView tvRewardWon;
        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.tv_reward_title)
        TextView tvRewardTitle;
        @BindView(R.id.tv_reward_description)
        TextView tvRewardDescription;
        @BindView(R.id.tv_remaining_text)
        TextView tvRemainingText;
        @BindView(R.id.btn_claim_now)
        Button btnClaimNow;
        @BindView(R.id.tv_reward_type)
        TextView tvRewardType;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        /**
         * The holder's current timer for usage expiry, cancelled on rebind and in onViewRecycled.
         */
        CountDownTimer countDownTimerRemaining;

        public InactiveRewardViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
