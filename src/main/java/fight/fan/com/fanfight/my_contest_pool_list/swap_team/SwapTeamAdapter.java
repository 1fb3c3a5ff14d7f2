/*
 * Lists the user's teams for a match. Each row shows the team name, the captain and vice-captain
 * with their images, and per-role player counts; how many count columns are visible follows the
 * size of playersRole. Tapping a row passes its team to showSwapTeamField. The switch button
 * stores the row's teamID under "newTeamID" and then calls swapTeam. As a ContestJoinInterface,
 * the adapter turns wallet-check and join-pool responses into a deduction popup and a join
 * confirmation popup. These popups share the alertDialog, teamID, poolID and poolMatchFeedID
 * fields, and the request bodies use the token and sport type that onCreateViewHolder reads.
 */
package fight.fan.com.fanfight.my_contest_pool_list.swap_team;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.contest_details.adapter.TooltipAdapter;
import fight.fan.com.fanfight.contest_list.ContestActivity;
import fight.fan.com.fanfight.database.DatabaseHelper;
import fight.fan.com.fanfight.fanfight_MVC_interface.ContestJoinInterface;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestUpcomingPresenter;
import fight.fan.com.fanfight.my_contest_pool_list.MyContestUpcomingViewInterface;
import fight.fan.com.fanfight.payment_summary.Payment_Summary_Activity;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.CustomTooltip;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.CricGetPoolsForMatch;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.Players;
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

public class SwapTeamAdapter extends RecyclerView.Adapter<SwapTeamAdapter.MyViewHolder> implements ContestJoinInterface {

    boolean isSelectedTeamClicked = false;
    int selectedTeamPos = -1;
    /**
     * clickedOnJoin creates and shows this dialog, and getcheckDeductionResponce dismisses it. The
     * response handler therefore expects clickedOnJoin to have run first.
     */
    ProgressDialog pd;
    private Activity mactivity;
    private List<UserTeamsForMatch> myTeamsForMatchPool;
    SharedPreferences prefs;
    MyContestUpcomingViewInterface contestDetailsActivityPresenter;
    private CricGetPoolsForMatch cricGetPoolsForMatch;
    /**
     * Set from howMuchToAdd in the deduction popup, with a floor of 10. The add-money button
     * stores it as a string.
     */
    float money;
    /**
     * Holds whichever popup was shown last, and the buttons of both popups dismiss through it.
     * Showing one popup replaces the reference to the other.
     */
    AlertDialog alertDialog;
    private String teamID;
    private String poolID;
    private Integer poolMatchFeedID;
    DatabaseHelper db;
    String userToken,sport_type;
    String alreadySelectedTeam;
    /**
     * Only its size is read. A size from 3 to 6 decides how many role-count columns each row
     * shows.
     */
    List<Players> playersRole;
    MyContestUpcomingPresenter teamPreviewAdapterPresenter;
    TextView tvTeamName, tvCaptain, tvViceCaptain;
    LinearLayout cloneTeamLayout;
    Button editTeamLayout, joinContestButton;

