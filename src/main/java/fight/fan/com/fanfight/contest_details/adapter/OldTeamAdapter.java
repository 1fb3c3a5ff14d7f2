/*
 * Shows the user's saved teams for one match as rows in the contest details screen. It also drives
 * joining the stored contest with one of those teams. A join tap goes through a block-state check
 * and then a balance-check request. The answer opens a fee breakdown popup, which either joins
 * straight away or offers an add-cash amount with a coupon pager before moving to the payment
 * screen. Pool, team and feed IDs, plus preference keys such as is_auto_join,
 * auto_join_balance_deduction and auto_join_pool_team, carry a join across screens so autoJoin can
 * resume it later. Presenter results come back through the ContestJoinInterface callbacks
 * implemented here.
 */
package fight.fan.com.fanfight.contest_details.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.contest_details.ContestDetails;
import fight.fan.com.fanfight.contest_details.ContestDetailsActivityViewInterface;
import fight.fan.com.fanfight.contest_details.TeamPreviewAdapterPresenter;
import fight.fan.com.fanfight.contest_details.model.PoolTeamDetail;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.create_team.CreateTeamElevenPlayerActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.CustomTooltip;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.UserTeamsForMatch;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Doubles as the ContestJoinInterface callback target: each TeamPreviewAdapterPresenter built
 * below is given this adapter, so balance, join and clone results arrive in the overridden
 * methods.
 */
public class OldTeamAdapter extends RecyclerView.Adapter<OldTeamAdapter.MyViewHolder> implements ContestJoinInterface {

    /**
     * Backing list for the rows; row selection is stored on the items themselves, so the caller's
     * list is changed in place.
     */
    private List<UserTeamsForMatch> myTeamsForMatchPool;
    DatabaseHelper db;
    ContestDetailsActivityViewInterface contestDetailsActivityPresenter;
    int playerRole;
    /**
     * Contest being joined, read from preferences in onCreateViewHolder; every click handler takes
     * the pool ID and match feed ID from here.
     */
    private CricGetPoolsForMatch cricGetPoolsForMatch;
    TeamPreviewAdapterPresenter teamPreviewAdapterPresenter;
    /**
     * Set by the join and clone taps to the contest and the tapped row, then read by later
     * callbacks such as the popup, joinPool and analytics, so they always describe the last row
     * tapped.
     */
    private String poolID, teamID;
    private Integer poolMatchFeedID;
    SharedPreferences prefs;
    String userToken;
    private AppCompatActivity mactivity;
    /**
     * Full-screen loader shared by showProgress and hideProgress, built once by initializeDialog.
     */
    private Dialog dialog;
    /**
     * Most recent popup; replaced each time a popup is built, and the popup buttons dismiss
     * whichever dialog it points to at that moment.
     */
    AlertDialog alertDialog;
    UltraViewPager ultraViewpager;
    TextView available, tvAddcash, tvBonus;
    /**
     * Amount to add, rounded up and raised to the minimum top-up in the balance popup; it is
     * passed on to the coupon pager and bonus calculations.
     */
    float money;
    TextView bonus;
    LinearLayout bonuscontainer, bonusbox;
    TextView tvAvailable, tvAddCoupuns;
    /**
     * Minimum add-cash amount as text, set only when the balance is short; the amount watcher
     * compares typed values against it. With howMuchToAdd 37.2 and tnxMin 25 it becomes "38.0";
     * with howMuchToAdd 10.4 it becomes "25.0".
     */
    String AMONUNNEED = null;

    EditText etAmount;
    String sport_type;

    LinearLayout cashbackbox;
    private int availableCoupons = 0;
    TextView tvCashback;
    /**
     * Range of the selected coupon, parsed in onCouponSelect and reset to 0.0 when the coupon is
     * cleared; the watcher reads the float copies in preferences instead.
     */
    Double getAmountMin = 0.0, getAmountMax = 0.0;
    GetMeCoupons getMeCouponsData;
    /**
     * Mirrors the iscouponSelec preference: set in onCouponSelect and cleared by showBonusText
     * when a coupon yields nothing.
     */
    private Boolean couponSelected = false;
    private String couponCode;
    private String couponID;

