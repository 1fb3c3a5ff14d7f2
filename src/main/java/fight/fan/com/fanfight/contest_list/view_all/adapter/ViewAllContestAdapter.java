/*
 * Fills each row of a contest list from CricGetPoolsForMatch entries and wires the row's taps.
 * onCreateViewHolder inflates item_view_all, and MyViewHolder binds its views through ButterKnife.
 * onBindViewHolder reads the entry at the holder's adapter position and sets the name, fill bar,
 * prize, entry fee, bonus, winner count, type icons and join button text and state. Each tap first
 * checks connectivity, then reports a winnings breakdown through ViewAllContestViewInterface,
 * stores the contest in preferences and opens ContestDetails, or shares a private contest code.
 */
package fight.fan.com.fanfight.contest_list.view_all.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_list.view_all.ViewAllContestViewInterface;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every listener looks its entry up again in the list when clicked, so the list must still hold
 * the row's index at that moment.
 */
public class ViewAllContestAdapter extends RecyclerView.Adapter<ViewAllContestAdapter.MyViewHolder> {

    /**
     * The constructor stores one Activity in both mcontext and mActivity, so resources,
     * preferences and activity launches all go through the same object.
     */
    Context mcontext;
    Activity mActivity;
    /**
     * Kept as passed in and never copied here; getItemCount, every bind and every click read it
     * directly.
     */
    List<CricGetPoolsForMatch> cricGetPoolsForMatch;
    ViewAllContestViewInterface viewAllContestViewInterface;

    public ViewAllContestAdapter(Activity mcontext, List<CricGetPoolsForMatch> cricGetPoolsForMatch, ViewAllContestViewInterface viewAllContestViewInterface) {
        this.mcontext = mcontext;
        this.mActivity = mcontext;
        this.cricGetPoolsForMatch = cricGetPoolsForMatch;
        this.viewAllContestViewInterface = viewAllContestViewInterface;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving RecyclerView to attach it.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_view_all, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Scales dp by the display density and rounds to a whole pixel, e.g. 8 dp at density 2.0 gives
     * 16.0, and 3 dp at 1.5 gives 4.5, which rounds to 5.0.
     */
    public float dpToPx(float dp) {
        return Math.round(dp * mcontext.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        // Tapping the winnings area logs a "winnings_breakdown" event with contest, match, device,
        // time and user ids, then hands the entry's rank system and icon to viewRanking.
        holder.rlwinning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    Map<String, Object> eventValue = new HashMap<>();

                    // getAdapterPosition is read when the tap happens, not at bind time, so the
                    // event describes whatever entry sits at the row's current position.
                    eventValue.put("contest_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolID());
                    eventValue.put("match_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchFeedID());
                    eventValue.put("device_id", Others.getDeviceId(mActivity));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    // When no userID has been stored, the event carries an empty string as the
                    // user id.
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    BranchClass.getInstance().trackEvent(mActivity, "winnings_breakdown", eventValue);
                    viewAllContestViewInterface.viewRanking(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRankSystem(), cricGetPoolsForMatch.get(holder.getAdapterPosition()).getIcon());
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                }
            }
        });
        holder.contestType.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolName());

