/*
 * Shows the user's completed matches as rows with team names, flags, competition, joined-contest
 * count and a relative time label, each row sliding in after a staggered delay. The fragment
 * builds it with the match list. onCreateViewHolder inflates a row and MyViewHolder looks up its
 * views. onBindViewHolder fills the views, starts the animation and keeps the row hidden until a
 * delay passes. A tap stores the match in preferences and then opens MyContest. The count field is
 * shared across bindings, so the stagger depends on the order in which rows are bound, not only on
 * position.
 */
package fight.fan.com.fanfight.gameCenter.my_contest.my_completed_match_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public class MyCompletedMatchListAdapter extends RecyclerView.Adapter<MyCompletedMatchListAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list reference, so the adapter
     * reads the same list object the caller holds.
     */
    List<CricGetUpcomingMatch> matches_list = new ArrayList<>();
    /**
     * Number of bindings counted so far, capped at 4. It sets the animation delay (count × 200 ms)
     * and the reveal delay (count × 300 ms).
     */
    int count = 0;
    Activity mActivity;
    Context mcontext;
    SharedPreferences prefs;

    public MyCompletedMatchListAdapter(Activity mActivity, List<CricGetUpcomingMatch> matchesList) {
        this.matches_list = matchesList;
        this.mActivity = mActivity;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // create a new view
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_my_contest_match, viewGroup, false);

        MyViewHolder myViewHolder = new MyViewHolder(itemView);

        return myViewHolder;
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // These parts of the row layout are hidden for completed matches. They are reset on each
        // bind because a recycled holder keeps the state of the row it last showed.
        holder.bottomview.setVisibility(View.GONE);
        holder.message.setVisibility(View.GONE);
        holder.tvTeam.setText(matches_list.get(position).getContestsJoined() + " Contest(s)");
        holder.homeTeamName.setText(matches_list.get(position).getMatchTeamHomeShort());
        holder.awayTeamName.setText(matches_list.get(position).getMatchTeamAwayShort());
        holder.matchleaugeName.setText(matches_list.get(position).getMatchCompetitionName());
        // Background and text colours are set on every bind for the same recycling reason.
        holder.isfeatured.setBackgroundColor(mActivity.getResources().getColor(R.color.white));
        holder.matchleaugeName.setTextColor(mActivity.getResources().getColor(R.color.text_color));


        // The flag is loaded unless its URL is an empty string; a null URL also passes this check
        // and goes to Glide.
        if (matches_list.get(position).getMatchTeamHomeFlag() == null || !matches_list.get(position).getMatchTeamHomeFlag().isEmpty()) {

            Glide.with(mActivity)
                    .load(matches_list.get(position).getMatchTeamHomeFlag())
                    .transition(GenericTransitionOptions.with(R.anim.pop))
                    .into(holder.homeTeamFlag);
        }

        if (matches_list.get(position).getMatchTeamAwayFlag() == null || !matches_list.get(position).getMatchTeamAwayFlag().isEmpty()) {

            Glide.with(mActivity)
                    .load(matches_list.get(position).getMatchTeamAwayFlag())
                    .transition(GenericTransitionOptions.with(R.anim.pop))
                    .into(holder.awayTeamFlag);

        }

        try {

            // The match date is converted to milliseconds by DateTimeUtills and becomes the
            // reference time of the relative-time label. That label's text is then copied into
            // tv_timer with black text and a drawable background. If this throws, the trace is
            // printed and tv_timer keeps whatever a recycled holder last showed.
            long endTime = DateTimeUtills.getDateTimeInlong(matches_list.get(position).getMatchMomentDate());
            holder.matchTime.setReferenceTime(endTime);

            holder.tv_timer.setVisibility(View.VISIBLE);
            holder.tv_timer.setText(holder.matchTime.getText().toString());
            holder.tv_timer.setTextColor(Color.parseColor("#000000"));
            holder.tv_timer.setBackground(mActivity.getResources().getDrawable(R.drawable.withdrawal_button));

        } catch (Exception e) {

            e.printStackTrace();
        }


        // The row stays hidden until the delayed Runnable below shows it.
        holder.itemView.setVisibility(View.GONE);

        // Both branches use the same slide-up settings. The start delay is count × 200 ms, so
        // count 2 gives 400 ms.
        if (position % 2 == 0) {
            Flubber.with()
                    .animation(Flubber.AnimationPreset.SLIDE_UP) // Slide up animation
                    .duration(900)
                    .autoStart(true)
                    .delay(count * 200)
                    .velocity(0.1F)
                    .createFor(holder.itemView);                         // Apply it to the view
        } else {

            Flubber.with()
                    .animation(Flubber.AnimationPreset.SLIDE_UP) // Slide up animation
                    .duration(900)
                    .autoStart(true)
                    .velocity(0.1F)
                    .delay(count * 200)
                    .createFor(holder.itemView);

        }

        // The Handler posts to the thread running onBindViewHolder, the main thread. The reveal
        // waits count × 300 ms: count 0 shows at once and count 3 after 900 ms, so the reveal
        // trails the animation start by count × 100 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.itemView.setVisibility(View.VISIBLE);
            }
        }, count * 300);

        // The first four bindings at adapter positions 0–3 see count 0, 1, 2 and 3 and raise it to
        // 4. From then on count stays 4, so every later row, including rows scrolled in later,
        // animates after 800 ms and appears after 1200 ms.
        if (holder.getAdapterPosition() < 4 && count < 4) {
            count++;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read when the tap happens, not from the position captured at
                // bind time. The match is saved under the match-details key and the title
                // "Completed" is saved before MyContest is started.
                PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getMatchDetails(), matches_list.get(holder.getAdapterPosition())).save();
                PreferenceManager.getFanFightManager().addString("tittle", "Completed").save();

                Intent intent = new Intent(mActivity, MyContest.class);
                mActivity.startActivity(intent);
            }

        });

    }

    private void onItemChanged() {


    }

    @Override
    public int getItemCount() {
        return matches_list.size();
    }

    /**
     * Holds the views of one inflated row, looked up by id once when the row is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView homeTeamFlag;
        public CircleImageView awayTeamFlag;
        public TextView homeTeamName, awayTeamName, matchleaugeName, tvOpenContest, tvTeam, tv_timer;
        private RelativeTimeTextView matchTime;
        LinearLayout isfeatured, bottomview;
        View bottomLine;
        TextView message;


        public MyViewHolder(View v) {
            super(v);

            homeTeamFlag = v.findViewById(R.id.homeTeamFlag);
            awayTeamFlag = v.findViewById(R.id.awayTeamFlag);
            homeTeamName = v.findViewById(R.id.homeTeamName);
            awayTeamName = v.findViewById(R.id.awayTeamName);
            matchleaugeName = v.findViewById(R.id.matchleaugeName);
            tvTeam = v.findViewById(R.id.tv_team);
            tv_timer = v.findViewById(R.id.tv_timer);
            matchTime = v.findViewById(R.id.matchtime);
            isfeatured = v.findViewById(R.id.isfeatured);
            bottomview = v.findViewById(R.id.bottomview);
            bottomLine = v.findViewById(R.id.bottom_line);
            message = v.findViewById(R.id.message);


        }
    }
}