    /**
     * The list is kept by reference, so getItemCount and binding see any later changes made to it
     * by the caller.
     */
    public SwapTeamAdapter(Activity mactivity, List<UserTeamsForMatch> myTeamsForMatchPool, MyContestUpcomingViewInterface contestDetailsActivityPresenter, List<Players> playersRole) {
        this.mactivity = mactivity;
        this.myTeamsForMatchPool = myTeamsForMatchPool;
        db = new DatabaseHelper(this.mactivity);
        this.contestDetailsActivityPresenter = contestDetailsActivityPresenter;
        this.playersRole =playersRole;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.swap_team_itemview, viewGroup, false);
        // These preference reads run every time a holder is created and overwrite the shared
        // fields. The request builders below use whatever values were read last.
        cricGetPoolsForMatch = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getContestdata(), CricGetPoolsForMatch.class);

        //Get user token and sport type from shared preference
        prefs = mactivity.getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE);
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);

        prefs = mactivity.getSharedPreferences("SPORT_TYPE", Context.MODE_PRIVATE);
        // sport_type is lowercased when it is put into each request. A null stored value makes
        // those toLowerCase calls throw.
        sport_type = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(), null);

        return new MyViewHolder(view);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        Log.i("MY_TEAM_SIZE", myTeamsForMatchPool.get(position).toString());

        // Binding mixes position and holder.getAdapterPosition(); while a row is being bound, both
        // refer to the same item. ivcdc is shown only when source is non-null and is not "ff",
        // ignoring case. INVISIBLE keeps the icon's space in the row.
        if (myTeamsForMatchPool.get(holder.getAdapterPosition()).getSource() == null) {
            holder.ivcdc.setVisibility(View.INVISIBLE);
        } else {
            if (myTeamsForMatchPool.get(holder.getAdapterPosition()).getSource().equalsIgnoreCase("ff")) {
                holder.ivcdc.setVisibility(View.INVISIBLE);
            } else {
                holder.ivcdc.setVisibility(View.VISIBLE);

            }
        }


        // The size of playersRole picks the columns. Size 3 shows the wk, bat and bowl counts; 4
        // adds all-rounders; 5 adds the fifth count; 6 adds the sixth. For example, size 4 sets
        // four counts and hides tvFifth and tvSix. Any other size leaves the count views as the
        // reused holder last had them.
        if (playersRole.size() == 3) {
            holder.tvWk.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfWk()));
            holder.tvBat.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBatsman()));
            holder.tvBowl.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBowler()));
            holder.tvAllr.setVisibility(View.GONE);
            holder.tvFifth.setVisibility(View.GONE);
            holder.tvSix.setVisibility(View.GONE);
        }
        else if(playersRole.size() ==4){
            holder.tvWk.setText(String.valueOf(myTeamsForMatchPool.get(position).getTxtnoOfWk()));
            holder.tvBat.setText(String.valueOf(myTeamsForMatchPool.get(position).getTxtnoOfBatsman()));
            holder.tvBowl.setText(String.valueOf(myTeamsForMatchPool.get(position).getTxtnoOfBowler()));
            holder.tvAllr.setText(String.valueOf(myTeamsForMatchPool.get(position).getTxtnoOfAllR()));
            Log.i("PLAYER_ROLE", myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfWk()+" "+myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBatsman()+" "+myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBowler()+" "+myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfAllR());
            holder.tvAllr.setVisibility(View.VISIBLE);
            holder.tvFifth.setVisibility(View.GONE);
            holder.tvSix.setVisibility(View.GONE);
        }
        else if(playersRole.size()==5){
            holder.tvWk.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfWk()));
            holder.tvBat.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBatsman()));
            holder.tvBowl.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBowler()));
            holder.tvAllr.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfAllR()));
            holder.tvFifth.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOffifth()));
            holder.tvAllr.setVisibility(View.VISIBLE);
            holder.tvFifth.setVisibility(View.VISIBLE);
            holder.tvSix.setVisibility(View.GONE);

        }
        else if(playersRole.size() ==6){
            holder.tvWk.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfWk()));
            holder.tvBat.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBatsman()));
            holder.tvBowl.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfBowler()));
            holder.tvAllr.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfAllR()));
            holder.tvFifth.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOffifth()));
            holder.tvSix.setText(String.valueOf(myTeamsForMatchPool.get(holder.getAdapterPosition()).getTxtnoOfSixth()));
            holder.tvAllr.setVisibility(View.VISIBLE);
            holder.tvFifth.setVisibility(View.VISIBLE);
            holder.tvSix.setVisibility(View.VISIBLE);
        }

        holder.tvTeamName.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getPoolTeamName());
        Log.i("TEAM_NAME", myTeamsForMatchPool.get(position).getPoolTeamName());
        holder.tvCaptain.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getCaptainName());
        holder.tvViceCaptain.setText(myTeamsForMatchPool.get(holder.getAdapterPosition()).getViceCaptainName());

        // Glide loads the captain and vice-captain images bound to the activity, so the loads
        // follow that activity's lifecycle.
        Glide.with(mactivity).
                load(myTeamsForMatchPool.get(holder.getAdapterPosition()).getCaptainImage()).
                into(holder.captain);
        Glide.with(mactivity).
                load(myTeamsForMatchPool.get(holder.getAdapterPosition()).getvCaptainImage()).
                into(holder.iv_vice_captain);

        holder.btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // swapTeam takes no arguments, so this stored preference is how the chosen team id
                // is handed over. save() runs before the call, so the value is in place when
                // swapTeam runs.
                PreferenceManager.getFanFightManager().addString("newTeamID", myTeamsForMatchPool.get(holder.getAdapterPosition()).getTeamID()).save();

                contestDetailsActivityPresenter.swapTeam();

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the whole team object for this row to the view interface.
                contestDetailsActivityPresenter.showSwapTeamField(myTeamsForMatchPool.get(holder.getAdapterPosition()));

            }
        });

    }


    /**
     * Builds a body with token, teamID and the lowercased gameType, then passes it to cloneTeam.
     * getCloneTeamResponce handles a clone reply by reloading all teams.
     */
    private void cloneTeamClick() {
        JSONObject cloneTeamObj = new JSONObject();

        try {
            cloneTeamObj.put("token", userToken);
            cloneTeamObj.put("teamID", teamID);

            cloneTeamObj.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        contestDetailsActivityPresenter.cloneTeam(cloneTeamObj);
    }

    /**
     * After Join Pool Clicked
     **/
    private void clickedOnJoin() {
        // The progress dialog stays open until getcheckDeductionResponce dismisses it.
        pd = new ProgressDialog(mactivity, R.style.MyAlertDialogStyle);
        pd.setMessage("Please Wait...");
        pd.show();
        JSONObject checkDeductionObj = new JSONObject();

        try {
            checkDeductionObj.put("token", userToken);
            checkDeductionObj.put("poolID", poolID);

            checkDeductionObj.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getJoinFootballPoolResponce(JSONObject joinPoolResponceData) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setWalletDetails(Me me) {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void getcheckDeductionFootballResponce(JSONObject checkDeductionCricResponceData) {


    }

    /**
     * Response
     **/
    @Override
    public void getcheckDeductionResponce(JSONObject checkDeductionCricResponceData) {
        // pd must already exist here, which means clickedOnJoin has to have run before this
        // response arrives.
        pd.dismiss();
        try {
            if (checkDeductionCricResponceData.has("errors")) {
                JSONArray errors = new JSONArray(checkDeductionCricResponceData.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject jsonObject = errors.getJSONObject(i);
                    String error_message = jsonObject.getString("message");
                }
            } else {
                // The data value is read as a string and parsed, copied again, and its checkWallet
                // member is then parsed. A missing key or malformed JSON falls into the catch, and
                // no popup is shown.
                JSONObject dataObj = new JSONObject(checkDeductionCricResponceData.getString("data"));

                JSONObject checkwallet = new JSONObject(dataObj.toString());

                final JSONObject dataObject = new JSONObject(checkwallet.getString("checkWallet"));
                show_balance_deduct_popup(dataObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Show Deduct alert
     **/
    private void show_balance_deduct_popup(JSONObject dataObject) {

        LayoutInflater mInflater = LayoutInflater.from(mactivity);
        View view = mInflater.inflate(R.layout.balance_deduct_popup, null);
        TextView entryFee = (TextView) view.findViewById(R.id.entryfee);
        TextView bonus_amount = (TextView) view.findViewById(R.id.bonus_amount);
        TextView winnings_amount = (TextView) view.findViewById(R.id.winnings_amount);
        TextView deposite_amount = (TextView) view.findViewById(R.id.deposite_amount);
        TextView amountNeeded = (TextView) view.findViewById(R.id.amountNeeded);
        ImageView ivInfo = view.findViewById(R.id.iv_info);
        Button joinContestPopupButton = (Button) view.findViewById(R.id.joinContestPopupButton);
        Button addMoney_popup_button = (Button) view.findViewById(R.id.addMoney_popup_button);
        LinearLayout breakdown_layout = (LinearLayout) view.findViewById(R.id.breakdown_layout);
        LinearLayout balance_not_available_layout = (LinearLayout) view.findViewById(R.id.balance_not_available_layout);

        //tooltip lines from the information array
        JSONArray info=null;
        try {


        // information is optional. getJSONArray throws when it is absent or not an array, and the
        // catch then hides ivInfo. An empty array leaves ivInfo as the layout set it.
        info=dataObject.getJSONArray("information");
            if(info.length()>0){
                ivInfo.setVisibility(View.VISIBLE);
                List<String> strings = new ArrayList<>();
                for(int i=0;i<info.length();i++){
                    strings.add(info.getString(i));
                }

                TooltipAdapter tooltipAdapter = new TooltipAdapter(strings);
                // The tooltip is built once from the information lines and is shown anchored at
                // ivInfo on each tap.
                final CustomTooltip customTooltip = new CustomTooltip(view.getContext(), tooltipAdapter);
                ivInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (customTooltip != null) customTooltip.showToolTip(ivInfo);
                    }
                });
            }
        } catch (JSONException e) {
            ivInfo.setVisibility(View.GONE);

            e.printStackTrace();
        }

        try {
            // If any of these getString or getBoolean calls throws, the remaining lines are
            // skipped and the popup opens with whatever was already set.
            entryFee.setText(dataObject.getString("entryFee"));
            bonus_amount.setText(dataObject.getString("bonD"));
            winnings_amount.setText(dataObject.getString("winD"));
            deposite_amount.setText(dataObject.getString("tnxD"));
            boolean abletoJoin = dataObject.getBoolean("isAbleToJoin");
            // When the user cannot join, the join button is hidden and the shortfall is shown with
            // a floor of 10. For example, "25.5" gives money 25.5 and the text "₹ 25.5". "4" or
            // "10" gives money 10 and the text "₹ 10". When joining is allowed, the add-money
            // button and the shortage layout keep their layout visibility.
            if (abletoJoin == false) {
                joinContestPopupButton.setVisibility(View.GONE);
                balance_not_available_layout.setVisibility(View.VISIBLE);
                // A non-numeric howMuchToAdd throws NumberFormatException, which the JSONException
                // catch below does not handle.
                money = Float.parseFloat(dataObject.getString("howMuchToAdd"));
                if (money > 10) {
                    amountNeeded.setText("\u20B9 " + dataObject.getString("howMuchToAdd"));
                    addMoney_popup_button.setText("ADD " + "\u20B9 " + dataObject.getString("howMuchToAdd"));
                } else {
                    money = 10;
                    amountNeeded.setText("\u20B9 " + "10");
                    addMoney_popup_button.setText("ADD " + "\u20B9 " + "10");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        addMoney_popup_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The top-up and pool details are written under ADD_MONEY with commit(), so they
                // are on disk before Payment_Summary_Activity starts. money is stored as its float
                // text, so 10 becomes "10.0".
                alertDialog.dismiss();
                //Store the amount and pool details, then open the payment summary
                prefs = mactivity.getSharedPreferences("ADD_MONEY", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("amount", String.valueOf(money));
                editor.putString("activityName", "ContestDetails");
                editor.putString("couponID", "");
                editor.putString("couponCode", "");
                editor.putString("teamID", teamID);
                editor.putString("poolID", poolID);
                // String.valueOf on a null poolMatchFeedID stores the text "null".
                editor.putString("poolMatchFeedID", String.valueOf(poolMatchFeedID));
                editor.commit();

                Intent intent = new Intent(mactivity, Payment_Summary_Activity.class);
                mactivity.startActivity(intent);
                mactivity.finish();
            }
        });

        joinContestPopupButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // This popup is dismissed before joinPool builds the join body.
                alertDialog.dismiss();
                //Join Pool
                joinPool();
            }
        });

        // alert Dialog Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mactivity, R.style.myDialog));
        builder.setView(view);
        builder.setCancelable(true);
        // The dialog is created and shown only while the activity is not finishing. Otherwise
        // alertDialog keeps its previous value.
        if (!(mactivity).isFinishing()) {
            alertDialog = builder.create();
            alertDialog.show();
        }

    }


    /**
     * Join Pool
     **/
    private void joinPool() {
        // The body carries token, teamID, poolMatchFeedID, poolID and the lowercased gameType.
        JSONObject joinPoolObj = new JSONObject();

        try {
            joinPoolObj.put("token", userToken);
            joinPoolObj.put("teamID", teamID);
            joinPoolObj.put("poolMatchFeedID", poolMatchFeedID);
            joinPoolObj.put("poolID", poolID);

            joinPoolObj.put("gameType", sport_type.toLowerCase());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /***
     * Response
     */
    @Override
    public void getJoinCricPoolResponce(JSONObject joinPoolResponceData) {

        try {
            if (joinPoolResponceData.has("errors")) {
                JSONArray errors = new JSONArray(joinPoolResponceData.getString("errors"));
                for (int i = 0; i < errors.length(); i++) {
                    JSONObject jsonObject = errors.getJSONObject(i);
                    String error_message = jsonObject.getString("message");
                }
            } else {
                // On success, the joinPool member supplies poolEntryFee and poolType for the
                // join_contest event that BranchClass.trackEvent records.
                JSONObject dataObj = new JSONObject(joinPoolResponceData.getString("data"));

                JSONObject checkwallet = new JSONObject(dataObj.toString());

                final JSONObject dataObject = new JSONObject(checkwallet.getString("joinPool"));
                Map<String, Object> data = new HashMap<>();
                data.put("poolID", poolID);
                data.put("teamID", teamID);
                data.put("amount", dataObject.getString("poolEntryFee"));
                data.put("poolType", dataObject.getString("poolType"));
                // The time is formatted with the default locale's date-time style.
                String date = DateFormat.getDateTimeInstance().format(new Date());
                data.put("date_time", date);
                // When no userID is stored, user_id is an empty string.
                data.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                String eventt = "join_contest";
                JSONObject commerceObject = new JSONObject();
                commerceObject.put("poolMatchFeedID_joinCricPool", poolMatchFeedID);
                commerceObject.put("amount", dataObject.getString("poolEntryFee"));
                commerceObject.put("poolType", dataObject.getString("poolType"));
                String date_time = DateFormat.getDateTimeInstance().format(new Date());
                commerceObject.put("date_time_joinCricPool", date_time);
                BranchClass.getInstance().trackEvent(mactivity, eventt, data);
                // Any JSONException above this line, such as a missing poolEntryFee, skips both
                // the tracking call and this popup.
                ShowJoinTeamDialog(poolMatchFeedID);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //Join team
    private void ShowJoinTeamDialog(final Integer poolMatchFeedID) {

        // The popup is not cancelable, so only its buttons close it. Go back opens MainActivity,
        // and join opens ContestActivity with matchFeedID; both finish the current activity.
        LayoutInflater mInflater = LayoutInflater.from(mactivity);
        View view = mInflater.inflate(R.layout.join_contest_popup, null);
        Button goback_button = (Button) view.findViewById(R.id.goback_button);
        Button joinContest_button = (Button) view.findViewById(R.id.joinContest_button);

        goback_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                alertDialog.dismiss();
                Intent intent = new Intent(mactivity, MainActivity.class);
                mactivity.startActivity(intent);
                mactivity.finish();

            }
        });

        joinContest_button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                alertDialog.dismiss();
                Intent intent = new Intent(mactivity, ContestActivity.class);
                intent.putExtra("matchFeedID", poolMatchFeedID);
                mactivity.startActivity(intent);
                mactivity.finish();
            }
        });

        // alert Dialog Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(mactivity, R.style.myDialog));
        builder.setView(view);
        builder.setCancelable(false);
        if (!(mactivity).isFinishing()) {
            alertDialog = builder.create();
            alertDialog.show();
        }

    }

    @Override
    public void getCloneTeamResponce(JSONObject cloneTeamResponceData) {
            // The reply content is ignored; any clone reply triggers a reload of all teams.
            contestDetailsActivityPresenter.getTeamsAll();

    }


    @Override
    public int getItemCount() {
        return myTeamsForMatchPool.size();
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position, and
     * onCreateViewHolder runs once for each new position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * The constructor binds the annotated fields by id through ButterKnife.bind. The fields are
     * left non-private so that binding can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.switch_button)
        Button btnSwitch;

        @BindView(R.id.tv_team_name)
        TextView tvTeamName;
        @BindView(R.id.tv_captain)
        TextView tvCaptain;
        @BindView(R.id.tv_bat)
        TextView tvBat;
        @BindView(R.id.tv_bowl)
        TextView tvBowl;
        @BindView(R.id.tv_wk)
        TextView tvWk;
        @BindView(R.id.tv_allr)
        TextView tvAllr;
        @BindView(R.id.tv_fifth)
        TextView tvFifth;
        @BindView(R.id.tv_six)
        TextView tvSix;
        @BindView(R.id.tv_vice_captain)
        TextView tvViceCaptain;
        @BindView(R.id.captain)
        ImageView captain;
        @BindView(R.id.iv_vice_captain)
        ImageView iv_vice_captain;
        @BindView(R.id.ivcdc)
        ImageView ivcdc;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


}
