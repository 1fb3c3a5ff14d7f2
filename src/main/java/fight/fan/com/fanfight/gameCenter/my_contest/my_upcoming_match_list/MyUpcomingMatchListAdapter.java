/*
 * Shows the user's joined upcoming matches as list rows and drops each row once its start time
 * arrives. onCreateViewHolder inflates one layout per row. onBindViewHolder fills badges, team
 * names, flags and message lines from the CricGetUpcomingMatch at that position. It then starts a
 * per-holder CountDownTimer that formats the remaining time and removes the match from the shared
 * list when time runs out. The count field staggers the slide-up animation and reveal of rows
 * bound close together, onViewRecycled cancels a holder's timer, and a row tap stores the match in
 * preferences before opening MyContest.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.appolica.flubber.Flubber;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.my_contest_pool_list.MyContest;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.ArrayList;
import java.util.List;

public class MyUpcomingMatchListAdapter extends RecyclerView.Adapter<MyUpcomingMatchListAdapter.MyViewHolder> {
    Activity mActivity;
    /**
     * Holds the caller's list object itself, not a copy, so matches removed here when their
     * countdown ends also vanish from the caller's list.
     */
    List<CricGetUpcomingMatch> matches_list = new ArrayList<>();
    /**
     * Goes up by one on every bind and down by one when that row is revealed, so rows bound
     * together get staggered animation and reveal delays.
     */
    int count = 0;


    public MyUpcomingMatchListAdapter(Activity mActivity, List<CricGetUpcomingMatch> matches_list) {
        this.matches_list = matches_list;
        this.mActivity = mActivity;
    }

    /**
     * Returns the default type, so every row uses the single layout inflated in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params but not attached, since
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_contest_match, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Holders are reused, so bottomview starts hidden on every bind and the steps below may
        // show it again.
        holder.bottomview.setVisibility(View.GONE);
        // A null lineup status hides the badge. Only "true", in any letter case, shows it, and
        // then partialLineups decides the wording the same way: only a "true" value gives "Partial
        // LineUps Out".
        if (matches_list.get(holder.getAdapterPosition()).getMatchLineUpStatus() == null) {
            holder.tvLineupOut.setVisibility(View.GONE);
        } else if (matches_list.get(holder.getAdapterPosition()).getMatchLineUpStatus().equalsIgnoreCase("true")) {
            holder.tvLineupOut.setVisibility(View.VISIBLE);
            holder.bottomview.setVisibility(View.VISIBLE);
            if (matches_list.get(holder.getAdapterPosition()).getPartialLineups() == null) {
                holder.tvLineupText.setText("LineUps Out");
            } else if (matches_list.get(holder.getAdapterPosition()).getPartialLineups().equalsIgnoreCase("true")) {
                holder.tvLineupText.setText("Partial LineUps Out");
            } else {
                holder.tvLineupText.setText("LineUps Out");
            }
        } else {
            holder.tvLineupOut.setVisibility(View.GONE);
            holder.bottomview.setVisibility(View.GONE);
        }
        // Free entry wins over a revised free entry, so a match flagged both ways shows "Free
        // Entry".
        if (matches_list.get(holder.getAdapterPosition()).isFreeEntry()) {
            holder.tvFreeEntry.setText("Free Entry");
            holder.tvFreeEntry.setVisibility(View.VISIBLE);
            holder.llFreeEntry.setVisibility(View.VISIBLE);
        } else if (matches_list.get(holder.getAdapterPosition()).isRevisedFreeEntry()) {
            holder.tvFreeEntry.setText("Discounted Entry");
            holder.tvFreeEntry.setVisibility(View.VISIBLE);
            holder.llFreeEntry.setVisibility(View.VISIBLE);
        } else {
            holder.tvFreeEntry.setVisibility(View.GONE);
            holder.llFreeEntry.setVisibility(View.GONE);
        }


        // The live status must equal "true" exactly, in this case. The visibility set in this
        // block is replaced by the block below in every case; what lasts is the info message text,
        // which both branches set.
        if (matches_list.get(position).getMatchLiveMessageStatus() != null && matches_list.get(position).getMatchLiveMessageStatus().equals("true")) {
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.bottomview.setVisibility(View.VISIBLE);
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setText(matches_list.get(holder.getAdapterPosition()).getMatchInfoMessage());
        } else {
            holder.bottomLine.setVisibility(View.GONE);
            holder.bottomview.setVisibility(View.GONE);
            holder.message.setVisibility(View.GONE);
            holder.message.setText(matches_list.get(position).getMatchInfoMessage());
        }
        // Rows with no lineup badge and no entry badge show the bottom line, bottom view and
        // message only when the info message status is exactly "true". Other rows show the message
        // on the same rule but keep the bottom line and bottom view visible.
        if (!"true".equalsIgnoreCase(matches_list.get(holder.getAdapterPosition()).getMatchLineUpStatus()) && !matches_list.get(holder.getAdapterPosition()).isFreeEntry() &&
                !matches_list.get(holder.getAdapterPosition()).isRevisedFreeEntry()) {
            holder.bottomLine.setVisibility(View.GONE);
            holder.bottomview.setVisibility(View.GONE);
            if (matches_list.get(holder.getAdapterPosition()).getMatchInfoMessageStatus() != null) {
                if (matches_list.get(holder.getAdapterPosition()).getMatchInfoMessageStatus().equals("true")) {
                    holder.bottomLine.setVisibility(View.VISIBLE);
                    holder.bottomview.setVisibility(View.VISIBLE);
                    holder.message.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomLine.setVisibility(View.GONE);
                    holder.bottomview.setVisibility(View.GONE);
                    holder.message.setVisibility(View.GONE);
                }
            } else {
                holder.bottomLine.setVisibility(View.GONE);
                holder.bottomview.setVisibility(View.GONE);
                holder.message.setVisibility(View.GONE);
            }
        } else {
            if (matches_list.get(holder.getAdapterPosition()).getMatchInfoMessageStatus() != null) {
                if (matches_list.get(holder.getAdapterPosition()).getMatchInfoMessageStatus().equals("true")) {
                    holder.bottomLine.setVisibility(View.VISIBLE);
                    holder.bottomview.setVisibility(View.VISIBLE);
                    holder.message.setVisibility(View.VISIBLE);
                } else {
                    holder.bottomLine.setVisibility(View.GONE);
                    holder.bottomview.setVisibility(View.GONE);
                    holder.message.setVisibility(View.GONE);
                }
            } else {
                holder.bottomLine.setVisibility(View.GONE);
                holder.bottomview.setVisibility(View.GONE);
                holder.message.setVisibility(View.GONE);
            }
            // The lineup or entry badge lives in the bottom area, so both stay visible here
            // whatever the message status set just above.
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.bottomview.setVisibility(View.VISIBLE);
        }
        // Colors are set again on every bind so that a reused holder does not keep another row's
        // styling.
        holder.isfeatured.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        holder.matchleaugeName.setTextColor(mActivity.getResources().getColor(R.color.text_color));
        // A contestsJoined value of 3, for example, shows as "3 Contest(s)".
        holder.tvTeam.setText(matches_list.get(position).getContestsJoined() + " Contest(s)");
        holder.homeTeamName.setText(matches_list.get(position).getMatchTeamHomeShort());
        holder.awayTeamName.setText(matches_list.get(position).getMatchTeamAwayShort());
        holder.matchleaugeName.setText(matches_list.get(position).getMatchCompetitionName());
        // The load is skipped only for an empty string; a null or non-empty value is handed to
        // Glide with the pop transition.
        if (matches_list.get(position).getMatchTeamHomeFlag() == null || !matches_list.get(position).getMatchTeamHomeFlag().isEmpty())
            Glide.with(mActivity).load(matches_list.get(position).getMatchTeamHomeFlag()).transition(GenericTransitionOptions.with(R.anim.pop)).into(holder.homeTeamFlag);
        if (matches_list.get(position).getMatchTeamAwayFlag() == null || !matches_list.get(position).getMatchTeamAwayFlag().isEmpty())
            Glide.with(mActivity).load(matches_list.get(position).getMatchTeamAwayFlag()).transition(GenericTransitionOptions.with(R.anim.pop)).into(holder.awayTeamFlag);

        try {
            // Any exception from parsing the start time or setting up the timer is caught below
            // and printed. In that case the timer text is not made visible and no new timer
            // starts.
            long endDate = DateTimeUtills.getDateTimeInlong(matches_list.get(position).getMatchMomentDate());

            holder.tv_timer.setVisibility(View.VISIBLE);
            // A reused holder may still have a running timer from its previous row. Cancelling it
            // keeps two timers from writing into the same text view or removing the wrong item.
            if (holder.countDownTimer != null) {
                holder.countDownTimer.cancel();
            }
            // The duration is the remaining milliseconds. If the start time has already passed,
            // CountDownTimer finishes at once without a tick, and onFinish removes the row.
            final CricGetUpcomingMatch match = matches_list.get(position);
            holder.countDownTimer = new CountDownTimer(endDate - System.currentTimeMillis(), 500) {
                public void onTick(long millisUntilFinished) {
                    // Worked example with 93,784,000 ms left: this gives 93784 s, 1563 min, 26 h
                    // and 1 day. After the remainders, hours is 2, minutes 3 and seconds 4, so the
                    // all-positive branch shows "1d :2h" in green. With 125,000 ms left, days and
                    // hours are 0, minutes 2 and seconds 5, giving "2m :5s" in red.
                    long seconds = millisUntilFinished / 1000;
                    long minutes = seconds / 60;
                    long hours = minutes / 60;
                    long days = hours / 24;
                    String time = "";
                    hours = hours % 24;
                    minutes = minutes % 60;
                    seconds = seconds % 60;
                    time = "" + days + " :" + hours + ":" + minutes + ":" + seconds;
                    // All four parts are zero only when less than 1000 ms remains, so the row can
                    // be removed here on a tick in the final second, before onFinish runs.
                    if (days <= 0 && hours <= 0 && minutes <= 0 && seconds <= 0) {
                        // Match has started: drop it from the upcoming list
                        try {
                            Log.e("MatchRemove", "1:" + holder.getAdapterPosition());
                            // This is remove(int), which drops whatever item sits at the holder's
                            // current position. If that position is out of range, the call throws
                            // IndexOutOfBoundsException, which is caught so that only the refresh
                            // runs.
                            matches_list.remove(holder.getAdapterPosition());
                            notifyDataSetChanged();
                        } catch (IndexOutOfBoundsException e) {
                            Log.e("MatchRemove", "2:" + holder.getAdapterPosition());
                            Log.e("MatchRemove", "2:");
                            notifyDataSetChanged();
                        }
                    } else if (days <= 0 && hours <= 0 && minutes <= 0 && seconds > 0) {
                        time = "" + minutes + "m :" + seconds + "s";
                    } else if (days <= 0 && hours <= 0 && minutes > 0 && seconds > 0) {
                        time = "" + minutes + "m :" + seconds + "s";

                    } else if (days <= 0 && hours > 0 && minutes > 0 && seconds > 0) {
                        time = "" + hours + "h :" + minutes + "m";

                    } else if (days > 0 && hours > 0 && minutes > 0 && seconds > 0) {
                        time = "" + days + "d :" + hours + "h";

                    } else if (days > 0 && hours == 0 && minutes > 0 && seconds > 0) {
                        time = "" + days + "d :" + hours + "h";

                    } else if (days <= 0 && hours > 0 && minutes <= 0 && seconds > 0) {
                        time = "" + hours + "h :0m";

                    } else if (days > 0 && hours > 0 && minutes <= 0 && seconds > 0) {
                        time = "" + days + "d :" + hours + "h";

                    } else if (days > 0) {
                        time = "" + days + "d :" + hours + "h";
                    } else if (hours > 0) {
                        time = "" + hours + "h :" + minutes + "m";
                    } else {
                        time = "" + minutes + "m :" + seconds + "s";
                    }

                    // Under one hour left, the timer is white on the red outline; otherwise it is
                    // green on the green outline.
                    if (days <= 0 && hours <= 0) {
                        holder.tv_timer.setTextColor(mActivity.getResources().getColor(R.color.white));
                        holder.tv_timer.setBackground(mActivity.getResources().getDrawable(R.drawable.red_strock_bg));
                    } else {
                        holder.tv_timer.setTextColor(Color.parseColor("#3aa829"));
                        holder.tv_timer.setBackground(mActivity.getResources().getDrawable(R.drawable.green_strock));
                    }
                    holder.tv_timer.setText(time);
                }

                public void onFinish() {
                    // The removal is posted as a later message on the current looper rather than
                    // run inside the timer callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Removal goes by the match captured at bind time, not by position, so
                            // shifted positions do not matter. remove returns false when onTick
                            // has already dropped the item, and then no second refresh is sent.
                            if (matches_list.remove(match)) {
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            };
            holder.countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The row stays hidden until the delayed runnable below reveals it. Both parity branches
        // build the same slide-up animation, so the position's parity changes nothing.
        holder.itemView.setVisibility(View.GONE);
        if (position % 2 == 0) {
            Flubber.with()
                    .animation(Flubber.AnimationPreset.SLIDE_UP)
                    .duration(900)
                    .autoStart(true)
                    .delay(count * 200)
                    .velocity(0.1f)
                    .createFor(holder.itemView);

        } else {
            Flubber.with()
                    .animation(Flubber.AnimationPreset.SLIDE_UP)
                    .duration(900)
                    .autoStart(true)

                    .velocity(0.1f)
                    .delay(count * 200)
                    .createFor(holder.itemView);

        }


        // Both delays use count before it is incremented. Rows bound in one pass with count 0, 1
        // and 2 get animation delays of 0, 200 and 400 ms and appear after 0, 300 and 600 ms; each
        // reveal lowers count again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.itemView.setVisibility(View.VISIBLE);
                count--;
            }
        }, count * 300);
        count++;

        // On tap, the row's match is stored under three preference keys and "tittle" is set to
        // "UPCOMING" before MyContest starts. The position is read at click time, so the tap uses
        // the item currently in that row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchDetails(), matches_list.get(holder.getAdapterPosition())).save();
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), matches_list.get(holder.getAdapterPosition())).save();
                PreferenceManager.getFanFightManager().addString("tittle", "UPCOMING").save();
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), matches_list.get(holder.getAdapterPosition())).save();
                Intent intent = new Intent(mActivity, MyContest.class);
                mActivity.startActivity(intent);
            }
        });

    }

    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        // Cancelling here stops a recycled row's countdown, so it can no longer tick into the view
        // or remove a match.
        super.onViewRecycled(holder);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
    }

    private void onItemChanged() {

    }

    @Override
    public int getItemCount() {
        // The count shrinks as timers remove started matches from the shared list.
        return matches_list.size();
    }

    /**
     * Holds the views of one match row, looked up by id in the constructor, together with the
     * row's own CountDownTimer.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView homeTeamFlag;
        public CircleImageView awayTeamFlag;
        public TextView homeTeamName;
        public TextView awayTeamName;
        public TextView matchleaugeName;
        public TextView tv_timer;
        /**
         * This field refers to the same id as tv_timer but is filled only through the binding
         * class; onBindViewHolder writes to tv_timer.
         */
        @BindView(R.id.tv_timer)
        TextView tvTimer;
        public TextView tvTeam;
        @BindView(R.id.spin_kit)
        SpinKitView spinKit;
        /**
         * This field is filled both by the binding class and by the lookup in the constructor;
         * onBindViewHolder uses it for the row background.
         */
        @BindView(R.id.isfeatured)
        LinearLayout isfeatured;
        LinearLayout ll_timer_back;
        CountdownView mCvCountdownView;
        /**
         * Replaced on each bind after the old one is cancelled, and cancelled again in
         * onViewRecycled.
         */
        CountDownTimer countDownTimer;
        public TextView tvOpenContest;
        LinearLayout tvLineupOut;
        View bottomLine;
        public TextView tvFreeEntry;
        public TextView tvLineupText;
        LinearLayout llFreeEntry;
        LinearLayout bottomview;
        public TextView message;


        public MyViewHolder(View view) {
            super(view);

            homeTeamFlag = view.findViewById(R.id.homeTeamFlag);
            awayTeamFlag = view.findViewById(R.id.awayTeamFlag);
            homeTeamName = view.findViewById(R.id.homeTeamName);
            awayTeamName = view.findViewById(R.id.awayTeamName);
            matchleaugeName = view.findViewById(R.id.matchleaugeName);
            mCvCountdownView = view.findViewById(R.id.countdown_time);
            tvLineupOut = view.findViewById(R.id.tv_lineup_out);
            bottomLine = view.findViewById(R.id.bottom_line);
            tvFreeEntry = view.findViewById(R.id.tv_free_entry);
            llFreeEntry = view.findViewById(R.id.ll_free_entry);
            bottomview = view.findViewById(R.id.bottomview);
            message = view.findViewById(R.id.message);


            tvTeam = view.findViewById(R.id.tv_team);
            tv_timer = view.findViewById(R.id.tv_timer);
            isfeatured = view.findViewById(R.id.isfeatured);
            bottomview = view.findViewById(R.id.bottomview);
            bottomLine = view.findViewById(R.id.bottom_line);
            message = view.findViewById(R.id.message);
            tvLineupText = view.findViewById(R.id.tv_lineup_text);
        }
    }
}