    ProgressDialog pd;

    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_captain)
    TextView tvCaptain;
    @BindView(R.id.tv_vice_captain)
    TextView tvViceCaptain;
    @BindView(R.id.edit_team_layout)
    LinearLayout editTeamLayout;
    @BindView(R.id.clone_team_layout)
    LinearLayout cloneTeamLayout;
    @BindView(R.id.join_contest_button)
    Button joinContestButton;

    /**
     * Builds the loader dialog immediately, so showProgress works even before any row is bound.
     */
    public OldTeamAdapter(AppCompatActivity mactivity, List<UserTeamsForMatch> myTeamsForMatchPool, ContestDetailsActivityViewInterface contestDetailsActivityPresenter, int playerRole) {
        this.mactivity = mactivity;
        this.myTeamsForMatchPool = myTeamsForMatchPool;
        db = new DatabaseHelper(mactivity);
        this.contestDetailsActivityPresenter = contestDetailsActivityPresenter;
        this.playerRole = playerRole;
        initializeDialog();
    }

    /**
     * Resumes a join, for example after returning from adding money: the loader is hidden first,
     * then clickedOnJoin reuses the saved balance-check request only when is_auto_join is still
     * true.
     */
    public void autoJoin() {
        hideProgress();
        if (PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false)) {
            clickedOnJoin(true);
        } else {
            clickedOnJoin(false);
        }
    }

    /**
     * Swaps in a new list reference and rebinds every row; selection and joined state come from
     * the new items.
     */
    public void refreshData(List<UserTeamsForMatch> myTeamsForMatchPool) {
        this.myTeamsForMatchPool = myTeamsForMatchPool;
        notifyDataSetChanged();
    }

    /**
     * Re-reads the contest, user token and sport type from preferences each time a holder is
     * created, so later taps use the values stored at that moment; the prefs field is overwritten
     * twice and the values come from PreferenceManager instead.
     */
    @Override
    public OldTeamAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_old_team, parent, false);
        cricGetPoolsForMatch = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class);
        prefs = mactivity.getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        prefs = mactivity.getSharedPreferences("SPORT_TYPE", Context.MODE_PRIVATE);
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);

        return new MyViewHolder(itemView);
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for the same position and listeners or disabled buttons set in one bind never carry
     * over to another team.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Binds one team row and attaches its join, edit, clone and preview taps; each handler looks
     * the team up again through getAdapterPosition when it runs, not when it is bound.
     */
    @Override
    public void onBindViewHolder(OldTeamAdapter.MyViewHolder holder, int position) {

        // The ivcdc marker is hidden when the team source is null or equals ff case-insensitively,
        // and shown for any other source.
        if (myTeamsForMatchPool.get(holder.getAdapterPosition()).getSource() == null) {
            holder.ivcdc.setVisibility(View.INVISIBLE);
        } else if (myTeamsForMatchPool.get(holder.getAdapterPosition()).getSource().equalsIgnoreCase("ff")) {
            holder.ivcdc.setVisibility(View.INVISIBLE);
        } else {
            holder.ivcdc.setVisibility(View.VISIBLE);
        }

        // A selected team shows a ticked checkbox on a green card; otherwise the card is drawn
        // white.
        if (myTeamsForMatchPool.get(holder.getAdapterPosition()).isSelected()) {
            holder.cbcheck.setChecked(true);
            holder.cardbg.setCardBackgroundColor(Color.parseColor("#3aa829"));


        } else {
            holder.cardbg.setCardBackgroundColor(Color.parseColor("#ffffff"));
        }



        // Checking or unchecking writes the flag to the model and rebinds every row so each card
        // color follows its item's selected state.
        holder.cbcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    myTeamsForMatchPool.get(holder.getAdapterPosition()).setSelected(true);
                    notifyDataSetChanged();
                } else {
                    myTeamsForMatchPool.get(holder.getAdapterPosition()).setSelected(false);
                    notifyDataSetChanged();
                }
            }
        });

        // playerRole is the number of role count fields shown: 3 fills three and hides tvAllr, 4
        // hides the fifth and sixth, 5 hides only the sixth, and 6 fills all six. Any other value
        // leaves the layout's own text.
        if (playerRole == 3) {
            holder.tvBat.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBatsman());
            holder.tvBowl.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBowler());
            holder.tvWk.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfWk());
            holder.tvAllr.setVisibility(View.GONE);
        }
        if (playerRole == 4) {
            holder.tvBat.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBatsman());
            holder.tvBowl.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBowler());
            holder.tvWk.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfWk());
            holder.tvAllr.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfAllR());
            holder.tv_fifth.setVisibility(View.GONE);
            holder.tv_six.setVisibility(View.GONE);
        }

        if (playerRole == 5) {
            holder.tvBat.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBatsman());
            holder.tvBowl.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBowler());
            holder.tvWk.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfWk());
            holder.tvAllr.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfAllR());
            holder.tv_fifth.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOffifth());
            holder.tv_six.setVisibility(View.GONE);
        }

        if (playerRole == 6) {
            holder.tvBat.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBatsman());
            holder.tvBowl.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBowler());
            holder.tvWk.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfWk());
            holder.tvAllr.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfAllR());
            holder.tv_fifth.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOffifth());
            holder.tv_six.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfSixth());
        }

        holder.tvTeamName.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamName());
        holder.tvCaptain.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getCaptainName());
        holder.tvViceCaptain.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getViceCaptainName());
        Glide.with(mactivity).load(myTeamsForMatchPool.get(holder.getAdapterPosition()).getCaptainImage()).into(holder.captain);
        Glide.with(mactivity).load(myTeamsForMatchPool.get(holder.getAdapterPosition()).getvCaptainImage()).into(holder.ivViceCaptain);

        // isJoined is a string, compared case-insensitively with true; a joined team gets a
        // disabled, half-transparent JOINED button.
        if (myTeamsForMatchPool.get(holder.getAdapterPosition()).getIsJoined().equalsIgnoreCase("true")) {
            holder.join_contest_button.setText("JOINED");
            holder.join_contest_button.setEnabled(false);
            holder.join_contest_button.setAlpha(0.5f);
        }

        // Join tap: the button is disabled at once and enabled again 1000 ms later by a posted
        // runnable, so repeated taps inside that second are ignored; when offline it is enabled
        // again immediately.
        holder.join_contest_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.join_contest_button.setEnabled(false);
                if (CheckNetwork.isInternetAvailable(mactivity)) {
                    showProgress();
                    // Records the contest and this row's team in the shared fields before
                    // clickedOnJoin, which builds its request from poolID.
                    poolID = cricGetPoolsForMatch.getPoolID();
                    teamID = String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID());
                    poolMatchFeedID = cricGetPoolsForMatch.getPoolMatchFeedID();
                    Log.e("Old team Click", ": "+teamID);
                    contestDetailsActivityPresenter.poolJoinWithTeamEvent();
                    // Re-enable the button shortly after to prevent double taps
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.join_contest_button.setEnabled(true);
                            Log.e("enable buttone", ": ");

                        }
                    }, 1000);
                    // Always a fresh manual join, so clickedOnJoin clears any is_auto_join left
                    // over from an earlier add-money attempt.
                    clickedOnJoin(false);
                }
                else{
                    hideProgress();
                    holder.join_contest_button.setEnabled(true);
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }


            }
        });

        // Edit tap: loads this team's players into the local match-player table and opens the team
        // builder in edit mode; the preference flags set here are read by other screens.
        holder.edit_team_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CheckNetwork.isInternetAvailable(mactivity)) {
                    PreferenceManager.getFanFightManager().addString("activity_name", "meeycontest").save();
                    // Clears previous match players so the table holds only this team when the
                    // builder opens.
                    db.clearMatchPlayer();

                    PreferenceManager.getFanFightManager().addString("edit_event", "true").save();

                    // Each player is stored on the home side with captain and vice captain flags
                    // as strings: 1 and 0 for the captain, 0 and 1 for the vice captain, 0 and 0
                    // for everyone else.
                    for (PoolTeamDetail poolTeamDetail : myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamDetails()) {
                        if (poolTeamDetail.getPlayerCaptain()) {
                            db.insertALLMatchPlayer(poolTeamDetail.getPlayerFeedID(), poolTeamDetail.getPlayerName(), poolTeamDetail.getPlayerClubName(), String.valueOf(poolTeamDetail.getPlayerCredits()), poolTeamDetail.getPlayerImage(), poolTeamDetail.getPlayerRole(), "home", poolTeamDetail.getPlayerMatchPoints(), "1", "0");

                        } else if (poolTeamDetail.getPlayerViceCaptain()) {
                            db.insertALLMatchPlayer(poolTeamDetail.getPlayerFeedID(), poolTeamDetail.getPlayerName(), poolTeamDetail.getPlayerClubName(), String.valueOf(poolTeamDetail.getPlayerCredits()), poolTeamDetail.getPlayerImage(), poolTeamDetail.getPlayerRole(), "home", poolTeamDetail.getPlayerMatchPoints(), "0", "1");
                        } else {
                            db.insertALLMatchPlayer(poolTeamDetail.getPlayerFeedID(), poolTeamDetail.getPlayerName(), poolTeamDetail.getPlayerClubName(), String.valueOf(poolTeamDetail.getPlayerCredits()), poolTeamDetail.getPlayerImage(), poolTeamDetail.getPlayerRole(), "home", poolTeamDetail.getPlayerMatchPoints(), "0", "0");
                        }

                    }

                    PreferenceManager.getFanFightManager().addString("event", "editEvent").save();
                    Intent intent = new Intent(mactivity, CreateTeamElevenPlayerActivity.class);
                    // Only the starting field extra depends on sport type: BATSMAN for Cricket,
                    // DEFENDER for kabaddi and midfielder for Football, all case-insensitive;
                    // other sports open the same screen with no field extra.
                    if (sport_type.equalsIgnoreCase("Cricket")) {
                        intent = new Intent(mactivity, CreateTeamElevenPlayerActivity.class);
                        intent.putExtra("field", "BATSMAN");
                    }
                    if (sport_type.equalsIgnoreCase("kabaddi")) {
                        intent = new Intent(mactivity, CreateTeamElevenPlayerActivity.class);
                        intent.putExtra("field", "DEFENDER");
                    }
                    if (sport_type.equalsIgnoreCase("Football")) {
                        intent = new Intent(mactivity, CreateTeamElevenPlayerActivity.class);
                        intent.putExtra("field", "midfielder");
                    }
                    intent.putExtra("poolID", cricGetPoolsForMatch.getPoolID());
                    intent.putExtra("event", "editEvent");
                    intent.putExtra("matchFeedID", cricGetPoolsForMatch.getPoolMatchFeedID());
                    intent.putExtra("teamName", myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamName());
                    intent.putExtra("teamID", myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID());
                    mactivity.startActivity(intent);
                }
                else{
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }



            }
        });

        // Clone tap: fills the shared IDs from the contest and this row, then cloneTeamClick sends
        // them to the server.
        holder.clone_team_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CheckNetwork.isInternetAvailable(mactivity)) {
                    poolID = cricGetPoolsForMatch.getPoolID();
                    teamID = String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID());
                    poolMatchFeedID = cricGetPoolsForMatch.getPoolMatchFeedID();
                    cloneTeamClick();
                }
                else{
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }

            }
        });

        // Tapping anywhere else on the row asks the presenter to show this team's field preview
        // when the device is online.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CheckNetwork.isInternetAvailable(mactivity)) {
                    contestDetailsActivityPresenter.showCricketField(myTeamsForMatchPool.get(holder.getAdapterPosition()));
                }
                else{
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }
            }
        });


    }
    /**
     * Row count is the current list size, so it follows refreshData.
     */
    @Override
    public int getItemCount() {
        return myTeamsForMatchPool.size();
    }

    /**
     * Builds the clone request from the fields set by the clone tap; the game type is the stored
     * sport type in lower case. The result comes back in getCloneTeamResponce because this adapter
     * is passed to the presenter.
     */
    private void cloneTeamClick() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("teamID", teamID);
            jsonObject.put("poolMatchFeedID", poolMatchFeedID);
            jsonObject.put("poolID", poolID);
            jsonObject.put("gameType", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        teamPreviewAdapterPresenter = new TeamPreviewAdapterPresenter(mactivity, this);
        teamPreviewAdapterPresenter.cloneUserTeam(jsonObject);
    }

    /**
     * Decides whether the user may join, returning true with an empty message or false with a
     * message. It blocks in two cases. One: no state on the profile, an IP-derived state that is
     * blocked, and no updater recorded. Two: a profile state that is blocked, no IP state, and an
     * updater equal to user in any case.
     */
    private Pair<Boolean, String> checkBlockState() {
        if (BlockStateSingleton.userStateInfo.getState() == null && BlockStateSingleton.userStateInfo.getIpState() != null &&
                BlockStateSingleton.checkBlockState(BlockStateSingleton.userStateInfo.getIpState()) && BlockStateSingleton.userStateInfo.getStateUpdatedBy() == null) {
            return new Pair<>(false, BlockStateSingleton.blockStateData.getBlockStateJoinOrAddCashMsg());
        } else if (BlockStateSingleton.userStateInfo.getState() != null &&
                BlockStateSingleton.checkBlockState(BlockStateSingleton.userStateInfo.getState())
                && BlockStateSingleton.userStateInfo.getIpState() == null && "user".equalsIgnoreCase(BlockStateSingleton.userStateInfo.getStateUpdatedBy())) {
            return new Pair<>(false, BlockStateSingleton.blockStateData.getExUserBlockState());
        }
        return new Pair<>(true, "");
    }

    /**
     * Shows a dismissable dialog whose message has its states placeholder replaced by the bold
     * list of blocked states; the update button closes it and opens the profile details screen.
     */
    private void showBlockStateDialog(String msg) {
        final Dialog dialog = new Dialog(mactivity);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.block_state_alert_update);

        StringBuilder str = new StringBuilder();
        // Joins the blocked-state names in prose form: [A, B, C] gives "A, B or C", [A, B] gives
        // "A or B", and [A] gives "A".
        for (int i = 0; i < BlockStateSingleton.blockStateData.getBlockStateList().size(); i++) {
            if (BlockStateSingleton.blockStateData.getBlockStateList().size() >= 2 && i == BlockStateSingleton.blockStateData.getBlockStateList().size() - 1) {
                str.append(" or ");
                str.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
            } else if (BlockStateSingleton.blockStateData.getBlockStateList().size() >= 2 && i == BlockStateSingleton.blockStateData.getBlockStateList().size() - 2) {
                str.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
            } else if (BlockStateSingleton.blockStateData.getBlockStateList().size() == 1) {
                str.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
            } else {
                str.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i)).append(", ");
            }
        }

        TextView tvAlertMessage = (TextView) dialog.findViewById(R.id.alert_message);
        Button btUpdate = (Button) dialog.findViewById(R.id.update_button);
        Button btCancel = (Button) dialog.findViewById(R.id.cancel_button);
        // Newlines are turned into br tags before Html.fromHtml, because HTML parsing would
        // otherwise fold them into spaces.
        tvAlertMessage.setText(Html.fromHtml(msg.replace("<states>", "<b>" + str + "</b>").replaceAll("\n", "<br>")));
        btUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mactivity.startActivity(new Intent(mactivity, UserDetailsActivity.class));
            }
        });
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Entry point for a join after the team is chosen. Blocked users see the block dialog, except
     * in the contest named Practice Contest. Everyone else gets a balance check whose answer
     * arrives in getcheckDeductionResponce.
     */
    private void clickedOnJoin(boolean is_auto_join) {
         Pair<Boolean, String> pair = checkBlockState();

        // Blocking only applies when checkBlockState returns false and the pool name is not
        // Practice Contest, compared case-insensitively.
        if (!pair.first && !cricGetPoolsForMatch.getPoolName().equalsIgnoreCase("Practice Contest")) {
            hideProgress();
            showBlockStateDialog(pair.second);
        }
        else {
            showProgress();
            // Auto-join replays the balance-check JSON saved by the last manual attempt, so it
            // must follow a manual join that stored auto_join_balance_deduction.
            if (is_auto_join) {
                Log.e("Old tea auto", ": ");
                    teamPreviewAdapterPresenter = new TeamPreviewAdapterPresenter(mactivity, this);
                try {
                    teamPreviewAdapterPresenter.checkBalanceDeduction(new JSONObject(PreferenceManager.getFanFightManager().getString("auto_join_balance_deduction", null)));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("Old tea auto 1", ": ");
                // A manual join resets the auto-join flag, so the popup later appears instead of
                // joining without a prompt.
                PreferenceManager.getFanFightManager().addBoolean("is_auto_join", false).save();

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("token", userToken);
                    jsonObject.put("poolID", poolID);
                    jsonObject.put("gameType", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

                } catch (JSONException e) {
                    e.printStackTrace();
                    hideProgress();
                }
                Log.e("OLd team", "Join: " + poolID);
                // Saves the request, token, pool ID and game type, for a later auto-join to
                // replay; the wallet is refreshed alongside the check.
                PreferenceManager.getFanFightManager().addString("auto_join_balance_deduction", jsonObject.toString()).save();
                teamPreviewAdapterPresenter = new TeamPreviewAdapterPresenter(mactivity, this);
                teamPreviewAdapterPresenter.checkBalanceDeduction(jsonObject);
                contestDetailsActivityPresenter.getWallet();
            }
        }
    }

    /**
     * Handles the balance-check reply: every server error is shown and reported as a join failure,
     * then the method returns; otherwise data.checkWalletV2 is passed to the popup. A parse
     * failure only prints a stack trace, with the loader already hidden.
     */
    @Override
    public void getcheckDeductionResponce(JSONObject response) {
        hideProgress();
        try {
            if (response.has("errors")) {
                JSONArray errorArray = new JSONArray(response.getString("errors"));
                for (int i = 0; i < errorArray.length(); i++) {
                    JSONObject jsonObject = errorArray.getJSONObject(i);
                    String message = jsonObject.getString("message");
                    Log.e("OLd team", "Join:1 "+message );
                    ShowMessages.showErrorMessage(message, mactivity);
                    contestDetailsActivityPresenter.joinClevertapEventStatusFailure(message);
                }
                return;
            }
            JSONObject dataObject = new JSONObject(response.getString("data"));
            String joinPoolObject = dataObject.toString();
            JSONObject berObj = new JSONObject(joinPoolObject);
            String betres = berObj.getString("checkWalletV2");
            JSONObject jsonObject = new JSONObject(betres);
            show_balance_deduct_popup(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the fee breakdown popup from the checkWalletV2 object and wires its amount field,
     * add-cash and join buttons. When auto-join is on and the balance now suffices it joins
     * without showing the popup.
     */
    private void show_balance_deduct_popup(JSONObject jsonObject) {
        View view = LayoutInflater.from(mactivity).inflate(R.layout.balance_deduct_popup, null);
        final TextView entryFee = view.findViewById(R.id.entryfee);
        final TextView bonus_amount = view.findViewById(R.id.bonus_amount);
        final TextView winnings_amount = view.findViewById(R.id.winnings_amount);
        final TextView deposite_amount = view.findViewById(R.id.deposite_amount);
        final TextView amountNeeded = view.findViewById(R.id.amountNeeded);
        final Button joinContestPopupButton = view.findViewById(R.id.joinContestPopupButton);
        final Button addMoney_popup_button = view.findViewById(R.id.addMoney_popup_button);
        final LinearLayout breakdown_layout = view.findViewById(R.id.breakdown_layout);
        final LinearLayout balance_not_available_layout = view.findViewById(R.id.balance_not_available_layout);
        final TextView walletAmount = view.findViewById(R.id.wallet_amount);
        TextView tv_entry_revised = view.findViewById(R.id.tv_entry_revised);

        ImageView closedialog = view.findViewById(R.id.closedialog);
        ImageView ivLock = view.findViewById(R.id.ivLock);
        TextView rs = view.findViewById(R.id.Rs);
        TextView tv_coupon_error = view.findViewById(R.id.tv_coupon_error);
        TextView extra_cash = view.findViewById(R.id.extra_cash);
        ImageView ivInfo = view.findViewById(R.id.iv_info);
        etAmount = view.findViewById(R.id.et_amount);
        TextView text_extra_lock = view.findViewById(R.id.text_extra_lock);

        // An information array with entries shows the info icon, whose tap opens a tooltip listing
        // them; without the array the icon is hidden.
        try {
            JSONArray infoArray = jsonObject.getJSONArray("information");
            if (infoArray.length() > 0) {
                ivInfo.setVisibility(View.VISIBLE);
                List<String> tooltipList = new ArrayList<>();
                for (int i = 0; i < infoArray.length(); i++) {
                    tooltipList.add(infoArray.getString(i));
                }
                TooltipAdapter tooltipAdapter = new TooltipAdapter(tooltipList);
                CustomTooltip customTooltip = new CustomTooltip(view.getContext(), tooltipAdapter);


                ivInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (customTooltip != null) {
                            customTooltip.showToolTip(ivInfo);
                        }
                    }
                });
            }
        } catch (JSONException e) {
            ivInfo.setVisibility(View.GONE);
            e.printStackTrace();
        }

        // These widgets are also kept in fields, so the amount watcher and later coupon updates
        // can reach this popup's views.
        ultraViewpager = (UltraViewPager) view.findViewById(R.id.ultra_viewpager);
        tvBonus = view.findViewById(R.id.tv_bonus);

        bonusbox = view.findViewById(R.id.bonusbox);
        bonus = view.findViewById(R.id.bonus);

        tvCashback = view.findViewById(R.id.tv_cashback);
        cashbackbox = view.findViewById(R.id.cashbackbox);
         bonuscontainer = view.findViewById(R.id.bonuscontainer);
        available = view.findViewById(R.id.available);
        tvAvailable = view.findViewById(R.id.tv_available);
        tvAddCoupuns = view.findViewById(R.id.tv_addCoupuns);
        tvAddcash = view.findViewById(R.id.tv_addcash);

        // Add-cash controls start hidden and are shown only when the check says the user cannot
        // join.
        tvAddcash.setVisibility(View.GONE);
        etAmount.setVisibility(View.GONE);
        ultraViewpager.setVisibility(View.GONE);
        rs.setVisibility(View.GONE);

        final AddMoneyDetails addMoneyDetails = new AddMoneyDetails();

        closedialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                contestDetailsActivityPresenter.joinClevertapEventStatusFailure("pop up closed by user");
            }
        });
        // Fills the breakdown from the server's bonD, winD, tnxD and extraCashD strings, each
        // shown as a deduction, plus the wallet total held by ContestDetails.
        try {
            walletAmount.setText(mactivity.getResources().getString(R.string.Rs) + " " +  ContestDetails.walletAmount);
            entryFee.setText(mactivity.getResources().getString(R.string.Rs) + " " + jsonObject.getString("entryFee"));
            bonus_amount.setText("- ₹ " + jsonObject.getString("bonD"));
            winnings_amount.setText("- ₹ " + jsonObject.getString("winD"));
            deposite_amount.setText("- ₹ " + jsonObject.getString("tnxD"));
            extra_cash.setText("- ₹ " + jsonObject.getString("extraCashD"));
            contestDetailsActivityPresenter.updateWalletAmount(walletAmount);
            // Minimum top-up; a missing or non-numeric value throws and skips the rest of this
            // block.
            Float tnxMin = Float.valueOf(jsonObject.getString("tnxMin"));
            if (jsonObject.has("extraCashLock")) {
                if (jsonObject.getString("extraCashLock").equalsIgnoreCase("true")) {
                    ivLock.setVisibility(View.VISIBLE);
                    text_extra_lock.setVisibility(View.VISIBLE);
                } else {
                    ivLock.setVisibility(View.GONE);
                    text_extra_lock.setVisibility(View.GONE);
                }
            } else {
                ivLock.setVisibility(View.GONE);
                text_extra_lock.setVisibility(View.GONE);
            }
            // With a real revised fee, the original fee is shown struck through next to it; a JSON
            // null comes back from getString as the text null, so that case keeps the plain fee.
            // For entryFee 49 and revisedEntryFee 39, 49 is struck out and 39 shown as the fee.
            boolean isRevisedEntryFee = jsonObject.has("revisedEntryFee");
            if (isRevisedEntryFee) {
                if (jsonObject.getString("revisedEntryFee") == null || jsonObject.getString("revisedEntryFee").isEmpty() || jsonObject.getString("revisedEntryFee").equals("null")) {
                    entryFee.setText(mactivity.getResources().getString(R.string.Rs) + " " + jsonObject.getString("entryFee"));
                } else {
                    tv_entry_revised.setText(mactivity.getResources().getString(R.string.Rs) + " " + jsonObject.getString("entryFee"));
                    tv_entry_revised.setPaintFlags(tv_entry_revised.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    entryFee.setText(mactivity.getResources().getString(R.string.Rs) + " " + jsonObject.getString("revisedEntryFee"));
                }
            } else {
                entryFee.setText(mactivity.getResources().getString(R.string.Rs) + " " + jsonObject.getString("entryFee"));
            }
            // The balance is short: the join button is hidden and the amount field, coupon pager
            // and shortfall panel are shown instead.
            if (!jsonObject.getBoolean("isAbleToJoin")) {
                etAmount.setVisibility(View.VISIBLE);
                rs.setVisibility(View.VISIBLE);
                ultraViewpager.setVisibility(View.VISIBLE);
                joinContestPopupButton.setVisibility(View.GONE);
                balance_not_available_layout.setVisibility(View.VISIBLE);
                // The shortfall is rounded up to a whole rupee, then raised to tnxMin when not
                // above it; with howMuchToAdd 10.4 and tnxMin 25 the field starts at 25.0.
                money = Float.parseFloat(jsonObject.getString("howMuchToAdd"));
                money = (float) Math.ceil(money);
                if (money > tnxMin) {
                    amountNeeded.setText("₹ " + money);
                    addMoney_popup_button.setText("ADD CASH & JOIN");
                    etAmount.setText(String.valueOf(money));

                    tvAddcash.setText("ADD ₹ " + money);
                    AMONUNNEED = String.valueOf(money);
                } else {
                    money = tnxMin;
                    amountNeeded.setText("₹ " + tnxMin);
                    addMoney_popup_button.setText("ADD CASH & JOIN");
                    etAmount.setText(String.valueOf(tnxMin));
                    tvAddcash.setText("ADD ₹ " + tnxMin);
                    AMONUNNEED = String.valueOf(tnxMin);
                }
                tvAddcash.setTextColor(mactivity.getResources().getColor(R.color.white));
                tvAddcash.setBackgroundColor(mactivity.getResources().getColor(R.color.new_green));
                try {
                    // Loads coupons for the pager using the add amount as text in the entry fee
                    // slot; failures here are caught so the popup still opens.
                    setCouponData(ultraViewpager, view, String.valueOf(money), teamID, money, poolID, String.valueOf(poolMatchFeedID), addMoneyDetails);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }



        // Rechecks every edit of the amount: values at or above AMONUNNEED enable the green add
        // button, others grey it out with a minimum-amount message. When a coupon range is stored,
        // it also refreshes the coupon bonus.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end of the text, including after code sets the value.
                Selection.setSelection(etAmount.getText(), s.length());
                // The rupee prefix is removed before parsing; any other text, including an empty
                // field, fails isNumber and disables adding.
                String text = s.toString().replaceAll("₹ ", "");
                Log.e("OnText", ": " + text.toString());
                if (isNumber(text)) {
                    // For example, with AMONUNNEED "38.0", typing 40 enables the button and 30
                    // disables it.
                    if (Double.parseDouble(text.toString()) >= Double.parseDouble(AMONUNNEED)) {
                        Log.e("OnText", " 1 : " + text.toString());

                        tvAddcash.setTextColor(mactivity.getResources().getColor(R.color.white));
                        tvAddcash.setBackgroundColor(mactivity.getResources().getColor(R.color.new_green));
                        addMoney_popup_button.setTextColor(mactivity.getResources().getColor(R.color.white));
                        addMoney_popup_button.setBackgroundColor(mactivity.getResources().getColor(R.color.new_green));
                        tv_coupon_error.setText("You need to " + addMoney_popup_button.getText().toString().replace("You need to ", ""));
                        tv_coupon_error.setVisibility(View.GONE);
                        addMoney_popup_button.setEnabled(true);


                        // A bonus line is shown and a coupon range is stored: the manual entry
                        // event is tracked, and the bonus is recomputed only when couponSelected
                        // is set.
                        if (tvBonus.getText().length() > 0) {
                            if (PreferenceManager.getFanFightManager().getFloat("amountMin", 0) != 0.0 &&
                                    PreferenceManager.getFanFightManager().getFloat("amountMax", 0) != 0.0) {
                                Map<String, Object> eventValue = new HashMap<>();
                                eventValue.put("device_id", Others.getDeviceId(mactivity));
                                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                                BranchClass.getInstance().trackEvent(mactivity, "manual_enter", eventValue);

                                tvAddcash.setEnabled(true);
                                tvBonus.setVisibility(View.VISIBLE);
                                tvAddcash.setTextColor(mactivity.getResources().getColor(R.color.white));
                                tvAddcash.setBackgroundColor(mactivity.getResources().getColor(R.color.new_green));
                                // The bonus is computed against the popup's entry fee string, but
                                // the pager is rebuilt with the rounded add amount.
                                if (couponSelected) {
                                    try {

                                        showBonusText(PreferenceManager.getFanFightManager().getObject("copodata", GetMeCoupons
                                                .class), view, jsonObject.getString("entryFee"), teamID, money, poolID, String.valueOf(poolMatchFeedID), addMoneyDetails);
                                        setCouponData(ultraViewpager, view, String.valueOf(money), teamID, money, poolID, String.valueOf(poolMatchFeedID), addMoneyDetails);


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                        // A cashback line with a stored range is recomputed only when the typed
                        // amount is below the coupon minimum, which may clear the coupon in
                        // showBonusText.
                        if (tvCashback.getText().length() > 0) {
                            if (PreferenceManager.getFanFightManager().getFloat("amountMin", 0) != 0.0 &&
                                    PreferenceManager.getFanFightManager().getFloat("amountMax", 0) != 0.0) {

                                // The raw field text is parsed again here without removing the
                                // rupee prefix.
                                if (Float.parseFloat(etAmount.getText().toString()) < PreferenceManager.getFanFightManager()
                                        .getFloat("amountMin", 0)) {
                                    try {
                                        showBonusText(PreferenceManager.getFanFightManager().getObject("copodata", GetMeCoupons
                                                .class), view, jsonObject.getString("entryFee"), teamID, money, poolID, String.valueOf(poolMatchFeedID), addMoneyDetails);
                                        setCouponData(ultraViewpager, view, String.valueOf(money), teamID, money, poolID, String.valueOf(poolMatchFeedID), addMoneyDetails);


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }

                        }
                    } else {
                        // Below the minimum the same bonus refresh runs, but it checks the
                        // iscouponSelec preference rather than the couponSelected field.
                        if (tvBonus.getText().length() > 0) {
                            if (PreferenceManager.getFanFightManager().getFloat("amountMin", 0) != 0.0 &&
                                    PreferenceManager.getFanFightManager().getFloat("amountMax", 0) != 0.0) {
                                Map<String, Object> eventValue = new HashMap<>();
                                eventValue.put("device_id", Others.getDeviceId(mactivity));
                                eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                                eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                                BranchClass.getInstance().trackEvent(mactivity, "manual_enter", eventValue);

                                tvAddcash.setEnabled(true);
                                tvBonus.setVisibility(View.VISIBLE);
                                tvAddcash.setTextColor(mactivity.getResources().getColor(R.color.white));
                                tvAddcash.setBackgroundColor(mactivity.getResources().getColor(R.color.new_green));

                                if (PreferenceManager.getFanFightManager().getBoolean("iscouponSelec", false)) {
                                    try {
                                        showBonusText(PreferenceManager.getFanFightManager().getObject("copodata", GetMeCoupons.class), view, jsonObject.getString("entryFee"), teamID, money, poolID, String.valueOf(poolMatchFeedID), addMoneyDetails);
                                        setCouponData(ultraViewpager, view, String.valueOf(money), teamID, money, poolID, String.valueOf(poolMatchFeedID), addMoneyDetails);


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                }
                            }
                        } else if (tvCashback.getText().length() > 0) {
                            if (PreferenceManager.getFanFightManager().getFloat("amountMin", 0) != 0.0 &&
                                    PreferenceManager.getFanFightManager().getFloat("amountMax", 0) != 0.0) {

                                if (Float.parseFloat(etAmount.getText().toString()) < PreferenceManager.getFanFightManager().getFloat("amountMin", 0)) {
                                    try {

                                        showBonusText(PreferenceManager.getFanFightManager().getObject("copodata", GetMeCoupons.class), view, jsonObject.getString("entryFee"), teamID, money, poolID, String.valueOf(poolMatchFeedID), addMoneyDetails);
                                        setCouponData(ultraViewpager, view, String.valueOf(money), teamID, money, poolID, String.valueOf(poolMatchFeedID), addMoneyDetails);


                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }


                                }
                            }

                        }
                        // Any amount below the minimum ends with greyed, disabled add buttons and
                        // a visible message built from the shortfall label.
                        tvAddcash.setTextColor(Color.parseColor("#dcd8d8"));
                        tvAddcash.setBackgroundColor(Color.parseColor("#e3e3e3"));
                        addMoney_popup_button.setTextColor(Color.parseColor("#dcd8d8"));
                        addMoney_popup_button.setBackgroundColor(Color.parseColor("#e3e3e3"));
                        tv_coupon_error.setText("You need to add minimum " + amountNeeded.getText().toString().replace("You need to add minimum ", ""));
                        tv_coupon_error.setVisibility(View.VISIBLE);
                        addMoney_popup_button.setEnabled(false);
                    }
                } else {
                    // Non-numeric input gets the same greyed, disabled state and message as an
                    // amount below the minimum.
                    tvAddcash.setTextColor(Color.parseColor("#dcd8d8"));
                    tvAddcash.setBackgroundColor(Color.parseColor("#e3e3e3"));
                    addMoney_popup_button.setTextColor(Color.parseColor("#dcd8d8"));
                    addMoney_popup_button.setBackgroundColor(Color.parseColor("#e3e3e3"));

                    tv_coupon_error.setText("You need to add minimum " + amountNeeded.getText().toString().replace("You need to add minimum ", ""));
                    addMoney_popup_button.setEnabled(false);
                    tv_coupon_error.setVisibility(View.VISIBLE);

                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Add cash and join: stores the payment details and a ready join request with team ID,
        // then opens the payment list. is_auto_join is set so the join can resume without the
        // popup when the user comes back.
        addMoney_popup_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CheckNetwork.isInternetAvailable(mactivity)) {
                    alertDialog.dismiss();
                    // The amount sent for payment is the raw field text, whatever the watcher
                    // decided.
                    addMoneyDetails.setAmount(etAmount.getText().toString());
                    addMoneyDetails.setActivityName("ContestDetails");
                    addMoneyDetails.setTeamID(teamID);
                    addMoneyDetails.setPoolID(poolID);
                    addMoneyDetails.setPoolMatchFeedID(String.valueOf(poolMatchFeedID));
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();

                    // is_auto_join set here later makes autoJoin replay the saved balance check
                    // and joinPool replay auto_join_pool_team.
                    PreferenceManager.getFanFightManager().addBoolean("is_auto_join", true).save();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("token", userToken);
                        jsonObject.put("teamID", teamID);
                        jsonObject.put("poolMatchFeedID", poolMatchFeedID);
                        jsonObject.put("poolID", poolID);
                        jsonObject.put("gameType", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    // Saves the join request built from the current shared fields, so the team
                    // joined later is the one tapped before leaving.
                    PreferenceManager.getFanFightManager().addString("auto_join_pool_team", jsonObject.toString()).save();
                    mactivity.startActivity(new Intent(mactivity, BetalningList.class));
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
                else{
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }
            }
        });

        // The separate add-cash label follows the same steps as the popup button, but it does not
        // save add-money details.
        tvAddcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CheckNetwork.isInternetAvailable(mactivity)) {
                    alertDialog.dismiss();

                    PreferenceManager.getFanFightManager().addBoolean("is_auto_join", true).save();

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("token", userToken);
                        jsonObject.put("teamID", teamID);
                        jsonObject.put("poolMatchFeedID", poolMatchFeedID);
                        jsonObject.put("poolID", poolID);
                        jsonObject.put("gameType", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    PreferenceManager.getFanFightManager().addString("auto_join_pool_team", jsonObject.toString()).save();

                    mactivity.startActivity(new Intent(mactivity, BetalningList.class));
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                }
                else{
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }
            }
        });



        Log.e("is_auto_join", ": 3"+PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false));


        // Runs once after the popup is wired: a pending auto-join with enough balance joins
        // directly and the popup is never shown. A missing isAbleToJoin key throws and neither
        // path runs.
        try {
            if (PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false) && jsonObject.getBoolean("isAbleToJoin")) {
                if(CheckNetwork.isInternetAvailable(mactivity)) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    Log.e("is_auto_join", ": 4"+PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false));

                    joinPool();
                }
                else{
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }
            } else {
                // The popup cannot be cancelled by back or outside taps and is skipped if the
                // activity is finishing, so alertDialog may keep an older dialog or stay null.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(mactivity, R.style.myDialog));
                dialogBuilder.setView(view);
                dialogBuilder.setCancelable(false);
                if (!mactivity.isFinishing()) {
                    alertDialog = dialogBuilder.create();
                    alertDialog.show();
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Join from the popup is only visible when the balance suffices; it closes the popup and
        // calls joinPool.
        joinContestPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CheckNetwork.isInternetAvailable(mactivity)) {
                    alertDialog.dismiss();
                    joinPool();
                }
                else{
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }
            }
        });

    }

    /**
     * Sends the join request; the result arrives in getJoinCricPoolResponce. With is_auto_join set
     * it replays the saved auto_join_pool_team JSON, otherwise it builds one from the shared
     * fields and saves it first.
     */
    private void joinPool() {

        showProgress();
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        Log.e("is_auto_join", "7: "+PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false));

        // A replay only works if an add-cash button stored auto_join_pool_team; invalid or missing
        // JSON hides the loader and sends nothing.
        if (PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false)) {
            teamPreviewAdapterPresenter = new TeamPreviewAdapterPresenter(mactivity, this);
            try {
                teamPreviewAdapterPresenter.joinCricPool(new JSONObject(PreferenceManager.getFanFightManager().getString("auto_join_pool_team", null)));
            } catch (JSONException e) {
                e.printStackTrace();
                hideProgress();
            }
        } else {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
            Log.e("is_auto_join", ":8 "+PreferenceManager.getFanFightManager().getBoolean("is_auto_join", false));

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("token", userToken);
                jsonObject.put("teamID", teamID);
                jsonObject.put("poolMatchFeedID", poolMatchFeedID);
                jsonObject.put("poolID", poolID);
                jsonObject.put("gameType", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null).toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Saving the request on a manual join too keeps auto_join_pool_team pointing at the
            // most recent team.
            PreferenceManager.getFanFightManager().addString("auto_join_pool_team", jsonObject.toString()).save();
            teamPreviewAdapterPresenter = new TeamPreviewAdapterPresenter(mactivity, this);
            teamPreviewAdapterPresenter.joinCricPool(jsonObject);
            Log.e("Old team", "pool : " + poolID);
        }
    }

    /**
     * Football join results are not handled in this adapter; cricket joins come back through
     * getJoinCricPoolResponce.
     */
    @Override
    public void getJoinFootballPoolResponce(JSONObject response) {

    }

    /**
     * Join reply: errors are shown and reported one by one; otherwise data.joinPool yields the
     * entry fee and pool type for the join event, followed by the success steps.
     */
    @Override
    public void getJoinCricPoolResponce(JSONObject response) {
        hideProgress();
        try {
            // message ends as the last error, so only a last error reading token validation error,
            // in any case, triggers the token-error handling.
            if (response.has("errors")) {
                JSONArray errorArray = new JSONArray(response.getString("errors"));
                String message = null;
                for (int i = 0; i < errorArray.length(); i++) {
                    JSONObject jsonObject2 = errorArray.getJSONObject(i);
                    message = jsonObject2.getString("message");



                        ShowMessages.showErrorMessage(message, mactivity);
                        Log.e("Old team", "poolm : "+message );
                        contestDetailsActivityPresenter.joinClevertapEventStatusFailure(message);
                }
                if (message != null && message.equalsIgnoreCase("token validation error")) {
                    Others.onTokenError(mactivity);
                }
                return;
            }
            JSONObject dataObject = new JSONObject(response.getString("data"));
            String joinPoolObject = dataObject.toString();
            JSONObject berObj = new JSONObject(joinPoolObject);
            String betres = berObj.getString("joinPool");
            JSONObject jsonObject = new JSONObject(betres);
            // The join event carries the shared pool and team IDs, the fee and pool type from the
            // reply, time, device and user ID.
            Map<String, Object> eventValue = new HashMap<>();
            eventValue.put("poolID", poolID);
            eventValue.put("teamID", teamID);
            eventValue.put("amount", jsonObject.getString("poolEntryFee"));
            eventValue.put("poolType", jsonObject.getString("poolType"));
            eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
            eventValue.put("device_id", Others.getDeviceId(mactivity));
            eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("poolMatchFeedID_joinCricPool", poolMatchFeedID);
            jsonObject1.put("amount", jsonObject.getString("poolEntryFee"));
            jsonObject1.put("poolType", jsonObject.getString("poolType"));
            jsonObject1.put("date_time_joinCricPool", DateFormat.getDateTimeInstance().format(new Date()));
            BranchClass.getInstance().trackEvent(mactivity, "join_contest", eventValue);
            contestDetailsActivityPresenter.joinClevertapEventStatusSuccess();

            // Passes the shared feed ID, which the continue button in the join dialog sends to the
            // contest list.
            ShowJoinTeamDialog(poolMatchFeedID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wallet details delivered through the interface are not used here; the popup takes the wallet
     * total from ContestDetails.
     */
    @Override
    public void setWalletDetails(Me me) {

    }

    /**
     * Prepares the post-join dialog buttons, then refreshes the team list, clears is_auto_join so
     * later returns do not join again, and shows a success message.
     */
    private void ShowJoinTeamDialog(final Integer poolMatchFeedID) {
        View view = LayoutInflater.from(mactivity).inflate(R.layout.join_contest_popup, null);

        Button goback_button = view.findViewById(R.id.goback_button);
        Button joinContest_button = view.findViewById(R.id.joinContest_button);
        ImageView close = view.findViewById(R.id.close);

        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                contestDetailsActivityPresenter.getOldTeams(false);
            }
        });

        // Back to the home screen: clears auto-join, then starts MainActivity as a new task
        // clearing the back stack, and finishes this activity.
        goback_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CheckNetwork.isInternetAvailable(mactivity)) {
                    alertDialog.dismiss();
                    PreferenceManager.getFanFightManager().addBoolean("is_auto_join", false).save();

                    Intent intent = new Intent(mactivity, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mactivity.startActivity(intent);
                    mactivity.finish();
                }
                else{
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }
            }
        });

        // Join more: opens the contest list for the same match feed ID and finishes this screen.
        joinContest_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(CheckNetwork.isInternetAvailable(mactivity)) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(mactivity, ContestActivity.class);
                    intent.putExtra("matchFeedID", poolMatchFeedID);
                    mactivity.startActivity(intent);
                    mactivity.finish();
                }
                else{
                    ShowMessages.showErrorMessage("No internet connection detected.", mactivity);
                }
            }
        });

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(mactivity, R.style.myDialog));
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);
        contestDetailsActivityPresenter.getOldTeams(false);
        PreferenceManager.getFanFightManager().addBoolean("is_auto_join", false).save();
        ShowMessages.showSuccsessMessage("You have succesfully joined the pool.", mactivity);
    }

    /**
     * Clone reply: every error message is shown; without errors the team list is reloaded through
     * getOldTeams(true) so the copy appears.
     */
    @Override
    public void getCloneTeamResponce(JSONObject response) {
        try {
            if (response.has("errors")) {
                JSONArray errorArray = new JSONArray(response.getString("errors"));
                for (int i = 0; i < errorArray.length(); i++) {
                    JSONObject jsonObject2 = errorArray.getJSONObject(i);
                    String message = jsonObject2.getString("message");
                    ShowMessages.showErrorMessage(message, mactivity);
                }
            } else {
                ShowMessages.showSuccsessMessage("Team cloned successfully", mactivity);
                contestDetailsActivityPresenter.getOldTeams(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Presenter failures are shown as an error message.
     */
    @Override
    public void showError(String errorMsg) {
        ShowMessages.showErrorMessage(errorMsg, mactivity);
    }

    /**
     * The loader is made non-cancellable so the user cannot dismiss it while a request is running.
     */
    @Override
    public void showProgress() {
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * hide rather than dismiss keeps the one loader dialog for later showProgress calls.
     */
    @Override
    public void hideProgress() {

        if (dialog != null)
            dialog.hide();
    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields from item_old_team in the
     * constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_vice_captain)
        ImageView ivViceCaptain;
        @BindView(R.id.ivcdc)
        ImageView ivcdc;
        @BindView(R.id.tv_bat)
        TextView tvBat;
        @BindView(R.id.tv_bowl)
        TextView tvBowl;
        @BindView(R.id.tv_wk)
        TextView tvWk;
        @BindView(R.id.tv_allr)
        TextView tvAllr;
        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.tv_captain)
        TextView tvCaptain;
        @BindView(R.id.tv_vice_captain)
        TextView tvViceCaptain;
        @BindView(R.id.edit_team_layout)
        LinearLayout edit_team_layout;
        @BindView(R.id.clone_team_layout)
        LinearLayout clone_team_layout;
        @BindView(R.id.join_contest_button)
        Button join_contest_button;
        @BindView(R.id.captain)
        ImageView captain;
        @BindView(R.id.vieteam)
        LinearLayout vieteam;
        @BindView(R.id.tv_fifth)
        TextView tv_fifth;
        @BindView(R.id.tv_six)
        TextView tv_six;
        @BindView(R.id.cbcheck)
        CheckBox cbcheck;
        @BindView(R.id.cardbg)
        CardView cardbg;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Styles the pager with a bottom-centred horizontal indicator of 5 dp dots and scaled side
     * pages at 0.9 width, then loads coupons into it; the arguments are only passed through to the
     * page adapter.
     */
    public void setCouponData(final UltraViewPager ultraViewpager, final View promptsView, final String entryFee, final String teamID, final float money,
                              final String poolID, final String poolMatchFeedID, final AddMoneyDetails addMoneyDetails) {
        ultraViewpager.initIndicator();
        ultraViewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.parseColor("#2971a8"))
                .setNormalColor(Color.parseColor("#f7f7f7"))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, mactivity.getResources().getDisplayMetrics()));
        ultraViewpager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        ultraViewpager.getIndicator().build();
        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ultraViewpager.setMultiScreen(.9f);

        ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());
        // The pager adapter is set asynchronously once the coupon request answers.
        getCouponsCount(ultraViewpager, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);

    }

    /**
     * Requests the user's coupons with a GraphQL query from a string resource, sent to the
     * payments URL with the token and versionCheck true. On success it sets a new coupon page
     * adapter on the UI thread; on error it shows the message.
     */
    public void getCouponsCount(final UltraViewPager ultraViewpager, final View promptsView, final String entryFee, final String teamID, final float money, final String poolID, final String poolMatchFeedID, final AddMoneyDetails addMoneyDetails) {


        MyMatchesRequest meRequest = new MyMatchesRequest();
        meRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        meRequest.setVersionCheck("true");


        final GraphqlRequest grequest = new GraphqlRequest();
        grequest.setQuery(mactivity.getResources().getString(R.string.me_coupons));
        grequest.setVariables(meRequest);
        Log.e("get Coupon", ": ");
        MainServerResponse mainServer = new MainServerResponse(grequest, ServerURL.URL_Payments);
        mainServer.setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                new Gson().toJson(data);
                final List<GetMeCoupons> getMeCouponsList = new ArrayList<>();
                // Keeps coupons whose visibility is null or exactly the string true, so false
                // drops one; null entries are kept as they are.
                for (GetMeCoupons getMeCoupon : data.getGetMeCoupon()) {
                    if (getMeCoupon != null) {
                        if (getMeCoupon.isCouponVisibilty() == null) {
                            getMeCouponsList.add(getMeCoupon);
                        } else {
                            if (getMeCoupon.isCouponVisibilty().equals("true")) {
                                getMeCouponsList.add(getMeCoupon);
                            }
                        }

                    } else {
                        getMeCouponsList.add(getMeCoupon);
                    }
                }

                // The response may arrive off the main thread, so the adapter is set through
                // runOnUiThread.
                mactivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JoinCouponUltraPagerAdapter ultraPagerAdapter = new JoinCouponUltraPagerAdapter(true, getMeCouponsList, contestDetailsActivityPresenter, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails, mactivity);
                        ultraViewpager.setAdapter(ultraPagerAdapter);
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                ShowMessages.showErrorMessage(errorMessage, mactivity);
            }
        });
    }

    /**
     * Applies a pager selection or deselection to the popup view. It stores the choice and coupon
     * in preferences for the amount watcher, adjusts the amount field and bonus, saves add-money
     * details and rebuilds the pager at the stored position. The entryFee argument holds whatever
     * amount the caller passes, such as the add amount as text.
     */
    public void onCouponSelect(GetMeCoupons getMeCoupon, boolean isPromo, final List<GetMeCoupons> getMeCouponsList, View view, String entryFee, String teamID, float money, String poolID, String poolMatchFeedID, AddMoneyDetails addMoneyDetails) {
        couponSelected = isPromo;
        PreferenceManager.getFanFightManager().addBoolean("iscouponSelec", isPromo).save();
        getMeCouponsData = getMeCoupon;
        PreferenceManager.getFanFightManager().addObject("copodata", getMeCouponsData).save();
        // A promo coupon stores its range as doubles and as preference floats; non-numeric range
        // strings throw before anything else changes.
        if (isPromo) {

            getAmountMin = Double.parseDouble(getMeCoupon.getAmountMin());
            getAmountMax = Double.parseDouble(getMeCoupon.getAmountMax());
            PreferenceManager.getFanFightManager().addFloat("amountMin", Float.parseFloat(getMeCoupon.getAmountMin())).save();
            PreferenceManager.getFanFightManager().addFloat("amountMax", Float.parseFloat(getMeCoupon.getAmountMax())).save();

            ((Button) view.findViewById(R.id.joinContestPopupButton)).setVisibility(View.GONE);
            ((LinearLayout) view.findViewById(R.id.balance_not_available_layout)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_addcash)).setVisibility(View.GONE);
            // The coupon code and ID are kept in fields so showBonusText can save them again if
            // the coupon later yields nothing.
            couponCode = getMeCoupon.getCode();
            couponID = getMeCoupon.getCodeID();
            addMoneyDetails.setAmount(((EditText) view.findViewById(R.id.et_amount)).getText().toString());
            addMoneyDetails.setActivityName("ContestDetails");
            addMoneyDetails.setTeamID(teamID);
            addMoneyDetails.setCouponCode(couponCode);
            addMoneyDetails.setCouponID(couponID);
            addMoneyDetails.setPoolID(poolID);
            addMoneyDetails.setPoolMatchFeedID(String.valueOf(poolMatchFeedID));
            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();
            // Setting the field below also fires the amount watcher, which may recompute the bonus
            // again.
            if (((EditText) view.findViewById(R.id.et_amount)).getText().length() > 0) {
                // Non-MORETHAN coupons always reset the amount: it becomes the entry fee text if
                // entryFee exceeds the coupon minimum, else the minimum; with entryFee 50 and
                // amountMin 100 the field becomes 100.
                if (!getMeCoupon.getAmountType().equals("MORETHAN")) {
                    if (Double.parseDouble(entryFee) > Double.parseDouble(getMeCoupon.getAmountMin())) {
                        ((EditText) view.findViewById(R.id.et_amount)).setText(((TextView) view.findViewById(R.id.entryfee)).getText().toString().replaceAll("₹ ", ""));
                    } else {
                        ((EditText) view.findViewById(R.id.et_amount)).setText(getMeCoupon.getAmountMin().replaceAll("₹ ", ""));
                    }
                        showBonusText(getMeCoupon, view, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);

                } else {
                    // MORETHAN coupons only raise an amount below their minimum; an amount of 150
                    // with minimum 100 is kept and just re-evaluated.
                    if (Double.parseDouble(((EditText) view.findViewById(R.id.et_amount)).getText().toString()) < Double.parseDouble(getMeCoupon.getAmountMin())) {
                        if (Double.parseDouble(entryFee) > Double.parseDouble(getMeCoupon.getAmountMin())) {
                            ((EditText) view.findViewById(R.id.et_amount)).setText(entryFee.replaceAll("₹ ", ""));
                        } else {
                            ((EditText) view.findViewById(R.id.et_amount)).setText(getMeCoupon.getAmountMin().replaceAll("₹ ", ""));
                        }
                            showBonusText(getMeCoupon, view, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);

                    } else {
                        showBonusText(getMeCoupon, view, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);

                    }
                }
            } else {
                // An empty amount field is filled the same way, with the larger of entryFee and
                // the coupon minimum.
                if (Double.parseDouble(entryFee) > Double.parseDouble(getMeCoupon.getAmountMin())) {
                    ((EditText) view.findViewById(R.id.et_amount)).setText(entryFee.replaceAll("₹ ", ""));
                } else {
                    ((EditText) view.findViewById(R.id.et_amount)).setText(getMeCoupon.getAmountMin().replaceAll("₹ ", ""));
                }
                    showBonusText(getMeCoupon, view, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);

            }

            // The pager is rebuilt after every selection and moved back to selected_coupon_pos
            // when that stored position is zero or more.
            JoinCouponUltraPagerAdapter ultraPagerAdapter = new JoinCouponUltraPagerAdapter(true, getMeCouponsList, contestDetailsActivityPresenter, view, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails, mactivity);
            ((UltraViewPager) view.findViewById(R.id.ultra_viewpager)).setAdapter(ultraPagerAdapter);
            if (PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", -1) > -1) {
                ((UltraViewPager) view.findViewById(R.id.ultra_viewpager)).setCurrentItem(PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", 0));
            }


            getMeCoupon.getBonusType().equalsIgnoreCase("PERCENTAGE");
        } else {
            ((TextView) view.findViewById(R.id.bonus)).setVisibility(View.GONE);
            ((LinearLayout) view.findViewById(R.id.bonuscontainer)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.tv_bonus)).setText("");
            // Deselection clears code, ID and range, including the stored floats, so the watcher
            // stops refreshing coupon bonuses.
            couponCode = "";
            couponID = "";
            getAmountMin = 0.0;
            getAmountMax = 0.0;
            PreferenceManager.getFanFightManager().addFloat("amountMin", 0).save();
            PreferenceManager.getFanFightManager().addFloat("amountMax", 0).save();

            ((LinearLayout) view.findViewById(R.id.balance_not_available_layout)).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_addcash)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.amountNeeded)).setText(entryFee);
            addMoneyDetails.setAmount(((EditText) view.findViewById(R.id.et_amount)).getText().toString());
            addMoneyDetails.setActivityName("ContestDetails");
            // These details use the adapter's shared IDs rather than the method arguments, with an
            // empty coupon ID and no code.
            addMoneyDetails.setTeamID(this.teamID);
            addMoneyDetails.setPoolID(this.poolID);
            addMoneyDetails.setCouponID("");
            addMoneyDetails.setCouponCode(null);
            addMoneyDetails.setPoolMatchFeedID(String.valueOf(this.poolMatchFeedID));
            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();
            JoinCouponUltraPagerAdapter ultraPagerAdapter = new JoinCouponUltraPagerAdapter(true, getMeCouponsList, contestDetailsActivityPresenter, view, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails, mactivity);
            ((UltraViewPager) view.findViewById(R.id.ultra_viewpager)).setAdapter(ultraPagerAdapter);
            if (PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", -1) > -1) {
                ((UltraViewPager) view.findViewById(R.id.ultra_viewpager)).setCurrentItem(PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", 0));
            }
        }
    }

    /**
     * Computes and shows the bonus pv and extra cash cv for the typed amount ev, records them in
     * the add-money details, and clears the coupon when both come out zero. A non-numeric amount
     * field throws at the parse.
     */
    private void showBonusText(GetMeCoupons getMeCoupon, View view, String entryFee, String teamID, float money, String poolID, String poolMatchFeedID, AddMoneyDetails addMoneyDetails) {
        view.findViewById(R.id.tv_bonus).setVisibility(View.VISIBLE);
        view.findViewById(R.id.bonuscontainer).setVisibility(View.VISIBLE);
        // ev is parsed from the raw field, so the rupee prefix must not be present here.
        Double ev = Double.parseDouble(((EditText) view.findViewById(R.id.et_amount)).getText().toString());
        Double pv = 0.0;
        Double cv = 0.0;

        // EQUALTO coupons pay only when ev equals the coupon amount exactly: EXACT gives the flat
        // bonus and extra cash, PERCENTAGE gives those percentages of ev. For amount 200, ev 250
        // earns nothing.
        if (getMeCoupon.getAmountType().equals("EQUALTO")) {
            if (getMeCoupon.getBonusType().equals("EXACT")) {
                if (ev.doubleValue() == getMeCoupon.getAmount()) {
                    pv = Double.parseDouble(String.valueOf(getMeCoupon.getBonus()));
                }
                if (ev.doubleValue() == getMeCoupon.getAmount()) {
                    cv = Double.parseDouble(String.valueOf(getMeCoupon.getExtraCash()));
                }

            }
            if (getMeCoupon.getBonusType().equals("PERCENTAGE")) {
                if (ev.doubleValue() == getMeCoupon.getAmount()) {
                    pv = ((ev * getMeCoupon.getBonus()) / 100);
                }
                if (ev.doubleValue() == getMeCoupon.getAmount()) {
                    cv = ((ev * getMeCoupon.getExtraCash()) / 100);
                }
            }
        }
        // MORETHAN coupons pay flat values when ev reaches the amount; percentages apply only
        // inside the inclusive range, so with 100 to 1000 and 10 percent, ev 1200 earns nothing.
        if (getMeCoupon.getAmountType().equals("MORETHAN")) {
            if (getMeCoupon.getBonusType().equals("EXACT")) {
                if (ev >= getMeCoupon.getAmount()) {
                    pv = Double.parseDouble(String.valueOf(getMeCoupon.getBonus()));
                }
                if (ev >= getMeCoupon.getAmount()) {
                    cv = Double.parseDouble(String.valueOf(getMeCoupon.getExtraCash()));
                }

            }
            if (getMeCoupon.getBonusType().equals("PERCENTAGE")) {
                if ((ev >= Double.parseDouble(String.valueOf(getMeCoupon.getAmountMin())))
                        && ev <= Double.parseDouble(String.valueOf(getMeCoupon.getAmountMax()))) {
                    pv = (ev * getMeCoupon.getBonus()) / 100;
                }
                if ((ev >= Double.parseDouble(String.valueOf(getMeCoupon.getAmountMin())))
                        && ev <= Double.parseDouble(String.valueOf(getMeCoupon.getAmountMax()))) {
                    cv = (ev * getMeCoupon.getExtraCash()) / 100;
                }

            }
        }

        // When the coupon has no bonus cap, a non-zero result of a non-PERCENTAGE coupon is
        // replaced by the flat bonus and extra cash values; percentage results are kept uncapped,
        // e.g. a 10 percent bonus on ev 500 stays pv 50. With a cap, a computed
        // value is only lowered to the cap: pv 50 with bonusMax 30 becomes 30, and cv 25 with
        // extraCashMax 20 becomes 20.
        if (String.valueOf(getMeCoupon.getBonusMax()).equals("null")) {
            // Flat coupons take their configured flat values whenever a non-zero result was
            // reached.
            if (pv != 0 && !getMeCoupon.getBonusType().equals("PERCENTAGE")) {
                pv = Double.parseDouble(String.valueOf(getMeCoupon.getBonus()));
            }
            if (cv != 0 && !getMeCoupon.getBonusType().equals("PERCENTAGE")) {
                cv = Double.parseDouble(String.valueOf(getMeCoupon.getExtraCash()));
            }
        } else {
            if (pv > Double.parseDouble(String.valueOf(getMeCoupon.getBonusMax()))) {
                pv = Double.parseDouble(String.valueOf(getMeCoupon.getBonusMax()));
            }
            if (cv > Double.parseDouble(String.valueOf(getMeCoupon.getExtraCashMax()))) {
                cv = Double.parseDouble(String.valueOf(getMeCoupon.getExtraCashMax()));
            }
        }

        // A zero result is written as 0.00; other values use Double's own text, such as 50.0.
        if (pv != 0) {
            ((TextView) view.findViewById(R.id.tv_bonus)).setText(pv.toString());
        } else {
            ((TextView) view.findViewById(R.id.tv_bonus)).setText("0.00");
        }
        if (cv != 0) {
            ((TextView) view.findViewById(R.id.tv_cashback)).setText(cv.toString());
        } else {
            ((TextView) view.findViewById(R.id.tv_cashback)).setText("0.00");
        }
        // The typed amount and extra cash are recorded even when the coupon earns nothing.
        addMoneyDetails.setCash(String.valueOf(ev));
        addMoneyDetails.setExtraCash(cv.toString());
        // A coupon worth nothing at this amount is dropped: coupons are reloaded into the pager,
        // the details are saved with the kept code and ID, and both selection flags are cleared.
        if (cv == 0 && pv == 0) {
            getCouponsCount((UltraViewPager) view.findViewById(R.id.ultra_viewpager), view, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);
            addMoneyDetails.setAmount(((EditText) view.findViewById(R.id.et_amount)).getText().toString());
            addMoneyDetails.setActivityName("ContestDetails");
            addMoneyDetails.setTeamID(teamID);
            addMoneyDetails.setCouponCode(couponCode);
            addMoneyDetails.setCouponID(couponID);
            addMoneyDetails.setPoolID(poolID);
            addMoneyDetails.setPoolMatchFeedID(String.valueOf(poolMatchFeedID));
            addMoneyDetails.setCash(String.valueOf(ev));
            addMoneyDetails.setExtraCash(cv.toString());
            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();

            couponSelected = false;
            PreferenceManager.getFanFightManager().addBoolean("iscouponSelec", false).save();


        }


    }

    /**
     * True when Java can parse the text as a double: 12.5 and 1e3 pass, while an empty string or
     * "₹ 10" fails.
     */
    private static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Builds the shared loader with no title and a transparent window over dialog_loader; it is
     * created once in the constructor and only shown or hidden afterwards.
     */
    public void initializeDialog() {
        dialog = new Dialog(mactivity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Football balance checks are not handled in this adapter; cricket checks return through
     * getcheckDeductionResponce.
     */
    @Override
    public void getcheckDeductionFootballResponce(JSONObject response) {

    }



}
