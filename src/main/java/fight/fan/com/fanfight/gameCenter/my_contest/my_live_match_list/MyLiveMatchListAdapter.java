/*
 * Shows matches as match_list_row_upcoming rows with user count, pool count, feed ID, short team
 * names, league, flags loaded through Glide and a countdown to the match start. Each bind hides
 * its row, starts a slide-up animation and posts a Handler task that reveals it. The shared count
 * field staggers binds that are still waiting. Tapping a row saves that match under the
 * match-details preference key and "Live" under "tittle", then starts MyContest.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_live_match_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.appolica.flubber.Flubber;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.my_contest_pool_list.MyContest;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetUpcomingMatch;

import java.util.ArrayList;
import java.util.List;

public class MyLiveMatchListAdapter extends RecyclerView.Adapter<MyLiveMatchListAdapter.MyViewHolder> {


    /**
     * The constructor replaces this with the caller's list itself.
     */
    List<CricGetUpcomingMatch> matches_list=new ArrayList<>();

    /**
     * Context for Glide and for starting MyContest.
     */
    Activity mActivity;
    /**
     * Counts binds whose rows are not yet revealed, not positions. The third such bind (count 2) animates after
     * 400 ms and becomes visible after 600 ms.
     */
    int count = 0;

    /**
     * Looks up each child view once per inflated row so binds reuse the references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView homeTeamFlag,awayTeamFlag;
        public TextView tvTeam, homeTeamName,awayTeamName,matchfeedID, matchleaugeName,tvOpenContest;
        CountdownView mCvCountdownView;

        public MyViewHolder(View view) {
            super(view);
            homeTeamFlag=view.findViewById(R.id.homeTeamFlag);
            awayTeamFlag=view.findViewById(R.id.awayTeamFlag);
            homeTeamName=view.findViewById(R.id.homeTeamName);
            awayTeamName=view.findViewById(R.id.awayTeamName);
            matchfeedID=view.findViewById(R.id.matchfeedID);
            matchleaugeName=view.findViewById(R.id.matchleaugeName);
            mCvCountdownView=view.findViewById(R.id.countdown_time);
            tvTeam=view.findViewById(R.id.tv_team);
            tvOpenContest=view.findViewById(R.id.tv_open_contest);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for every position, so only one row layout is used.
        return super.getItemViewType(position);
    }

    @Override
    public MyLiveMatchListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                                           int viewType) {
         View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.match_list_row_upcoming, parent, false);

        return new MyLiveMatchListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // tvTeam gets matchUsersCount and tvOpenContest gets matchPoolsCount, the two count fields
        // from the query.
        holder.tvTeam.setText(matches_list.get(position).getMatchUsersCount());
        holder.tvOpenContest.setText(matches_list.get(position).getMatchPoolsCount());
        holder.matchfeedID.setText(matches_list.get(position).getMatchFeedID());
        holder.homeTeamName.setText(matches_list.get(position).getMatchTeamHomeShort());
        holder.awayTeamName.setText(matches_list.get(position).getMatchTeamAwayShort());
        holder.matchleaugeName.setText(matches_list.get(position).getMatchCompetitionName());

        // Only an empty flag string skips Glide; null still loads, and a skipped load leaves the
        // recycled view's previous image.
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


            // Remaining time is match start minus now, so a match 90 minutes away starts the
            // countdown at 5,400,000 ms. A date that fails to parse skips start, and the view
            // keeps whatever countdown it had.
            long dateTime = DateTimeUtills.getDateTimeInlong(matches_list.get(position).getMatchMomentDate());

            long timeInMills= dateTime-System.currentTimeMillis();
            holder.mCvCountdownView.start(timeInMills);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hidden so the row appears only when the posted task below runs.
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

        // The delay uses count before the increment: the first pending bind shows at once and the
        // second after 300 ms. The decrement lets later binds start from zero again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.itemView.setVisibility(View.VISIBLE);
                count--;
            }
        }, count * 300);
        // Incremented after both delays are read, giving the next bind the next slot.
        count++;

// getAdapterPosition is read at click time, so the saved match follows the row if items have
// moved.
holder.itemView.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {

        // Both preferences are saved before MyContest starts.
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

    /**
     * Keeps the activity and the list as given.
     */
    public MyLiveMatchListAdapter(Activity mActivity, List<CricGetUpcomingMatch> matches_list) {
        this.matches_list = matches_list;
        this.mActivity = mActivity;
    }


    private void onItemChanged() {
    }
}
