/*
 * Shows a list of reward entries, each row in one of two layouts: a claim card for entries whose
 * status is not "active", and a progress card with a colored expiry badge for active ones. Every
 * bind reads its entry through the holder's current adapter position and may start per-holder
 * countdown timers. When a timer runs out, it deletes that entry from the shared list and notifies
 * the adapter, which shrinks the item count. Timers must be cancelled before a holder is rebound
 * or recycled, which onBindViewHolder and onViewRecycled both do. Pressing claim passes the
 * entry's reward id to the view interface.
 */
package fight.fan.com.fanfight.daily_rewards.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.daily_rewards.RewardProgress.RewardProgressViewInterface;
import fight.fan.com.fanfight.web_services.model.RewardList;

import java.util.List;

public class DailyRewardAdapter extends RecyclerView.Adapter<DailyRewardAdapter.MyViewHolder> {

    private Activity activity;
    /**
     * This is the caller's list object, not a copy, so entries removed by the timers also
     * disappear for the caller. getItemCount follows its size.
     */
    private List<RewardList> getMeReward;
    /**
     * Receives the reward id when the claim button of an unclaimed row is pressed.
     */
    RewardProgressViewInterface rewardProgressViewInterface;

    public DailyRewardAdapter(Activity activity, RewardProgressViewInterface rewardProgressViewInterface, List<RewardList> getMeReward) {
        this.rewardProgressViewInterface = rewardProgressViewInterface;
        this.activity = activity;
        this.getMeReward = getMeReward;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params. With attachToRoot false, RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_rewards, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

                // Cancel the timers left from an earlier bind of this holder. Otherwise they keep
                // ticking, overwrite the new row's text and remove whatever row it now shows.
                if (holder.countDownTimerRemaining != null) {
                    holder.countDownTimerRemaining.cancel();
                }
                if (holder.countDownTimerExpiry != null) {
                    holder.countDownTimerExpiry.cancel();
                }


                // An entry without a reward expiry hides the badge before either layout branch
                // runs.
                if (getMeReward.get(holder.getAdapterPosition()).getRewardExpiry()==null){
                    holder.tvTimer.setVisibility(View.GONE);

                }


            // The status must be non-null, since equals is called on it. Anything other than
            // exactly "active" gets the unclaimed claim card.
            if (!getMeReward.get(holder.getAdapterPosition()).getRewardStatus().equals("active")) {
                //not claimed
                holder.linearClaimed.setVisibility(View.GONE);
                holder.linearUnclaimed.setVisibility(View.VISIBLE);
                holder.infoText.setText(getMeReward.get(holder.getAdapterPosition()).getRewardCompletionTag());
                holder.textAmount.setText(getMeReward.get(holder.getAdapterPosition()).getRewardAmountString());
                // The Glide request is tied to the activity, so the image load follows that
                // activity's lifecycle.
                Glide.with(activity).load(getMeReward.get(holder.getAdapterPosition()).getImageUrl()).into(holder.ivTitle);


                // Without a usage expiry, no countdown starts and the remaining-time line is
                // hidden.
                if (getMeReward.get(holder.getAdapterPosition()).getRewardUsageExpiry() != null) {
                    long remaining = getMeReward.get(holder.getAdapterPosition()).getRewardUsageExpiry();
                    // Usage expiry is an absolute epoch time in milliseconds, so subtracting now
                    // gives the countdown length. Ticks come once per second. A time already past
                    // gets 1 ms, so the row is removed from the looper and not inside this bind,
                    // which runs during layout.
                    holder.countDownTimerRemaining = new CountDownTimer(Math.max(remaining - System.currentTimeMillis(), 1), 1000) {
                        public void onTick(long millisUntilFinished) {
                            // The milliseconds are split into whole units. For example, 90061000
                            // ms gives 90061 s, 1501 min and 25 h, so 1 day; after the remainders
                            // that is 1 h, 1 min and 1 s, shown as "1d :1h".
                            long seconds = millisUntilFinished / 1000;
                            long minutes = seconds / 60;
                            long hours = minutes / 60;
                            long days = hours / 24;
                            hours = hours % 24;
                            minutes = minutes % 60;
                            seconds = seconds % 60;

                            // This raw form is kept only by the all-zero branch below. Every other
                            // branch replaces it.
                            String date = days + " :" + hours + ":" + minutes + ":" + seconds;

                            // All units zero means less than one second is left, so the row is
                            // dropped from the list at once, and the timer is cancelled so that
                            // onFinish does not remove another row.
                            if (days <= 0 && hours <= 0 && minutes <= 0 && seconds <= 0) {
                                cancel();

                                try {
                                    Log.e("MatchRemove", "1:" + holder.getAdapterPosition());

                                    getMeReward.remove(holder.getAdapterPosition());
                                    notifyDataSetChanged();
                                } catch (IndexOutOfBoundsException e) {
                                    Log.e("MatchRemove", "2:" + holder.getAdapterPosition());
                                    Log.e("MatchRemove", "2:");

                                    notifyDataSetChanged();
                                }
                            } else if (days <= 0 && hours <= 0 && minutes <= 0 && seconds > 0) {
                                // Under one minute left, e.g. 45 s, shows "0m :45s".
                                date = minutes + "m" + " :" + seconds + "s";
                            } else if (days <= 0 && hours <= 0 && minutes > 0 && seconds > 0) {
                                date = minutes + "m" + " :" + seconds + "s";
                            } else if (days <= 0 && hours > 0 && minutes > 0 && seconds > 0) {
                                // With no days, time shows hours and minutes, e.g. 3 h 20 min 10 s
                                // shows "3h :20m".
                                date = hours + "h" + " :" + minutes + "m";
                            } else if (days > 0 && hours > 0 && minutes > 0 && seconds > 0) {
                                // Once at least a day remains, only days and hours are shown.
                                date = days + "d" + " :" + hours + "h";
                            } else if (days > 0 && hours == 0 && minutes > 0 && seconds > 0) {
                                date = days + "d" + " :" + hours + "h";
                            } else if (days <= 0 && hours > 0 && minutes <= 0 && seconds > 0) {
                                // Whole hours with no minutes, e.g. 2 h 0 min 30 s, show "2h :0m".
                                date = hours + "h" + " :" + 0 + "m";
                            } else if (days > 0 && hours > 0 && minutes <= 0 && seconds > 0) {
                                date = days + "d" + " :" + hours + "h";
                            } else if (days > 0) {
                                // This catches day counts with zero units below, e.g. exactly
                                // 172800000 ms gives "2d :0h".
                                date = days + "d" + " :" + hours + "h";
                            } else if (hours > 0) {
                                // Hours with a zero seconds part, e.g. 1 h 5 min 0 s, show "1h
                                // :5m".
                                date = hours + "h" + " :" + minutes + "m";
                            } else {
                                // What is left has no days or hours, e.g. 2 min 0 s shows "2m
                                // :0s".
                                date = minutes + "m" + " :" + seconds + "s";
                            }

                            holder.textTimeReamining.setText("Time Remaining" + " : " + date);
                        }

                        public void onFinish() {
                            // This runs only if no tick has already cancelled the timer through
                            // the all-zero branch. The entry is removed at the holder's position
                            // at that moment.
                            getMeReward.remove(holder.getAdapterPosition());
                            notifyItemRemoved(holder.getAdapterPosition());
                        }
                    }.start();
                } else {

                    holder.textTimeReamining.setVisibility(View.GONE);
                }

                // The position is read at click time, not bind time, so the id sent matches the
                // row after earlier removals have shifted positions.
                holder.btnclaim.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rewardProgressViewInterface.claimedReward(getMeReward.get(holder.getAdapterPosition()).getRewardID());

                    }
                });
            } else {
                //claimed
                holder.linearClaimed.setVisibility(View.VISIBLE);
                holder.linearUnclaimed.setVisibility(View.GONE);

                holder.textInprogressAmount.setText(getMeReward.get(holder.getAdapterPosition()).getRewardAmountString());
                holder.textInprogressAmountType.setText(getMeReward.get(holder.getAdapterPosition()).getRewardTypeDisplay());
                // In this layout the image goes into rupeeLock, while unclaimed rows load into
                // ivTitle.
                Glide.with(activity).load(getMeReward.get(holder.getAdapterPosition()).getImageUrl()).into(holder.rupeeLock);
                // The reward type must be non-null. "coupon" in any letter case shows the "up to"
                // label.
                if (getMeReward.get(holder.getAdapterPosition()).getRewardType().equalsIgnoreCase("coupon")){
                    holder.tvUpto.setVisibility(View.VISIBLE);
                }
                if (getMeReward.get(holder.getAdapterPosition()).getRewardExpiry() != null) {
                    long remaining = getMeReward.get(holder.getAdapterPosition()).getRewardExpiry();
                    // This uses the same countdown scheme as the usage timer, but counts to the
                    // reward expiry and writes to the badge instead of the remaining-time line.
                    holder.countDownTimerExpiry = new CountDownTimer(Math.max(remaining - System.currentTimeMillis(), 1), 1000) {
                        public void onTick(long millisUntilFinished) {
                            long seconds = millisUntilFinished / 1000;
                            long minutes = seconds / 60;
                            long hours = minutes / 60;
                            long days = hours / 24;
                            hours = hours % 24;
                            minutes = minutes % 60;
                            seconds = seconds % 60;

                            String date = days + " :" + hours + ":" + minutes + ":" + seconds;

                            if (days <= 0 && hours <= 0 && minutes <= 0 && seconds <= 0) {
                                cancel();

                                try {
                                    Log.e("MatchRemove", "1:" + holder.getAdapterPosition());

                                    getMeReward.remove(holder.getAdapterPosition());
                                    notifyDataSetChanged();
                                } catch (IndexOutOfBoundsException e) {
                                    Log.e("MatchRemove", "2:" + holder.getAdapterPosition());
                                    Log.e("MatchRemove", "2:");

                                    notifyDataSetChanged();
                                }
                            } else if (days <= 0 && hours <= 0 && minutes <= 0 && seconds > 0) {
                                date = minutes + "m" + " :" + seconds + "s";
                            } else if (days <= 0 && hours <= 0 && minutes > 0 && seconds > 0) {
                                date = minutes + "m" + " :" + seconds + "s";
                            } else if (days <= 0 && hours > 0 && minutes > 0 && seconds > 0) {
                                date = hours + "h" + " :" + minutes + "m";
                            } else if (days > 0 && hours > 0 && minutes > 0 && seconds > 0) {
                                date = days + "d" + " :" + hours + "h";
                            } else if (days > 0 && hours == 0 && minutes > 0 && seconds > 0) {
                                date = days + "d" + " :" + hours + "h";
                            } else if (days <= 0 && hours > 0 && minutes <= 0 && seconds > 0) {
                                date = hours + "h" + " :" + 0 + "m";
                            } else if (days > 0 && hours > 0 && minutes <= 0 && seconds > 0) {
                                date = days + "d" + " :" + hours + "h";
                            } else if (days > 0) {
                                date = days + "d" + " :" + hours + "h";
                            } else if (hours > 0) {
                                date = hours + "h" + " :" + minutes + "m";
                            } else {
                                date = minutes + "m" + " :" + seconds + "s";
                            }
                            // After the modulo, hours is always below 24, so the badge turns
                            // white-on-red whenever less than a day is left, and green otherwise.
                            if (days <= 0 && hours < 24) {
                                holder.tvTimer.setTextColor(activity.getResources().getColor(R.color.white));
                                holder.tvTimer.setBackground(activity.getResources().getDrawable(R.drawable.red_strock_bg));
                            } else {
                                holder.tvTimer.setTextColor(Color.parseColor("#3aa829"));
                                holder.tvTimer.setBackground(activity.getResources().getDrawable(R.drawable.green_strock));

                            }
                            holder.tvTimer.setText(date);

                        }

                        // The same removal as the usage timer, reached only when no tick has
                        // already cancelled this timer.
                        public void onFinish() {
                            getMeReward.remove(holder.getAdapterPosition());
                            notifyItemRemoved(holder.getAdapterPosition());
                        }
                    }.start();
                } else {


                    // INVISIBLE keeps the badge's space in the card. For active rows it replaces
                    // the GONE set at the start of the bind.
                    holder.tvTimer.setVisibility(View.INVISIBLE);

                }
                holder.textInprogressDescription.setText(getMeReward.get(holder.getAdapterPosition()).getDescription());
                holder.textInprogressHeading.setText(getMeReward.get(holder.getAdapterPosition()).getTag());

                if (Float.valueOf(getMeReward.get(holder.getAdapterPosition()).getProgress()) == null) {
                    holder.pbProgress.setVisibility(View.GONE);
                } else {
                    // The fraction is dropped, so 42.7 sets 42.
                    holder.pbProgress.setProgress((int) getMeReward.get(holder.getAdapterPosition()).getProgress());
                }
                // A null tag hides the remaining-time text instead of showing an empty line.
                if (getMeReward.get(holder.getAdapterPosition()).getTimeRemainingTag() == null) {
                    holder.textInprogressRemaining.setVisibility(View.GONE);
                } else {
                    holder.textInprogressRemaining.setText(getMeReward.get(holder.getAdapterPosition()).getTimeRemainingTag());
                }
            }
        }




    /**
     * This cancels both timers when the holder leaves use, so no tick writes into a recycled row
     * or removes entries on its behalf. It works together with the cancellation at the start of
     * each bind.
     */
    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.countDownTimerRemaining != null) {
            holder.countDownTimerRemaining.cancel();
        }
        if (holder.countDownTimerExpiry != null) {
            holder.countDownTimerExpiry.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // The count shrinks each time a timer removes an entry from the list.
        return getMeReward.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView reuses a holder only for the
        // same position index.
        return position;
    }

    /**
     * An inner class, so the timer callbacks created in the adapter can reach both the holder's
     * views and the adapter's list.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.info_text)
        TextView infoText;
        @BindView(R.id.text_amount)
        TextView textAmount;
        @BindView(R.id.btnclaim)
        Button btnclaim;
        @BindView(R.id.text_time_reamining)
        TextView textTimeReamining;
        @BindView(R.id.linear_unclaimed)
        LinearLayout linearUnclaimed;
        @BindView(R.id.rupee_lock)
        ImageView rupeeLock;
        @BindView(R.id.text_inprogress_amount)
        TextView textInprogressAmount;
        @BindView(R.id.text_inprogress_amount_type)
        TextView textInprogressAmountType;
        @BindView(R.id.tv_timer)
        TextView tvTimer;
        @BindView(R.id.text_inprogress_heading)
        TextView textInprogressHeading;
        @BindView(R.id.text_inprogress_description)
        TextView textInprogressDescription;
        @BindView(R.id.pb_progress)
        ProgressBar pbProgress;
        @BindView(R.id.text_inprogress_remaining)
        TextView textInprogressRemaining;
        @BindView(R.id.linear_claimed)
        LinearLayout linearClaimed;
        @BindView(R.id.iv_title)
        ImageView ivTitle;
        @BindView(R.id.tv_upto)
        TextView tvUpto;


        /**
         * The holder owns at most one timer of each kind. Keeping them here lets the next bind or
         * a recycle cancel them.
         */
        CountDownTimer countDownTimerRemaining;
        CountDownTimer countDownTimerExpiry;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView through the matching binding class. The
            // returned Unbinder is not kept, so these fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }



}
