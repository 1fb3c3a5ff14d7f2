/*
 * Drives the wallet screen. It shows the balance breakdown and the bonus and extra cash that are
 * about to expire, takes an add-cash amount with an optional coupon, and works out the bonus, the
 * extra cash and suggested higher amounts for that coupon. It also opens the withdrawal,
 * cancel-withdrawal and block-state dialogs. Requests go out through WalletActivityPresenter from
 * init and onResume, and results come back through the WalletViewInterface and MeInterface
 * callbacks, which fill the amount range, coupon count, expiry lists and withdrawal limits. The
 * amount field's TextWatcher links the parts: coupon choice, quick-add taps and suggestion taps
 * all write etAmount, and the watcher then rebuilds the quick-add row and reruns showBonusText for
 * a selected coupon. The payment step's data builds up in addMoneyDetails, which is saved to
 * preferences just before BetalningList starts; views must be bound before init runs, and both
 * bottom sheets must be built before they are shown or hidden.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.github.xizzhu.simpletooltip.ToolTipView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.betalning.BetalningList;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.gameCenter.profile.ProfileDetails.UserDetailsActivity;
import fight.fan.com.fanfight.gameCenter.wallet.adapter.CouponDetailsAdapter;
import fight.fan.com.fanfight.gameCenter.wallet.adapter.CouponRecoAdapter;
import fight.fan.com.fanfight.gameCenter.wallet.adapter.ExpiryCashDetailsAdapter;
import fight.fan.com.fanfight.gameCenter.wallet.adapter.ExpiryDetailsAdapter;
import fight.fan.com.fanfight.gameCenter.wallet.adapter.NewCouponAdapter;
import fight.fan.com.fanfight.gameCenter.wallet.adapter.QuickAddAdapter;
import fight.fan.com.fanfight.kyc.AutoKyc;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.UserStateInfo;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.Bonus;
import fight.fan.com.fanfight.web_services.model.ExtraCash;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.GetQuickAddRecommendations;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeData;
import fight.fan.com.fanfight.web_services.model.RecoCouponObj;
import fight.fan.com.fanfight.web_services.model.WalletHistory;
import fight.fan.com.fanfight.withdrawal.Withrawals;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

public class WalletFragment extends Fragment implements WalletViewInterface, View.OnClickListener, MeInterface {
    /**
     * Inflated root view, set in onCreateView. The listeners and sheet callbacks look up the
     * overlay through it, so it must be set before init runs.
     */
    View view;
    boolean dv;
    PagerAdapter adapter;
    /**
     * Withdrawal amount from setWithDrawalStatus with minus signs removed, so "-500" becomes
     * "500".
     */
    private String withdrawAmount;
    /**
     * Transaction id from setWithDrawalStatus; showCancelWithdrawalDialog sends it to
     * cancelWithdrawal.
     */
    private String transectionId;
    @BindView(R.id.manual_layout)
    CardView manualLayout;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_minmum_deposit)
    TextView tvMinmumDeposit;
    @BindView(R.id.tv_detail_amount)
    TextView tvManualDetailAmount;
    @BindView(R.id.tv_cash_get)
    TextView tvManualCashGet;
    @BindView(R.id.tv_extra_cash_get)
    TextView tvManualExtraCashGet;
    /**
     * Not bound by ButterKnife. onCouponSelected sets tvDetailAmount, tvCashGet and tvExtraCashGet
     * from the coupon row's views, and sets them to null when the coupon comes from manual entry.
     * That is why showBonusText writes to them only when isManual is false.
     */
    TextView tvDetailAmount;
    TextView tvCashGet;
    @BindView(R.id.tv_extra_details)
    TextView tvExtraDetails;
    TextView tvExtraCashGet;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_expire_details)
    TextView tvExpireDetails;
    @BindView(R.id.tv_wallet_total)
    TextView tvWalletTotal;
    @BindView(R.id.tv_bottom_wallet_total)
    TextView tv_bottom_wallet_total;
    @BindView(R.id.extra_amount)
    TextView tvExtraCash;
    @BindView(R.id.deposite_amount)
    TextView depositeAmount;
    @BindView(R.id.linear_wallet_details)
    LinearLayout linearWalletDetails;
    @BindView(R.id.wallet_arrow)
    ImageView walletArrow;
    @BindView(R.id.wallet_arrow_up)
    ImageView walletArrowUp;
    @BindView(R.id.wallet_layout)
    FrameLayout wallet_layout;
    @BindView(R.id.close)
    ImageView close;
    /**
     * Created in setBonusList. showBonusList and hideBonusList use it without a null check, so
     * setBonusList must run first.
     */
    public BottomSheetBehavior bonusListBottomSheet;
    /**
     * Created in setUpExpiryBottomSheet. expand and showExpirySheet use it without a null check.
     */
    public BottomSheetBehavior expriyDetailsBottomSheet;
    @BindView(R.id.bonuslayout)
    RelativeLayout bonuslayout;
    @BindView(R.id.expirybonuslayout)
    LinearLayout expirybonuslayout;
    @BindView(R.id.bonuscontainer)
    LinearLayout bonuscontainer;
    @BindView(R.id.bonus)
    TextView bonus;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_extra_exp)
    TextView tvExtraCashExp;
    @BindView(R.id.tv_amount_exp)
    TextView tvAmountExp;
    @BindView(R.id.tv_amount_left)
    TextView tvAmountLeft;
    @BindView(R.id.tv_addcash)
    TextView tvAddcash;
    String userToken;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.extra_lable)
    TextView extraLable;
    @BindView(R.id.deposit_label)
    TextView depositLabel;
    @BindView(R.id.winnigs_label)
    TextView winnigsLabel;
    /**
     * Coupon last passed to onCouponSelected. While couponSelected is true, the amount TextWatcher
     * reruns showBonusText with it.
     */
    GetMeCoupons getMeCouponsData;
    /**
     * Code and id of the selected coupon. Deselection and onResume clear them to "", and
     * btnUseCoupon copies them into addMoneyDetails.
     */
    private String couponCode;
    private String couponID;
    private String amountWithDiscount;
    /**
     * Profile from setWalletData or setUserData, whichever arrived last.
     */
    private Me meData;
    private WalletActivityPresenter walletActivityPresenter;
    /**
     * Minimum withdrawal, taken from withdrawalAccess.withdrawLimit in getMeResponce and 0 until
     * then. The withdrawal dialogs reject amounts below it.
     */
    private float mimWithdrawAmount;
    /**
     * kycobj and withdrawalAccess are filled by getMeResponce. showWithdrawalRejectDialog reads
     * both and is called only from there, after both are set.
     */
    JSONObject kycobj;
    ImageView ivWithdrawal;
    JSONObject withdrawalAccess;
    @BindView(R.id.ivclose)
    ImageView ivclose;
    /**
     * Whether calculateRecomandations has already given recyclerView a layout manager. Once this
     * is true, later runs only swap the adapter.
     */
    boolean isAdapterset = false;
    TextView tvTeamDescription;
    /**
     * Suggested add-cash amounts. showBonusText replaces the list with one entry for the current
     * amount, and calculateRecomandations appends up to three more.
     */
    List<RecoCouponObj> recoCouponObjs = new ArrayList<>();
    @BindView(R.id.tv_time_left)
    TextView tvTimeLeft;
    @BindView(R.id.winnigs_amount)
    TextView winnigsAmount;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.tv_bottom_extra_cash)
    TextView tv_bottom_extra_cash;
    @BindView(R.id.tv_bottom_bonus)
    TextView tv_bottom_bonus;
    @BindView(R.id.rb_reco)
    RadioButton rbManualReco;
    @BindView(R.id.rv_bonus)
    RecyclerView rvBonus;
    private RecyclerView recyclerView;
    CouponRecoAdapter couponRecoAdapter;
    /**
     * Add-cash request built up by the coupon and suggestion handlers. onResume and coupon
     * deselection replace it with a fresh object, dropping everything set before.
     */
    AddMoneyDetails addMoneyDetails = new AddMoneyDetails();
    @BindView(R.id.cashbackbox)
    LinearLayout cashbackbox;
    @BindView(R.id.tv_cashback)
    TextView tv_cashback;
    @BindView(R.id.bonusbox)
    LinearLayout bonusbox;
    @BindView(R.id.extra_cash_expiry_layout)
    RelativeLayout extra_cash_expiry_layout;
    @BindView(R.id.top_expiry_layout)
    RelativeLayout top_expiry_layout;
    @BindView(R.id.extra_background)
    LinearLayout extraBackground;
    @BindView(R.id.extra_lock)
    ImageView extra_lock;

    LinearLayout linearLayout;
    /**
     * Coupon count from setCouponsCount. showBonusList opens the coupon sheet only when it is
     * above zero.
     */
    private int availableCoupons = 0;
    //new coupon view
    @BindView(R.id.btn_use_coupon)
    Button btnUseCoupon;

    /**
     * Selected coupon's amountMin and amountMax, both 0.0 while no coupon is selected. The
     * TextWatcher recomputes the bonus only when both are nonzero.
     */
    Double getAmountMin;
    /**
     * The chained assignment sets getAmountMin and getAmountMax to 0.0 together.
     */
    Double getAmountMax = getAmountMin = 0.0;
    private NewCouponAdapter newCoupnAdapter;
    /**
     * Accepted add-cash range, 10 to 30000 until setWalletData replaces it with tnxMin and tnxMax.
     * checkAmountValidation and the caps on suggested extra cash read it.
     */
    private Double validAmount = 10.0;
    private Double maxvalidAmount = 30000.0;
    @BindView(R.id.et_coupon_code)
    EditText etCouponCode;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.topbarr)
    LinearLayout topbarr;
    @BindView(R.id.overlay)
    LinearLayout overlay;
    /**
     * True while a coupon is selected. onCouponSelected sets it from isSelect, and showBonusText
     * clears it when the coupon yields nothing for the amount.
     */
    private Boolean couponSelected = false;
    /**
     * Radio button of the coupon row last selected. showBonusText checks it on the list path, so
     * it must be non-null whenever isManual is false.
     */
    private RadioButton rbCouponSelect;
    @BindView(R.id.topbar)
    RelativeLayout topbar;
    @BindView(R.id.header_iv)
    ImageView header_iv;
    @BindView(R.id.rv_quick_add)
    RecyclerView rvQuickAdd;
    public static ToolTipView toolTipView;
    @BindView(R.id.header)
    LinearLayout header;
    /**
     * Quick-add data kept so the TextWatcher can rebuild the quick-add row with each new amount.
     * It stays null until setQuickAdd first runs.
     */
    private List<GetQuickAddRecommendations> getQuickAddRecommendations;
    /**
     * Deposit still needed to unlock withdrawal. showWithdrawalRejectDialog computes it with a
     * floor of 10, and the dialog's add-cash button reuses it.
     */
    float moneyneedtoADD = 0.0f;
    /**
     * True after a typed coupon code is verified. showBonusText then writes to the manual card
     * instead of the list row views, and onResume resets it to false.
     */
    private boolean isManual = false;
    /**
     * True only while onRecommandationSelect sets the amount. The showBonusText run that this
     * triggers then leaves the suggestion list as it is.
     */
    private boolean isRecoSet = false;
    @BindView(R.id.bottom)
    RelativeLayout bottom;

    @BindView(R.id.ll_cash)
    LinearLayout llCash;
    @BindView(R.id.tvExtracashInfo)
    TextView tvExtraCashInfo;
    @BindView(R.id.ll_details_cash)
    LinearLayout llDetailsCash;
    @BindView(R.id.winnigshint)
    TextView winnigshint;
    @BindView(R.id.bottom_expiry_list)
    RecyclerView bottom_expiry_list;
    @BindView(R.id.iv_deposit_amount)
    ImageView ivDepositAmount;
    @BindView(R.id.iv_extra_amount)
    ImageView ivExtraAmount;
    @BindView(R.id.iv_winnigs_amount)
    ImageView ivWinnigsAmount;
    @BindView(R.id.wallettext)
    LinearLayout wallettext;
    @BindView(R.id.ultra_viewpager)
    RecyclerView ultraViewpager;
    /**
     * The expiry setters build these adapters, and the expiry click handlers choose between them.
     */
    ExpiryDetailsAdapter expiryDetailsAdapter;
    ExpiryCashDetailsAdapter expiryCashDetailsAdapter;
    /**
     * Null until setExtraCashExpriy and setBonusExpiry store them. The expiry click handlers call
     * size() on both.
     */
    List<ExtraCash> extraCashList;
    List<Bonus> bonusList;
    @BindView(R.id.Rs)
    TextView Rs;
    String minAmount;
    private double bonuss;




    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Inflates and binds the views, logs a wallet-open event, then runs init. Binding comes first
     * because init uses the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        view = layoutInflater.inflate(R.layout.fragment_wallet, viewGroup, false);
        ButterKnife.bind(this, view);


        CleverTapEvents.walletClick(getActivity());
        init();
        return view;
    }


    /**
     * Puts the screen back in the no-coupon state on every resume: isManual, the stored coupon
     * position, addMoneyDetails, the coupon fields and the manual-coupon card are all reset. On
     * first display it runs right after onCreateView, so several of init's requests are made
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        isManual = false;

        // One-time success message. The shared flag is cleared right after it is shown so later
        // resumes do not repeat it.
        if (MyApplication.showWaletmessage) {

            ShowMessages.showSuccsessMessage("Cash Added to your wallet successfully.", getActivity());
            MyApplication.showWaletmessage = false;
        }

        // Stores -1 under selected_coupon_pos, so no coupon position carries over between resumes.
        PreferenceManager.getFanFightManager().addInt("selected_coupon_pos", -1).save();
        addMoneyDetails = new AddMoneyDetails();
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        // A new presenter is bound to this fragment, and wallet data, withdrawal status, profile
        // and coupon count are requested again.
        walletActivityPresenter = new WalletActivityPresenter(getActivity(), (WalletViewInterface) WalletFragment.this);
        walletActivityPresenter.getWalletData();
        walletActivityPresenter.getWithDrawalRequestStatus();
        walletActivityPresenter.getUserDetails();
        walletActivityPresenter.getCouponsCount();
        tvBonus.setVisibility(View.GONE);
        bonus.setVisibility(View.GONE);
        bonuscontainer.setVisibility(View.GONE);
        // Zeroing the range stops the TextWatcher from recomputing a coupon bonus until a coupon
        // is chosen again.
        getAmountMin = 0.0;
        getAmountMax = 0.0;

        btnUseCoupon.setText("");
        couponCode = "";
        couponID = "";
        addMoneyDetails.setCouponID(null);
        addMoneyDetails.setCouponCode(null);
        couponSelected = false;
        tvApply.setText("APPLY");
        tvApply.setTextColor(Color.parseColor("#000000"));
        tvApply.setBackground(getActivity().getDrawable(R.drawable.quick_add_white_back));
        manualLayout.setVisibility(View.GONE);
        // When the stored selected_fragment is 2 the host's toolbar is hidden. The catch covers a
        // host with no view of that id, where findViewById returns null.
        if (PreferenceManager.getFanFightManager().getInt("selected_fragment", 0) == 2) {
            try {
                getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Sets up the screen once per created view. It builds both bottom sheets, makes the first
     * presenter requests, attaches the click and text listeners, fills the amount field and logs
     * the wallet-open event. Filling the amount fires the TextWatcher, so the listeners are
     * attached before it.
     */
    void init() {
        // Must come before anything that calls expand, hideExpirySheet or showExpirySheet, because
        // those use expriyDetailsBottomSheet.
        setUpExpiryBottomSheet();
        Glide.with(this).load(R.drawable.my_contest_header).into(header_iv);
        if (WalletActivity.closeFlag != null) {
            if (WalletActivity.closeFlag.equalsIgnoreCase("true")) {
                ivclose.setVisibility(View.GONE);
            } else ivclose.setVisibility(View.GONE);
        } else ivclose.setVisibility(View.GONE);

        // Resets the shared close flag, hides the keyboard and finishes the host activity.
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    WalletActivity.closeFlag = "false'";
                    Others.hideKeyboard(getActivity());
                    getActivity().finish();
                }
            }
        });

        // Asks the input method to show the keyboard for the coupon-code field.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etCouponCode, InputMethodManager.SHOW_IMPLICIT);

        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        walletActivityPresenter = new WalletActivityPresenter(getActivity(), (WalletViewInterface) WalletFragment.this);
        walletActivityPresenter.getWalletData();
        // Builds the coupon bottom sheet in the hidden state. hideBonusList, called by the overlay
        // and the use-coupon button, depends on it.
        setBonusList();
        walletActivityPresenter.getCouponsCount();
        walletActivityPresenter.getLastTransection();
        walletActivityPresenter.getQuickAdd();
        walletActivityPresenter.getWithDrawalRequestStatus();
        walletActivityPresenter.getUserDetails();
        // Block-state data is held in BlockStateSingleton, so it is requested only while nothing
        // is cached there. checkBlockState and showBlockStateDialog read it.
        if (BlockStateSingleton.blockStateData == null)
            walletActivityPresenter.getBlockStateData();
        bottom_expiry_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        linearLayout = (LinearLayout) view.findViewById(R.id.wallettext);
        // The tap-target hint keeps appearing until showInfoMessagee stores showFTT as true.
        if (!PreferenceManager.getFanFightManager().getBoolean("showFTT", false))
            showInfoMessagee(linearLayout);
        // Tapping the dim overlay closes whatever is open: the coupon sheet, the expiry sheet and
        // the expanded wallet breakdown.
        view.findViewById(R.id.overlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.findViewById(R.id.overlay).setVisibility(View.GONE);
                hideBonusList();
                hideExpirySheet();
                collapse(linearWalletDetails);
                walletArrowUp.setVisibility(View.GONE);
                walletArrow.setVisibility(View.VISIBLE);
            }
        });
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.findViewById(R.id.overlay).setVisibility(View.GONE);
                hideBonusList();
            }
        });

        btnWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Withrawals.class);
                Objects.requireNonNull(getActivity()).startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            }
        });
        etAmount.addTextChangedListener(new TextWatcher() {
            String am = etAmount.getText().toString();

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Keeps the caret after the last character, including when code sets the text
                // through quick add, coupon clamping or a suggestion.
                Selection.setSelection(etAmount.getText(), charSequence.length());
                // Rebuilds the quick-add row with the new text so it can reflect the amount
                // entered.
                if (getQuickAddRecommendations != null) {
                    setQuickAdd(getQuickAddRecommendations, charSequence.toString());
                }
                // A non-empty field makes the add-cash button fully opaque, and an empty one dims
                // it to 0.6. Only its look changes here; the click handler still validates the
                // amount.
                if (charSequence.length() > 0) {
                    tvAddcash.setTextColor(getActivity().getResources().getColor(R.color.white));

                    tvAddcash.setBackground(getActivity().getResources().getDrawable(R.drawable.pool_rounded_button));
                    tvAddcash.setAlpha(1.0f);
                    // The bonus is recomputed only when a coupon range is set and tvBonus already
                    // holds text. The length check above also keeps showBonusText from parsing an
                    // empty field.
                    if (tvBonus.getText().length() > 0 && getAmountMin != 0.0 && getAmountMax != 0.0) {

                        Map<String, Object> eventValue = new HashMap<>();
                        eventValue.put("device_id", Others.getDeviceId(getActivity()));
                        eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                        eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                        eventValue.put("device_name", Others.getDeviceName(getActivity()));

                        BranchClass.getInstance().trackEvent(getContext(), "manual_enter", eventValue);
                        tvAddcash.setEnabled(true);
                        tvAddcash.setAlpha(1.0f);
                        tvBonus.setVisibility(View.VISIBLE);

                        tvAddcash.setTextColor(getActivity().getResources().getColor(R.color.white));
                        tvAddcash.setBackground(getActivity().getResources().getDrawable(R.drawable.pool_rounded_button));
                        // Reruns showBonusText with the current isManual, so the manual card or
                        // the list row, whichever shows the coupon, gets the new figures.
                        if (couponSelected) {
                            showBonusText(getMeCouponsData, isManual);
                        }
                    }
                } else {
                    tvAddcash.setTextColor(Color.parseColor("#ffffff"));

                    tvAddcash.setBackground(getActivity().getResources().getDrawable(R.drawable.pool_rounded_button));
                    tvAddcash.setAlpha(0.6f);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Add-cash flow. It needs a connection, an amount in the allowed range and a state that is
        // not blocked; only then is the request stored and the payment list opened. A blocked
        // state shows the block dialog instead.
        tvAddcash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    if (checkAmountValidation(etAmount.getText().toString())) {
                        Pair<Boolean, String> invalidStateDetails = checkBlockState();
                        if (invalidStateDetails.first) {
                            Map<String, Object> eventValue = new HashMap<>();
                            eventValue.put("device_id", Others.getDeviceId(getActivity()));
                            eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                            eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                            eventValue.put("device_name", Others.getDeviceName(getActivity()));

                            BranchClass.getInstance().trackEvent(getContext(), "add_cash_wallet", eventValue);
                            // Stores the current wallet total text under initial_amount before the
                            // payment step.
                            PreferenceManager.getFanFightManager().addString("initial_amount", tvWalletTotal.getText().toString()).save();

                            // Stores the raw field text, such as "250", as the amount. Team, pool
                            // and match ids are blank because this request starts from the wallet
                            // screen.
                            addMoneyDetails.setAmount(etAmount.getText().toString());
                            addMoneyDetails.setActivityName("wallet");
                            addMoneyDetails.setTeamID("");
                            addMoneyDetails.setPoolID("");
                            addMoneyDetails.setPoolMatchFeedID("");
                            // Coupon details are marked for display unless tvBonus holds one of
                            // the zero spellings "0.00", "0" or "0.0". showBonusText writes "0.00"
                            // when a coupon gives no bonus.
                            if (tvBonus.getText() != null && !tvBonus.getText().toString().equals("0.00") && !tvBonus.getText().toString().equals("0") && !tvBonus.getText().toString().equals("0.0"))
                                addMoneyDetails.setShowCoupon(true);
                            else addMoneyDetails.setShowCoupon(false);
                            // Saves addMoneyDetails and the amount before BetalningList starts.
                            // last_added_amount also fills the amount field on the next visit.
                            PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();
                            PreferenceManager.getFanFightManager().addString("last_added_amount", etAmount.getText().toString()).save();
                            getActivity().startActivity(new Intent(getActivity(), BetalningList.class));
                        } else {
                            showBlockStateDialog(invalidStateDetails.second);
                        }
                    }
                } else
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
            }
        });
        // Applies the chosen coupon: copies its code and id into addMoneyDetails, writes
        // amountWithDiscount into the amount field, shows the code in tvBonus and closes the
        // coupon sheet.
        btnUseCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMoneyDetails.setCouponID(couponID);
                addMoneyDetails.setCouponCode(couponCode);
                etAmount.setText(amountWithDiscount);
                tvBonus.setText(couponCode);
                tvBonus.setVisibility(View.VISIBLE);
                hideBonusList();
            }
        });

        // Fills the field with 100 on a first visit, otherwise with the last added amount. Like
        // any edit, this fires the TextWatcher.
        if (PreferenceManager.getFanFightManager().getString("last_added_amount", null) == null)
            etAmount.setText("100");
        else
            etAmount.setText(PreferenceManager.getFanFightManager().getString("last_added_amount", null));

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("device_id", Others.getDeviceId(getActivity()));

        eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        eventValue.put("device_name", Others.getDeviceName(getActivity()));

        BranchClass.getInstance().trackEvent(getContext(), "wallet", eventValue);
        walletActivityPresenter.getVoucherCount();
        walletActivityPresenter.getExpiryDetails();


        // Opens the expiry sheet from the top banner and picks the adapter by which lists hold
        // entries. If both are empty the list is hidden; if both have entries, bonuses show with
        // the bonus tab highlighted; a single non-empty list shows that one. It reads the lists
        // already held, so setBonusExpiry and setExtraCashExpriy must have run, or size() fails on
        // null.
        top_expiry_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CleverTapEvents.walletTotalExpirey(getActivity());
                walletActivityPresenter.getExpiryDetails();
                if (bonusList.size() <= 0 && extraCashList.size() <= 0) {
                    bottom_expiry_list.setVisibility(View.INVISIBLE);
                } else if (bonusList.size() > 0 && extraCashList.size() > 0) {
                    bottom_expiry_list.setAdapter(expiryDetailsAdapter);
                    expiryDetailsAdapter.notifyDataSetChanged();
                    bottom_expiry_list.setVisibility(View.VISIBLE);
                    tv_bottom_bonus.setVisibility(View.VISIBLE);
                    tv_bottom_bonus.setBackground(getActivity().getResources().getDrawable(R.drawable.ripple_green_button));
                    tv_bottom_bonus.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tv_bottom_extra_cash.setVisibility(View.VISIBLE);
                    tv_bottom_extra_cash.setBackground(getActivity().getResources().getDrawable(R.drawable.round_edit_text));
                    tv_bottom_extra_cash.setTextColor(getActivity().getResources().getColor(R.color.new_text_color));
                } else if (bonusList.size() > 0) {
                    bottom_expiry_list.setAdapter(expiryDetailsAdapter);
                    expiryDetailsAdapter.notifyDataSetChanged();
                    bottom_expiry_list.setVisibility(View.VISIBLE);
                    tv_bottom_bonus.setBackground(getActivity().getResources().getDrawable(R.drawable.ripple_green_button));
                    tv_bottom_bonus.setTextColor(getActivity().getResources().getColor(R.color.white));
                    tv_bottom_extra_cash.setVisibility(View.VISIBLE);
                } else if (extraCashList.size() > 0) {

                    bottom_expiry_list.setAdapter(expiryCashDetailsAdapter);
                    expiryCashDetailsAdapter.notifyDataSetChanged();
                    bottom_expiry_list.setVisibility(View.VISIBLE);
                    tv_bottom_bonus.setVisibility(View.GONE);
                    tv_bottom_extra_cash.setBackground(getActivity().getResources().getDrawable(R.drawable.ripple_green_button));
                    tv_bottom_extra_cash.setTextColor(getActivity().getResources().getColor(R.color.white));
                }


                showExpirySheet();
            }
        });
        // Opens the expiry sheet on extra cash alone and hides the bonus tab. An empty list still
        // opens the sheet, with the list invisible.
        extra_cash_expiry_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CleverTapEvents.walletExtraCashExpirey(getActivity());
                walletActivityPresenter.getExpiryDetails();
                if (extraCashList.size() > 0) {

                    bottom_expiry_list.setAdapter(expiryCashDetailsAdapter);
                    expiryCashDetailsAdapter.notifyDataSetChanged();
                    bottom_expiry_list.setVisibility(View.VISIBLE);
                } else
                    bottom_expiry_list.setVisibility(View.INVISIBLE);
                tv_bottom_extra_cash.setVisibility(View.VISIBLE);
                tv_bottom_extra_cash.setBackground(getActivity().getResources().getDrawable(R.drawable.ripple_green_button));
                tv_bottom_extra_cash.setTextColor(getActivity().getResources().getColor(R.color.white));
                tv_bottom_bonus.setVisibility(View.GONE);
                showExpirySheet();


            }
        });
        // Bonus tab: shows bonus expiries and swaps styles so the bonus tab is green and the
        // extra-cash tab plain.
        tv_bottom_bonus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                walletActivityPresenter.getExpiryDetails();
                if (bonusList.size() > 0) {

                    bottom_expiry_list.setAdapter(expiryDetailsAdapter);
                    expiryDetailsAdapter.notifyDataSetChanged();
                    bottom_expiry_list.setVisibility(View.VISIBLE);
                } else
                    bottom_expiry_list.setVisibility(View.INVISIBLE);
                tv_bottom_bonus.setBackground(getActivity().getResources().getDrawable(R.drawable.ripple_green_button));
                tv_bottom_bonus.setTextColor(getActivity().getResources().getColor(R.color.white));
                tv_bottom_extra_cash.setBackground(getActivity().getResources().getDrawable(R.drawable.round_edit_text));
                tv_bottom_extra_cash.setTextColor(getActivity().getResources().getColor(R.color.new_text_color));


            }
        });
        // Extra-cash tab: the mirror of the bonus tab handler, showing extra-cash expiries and
        // highlighting this tab.
        tv_bottom_extra_cash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                walletActivityPresenter.getExpiryDetails();
                if (extraCashList.size() > 0) {

                    bottom_expiry_list.setAdapter(expiryCashDetailsAdapter);
                    expiryCashDetailsAdapter.notifyDataSetChanged();
                    bottom_expiry_list.setVisibility(View.VISIBLE);
                } else
                    bottom_expiry_list.setVisibility(View.INVISIBLE);
                tv_bottom_extra_cash.setBackground(getActivity().getResources().getDrawable(R.drawable.ripple_green_button));
                tv_bottom_extra_cash.setTextColor(getActivity().getResources().getColor(R.color.white));
                tv_bottom_bonus.setBackground(getActivity().getResources().getDrawable(R.drawable.round_edit_text));
                tv_bottom_bonus.setTextColor(getActivity().getResources().getColor(R.color.new_text_color));



            }
        });

        // An empty listener still makes the bar clickable, so taps on it are consumed and do not
        // reach views behind it.
        topbarr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Expands the breakdown under the overlay and logs the totals, along with "yes" when the
        // extra-cash lock icon is visible and "no" otherwise.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expand(linearWalletDetails);
                walletArrowUp.setVisibility(View.VISIBLE);
                walletArrow.setVisibility(View.GONE);
                overlay.setVisibility(View.VISIBLE);
                String isLock = "no";
                if (extra_lock.getVisibility() == View.VISIBLE) {
                    isLock = "yes";
                }
                CleverTapEvents.clickWalletDropdown(getActivity(), tvWalletTotal.getText().toString(),
                        tvExtraCash.getText().toString(), depositeAmount.getText().toString(),
                        winnigsAmount.getText().toString(), isLock);

            }
        });
        // Collapses the breakdown and removes the overlay, undoing the expand above.
        walletArrowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                collapse(linearWalletDetails);
                walletArrowUp.setVisibility(View.GONE);
                walletArrow.setVisibility(View.VISIBLE);
                overlay.setVisibility(View.GONE);
            }
        });


        // The button's text doubles as its state. "APPLIED X" means a typed coupon is applied, so
        // a tap removes it. Otherwise a non-empty code is sent for checking, and
        // onManualCouponCode receives the result.
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Others.hideKeyboard(getActivity());
                if (tvApply.getText().toString().equalsIgnoreCase("APPLIED X")) {
                    addMoneyDetails.setCouponID(null);
                    addMoneyDetails.setCouponCode(null);
                    couponSelected = false;
                    tvApply.setText("APPLY");
                    tvApply.setTextColor(Color.parseColor("#000000"));
                    tvApply.setBackground(getActivity().getDrawable(R.drawable.quick_add_white_back));
                    manualLayout.setVisibility(View.GONE);
                    manualLayout.setVisibility(View.GONE);
                } else if (etCouponCode.getText().toString().length() > 0) {
                    walletActivityPresenter.checkCouponCode(etCouponCode.getText().toString());
                } else {
                    ShowMessages.showErrorMessage("Please enter valid coupon code.", getActivity());
                }
            }
        });

    }

    /**
     * Shows the block message with the blocked states inserted. The loop joins the states into a
     * readable list: for [A, B, C] it adds "A, ", then "B" with no separator as second to last,
     * then " or C", giving "A, B or C". Two states give "A or B" and one gives "A". The list
     * replaces the "<states>" placeholder in bold, and the result is rendered as HTML. The update
     * button opens the profile details screen. BlockStateSingleton.blockStateData must be loaded.
     */
    private void showBlockStateDialog(String blocKStateMessage) {
        final Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.block_state_alert_update);

        StringBuilder formattedStateStr = new StringBuilder();
        for (int i = 0; i < BlockStateSingleton.blockStateData.getBlockStateList().size(); i++) {
            if (BlockStateSingleton.blockStateData.getBlockStateList().size() >= 2 && i == (BlockStateSingleton.blockStateData.getBlockStateList().size() - 1)) {
                formattedStateStr.append(" or ");
                formattedStateStr.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
            } else if (BlockStateSingleton.blockStateData.getBlockStateList().size() >= 2 && i == (BlockStateSingleton.blockStateData.getBlockStateList().size() - 2)) {
                formattedStateStr.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
            } else if (BlockStateSingleton.blockStateData.getBlockStateList().size() == 1) {
                formattedStateStr.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
            } else {
                formattedStateStr.append(BlockStateSingleton.blockStateData.getBlockStateList().get(i));
                formattedStateStr.append(", ");
            }
        }

        TextView tv_messgae = dialog.findViewById(R.id.alert_message);
        Button update_btn = dialog.findViewById(R.id.update_button);
        Button cancel_btn = dialog.findViewById(R.id.cancel_button);
        String blockStatesList = "<b>" + formattedStateStr + "</b>";
        // replaceAll takes a regular expression, and "\n" matches newline characters, which become
        // <br> for the HTML rendering.
        blocKStateMessage = blocKStateMessage.replace("<states>", blockStatesList).replaceAll("\n", "<br>");
        tv_messgae.setText(Html.fromHtml(blocKStateMessage));
        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getContext(), UserDetailsActivity.class));
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns whether add-cash may go ahead and, if not, the message to show. Two cases block. In
     * the first there is no profile state, the IP state is on the block list and stateUpdatedBy is
     * null. In the second the profile state is blocked, there is no IP state, and stateUpdatedBy
     * is "user". Any other combination, such as both a profile state and an IP state being
     * present, is allowed with an empty message.
     */
    private Pair<Boolean, String> checkBlockState() {
        if (BlockStateSingleton.userStateInfo.getState() == null &&
                BlockStateSingleton.userStateInfo.getIpState() != null &&
                BlockStateSingleton.checkBlockState(BlockStateSingleton.userStateInfo.getIpState()) &&
                BlockStateSingleton.userStateInfo.getStateUpdatedBy() == null) {              // new user with invalid ip
            return new Pair<>(false, BlockStateSingleton.blockStateData.getBlockStateJoinOrAddCashMsg());
        } else if (BlockStateSingleton.userStateInfo.getState() != null &&
                BlockStateSingleton.checkBlockState(BlockStateSingleton.userStateInfo.getState()) &&
                BlockStateSingleton.userStateInfo.getIpState() == null &&                      // existing user with invalid user profile
                "user".equalsIgnoreCase(BlockStateSingleton.userStateInfo.getStateUpdatedBy())) {
            return new Pair<>(false, BlockStateSingleton.blockStateData.getExUserBlockState());
        } else {
            return new Pair<>(true, "");
        }
    }

    /**
     * The switch has only a default case, so clicks routed to this listener do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    /**
     * Applies the wallet response: the add-cash range comes from tnxMin and tnxMax, the extra-cash
     * panel is locked or unlocked, and the balance labels are filled through the Rss string
     * resource. At level 1 or above with at least one deposit, extra cash is unlocked. At level 1
     * or above with no deposit it is locked, and a tap shows a prompt. Below level 1 the panel
     * keeps its current look. A NullPointerException anywhere silently stops the remaining
     * updates.
     */
    @Override
    public void setWalletData(Me meData) {
        try {
            this.meData = meData;
            validAmount = Double.valueOf(meData.getTnxMin());
            maxvalidAmount = Double.valueOf(meData.getTnxMax());
            // The range is shown as doubles, for example "Enter amount (₹10.0 to ₹30000.0)" with
            // the defaults.
            etAmount.setHint("Enter amount (₹" + validAmount + " to ₹" + maxvalidAmount + ")");
            UserStateInfo userStateInfo = BlockStateSingleton.userStateInfo;
            //extraBackground
            if (meData.getLevel() >= 1 && meData.getTotalDepositsCount() >= 1) {
                // Unlocked: no lock icon, white background, and a click listener that does
                // nothing.
                extra_lock.setVisibility(View.GONE);
                extraBackground.setBackgroundColor(Color.parseColor("#ffffff"));
                extraBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } else if (meData.getLevel() >= 1 && meData.getTotalDepositsCount() < 1) {
                extra_lock.setVisibility(View.VISIBLE);
                extraBackground.setBackground(getActivity().getDrawable(R.drawable.money_view));
                extraBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowMessages.showInfoMessage("Make your first deposit to unlock your extracash", getActivity());
                    }
                });

            }
            double depozitAmountDouble = meData.getUserTotalDeposit() + meData.getUserTotalDeposit();
            DecimalFormat df = new DecimalFormat("##.##");
            double value = Double.parseDouble(df.format(depozitAmountDouble));
            tvWalletTotal.setText(getActivity().getResources().getString(R.string.Rss, meData.getWalletTotal()));
            // Missing or empty extra cash is shown as 0.0.
            if (!TextUtils.isEmpty(meData.getExtraCash()) && meData.getExtraCash() != null) {
                tvExtraCash.setText(getActivity().getResources().getString(R.string.Rss, meData.getExtraCash()));
            } else {
                tvExtraCash.setText(getActivity().getResources().getString(R.string.Rss, "0.0"));
            }
            depositeAmount.setText(getActivity().getResources().getString(R.string.Rss, String.valueOf(meData.getUserTotalDeposit())));
            winnigsAmount.setText(getActivity().getResources().getString(R.string.Rss, meData.getUserTotalWinnings()));
            tv_bottom_wallet_total.setText(getActivity().getResources().getString(R.string.Rss, meData.getWalletTotal()));

        } catch (NullPointerException npe) {

        }
    }


    /**
     * Stores the count for showBonusList and shows the coupon list only when at least one coupon
     * is available.
     */
    @Override
    public void setCouponsCount(final int aCoupons) {
        this.availableCoupons = aCoupons;
        if (availableCoupons <= 0) {
            ultraViewpager.setVisibility(View.GONE);


        } else {
            ultraViewpager.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the coupon sheet hidden and hideable. When it becomes hidden, by drag or by code,
     * the overlay is removed as well.
     */
    @Override
    public void setBonusList() {
        bonusListBottomSheet = BottomSheetBehavior.from(bonuslayout);
        bonusListBottomSheet.setHideable(true);
        bonusListBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bonusListBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        WalletFragment.this.view.findViewById(R.id.overlay).setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /**
     * The amount must lie between tnxMin and tnxMax (validAmount..maxvalidAmount).
     */
    private boolean checkAmountValidation(String amount) {
        // A parse failure, including an empty field, gives "Please enter amount.", and a number
        // outside the range gives the range message. Both bounds are inclusive: with the defaults,
        // "5" gets the range message while "10" and "250" pass.
        try {
            double enteredAmount = Double.parseDouble(amount);
            if (enteredAmount >= validAmount && enteredAmount <= maxvalidAmount) {
                return true;
            }
        } catch (NumberFormatException e) {
            ShowMessages.showErrorMessage("Please enter amount.", getActivity());
            return false;
        }
        ShowMessages.showErrorMessage("Enter amount (₹" + validAmount + " to ₹" + maxvalidAmount + ")", getActivity());
        return false;
    }

    /**
     * Opens the coupon sheet and overlay when coupons exist; otherwise shows the no-coupon
     * message.
     */
    @Override
    public void showBonusList() {
        if (availableCoupons > 0) {
            bonusListBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            view.findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        } else if (availableCoupons <= 0) {
            ShowMessages.showErrorMessage("No coupon available.", getActivity());
        } else {
            ShowMessages.showErrorMessage("Please enter amount.", getActivity());
        }

    }

    /**
     * Hides the coupon sheet and overlay. setBonusList must already have created the sheet.
     */
    @Override
    public void hideBonusList() {
        bonusListBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        view.findViewById(R.id.overlay).setVisibility(View.GONE);
    }

    /**
     * Installs a new vertical coupon adapter for the given list in ultraViewpager.
     */
    @Override
    public void setCouponList(List<GetMeCoupons> getMeCoupons) {
        ultraViewpager.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        newCoupnAdapter = new NewCouponAdapter(getActivity(), WalletFragment.this, getMeCoupons);
        ultraViewpager.setAdapter(newCoupnAdapter);

    }

    /**
     * Handles selecting or deselecting a coupon, either from a list row or from
     * onManualCouponCode, which passes fromManual true and null views. On select it records the
     * coupon's range, code and id in the fields and in addMoneyDetails, clamps the amount field to
     * the coupon's range, and calls showBonusText to price it. On deselect it clears the coupon
     * state and starts a new addMoneyDetails. In both cases a non-null coupon list is re-adapted
     * so the rows redraw with the new selection.
     */
    @Override
    public void onCouponSelected(final GetMeCoupons getMeCouponsData, boolean isSelect, final List<GetMeCoupons> getMeCoupons, TextView tvDetailAmount,
                                 TextView tvCashGet, TextView tvExtraCashGet, RecyclerView aRecyclerView,
                                 RadioButton couponSelect, boolean fromManual, int pos) {
        this.tvDetailAmount = tvDetailAmount;
        this.tvCashGet = tvCashGet;
        this.tvExtraCashGet = tvExtraCashGet;
        rbCouponSelect = couponSelect;
        recyclerView = aRecyclerView;
        // A suggestion adapter is prepared only when the row supplies its recycler. The manual
        // path passes null, which leaves couponRecoAdapter as it was.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            couponRecoAdapter = new CouponRecoAdapter(getActivity(), WalletFragment.this, recoCouponObjs);
        }
        // From manual entry the coupon count is refreshed. From the list, any applied typed coupon
        // goes back to its unapplied look, so the list choice replaces it. Both paths log the
        // apply event only when selecting.
        if (fromManual) {
            walletActivityPresenter.getCouponsCount();
            if (isSelect)
                CleverTapEvents.couponApply(getActivity(), pos, getMeCouponsData.getCodeID(), "no", "yes", getMeCouponsData.getAmountMin());
        } else {
            tvApply.setText("APPLY");
            tvApply.setTextColor(Color.parseColor("#000000"));
            tvApply.setBackground(getActivity().getDrawable(R.drawable.quick_add_white_back));
            etCouponCode.setText(etCouponCode.getText().toString());
            manualLayout.setVisibility(View.GONE);
            if (isSelect)
                CleverTapEvents.couponApply(getActivity(), pos, getMeCouponsData.getCodeID(), "no", "no", getMeCouponsData.getAmountMin());
        }
        couponSelected = isSelect;
        this.getMeCouponsData = getMeCouponsData;
        if (isSelect) {
            // The range is parsed as doubles, so a non-numeric amountMin or amountMax throws here.
            getAmountMin = Double.parseDouble(getMeCouponsData.getAmountMin());
            getAmountMax = Double.parseDouble(getMeCouponsData.getAmountMax());
            btnUseCoupon.setText("USE COUPON : " + getMeCouponsData.getCode());
            btnUseCoupon.setEnabled(true);
            btnUseCoupon.setAlpha(1.0f);
            couponCode = getMeCouponsData.getCode();
            couponID = getMeCouponsData.getCodeID();

            addMoneyDetails.setCouponID(couponID);
            addMoneyDetails.setCouponCode(couponCode);
            // Coupons that carry a RecoCouponObj are marked as recommendation coupons.
            if (getMeCouponsData.getRecoCouponObj() == null) {
                addMoneyDetails.setIs_recommendation("false");
            } else {
                addMoneyDetails.setIs_recommendation("true");
            }

            // Clamps the amount to the coupon's range. A coupon that is not MORETHAN gets
            // amountMax when the amount is above it and amountMin otherwise, so a range of 500 to
            // 500 turns both 200 and 1000 into 500. A MORETHAN coupon raises an amount below
            // amountMin and cuts one above amountMax, so a range of 100 to 5000 turns 50 into 100
            // and keeps 800. An empty field is set to amountMin. Every setText here also fires the
            // TextWatcher.
            if (etAmount.getText().length() > 0) {
                Log.e("coupon", ":2 ");
                if (!getMeCouponsData.getAmountType().equals("MORETHAN")) {
                    Log.e("coupon", ":3 ");
                    if (Double.parseDouble(etAmount.getText().toString()) > Double.parseDouble(getMeCouponsData.getAmountMax())) {
                        etAmount.setText(getMeCouponsData.getAmountMax());
                    } else {
                        etAmount.setText(getMeCouponsData.getAmountMin());
                    }
                    showBonusText(getMeCouponsData, fromManual);
                } else if (Double.parseDouble(etAmount.getText().toString()) < Double.parseDouble(getMeCouponsData.getAmountMin())) {
                    Log.e("coupon", ":4 ");
                    etAmount.setText(getMeCouponsData.getAmountMin());
                    showBonusText(getMeCouponsData, fromManual);
                } else if (Double.parseDouble(etAmount.getText().toString()) > Double.parseDouble(getMeCouponsData.getAmountMax())) {

                    etAmount.setText(getMeCouponsData.getAmountMax());
                    showBonusText(getMeCouponsData, fromManual);
                } else {
                    Log.e("coupon", ":5 ");
                    if (Double.parseDouble(etAmount.getText().toString()) > Double.parseDouble(getMeCouponsData.getAmountMax())) {
                        etAmount.setText(getMeCouponsData.getAmountMax());
                    }
                    showBonusText(getMeCouponsData, fromManual);
                }

            } else {
                Log.e("coupon", ":6");
                etAmount.setText(getMeCouponsData.getAmountMin());
                showBonusText(getMeCouponsData, fromManual);
            }
            if (getMeCoupons != null) {
                newCoupnAdapter = new NewCouponAdapter(getActivity(), WalletFragment.this, getMeCoupons);
                ultraViewpager.setAdapter(newCoupnAdapter);
            }

            if (getMeCouponsData.getBonusType().equalsIgnoreCase("PERCENTAGE")) {
            }
        } else {
            // Deselect: hides the bonus views, blanks the coupon fields and range, disables the
            // use button and replaces addMoneyDetails, which discards the amount and suggestion
            // fields set earlier.
            bonus.setVisibility(View.GONE);
            bonuscontainer.setVisibility(View.GONE);
            tvBonus.setText("");
            couponCode = "";
            couponID = "";
            getAmountMin = 0.0;
            getAmountMax = 0.0;
            btnUseCoupon.setText("please select coupon");
            btnUseCoupon.setEnabled(false);
            btnUseCoupon.setAlpha(0.3f);
            addMoneyDetails = new AddMoneyDetails();
            if (getMeCoupons != null) {
                newCoupnAdapter = new NewCouponAdapter(getActivity(), WalletFragment.this, getMeCoupons);
                ultraViewpager.setAdapter(newCoupnAdapter);
            }
        }
    }

    /**
     * Prices the coupon for the amount in etAmount; bonusAmount holds the bonus and depositAmount
     * the extra cash. It writes both to tvBonus, tv_cashback, the row or manual views and
     * addMoneyDetails, and drops the coupon when both come out zero. It then rebuilds
     * recoCouponObjs starting from the current amount. The field must hold a number, since it is
     * parsed without a guard. Amount types other than EQUALTO and MORETHAN earn nothing.
     */
    private void showBonusText(GetMeCoupons getMeCoupons, boolean isManual) {
        tvBonus.setVisibility(View.VISIBLE);
        bonuscontainer.setVisibility(View.VISIBLE);
        double bonusAmount;
        double depositAmount, walletAmount = Double.parseDouble(etAmount.getText().toString());
        depositAmount = 0.0;
        bonusAmount = 0.0;
        // EQUALTO pays only when the amount equals getAmount(). With getAmount() 500 and
        // PERCENTAGE bonus 10 and extra cash 20, entering 500 gives bonus 50 and extra cash 100
        // before the caps below, while 499 gives nothing. EXACT pays the fixed bonus and extra
        // cash instead.
        if (getMeCoupons.getAmountType().equals("EQUALTO")) {
            Log.e("coupon", ":7");

            if (getMeCoupons.getBonusType().equals("EXACT")) {
                if (walletAmount == getMeCoupons.getAmount()) {
                    bonusAmount = Double.parseDouble(String.valueOf(getMeCoupons.getBonus()));
                }
                if (walletAmount == getMeCoupons.getAmount()) {
                    depositAmount = Double.parseDouble(String.valueOf(getMeCoupons.getExtraCash()));
                }
            }
            if (getMeCoupons.getBonusType().equals("PERCENTAGE")) {
                if (walletAmount == getMeCoupons.getAmount()) {
                    bonusAmount = (walletAmount * getMeCoupons.getBonus()) / 100;
                }
                if (walletAmount == getMeCoupons.getAmount()) {
                    depositAmount = (walletAmount * getMeCoupons.getExtraCash()) / 100;
                }
            }
        }
        // MORETHAN with EXACT pays the fixed values once the amount reaches getAmount().
        if (getMeCoupons.getAmountType().equals("MORETHAN")) {
            if (getMeCoupons.getBonusType().equals("EXACT")) {
                if (walletAmount >= getMeCoupons.getAmount()) {
                    Log.d("EXACT_AMT", "BONUS");
                    bonusAmount = Double.parseDouble(String.valueOf(getMeCoupons.getBonus()));
                }
                if (walletAmount >= getMeCoupons.getAmount()) {
                    Log.d("EXACT_AMT", "EXTRA_CASH");
                    depositAmount = Double.parseDouble(String.valueOf(getMeCoupons.getExtraCash()));
                }

            }
            else if (getMeCoupons.getBonusType().equals("PERCENTAGE")) {
                // MORETHAN with PERCENTAGE: the bonus applies from amountMin to amountMax. Extra
                // cash applies from getAmount() upward, but is reset to 0 above amountMax. With
                // amountMax 1000 and 10 percent extra cash, 800 earns 80 and 1500 earns 0.
                if (walletAmount >= Double.parseDouble(String.valueOf(getMeCoupons.getAmountMin())) &&
                        walletAmount <= (Double.parseDouble(String.valueOf(getMeCoupons.getAmountMax())))) {
                    bonusAmount = (walletAmount * getMeCoupons.getBonus()) / 100;
                }
                if (walletAmount >= getMeCoupons.getAmount()) {
                    Log.d("EXACT_AMT", "EXTRA_CASH");

                    depositAmount = (walletAmount * getMeCoupons.getExtraCash()) / 100;
                }
                if (walletAmount > Double.parseDouble(String.valueOf(getMeCoupons.getAmountMax()))) {

                    depositAmount = 0.0;
                }
            }
        }
        // String.valueOf turns a null bonusMax into "null". In that case, any nonzero EXACT result
        // is replaced by the raw getBonus()/getExtraCash() value, and percentage results are kept
        // uncapped. Otherwise the results are capped.
        // For example, 100 of extra cash with extraCashMax 50 becomes 50.
        if (String.valueOf(getMeCoupons.getBonusMax()).equals("null")) {
            if (bonusAmount != 0.0 && !getMeCoupons.getBonusType().equals("PERCENTAGE")) {
                bonusAmount = Double.parseDouble(String.valueOf(getMeCoupons.getBonus()));
            }
            if (depositAmount != 0.0 && !getMeCoupons.getBonusType().equals("PERCENTAGE")) {
                depositAmount = Double.parseDouble(String.valueOf(getMeCoupons.getExtraCash()));
                Log.d("BONUS_EXTRA", "EXTRA_CASH" + depositAmount);

            }
        } else {
            if (bonusAmount > Double.parseDouble(String.valueOf(getMeCoupons.getBonusMax()))) {
                bonusAmount = Double.parseDouble(String.valueOf(getMeCoupons.getBonusMax()));
            }
            if (depositAmount > Double.parseDouble(String.valueOf(getMeCoupons.getExtraCashMax()))) {
                depositAmount = Double.parseDouble(String.valueOf(getMeCoupons.getExtraCashMax()));
            }
        }
        final double finalDepositAmount = depositAmount;
        final double finalWalletAmount = walletAmount;
        // Row views are touched only on the list path, since they are null in manual mode. The
        // amount label is posted to the main thread.
        if (!isManual) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvDetailAmount.setText("₹" + String.valueOf(finalWalletAmount));
                    tvDetailAmount.invalidate();
                }
            });
        }
        // Formatting differs by branch. A nonzero bonus writes plain numbers such as "500.0",
        // while a zero bonus writes "0.00" to tvBonus and "₹"-prefixed values elsewhere.
        if (bonusAmount != 0.0) {
            tvBonus.setText(String.valueOf(bonusAmount));
            if (!isManual) {
                newCoupnAdapter.setExraCash(String.valueOf(finalDepositAmount), walletAmount);
                tvCashGet.setText(String.valueOf(finalWalletAmount));
                tvExtraCashGet.setText(String.valueOf(finalDepositAmount));
            }
            addMoneyDetails.setCash(String.valueOf((finalWalletAmount)));
            addMoneyDetails.setExtraCash(String.valueOf(finalDepositAmount));
        } else {
            tvBonus.setText("0.00");
            if (!isManual) {
                newCoupnAdapter.setExraCash("₹" + "0.00", walletAmount);
                tvDetailAmount.setText("₹" + String.valueOf(finalWalletAmount));
                tvCashGet.setText("₹" + String.valueOf(finalWalletAmount));
                tvExtraCashGet.setText("₹" + "0.00");
            }
            addMoneyDetails.setCash("₹" + String.valueOf(finalWalletAmount));
            addMoneyDetails.setExtraCash("₹" + "0.00");
        }

        // This block runs after the bonus block and overwrites cash and extra cash in
        // addMoneyDetails, so its branch decides the stored values. For 500 with bonus 50 and no
        // extra cash, they end as "500.0" and "₹0.00". With extra cash 100 they end as "₹500.0"
        // and "₹100.0".
        if (finalDepositAmount != 0.0) {

            Log.d("CASHBACK_AMOUNT", "EXTRA_CASH" + depositAmount);
            if (!isManual) {
                tv_cashback.setText(String.valueOf(finalDepositAmount));
                newCoupnAdapter.setExraCash(String.valueOf(finalDepositAmount), walletAmount);
                tvDetailAmount.setText("₹" + String.valueOf(finalWalletAmount));
                tvCashGet.setText("₹" + String.valueOf(finalWalletAmount));
                tvExtraCashGet.setText("₹" + String.valueOf(finalDepositAmount));
            }
            addMoneyDetails.setCash("₹" + String.valueOf(finalWalletAmount));
            addMoneyDetails.setExtraCash("₹" + String.valueOf(finalDepositAmount));
        } else {
            tv_cashback.setText("₹" + "0.00");
            if (!isManual) {
                newCoupnAdapter.setExraCash("₹" + "0.00", walletAmount);
                tvDetailAmount.setText("₹" + String.valueOf(finalWalletAmount));
                tvCashGet.setText("₹" + String.valueOf(finalWalletAmount));
                tvExtraCashGet.setText("₹" + "0.00");
                tvDetailAmount.invalidate();
            }
            addMoneyDetails.setCash(String.valueOf(((finalWalletAmount))));
            addMoneyDetails.setExtraCash("₹" + "0.00");
        }
        // A coupon that yields neither bonus nor extra cash for this amount is dropped. It is
        // removed from addMoneyDetails, couponSelected is cleared, the typed-coupon button is
        // reset and the coupon count is refreshed.
        if (finalDepositAmount == 0.0 && bonusAmount == 0.0) {
            walletActivityPresenter.getCouponsCount();
            addMoneyDetails.setCouponID(null);
            addMoneyDetails.setCouponCode(null);
            couponSelected = false;
            tvApply.setText("APPLY");
            tvApply.setTextColor(Color.parseColor("#000000"));
            tvApply.setBackground(getActivity().getDrawable(R.drawable.quick_add_white_back));
            etCouponCode.setText(etCouponCode.getText().toString());
            manualLayout.setVisibility(View.GONE);
        }

        // The first suggestion is the current amount truncated to whole rupees, so 499.9 becomes
        // "499". Its extra cash is truncated the same way, and it is not marked best value.
        int Amount = (int) walletAmount;

        recoCouponObjs = new ArrayList<>();

        RecoCouponObj recoCouponObj = new RecoCouponObj();
        recoCouponObj.setRecoCoupon1Value(String.valueOf(Integer.toString(Amount)));
        recoCouponObj.setExtraCash(String.valueOf(String.valueOf(Integer.toString((int) depositAmount))));
        recoCouponObj.setRecoCoupon1BestValue("false");


        recoCouponObjs.add(recoCouponObj);
        // On the list path, the suggestion fields go back to "not used" at the current amount and
        // the row's radio button is checked. On the manual path, the manual radio is checked and
        // the manual card shows the amount and extra cash.
        if (!isManual) {
            addMoneyDetails.setRec_used("false");
            addMoneyDetails.setRec_order("0");
            addMoneyDetails.setRec_amount(etAmount.getText().toString());
            addMoneyDetails.setIs_best_value("false");
            rbCouponSelect.setChecked(true);
            // While onRecommandationSelect sets the amount, isRecoSet is true and the list is left
            // alone, so the tapped suggestion stays visible.
            if (!isRecoSet) {
                if (recoCouponObjs.size() > 0) {
                    // Suggestions are capped at extraCashMax. If the current amount already earns
                    // that much, no higher amount can earn more, so only the current entry is
                    // shown. A coupon without a RecoCouponObj also shows only the current entry.
                    if (getMeCoupons.getRecoCouponObj() == null || Double.parseDouble(recoCouponObjs.get(0).getExtraCash()) >= getMeCoupons.getExtraCashMax()) {
                        // Shows only the entry for the current amount.
                        if (recyclerView != null) {
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                            couponRecoAdapter = new CouponRecoAdapter(getActivity(), WalletFragment.this, recoCouponObjs);
                            recyclerView.setAdapter(couponRecoAdapter);
                        }

                    } else {
                        // The coupon can still pay more extra cash, so higher amounts are
                        // evaluated.
                        calculateRecomandations(getMeCouponsData, walletAmount);
                    }
                } else {
                    calculateRecomandations(getMeCouponsData, walletAmount);
                }
            }
        } else {
            rbManualReco.setChecked(true);
            addMoneyDetails.setRec_used("false");
            addMoneyDetails.setRec_order("0");
            addMoneyDetails.setRec_amount(etAmount.getText().toString());
            addMoneyDetails.setIs_best_value("false");
            tvManualDetailAmount.setText(String.valueOf(finalWalletAmount));
            tvManualCashGet.setText(String.valueOf(finalWalletAmount));
            tvManualExtraCashGet.setText(String.valueOf(finalDepositAmount));
        }

    }

    /**
     * Appends suggested higher amounts to recoCouponObjs from the coupon's three reco slots, then
     * shows the list in recyclerView if there is one. A slot is used when its visibility string is
     * "true". Its value is a percentage above walletAmount when its type flag is "true", and an
     * absolute rupee amount otherwise. Each candidate is priced by the coupon's bonus type, capped
     * by extraCashMax and maxvalidAmount, and added only when it is above walletAmount and has
     * nonzero extra cash. It needs a non-null RecoCouponObj, which showBonusText checks before
     * calling.
     */
    public void calculateRecomandations(GetMeCoupons getMeCouponsData, Double walletAmount) {
        //reco-1
        double extraAmount = 0;
        double bonusAmount = 0;
        double depositAmount = 0;
        double currentAmount = 0;
        // Slot 1 as a percentage: walletAmount 500 with value 20 gives 500 + 500 × 0.20 = 600.
        // With a 10 percent extra-cash coupon, getAmount() 100 and amountMax 1000, that earns 60,
        // and 600 is added with slot 1's best-value flag.
        if (getMeCouponsData.getRecoCouponObj().getRecoCoupon1Visibility().equals("true")) {
            if (getMeCouponsData.getRecoCouponObj().getIsRecoCoupon1TypePercentage().equals("true")) {
                double recocoupon1 = Double.parseDouble(getMeCouponsData.getRecoCouponObj().getRecoCoupon1Value());
                depositAmount = walletAmount + walletAmount * (recocoupon1 / 100);
                if (getMeCouponsData.getBonusType().equals("PERCENTAGE")) {
                    if (depositAmount >= Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMin())) &&
                            depositAmount <= (Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax())))) {
                        bonusAmount = (depositAmount * getMeCouponsData.getBonus()) / 100;
                    }
                    if (depositAmount >= getMeCouponsData.getAmount()) {
                        extraAmount = (depositAmount * getMeCouponsData.getExtraCash()) / 100;
                    }
                    if (depositAmount > Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax()))) {

                        extraAmount = 0.0;
                    }
                }
                if (getMeCouponsData.getBonusType().equals("EXACT")) {
                    if (depositAmount == getMeCouponsData.getAmount()) {
                        bonusAmount = Double.parseDouble(String.valueOf(getMeCouponsData.getBonus()));
                    }
                    if (depositAmount == getMeCouponsData.getAmount()) {
                        extraAmount = Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCash()));
                    }
                }
                // The caps are alternatives here: maxvalidAmount is checked only when extraCashMax
                // did not apply.
                if (extraAmount > getMeCouponsData.getExtraCashMax()) {
                    extraAmount = getMeCouponsData.getExtraCashMax();
                } else if (extraAmount > maxvalidAmount) {
                    extraAmount = maxvalidAmount;
                }
                // Slot 1 is not compared with the current amount's extra cash, unlike slots 2 and
                // 3.
                if (extraAmount != 0.0) {
                    currentAmount = walletAmount;
                    if (currentAmount < depositAmount) {
                        RecoCouponObj recoCouponObj = new RecoCouponObj();
                        recoCouponObj.setRecoCoupon1Value(String.valueOf(Integer.toString((int) depositAmount)));
                        recoCouponObj.setExtraCash(String.valueOf(String.valueOf(Integer.toString((int) extraAmount))));
                        recoCouponObj.setRecoCoupon1BestValue(getMeCouponsData.getRecoCouponObj().getRecoCoupon1BestValue());
                        recoCouponObjs.add(recoCouponObj);
                    }
                }
            } else {
                // Absolute slot: the value itself is the candidate amount, so "1000" is priced as
                // 1000 whatever walletAmount is.
                depositAmount = Double.parseDouble(getMeCouponsData.getRecoCouponObj().getRecoCoupon1Value());
                if (getMeCouponsData.getBonusType().equals("PERCENTAGE")) {
                    if (depositAmount >= Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMin())) &&
                            depositAmount <= (Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax())))) {
                        bonusAmount = (depositAmount * getMeCouponsData.getBonus()) / 100;
                    }
                    if (depositAmount >= getMeCouponsData.getAmount()) {
                        extraAmount = (depositAmount * getMeCouponsData.getExtraCash()) / 100;
                    }
                    if (depositAmount > Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax()))) {

                        extraAmount = 0.0;
                    }
                }
                if (getMeCouponsData.getBonusType().equals("EXACT")) {
                    if (depositAmount == getMeCouponsData.getAmount()) {
                        bonusAmount = Double.parseDouble(String.valueOf(getMeCouponsData.getBonus()));
                    }
                    if (depositAmount == getMeCouponsData.getAmount()) {
                        extraAmount = Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCash()));
                    }
                }
                if (extraAmount > getMeCouponsData.getExtraCashMax()) {
                    extraAmount = getMeCouponsData.getExtraCashMax();
                } else if (extraAmount > maxvalidAmount) {
                    extraAmount = maxvalidAmount;
                }
                if (extraAmount != 0.0) {
                    currentAmount = walletAmount;
                    if (currentAmount < depositAmount) {
                        RecoCouponObj recoCouponObj = new RecoCouponObj();
                        recoCouponObj.setRecoCoupon1Value(String.valueOf(Integer.toString((int) depositAmount)));
                        recoCouponObj.setExtraCash(String.valueOf(String.valueOf(Integer.toString((int) extraAmount))));
                        recoCouponObj.setRecoCoupon1BestValue(getMeCouponsData.getRecoCouponObj().getRecoCoupon1BestValue());
                        recoCouponObjs.add(recoCouponObj);
                    }
                }
            }
        }

        //reco 2
        if (getMeCouponsData.getRecoCouponObj().getRecoCoupon2Visibility().equals("true")) {
            // each recommendation is computed from scratch
            extraAmount = 0.0;
            bonusAmount = 0.0;
            // Slot 2 as a percentage: priced like slot 1, but capped by maxvalidAmount both before
            // and after extraCashMax.
            if (getMeCouponsData.getRecoCouponObj().getIsRecoCoupon2TypePercentage().equals("true")) {


                double recocoupon2 = Double.parseDouble(getMeCouponsData.getRecoCouponObj().getRecoCoupon2Value());
                depositAmount = walletAmount + walletAmount * (recocoupon2 / 100);
                if (getMeCouponsData.getBonusType().equals("PERCENTAGE")) {
                    if (depositAmount >= Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMin())) &&
                            depositAmount <= (Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax())))) {
                        bonusAmount = (depositAmount * getMeCouponsData.getBonus()) / 100;
                    }
                    if (depositAmount >= getMeCouponsData.getAmount()) {
                        extraAmount = (depositAmount * getMeCouponsData.getExtraCash()) / 100;
                    }
                    if (depositAmount > Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax()))) {
                        extraAmount = 0.0;
                    }
                }
                if (getMeCouponsData.getBonusType().equals("EXACT")) {
                    if (depositAmount == getMeCouponsData.getAmount()) {
                        bonusAmount = Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCash()));
                    }
                    if (depositAmount == getMeCouponsData.getAmount()) {
                        extraAmount = Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCash()));
                    }
                }
                if (extraAmount > maxvalidAmount) {
                    extraAmount = maxvalidAmount;
                }
                if (extraAmount > getMeCouponsData.getExtraCashMax()) {
                    extraAmount = getMeCouponsData.getExtraCashMax();
                }
                if (extraAmount > maxvalidAmount) {
                    extraAmount = maxvalidAmount;
                }
                // Slot 2 is added only when it is above walletAmount, its extra cash is nonzero,
                // and that extra cash differs from the first entry's, which is the current amount.
                if (walletAmount < depositAmount) {
                    if (recoCouponObjs.size() >= 1) {
                        if (Double.parseDouble(recoCouponObjs.get(0).getExtraCash()) != extraAmount) {
                            if (extraAmount != 0.0) {
                                RecoCouponObj recoCouponObj = new RecoCouponObj();
                                recoCouponObj.setRecoCoupon1Value(String.valueOf(Integer.toString((int) depositAmount)));
                                recoCouponObj.setExtraCash(String.valueOf(String.valueOf(Integer.toString((int) extraAmount))));
                                recoCouponObj.setRecoCoupon1BestValue(getMeCouponsData.getRecoCouponObj().getRecoCoupon2BestValue());
                                recoCouponObjs.add(recoCouponObj);
                            }
                        }
                    } else if (extraAmount != 0.0) {
                        RecoCouponObj recoCouponObj = new RecoCouponObj();
                        recoCouponObj.setRecoCoupon1Value(String.valueOf(Integer.toString((int) depositAmount)));
                        recoCouponObj.setExtraCash(String.valueOf(String.valueOf(Integer.toString((int) extraAmount))));
                        recoCouponObj.setRecoCoupon1BestValue(getMeCouponsData.getRecoCouponObj().getRecoCoupon2BestValue());
                        recoCouponObjs.add(recoCouponObj);
                    }
                }

            } else {
                // Absolute slot 2 amount, priced the same way.
                double roc2valuerupees = Double.parseDouble(getMeCouponsData.getRecoCouponObj().getRecoCoupon2Value());
                depositAmount = roc2valuerupees;
                Log.d("Second reco", " : " + String.valueOf(depositAmount));
                if (getMeCouponsData.getBonusType().equals("PERCENTAGE")) {
                    if (depositAmount >= Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMin())) &&
                            depositAmount <= (Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax())))) {
                        extraAmount = (depositAmount * getMeCouponsData.getExtraCash()) / 100;
                    }
                    if (depositAmount >= getMeCouponsData.getAmount()) {
                        extraAmount = (depositAmount * getMeCouponsData.getExtraCash()) / 100;
                    }
                    if (depositAmount > Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax()))) {
                        extraAmount = 0.0;
                    }
                    Log.e("reco", "bonusAmount : " + String.valueOf(bonusAmount));
                    Log.e("reco", "depositAmount : " + String.valueOf(extraAmount));
                }
                if (getMeCouponsData.getBonusType().equals("EXACT")) {
                    if (depositAmount == getMeCouponsData.getAmount()) {
                        bonusAmount = Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCash()));
                    }
                    if (depositAmount == getMeCouponsData.getAmount()) {
                        extraAmount = Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCash()));
                    }
                }
                if (extraAmount > getMeCouponsData.getExtraCashMax()) {
                    extraAmount = getMeCouponsData.getExtraCashMax();
                }
                if (extraAmount > maxvalidAmount) {
                    extraAmount = maxvalidAmount;
                }
                // The same filter as the percentage case: above walletAmount, nonzero extra cash,
                // and different from the first entry's.
                if (depositAmount > walletAmount) {
                    if (extraAmount != 0.0) {
                        if (recoCouponObjs.size() >= 1) {
                            if (Double.parseDouble(recoCouponObjs.get(0).getExtraCash()) != extraAmount) {
                                RecoCouponObj recoCouponObj = new RecoCouponObj();
                                recoCouponObj.setRecoCoupon1Value(String.valueOf(Integer.toString((int) depositAmount)));
                                recoCouponObj.setExtraCash(String.valueOf(String.valueOf(Integer.toString((int) extraAmount))));
                                recoCouponObj.setRecoCoupon1BestValue(getMeCouponsData.getRecoCouponObj().getRecoCoupon2BestValue());
                                recoCouponObjs.add(recoCouponObj);
                            }

                        } else {
                            RecoCouponObj recoCouponObj = new RecoCouponObj();
                            recoCouponObj.setRecoCoupon1Value(String.valueOf(Integer.toString((int) depositAmount)));
                            recoCouponObj.setExtraCash(String.valueOf(String.valueOf(Integer.toString((int) extraAmount))));
                            recoCouponObj.setRecoCoupon1BestValue(getMeCouponsData.getRecoCouponObj().getRecoCoupon2BestValue());
                            recoCouponObjs.add(recoCouponObj);
                        }
                    }
                }
            }


            // Slot 3 sits inside the slot 2 visibility check, so it is considered only when slot 2
            // is visible.
            if (getMeCouponsData.getRecoCouponObj().getRecoCoupon3Visibility().equals("true")) {
                extraAmount = 0.0;
                bonusAmount = 0.0;
                if (getMeCouponsData.getRecoCouponObj().getIsRecoCoupon3TypePercentage().equals("true")) {
                    double recocoupon3 = Double.parseDouble(getMeCouponsData.getRecoCouponObj().getRecoCoupon3Value());
                    depositAmount = walletAmount + walletAmount * (recocoupon3 / 100);
                    Log.d("reco", " : " + String.valueOf(depositAmount));
                    if (getMeCouponsData.getBonusType().equals("PERCENTAGE")) {
                        if (depositAmount >= Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMin())) &&
                                depositAmount <= (Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax())))) {
                            bonusAmount = (depositAmount * getMeCouponsData.getBonus()) / 100;
                        }
                        if (depositAmount >= getMeCouponsData.getAmount()) {
                            extraAmount = (depositAmount * getMeCouponsData.getExtraCash()) / 100;
                        }
                        if (depositAmount > Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax()))) {
                            extraAmount = 0.0;
                        }
                        Log.d("reco", "bonusAmount : " + String.valueOf(bonusAmount));
                        Log.d("reco", "depositAmount : " + String.valueOf(extraAmount));
                    }
                    if (getMeCouponsData.getBonusType().equals("EXACT")) {
                        if (depositAmount == getMeCouponsData.getAmount()) {
                            bonusAmount = Double.parseDouble(String.valueOf(getMeCouponsData.getBonus()));
                        }
                        if (depositAmount == getMeCouponsData.getAmount()) {
                            extraAmount = Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCash()));
                        }
                    }
                    if (extraAmount > getMeCouponsData.getExtraCashMax()) {
                        extraAmount = getMeCouponsData.getExtraCashMax();
                    }
                    if (extraAmount > maxvalidAmount) {
                        extraAmount = maxvalidAmount;
                    }
                    // Slot 3 is added on the same terms as slot 2: above walletAmount, nonzero
                    // extra cash, and different from the first entry's.
                    if (walletAmount < depositAmount) {
                        if (extraAmount != 0.0) {
                            if (recoCouponObjs.size() >= 1) {
                                if (Double.parseDouble(recoCouponObjs.get(0).getExtraCash()) != extraAmount) {
                                    RecoCouponObj recoCouponObj = new RecoCouponObj();
                                    recoCouponObj.setRecoCoupon1Value(String.valueOf(Integer.toString((int) depositAmount)));
                                    recoCouponObj.setExtraCash(String.valueOf(String.valueOf(Integer.toString((int) extraAmount))));
                                    recoCouponObj.setRecoCoupon1BestValue(getMeCouponsData.getRecoCouponObj().getRecoCoupon3BestValue());
                                    recoCouponObjs.add(recoCouponObj);
                                }

                            } else {
                                if (recoCouponObjs.size() >= 2) {
                                    if (Double.parseDouble(recoCouponObjs.get(0).getExtraCash()) != extraAmount &&
                                            Double.parseDouble(recoCouponObjs.get(1).getExtraCash()) != extraAmount) {
                                        RecoCouponObj recoCouponObj = new RecoCouponObj();
                                        recoCouponObj.setRecoCoupon1Value(String.valueOf(Integer.toString((int) depositAmount)));
                                        recoCouponObj.setExtraCash(String.valueOf(String.valueOf(Integer.toString((int) extraAmount))));
                                        recoCouponObj.setRecoCoupon1BestValue(getMeCouponsData.getRecoCouponObj().getRecoCoupon3BestValue());
                                        recoCouponObjs.add(recoCouponObj);
                                    }

                                } else {
                                    RecoCouponObj recoCouponObj = new RecoCouponObj();
                                    recoCouponObj.setRecoCoupon1Value(String.valueOf(Integer.toString((int) depositAmount)));
                                    recoCouponObj.setExtraCash(String.valueOf(String.valueOf(Integer.toString((int) extraAmount))));
                                    recoCouponObj.setRecoCoupon1BestValue(getMeCouponsData.getRecoCouponObj().getRecoCoupon3BestValue());
                                    recoCouponObjs.add(recoCouponObj);
                                }
                            }
                        }
                    }
                } else {
                    // Absolute slot 3 amount, priced and filtered like the percentage case above.
                    double roc3valuerupees = Double.parseDouble(getMeCouponsData.getRecoCouponObj().getRecoCoupon3Value());
                    depositAmount = roc3valuerupees;
                    Log.d("reco", " : " + String.valueOf(depositAmount));
                    if (getMeCouponsData.getBonusType().equals("PERCENTAGE")) {
                        if (depositAmount >= Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMin())) &&
                                depositAmount <= (Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax())))) {
                            extraAmount = (depositAmount * getMeCouponsData.getExtraCash()) / 100;
                        }
                        if (depositAmount >= getMeCouponsData.getAmount()) {
                            extraAmount = (depositAmount * getMeCouponsData.getExtraCash()) / 100;
                        }
                        if (depositAmount > Double.parseDouble(String.valueOf(getMeCouponsData.getAmountMax()))) {
                            extraAmount = 0.0;
                        }
                        Log.d("reco", "bonusAmount : " + String.valueOf(bonusAmount));
                        Log.d("reco", "depositAmount : " + String.valueOf(extraAmount));
                    }
                    if (getMeCouponsData.getBonusType().equals("EXACT")) {
                        if (depositAmount == getMeCouponsData.getAmount()) {
                            bonusAmount = Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCash()));
                        }
                        if (depositAmount == getMeCouponsData.getAmount()) {
                            extraAmount = Double.parseDouble(String.valueOf(getMeCouponsData.getExtraCash()));
                        }
                    }
                    if (extraAmount > getMeCouponsData.getExtraCashMax()) {
                        extraAmount = getMeCouponsData.getExtraCashMax();
                    }
                    if (extraAmount > maxvalidAmount) {
                        extraAmount = maxvalidAmount;
                    }
                    if (walletAmount < depositAmount) {
                        if (extraAmount != 0.0) {
                            if (recoCouponObjs.size() >= 1) {
                                if (Double.parseDouble(recoCouponObjs.get(0).getExtraCash()) != extraAmount) {
                                    RecoCouponObj recoCouponObj = new RecoCouponObj();
                                    recoCouponObj.setRecoCoupon1Value(String.valueOf(Integer.toString((int) depositAmount)));
                                    recoCouponObj.setExtraCash(String.valueOf(String.valueOf(Integer.toString((int) extraAmount))));
                                    recoCouponObj.setRecoCoupon1BestValue(getMeCouponsData.getRecoCouponObj().getRecoCoupon3BestValue());
                                    recoCouponObjs.add(recoCouponObj);
                                }

                            } else {
                                if (recoCouponObjs.size() >= 2) {
                                    if (Double.parseDouble(recoCouponObjs.get(0).getExtraCash()) != extraAmount &&
                                            Double.parseDouble(recoCouponObjs.get(1).getExtraCash()) != extraAmount) {
                                        RecoCouponObj recoCouponObj = new RecoCouponObj();
                                        recoCouponObj.setRecoCoupon1Value(String.valueOf(Integer.toString((int) depositAmount)));
                                        recoCouponObj.setExtraCash(String.valueOf(String.valueOf(Integer.toString((int) extraAmount))));
                                        recoCouponObj.setRecoCoupon1BestValue(getMeCouponsData.getRecoCouponObj().getRecoCoupon3BestValue());
                                        recoCouponObjs.add(recoCouponObj);
                                    }

                                } else {
                                    RecoCouponObj recoCouponObj = new RecoCouponObj();
                                    recoCouponObj.setRecoCoupon1Value(String.valueOf(Integer.toString((int) depositAmount)));
                                    recoCouponObj.setExtraCash(String.valueOf(String.valueOf(Integer.toString((int) extraAmount))));
                                    recoCouponObj.setRecoCoupon1BestValue(getMeCouponsData.getRecoCouponObj().getRecoCoupon3BestValue());
                                    recoCouponObjs.add(recoCouponObj);
                                }
                            }

                        }
                    }
                }
            }

        }
        // A new adapter is installed on each run. This method sets the layout manager only on its
        // first run, tracked by isAdapterset. Without a recyclerView nothing is displayed.
        if (recyclerView != null) {
            if (!isAdapterset) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            }
            couponRecoAdapter = new CouponRecoAdapter(getActivity(), WalletFragment.this, recoCouponObjs);
            recyclerView.setAdapter(couponRecoAdapter);
            isAdapterset = true;
        } else if (recyclerView != null) {
            couponRecoAdapter.refreshData(recoCouponObjs);
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Applies a tapped suggestion. Setting etAmount fires the TextWatcher, and its showBonusText
     * run can reset rec_used to "false" and rec_order to "0", so the suggestion fields are written
     * again after setText. isRecoSet is true only around setText, so that run keeps the list.
     * rec_order is pos - 1, so position 2 is stored as "1".
     */
    @Override
    public void onRecommandationSelect(RecoCouponObj recoCouponObj, int pos) {
        addMoneyDetails.setRec_used("true");
        isRecoSet = true;
        etAmount.setText(recoCouponObj.getRecoCoupon1Value());
        isRecoSet = false;
        addMoneyDetails.setRec_used("true");
        addMoneyDetails.setRec_order(String.valueOf(pos - 1));
        addMoneyDetails.setRec_amount(recoCouponObj.getRecoCoupon1Value());
        addMoneyDetails.setIs_best_value(recoCouponObj.getRecoCoupon1BestValue());

    }

    /**
     * Shows the withdrawal dialog, whose two buttons share one check. Empty input asks for an
     * amount; zero, or anything below mimWithdrawAmount, shows the minimum. Otherwise the dialog
     * closes and payTmWitdrawal is called with the user id, the amount and the method of the
     * button pressed. With a minimum of 200, "150" is refused and "200" submits. A missing
     * connection is reported inside the dialog.
     */
    @Override
    public void showWithdrawalDialog() {

        if (getActivity() != null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_withdrawal);
            final Button btnBank = (Button) dialog.findViewById(R.id.btn_bank);
            final Button btnPayTm = (Button) dialog.findViewById(R.id.btn_paytm);
            final EditText etWithdrawalAmount = (EditText) dialog.findViewById(R.id.et_withdrawal_amount);
            // The length filter caps input at five characters, so the largest entry is 99999.
            etWithdrawalAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            final TextView error_text = (TextView) dialog.findViewById(R.id.error_text);
            TextView tvWithdrawAmount = (TextView) dialog.findViewById(R.id.tv_minWithAmount);

            // The minimum is a float, so a limit of 200 reads "Rs 200.0".
            tvWithdrawAmount.setText("Minimum withdraw amount : Rs " + String.valueOf(mimWithdrawAmount));

            etWithdrawalAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            btnBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetwork.isInternetAvailable(getActivity())) {


                        if (etWithdrawalAmount.getText().length() == 0) {
                            getActivity().getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Please enter amount");
                        } else if (Float.parseFloat(etWithdrawalAmount.getText().toString()) == 0) {
                            error_text.setVisibility(View.VISIBLE);

                            error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");
                        } else if (Float.parseFloat(etWithdrawalAmount.getText().toString()) < mimWithdrawAmount) {

                            error_text.setVisibility(View.VISIBLE);

                            error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");
                        } else {
                            dialog.dismiss();
                            getActivity().getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            walletActivityPresenter.payTmWitdrawal(PreferenceManager.getFanFightManager().getString("userID",
                                    ""), Float.parseFloat(etWithdrawalAmount.getText().toString()), "BANK");
                        }
                    } else {
                        error_text.setVisibility(View.VISIBLE);
                        error_text.setText("No internet connection detected.");
                    }
                }
            });

            btnPayTm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetwork.isInternetAvailable(getActivity())) {
                        if (etWithdrawalAmount.getText().length() == 0) {
                            getActivity().getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Please enter amount");
                        } else if (Float.parseFloat(etWithdrawalAmount.getText().toString()) == 0) {
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");
                        } else if (Float.parseFloat(etWithdrawalAmount.getText().toString()) < mimWithdrawAmount) {

                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");
                        } else {
                            dialog.dismiss();
                            getActivity().getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            walletActivityPresenter.payTmWitdrawal(PreferenceManager.getFanFightManager().getString("userID",
                                    ""), Float.parseFloat(etWithdrawalAmount.getText().toString()), "PAYTM");
                        }
                    } else {
                        error_text.setVisibility(View.VISIBLE);
                        error_text.setText("No internet connection detected.");
                    }


                }
            });
            dialog.show();
        }


    }

    /**
     * With a connection, stores the withdrawal amount without minus signs and the transaction id
     * for a later cancel. Without one, it reports the missing connection and stores nothing.
     */
    @Override
    public void setWithDrawalStatus(String status, String tnxAmount, String transectionId) {
        if (getActivity() != null) {
            if (CheckNetwork.isInternetAvailable(getActivity())) {
                this.withdrawAmount = String.valueOf(tnxAmount).replaceAll("-", "");
                this.transectionId = transectionId;
            } else {
                ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
            }
        }
    }

    /**
     * Stores the extra-cash expiry list and shows its first entry after the R.string.Rs prefix. A
     * daysLeft of 0 reads "expiring today"; 50 left with 3 days reads "50 expiring in 3 day(s)".
     * getResources throws IllegalStateException when the fragment is detached, and the catch
     * absorbs it.
     */
    @Override
    public void setExtraCashExpriy(List<ExtraCash> extraCashList) {
        try {
            this.extraCashList = extraCashList;
            if (extraCashList.size() > 0) {
                if (extraCashList.get(0).getDaysLeft() == 0)
                    tvExtraCashExp.setText(getResources().getString(R.string.Rs)
                            + String.valueOf(extraCashList.get(0).getAmountLeft()) + " expiring today");
                else
                    tvExtraCashExp.setText(getResources().getString(R.string.Rs)
                            + String.valueOf(extraCashList.get(0).getAmountLeft()) + " expiring in " +
                            String.valueOf(extraCashList.get(0).getDaysLeft()) + " day(s)");

                extra_cash_expiry_layout.setVisibility(View.VISIBLE);
                expiryCashDetailsAdapter = new ExpiryCashDetailsAdapter(getActivity(), extraCashList, this);

            } else
                extra_cash_expiry_layout.setVisibility(View.GONE);
        } catch (IllegalStateException Ise) {

        }
    }

    /**
     * Shows the top expiry banner when either list has entries and rebuilds the matching adapters.
     * It does not store the lists in the fields, so the click handlers still depend on
     * setBonusExpiry and setExtraCashExpriy. tvAmountExp is filled only when extra cash alone has
     * entries, and a daysLeft of 0 or less is shown as today.
     */
    @Override
    public void setTopExpiry(List<Bonus> bonusList, List<ExtraCash> extraCashList) {
        if (bonusList.size() <= 0 && extraCashList.size() <= 0) {
            top_expiry_layout.setVisibility(View.GONE);

        } else {
            top_expiry_layout.setVisibility(View.VISIBLE);
            if (bonusList.size() > 0 && extraCashList.size() > 0) {
                expiryDetailsAdapter = new ExpiryDetailsAdapter(getActivity(), bonusList, this);
                expiryCashDetailsAdapter = new ExpiryCashDetailsAdapter(getActivity(), extraCashList, this);
                extra_cash_expiry_layout.setVisibility(View.VISIBLE);
            } else if (bonusList.size() > 0) {
                expiryDetailsAdapter = new ExpiryDetailsAdapter(getActivity(), bonusList, this);
            } else if (extraCashList.size() > 0) {
                if (extraCashList.get(0).getDaysLeft() <= 0)
                    tvAmountExp.setText("Rs." + extraCashList.get(0).getAmountLeft() + "  expiring in today");

                else
                    tvAmountExp.setText("Rs." + extraCashList.get(0).getAmountLeft() + "  expiring in " +
                            extraCashList.get(0).getDaysLeft() + " day(s)");

                expiryCashDetailsAdapter = new ExpiryCashDetailsAdapter(getActivity(), extraCashList, this);
                extra_cash_expiry_layout.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Stores the bonus list for the expiry handlers and builds its adapter when it has entries. A
     * detached fragment's IllegalStateException is absorbed.
     */
    @Override
    public void setBonusExpiry(List<Bonus> bonusList) {
        this.bonusList = bonusList;
        try {
            if (bonusList.size() > 0) {
                bonusList.get(0).getDaysLeft();
                expiryDetailsAdapter = new ExpiryDetailsAdapter(getActivity(), bonusList, this);

            }
        } catch (IllegalStateException ise) {

        }
    }


    /**
     * Creates the expiry sheet hidden and hideable. The peek height is whatever the sheet has been
     * measured at when this runs. When hidden, the sheet removes the overlay and stays hideable.
     */
    @Override
    public void setUpExpiryBottomSheet() {
        expirybonuslayout = (LinearLayout) view.findViewById(R.id.expirybonuslayout);
        expriyDetailsBottomSheet = BottomSheetBehavior.from(expirybonuslayout);
        expriyDetailsBottomSheet.setHideable(true);
        expriyDetailsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        int collapsedHeight = expirybonuslayout.getMeasuredHeight();
        expriyDetailsBottomSheet.setPeekHeight(collapsedHeight);
        expriyDetailsBottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:

                        WalletFragment.this.view.findViewById(R.id.overlay).setVisibility(View.GONE);
                        expriyDetailsBottomSheet.setHideable(true);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

    }

    /**
     * Can be called before the sheet exists or without a view: a missing sheet is skipped, and a
     * missing root view is caught.
     */
    @Override
    public void hideExpirySheet() {
        if (expriyDetailsBottomSheet != null) {
            expriyDetailsBottomSheet.setHideable(true);
            expriyDetailsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
        try {
            view.findViewById(R.id.overlay).setVisibility(View.GONE);
        } catch (NullPointerException npe) {

        }
    }

    /**
     * Collapses the wallet breakdown first, then shows the overlay and the expanded expiry sheet.
     * setUpExpiryBottomSheet must have run.
     */
    @Override
    public void showExpirySheet() {
        collapse(linearWalletDetails);
        view.findViewById(R.id.overlay).setVisibility(View.VISIBLE);
        expriyDetailsBottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    /**
     * Stores the list and rebuilds the horizontal quick-add row with the amount entered. get(0)
     * requires a non-empty list.
     */
    @Override
    public void setQuickAdd(List<GetQuickAddRecommendations> getQuickAddRecommendations, String enteredAmount) {
        this.getQuickAddRecommendations = getQuickAddRecommendations;
        rvQuickAdd.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvQuickAdd.setAdapter(new QuickAddAdapter(getActivity(), WalletFragment.this, getQuickAddRecommendations, enteredAmount));
        if (getQuickAddRecommendations.get(0).getInformation().length > 0) {
            tvExtraCashInfo.setVisibility(View.VISIBLE);
            tvExtraCashInfo.setText("");
            String[] information = getQuickAddRecommendations.get(0).getInformation();
            // Each information string is appended with a trailing newline, so ["A", "B"] shows as
            // two lines.
            for (int i = 0; i < information.length; i++) {
                tvExtraCashInfo.append(information[i] + "\n");
            }
        } else {
            tvExtraCashInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the withdrawal dialog from dialog_withdrawal with the same checks and payTmWitdrawal
     * calls as showWithdrawalDialog.
     */
    @Override
    public void showCouponDetails() {
        if (getActivity() != null) {
            final Dialog dialog = new Dialog(getActivity());
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_withdrawal);
            Button btnBank = (Button) dialog.findViewById(R.id.btn_bank);
            Button btnPayTm = (Button) dialog.findViewById(R.id.btn_paytm);
            final EditText etWithdrawalAmount = (EditText) dialog.findViewById(R.id.et_withdrawal_amount);
            etWithdrawalAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            final TextView error_text = (TextView) dialog.findViewById(R.id.error_text);
            TextView tvWithdrawAmount = (TextView) dialog.findViewById(R.id.tv_minWithAmount);
            tvWithdrawAmount.setText("Minimum withdraw amount : Rs " + String.valueOf(mimWithdrawAmount));
            etWithdrawalAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            btnBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetwork.isInternetAvailable(getActivity())) {
                        if (etWithdrawalAmount.getText().length() == 0) {
                            getActivity().getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Please enter amount");
                        } else if (Float.parseFloat(etWithdrawalAmount.getText().toString()) == 0) {
                            error_text.setVisibility(View.VISIBLE);

                            error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");
                        } else if (Float.parseFloat(etWithdrawalAmount.getText().toString()) < mimWithdrawAmount) {

                            error_text.setVisibility(View.VISIBLE);

                            error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");
                        } else {
                            dialog.dismiss();
                            getActivity().getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            walletActivityPresenter.payTmWitdrawal(PreferenceManager.getFanFightManager().getString("userID",
                                    ""), Float.parseFloat(etWithdrawalAmount.getText().toString()), "BANK");
                        }
                    } else {
                        error_text.setVisibility(View.VISIBLE);
                        error_text.setText("No internet connection detected.");
                    }
                }
            });

            btnPayTm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CheckNetwork.isInternetAvailable(getActivity())) {
                        if (etWithdrawalAmount.getText().length() == 0) {
                            getActivity().getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Please enter amount");
                        } else if (Float.parseFloat(etWithdrawalAmount.getText().toString()) == 0) {
                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");
                        } else if (Float.parseFloat(etWithdrawalAmount.getText().toString()) < mimWithdrawAmount) {

                            error_text.setVisibility(View.VISIBLE);
                            error_text.setText("Minimum withdrawal amount is " + mimWithdrawAmount + " rs.");
                        } else {
                            dialog.dismiss();
                            getActivity().getWindow().setSoftInputMode(
                                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                            walletActivityPresenter.payTmWitdrawal(PreferenceManager.getFanFightManager().getString("userID",
                                    ""), Float.parseFloat(etWithdrawalAmount.getText().toString()), "PAYTM");
                        }
                    } else {
                        error_text.setVisibility(View.VISIBLE);
                        error_text.setText("No internet connection detected.");
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Replaces meData with the profile from the presenter.
     */
    @Override
    public void setUserData(Me me) {
        this.meData = me;
    }

    /**
     * Asks to confirm a cancellation. With a connection, the stored transectionId goes to
     * cancelWithdrawal and the last transaction is requested again. Without one, an error shows
     * and the dialog stays open.
     */
    @Override
    public void showCancelWithdrawalDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_cancel_withdrwal);
        Button btnyes = (Button) dialog.findViewById(R.id.btnyes);
        Button btnno = (Button) dialog.findViewById(R.id.btn_cancel);
        TextView message = (TextView) dialog.findViewById(R.id.message);

        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    dialog.dismiss();
                    walletActivityPresenter.cancelWithdrawal(transectionId);

                    walletActivityPresenter.getLastTransection();

                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            }
        });
        btnno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * These interface callbacks do nothing on this screen.
     */
    @Override
    public void setGvCount(int count) {

    }


    @Override
    public void setLastTransection(List<WalletHistory> walletHistories) {

    }

    @Override
    public void setReferHistory(MeData meData) {

    }

    @Override
    public void onWalletDetailsCollapsed() {

    }

    @Override
    public void onWalletDetailsExpand() {

    }

    /**
     * Handles the profile response used for withdrawal. With an errors array, each message is
     * shown, and if the last one is "token validation error" the token handler runs. Otherwise
     * data.me supplies withdrawalAccess and kyc. Withdrawal enabled with approved KYC opens the
     * withdrawal dialog; winnings under 250 show the minimum message; anything else opens the
     * reject dialog. A JSONException is printed and the flow stops.
     */
    @Override
    public void getMeResponce(JSONObject object) {
        try {

            if (object.has("errors")) {
                JSONArray jsonArray = new JSONArray(object.getString("errors"));
                String tokenError = null;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    tokenError = obj.getString("message");
                    ShowMessages.showErrorMessage(tokenError, getActivity());
                }
                if (tokenError != null) if (tokenError.equalsIgnoreCase("token validation error")) {
                    Others.onTokenError(getActivity());
                }
            } else {


                // data is converted through strings before me is read from it.
                JSONObject data = new JSONObject(object.getString("data"));
                String javaObject = data.toString();

                JSONObject meObject = new JSONObject(javaObject);
                String me = meObject.getString("me");
                JSONObject myobj = new JSONObject(me);

                withdrawalAccess = myobj.getJSONObject("withdrawalAccess");
                // withdrawLimit is read as an int and widened into the float field.
                mimWithdrawAmount = withdrawalAccess.getInt("withdrawLimit");

                kycobj = myobj.getJSONObject("kyc");
                if (withdrawalAccess.getBoolean("enableWithdrawal") && kycobj.getString("kycStatus").equals("approved")) {
                    showWithdrawalDialog();
                } else if (Float.parseFloat(myobj.getString("userTotalWinnings")) < 250) {
                    ShowMessages.showErrorMessage("Minimum Withdrawal Amount is Rs 250. Play & Win more!", getActivity());
                } else showWithdrawalRejectDialog();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Explains what blocks withdrawal, the deposit shortfall and the KYC state, each with its own
     * action. It needs withdrawalAccess and kycobj from getMeResponce.
     */
    private void showWithdrawalRejectDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_withdrawal_reject);
        ImageView ivAddMoneyStatus = (ImageView) dialog.findViewById(R.id.iv_addmoney_status);
        ImageView ivMOneyAmount = (ImageView) dialog.findViewById(R.id.iv_cash_amount);
        Button btnAddCash = (Button) dialog.findViewById(R.id.addMoney_popup_button);
        ImageView ivKYCStatus = (ImageView) dialog.findViewById(R.id.iv_kyc_status);
        ImageView ivKYC = (ImageView) dialog.findViewById(R.id.iv_kyc);
        Button doKYC = (Button) dialog.findViewById(R.id.do_kyc);
        tv_info_money = (RelativeLayout) dialog.findViewById(R.id.tv_info_money);
        tv_info_kyc = (RelativeLayout) dialog.findViewById(R.id.tv_info_kyc);
        TextView textInfoAddCash = (TextView) dialog.findViewById(R.id.tv_addcash);
        TextView textViewMoneyAddInfo = (TextView) dialog.findViewById(R.id.textView_money_add_info);
        RelativeLayout addCashLayout = (RelativeLayout) dialog.findViewById(R.id.addcash_layout);
        try {
            // The shortfall is minDeposit minus totalDeposit, with a floor of 10. For 50 minus 45
            // it is 5, raised to 10; for 50 minus 0 it is 50.
            moneyneedtoADD = Float.parseFloat(withdrawalAccess.getString("minDeposit")) - Float.parseFloat(withdrawalAccess.getString("totalDeposit"));
            if (moneyneedtoADD < 10) {
                moneyneedtoADD = 10;
                // When the floor applies, fixed texts for 10 are shown. Otherwise the computed
                // figure is, as in "Add Min Rs. 50.0".
                textViewMoneyAddInfo.setText("To withdraw cash, please add minimum Rs 10 in wallet. Total deposited amount should be minimum Rs 50.");
                textInfoAddCash.setText("Add Min Rs. 10");
            } else {
                textViewMoneyAddInfo.setText("To withdraw cash, please add minimum Rs " + String.valueOf(moneyneedtoADD) + " in wallet. Total deposited amount should be minimum Rs 50.");
                textInfoAddCash.setText("Add Min Rs. " + String.valueOf(moneyneedtoADD));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Approved KYC hides the KYC button and shows a green check. Otherwise kyc2 is read:
            // getString returns "null" for a JSON null, and that case leaves the button enabled
            // with an error icon. A kyc2 of true shows Processing with the button disabled, and
            // false gives the error icon.
            if (kycobj.getString("kycStatus").equals("approved")) {
                doKYC.setEnabled(false);
                doKYC.setVisibility(View.GONE);
                ivKYCStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_greenchecked));
            } else if (!kycobj.getString("kyc2").equals("null")) {
                if (kycobj.getBoolean("kyc2")) {
                    doKYC.setEnabled(false);
                    doKYC.setText(" Processing ");

                    ivKYCStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_processing_kyc));
                    ivKYCStatus.setColorFilter(Color.parseColor("#F9B344"));

                } else {
                    doKYC.setEnabled(true);
                    ivKYCStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_icon));
                }
            } else {
                doKYC.setEnabled(true);
                ivKYCStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_icon));
            }
            // With withdrawal enabled, the add-cash part is hidden; otherwise the button offers
            // the shortfall amount.
            if (withdrawalAccess.getBoolean("enableWithdrawal")) {
                addCashLayout.setVisibility(View.GONE);
                btnAddCash.setEnabled(false);
                btnAddCash.setVisibility(View.GONE);
                ivAddMoneyStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_greenchecked));
            } else {

                ivAddMoneyStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_error_icon));
                btnAddCash.setEnabled(true);
                btnAddCash.setText("ADD  ₹ " + moneyneedtoADD);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The info icons reveal the explanation panels held in tv_info_money and tv_info_kyc.
        ivMOneyAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_info_money.setVisibility(View.VISIBLE);
            }
        });
        ivKYC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tv_info_kyc.setVisibility(View.VISIBLE);
            }
        });
        doKYC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(getActivity(), AutoKyc.class));
            }
        });
        // Adds the shortfall through the payment list, as the main add-cash button does, and saves
        // it as last_added_amount.
        btnAddCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckNetwork.isInternetAvailable(getActivity())) {
                    Map<String, Object> eventValue = new HashMap<>();
                    eventValue.put("device_id", Others.getDeviceId(getActivity()));
                    eventValue.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                    eventValue.put("device_name", Others.getDeviceName(getActivity()));
                    eventValue.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));

                    BranchClass.getInstance().trackEvent(getContext(), "add_cash_wallet", eventValue);
                    addMoneyDetails.setAmount(String.valueOf(moneyneedtoADD));
                    addMoneyDetails.setActivityName("wallet");
                    addMoneyDetails.setTeamID("");
                    addMoneyDetails.setPoolID("");
                    addMoneyDetails.setPoolMatchFeedID("");
                    PreferenceManager.getFanFightManager().addObject(PreferenceKeys.getAddMoney(), addMoneyDetails).save();
                    PreferenceManager.getFanFightManager().addString("last_added_amount", String.valueOf(moneyneedtoADD)).save();

                    dialog.dismiss();
                    getActivity().startActivity(new Intent(getActivity(), BetalningList.class));


                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", getActivity());
                }
            }
        });
        dialog.show();
    }

    /**
     * Explanation panels found by showWithdrawalRejectDialog and shown by its info icons.
     */
    private RelativeLayout tv_info_money;
    private RelativeLayout tv_info_kyc;

    /**
     * Hides the expiry sheet and overlay before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        hideExpirySheet();
        super.onDestroy();

    }

    /**
     * Animates a view's height from its measured height down to 0, then sets it to GONE at the
     * end. The duration is the height in dp plus 100 ms, so 300 px at density 2 gives 150 + 100 =
     * 250 ms.
     */
    public static void collapse(final View v) {
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density) + 100);
        v.startAnimation(a);
    }

    /**
     * Measures the view, makes it visible at 1 px tall, and grows it to the measured height. It
     * finishes at WRAP_CONTENT so later content changes still resize it. The duration is the
     * height in dp plus 500 ms, so 400 px at density 2 gives 700 ms. It also hides the expiry
     * sheet, so setUpExpiryBottomSheet must have run.
     */
    public void expand(final View v) {
        v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LinearLayout.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density) + 500);
        v.startAnimation(a);
        expriyDetailsBottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Receives the result of checkCouponCode; null leaves the screen unchanged. A verified coupon
     * shows the manual card and switches the apply button to "APPLIED X". isManual is set before
     * onCouponSelected so that showBonusText fills the manual card, and null row views are passed
     * with fromManual true. The header then opens a details dialog for this coupon.
     */
    @Override
    public void onManualCouponCode(GetMeCoupons verifyCoupon) {
        if (verifyCoupon != null) {
            manualLayout.setVisibility(View.VISIBLE);
            tvApply.setText("APPLIED X");
            tvApply.setTextColor(Color.parseColor("#ffffff"));
            tvApply.setBackground(getActivity().getDrawable(R.drawable.pool_rounded_button));
            isManual = true;
            onCouponSelected(verifyCoupon, true, null, null, null, null, null, null, true, 0);
            tvDescription.setText(verifyCoupon.getCode() + " : " + verifyCoupon.getCodeDescription());
            tvMinmumDeposit.setText("Min Deposit: ₹" + verifyCoupon.getAmountMin());
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog couponDetailDialog = new Dialog(getActivity(), R.style.Theme_Dialog_With_Background);
                    couponDetailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    couponDetailDialog.setCancelable(false);
                    couponDetailDialog.setContentView(R.layout.gift_voucher_dialog);
                    ImageView btnClose = couponDetailDialog.findViewById(R.id.iv_close);
                    TextView tvCouponCode = couponDetailDialog.findViewById(R.id.tv_coupon_code);
                    TextView tvExpiryDate = couponDetailDialog.findViewById(R.id.tv_valid_till);
                    TextView tvMinDepositAmount = couponDetailDialog.findViewById(R.id.tv_min_deposit);
                    TextView tvBenefitTitle = couponDetailDialog.findViewById(R.id.tv_benefits_title);
                    TextView tvTermsTitle = couponDetailDialog.findViewById(R.id.tv_terms_title);
                    RecyclerView rvBenefits = couponDetailDialog.findViewById(R.id.rv_benefits);
                    RecyclerView rvTerms = couponDetailDialog.findViewById(R.id.rv_terms_condition);
                    btnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            couponDetailDialog.dismiss();
                        }
                    });
                    tvCouponCode.setText(verifyCoupon.getCode());
                    // The expiry arrives in milliseconds and is shown as day, full month name and
                    // two-digit year.
                    tvExpiryDate.setText(DateTimeUtills.getDatefromMiliseconds("dd MMMM, yy", verifyCoupon.getExpireAt()));
                    tvMinDepositAmount.setText("₹" + verifyCoupon.getAmountMin());
                    //Benefits
                    if (verifyCoupon.getBenefits() != null && verifyCoupon.getBenefits().length > 0) {
                        // Benefits and terms are hidden together with their titles when missing or
                        // empty.
                        rvBenefits.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvBenefits.setAdapter(new CouponDetailsAdapter(verifyCoupon.getBenefits()));
                    } else {
                        tvBenefitTitle.setVisibility(View.GONE);
                        rvBenefits.setVisibility(View.GONE);
                    }
                    //TandC
                    if (verifyCoupon.getTandc() != null && verifyCoupon.getTandc().length > 0) {
                        rvTerms.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rvTerms.setAdapter(new CouponDetailsAdapter(verifyCoupon.getTandc()));
                    } else {
                        tvTermsTitle.setVisibility(View.GONE);
                        rvTerms.setVisibility(View.GONE);
                    }
                    couponDetailDialog.show();
                }
            });
        }
    }

    /**
     * A quick-add tap only sets the field; the TextWatcher does the rest.
     */
    @Override
    public void onQuickAdd(String amount) {
        etAmount.setText(amount);
    }

    /**
     * Shows the tap-target prompt on the wallet breakdown and stores showFTT, so init skips it on
     * later visits.
     */
    public void showInfoMessagee(View target) {
        new MaterialTapTargetPrompt.Builder(getActivity())
                .setTarget(target)
                .setPrimaryText("Wallet Details")
                .setSecondaryText("Tap here to view your wallet breakdown")
                .setPromptBackground(new RectanglePromptBackground())
                .setBackgroundColour(getActivity().getResources().getColor(R.color.black_overlayy))
                .setPromptFocal(new RectanglePromptFocal())
                .show();

        PreferenceManager.getFanFightManager().addBoolean("showFTT", true).save();

    }

    /**
     * These sport-specific profile callbacks do nothing on this screen.
     */
    @Override
    public void getMeCricketResponce(JSONObject object) {

    }

    @Override
    public void getMeFootballResponce(JSONObject object) {

    }
}
