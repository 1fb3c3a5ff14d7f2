/*
 * Shows the contests of one category as a RecyclerView list and turns taps on a row into a ranking
 * view, team creation, contest details or a text share. onBindViewHolder fills each row from a
 * CricGetPoolsForMatch entry: entry fee and discount, fill progress, winners, type icons and join
 * button state. It then attaches click listeners that save the chosen contest through
 * PreferenceManager before starting the next activity. The list is held by reference, and the sort
 * methods reorder that same list in place before redrawing every row. The constructor also stores
 * the adapter in a static field, so other code can call the sort methods on the most recently
 * built instance.
 */
package fight.fan.com.fanfight.contest_list.category_wise.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tooltip.Tooltip;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.contest_list.category_wise.CategoryContestViewInterface;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.PoolsListingByCategory;
import fight.fan.com.fanfight.web_services.model.RankSystem;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryAllPoolContestAdapter extends RecyclerView.Adapter<CategoryAllPoolContestAdapter.MyViewHolder> implements CategoryContestViewInterface {

    /**
     * Caller's list, stored without copying. Sorting here reorders the caller's list as well.
     */
    List<CricGetPoolsForMatch> cricGetPoolsForMatch;
    Context mcontext;
    Activity mActivity;
    /**
     * Receiver for the ranking popup opened from the winnings area of a row. This adapter's own
     * viewRanking is never the target unless the caller passes the adapter itself.
     */
    CategoryContestViewInterface categoryContestViewInterface;

    /**
     * Each new adapter overwrites this field in its constructor, so it always points at the latest
     * one built, or stays null if none has been.
     */
    public static CategoryContestViewInterface categoryContestViewInterfacAdapter;


    public CategoryAllPoolContestAdapter(Activity mcontext, List<CricGetPoolsForMatch> cricGetPoolsForMatch, CategoryContestViewInterface categoryContestViewInterface) {
        this.mcontext = mcontext;
        this.mActivity = mcontext;
        this.cricGetPoolsForMatch = cricGetPoolsForMatch;
        this.categoryContestViewInterface = categoryContestViewInterface;
        categoryContestViewInterfacAdapter = this;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
     * lets the layout's own width and height parameters apply.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_pool, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView then only reuses a
     * holder for the same position, never for a row at another index.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Converts density-independent units to whole pixels by rounding. For example, 8 dp at a
     * density of 2.0 gives 16.0, and 8 dp at 1.5 gives 12.0.
     */
    public float dpToPx(float dp) {
        return (float) Math.round(dp * mcontext.getResources().getDisplayMetrics().density);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder h, final int position) {

        final MyViewHolder holder = h;

        // Undoes every disabling or hiding that later branches may apply. Without this, a holder
        // that is bound again, for instance after a sort, could keep the FULL or JOINED grey state
        // of the contest it showed before.
        holder.disfree.setVisibility(View.VISIBLE);
        holder.join.setEnabled(true);
        holder.itemView.setEnabled(true);
        holder.join.setAlpha(1f);

        // With no revised fee, the row shows the plain fee as the join hint and hides both fee
        // labels. With a revised fee, it shows the original fee struck through next to the
        // Discounted badge.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRevisedEntryFee() == null) {

            holder.shimmer_view_container.setVisibility(View.VISIBLE);

            holder.tvEntry.setText(mActivity.getResources().getString(R.string.Rs) + " " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolEntryFee() + "");
            holder.join.setHint(mActivity.getResources().getString(R.string.Rs) + " " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolEntryFee() + "");

            holder.tv_entry_revised.setVisibility(View.GONE);
            holder.tvEntry.setVisibility(View.GONE);

            // The JOIN AGAIN badge appears only on multi-team pools the user has already joined.
            // Single-team pools never show the badge in this branch.
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_unconfirmed") || cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_confirmed")) {
                holder.disfree.setVisibility(View.GONE);
            } else {
                if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getMeJoinedPool()) {
                    holder.disfree.setText("JOIN AGAIN");
                } else {
                    holder.disfree.setVisibility(View.GONE);
                }
            }
        } else {
            holder.shimmer_view_container.startShimmer();
            holder.shimmer_view_container.setVisibility(View.VISIBLE);
            holder.tv_entry_revised.setVisibility(View.VISIBLE);
            holder.tvEntry.setVisibility(View.GONE);
            // Copies tvEntry's paint flags and adds strike-through plus anti-aliasing, so the
            // original fee in tv_entry_revised is drawn crossed out.
            holder.tv_entry_revised.setPaintFlags(holder.tvEntry.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // tvEntry receives the revised fee but stays hidden from the line above. The visible
            // revised price is carried only by the join button hint.
            holder.tvEntry.setText(mActivity.getResources().getString(R.string.Rs) + " " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRevisedEntryFee());
            holder.tv_entry_revised.setText(mActivity.getResources().getString(R.string.Rs) + " " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolEntryFee() + "");
            holder.join.setHint(mActivity.getResources().getString(R.string.Rs) + " " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRevisedEntryFee());
            holder.disfree.setText("Discounted");
        }

        // Team count, winner percentage and first prize are passed to setText as returned. They
        // are set for every row, including rows whose rank list is empty.
        holder.team_count.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getMaxTeams());

        holder.winners.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getWinnerPercentage());
        // The winnings area logs a winnings_breakdown event with the contest, match, device, time
        // and user, then hands the rank list, icon and pool info to the caller's interface.
        // Without a connection it only shows an error.
        holder.rlwinning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(mActivity)) {
                    Map<String, Object> trackLookBack = new HashMap<>();
                    // The position is read again at tap time rather than captured at bind time, so
                    // the listener follows the contest to its current index after a sort.
                    trackLookBack.put("contest_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolID());
                    trackLookBack.put("match_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchFeedID());
                    trackLookBack.put("device_id", Others.getDeviceId(mActivity));
                    trackLookBack.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    trackLookBack.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                    BranchClass.getInstance().trackEvent(mActivity, "winnings_breakdown", trackLookBack);

                    categoryContestViewInterface.viewRanking(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRankSystem(), cricGetPoolsForMatch.get(holder.getAdapterPosition()).getIcon(), cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolInfo());
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                }
            }
        });

        holder.first_prize.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getTopPrice());

        // An empty rank list skips everything below. Such a row keeps the fee, team count, winners
        // and first prize set above, but gets no pool name, progress, icons or join and row click
        // handlers.
        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRankSystem().size() > 0) {

            holder.contestType.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolName());

            // A total of -1 is treated as an uncapped pool. The bar's maximum is fixed at 100,
            // progress is the joined count scaled against 70, and progress is capped at 70. For
            // example, 35 joined gives 35*100/70 = 50.0, so the bar reads 50. 60 joined gives
            // about 85.7, so the bar is held at 70.
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolTotalUsersCount() == -1) {
                double progress = (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() * 100) / 70D;
                Log.e("user count", ": " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount());
                Log.e("progress", ": " + progress);
                holder.pbTeam.setMax(100);
                if (progress > 70) {
                    holder.pbTeam.setProgress(70);
                } else {
                    holder.pbTeam.setProgress((int) progress);
                }

                // The uncapped label takes its infinity sign from the default locale's number
                // symbols, giving for example "35/∞ Joined".
                holder.totalplayerratio.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/" + DecimalFormatSymbols.getInstance().getInfinity() + " Joined");
            } else {
                // A capped pool uses the real total as the bar's maximum. For example, 12 of 20
                // joined fills the bar to 60 percent and reads "12/20 Joined".
                holder.pbTeam.setMax(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolTotalUsersCount());
                holder.pbTeam.setProgress(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount());
                holder.totalplayerratio.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolUsersParticipatingCount() + "/" + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolTotalUsersCount() + " Joined");
            }

            holder.tvWinnigs.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getIospoolAmount());

            // Every branch here ends with tvBonus hidden. Only wallet-entry pools with a positive
            // percentage get text, such as "10% Bonus".
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolWalletEntry()) {
                if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolBonusPercentage() > 0) {
                    holder.tvBonus.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolBonusPercentage() + "% Bonus");
                    holder.tvBonus.setVisibility(View.GONE);
                } else {
                    holder.tvBonus.setVisibility(View.GONE);
                }
            } else {
                holder.tvBonus.setVisibility(View.GONE);
            }

            // For double_or_nothing pools, the winner count is the first space-separated token of
            // the first rank entry's rank text. For a rank of "25 Winners", tvWinners shows "25"
            // and winners shows "25 Winners", replacing the percentage set earlier.
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolPaymentSplitType().equals("double_or_nothing")) {
                String[] splits = String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getRankSystem().get(0).getRank()).split(" ");
                holder.tvWinners.setText(splits[0].toString());
                holder.winners.setText(splits[0].toString() + " Winners");
            } else {
                holder.tvWinners.setText(String.valueOf(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolNumberOfWinners()));
            }

            // These four pool-type checks are independent and compare exact strings. A type
            // matching none of them leaves the icons and listeners this holder already had. In
            // each match, the first icon is hidden and only the second icon shows a confirmed or
            // unconfirmed tooltip.
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_unconfirmed")) {
                holder.ivficon.setImageResource(R.drawable.single_entry);
                holder.ivsicon.setImageResource(R.drawable.unconfirmed);
                holder.ivficon.setVisibility(View.GONE);

                holder.ivficon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 1st icon

                    }
                });
                holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                    // The tooltip is built on each tap, anchored below the icon, and closes when
                    // the user taps away.
                    @Override
                    public void onClick(View v) {
                        //  2nd icon
                        new Tooltip.Builder(holder.ivsicon)
                                .setText("Unconfirmed : This contest will be cancelled if the number of entries is not reached.")
                                .setCancelable(true)
                                .setBackgroundColor(Color.parseColor("#858585"))
                                .setTextColor(mActivity.getResources().getColor(R.color.white))
                                .setGravity(Gravity.BOTTOM)
                                .setCornerRadius(8f)
                                .setPadding(20f)
                                .setTextSize(12f)
                                .show();

                    }
                });

            }

            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("multi_team_unconfirmed")) {
                holder.ivficon.setImageResource(R.drawable.multientry);
                holder.ivsicon.setImageResource(R.drawable.unconfirmed);
                holder.ivficon.setVisibility(View.GONE);

                holder.ivficon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 1st icon

                    }
                });
                holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //  2nd icon
                        new Tooltip.Builder(holder.ivsicon)
                                .setText("Unconfirmed : This contest will be cancelled if the number of entries is not reached.")
                                .setCancelable(true)
                                .setBackgroundColor(Color.parseColor("#858585"))
                                .setTextColor(mActivity.getResources().getColor(R.color.white))
                                .setGravity(Gravity.BOTTOM)
                                .setCornerRadius(8f)
                                .setPadding(20f)
                                .setTextSize(12f)
                                .show();

                    }
                });
            }

            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_confirmed")) {
                holder.ivficon.setImageResource(R.drawable.single_entry);
                holder.ivsicon.setImageResource(R.drawable.confirmed);
                holder.ivficon.setVisibility(View.GONE);
                holder.ivficon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 2nd
                        new Tooltip.Builder(holder.ivsicon)
                                .setText("Confirmed  : It'll go on irrespective of the number of entries.")
                                .setCancelable(true)
                                .setBackgroundColor(Color.parseColor("#2E87E9"))
                                .setTextColor(mActivity.getResources().getColor(R.color.white))
                                .setGravity(Gravity.BOTTOM)
                                .setCornerRadius(8f)
                                .setPadding(20f)
                                .setTextSize(12f)
                                .show();
                    }
                });

            }

            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("multi_team_confirmed")) {
                holder.ivficon.setImageResource(R.drawable.multientry);
                holder.ivsicon.setImageResource(R.drawable.confirmed);
                holder.ivficon.setVisibility(View.GONE);


                holder.ivficon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 1st
                    }
                });
                holder.ivsicon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 2nd
                        new Tooltip.Builder(holder.ivsicon)
                                .setText("Confirmed  : It'll go on irrespective of the number of entries.")
                                .setCancelable(true)
                                .setBackgroundColor(Color.parseColor("#2E87E9"))
                                .setTextColor(mActivity.getResources().getColor(R.color.white))
                                .setGravity(Gravity.BOTTOM)
                                .setCornerRadius(8f)
                                .setPadding(20f)
                                .setTextSize(12f)
                                .show();

                    }
                });
            }

            // The join hint is set by several later steps, and the last one wins. Trace for a
            // free, single-team, joined, filled pool: fee, then FREE ENTRY, then JOINED, then
            // FULL, then Free Entry. The button ends up disabled at half opacity while showing
            // Free Entry.
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getMeJoinedPool()) {

                if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).isPoolFreeEntry()) {
                    holder.join.setHint("FREE ENTRY");
                }

                // Single-team pools allow one entry, so once joined, both the button and the whole
                // row are disabled.
                if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_unconfirmed") || cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolType().equals("single_team_confirmed")) {
                    holder.join.setHint("JOINED");
                    holder.join.setEnabled(false);
                    holder.itemView.setEnabled(false);

                    holder.join.setAlpha(0.5f);

                }

            }

            // A filled pool disables the button and the row whatever the joined state. Since the
            // row is disabled, its click listener below does not fire for that pool.
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolStatus().equals("filled")) {
                holder.join.setHint("FULL");
                holder.join.setEnabled(false);
                holder.itemView.setEnabled(false);

                holder.join.setAlpha(0.5f);
            }

            // A row tap saves the contest, its icon and a non-private flag to preferences, then
            // opens the next screen with a shared-element transition named "match".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (CheckNetwork.isInternetAvailable(mActivity)) {
                        Intent intent;
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), cricGetPoolsForMatch.get(holder.getAdapterPosition())).save();

                        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getIcon() == null) {
                            PreferenceManager.getFanFightManager().addString("gadgetImage", null).save();
                        } else {
                            PreferenceManager.getFanFightManager().addString("gadgetImage", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getIcon()).save();
                        }

                        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getIcon() == null) {
                            PreferenceManager.getFanFightManager().addString("gadgetImage", null).save();
                        } else {
                            PreferenceManager.getFanFightManager().addString("gadgetImage", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getIcon()).save();
                        }
                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), cricGetPoolsForMatch.get(holder.getAdapterPosition())).save();
                        PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", false).save();

                        // With no teams yet (an empty or "0" team count), event state and stored
                        // match players are cleared and team creation opens. Otherwise refreshPool
                        // is set and the contest details screen opens.
                        if (ContestActivity.teamCount.equals("") || ContestActivity.teamCount.equals("0")) {

                            PreferenceManager.getFanFightManager().addString("event", "").save();
                            PreferenceManager.getFanFightManager().addString("edit_event", "false").save();

                            // Clearing the stored match players before team creation means the new
                            // team starts with no leftover selections.
                            DatabaseHelper databaseHelper = new DatabaseHelper(mActivity);
                            databaseHelper.clearMatchPlayer();
                            intent = new Intent(mActivity, CreateTeamElevenPlayerActivity.class);
                        } else {
                            PreferenceManager.getFanFightManager().addBoolean("refreshPool", true).save();
                            intent = new Intent(mActivity, ContestDetails.class);
                        }

                        ActivityOptionsCompat options = ActivityOptionsCompat.
                                makeSceneTransitionAnimation(mActivity, holder.itemView, "match");
                        mActivity.startActivity(intent, options.toBundle());
                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                    }
                }
            });

            // The join button saves the same contest data as a row tap, but sets refreshPool
            // before branching rather than only on the details path. It also logs a
            // contest_list_click event with the same fields as the winnings event.
            holder.join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetwork.isInternetAvailable(mActivity)) {

                        PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getContestdata(), cricGetPoolsForMatch.get(holder.getAdapterPosition())).save();

                        PreferenceManager.getFanFightManager().addBoolean("isPrivateContest", false).save();

                        PreferenceManager.getFanFightManager().addBoolean("refreshPool", true).save();

                        Map<String, Object> trackLookBack = new HashMap<>();
                        trackLookBack.put("contest_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolID());
                        trackLookBack.put("match_id", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchFeedID());
                        trackLookBack.put("device_id", Others.getDeviceId(mActivity));
                        trackLookBack.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                        trackLookBack.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                        BranchClass.getInstance().trackEvent(mActivity, "contest_list_click", trackLookBack);

                        if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getIcon() == null) {
                            PreferenceManager.getFanFightManager().addString("gadgetImage", null).save();
                        } else {
                            PreferenceManager.getFanFightManager().addString("gadgetImage", cricGetPoolsForMatch.get(holder.getAdapterPosition()).getIcon()).save();
                        }

                        Intent intent;
                        if (ContestActivity.teamCount.equals("") || ContestActivity.teamCount.equals("0")) {

                            PreferenceManager.getFanFightManager().addString("event", "").save();
                            PreferenceManager.getFanFightManager().addString("edit_event", "false").save();

                            DatabaseHelper databaseHelper = new DatabaseHelper(mActivity);
                            databaseHelper.clearMatchPlayer();
                            intent = new Intent(mActivity, CreateTeamElevenPlayerActivity.class);
                        } else {
                            intent = new Intent(mActivity, ContestDetails.class);
                        }
                        ActivityOptionsCompat options = ActivityOptionsCompat.
                                makeSceneTransitionAnimation(mActivity, holder.itemView, "match");
                        mActivity.startActivity(intent, options.toBundle());
                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                    }
                }
            });

            // The pool name set earlier stays in the view but is hidden for every row that reaches
            // this point.
            holder.contestType.setVisibility(View.GONE);


            // For free pools, tvEntry gets a strike-through and the hint changes to Free Entry.
            // For other pools, tvEntry is hidden again.
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).isPoolFreeEntry()) {
                holder.join.setHint("Free Entry");
                holder.tvEntry.setPaintFlags(holder.tvEntry.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.tvEntry.setVisibility(View.GONE);
            }

            holder.tvBonus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetwork.isInternetAvailable(mActivity)) {
                        cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolBonusPercentage();
                        cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolEntryFee();
                        new DecimalFormat("#0.00");
                    } else {
                        ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                    }
                }
            });

            // Only pools created by a user, compared without regard to case, show the share icon
            // and their pool code. Other pools hide the icon.
            if (cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCreatedByUserType().equalsIgnoreCase("user")) {
                holder.ivshare.setVisibility(View.VISIBLE);
                holder.pool_code.setText(cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCode());


                // Sends a plain-text message with the pool code and match details through
                // ACTION_SEND. The share icon and the code label do the same thing.
                holder.ivshare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CheckNetwork.isInternetAvailable(mActivity)) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Use private contest code : " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCode() + " For " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchVsDetails() + " match" + "");
                            sendIntent.setType("text/plain");
                            mActivity.startActivity(sendIntent);
                        } else {
                            ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                        }
                    }
                });

                holder.pool_code.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CheckNetwork.isInternetAvailable(mActivity)) {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "Use private contest code : " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolCode() + " For " + cricGetPoolsForMatch.get(holder.getAdapterPosition()).getPoolMatchVsDetails() + " match" + "");
                            sendIntent.setType("text/plain");
                            mActivity.startActivity(sendIntent);
                        } else {
                            ShowMessages.showErrorMessage("No internet connection detected.", mActivity);
                        }

                    }
                });
            } else {
                holder.ivshare.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The count comes straight from the shared list, so changes the caller makes to that list take
     * effect on the next layout or notify call.
     */
    @Override
    public int getItemCount() {
        return cricGetPoolsForMatch.size();
    }

    /**
     * The view callbacks below are empty here. Of the interface, only the four sort methods do any
     * work in this adapter.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String s) {

    }

    @Override
    public void navigateToNextFragment(Fragment fragment) {

    }

    @Override
    public void navigateToActivity(Intent intent) {

    }

    @Override
    public void viewRanking(List<RankSystem> rankSystems, String contestImage, String poolInfo) {

    }

    @Override
    public void setMatchPoolData(List<PoolsListingByCategory> poolsListingByCategories) {

    }

    @Override
    public void setPrivatePool(List<PoolsListingByCategory> poolsListingByCategories) {

    }

    @Override
    public void onMoreClick(String morecontest) {

    }

    @Override
    public void enableLogin() {

    }



    /**
     * "asc" sorts ascending by pool amount rounded to whole numbers; any other value sorts
     * descending by the exact amount. For example, 10.2 and 10.4 both round to 10 and tie in
     * ascending order, keeping their previous order because the sort is stable. In descending
     * order, 10.4 comes before 10.2.
     */
    @Override
    public void sortByWinnigs(String sortBy) {
        try {
            if (sortBy.equals("asc")) {
                Collections.sort(cricGetPoolsForMatch, new Comparator<CricGetPoolsForMatch>() {
                    public int compare(CricGetPoolsForMatch o1, CricGetPoolsForMatch o2) {
                        return Integer.valueOf(Math.round(o1.getPoolAmount().floatValue())).compareTo(Math.round(o2.getPoolAmount().floatValue()));
                    }
                });
            } else {
                cricGetPoolsForMatch.sort(Comparator.comparingDouble(CricGetPoolsForMatch::getPoolAmount).reversed());
            }
            // Redrawing everything is needed because positions, and with them the view types,
            // change for every row after a sort.
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scheme for winner counts: rounded values ascending, exact values descending. Any
     * exception is silently dropped.
     */
    @Override
    public void sortByWinners(String sortBy) {

        try {
            if (sortBy.equals("asc")) {
                Collections.sort(cricGetPoolsForMatch, new Comparator<CricGetPoolsForMatch>() {
                    public int compare(CricGetPoolsForMatch o1, CricGetPoolsForMatch o2) {
                        return Integer.valueOf(Math.round(o1.getPoolNumberOfWinners())).compareTo(Math.round(o2.getPoolNumberOfWinners()));
                    }
                });
            } else {
                cricGetPoolsForMatch.sort(Comparator.comparingDouble(CricGetPoolsForMatch::getPoolNumberOfWinners).reversed());
            }
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Same scheme for entry fees: rounded values ascending for "asc", exact values descending
     * otherwise. Errors are silently ignored.
     */
    @Override
    public void sortByEntry(String sortBy) {
        try {
            if (sortBy.equals("asc")) {
                Collections.sort(cricGetPoolsForMatch, new Comparator<CricGetPoolsForMatch>() {
                    public int compare(CricGetPoolsForMatch o1, CricGetPoolsForMatch o2) {
                        return Integer.valueOf(Math.round(o1.getPoolEntryFee())).compareTo(Math.round(o2.getPoolEntryFee()));
                    }
                });
            } else {
                cricGetPoolsForMatch.sort(Comparator.comparingDouble(CricGetPoolsForMatch::getPoolEntryFee).reversed());
            }
            notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    /**
     * Orders by total user count. Uncapped pools stored as -1 sort before every capped pool when
     * ascending and after them when descending.
     */
    @Override
    public void sortByMaxPlayers(String sortBy) {
        try {
            if (sortBy.equals("asc")) {
                Collections.sort(cricGetPoolsForMatch, new Comparator<CricGetPoolsForMatch>() {
                    public int compare(CricGetPoolsForMatch o1, CricGetPoolsForMatch o2) {
                        return Integer.valueOf(Math.round(o1.getPoolTotalUsersCount())).compareTo(Math.round(o2.getPoolTotalUsersCount()));
                    }
                });
            } else {
                cricGetPoolsForMatch.sort(Comparator.comparingDouble(CricGetPoolsForMatch::getPoolTotalUsersCount).reversed());
            }
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }


    /**
     * Holds the views of one contest row. The fields are package-visible so the generated binding
     * class can assign and clear them.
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
        @BindView(R.id.first_prize)
        TextView first_prize;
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
        @BindView(R.id.share)
        ImageView ivshare;
        @BindView(R.id.rlwinning)
        RelativeLayout rlwinning;
        @BindView(R.id.pool_code)
        TextView pool_code;

        @BindView(R.id.shimmer_view_container)
        ShimmerFrameLayout shimmer_view_container;
        @BindView(R.id.team_count)
        TextView team_count;
        @BindView(R.id.winners)
        TextView winners;
        @BindView(R.id.disfree)
        TextView disfree;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView at construction time. The returned binding
            // is not kept, so these views stay referenced for as long as the holder lives.
            ButterKnife.bind(this, itemView);

        }
    }
}