        // A total of -1 means the contest has no participant limit
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolTotalUsersCount() == -1) {
            double percentage = ((cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() * 100) / 70.0);
            holder.pbTeam.setMax(100);
            if (percentage > 70) {
                holder.pbTeam.setProgress(70);
            } else {
                holder.pbTeam.setProgress((int) percentage);
            }
            // The infinity sign comes from the default locale's number symbols, so a row reads,
            // say, "42/∞ Joined".
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
            String infinitySymbol = symbols.getInfinity();
            holder.totalplayerratio.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/"
                    + infinitySymbol + " Joined");
        } else {
            // For a limited contest the bar's max is the limit and its progress is the joined
            // count, e.g. 12 of 50 shows a quarter-filled bar and "12/50 Joined".
            holder.pbTeam.setMax(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolTotalUsersCount());
            holder.pbTeam.setProgress(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount());
            holder.totalplayerratio.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/"
                    + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolTotalUsersCount() + " Joined");
        }


        // A null or empty reward text falls back to the currency string plus the pool amount; any
        // other reward text is shown exactly as given.
        if (TextUtils.isEmpty(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolReward()) || cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolReward() == null) {
            holder.tvWinnigs.setText(mActivity.getResources().getString(R.string.Rs) + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolAmount());
        } else {
            holder.tvWinnigs.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolReward());
        }

        // Without a revised fee only the normal entry fee is shown, and the shimmer and second fee
        // view are hidden.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRevisedEntryFee() == null) {

            holder.shimmer_view_container.setVisibility(View.GONE);
            holder.tvEntry.setText(mActivity.getResources().getString(R.string.Rs) + " " + String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolEntryFee()));
            holder.tv_entry_revised.setVisibility(View.GONE);
        } else {

            // With a revised fee, tvEntry shows the new fee and tv_entry_revised shows the old
            // fee, struck through, while the shimmer runs over the row.
            holder.shimmer_view_container.startShimmer();
            holder.shimmer_view_container.setVisibility(View.VISIBLE);
            holder.tv_entry_revised.setVisibility(View.VISIBLE);
            // The strike-through starts from tvEntry's paint flags, not tv_entry_revised's own,
            // with anti-aliasing added.
            holder.tv_entry_revised.setPaintFlags(holder.tvEntry.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.tvEntry.setText(mActivity.getResources().getString(R.string.Rs) + " " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRevisedEntryFee());
            holder.tv_entry_revised.setText(mActivity.getResources().getString(R.string.Rs) + " " + String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolEntryFee()));
        }

        // The bonus label appears only when the pool takes wallet entry and its percentage is
        // above zero, e.g. "10% Bonus"; a percentage of 0 hides it.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolWalletEntry() == true) {
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolBonusPercentage() > 0) {
                holder.tvBonus.setText(String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolBonusPercentage()) + "% Bonus");
                holder.tvBonus.setVisibility(View.VISIBLE);
            } else {
                holder.tvBonus.setVisibility(View.GONE);
            }
        } else {
            holder.tvBonus.setVisibility(View.GONE);
        }
        // For "double_or_nothing" pools the winner count is the first word of the first rank
        // entry's rank, e.g. "25 Winners" shows "25"; this needs at least one rank entry. Other
        // pools show their stated number of winners.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolPaymentSplitType().equals("double_or_nothing")) {
            String str[] = String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRankSystem().get(0).getRank()).split(" ");
            holder.tvWinners.setText(str[0].toString());
        } else {
            holder.tvWinners.setText(String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolNumberOfWinners()));
        }


        // The two icons are picked by exact pool type: single or multi entry, then unconfirmed or
        // confirmed. Any other type leaves the images from the layout unchanged.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_unconfirmed")) {
            holder.ivficon.setImageResource(R.drawable.single_entry);
            holder.ivsicon.setImageResource(R.drawable.unconfirmed);
            holder.ivficon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }

            });

            holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("multi_team_unconfirmed")) {
            holder.ivficon.setImageResource(R.drawable.multientry);
            holder.ivsicon.setImageResource(R.drawable.unconfirmed);
            holder.ivficon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_confirmed")) {
            holder.ivficon.setImageResource(R.drawable.single_entry);
            holder.ivsicon.setImageResource(R.drawable.confirmed);
            holder.ivficon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("multi_team_confirmed")) {
            holder.ivficon.setImageResource(R.drawable.multientry);
            holder.ivsicon.setImageResource(R.drawable.confirmed);
            holder.ivficon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

            holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
        // A free pool relabels the button "JOIN FREE" and strikes through the entry fee text.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).isPoolFreeEntry()) {
            holder.join.setText("JOIN FREE");
            holder.tvEntry.setPaintFlags(holder.tvEntry.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


        // The label checks run in order and later ones overwrite earlier text. A joined pool reads
        // "JOIN+", a joined single-team pool reads "JOINED" and is disabled, and a filled pool
        // reads "FULL" and is disabled whatever came before.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getMeJoinedPool()) {
            holder.join.setText("JOIN+");
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_unconfirmed")
                    || cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_confirmed")) {
                holder.join.setText("JOINED");
                holder.join.setEnabled(false);
                holder.join.setAlpha(.5f);
            }

        }

        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolStatus().equals("filled")) {
            holder.join.setText("FULL");
            holder.join.setEnabled(false);
            holder.join.setAlpha(.5f);
        }

        // Tapping the row stores the contest as a non-private contest before the label is checked,
        // so that preference is written even when no screen is opened.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", false).save();
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), cricGetPoolsForMatch.get(holder.getAdapterPosition())).save();
                    // Whether the tap opens details depends on the button label set during bind,
                    // so a row showing "JOINED" (in any case) stays put, while "FULL" and "JOIN+"
                    // rows still navigate.
                    if (!holder.join.getText().toString().equalsIgnoreCase("joined")) {
                        PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", false).save();
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), cricGetPoolsForMatch.get(holder.getAdapterPosition())).save();
                        Map<String, Object> eventValue = new HashMap<>();
                        eventValue.put("contest_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolID());
                        eventValue.put("match_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchFeedID());
                        eventValue.put("device_id", Others.getDeviceId(mActivity));
                        eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                        eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                        // The row tap logs a "contest_list_click" event with the same fields as
                        // the winnings event; the join button below opens the same screen without
                        // logging.
                        BranchClass.getInstance().trackEvent(mActivity, "contest_list_click", eventValue);
                        // A null icon is stored as a null gadgetImage, so the next screen does not
                        // see an icon left over from an earlier contest.
                        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getIcon() == null) {
                            PreferenceManager.getFanFightManager().addString("gadgetImage", null).save();
                        } else {
                            PreferenceManager.getFanFightManager().addString("gadgetImage", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getIcon()).save();
                        }
                        Intent intent = new Intent(mActivity, ContestDetails.class);

                        // The row view is passed as the shared element named "match", so the
                        // details screen can animate from it if its layout uses the same
                        // transition name.
                        ActivityOptionsCompat activityOptions =
                                ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, holder.itemView, "match");
                        mActivity.startActivity(intent, activityOptions.toBundle());
                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                }
            }
        });
        // Same steps as the row tap, gated on the same "joined" label check, but without the
        // analytics event.
        holder.join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", false).save();
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), cricGetPoolsForMatch.get(holder.getAdapterPosition())).save();
                    if (!holder.join.getText().toString().equalsIgnoreCase("joined")) {
                        PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", false).save();
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), cricGetPoolsForMatch.get(holder.getAdapterPosition())).save();
                        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getIcon() == null) {
                            PreferenceManager.getFanFightManager().addString("gadgetImage", null).save();
                        } else {
                            PreferenceManager.getFanFightManager().addString("gadgetImage", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getIcon()).save();
                        }
                        Intent intent = new Intent(mActivity, ContestDetails.class);

                        ActivityOptionsCompat activityOptions =
                                ActivityOptionsCompat.makeSceneTransitionAnimation(mActivity, holder.itemView, "match");
                        mActivity.startActivity(intent, activityOptions.toBundle());
                    }
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                }
            }
        });

        // A bonus tap only reads the bonus percentage and entry fee when online; offline it shows
        // the usual connection error.
        holder.tvBonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    double bonus_percent = cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolBonusPercentage();
                    double entry_fee = cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolEntryFee();
                    DecimalFormat df = new DecimalFormat("#0.00");
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                }
            }
        });
        // Only pools created by a user (case-insensitive "user") show the share icon and their
        // pool code; all other pools hide the share icon.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCreatedByUserType().equalsIgnoreCase("user")) {
            holder.ivshare.setVisibility(View.VISIBLE);
            holder.pool_code.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCode());
            holder.ivshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CheckNetwork.isInternetAvailable(mActivity)) {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        // The shared message joins the pool code and the match details read at tap
                        // time into one plain-text line.
                        i.putExtra(Intent.EXTRA_TEXT, "Use private contest code : " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCode() + " For " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchVsDetails() + " match");
                        i.setType("text/plain");
                        mActivity.startActivity(i);
                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                    }
                }
            });
            // Tapping the code text sends the same share message as the share icon.
            holder.pool_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CheckNetwork.isInternetAvailable(mActivity)) {
                        Intent i = new Intent();
                        i.setAction(Intent.ACTION_SEND);
                        i.putExtra(Intent.EXTRA_TEXT, "Use private contest code : " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCode() + " For " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchVsDetails() + " match");
                        i.setType("text/plain");
                        mActivity.startActivity(i);
                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                    }
                }
            });

        } else {
            holder.ivshare.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count always matches the current size of the shared list.
        return cricGetPoolsForMatch.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is only ever rebound to the same
        // position. Changes made during bind, such as a disabled button or struck-through fee,
        // therefore never carry over to a different contest.
        return position;
    }

    /**
     * Holds one row's views; the binding class fills every field when the holder is built, so all
     * are set before onBindViewHolder runs.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.contest_type)
        TextView contestType;
        @BindView(R.id.tv_bonus)
        TextView tvBonus;
        @BindView(R.id.tv_winners)
        TextView tvWinners;
        @BindView(R.id.tv_winnigs)
        TextView tvWinnigs;
        @BindView(R.id.tv_entry)
        TextView tvEntry;
        @BindView(R.id.tv_entry_revised)
        TextView tv_entry_revised;
        @BindView(R.id.pb_team)
        ProgressBar pbTeam;
        @BindView(R.id.join)
        Button join;
        @BindView(R.id.totalplayerratio)
        TextView totalplayerratio;
        @BindView(R.id.ivficon)
        ImageView ivficon;
        @BindView(R.id.ivsicon)
        ImageView ivsicon;
        @BindView(R.id.rlwinning)
        RelativeLayout rlwinning;

        @BindView(R.id.share)
        ImageView ivshare;
        @BindView(R.id.pool_code)
        TextView pool_code;
        @BindView(R.id.shimmer_view_container)
        ShimmerFrameLayout shimmer_view_container;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fails at construction if the row layout lacks any of the annotated ids or types.
            ButterKnife.bind(this, itemView);
        }
    }
}
