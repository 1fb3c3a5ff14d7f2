/*
 * Shows joined live matches as item_my_contest_match rows, each with contest count, short team
 * names, league name, flags loaded through Glide, an optional live message and a red LIVE badge.
 * Every bind hides its row, starts a slide-up animation and posts a Handler task that reveals the
 * row. The shared count field staggers both delays across binds that are still waiting. Tapping a
 * row saves that match under the match-details preference key and "Live" under "tittle", then
 * starts MyContest.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.appolica.flubber.Flubber;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.my_contest_pool_list.MyContest;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.ArrayList;
import java.util.List;

public class LiveMatchListAdapter extends RecyclerView.Adapter<LiveMatchListAdapter.MyViewHolder> {
    /**
     * Context for Glide, colour and drawable lookups, and for starting MyContest.
     */
    Activity mActivity;

    /**
     * The constructor replaces this with the caller's list itself, so later edits to that list
     * need a notify call to show.
     */
    List<CricGetUpcomingMatch> matches_list=new ArrayList<>();
    /**
     * Counts binds whose reveal is still pending, not positions, so delays stagger a batch of binds
     * and fall back to zero once those rows show. The fifth pending bind (count 4) animates after
     * 800 ms and becomes visible after 1200 ms.
     */
    int count = 0;

    /**
     * The default here returns 0 for every position, so all rows use the one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public LiveMatchListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // attachToRoot is false because RecyclerView adds the row itself.
         View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_contest_match, parent, false);


        return new LiveMatchListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final LiveMatchListAdapter.MyViewHolder holder, final int position) {

        // A joined count of 3 shows as "3 Contest(s)".
        holder.tvTeam.setText(matches_list.get(position).getContestsJoined() + " Contest(s)");
        // The bottom section is hidden on every live row.
        holder.bottomview.setVisibility(View.GONE);
        // The message shows only when the status string is exactly "true"; the else branch hides
        // it so a recycled row does not keep an earlier message.
        if(matches_list.get(position).getMatchLiveMessageStatus().equals("true")) {
            holder.message.setText(matches_list.get(position).getMatchLiveMessage());
            holder.message.setVisibility(View.VISIBLE);
        } else {
            holder.message.setVisibility(View.GONE);
        }
        // Reset on each bind so recycled rows never carry another background.
        holder.isfeatured.setBackgroundColor(mActivity.getResources().getColor(R.color.white));

        holder.homeTeamName.setText(matches_list.get(position).getMatchTeamHomeShort());
        holder.awayTeamName.setText(matches_list.get(position).getMatchTeamAwayShort());

        holder.matchleaugeName.setText(matches_list.get(position).getMatchCompetitionName());
        // Glide runs when the flag is null or non-empty; only an empty string skips the load,
        // which leaves whatever image the recycled view last held.
        if (matches_list.get(position).getMatchTeamHomeFlag()==null || !matches_list.get(position).getMatchTeamHomeFlag().isEmpty()) {
                Glide.with(mActivity)
                        .load(matches_list.get(position).getMatchTeamHomeFlag())
                        .transition(GenericTransitionOptions.with(R.anim.pop))
                        .into(holder.homeTeamFlag);

        }


        if (matches_list.get(position).getMatchTeamAwayFlag()==null || !matches_list.get(position).getMatchTeamAwayFlag().isEmpty()) {
                Glide.with(mActivity)
                        .load(matches_list.get(position).getMatchTeamAwayFlag())
                        .transition(GenericTransitionOptions.with(R.anim.pop))
                        .into(holder.awayTeamFlag);
        }

        try {
            // an unparsable match date skips the live badge
            DateTimeUtills.getDateTimeInlong(matches_list.get(position).getMatchMomentDate());

            holder.tv_timer.setText("\u25CF LIVE");
            holder.tv_timer.setVisibility(View.VISIBLE);
            holder.tv_timer.setBackground(mActivity.getResources().getDrawable(R.drawable.red_strock_bg));
            holder.tv_timer.setTextColor(Color.parseColor("#ffffff"));


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hidden first so the row stays invisible until the posted task below runs.
        holder.itemView.setVisibility(View.GONE);

        // Both branches build the same 900 ms slide-up with velocity 0.1 and a delay of count
        // times 200 ms.
        if (position % 2 == 0) {
            Flubber.with()
                    .animation(Flubber.AnimationPreset.SLIDE_UP) // Slide up animation
                    .duration(900)// Duration in millis
                    .autoStart(true)
                    .delay(count * 200)
                    .velocity(.1f)
                    .createFor(holder.itemView);
        } else {
            Flubber.with()
                    .animation(Flubber.AnimationPreset.SLIDE_UP) // Slide up animation
                    .duration(900)// Duration in millis
                    .autoStart(true)
                    .velocity(.1f)
                    .delay(count * 200)
                    .createFor(holder.itemView);
        }

        // The reveal delay uses count before the increment: the first pending bind shows at once
        // and the second after 300 ms. Decrementing on reveal lets a later batch start from zero
        // again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.itemView.setVisibility(View.VISIBLE);
                count--;
            }
        }, count * 300);
        // Incremented only after both delays are read, so this bind used its own zero-based slot.
        count++;

// getAdapterPosition is read at click time, so the saved match follows the row if items move after
// binding.
holder.itemView.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {

        // Both values are stored before startActivity, so they are already saved when MyContest
        // starts.
        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchDetails(), matches_list.get(holder.getAdapterPosition())).save();
        PreferenceManager.getFanFightManager().addString("tittle","Live").save();

                Intent intent = new Intent(mActivity, MyContest.class);
                mActivity.startActivity(intent);

    }
});

    }

    @Override
    public int getItemCount() {

        // One row per list entry.
        return matches_list.size();
    }

    public LiveMatchListAdapter(Activity mActivity, List<CricGetUpcomingMatch> matches_list) {
        this.matches_list = matches_list;
        this.mActivity = mActivity;
    }

    /**
     * Looks up each child view once per inflated row so binds reuse the references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView homeTeamFlag,awayTeamFlag;
        public TextView tvTeam, homeTeamName,awayTeamName, matchleaugeName,tvOpenContest, tv_timer;
        CountdownView mCvCountdownView;
        private RelativeTimeTextView matchTime;
        View bottomLine;
        TextView message;
        LinearLayout bottomview, ll_timer_back,isfeatured;

        public MyViewHolder(View view) {
            super(view);
            homeTeamFlag=view.findViewById(R.id.homeTeamFlag);
            awayTeamFlag=view.findViewById(R.id.awayTeamFlag);
            homeTeamName=view.findViewById(R.id.homeTeamName);
            awayTeamName=view.findViewById(R.id.awayTeamName);
            matchleaugeName=view.findViewById(R.id.matchleaugeName);
            mCvCountdownView=view.findViewById(R.id.countdown_time);
            tvTeam=view.findViewById(R.id.tv_team);
            tv_timer=view.findViewById(R.id.tv_timer);
            matchTime=view.findViewById(R.id.matchtime);
            bottomview=view.findViewById(R.id.bottomview);
            bottomLine=view.findViewById(R.id.bottom_line);
            message=view.findViewById(R.id.message);
            isfeatured=view.findViewById(R.id.isfeatured);

        }
    }

    private void onItemChanged() {
    }
}
