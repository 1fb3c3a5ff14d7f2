/*
 * Lists the quiz pools of one category in a two-column grid and handles joining a pool, including
 * topping up the wallet with an optional coupon. A refresh asks QuizzPoolPresenter for pools, and
 * setPools shows them or an empty state. A join request goes through checkWallet to the presenter,
 * and showBalanceDeductPopup then shows the fee breakdown, joins at once, or asks for cash when
 * the balance is short. In that last case getCouponsCount fills a coupon carousel, onCouponSelect
 * resizes the amount, and showBonusText works out the reward. Preference keys such as
 * is_auto_join, pool_quiz, iscouponSelec, copodata, amountMin and amountMax carry state across the
 * payment screen and between these methods.
 */
package fight.fan.com.fanfight.quizz.contest_list.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.quizz.QuizzWebView;
import fight.fan.com.fanfight.quizz.contest_list.QuizzContestActivity;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CheckWalletV2;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.Pools;
import fight.fan.com.fanfight.web_services.model.PoolsListingByQuizCategories;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view and as the swipe-refresh listener, so both network results and user
 * gestures come back into this fragment.
 */
public class QuizzCategoryWiseContestFragment extends Fragment implements QuizPoolViewInterface, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_pool_list)
    RecyclerView rvPoolList;
    @BindView(R.id.category_swipe_refersh)
    SwipeRefreshLayout categorySwipeRefersh;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Created in init with mActivity, which onAttach sets before onCreateView runs.
     */
    private QuizzPoolPresenter prgetPools;
    /**
     * Host activity, captured in onAttach and handed to the presenter and the list adapter.
     */
    Activity mActivity;
    /**
     * The join popup most recently built by showBalanceDeductPopup. The close, add-money and join
     * handlers dismiss it.
     */
    AlertDialog alertDialog;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.heading)
    TextView heading;
    @BindView(R.id.subheading)
    TextView subheading;
    /**
     * Full-screen loader shown and hidden by the presenter through showProgress and hideProgress.
     */
    Dialog dialog;
    /**
     * Match feed ID of the pool whose popup is open, kept for the unchecked-coupon branch of
     * onCouponSelect.
     */
    private String matchFeedID_INT;
    /**
     * Coupon carousel and the popup widgets below are reassigned each time showBalanceDeductPopup
     * inflates a new popup, so they refer only to the latest one.
     */
    UltraViewPager ultraViewpager;
    LinearLayout bonuscontainer, bonusbox, cashbackbox;
    TextView tvAddcash, tvAvailable,tvAddCoupuns;
    TextView tvBonus;
    TextView tvCashback;
    TextView bonus, available;
    TextView tvmoney;
    /**
     * Range of the selected coupon, parsed in onCouponSelect and reset to 0 when the coupon is
     * unchecked.
     */
    Double getAmountMin = 0.0, getAmountMax = 0.0;
    /**
     * Set from the checkbox in onCouponSelect and cleared by showBonusText when a coupon yields
     * nothing for the typed amount.
     */
    private Boolean couponSelected = false;
    /**
     * Code and ID of the selected coupon, copied into AddMoneyDetails and emptied when the coupon
     * is unchecked.
     */
    private String couponCode, couponID;
    View view;
    /**
     * Holds this fragment so anonymous listeners, where this means the listener, can pass the
     * fragment to the coupon adapter.
     */
    QuizPoolViewInterface quizPoolViewInterface;
    /**
     * Amount the user must add, rounded up and raised to the transaction minimum in
     * showBalanceDeductPopup.
     */
    float money;
    GetMeCoupons getMeCouponsData;
    /**
     * Pool last passed to checkWallet.
     */
    private Pools pool;
    /**
     * Amount field of the current popup, read again by showBonusText and the add-money handler.
     */
    EditText etAmount;
    /**
     * Minimum top-up as text, written when the balance is short and compared against each edit in
     * the amount watcher.
     */
    String AMONUNNEED = null;

    boolean showCategory = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Views must be bound before init because init configures rvPoolList and categorySwipeRefersh.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_quizz_pool, container, false);
        ButterKnife.bind(this, view);
         // Lets code inside anonymous classes refer to this fragment as the view callback.
         quizPoolViewInterface = this;
        init();
        return view;
    }

    /**
     * After a payment screen returns, resumes the pending auto-join only when payment_success is
     * "true" and is_auto_join is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (PreferenceManager.getFanFightManager().getString("payment_success",null)!=null &&PreferenceManager.getFanFightManager().getString("payment_success",null).equalsIgnoreCase("true") && PreferenceManager.getFanFightManager().getBoolean("is_auto_join",false))  {
            Log.e("is_auto_join",": 0"+PreferenceManager.getFanFightManager().getBoolean("is_auto_join",false));
            // Clears the success marker first so a later resume does not repeat the join.
            PreferenceManager.getFanFightManager().addString("payment_success",null).save();
            // Reloads the pool saved by the add-money handler and reruns the wallet check. With
            // is_auto_join still true, showBalanceDeductPopup then joins without a dialog if the
            // balance now suffices.
            checkWallet(PreferenceManager.getFanFightManager().getObject("pool_quiz",Pools.class));
        }

    }




    /**
     * Relies on bound views, and builds the presenter with the activity stored in onAttach.
     */
    public void init() {
        initializeDialog();
        prgetPools = new QuizzPoolPresenter(mActivity, this);
        // Two pool cards per row.
        rvPoolList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // A pull gesture calls onRefresh, which reloads the list.
        categorySwipeRefersh.setOnRefreshListener(this);

    }

    /**
     * The loader cannot be cancelled by back press, so it stays until hideProgress runs. Its
     * transparent background leaves only the layout's own content visible.
     */
    public void initializeDialog() {
        dialog = new Dialog(getActivity(), R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity already returns the host here because super.onAttach has run.
        this.mActivity = getActivity();
    }

    @Override
    public void onRefresh() {
        // Reuses the delayed reload in setMenuVisibility instead of fetching directly.
        setMenuVisibility(true);
    }

    /**
     * Showing a dialog after the activity window is gone throws BadTokenException, which is caught
     * and logged so a late callback does not crash.
     */
    @Override
    public void showProgress() {
        try{
            if (dialog!=null)
                dialog.show();
        }catch (WindowManager.BadTokenException e){
            e.printStackTrace();
        }

    }

    @Override
    public void hideProgress() {
        try{
            if (dialog!=null)
                dialog.hide();
        }catch (WindowManager.BadTokenException e){
            e.printStackTrace();
        }
    }
    @Override
    public void enableLogin() {

    }


    @Override
    public void showMessage(String message) {

    }

    @Override
    public void navigateToActivity(Intent intent) {

    }

    /**
     * Stops the spinner and shows only the first category's pools. An empty result and a first
     * category with no pools both lead to the same empty-state message.
     */
    @Override
    public void setPools(List<PoolsListingByQuizCategories> pools) {
        categorySwipeRefersh.setRefreshing(false);
        if (pools.size() > 0) {
            if (pools.get(0).getPoolCategory().getPools().size() > 0) {
                empty_view.setVisibility(View.GONE);
                // A new adapter is set on each refresh, with this fragment as its view callback.
                QuizzPoolListAdpater quizzPoolListAdpater=new QuizzPoolListAdpater(mActivity, this, pools.get(0).getPoolCategory().getPools());
                rvPoolList.setAdapter(quizzPoolListAdpater);
            }
            else {
                empty_view.setVisibility(View.VISIBLE);
                emptyImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.nocontest));
                heading.setText("No Contests Right Now.");
                subheading.setText("Take a break & we'll come back with contests soon.");
            }
        } else {
            empty_view.setVisibility(View.VISIBLE);
            emptyImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.nocontest));
            heading.setText("No Contests Right Now.");
            subheading.setText("Take a break & we'll come back with contests soon.");
        }
    }

    /**
     * Remembers the pool and leaves the balance check to the presenter.
     */
    @Override
    public void checkWallet(Pools pool) {
        this.pool=pool;
        prgetPools.checkWalletDedction(this.pool);
    }

    /**
     * Builds the join popup from the wallet check. The entry fee breakdown is always shown. When
     * the server says the user cannot join, the amount field, coupon carousel and add-cash button
     * replace the join button. If an auto-join is pending and the user can join, no dialog is
     * shown and the join is sent at once.
     */
    @Override
    public void showBalanceDeductPopup(CheckWalletV2 checkWalletV2, Pools pools) {
        CleverTapEvents.quizPoolJoinClick(getActivity(), pools, checkWalletV2, QuizzContestActivity.catID);

        // Kept for onCouponSelect, which uses it when a coupon is unchecked.
        matchFeedID_INT = pools.getPoolMatchFeedID();
        View promptsView = LayoutInflater.from(getActivity()).inflate(R.layout.balance_deduct_popup, null);
        final TextView entryfee = (TextView) promptsView.findViewById(R.id.entryfee);
        final TextView bonus_amount = promptsView.findViewById(R.id.bonus_amount);
        final TextView winnings_amount = (TextView) promptsView.findViewById(R.id.winnings_amount);
        final TextView deposite_amount = (TextView) promptsView.findViewById(R.id.deposite_amount);
        final TextView amountNeeded = (TextView) promptsView.findViewById(R.id.amountNeeded);
        final Button button = (Button) promptsView.findViewById(R.id.joinContestPopupButton);
        final Button addMoney_popup_button = (Button) promptsView.findViewById(R.id.addMoney_popup_button);
        LinearLayout breakdown_layout = (LinearLayout) promptsView.findViewById(R.id.breakdown_layout);

        LinearLayout balance_not_available_layout = (LinearLayout) promptsView.findViewById(R.id.balance_not_available_layout);

        final TextView wallet_amount = (TextView) promptsView.findViewById(R.id.wallet_amount);
        final TextView entry_fee_prev = (TextView) promptsView.findViewById(R.id.tv_entry_revised);

        ImageView closedialog = (ImageView) promptsView.findViewById(R.id.closedialog);
        TextView Rs = promptsView.findViewById(R.id.Rs);
        TextView tv_coupon_error = promptsView.findViewById(R.id.tv_coupon_error);
        TextView extra_cash = promptsView.findViewById(R.id.extra_cash);
        // The info icon is not used in the quiz popup.
        promptsView.findViewById(R.id.iv_info).setVisibility(View.GONE);
        ImageView ivLock;
        etAmount = (EditText) promptsView.findViewById(R.id.et_amount);
        ultraViewpager = (UltraViewPager) promptsView.findViewById(R.id.ultra_viewpager);
        tvBonus = (TextView) promptsView.findViewById(R.id.tv_bonus);
        bonusbox = (LinearLayout) promptsView.findViewById(R.id.bonusbox);
        bonus = (TextView) promptsView.findViewById(R.id.bonus);
        tvCashback = (TextView) promptsView.findViewById(R.id.tv_cashback);
        cashbackbox = (LinearLayout) promptsView.findViewById(R.id.cashbackbox);
        bonuscontainer = (LinearLayout) promptsView.findViewById(R.id.bonuscontainer);
        available = (TextView) promptsView.findViewById(R.id.available);
        tvAvailable = (TextView) promptsView.findViewById(R.id.tv_available);
        tvAddCoupuns = (TextView) promptsView.findViewById(R.id.tv_addCoupuns);
        tvAddcash = (TextView) promptsView.findViewById(R.id.tv_addcash);
        TextView text_extra_lock = promptsView.findViewById(R.id.text_extra_lock);
        ivLock = promptsView.findViewById(R.id.ivLock);


        // The separate add-cash text stays hidden, so the add-money button is the path to payment.
        tvAddcash.setVisibility(View.GONE);

        // Holds the referral token that both join paths send with the request.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("REFER_USER_TOKEN", Context.MODE_PRIVATE);

        // Amount entry and coupons start hidden; they are shown only in the cannot-join branch
        // below.
        etAmount.setVisibility(View.GONE);
        Rs.setVisibility(View.GONE);
        ultraViewpager.setVisibility(View.GONE);


        // One details object is shared by the coupon callbacks and the add-money handler, so
        // coupon fields set earlier end up in the object saved at payment time.
        AddMoneyDetails addMoneyDetails = new AddMoneyDetails();
        // Closing records "close" in preferences besides dismissing the popup.
        closedialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                PreferenceManager.getFanFightManager().addBoolean("close", true).save();
            }
        });
        SharedPreferences finalSharedPreferences = sharedPreferences;
        entryfee.setText("₹ "+checkWalletV2.getEntryFee());
        bonus_amount.setText("₹ "+checkWalletV2.getBonD());
        winnings_amount.setText("₹ "+checkWalletV2.getWinD());
        deposite_amount.setText("₹ "+checkWalletV2.getTnxD());
        extra_cash.setText("- ₹ " + checkWalletV2.getExtraCashD());
        // Wallet total comes from a static field of QuizzContestActivity, not from this wallet
        // check.
        wallet_amount.setText("₹ "+QuizzContestActivity.WALLETAMOUNT);

        // When the pool allows ExtraCash, the lock icon and note appear only when the server
        // reports the lock as "true". When the pool does not allow it, the ExtraCash row and
        // heading are removed and the note says it cannot be used.
        if (pools.getExtraCashUsage().equalsIgnoreCase("true")) {
            if (checkWalletV2.getExtraCashLock() != null) {
                if (checkWalletV2.getExtraCashLock().equalsIgnoreCase("true")) {
                    ivLock.setVisibility(View.VISIBLE);
                    text_extra_lock.setVisibility(View.VISIBLE);
                    if (pools.getExtraCashUsage().equalsIgnoreCase("false")) {
                        text_extra_lock.setText("ExtraCash can NOT be used in this transaction.");
                    }

                } else {
                    ivLock.setVisibility(View.GONE);
                    text_extra_lock.setVisibility(View.GONE);
                }
            } else {
                ivLock.setVisibility(View.GONE);
                text_extra_lock.setVisibility(View.GONE);
            }
        } else {
            promptsView.findViewById(R.id.tvExtraCashFeeHeading).setVisibility(View.GONE);
            promptsView.findViewById(R.id.exT).setVisibility(View.GONE);
            text_extra_lock.setText("ExtraCash can NOT be used in this transaction.");
            text_extra_lock.setVisibility(View.VISIBLE);
        }

        // Smallest top-up the server accepts, used as a floor for the amount to add.
        Float tnxMin = Float.valueOf(checkWalletV2.getTnxMin());

        // A usable revised fee is non-null, non-empty and not the text "null". Then the original
        // fee is shown struck through and the revised one as the fee; for example fee 50 revised
        // to 40 shows "₹ 50" crossed out above "₹ 40".
        if (checkWalletV2.getRevisedEntryFee() != null) {
            if (checkWalletV2.getRevisedEntryFee() != null
                    && !checkWalletV2.getRevisedEntryFee().isEmpty()
                    && !checkWalletV2.getRevisedEntryFee().equals("null")) {
                entry_fee_prev.setText(getResources().getString(R.string.Rs) + " " + checkWalletV2.getEntryFee());
                entry_fee_prev.setPaintFlags(entry_fee_prev.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                entryfee.setText(getResources().getString(R.string.Rs) + " " + checkWalletV2.getRevisedEntryFee());
            } else {
                entryfee.setText(getResources().getString(R.string.Rs) + " " + checkWalletV2.getEntryFee());
            }
        } else {
            entryfee.setText(getResources().getString(R.string.Rs) + " " + checkWalletV2.getEntryFee());
        }


        // Short balance: show the top-up UI and prefill the amount.
        if (checkWalletV2.getIsAbleToJoin().equalsIgnoreCase("false")) {
            //Visible the text layout
            etAmount.setVisibility(View.VISIBLE);
            Rs.setVisibility(View.VISIBLE);
            ultraViewpager.setVisibility(View.VISIBLE);
            button.setVisibility(View.GONE);
            balance_not_available_layout.setVisibility(View.VISIBLE);
            // Rounds the shortfall up to a whole number and uses it only if it exceeds tnxMin. For
            // example a shortfall of "12.3" becomes 13, and with tnxMin 25 the amount shown is 25.
            // An equal value also takes the tnxMin branch, which gives the same number.
            money = (float) Math.ceil(Float.parseFloat(checkWalletV2.getHowMuchToAdd()));
            if (money > tnxMin) {
                amountNeeded.setText("₹ "+money);
                addMoney_popup_button.setText("ADD CASH & JOIN");
                etAmount.setText(String.valueOf(money));
                tvAddcash.setText("ADD ₹ " + money);
                // This string becomes the threshold the amount watcher compares against.
                AMONUNNEED = String.valueOf(money);
            } else {
                money = tnxMin;
                amountNeeded.setText("₹ "+tnxMin);
                addMoney_popup_button.setText("ADD CASH & JOIN");
                etAmount.setText(String.valueOf(tnxMin));
                tvAddcash.setText("ADD ₹ " + tnxMin);
                AMONUNNEED = String.valueOf(tnxMin);
            }

            // Loads the coupon carousel, passing the top-up amount as its entry fee and an empty
            // team ID.
            setCouponData(ultraViewpager, promptsView, String.valueOf(money), "", money, pools.getPoolID(), String.valueOf(pools.getPoolMatchFeedID()), addMoneyDetails);
        }

        // Re-evaluates the typed amount on each edit, including programmatic setText calls from
        // onCouponSelect.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the cursor at the end of the text after each change.
                Selection.setSelection(etAmount.getText(), s.length());
                String string = s.toString();
                string = string.replace("₹ ", "");
                Log.e("OnText",": "+string);
                Log.e("OnText",": "+string.replace("₹ ", ""));
                // An empty field or a lone "." is treated as below the minimum and disables the
                // add-money button.
                if (string.length() > 0 && !string.equals(".")) {
                    // Amounts at or above the minimum enable the add-money button; for example
                    // with a minimum of "25.0", typing 30 enables it and 20 disables it.
                    if ((Double.parseDouble(string.toString().replace("₹ ", "")) >= Double.parseDouble(AMONUNNEED.replace("₹ ", "")))) {
                        Log.e("OnText"," 1 : "+string);
                        tvAddcash.setTextColor(getResources().getColor(R.color.white));
                        tvAddcash.setBackgroundColor(getResources().getColor(R.color.new_green));
                        addMoney_popup_button.setTextColor(getResources().getColor(R.color.white));
                        addMoney_popup_button.setBackgroundColor(getResources().getColor(R.color.new_green));
                        tv_coupon_error.setText("You need to " + addMoney_popup_button.getText().toString().replace("You need to ", ""));
                        tv_coupon_error.setVisibility(View.GONE);
                        addMoney_popup_button.setEnabled(true);
                        // Only when a coupon bonus is already shown and a coupon range is stored:
                        // logs a "manual_enter" event and, if a coupon is selected, recomputes the
                        // bonus from the saved coupon and reloads the carousel.
                        if (tvBonus.getText().length() > 0 && PreferenceManager.getFanFightManager().getFloat("amountMin", 0) != 0 && PreferenceManager.getFanFightManager().getFloat("amountMax", 0) != 0) {

                            Map<String, Object> eventValues = new HashMap<String, Object>();
                            eventValues.put("device_id",Others.getDeviceId(getActivity()));
                            eventValues.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                            eventValues.put("device_name",Others.getDeviceName(getActivity()));
                            eventValues.put("user_id",PreferenceManager.getFanFightManager().getString("userID",""));
                            BranchClass.getInstance().trackEvent(getActivity(),"manual_enter",eventValues);


                            tvAddcash.setEnabled(true);
                            tvBonus.setVisibility(View.VISIBLE);
                            tvAddcash.setTextColor(getResources().getColor(R.color.white));
                            tvAddcash.setBackgroundColor(getResources().getColor(R.color.new_green));
                            if (couponSelected) {
                                GetMeCoupons data = PreferenceManager.getFanFightManager().getObject("copodata", GetMeCoupons.class);
                                // Uses the wallet check's entry fee, not the typed amount, as the
                                // entryFee argument; showBonusText reads the amount from the field
                                // itself.
                                showBonusText(data, promptsView, checkWalletV2.getEntryFee(), "", money, pools.getPoolID(), String.valueOf(pools.getPoolMatchFeedID()), addMoneyDetails);
                                setCouponData(ultraViewpager, promptsView, String.valueOf(money), "", money, pools.getPoolID(), String.valueOf(pools.getPoolMatchFeedID()), addMoneyDetails);
                            }
                        }

                    } else {
                        // Below the minimum, the coupon recompute still runs, gated here by the
                        // saved iscouponSelec flag rather than the couponSelected field.
                        if (tvBonus.getText().length() > 0 && PreferenceManager.getFanFightManager().getFloat("amountMin", 0) != 0 && PreferenceManager.getFanFightManager().getFloat("amountMax", 0) != 0) {
                            Map<String, Object> eventValues = new HashMap<String, Object>();
                            eventValues.put("device_id",Others.getDeviceId(getActivity()));
                            eventValues.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                            eventValues.put("device_name",Others.getDeviceName(getActivity()));
                            eventValues.put("user_id",PreferenceManager.getFanFightManager().getString("userID",""));
                            BranchClass.getInstance().trackEvent(getActivity(),"manual_enter",eventValues);
                            tvAddcash.setEnabled(true);
                            tvBonus.setVisibility(View.VISIBLE);
                            tvAddcash.setTextColor(getActivity().getResources().getColor(R.color.white));
                            tvAddcash.setBackgroundColor(getActivity().getResources().getColor(R.color.new_green));
                            if (PreferenceManager.getFanFightManager().getBoolean("iscouponSelec", false)) {
                                GetMeCoupons data = PreferenceManager.getFanFightManager().getObject("copodata", GetMeCoupons.class);
                                showBonusText(data, promptsView, checkWalletV2.getEntryFee(), "", money, pools.getPoolID(), String.valueOf(pools.getPoolMatchFeedID()), addMoneyDetails);
                                setCouponData(ultraViewpager, promptsView, String.valueOf(money), "", money, pools.getPoolID(), String.valueOf(pools.getPoolMatchFeedID()), addMoneyDetails);
                            }

                        }
                        // Regardless of the coupon step, a below-minimum amount ends with the
                        // buttons greyed out and the error shown.
                        tvAddcash.setTextColor(Color.parseColor("#dcd8d8"));
                        tvAddcash.setBackgroundColor(Color.parseColor("#e3e3e3"));
                        addMoney_popup_button.setTextColor(Color.parseColor("#dcd8d8"));
                        addMoney_popup_button.setBackgroundColor(Color.parseColor("#e3e3e3"));
                        // Builds the error from the needed amount so the message names the
                        // minimum.
                        tv_coupon_error.setText("You need to add minimum " + amountNeeded.getText().toString().replace("You need to add minimum ", "") );
                        tv_coupon_error.setVisibility(View.VISIBLE);
                        addMoney_popup_button.setEnabled(false);
                    }
                } else {
                    tvAddcash.setTextColor(Color.parseColor("#dcd8d8"));
                    tvAddcash.setBackgroundColor(Color.parseColor("#e3e3e3"));
                    addMoney_popup_button.setTextColor(Color.parseColor("#dcd8d8"));
                    addMoney_popup_button.setBackgroundColor(Color.parseColor("#e3e3e3"));
                    tv_coupon_error.setText("You need to add minimum " + amountNeeded.getText().toString().replace("You need to add minimum ", "") );
                    addMoney_popup_button.setEnabled(false);
                    tv_coupon_error.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Prepares an auto-join before leaving for payment. The typed amount and pool are saved,
        // the join payload is stored as JSON, and is_auto_join and pool_quiz are set so onResume
        // can finish the join when payment succeeds.
        addMoney_popup_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    alertDialog.dismiss();
                    addMoneyDetails.setAmount(etAmount.getText().toString());
                    addMoneyDetails.setActivityName("selectCapViceCap");
                    addMoneyDetails.setPoolID(pools.getPoolID());
                    addMoneyDetails.setPoolMatchFeedID(String.valueOf(pools.getPoolMatchFeedID()));
                    // Marks the app as returning from payment before the payment screen opens.
                    MyApplication.isRedirectingFromPayment = true;
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();

                    // Join payload with user token, pool IDs, referral token and lower-cased game
                    // type, stored under auto_join_pool_team.
                    JSONObject quizJsonObject=new JSONObject();
                    try {
                        quizJsonObject.put("token",PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(),null));
                        quizJsonObject.put("poolMatchFeedID",pools.getPoolMatchFeedID());
                        quizJsonObject.put("poolID",pools.getPoolID());
                        quizJsonObject.put("referredByUserToken",finalSharedPreferences.getString("referUserToken", null));
                        quizJsonObject.put("gameType", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getSporttype(),null).toLowerCase());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    PreferenceManager.getFanFightManager().addBoolean("is_auto_join",true).save();
                    PreferenceManager.getFanFightManager().addObject("pool_quiz",pools).save();
                    PreferenceManager.getFanFightManager().addString("auto_join_pool_team",quizJsonObject.toString()).save();
                    // Sets finisActivity so the flow can tell the payment was started from here.
                    PreferenceManager.getFanFightManager().addBoolean("finisActivity", true).save();
                    startActivity(new Intent(getActivity(), BetalningList.class));
                alertDialog.dismiss();

                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            }
        });

        // Pending auto-join with enough balance: clear the flag first so the join is sent once,
        // then join without showing the popup. With no connection this branch does nothing, and
        // the flag stays set.
        if(PreferenceManager.getFanFightManager().getBoolean("is_auto_join",false) && checkWalletV2.getIsAbleToJoin().equalsIgnoreCase("true")){
            Log.e("quizCate","is auto : ");
            if (CheckNetwork.isInternetAvailable(getActivity())) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    if (alertDialog != null) {
                        alertDialog.dismiss();
                    }
                    PreferenceManager.getFanFightManager().addBoolean("is_auto_join",false).save();
                    prgetPools.joinPool(pools, finalSharedPreferences.getString("referUserToken", null));
                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            }

        }else {
            Log.e("quizCate","Dialog else: ");
            // Otherwise the popup is shown. It is not cancelable, so it closes only through its
            // close, add-money or join controls.
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialogStyle));
            builder.setView(promptsView);
            builder.setCancelable(false);
            alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            Log.e("quizCate","Dialog: ");
            alertDialog.show();
        }



        // The join button is visible only when the user can join, since the short-balance branch
        // hides it.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    alertDialog.dismiss();
                    prgetPools.joinPool(pools, finalSharedPreferences.getString("referUserToken", null));

                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            }
        });

    }


    /**
     * Reload entry point used both by swipe refresh and by the host when this fragment becomes
     * visible. After 200 ms it shows the spinner and requests the pools with an empty argument;
     * hiding the fragment does nothing.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        if (visible) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    categorySwipeRefersh.setRefreshing(true);
                    prgetPools.getPools("");
                }
            }, 200);
        }
    }

    /**
     * Sets up the coupon carousel before loading data. It has a bottom-centred horizontal
     * indicator with a 5 dp radius converted to pixels, pages that take 0.9 of the width so the
     * neighbouring coupon is visible, and a scaling transition. It then fetches the coupons.
     */
    public void setCouponData(UltraViewPager ultraViewpager,
                              View promptsView, String entryFee, String teamID,
                              float money, String poolID, String poolMatchFeedID, AddMoneyDetails addMoneyDetails) {
        ultraViewpager.initIndicator();
        ultraViewpager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL).setFocusColor(Color.parseColor("#2971a8"))
                .setNormalColor(Color.parseColor("#f7f7f7")).setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        ultraViewpager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        ultraViewpager.getIndicator().build();
        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        ultraViewpager.setMultiScreen(0.9f);
        ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());
        getCouponsCount(ultraViewpager, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);

    }

    /**
     * Sends a GraphQL coupon query, built from a string resource with the user token and
     * versionCheck "true", to the payments URL. On success a new adapter built from the coupon
     * list replaces the carousel content; on failure the server message is shown.
     */
    public void getCouponsCount(final UltraViewPager ultraViewpager,final View promptsView,final String entryFee,final String teamID,
                                final float money,final String poolID,final String poolMatchFeedID,final AddMoneyDetails addMoneyDetails) {


        MyMatchesRequest myMatchesRequest = new MyMatchesRequest();
        myMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        myMatchesRequest.setVersionCheck("true");
        GraphqlRequest graphqlRequest = new GraphqlRequest();
        graphqlRequest.setQuery(getResources().getString(R.string.me_coupons));
        graphqlRequest.setVariables(myMatchesRequest);
        // The serialized JSON is not kept.
        new Gson().toJson(graphqlRequest);

        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {
                new Gson().toJson(data);
                // quizPoolViewInterface is used because inside this listener this would not be the
                // fragment. Coupon taps come back through onCouponSelect.
                JoinQuizCouponCaptainUltraPagerAdapter adapter = new JoinQuizCouponCaptainUltraPagerAdapter(true, data.getGetMeCoupon(), quizPoolViewInterface, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails, getActivity());
                ultraViewpager.setAdapter(adapter);


            }

            @Override
            public void onError(String message) {
                ShowMessages.showErrorMessage(message, getActivity());
            }
        });


    }


    /**
     * Called from the coupon carousel. It saves the selection and coupon in preferences for the
     * amount watcher, then either applies the coupon by adjusting the amount and bonus or clears
     * it. In both cases the carousel is rebuilt and returns to the saved page.
     */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onCouponSelect(GetMeCoupons getMeCouponsData, boolean isChecked, List<GetMeCoupons> getMeCoupon, View promptsView, String entryFee, String teamID, float money, String poolID, String poolMatchFeedID, AddMoneyDetails addMoneyDetails) {
        couponSelected = isChecked;
        PreferenceManager.getFanFightManager().addBoolean("iscouponSelec", isChecked).save();
        this.getMeCouponsData = getMeCouponsData;
        PreferenceManager.getFanFightManager().addObject("copodata", getMeCouponsData).save();
        if (isChecked) {

            // The range is also stored as floats; the watcher treats a non-zero pair as meaning a
            // coupon is active.
            getAmountMin = Double.parseDouble(getMeCouponsData.getAmountMin());
            getAmountMax = Double.parseDouble(getMeCouponsData.getAmountMax());
            PreferenceManager.getFanFightManager().addFloat("amountMin", Float.parseFloat(getMeCouponsData.getAmountMin())).save();
            PreferenceManager.getFanFightManager().addFloat("amountMax", Float.parseFloat(getMeCouponsData.getAmountMax())).save();
            // Switches the popup to the add-money layout while a coupon is selected.
            promptsView.findViewById(R.id.joinContestPopupButton).setVisibility(View.GONE);
            promptsView.findViewById(R.id.balance_not_available_layout).setVisibility(View.VISIBLE);
            promptsView.findViewById(R.id.tv_addcash).setVisibility(View.GONE);
            couponCode = getMeCouponsData.getCode();
            couponID = getMeCouponsData.getCodeID();
            // Records the amount before it is adjusted below, so the saved details hold the
            // previously typed value.
            addMoneyDetails.setAmount(((EditText) promptsView.findViewById(R.id.et_amount)).getText().toString());
            addMoneyDetails.setActivityName("ContestDetails");
            addMoneyDetails.setTeamID(teamID);
            addMoneyDetails.setCouponCode(couponCode);
            addMoneyDetails.setCouponID(couponID);
            addMoneyDetails.setPoolID(poolID);
            addMoneyDetails.setPoolMatchFeedID(String.valueOf(poolMatchFeedID));
            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();
            // Setting the field's text here also fires the amount watcher from
            // showBalanceDeductPopup.
            if (((EditText) promptsView.findViewById(R.id.et_amount)).getText().length() > 0) {
                // Any coupon type other than MORETHAN resets the amount to the larger of the passed
                // entryFee and AmountMin.
                if (!getMeCouponsData.getAmountType().equals("MORETHAN")) {
                    if (Double.parseDouble(entryFee) > Double.parseDouble(getMeCouponsData.getAmountMin()))
                        ((EditText) promptsView.findViewById(R.id.et_amount)).setText(entryFee.replaceAll("₹ ", ""));
                    else {
                        ((EditText) promptsView.findViewById(R.id.et_amount)).setText(getMeCouponsData.getAmountMin().replaceAll("₹ ", ""));
                    }
                    showBonusText(getMeCouponsData, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);
                } else {

                    // MORETHAN coupons change the amount only when it is below AmountMin. For
                    // example with AmountMin 50 and entryFee 30, a typed 20 becomes 50, while a
                    // typed 70 stays 70.
                    if (Double.parseDouble(((EditText) promptsView.findViewById(R.id.et_amount)).getText().toString()) < Double.parseDouble(getMeCouponsData.getAmountMin())) {
                        if (Double.parseDouble(entryFee) > Double.parseDouble(getMeCouponsData.getAmountMin()))
                            ((EditText) promptsView.findViewById(R.id.et_amount)).setText(entryFee.replaceAll("₹ ", ""));
                        else {
                            ((EditText) promptsView.findViewById(R.id.et_amount)).setText(getMeCouponsData.getAmountMin().replaceAll("₹ ", ""));
                        }
                        showBonusText(getMeCouponsData, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);
                    } else {
                        showBonusText(getMeCouponsData, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);

                    }

                }
            } else {
                // An empty field is filled with the larger of entryFee and AmountMin before the
                // bonus is shown.
                if (Double.parseDouble(entryFee) > Double.parseDouble(getMeCouponsData.getAmountMin()))
                    ((EditText) promptsView.findViewById(R.id.et_amount)).setText(entryFee.replaceAll("₹ ", ""));
                else
                    ((EditText) promptsView.findViewById(R.id.et_amount)).setText(getMeCouponsData.getAmountMin().replaceAll("₹ ", ""));
                showBonusText(getMeCouponsData, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);

            }
            // Rebuilding the adapter with the full coupon list redraws the cards with the new
            // selection.
            JoinQuizCouponCaptainUltraPagerAdapter adapter = new JoinQuizCouponCaptainUltraPagerAdapter(true, getMeCoupon, this, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails, getActivity());
            ((UltraViewPager) promptsView.findViewById(R.id.ultra_viewpager)).setAdapter(adapter);
            // A saved position of 0 or more is restored so the carousel does not jump back to the
            // first coupon.
            if (PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", -1) > -1) {
                ((UltraViewPager) promptsView.findViewById(R.id.ultra_viewpager)).setCurrentItem(PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", 0));
            }
            getMeCouponsData.getBonusType().equalsIgnoreCase("PERCENTAGE");

        } else {
            ((TextView) promptsView.findViewById(R.id.bonus)).setVisibility(View.GONE);
            ((LinearLayout) promptsView.findViewById(R.id.bonuscontainer)).setVisibility(View.GONE);
            ((TextView) promptsView.findViewById(R.id.tv_bonus)).setText("");
            // Unchecking clears the coupon identifiers and zeroes the stored range, which stops
            // the watcher from recomputing a bonus.
            couponCode = "";
            couponID = "";
            getAmountMin = 0.0;
            getAmountMax = 0.0;
            PreferenceManager.getFanFightManager().addFloat("amountMin", 0).save();
            PreferenceManager.getFanFightManager().addFloat("amountMax", 0).save();
            promptsView.findViewById(R.id.balance_not_available_layout).setVisibility(View.VISIBLE);
            promptsView.findViewById(R.id.tv_addcash).setVisibility(View.GONE);
            ((TextView) promptsView.findViewById(R.id.amountNeeded)).setText(entryFee);
            addMoneyDetails.setAmount(((EditText) promptsView.findViewById(R.id.et_amount)).getText().toString());
            addMoneyDetails.setActivityName("ContestDetails");
            addMoneyDetails.setPoolID(poolID);
            // Uses the match feed ID captured when the popup opened, not the poolMatchFeedID
            // argument.
            addMoneyDetails.setPoolMatchFeedID(String.valueOf(matchFeedID_INT));
            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();
            JoinQuizCouponCaptainUltraPagerAdapter adapter = new JoinQuizCouponCaptainUltraPagerAdapter(true, getMeCoupon, this, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails, getActivity());
            ((UltraViewPager) promptsView.findViewById(R.id.ultra_viewpager)).setAdapter(adapter);
            if (PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", -1) > -1) {
                ((UltraViewPager) promptsView.findViewById(R.id.ultra_viewpager)).setCurrentItem(PreferenceManager.getFanFightManager().getInt("selected_coupon_pos", 0));
            }

        }
    }

    /**
     * Saves the login data and the join request, stores a minimal pool under pool_quiz with just
     * its two IDs, and opens the quiz web view with a slide transition.
     */
    @Override
    public void onWebViewOpne(String loginData, MyMatchesRequest myMatchesRequest) {
        PreferenceManager.getFanFightManager().addString("quiz_u", loginData).save();
        PreferenceManager.getFanFightManager().addObject("quiz_join_data",myMatchesRequest).save();
        Pools pools=new Pools();
        pools.setPoolID(myMatchesRequest.getPoolID());
        pools.setPoolMatchFeedID(myMatchesRequest.getPoolMatchFeedID());
        PreferenceManager.getFanFightManager().addObject("pool_quiz",pools).save();
        getActivity().startActivity(new Intent(getActivity(), QuizzWebView.class));
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

    }

    /**
     * Computes the coupon reward for the amount in the field. For EQUALTO coupons the amount must
     * match the coupon amount exactly. For MORETHAN, EXACT coupons need the amount to be at least
     * the coupon amount, and PERCENTAGE coupons need it within AmountMin to AmountMax. EXACT pays
     * the coupon's fixed Bonus and ExtraCash, PERCENTAGE pays that percent of the amount. If both
     * results are zero, the coupon is treated as not applying.
     */
    private void showBonusText(GetMeCoupons getMeCouponsData, View promptsView, String entryFee, String teamID, float money, String poolID, String poolMatchFeedID, AddMoneyDetails addMoneyDetails) {
        promptsView.findViewById(R.id.tv_bonus).setVisibility(View.VISIBLE);
        promptsView.findViewById(R.id.bonuscontainer).setVisibility(View.VISIBLE);
        Double amount = Double.parseDouble(((EditText) promptsView.findViewById(R.id.et_amount)).getText().toString().replace("₹ ", ""));
        Double bonus=0.0;
        Double extracash=0.0;
        if (getMeCouponsData.getAmountType().equals("EQUALTO")) {
            if (getMeCouponsData.getBonusType().equals("EXACT")) {
                if (amount.doubleValue() == getMeCouponsData.getAmount())
                    bonus = Double.parseDouble(String.valueOf(getMeCouponsData.getBonus()));
                // When the amount differs from the coupon amount, both values end up at zero.
                if (amount.doubleValue() == getMeCouponsData.getAmount())
                    extracash = Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCash()));
                else {
                    bonus = 0.0;
                    extracash = 0.0;
                }
            }
            if (getMeCouponsData.getBonusType().equals("PERCENTAGE")) {
                if (amount.doubleValue() == getMeCouponsData.getAmount())
                    bonus = amount * getMeCouponsData.getBonus() / 100;
                if (amount.doubleValue() == getMeCouponsData.getAmount())
                    extracash = amount * getMeCouponsData.getExtraCash() / 100;
            }

        }
        if (getMeCouponsData.getAmountType().equals("MORETHAN")) {
            if (getMeCouponsData.getBonusType().equals("EXACT")) {
                if (amount >= getMeCouponsData.getAmount())
                    bonus = Double.parseDouble(String.valueOf(getMeCouponsData.getBonus()));
                if (amount >= getMeCouponsData.getAmount())
                    extracash = Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCash()));
                else {
                    bonus = 0.0;
                    extracash = 0.0;
                }
            }

            if (getMeCouponsData.getBonusType().equals("PERCENTAGE")) {
                // For example AmountMin 100, AmountMax 1000, Bonus 10 and an amount of 200 give a
                // bonus of 20.0.
                if (amount >= Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMin())) && amount <= Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax()))) {
                    bonus = amount * getMeCouponsData.getBonus() / 100;
                }
                if (amount >= Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMin())) && amount <= Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax())))
                    extracash = amount * getMeCouponsData.getExtraCash() / 100;
            }
        }


        // When BonusMax comes back as the string "null" there is no cap, and any non-zero result
        // of a non-PERCENTAGE coupon is replaced by the coupon's raw Bonus and ExtraCash values.
        // Otherwise each value is capped separately. For example, a computed bonus of 50 with BonusMax 30 shows 30.
        if (String.valueOf(getMeCouponsData.getBonusMax()).equals("null")) {
            // For example an EXACT coupon that yielded a non-zero bonus is reset to the coupon's
            // own Bonus value.
            if (!(bonus == 0) && !getMeCouponsData.getBonusType().equals("PERCENTAGE"))
                bonus = Double.parseDouble(String.valueOf(getMeCouponsData.getBonus()));
            if (!(extracash == 0) && !getMeCouponsData.getBonusType().equals("PERCENTAGE"))
                extracash = Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCash()));
        } else {
            if (bonus > Double.parseDouble(String.valueOf(getMeCouponsData.getBonusMax()))) {
                bonus = Double.parseDouble(String.valueOf(getMeCouponsData.getBonusMax()));
            }
            if (extracash > Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCashMax()))) {
                extracash = Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCashMax()));
            }
        }

        // Non-zero values show via Double.toString, for example 20.0, while zero shows as "0.00".
        if (!(bonus == 0)) {
            ((TextView) promptsView.findViewById(R.id.tv_bonus)).setText(bonus.toString());
        } else {
            ((TextView) promptsView.findViewById(R.id.tv_bonus)).setText("0.00");
        }

        if (!(extracash == 0)) {
            ((TextView) promptsView.findViewById(R.id.tv_cashback)).setText(extracash.toString());
        } else {
            ((TextView) promptsView.findViewById(R.id.tv_cashback)).setText("0.00");
        }

        // Neither a bonus nor ExtraCash applies. The carousel is reloaded, the add-money details
        // are saved with the current coupon fields, and the selection flags are cleared so the
        // watcher stops recomputing.
        if (extracash == 0 && bonus == 0) {
            getCouponsCount(ultraViewpager, promptsView, entryFee, teamID, money, poolID, poolMatchFeedID, addMoneyDetails);
            addMoneyDetails.setAmount(etAmount.getText().toString());
            addMoneyDetails.setActivityName("ContestDetails");
            addMoneyDetails.setTeamID(teamID);
            addMoneyDetails.setCouponCode(couponCode);
            addMoneyDetails.setCouponID(couponID);
            addMoneyDetails.setPoolID(poolID);
            addMoneyDetails.setPoolMatchFeedID(String.valueOf(poolMatchFeedID));
            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();
            couponSelected = false;
            PreferenceManager.getFanFightManager().addBoolean("iscouponSelec", false).save();

        }

    }




}
