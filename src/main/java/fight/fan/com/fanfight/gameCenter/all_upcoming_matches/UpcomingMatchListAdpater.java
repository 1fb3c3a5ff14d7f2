/*
 * Shows a list of upcoming matches in which some entries are promotional banners, and each row
 * becomes a banner card or a match card depending on the entry's type. For match rows it fills in
 * teams, flags, player count, lock, featured, free-entry, lineup and message state. It also runs a
 * countdown per holder to the match start and removes the entry when that countdown ends. Tapping
 * a banner hands a rebuilt banner object to Bannerclicks; tapping an unlocked match records
 * tracking events, stores the match in preferences and opens ContestActivity. The constructor
 * keeps the caller's list object, so removals here change that list too, and each removal is
 * followed by a full notifyDataSetChanged.
 */
package fight.fan.com.fanfight.gameCenter.all_upcoming_matches;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.github.curioustechizen.ago.RelativeTimeTextView;
import com.tooltip.Tooltip;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.utills.Bannerclicks;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;
import fight.fan.com.fanfight.web_services.model.GetBanners;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpcomingMatchListAdpater extends RecyclerView.Adapter<UpcomingMatchListAdpater.MyViewHolder> implements AdapterViewInterFace {

    /**
     * The constructor replaces this with its argument, so the adapter and the caller share one
     * list object; a null argument makes getItemCount throw.
     */
    List<CricGetUpcomingMatch> matches_list = new ArrayList<>();
    int count = 0;
    Activity mActivity;
    Context mcontext;
    UpcomingMatchListPresenterInterface upcomingMatchListViewInterface;
    /**
     * Points at this adapter itself; it is handed to each TimerHelper together with the activity.
     */
    AdapterViewInterFace adapterViewInterFace;

    public UpcomingMatchListAdpater(Activity activity, List<CricGetUpcomingMatch> list, UpcomingMatchListPresenterInterface upcomingMatchListViewInterface) {
        this.upcomingMatchListViewInterface = upcomingMatchListViewInterface;
        this.matches_list = list;
        this.mActivity = activity;
        this.adapterViewInterFace = this;
    }

    /**
     * Removes the entry at position and redraws the whole list rather than notifying a single
     * removal. A position outside the list makes List.remove throw before any refresh.
     */
    @Override
    public void remove(int position) {
        Log.e("MatchRemove", "size:" + matches_list.size());
        matches_list.remove(position);
        Log.e("MatchRemove", "afsize:" + matches_list.size());
        notifyDataSetChanged();

    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Every row, banner or match, inflates the same layout; onBindViewHolder switches between its
     * banner section and its match section.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.match_list_row_upcoming, viewGroup, false);
        return new MyViewHolder(view);
    }


    /**
     * Some lookups below, including those inside click listeners, use the position captured at
     * bind time. Others call holder.getAdapterPosition(), which inside a listener is read when the
     * click happens.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A row is a banner only when its type is non-null and exactly "banner", case-sensitive;
        // anything else, including null, is drawn as a match.
        if (matches_list.get(holder.getAdapterPosition()).getType() != null && matches_list.get(holder.getAdapterPosition()).getType().equals("banner")) {
            holder.matchParentLayout.setVisibility(View.GONE);
            holder.bannerLayout.setVisibility(View.VISIBLE);
            if (matches_list.get(position).getImage() != null) {
                Glide.with(mActivity)
                        .load(matches_list.get(position).getImage())
                        .transition(GenericTransitionOptions.with(R.anim.pop)).into(holder.banner);

            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the row's banner fields into a new GetBanners, the type that
                    // Bannerclicks.onBannerClick takes. The final string argument tells that
                    // handler where the click came from.
                    GetBanners banners = new GetBanners();
                    banners.setImage(matches_list.get(position).getImage());
                    banners.setOrder(matches_list.get(position).getOrder());
                    banners.setDltype(matches_list.get(position).getDltype());
                    banners.setSubtype(matches_list.get(position).getSubtype());
                    banners.setMatchFeedID(matches_list.get(position).getMatchFeedID());
                    banners.set_id(matches_list.get(position).get_id());
                    banners.setUrl(matches_list.get(position).getUrl());
                    banners.setMatchFeedID(matches_list.get(position).getMatchFeedID());

                    // The video flag arrives as a string: "true" in any letter case gives true.
                    // Null or any other text gives false, since equalsIgnoreCase returns false for
                    // null.
                    if ("true".equalsIgnoreCase(matches_list.get(position).getVideo())) {
                        banners.setVideo(true);
                    } else {
                        banners.setVideo(false);
                    }
                    Bannerclicks.onBannerClick(mActivity, banners,
                            upcomingMatchListViewInterface, "gamecenter_below_match_card");
                }
            });

        } else {
            holder.matchParentLayout.setVisibility(View.VISIBLE);
            holder.bannerLayout.setVisibility(View.GONE);

            // The leaderboard icon shows a tooltip only when tapped; rows without a series
            // leaderboard hide the icon.
            if (matches_list.get(position).isSeriesLeaderboardMatch()) {
                holder.ivLeaderboard.setVisibility(View.VISIBLE);
                holder.ivLeaderboard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Tooltip.Builder(holder.ivLeaderboard)
                                .setText("Series leaderboard available")
                                .setCancelable(true)
                                .setBackgroundColor(Color.parseColor("#FDE4A4"))
                                .setTextColor(Color.parseColor("#000000"))
                                .setGravity(Gravity.BOTTOM)
                                .setCornerRadius(8f)
                                .setPadding(20f)
                                .setTextSize(12f)
                                .show();
                    }
                });
            } else {
                holder.ivLeaderboard.setVisibility(View.GONE);
            }

            // A count of "0" or "00" hides the label; any other value, for example "12", shows as
            // "12 Players".
            if (matches_list.get(position).getMatchUsersCount().equals("0") ||
                    matches_list.get(position).getMatchUsersCount().equals("00")) {
                holder.tvTeam.setVisibility(View.GONE);
            } else {
                holder.tvTeam.setText(matches_list.get(position).getMatchUsersCount() + " Players");
                holder.tvTeam.setVisibility(View.VISIBLE);
            }

            // A locked match is dimmed to 60% opacity and shows the lock icon, and the player
            // count is hidden even if the step above showed it. An unlocked match gets full
            // opacity back.
            if (matches_list.get(holder.getAdapterPosition()).getMatchLock()) {
                holder.pp.setAlpha(0.6f);
                holder.ivLock.setVisibility(View.VISIBLE);
                if (holder.tvTeam.getVisibility() == View.VISIBLE) {
                    holder.tvTeam.setVisibility(View.GONE);
                }
            } else {
                holder.pp.setAlpha(1.0f);
                holder.ivLock.setVisibility(View.GONE);
            }


            // Any exception from here through the timer setup is printed and skipped, so the
            // lineup, message and click setup below still run.
            try {
                // Free entry takes precedence: a match flagged both free and discounted shows
                // "Free Entry".
                if (matches_list.get(holder.getAdapterPosition()).isFreeEntry()) {
                    holder.tv_free_entry.setText("Free Entry");
                    holder.tv_free_entry.setVisibility(View.VISIBLE);
                    holder.ll_free_entry.setVisibility(View.VISIBLE);
                } else if (matches_list.get(holder.getAdapterPosition()).isRevisedFreeEntry()) {
                    holder.tv_free_entry.setText("Discounted Entry");
                    holder.tv_free_entry.setVisibility(View.VISIBLE);
                    holder.ll_free_entry.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_free_entry.setVisibility(View.GONE);
                    holder.ll_free_entry.setVisibility(View.GONE);
                }

                // Featured rows get the exclusive_bg drawable. Null or any other value gets a
                // white background and the standard text colour; the featured branch leaves the
                // league name colour as it was.
                if (matches_list.get(holder.getAdapterPosition()).getIsFeatured() == null) {
                    holder.isfeatured.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                    holder.matchleaugeName.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                }
                else if (matches_list.get(holder.getAdapterPosition()).getIsFeatured().
                        equalsIgnoreCase("true")) {
                    holder.isfeatured.setBackground(mActivity.getResources().getDrawable(R.drawable.exclusive_bg));
                } else {
                    holder.isfeatured.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
                    holder.matchleaugeName.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                }

                holder.homeTeamName.setText(matches_list.get(position).getMatchTeamHomeShort());
                holder.awayTeamName.setText(matches_list.get(position).getMatchTeamAwayShort());
                holder.matchleaugeName.setText(matches_list.get(position).getMatchCompetitionName());

                // A flag URL is loaded when it is null or non-empty; only an empty string skips
                // the load and leaves the image as it was.
                if (matches_list.get(position).getMatchTeamHomeFlag() == null
                        || !matches_list.get(position).getMatchTeamHomeFlag().isEmpty()) {
                    Glide.with(mActivity)
                            .load(matches_list.get(position).getMatchTeamHomeFlag())
                            .transition(GenericTransitionOptions.with(R.anim.pop)).into(holder.homeTeamFlag);
                }

                if (matches_list.get(position).getMatchTeamAwayFlag() == null
                        || !matches_list.get(position).getMatchTeamAwayFlag().isEmpty()) {
                    Glide.with(mActivity)
                            .load(matches_list.get(position).getMatchTeamAwayFlag())
                            .transition(GenericTransitionOptions.with(R.anim.pop)).into(holder.awayTeamFlag);
                }

                // Match start, taken as epoch milliseconds, as the subtraction from
                // currentTimeMillis below requires. For example, a start 90,000 ms away gives a
                // 90,000 ms timer that ticks about every 500 ms, roughly 180 ticks.
                long m_time_diff = DateTimeUtills.getDateTimeInlong(matches_list.get(position).getMatchMomentDate());
                holder.tv_timer.setVisibility(View.VISIBLE);
                // A holder keeps at most one timer: the previous one is cancelled before a new one
                // is made, otherwise two timers would write to the same tv_timer.
                if (holder.countDownTimer != null) {
                    holder.countDownTimer.cancel();
                }
                // The entry object, not its position, is captured for onFinish, so the removal
                // targets this match even if positions shift before the timer ends.
                final CricGetUpcomingMatch match = matches_list.get(position);
                // If the start time has already passed, the duration is zero or negative.
                // Android's CountDownTimer then finishes at once, so the entry is removed right
                // after binding.
                holder.countDownTimer = new CountDownTimer(m_time_diff - System.currentTimeMillis(), 500) {   // 500 means, onTick function will be called at every 500 milliseconds

                    @Override
                    public void onTick(long leftTimeInMilliseconds) {
                        // Ticks stop once the activity is finishing, so the timer does not keep
                        // updating views of a screen that is closing.
                        if (mActivity.isFinishing()) {
                            cancel();
                            return;
                        }
                        // A new TimerHelper is built on each tick. It returns the display text for
                        // the remaining milliseconds and also receives the label, the current row
                        // position and this adapter.
                        TimerHelper t = new TimerHelper(adapterViewInterFace, mActivity);
                        holder.tv_timer.setText(t.getTimerText(leftTimeInMilliseconds, holder.tv_timer, holder.getAdapterPosition()));
                    }

                    @Override
                    public void onFinish() {
                        // The removal is posted to the current thread's handler rather than done
                        // inside onFinish, so the list changes after the timer callback returns.
                        // The list is refreshed only if the entry was still present, so a match
                        // already removed elsewhere causes no refresh.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (matches_list.remove(match)) {
                                    notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Lock state is read through the bind-time position. A locked match shows its
                    // lock message and opens nothing.
                    if (!matches_list.get(position).getMatchLock()) {
                        Map<String, Object> eventAttributes = new HashMap<>();
                        // Records a game_tile_click event with the match id, device id, local
                        // date-time and stored user id; an unset user id is sent as an empty
                        // string.
                        eventAttributes.put("match_id", matches_list.get(holder.getAdapterPosition()).getMatchFeedID());
                        eventAttributes.put("device_id", Others.getDeviceId(mActivity));
                        DateFormat dateFormat = DateFormat.getDateTimeInstance();
                        eventAttributes.put("date_time", dateFormat.format(new Date()));
                        eventAttributes.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                        BranchClass.getInstance().trackEvent(mActivity, "game_tile_click", eventAttributes);
                        // The tapped match is saved under the match-data preference key before
                        // ContestActivity starts; the intent below carries no extras.
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchdata(), matches_list.get(holder.getAdapterPosition())).save();
                        // The formatted start time only goes to standard output; the Date object
                        // itself is what is passed to the CleverTap event.
                        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm:ss:SSS Z");
                        Date date = new Date(DateTimeUtills.getDateTimeInlong(matches_list.get(holder.getAdapterPosition()).getMatchMomentDate()));
                        System.out.println(format.format(date));
                        CleverTapEvents.matchClick(PreferenceManager.getFanFightManager().getString("userID", ""),
                                matches_list.get(holder.getAdapterPosition()).getMatchCompetitionID(),
                                matches_list.get(holder.getAdapterPosition()).getMatchFeedID(),
                                matches_list.get(holder.getAdapterPosition()).getMatchType(),
                                date,
                                mActivity,
                                matches_list.get(holder.getAdapterPosition()).getMatchTeamHomeShort(),
                                matches_list.get(holder.getAdapterPosition()).getMatchTeamAwayShort(),
                                PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null)
                                , matches_list.get(holder.getAdapterPosition()).getIsFeatured(),
                                matches_list.get(holder.getAdapterPosition()).isRevisedFreeEntry(),
                                matches_list.get(holder.getAdapterPosition()).getMatchLineUpStatus(),
                                matches_list.get(holder.getAdapterPosition()).isFreeEntry(),
                                matches_list.get(holder.getAdapterPosition()).getMatchLock(),
                                matches_list.get(holder.getAdapterPosition()).isSeriesLeaderboardMatch()
                        );
                        // Saves the lineup status string under "lineups"; if that throws
                        // NullPointerException, "false" is saved instead.
                        try {
                            PreferenceManager.getFanFightManager().addString("lineups",
                                    matches_list.get(holder.getAdapterPosition()).getMatchLineUpStatus()).save();
                        } catch (NullPointerException e) {
                            PreferenceManager.getFanFightManager().addString("lineups",
                                    "false").save();
                        }
                        Intent intent = new Intent(mActivity, ContestActivity.class);
                        mActivity.startActivity(intent);
                        mActivity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    } else {
                        ShowMessages.showErrorMessage(matches_list.get(position).getMatchLockMessage(),mActivity);
                    }

                }
            });


            // Here the partial-lineup flag alone sets visibility. The lineup-status block below
            // always sets tv_lineup_out again, so its result is what shows.
            if (matches_list.get(holder.getAdapterPosition()).getPartialLineups() == null) {
                holder.tv_lineup_out.setVisibility(View.GONE);
            } else if (matches_list.get(holder.getAdapterPosition()).getPartialLineups().equalsIgnoreCase("true")) {
                holder.tv_lineup_out.setVisibility(View.VISIBLE);
                holder.tv_lineup_text.setText("Partial LineUps Out");
            } else {
                holder.tv_lineup_out.setVisibility(View.GONE);
            }

            // The lineup banner shows only when lineup status is "true" in any letter case. Its
            // text then reads partial lineups when that flag is also "true", and plain lineups
            // otherwise, including when the flag is null.
            if (matches_list.get(holder.getAdapterPosition()).getMatchLineUpStatus() == null) {
                holder.tv_lineup_out.setVisibility(View.GONE);
            } else if (matches_list.get(holder.getAdapterPosition()).getMatchLineUpStatus().equalsIgnoreCase("true")) {
                holder.tv_lineup_out.setVisibility(View.VISIBLE);
                if (matches_list.get(holder.getAdapterPosition()).getPartialLineups() == null) {
                    holder.tv_lineup_text.setText("LineUps Out");
                } else if (matches_list.get(holder.getAdapterPosition()).getPartialLineups().equalsIgnoreCase("true")) {
                    holder.tv_lineup_text.setText("Partial LineUps Out");
                } else {
                    holder.tv_lineup_text.setText("LineUps Out");
                }

            } else {
                holder.tv_lineup_out.setVisibility(View.GONE);
            }

            // Sets the message text and a first visibility. The block that follows sets the
            // message, bottom_line and bottomview visibility again on every path.
            if (matches_list.get(holder.getAdapterPosition()).getMatchInfoMessageStatus() == null) {
                holder.message.setVisibility(View.GONE);
            } else if (matches_list.get(holder.getAdapterPosition()).getMatchInfoMessageStatus().equalsIgnoreCase("true")) {
                holder.bottom_line.setVisibility(View.VISIBLE);
                holder.bottomview.setVisibility(View.VISIBLE);
                holder.message.setVisibility(View.VISIBLE);
                holder.message.setText(matches_list.get(holder.getAdapterPosition()).getMatchInfoMessage());
            } else {
                holder.bottom_line.setVisibility(View.GONE);
                holder.bottomview.setVisibility(View.GONE);
                holder.message.setVisibility(View.GONE);
            }

            // Final footer state: when lineups are out or entry is free or discounted, bottom_line
            // and bottomview always end visible; otherwise they show only with a message. On both
            // paths the message shows only when its status equals "true" exactly, in lower case.
            if ("true".equalsIgnoreCase(matches_list.get(holder.getAdapterPosition()).getMatchLineUpStatus()) ||
                    matches_list.get(holder.getAdapterPosition()).isFreeEntry() ||
                    matches_list.get(holder.getAdapterPosition()).isRevisedFreeEntry()) {
                if (matches_list.get(holder.getAdapterPosition()).getMatchInfoMessageStatus() != null) {
                    if (matches_list.get(holder.getAdapterPosition()).getMatchInfoMessageStatus().equals("true")) {
                        holder.bottom_line.setVisibility(View.VISIBLE);
                        holder.bottomview.setVisibility(View.VISIBLE);
                        holder.message.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottom_line.setVisibility(View.GONE);
                        holder.bottomview.setVisibility(View.GONE);
                        holder.message.setVisibility(View.GONE);
                    }
                } else {
                    holder.bottom_line.setVisibility(View.GONE);
                    holder.bottomview.setVisibility(View.GONE);
                    holder.message.setVisibility(View.GONE);

                }
                // Overrides any GONE set just above, so the footer stays visible for lineups-out,
                // free or discounted rows even when there is no message.
                holder.bottom_line.setVisibility(View.VISIBLE);
                holder.bottomview.setVisibility(View.VISIBLE);
            } else {
                holder.bottom_line.setVisibility(View.GONE);
                holder.bottomview.setVisibility(View.GONE);

                if (matches_list.get(holder.getAdapterPosition()).getMatchInfoMessageStatus() != null) {
                    if (matches_list.get(holder.getAdapterPosition()).getMatchInfoMessageStatus().equals("true")) {
                        holder.bottom_line.setVisibility(View.VISIBLE);
                        holder.bottomview.setVisibility(View.VISIBLE);
                        holder.message.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottom_line.setVisibility(View.GONE);
                        holder.bottomview.setVisibility(View.GONE);
                        holder.message.setVisibility(View.GONE);
                    }
                } else {
                    holder.bottom_line.setVisibility(View.GONE);
                    holder.bottomview.setVisibility(View.GONE);
                    holder.message.setVisibility(View.GONE);

                }
            }
        }
    }

    /**
     * Cancels the holder's countdown when the holder is recycled, so the timer stops ticking for a
     * row that no longer shows it.
     */
    @Override
    public void onViewRecycled(MyViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
    }

    private void onItemChanged() {
    }

    @Override
    public int getItemCount() {
        return matches_list.size();
    }

    /**
     * Returns the position as the view type, so every row has its own type. RecyclerView then
     * reuses a holder only for a row at the same position index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.matchleaugeName)
        TextView matchleaugeName;
        @BindView(R.id.tv_team)
        TextView tvTeam;
        private ImageView ivLeaderboard;
        @BindView(R.id.countdown_time)
        CountdownView mCvCountdownView;
        @BindView(R.id.homeTeamFlag)
        CircleImageView homeTeamFlag;
        @BindView(R.id.homeTeamName)
        TextView homeTeamName;
        @BindView(R.id.vsicon)
        ImageView vsicon;
        @BindView(R.id.awayTeamName)
        TextView awayTeamName;
        @BindView(R.id.awayTeamFlag)
        CircleImageView awayTeamFlag;
        @BindView(R.id.matchcontainer)
        RelativeLayout matchcontainer;
        @BindView(R.id.matchtime)
        RelativeTimeTextView matchtime;
        @BindView(R.id.tv_free_entry)
        TextView tv_free_entry;
        @BindView(R.id.tv_timer)
        TextView tv_timer;
        private LinearLayout tv_lineup_out;
        @BindView(R.id.tv_lineup_text)
        TextView tv_lineup_text;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.bottom_line)
        View bottom_line;
        @BindView(R.id.bottomview)
        LinearLayout bottomview;
        @BindView(R.id.ll_free_entry)
        LinearLayout ll_free_entry;
        /**
         * Countdown for the row's current match; it is replaced on each bind and cancelled on
         * recycle.
         */
        CountDownTimer countDownTimer;
        @BindView(R.id.match_parent_layout)
        CardView matchParentLayout;
        @BindView(R.id.banner)
        ImageView banner;
        @BindView(R.id.banner_layout)
        View bannerLayout;
        private ImageView ivLock;
        private LinearLayout isfeatured;
        /**
         * Container that is dimmed for locked matches.
         */
        RelativeLayout pp;

          public MyViewHolder(View view) {
            super(view);
            // ButterKnife.bind is called with the row view as the target; the findViewById calls
            // that follow are what set this holder's fields.
            ButterKnife.bind(view);
            matchParentLayout=view.findViewById(R.id.match_parent_layout);
            banner=view.findViewById(R.id.banner);
            bannerLayout=view.findViewById(R.id.banner_layout);
            pp = view.findViewById(R.id.pp);
            ivLeaderboard = view.findViewById(R.id.iv_leaderboard);
            bottomview = view.findViewById(R.id.bottomview);
            bottom_line = view.findViewById(R.id.bottom_line);
            mCvCountdownView = (CountdownView) view.findViewById(R.id.countdown_time);
            homeTeamFlag = (CircleImageView) view.findViewById(R.id.homeTeamFlag);
            awayTeamFlag = (CircleImageView) view.findViewById(R.id.awayTeamFlag);
            homeTeamName = (TextView) view.findViewById(R.id.homeTeamName);
            awayTeamName = (TextView) view.findViewById(R.id.awayTeamName);
            message = (TextView) view.findViewById(R.id.message);
            ll_free_entry = view.findViewById(R.id.ll_free_entry);
            ivLock = view.findViewById(R.id.iv_lock);
            matchleaugeName = view.findViewById(R.id.matchleaugeName);
            matchcontainer = view.findViewById(R.id.matchcontainer);
            tvTeam = view.findViewById(R.id.tv_team);
            tv_free_entry = view.findViewById(R.id.tv_free_entry);
            tv_timer = view.findViewById(R.id.tv_timer);
            tv_lineup_out = view.findViewById(R.id.tv_lineup_out);
            tv_lineup_text = view.findViewById(R.id.tv_lineup_text);
            isfeatured = view.findViewById(R.id.isfeatured);
        }
    }
}
