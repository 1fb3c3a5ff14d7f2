/*
 * Checkout screen that turns a stored add-money request into a payment. It lists saved cards, a
 * new-card form, net-banking banks, wallets, UPI apps and a VPA field, plus a row for the last
 * used method, and sends whichever the user picks to
 * BetalningActivityPresenter.initiateTransection. The presenter answers through the
 * BetalningListViewInterface methods here, such as setSavedCard, setWalletList and payUsingUpi.
 * The Juspay PaymentActivity is started with a separate request code for each flow, and
 * onActivityResult uses that code to judge the outcome and open PaymentResult. The shared
 * addMoneyDetails object feeds every flow and is rewritten when a coupon is applied or removed,
 * while the refresh flag decides whether onResume fetches the transaction list again.
 */
package fight.fan.com.fanfight.betalning;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.betalning.add_card.CardType;
import fight.fan.com.fanfight.betalning.model.UpiApp;
import fight.fan.com.fanfight.betalning.model.UpiAppResponse;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.payment_summary.payment_result_animation.PaymentResult;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.CardList;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.JpUser;
import fight.fan.com.fanfight.web_services.model.JusPayBrowserSuccessResponse;
import fight.fan.com.fanfight.web_services.model.LinkWallet;
import fight.fan.com.fanfight.web_services.model.NbList;
import fight.fan.com.fanfight.web_services.model.OffersList;
import fight.fan.com.fanfight.web_services.model.WalletList;

import in.juspay.godel.PaymentActivity;
import in.juspay.hypersdk.core.JuspayCallback;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BetalningList extends AppCompatActivity implements BetalningListViewInterface, JuspayCallback {
    /**
     * Static, so one value is shared by every instance of this screen. onCreate sets it back to
     * true each time the screen is built.
     */
    public static boolean addCshEvent = true;
    public static boolean isreload;

    /**
     * Saved-card list. setSavedCard fills it with a CardListAdpater whose selections come back to
     * onCardSelected.
     */
    @BindView(R.id.rv_cards)
    androidx.recyclerview.widget.RecyclerView rvCards;

    @BindView(R.id.upper)
    LinearLayout      upper;


    /**
     * Container of the new-card form. setSavedCard shows it only when no cards are saved, and the
     * llAddCard click toggles it together with btnAddCardAndProceed.
     */
    @BindView(R.id.bottom)
    LinearLayout bottom;

    /**
     * Offer strip. setUpiInstalledList shows it when an offer with id "UPI" has status "true".
     */
    @BindView(R.id.ll_offerr)
    LinearLayout  ll_offerr;
    @BindView(R.id.tv_offerr)
    TextView      tv_offerr;
    @BindView(R.id.btnallupiapp)
    Button        btnallupiapp;
    @BindView(R.id.ll_more_banks)
    LinearLayout  llMoreBanks;
    @BindView(R.id.btn_add_card_and_proceed)
    Button        btnAddCardAndProceed;
    /**
     * Card number entry. The watcher in showAddCardForm inserts a space after every fourth digit,
     * so the field's length counts spaces as well as digits.
     */
    @BindView(R.id.et_card_number)
    EditText etCardNumber;

    /**
     * Expiry month. The month watcher trims back any value above 12 and moves focus on after two
     * characters.
     */
    @BindView(R.id.sprmonth)
    EditText sprmonth;
    @BindView(R.id.slash)
    TextView            slash;

    /**
     * Expiry year. checkValidYear reads it with "20" put in front.
     */
    @BindView(R.id.spryear)
    EditText spryear;
    /**
     * CVV for the preferred saved card. It is cleared after each payment attempt from the
     * preferred row so it is not reused.
     */
    @BindView(R.id.et_preffered_cvv)
    EditText et_preffered_cvv;

    @BindView(R.id.ivupiall)
    ImageView             ivupiall;

    /**
     * Low-balance notice. It is shown or hidden together with the tv_low view inside the preferred
     * wallet row.
     */
    @BindView(R.id.tv_loww)
    TextView              tvLoww;

    @BindView(R.id.iv_add_card)
    ImageView iv_add_card;

    /**
     * Pay button of the preferred wallet row. Its label is either the shortfall amount or "ADD
     * via" plus the wallet type.
     */
    @BindView(R.id.btn_wallet_selected_payment)
    Button                          btnWalletSelectedPayment;
    @BindView(R.id.ll_cards_payment)
    LinearLayout                    llCardsPayment;
    @BindView(R.id.ll_add_card)
    LinearLayout                    llAddCard;
    @BindView(R.id.rv_upi_app)
    RecyclerView                    rvUpiApp;
    /**
     * CVV area of the preferred card row. Tapping cardla opens it, and updateList hides it unless
     * list_name is "pr".
     */
    @BindView(R.id.prefercard)
    LinearLayout                    prefercard;
    @BindView(R.id.rlwallte)
    RelativeLayout                  rlwallte;
    @BindView(R.id.cardla)
    RelativeLayout                  cardla;
    @BindView(R.id.ll_wallets_payment)
    LinearLayout                    llWalletsPayment;
    @BindView(R.id.rv_wallets)
    RecyclerView                    rvWallets;
    @BindView(R.id.ll_offer)
    LinearLayout                    llOffer;
    /**
     * Section holding the last-used payment method. init hides it, and setLastTransectionMode
     * shows it when a stored mode exists.
     */
    @BindView(R.id.ll_prefferde_payment)
    LinearLayout                    llPrefferdePayment;
    @BindView(R.id.ll_net_banking_payment)
    LinearLayout                    llNetBankingPayment;
    @BindView(R.id.upi_app)
    LinearLayout                      upiApp;
    @BindView(R.id.btn_upi)
    Button                            btnUpi;
    /**
     * VPA entry. It is prefilled from last_upi, and both onUpiClick and payDirectUpiApp pass its
     * text as the UPI value.
     */
    @BindView(R.id.et_upi)
    EditText                          etUpi;
    @BindView(R.id.rv_banks)
    RecyclerView                      rvBanks;
    /**
     * Downtime notice card. checkDownTime sets its visibility and text from the PaymentDowntime
     * collection.
     */
    @BindView(R.id.disclaimer_card)
    CardView                          disclaimer_card;

    @BindView(R.id.disclamer)
    TextView                          disclamer;


    @BindView(R.id.iv_card_icon)
    ImageView                         ivCardIcon;
    @BindView(R.id.iv_wallet_icon)
    ImageView                         ivWalletIcon;
    @BindView(R.id.iv_offer_icon)
    ImageView                         ivOfferIcon;
    @BindView(R.id.iv_preferd_icon)
    ImageView                         ivPreferdIcon;
    @BindView(R.id.iv_back)
    ImageView                         ivBack;
    @BindView(R.id.tv_amount)
    TextView                          tvAmount;
    /**
     * CVV of the new-card form. enableSaveCardButton requires at least three characters here
     * unless the number was detected as Maestro.
     */
    @BindView(R.id.edtCvvNumber)
    EditText                edtCvvNumber;
    @BindView(R.id.tv_bank_name)
    TextView                tvBankName;
    @BindView(R.id.tv_wallet_name)
    TextView                tvWalletName;
    @BindView(R.id.iv_bank_image)
    CircleImageView         ivBankImage;
    @BindView(R.id.tv_link_account)
    TextView                tvLinkAccount;
    @BindView(R.id.tv_link_more_banks)
    TextView                tvLinkMoreBanks;
    @BindView(R.id.tv_offer)
    TextView                tvOffer;
    @BindView(R.id.tv_error_message)
    TextView                        tvErrorMessage;
    TextView                        tv_error_message;
    @BindView(R.id.linear_make_payment_fake)
    LinearLayout                    linearMakePaymentFake;
    /**
     * Pay strip inside the preferred wallet row. Wallet row clicks make it visible, and updateList
     * hides it again.
     */
    @BindView(R.id.linear_make_payment)
    LinearLayout                    linearMakePayment;
    @BindView(R.id.tv_low)
    TextView                        tvLow;
    @BindView(R.id.tv_issuer_name)
    TextView                        tvIssuerName;
    @BindView(R.id.btn_prefee_pay)
    Button                          btnPrefeePay;
    @BindView(R.id.prefferd_nb)
    LinearLayout                    prefferdNb;
    @BindView(R.id.tv_prefferde_paymnet_card_number)
    TextView                        tvPrefferdePaymnetCardNumber;
    @BindView(R.id.btn_add_upi)
    ImageView                       btnAddUpi;

    @BindView(R.id.orseprator)
    ImageView                       orseprator;
    @BindView(R.id.card_container)
    LinearLayout                    cardContainer;
    /**
     * Coupon area. init shows it only when preferences count at least one coupon or a coupon is
     * already attached to the amount.
     */
    @BindView(R.id.coupon_layout)
    RelativeLayout couponLayout;
    @BindView(R.id.tv_forgot_coupon)
    TextView       tvForgotCoupon;
    @BindView(R.id.tv_coupon_details)
    TextView       tvCouponDetails;
    /**
     * Action text. It reads "APPLY NOW »" with no coupon and "╳" with one, and onBackPressed
     * compares against it to decide whether to ask before leaving.
     */
    @BindView(R.id.tv_coupon_apply)
    TextView       tvCouponApply;
    @BindView(R.id.installedapplayout)
    RelativeLayout installedapplayout;
    /**
     * Request code for card payments started by payUsingUpi. It is the first code matched in
     * onActivityResult.
     */
    private   int    REQUEST_CODE       = 99;
    private final int CREATE_NEW_CARD   = 0;
    /**
     * Amount before any coupon changed it. setInputs captures it, and it is restored when a coupon
     * is removed.
     */
    private   String oldAmount;
    /**
     * Full bank list from the presenter. It is kept so the all-banks sheet can show and filter it
     * without another request.
     */
    private List<NbList>   nbList;
    /**
     * Balance view handed in by RefreshAmazonWallet. The 11132 result writes the raw payload into
     * it, so it must be set before that result arrives.
     */
    private TextView       amazoneBalance;
    /**
     * Wallet balance as text, parsed with Float.parseFloat when compared with the amount. It stays
     * "0" until a linked createWallet result sets it.
     */
    private String         amazoneBalanceTex = "0";
    /**
     * Amount, coupon and bonus for this checkout. It is loaded from preferences and changed by the
     * coupon methods, and every initiateTransection call reads its amount and coupon ID.
     */
    private AddMoneyDetails addMoneyDetails;
    /**
     * Loader dialog built by initializeDialog. showProgress and hideProgress act only once it
     * exists.
     */
    Dialog                                  dialog;
    CheckoutNewCouponAdapter checkoutNewCouponAdapter;
    GetMeCoupons             getMeCouponsData;
    RecyclerView             rvCoupons;
    private BetalningActivityPresenter            betalningActivityPresenter;
    private WalletAdapterViewInterface             walletAdapterViewInterface;
    private Dialog                                  dialogWalletLinkConfirmation;
    /**
     * UPI app package for the next UPI intent payment. The value "all" makes payUsingUpi leave
     * payWithApp out, so the SDK does not target one app.
     */
    private String                                  selectedPackageName = "all";
    private String             couponCode;
    private String             couponID;
    private Dialog             dialogWalletLinkVerify;
    private LinearLayout       prefferd_nb;
    private ConstraintLayout   prefferd_wallet;
    private BottomSheetDialog  addCardDialog;
    private RecyclerView       rv_banks_all;
    private EditText           et_search;
    private WalletsListAdpater walletsListAdpater;
    /**
     * Separator inserted into the card number after every four digits.
     */
    private static final char space        = ' ';
    private              int  phonePayPosition;
    /**
     * Coupon amount limits. They are set when a coupon is selected and reset to zero when it is
     * removed.
     */
    Double
            getAmountMin = 0.0,
            getAmountMax = 0.0;
    /**
     * Whether a coupon is currently selected. showBonusText clears it when the coupon yields
     * neither bonus nor extracash.
     */
    private Boolean couponSelected = false;

    /**
     * Wrapping the base context with ViewPumpContextWrapper sends every view this activity
     * inflates through the ViewPump interceptor chain.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the bound views exist.
        setContentView(R.layout.activity_betalning_list);
        Window window = this.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#256F1B"));
        ButterKnife.bind(this);
        // Clearing list_name and list_position resets the selection state that updateList reads.
        // Without it, a "pr" value left from a previous visit would keep preferred rows open.
        PreferenceManager.getFanFightManager()
                .addString("list_name", null).save();
        PreferenceManager.getFanFightManager().addInt("list_position", -1).save();
        addCshEvent = true;
        // The downtime check runs asynchronously, so its callback may land after init has
        // finished.
        checkDownTime();
        init();
        amazone();

        getApplicationContext().getPackageName().equals("fight.fan.com.fanfight");
    }

    /**
     * refresh is set to true so the first onResume afterwards loads the transaction list.
     * initializeDialog runs first so that later showProgress calls have a dialog to show. The
     * presenter must exist before the coupon and UPI requests that follow use it.
     */
    @Override
    public void init() {
        alreadyUpdated = true;
        refresh = true;
        initializeDialog();
        checkUpiSdkVisiblity();
        llPrefferdePayment.setVisibility(View.GONE);
        // preFetch prepares the Juspay SDK for the given client ID before any payment is started.
        PaymentActivity.preFetch(this, "YOUR_CLIENT_ID");
        betalningActivityPresenter = new BetalningActivityPresenter(this, this);
        setInputs();
        // A stored add-money object is a precondition. If nothing is stored under this key, the
        // getCouponCode call below throws NullPointerException.
        addMoneyDetails = PreferenceManager.getFanFightManager()
                .getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class);
        if (PreferenceManager.getFanFightManager()
                .getInt("coupon_count", 0) > 0
                || addMoneyDetails.getCouponCode() != null) {
            couponLayout.setVisibility(View.VISIBLE);
        } else {
            couponLayout.setVisibility(View.GONE);
        }
        // Each RecyclerView gets its own layout manager, because one manager instance cannot be
        // attached to two lists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvWallets.setLayoutManager(linearLayoutManager);
        prefferd_wallet = findViewById(R.id.prefferd_wallet);
        prefferd_nb = findViewById(R.id.prefferd_nb);
        rvCards.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off on every list, so the enclosing scroll container scrolls
        // the page instead of each list scrolling on its own.
        rvCards.setNestedScrollingEnabled(false);
        // Banks and UPI apps scroll sideways, while cards and wallets are stacked vertically.
        rvBanks.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvBanks.setNestedScrollingEnabled(false);
        rvWallets.setNestedScrollingEnabled(false);
        rvUpiApp.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvUpiApp.setNestedScrollingEnabled(false);
        // Toggles the new-card form. When the form is open, it is hidden and the icon goes back to
        // "add". When it is closed, the close icon is set and showAddCardForm opens it.
        llAddCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottom.getVisibility() == View.VISIBLE) {
                    bottom.setVisibility(View.GONE);
                    btnAddCardAndProceed.setVisibility(View.GONE);
                    iv_add_card.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_card));
                } else {
                    iv_add_card.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_add_card));
                    showAddCardForm();
                }

            }
        });
        // Opens the bottom sheet that lists every bank in nbList.
        llMoreBanks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAllBanks();
            }
        });

        // The add-VPA button starts disabled and grey. The watcher below enables it and turns it
        // green as soon as the field holds any text.
        btnAddUpi.setEnabled(false);
        btnAddUpi.setBackgroundColor(Color.parseColor("#d8d6d6"));
        btnAddUpi.setColorFilter(Color.parseColor("#474747"), PorterDuff.Mode.SRC_IN);
        etUpi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only emptiness is checked here; onUpiClick checks the VPA format.
                if (s.toString().length() > 0) {
                    btnAddUpi.setEnabled(true);
                    btnAddUpi.setBackgroundColor(getResources().getColor(R.color.new_green));
                    btnAddUpi.setColorFilter(Color.parseColor("#ffffff"), PorterDuff.Mode.SRC_IN);
                } else {
                    btnAddUpi.setEnabled(false);
                    btnAddUpi.setBackgroundColor(Color.parseColor("#d8d6d6"));
                    btnAddUpi.setColorFilter(Color.parseColor("#474747"), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Prefills the last VPA that onUpiClick saved after it passed validation.
        if (PreferenceManager.getFanFightManager().getString("last_upi", null) != null) {
            etUpi.setText(PreferenceManager.getFanFightManager().getString("last_upi", null));
        }
        // The presenter answers through setUpiInstalledList.
        betalningActivityPresenter.getUpiApps();
        // Both "view all" controls build a placeholder UpiApp with package "all", which
        // payUsingUpi treats as no specific app.
        ivupiall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpiApp upiApp = new UpiApp();
                upiApp.setPackagename("all");
                upiApp.setAppname("View All");
                payDirectUpiApp(upiApp);
            }
        });
        btnallupiapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpiApp upiApp = new UpiApp();
                upiApp.setPackagename("all");
                upiApp.setAppname("View All");
                payDirectUpiApp(upiApp);
            }
        });
    }

    /**
     * isMaestroCard is reset so the CVV rule applies again until a Maestro number is typed. The
     * transaction list is fetched only when refresh is true, and refresh is then cleared. The
     * payment launch methods set refresh to true before starting the SDK, while
     * createAmazonePayWallet and checkphonePeWallet set it to false so that returning from them
     * does not refetch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isMaestroCard = false;
        hideProgress();
        if (refresh)
            betalningActivityPresenter.getTxnList();
        refresh = false;
    }


    /**
     * With at least one saved card, the new-card form collapses. With an empty list it opens
     * straight away through showAddCardForm. In both cases the card adapter is rebuilt with this
     * activity as its callback.
     */
    @Override
    public void setSavedCard(List<CardList> cardList) {
        if (cardList.size() > 0) {
            bottom.setVisibility(View.GONE);
            btnAddCardAndProceed.setVisibility(View.GONE);
            iv_add_card.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_card));
        } else {
            bottom.setVisibility(View.VISIBLE);
            btnAddCardAndProceed.setVisibility(View.VISIBLE);
            iv_add_card.setImageDrawable(getResources().getDrawable(R.drawable.ic_close_add_card));
            showAddCardForm();
        }
        // The adapter is attached on every call, even for an empty list, so updateList always
        // finds one afterwards.
        rvCards.setAdapter(new CardListAdpater(this, cardList, this));
    }


    /**
     * Shows the form and attaches watchers for number grouping, expiry focus movement and button
     * state, plus the proceed handler, which validates the fields before calling the presenter.
     */
    @Override
    public void showAddCardForm() {
        bottom.setVisibility(View.VISIBLE);
        btnAddCardAndProceed.setVisibility(View.VISIBLE);
        enableSaveCardButton();
        etCardNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Group the card number in blocks of four digits
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if (space == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                // When a digit lands on a separator position and there are at most three groups so
                // far, a space is inserted before it, so typing "12345" gives "1234 5". Editing
                // the Editable here makes the watcher run again on the new text, where neither
                // test matches. With four groups the split returns four parts, so no fifth group
                // is started.
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    char c = s.charAt(s.length() - 1);
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 3) {
                        s.insert(s.length() - 1, String.valueOf(space));
                    }
                }

                // The brand check runs on every change, so the icon and button state follow each
                // keystroke.
                showCard(s.toString());

                // showCard leaves the icon alone for unknown numbers, so clearing the field hides
                // it here.
                if (s.length() < 1) {
                    ivCardIcon.setVisibility(View.GONE);
                }


            }
        });
        sprmonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A month above 12 loses its last digit: typing "1" then "3" gives "13", which is
                // cut back to "1". Two characters move focus on to the year field.
                String enteredMonth = s.toString();
                if (!enteredMonth.equals("")) {
                    if (Integer.parseInt(enteredMonth) > 12) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                if (enteredMonth.length() >= 2) {
                    sprmonth.clearFocus();
                    spryear.requestFocus();
                    spryear.setCursorVisible(true);
                }
                enableSaveCardButton();
            }
        });
        spryear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Two year digits move focus on to the CVV field.
                if (s.toString().length() >= 2) {
                    spryear.clearFocus();
                    edtCvvNumber.requestFocus();
                    edtCvvNumber.setCursorVisible(true);
                }
                enableSaveCardButton();
            }
        });
        edtCvvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSaveCardButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnAddCardAndProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and stop at the first failure. The number must have
                // at least 15 characters (spaces included), a month must be entered,
                // checkValidYear must accept the year, and the number must pass isValidCardNumber.
                // The typed number is sent both as the instrument value and as the last argument.
                if (etCardNumber.getText().length() >= 15) {
                    if (sprmonth.getText().length() > 0) {
                        if (spryear.getText().length() > 0) {
                            if (checkValidYear(spryear.getText().toString())) {
                                if (isValidCardNumber(etCardNumber.getText().toString())) {
                                    betalningActivityPresenter.initiateTransection(addMoneyDetails.getAmount(),
                                            addMoneyDetails.getCouponID(),
                                            "card",
                                            etCardNumber.getText().toString(),
                                            edtCvvNumber.getText().toString(),
                                            "lol",
                                            "",
                                            "",
                                            "",
                                            sprmonth.getText().toString(),
                                            spryear.getText().toString(),
                                            etCardNumber.getText().toString());
                                } else {
                                    showMessage("Enter valid card number");
                                }
                            } else {
                                showMessage("Enter valid year");
                            }
                        } else {
                            showMessage("Enter valid year");
                        }
                    } else {
                        showMessage("Enter valid month");
                    }
                } else {
                    showMessage("Enter valid card number");
                }


            }
        });
    }

    /**
     * Empties the new-card fields. It is called after failed or cancelled payments so card details
     * do not stay on screen.
     */
    @Override
    public void clearForm() {
        etCardNumber.setText("");
        sprmonth.setText("");
        spryear.setText("");
        edtCvvNumber.setText("");
    }

    /**
     * Keeps the list for the all-banks sheet as well as filling the horizontal bank strip.
     */
    @Override
    public void setNetBankingOption(List<NbList> nbLists) {
        this.nbList = nbLists;
        rvBanks.setAdapter(new NetBanksListAdpater(this, nbLists, this));
    }

    /**
     * Shows the loader and starts an "nb" transaction with the bank's type, name and icon. The
     * card fields are passed as they stand because the presenter call takes them for every mode.
     */
    @Override
    public void onBankSelected(NbList nbList) {
        showProgress();
        betalningActivityPresenter.initiateTransection(addMoneyDetails.getAmount(),
                addMoneyDetails.getCouponID(),
                "nb",
                nbList.getNb_type(),
                "",
                nbList.getNb_name(),
                nbList.getNb_icon(),
                nbList.getNb_name(),
                "",
                sprmonth.getText().toString(),
                spryear.getText().toString(),
                etCardNumber.getText().toString());
    }

    /**
     * The display label is the issuer plus card type when an issuer is present, otherwise the
     * brand plus type. For example, brand "VISA" with type "DEBIT" gives "VISA DEBIT". The card
     * token and the entered CVV identify the card.
     */
    @Override
    public void onCardSelected(CardList cardList, String cvv) {
        if (cardList.getCard_issuer() != null && !cardList.getCard_issuer().equals("")) {
            betalningActivityPresenter.initiateTransection(addMoneyDetails.getAmount(),
                    addMoneyDetails.getCouponID(),
                    "card",
                    cardList.getCard_token(),
                    cvv,
                    cardList.getCard_number(),
                    "",
                    cardList.getCard_issuer() + " " + cardList.getCard_type(),
                    cardList.getCard_brand(),
                    sprmonth.getText().toString(),
                    spryear.getText().toString(),
                    etCardNumber.getText().toString());
        } else {

            betalningActivityPresenter.initiateTransection(addMoneyDetails.getAmount(),
                    addMoneyDetails.getCouponID(),
                    "card",
                    cardList.getCard_token(),
                    cvv,
                    cardList.getCard_number(),
                    "",
                    cardList.getCard_brand() + " " + cardList.getCard_type(),
                    cardList.getCard_brand(),
                    sprmonth.getText().toString(),
                    spryear.getText().toString(),
                    etCardNumber.getText().toString());

        }
    }

    /**
     * Starts a "wallet" transaction with the wallet's type, name and icon. The same card fields
     * are passed along as in the other modes.
     */
    @Override
    public void onWalletSelected(WalletList walletList) {
        betalningActivityPresenter.initiateTransection(addMoneyDetails.getAmount(),
                addMoneyDetails.getCouponID(),
                "wallet",
                walletList.getW_type(),
                "",
                walletList.getW_name(),
                walletList.getW_icon(),
                "",
                "",
                sprmonth.getText().toString(),
                spryear.getText().toString(),
                etCardNumber.getText().toString());
    }

    /**
     * The loader is made non-cancelable so that a back press cannot hide it while a request is
     * running.
     */
    @Override
    public void showProgress() {
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    /**
     * hide keeps the Dialog object, so showProgress can show the same instance again.
     */
    @Override
    public void hideProgress() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    /**
     * Builds a new bottom sheet on each call, and attaches the list only when nbList has arrived.
     * Search filters only once more than one character is typed, so shortening the text to one
     * character keeps the last filtered list.
     */
    @Override
    public void showAllBanks() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        CoordinatorLayout coordinatorLayout =
                (CoordinatorLayout) layoutInflater.inflate(R.layout.bottomsheet_all_bank_list, null);

        // The bank list and search box are looked up inside the inflated sheet, not in the
        // activity layout. They are kept in fields so the filter method can reach them.
        rv_banks_all = coordinatorLayout.findViewById(R.id.rv_banks_all);
        et_search = coordinatorLayout.findViewById(R.id.et_search);
        rv_banks_all.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        if (nbList != null) {
            rv_banks_all.setAdapter(new NetAllBanksListAdpater(this, nbList, this));
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.SheetDialog);
        bottomSheetDialog.setContentView(coordinatorLayout);
        WindowManager.LayoutParams wmlp = bottomSheetDialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.BOTTOM;
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        // Touches outside the sheet do not close it. The bottom gravity and the adjust mode keep
        // it at the bottom while the keyboard is open.
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 1) {
                    filterBankAndUpdateList(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Keeps banks whose name contains the query, ignoring case, and replaces the sheet's adapter
     * with the result. For example, "ban" matches any name containing "Ban" or "BAN". nbList must
     * already have been set by setNetBankingOption.
     */
    @Override
    public void filterBankAndUpdateList(String name) {
        List<NbList> filteredList = new ArrayList<>();
        // toLowerCase is called on each bank name, so every entry needs a non-null name.
        for (NbList nbList1 : nbList) {
            if (nbList1.getNb_name().toLowerCase().contains(name.toLowerCase())) {
                filteredList.add(nbList1);
            }
        }
        rv_banks_all.setAdapter(new
                NetAllBanksListAdpater(this, filteredList, this));

    }


    /**
     * The loader has no title and a transparent window background, so only the dialog_loader
     * layout shows.
     */
    @Override
    public void initializeDialog() {
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    public void hideAddCardDialog() {
        if (addCardDialog != null) {
            addCardDialog.dismiss();
        }
    }

    public static String paymentMode = "";
    /**
     * Last used payment, read from last_transection_mode. Its fields feed the preferred rows and
     * the objects that their click handlers rebuild.
     */
    MyMatchesRequest lastPaymentMode;
    List<WalletList> walletLists = new ArrayList<>();

    /**
     * Chooses which preferred row to show from the stored mode: "card", "nb" or "wallet", compared
     * ignoring case. The wallet mode also needs the separate last_wallet object. If that object is
     * missing, the mode is still "wallet", so the "upi" test below fails and the last branch hides
     * the whole section.
     */
    @Override
    public void setLastTransectionMode() {

        lastPaymentMode = PreferenceManager.getFanFightManager()
                .getObject("last_transection_mode", MyMatchesRequest.class);

        // A missing stored mode hides the section. Otherwise the section is shown first and the
        // branches below fill it.
        if (lastPaymentMode != null) {
            llPrefferdePayment.setVisibility(View.VISIBLE);
            if (lastPaymentMode.getMode().equalsIgnoreCase("card")) {
                cardContainer.setVisibility(View.VISIBLE);
                prefferd_wallet.setVisibility(View.GONE);
                prefferd_nb.setVisibility(View.GONE);
                tvPrefferdePaymnetCardNumber.setText(lastPaymentMode.getPrefferd_name());
                // Removes every occurrence of the text "null", so "null CREDIT" becomes " CREDIT".
                tvIssuerName.setText(lastPaymentMode.getPrefferd_issuer_name().replaceAll("null", ""));
                // Brand names are matched ignoring case. A brand outside these five leaves the
                // icon unchanged.
                if (lastPaymentMode.getCard_brand().equalsIgnoreCase("VISA")) {
                    ivPreferdIcon.setImageDrawable(getResources().getDrawable(R.drawable.visa_pay_logo));
                } else if (lastPaymentMode.getCard_brand().equalsIgnoreCase("MasterCard")) {
                    ivPreferdIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mastercard));
                } else if (lastPaymentMode.getCard_brand().equalsIgnoreCase("American Express")) {
                    ivPreferdIcon.setImageDrawable(getResources().getDrawable(R.drawable.american_express_logo));
                } else if (lastPaymentMode.getCard_brand().equalsIgnoreCase("RUPAY")) {
                    ivPreferdIcon.setImageDrawable(getResources().getDrawable(R.drawable.rupay));
                } else if (lastPaymentMode.getCard_brand().equalsIgnoreCase("Maestro")) {
                    ivPreferdIcon.setImageDrawable(getResources().getDrawable(R.drawable.maestro));
                }


                // Tapping the card row opens the CVV area and stores list_name "pr". With that
                // value, updateList refreshes the lists without hiding the area.
                findViewById(R.id.cardla).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        findViewById(R.id.prefercard).setVisibility(View.VISIBLE);
                        PreferenceManager.getFanFightManager().addString("list_name", "pr").save();
                        updateList();


                    }
                });
                // The label reads the amount straight from preferences, not from the in-memory
                // addMoneyDetails that a coupon may have changed.
                btnPrefeePay.setText("ADD ₹ " + PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class).getAmount());
                btnPrefeePay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A CVV of three or more characters rebuilds a CardList from the stored
                        // mode, with the token from mode_value and the number from the preferred
                        // name, and pays through onCardSelected. The CVV is then cleared.
                        if (et_preffered_cvv.getText().length() >= 3) {
                            CardList cardList = new CardList();
                            cardList.setCard_token(lastPaymentMode.getMode_value());
                            cardList.setCard_number(lastPaymentMode.getPrefferd_name());
                            cardList.setCard_issuer(lastPaymentMode.getPrefferd_issuer_name());
                            cardList.setCard_brand(lastPaymentMode.getCard_brand());
                            onCardSelected(cardList, et_preffered_cvv.getText().toString());
                            et_preffered_cvv.setText("");
                        } else {
                            Others.hideKeyboard(BetalningList.this);
                            ShowMessages.showErrorMessage("Please enter correct cvv.", BetalningList.this);
                        }
                    }
                });


            } else if (lastPaymentMode.getMode().equalsIgnoreCase("nb")) {
                cardContainer.setVisibility(View.GONE);
                prefferd_wallet.setVisibility(View.GONE);
                prefferd_nb.setVisibility(View.VISIBLE);
                tvBankName.setText(lastPaymentMode.getPrefferd_name());
                // Tapping the bank row rebuilds an NbList from the stored mode and pays through
                // onBankSelected.
                prefferd_nb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NbList nbList = new NbList();
                        nbList.setNb_type(lastPaymentMode.getMode_value());
                        nbList.setNb_name(lastPaymentMode.getPrefferd_issuer_name());
                        nbList.setNb_icon(lastPaymentMode.getPrefferd_icon());
                        onBankSelected(nbList);
                    }
                });
                Picasso.with(this).load(lastPaymentMode.getPrefferd_icon()).into(ivBankImage);
            } else if (lastPaymentMode.getMode().equalsIgnoreCase("wallet")) {
                // The wallet details come from a separate last_wallet entry, not from the mode
                // object.
                WalletList walletList = PreferenceManager.getFanFightManager().getObject("last_wallet", WalletList.class);
                if (walletList != null) {

                    cardContainer.setVisibility(View.GONE);
                    prefferd_wallet.setVisibility(View.VISIBLE);
                    prefferd_nb.setVisibility(View.GONE);
                    tvWalletName.setText(walletList.getW_name());
                    Picasso.with(this).load(walletList.getW_icon()).into(ivWalletIcon);
                    btnWalletSelectedPayment.setText(walletList.getW_name());

                    Log.e("Wallet last", ": " + walletList.getW_type());
                    // A NullPointerException from any missing wallet field, or from parsing a
                    // missing balance, hides the whole preferred section instead of ending the
                    // screen.
                    try {
                        if (walletList.getW_type().equals("AMAZONPAY")) {
                            // amazon_wallet is written by the createWallet result. Only a linked
                            // wallet gets the balance display and the pay button.
                            if (PreferenceManager.getFanFightManager().getBoolean("amazon_wallet", false)) {
                                prefferd_wallet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        prefferd_wallet.findViewById(R.id.linear_make_payment).setVisibility(View.VISIBLE);

                                    }
                                });
                                // Once the wallet is linked, the link text serves as the balance
                                // label, in the darker text colour.
                                tvLinkAccount.setText("₹ " + walletList.getCurrent_balance());
                                tvLinkAccount.setTextColor(Color.parseColor("#474747"));

                                findViewById(R.id.rlwallte).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        PreferenceManager.getFanFightManager().addString("list_name", "pr").save();
                                        updateList();
                                        findViewById(R.id.linear_make_payment).setVisibility(View.VISIBLE);

                                    }
                                });
                                TextView tv_low = prefferd_wallet.findViewById(R.id.tv_low);
                                Button btn_wallet_selected_payment = findViewById(R.id.btn_wallet_selected_payment);
                                // The shortfall is the amount minus the balance, formatted to at
                                // most two decimals, so an amount of 150.5 against a balance of
                                // 20.25 shows "ADD ₹ 130.25". Because amazoneBalanceTex starts at
                                // "0", any positive amount counts as low until a balance has been
                                // received.
                                if (Float.parseFloat(addMoneyDetails.getAmount()) > Float.parseFloat(amazoneBalanceTex)) {
                                    tv_low.setVisibility(View.VISIBLE);
                                    tvLoww.setVisibility(View.VISIBLE);
                                    btn_wallet_selected_payment.setText("ADD ₹ " + new DecimalFormat("#.##").format(Float.parseFloat(addMoneyDetails.getAmount()) - Float.parseFloat(amazoneBalanceTex)));
                                } else {
                                    tv_low.setVisibility(View.GONE);
                                    tvLoww.setVisibility(View.GONE);
                                    btn_wallet_selected_payment.setText("ADD via " + walletList.getW_type());

                                }
                                // The payment uses the type, icon and name stored in
                                // lastPaymentMode, not the last_wallet object.
                                btn_wallet_selected_payment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WalletList walletList = new WalletList();
                                        walletList.setW_type(lastPaymentMode.getMode_value());
                                        walletList.setW_icon(lastPaymentMode.getPrefferd_icon());
                                        walletList.setW_name(lastPaymentMode.getPrefferd_name());
                                        onWalletSelected(walletList);
                                    }
                                });
                            } else {

                                // For an unlinked wallet of this type, the link text gets a click
                                // handler that does nothing.
                                tvLinkAccount.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        } else {
                            // Wallets flagged w_auto show the link text. A linked one shows its
                            // balance and opens the pay strip on tap. An unlinked one starts
                            // linking through showWalletLinkNumber.
                            if (walletList.getW_auto()) {
                                tvLinkAccount.setVisibility(View.VISIBLE);
                                if (walletList.getLinked()) {
                                    prefferd_wallet.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {


                                            prefferd_wallet.findViewById(R.id.linear_make_payment).setVisibility(View.VISIBLE);
                                        }
                                    });
                                    tvLinkAccount.setText("₹ " + walletList.getCurrent_balance());
                                    tvLinkAccount.setTextColor(Color.parseColor("#474747"));
                                } else {
                                    tvLinkAccount.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showWalletLinkNumber(walletList);
                                        }
                                    });
                                }
                            } else {
                                // Other wallets have no link step: tapping the row stores
                                // wallet_id and pays at once.
                                tvLinkAccount.setVisibility(View.GONE);
                                prefferd_wallet.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PreferenceManager.getFanFightManager().addString("wallet_id", walletList.getW_id()).save();
                                        onWalletSelected(walletList);
                                    }
                                });
                            }

                            // Tapping the wallet header stores "pr" before updateList runs, so the
                            // pay strip it then opens is not hidden again.
                            findViewById(R.id.rlwallte).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    PreferenceManager.getFanFightManager().addString("list_name", "pr").save();
                                    updateList();

                                    findViewById(R.id.linear_make_payment).setVisibility(View.VISIBLE);

                                }
                            });
                            TextView tv_low = prefferd_wallet.findViewById(R.id.tv_low);
                            Button btn_wallet_selected_payment = findViewById(R.id.btn_wallet_selected_payment);
                            // The same shortfall rule as above, against this wallet's
                            // current_balance. A missing balance makes parseFloat throw
                            // NullPointerException, which the catch below turns into hiding the
                            // section.
                            if (Float.parseFloat(addMoneyDetails.getAmount()) > Float.parseFloat(walletList.getCurrent_balance())) {
                                tv_low.setVisibility(View.VISIBLE);
                                tvLoww.setVisibility(View.VISIBLE);
                                btn_wallet_selected_payment.setText("ADD ₹ " + new DecimalFormat("#.##").format(Float.parseFloat(addMoneyDetails.getAmount()) - Float.parseFloat(walletList.getCurrent_balance())));
                            } else {
                                tv_low.setVisibility(View.GONE);
                                tvLoww.setVisibility(View.GONE);
                                btn_wallet_selected_payment.setText("ADD via " + walletList.getW_type());

                            }
                                btn_wallet_selected_payment.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        WalletList walletList = new WalletList();
                                        walletList.setW_type(lastPaymentMode.getMode_value());
                                        walletList.setW_icon(lastPaymentMode.getPrefferd_icon());
                                        walletList.setW_name(lastPaymentMode.getPrefferd_name());
                                        onWalletSelected(walletList);
                                    }
                                });
                        }
                    } catch (NullPointerException e) {
                        llPrefferdePayment.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                } else if (lastPaymentMode.getMode().equalsIgnoreCase("upi")) {
                    cardContainer.setVisibility(View.GONE);
                    prefferd_wallet.setVisibility(View.GONE);
                    prefferd_nb.setVisibility(View.GONE);
                } else {
                    llPrefferdePayment.setVisibility(View.GONE);
                    cardContainer.setVisibility(View.GONE);
                    prefferd_wallet.setVisibility(View.GONE);
                    prefferd_nb.setVisibility(View.GONE);
                }

            }
        } else {
            llPrefferdePayment.setVisibility(View.GONE);
        }
    }

    /**
     * Guard read by createAmazonePayWallet, which launches the SDK only while this is false. It is
     * false unless setWalletList found isAmazonpay stored.
     */
    private boolean isUpdatedCall       = false;

    /**
     * The adapter is attached at once. When isAmazonpay was stored, each AMAZONPAY wallet is
     * passed to createAmazonePayWallet about a second later, with isUpdatedCall briefly false so
     * that call launches the SDK. Any other call to createAmazonePayWallet in the meantime only
     * hides the loader, because the flag is true.
     */
    @Override
    public void setWalletList(List<WalletList> walletLists) {
        this.walletLists = walletLists;
        if (PreferenceManager.getFanFightManager().getBoolean("isAmazonpay", false)) {
            isUpdatedCall = true;
            // A Handler created on the main thread runs the loop there after the delay, by which
            // time the adapter below is attached.
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (WalletList wallet : walletLists) {
                        if (wallet.getW_type().equals("AMAZONPAY")) {
                            showProgress();
                            isUpdatedCall = false;
                            createAmazonePayWallet(wallet, walletLists);
                            isUpdatedCall = true;
                        }
                    }
                }
            }, 1000);

        }
        // The adapter is kept in walletsListAdpater so the createWallet result can attach it
        // again.
        walletsListAdpater = new WalletsListAdpater(this, walletLists, BetalningList.this);
        rvWallets.setAdapter(walletsListAdpater);
    }

    /**
     * Both the card and wallet adapters must already be attached, because getAdapter is used
     * without a null check. A stored list_name of "pr" leaves open rows as they are. Any other
     * non-null value hides the CVV area and the pay strip. Null changes nothing.
     */
    @Override
    public void updateList() {

        rvCards.getAdapter().notifyDataSetChanged();
        rvWallets.getAdapter().notifyDataSetChanged();

        if (PreferenceManager.getFanFightManager().getString("list_name", null) != null) {
            if (PreferenceManager.getFanFightManager().getString("list_name", null).equals("pr")) {
            } else {
                if (findViewById(R.id.prefercard).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.prefercard).setVisibility(View.GONE);
                }
                if (findViewById(R.id.linear_make_payment).getVisibility() == View.VISIBLE) {
                    findViewById(R.id.linear_make_payment).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * isUpi picks the flow. The card flow starts the godel service with the return URL under
     * REQUEST_CODE. The UPI flow sends an upiTxn payload to the ec service under 1878. In both
     * flows merchanID is sent as order_id, and refresh is set so that returning reloads the
     * transaction list.
     */
    @Override
    public void payUsingUpi(String action, String clientId, String merchanID, String token, String amount, JpUser jpUser, String returnURL, boolean isUpi, String brand, String card_token) {
        ArrayList<String> endUrls = new ArrayList<>();
        endUrls.add("https://merchant.example");
        Log.e("URL LISt", ": " + endUrls.toString());
        Bundle params = new Bundle();
        params.putString("merchant_id", "YOUR_MERCHANT_ID");

        params.putString("client_id", clientId);
        params.putString("order_id", merchanID);
        params.putString("environment", "prod");
        params.putString("amount", amount);
        params.putString("session_token", token);
        params.putStringArrayList("endUrls", endUrls);
        params.putString("customer_phone_number", jpUser.getMobile_number());
        params.putString("customer_id", jpUser.getObject_reference_id());
        if (!isUpi) {
            params.putString("url", returnURL);
            params.putString("service", "in.juspay.godel");
            JSONObject jsnObj = new JSONObject();
            try {
                jsnObj.put("opName", "cardTxn");
                jsnObj.put("paymentMethodType", "Card");
                jsnObj.put("cardToken", brand);
                jsnObj.put("redirectAfterPayment", true);
                jsnObj.put("format", "json");
                jsnObj.put("cardSecurityCode", card_token);
                jsnObj.put("upiSdkPresent", true);
                jsnObj.put("payWithApp", "net.one97.paytm");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            refresh = true;

            Intent intent = new Intent(this, PaymentActivity.class);

            intent.putExtras(params);
            startActivityForResult(intent, REQUEST_CODE);
        } else {

            params.putString("service", "in.juspay.ec");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("opName", "upiTxn");
                jsonObject.put("paymentMethodType", "UPI");
                jsonObject.put("paymentMethod", "UPI");
                // payWithApp is added only for a specific package; with "all" the SDK is free to
                // offer any UPI app.
                if (!selectedPackageName.equals("all")) {
                    jsonObject.put("payWithApp", selectedPackageName);
                }
                jsonObject.put("upiSdkPresent", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.putString("payload", jsonObject.toString());
            refresh = true;
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtras(params);
            startActivityForResult(intent, 1878);
        }

    }

    /**
     * Confirms the number to link. Proceed asks the presenter to link the wallet and closes the
     * dialog; cancel only closes it.
     */
    @Override
    public void showWalletLinkNumber(WalletList walletList) {
        dialogWalletLinkConfirmation = new Dialog(this, R.style.Theme_Dialog);
        dialogWalletLinkConfirmation.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogWalletLinkConfirmation.setContentView(R.layout.dialog_linke_wallet_proceed);
        dialogWalletLinkConfirmation.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tv_dialog_wallet_name = dialogWalletLinkConfirmation.findViewById(R.id.tv_dialog_wallet_name);
        TextView tv_wallet_number = dialogWalletLinkConfirmation.findViewById(R.id.tv_wallet_number);
        TextView tv_proceeed = dialogWalletLinkConfirmation.findViewById(R.id.tv_proceeed);
        TextView tv_cancel = dialogWalletLinkConfirmation.findViewById(R.id.tv_cancel);
        ImageView iv_icon = dialogWalletLinkConfirmation.findViewById(R.id.iv_icon);

        // The wallet name goes into the sentence, the registered mobile number into its own line,
        // and the icon is loaded asynchronously by Picasso.
        tv_dialog_wallet_name.setText("Link " + walletList.getW_name() + " wallet associated with this number.");
        tv_wallet_number.setText(walletList.getMobile_number());
        Picasso.with(this).load(walletList.getW_icon()).into(iv_icon);
        tv_proceeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                betalningActivityPresenter.linkWallet(walletList);
                dialogWalletLinkConfirmation.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogWalletLinkConfirmation.dismiss();
            }
        });
        dialogWalletLinkConfirmation.show();
    }

    /**
     * A verify dialog that is already showing is left as it is, so repeated callbacks do not stack
     * dialogs. Otherwise a new non-cancelable one is built. Resend calls linkWallet again and
     * shows the success message straight away. Verify sends the wallet ID and the typed OTP to the
     * presenter, and close hides the loader.
     */
    @Override
    public void showWalletOtpScreen(LinkWallet linkWallet, WalletList walletList) {
        if (dialogWalletLinkVerify != null) {
            if (!dialogWalletLinkVerify.isShowing()) {
                dialogWalletLinkVerify = new Dialog(this, R.style.Theme_Dialog);
                dialogWalletLinkVerify.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogWalletLinkVerify.setContentView(R.layout.dialog_linke_wallet_otp);
                dialogWalletLinkVerify.setCancelable(false);
                dialogWalletLinkVerify.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                TextView tv_dialog_wallet_name = dialogWalletLinkVerify.findViewById(R.id.tv_dialog_wallet_name);
                TextView tv_wallet_number = dialogWalletLinkVerify.findViewById(R.id.tv_wallet_number);
                TextView tv_proceeed = dialogWalletLinkVerify.findViewById(R.id.tv_proceeed);
                Button btn_wallet_verify = dialogWalletLinkVerify.findViewById(R.id.btn_wallet_verify);
                ImageView iv_close = dialogWalletLinkVerify.findViewById(R.id.iv_close);
                ImageView iv_icon = dialogWalletLinkVerify.findViewById(R.id.iv_icon);
                EditText et_wallet_otp = dialogWalletLinkVerify.findViewById(R.id.et_wallet_otp);
                Picasso.with(this).load(walletList.getW_icon()).into(iv_icon);
                tv_wallet_number.setText(walletList.getMobile_number());
                tv_dialog_wallet_name.setText("Link " + walletList.getW_name() + " wallet associated with this number.");
                getApplicationContext().getPackageName().equals("fight.fan.com.fanfight");
                tv_dialog_wallet_name.setText("Link " + walletList.getW_name() + " wallet associated with this number.");
                tv_proceeed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Others.hideKeyboard(BetalningList.this);
                        betalningActivityPresenter.linkWallet(walletList);
                        ShowMessages.showSuccsessMessage("OTP sent successfully.", BetalningList.this);

                    }
                });
                btn_wallet_verify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Setting refresh here makes the next onResume reload the transaction list
                        // after verification.
                        refresh = true;
                        betalningActivityPresenter.verifyWalletAccount(linkWallet.getWId(), et_wallet_otp.getText().toString());
                        dialogWalletLinkVerify.dismiss();
                    }
                });
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideProgress();
                        Others.hideKeyboard(BetalningList.this);
                        dialogWalletLinkVerify.dismiss();
                    }
                });
                dialogWalletLinkVerify.show();
            }
        } else {
            // This branch runs for the first OTP dialog of the screen's life; later ones go
            // through the branch above.
            dialogWalletLinkVerify = new Dialog(this, R.style.Theme_Dialog);
            dialogWalletLinkVerify.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogWalletLinkVerify.setContentView(R.layout.dialog_linke_wallet_otp);
            dialogWalletLinkVerify.setCancelable(false);
            dialogWalletLinkVerify.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            TextView tv_dialog_wallet_name = dialogWalletLinkVerify.findViewById(R.id.tv_dialog_wallet_name);
            TextView tv_wallet_number = dialogWalletLinkVerify.findViewById(R.id.tv_wallet_number);
            TextView tv_proceeed = dialogWalletLinkVerify.findViewById(R.id.tv_proceeed);
            Button btn_wallet_verify = dialogWalletLinkVerify.findViewById(R.id.btn_wallet_verify);
            ImageView iv_close = dialogWalletLinkVerify.findViewById(R.id.iv_close);
            ImageView iv_icon = dialogWalletLinkVerify.findViewById(R.id.iv_icon);
            EditText et_wallet_otp = dialogWalletLinkVerify.findViewById(R.id.et_wallet_otp);
            // Only this first-build branch moves focus to the OTP field.
            et_wallet_otp.requestFocus();
            et_wallet_otp.setCursorVisible(true);
            Picasso.with(this).load(walletList.getW_icon()).into(iv_icon);
            tv_wallet_number.setText(walletList.getMobile_number());
            tv_dialog_wallet_name.setText("Link " + walletList.getW_name() + " wallet associated with this number.");
            getApplicationContext().getPackageName().equals("fight.fan.com.fanfight");
            tv_dialog_wallet_name.setText("Link " + walletList.getW_name() + " wallet associated with this number.");
            tv_proceeed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    betalningActivityPresenter.linkWallet(walletList);
                    Others.hideKeyboard(BetalningList.this);
                    ShowMessages.showSuccsessMessage("OTP sent successfully.", BetalningList.this);
                }
            });
            btn_wallet_verify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    betalningActivityPresenter.verifyWalletAccount(linkWallet.getWId(), et_wallet_otp.getText().toString());
                    dialogWalletLinkVerify.dismiss();
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideProgress();
                    Others.hideKeyboard(BetalningList.this);
                    dialogWalletLinkVerify.dismiss();
                }
            });
            dialogWalletLinkVerify.show();
        }
    }

    /**
     * Calls onResume directly, so the list is reloaded only when refresh is still true.
     */
    @Override
    public void reload() {
        isMaestroCard = false;
        hideProgress();
        onResume();
    }

    /**
     * Records success in preferences for PaymentResult and closes this screen, so back does not
     * return to checkout.
     */
    @Override
    public void onWalletPaymentSuccess() {
        PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
        CleverTapEvents.paymentClickSuccess("Yes", "", addMoneyDetails.getAmount(), paymentMode, this);
        startActivity(new Intent(BetalningList.this, PaymentResult.class));
        BetalningList.this.finish();
    }

    @Override
    public void setLastWalletDetails() {
        MyMatchesRequest lastPaymentMode = PreferenceManager.getFanFightManager()
                .getObject("last_transection_mode", MyMatchesRequest.class);

    }

    @Override
    public void exitActivity() {
        finish();
    }

    /**
     * When showUpiSdk is on, the "view all" control appears as an icon or as a button depending on
     * whether any app is installed. showUpiSdk comes from an asynchronous Firestore read and stays
     * false until that read returns.
     */
    @Override
    public void setUpiInstalledList(List<UpiApp> upiAppList) {
        if (showUpiSdk) {
            if (upiAppList.size() > 0) {
                ivupiall.setVisibility(View.VISIBLE);
                btnallupiapp.setVisibility(View.GONE);
                rvUpiApp.setAdapter(new UpiAppsListAdpater(this, upiAppList, this));

            } else {
                ivupiall.setVisibility(View.GONE);
                btnallupiapp.setVisibility(View.VISIBLE);
            }
        }
        // The adapter is attached whatever showUpiSdk is.
        rvUpiApp.setAdapter(new UpiAppsListAdpater(this, upiAppList, this));

        // The loop stops at the first offer with id "UPI" and status "true". Each non-matching
        // entry before it hides the strip, and an empty list leaves the strip as it was.
        if (BetalningActivityPresenter.offersLists != null) {
            for (OffersList offersList : BetalningActivityPresenter.offersLists) {
                if ("UPI".equals(offersList.get_id()) && offersList.getStatus().equals("true")) {
                    ll_offerr.setVisibility(View.VISIBLE);
                    tv_offerr.setText(offersList.getOffer());
                    return;
                }
                ll_offerr.setVisibility(View.GONE);
            }
        } else {
            ll_offerr.setVisibility(View.GONE);
        }
    }

    /**
     * The package is kept for payUsingUpi. The "intent" argument sets this call apart from the
     * typed-VPA call in onUpiClick.
     */
    @Override
    public void payDirectUpiApp(UpiApp upiApp) {
        this.selectedPackageName = upiApp.getPackagename();
        betalningActivityPresenter.initiateTransection(addMoneyDetails.getAmount(),
                addMoneyDetails.getCouponID(),
                "upi",
                etUpi.getText().toString(),
                "intent",
                null,
                null,
                "",
                "",
                sprmonth.getText().toString(),
                spryear.getText().toString(),
                etCardNumber.getText().toString());
    }

    /**
     * Set from the Show field of the ShowUpiSdk documents in checkUpiSdkVisiblity.
     */
    private Boolean showUpiSdk = false;

    @Override
    public void navigateToActivity(Intent intent) {
    }

    @Override
    public void navigateToNextActivity(Activity activity) {
    }

    @Override
    public void onResult(int i, int i1, Intent intent) {

    }

    /**
     * Request code for the createWallet flow, matched in onActivityResult.
     */
    private int REQUEST_CODE_NEW = 1111;
    private boolean    alreadyUpdated = false;
    /**
     * True when the next onResume should fetch the transaction list. See onResume for which
     * methods set it.
     */
    private boolean refresh = true;

    /**
     * Keeps the list so the result handler can update the AMAZONPAY entries. refresh is set to
     * false so returning from the SDK does not reload the transactions. The customer phone and ID
     * come from the presenter's JpUser, which must already be loaded.
     */
    @Override
    public void createAmazonePayWallet(WalletList walletList, List<WalletList> walletLis) {
        this.walletLists = walletLis;
        Bundle params = new Bundle();
        params.putString("merchant_id", "YOUR_MERCHANT_ID");
        params.putString("environment", "prod");
        params.putString("customer_phone_number", betalningActivityPresenter.getJpUser().getMobile_number());
        params.putString("customer_id", betalningActivityPresenter.getJpUser().getObject_reference_id());
        params.putString("service", "in.juspay.ec");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("opName", "createWallet");
            jsonObject.put("walletName", walletList.getW_type());
            jsonObject.put("sdkWalletIdentifier", "YOUR_AMAZON_PAY_MERCHANT_ID");
            jsonObject.put("sdkPresent", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("payload", jsonObject.toString());
        refresh = false;
        Log.e("Cus ID", ": " + params.toString());

        // The SDK is started only when isUpdatedCall is false; otherwise the loader is hidden and
        // nothing is launched.
        if (!isUpdatedCall) {
            Log.e("Cus 11", ": " + params.toString());

            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtras(params);
            startActivityForResult(intent, REQUEST_CODE_NEW);
        } else {
            hideProgress();
        }

    }

    /**
     * Sends a walletTxn payload for the AMAZONPAY method with the order's ID and amount. The
     * result arrives under 1110, and refresh makes the screen reload afterwards.
     */
    @Override
    public void amazonPayWalletTxn(String action, String clientId, String transectionID, String token, String amount, JpUser jpUser) {
        Bundle params = new Bundle();
        params.putString("merchant_id", "YOUR_MERCHANT_ID");

        params.putString("client_id", clientId);
        params.putString("order_id", transectionID);
        params.putString("environment", "prod");
        params.putString("amount", amount);
        params.putString("customer_phone_number", betalningActivityPresenter.getJpUser().getMobile_number());
        params.putString("customer_id", betalningActivityPresenter.getJpUser().getObject_reference_id());
        params.putString("service", "in.juspay.ec");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("opName", "walletTxn");
            jsonObject.put("paymentMethodType", "Wallet");
            jsonObject.put("paymentMethod", "AMAZONPAY");
            jsonObject.put("sdkPresent", "ANDROID_AMAZONPAY_TOKENIZED");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("payload", jsonObject.toString());
        refresh = true;

        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtras(params);
        startActivityForResult(intent, 1110);
    }

    /**
     * Asks the SDK whether the PHONEPE method is ready and returns false at once. The answer
     * arrives under 1421, where a status other than "true" removes PHONEPE from the wallet list.
     * The adapter callback and position are kept for that later step.
     */
    @Override
    public boolean checkphonePeWallet(int position, WalletAdapterViewInterface walletAdapterViewInterface) {
        this.walletAdapterViewInterface = walletAdapterViewInterface;
        this.phonePayPosition = position;
        refresh = false;

        Bundle params = new Bundle();
        params.putString("merchant_id", "YOUR_MERCHANT_ID");
        params.putString("environment", "prod");
        params.putString("service", "in.juspay.ec");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("opName", "isDeviceReady");
            jsonObject.put("sdkPresent", "ANDROID_PHONEPE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("payload", jsonObject.toString());


        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtras(params);
        startActivityForResult(intent, 1421);
        return false;
    }

    /**
     * Sends a walletTxn payload for the PHONEPE method with the session token and order. The
     * result arrives under 1321.
     */
    @Override
    public void phonePeWalletTxn(String action, String clientId, String transectionID, String token, String amount, JpUser jpUser) {

        ArrayList<String> endUrls = new ArrayList<>();
        endUrls.add("https://merchant.example");
        Bundle params = new Bundle();
        params.putString("merchant_id", "YOUR_MERCHANT_ID");

        params.putString("client_id", clientId);
        params.putString("order_id", transectionID);
        params.putString("environment", "prod");
        params.putString("amount", amount);
        params.putString("session_token", token);
        params.putString("customer_phone_number", betalningActivityPresenter.getJpUser().getMobile_number());
        params.putString("customer_id", betalningActivityPresenter.getJpUser().getObject_reference_id());
        params.putStringArrayList("endUrls", endUrls);
        params.putString("service", "in.juspay.ec");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("opName", "walletTxn");
            jsonObject.put("paymentMethod", "PHONEPE");
            jsonObject.put("sdkPresent", "ANDROID_PHONEPE");
            jsonObject.put("sdkPresent", "ANDROID_PHONEPE");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("payload", jsonObject.toString());
        refresh = true;

        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtras(params);
        startActivityForResult(intent, 1321);
    }

    /**
     * Starts a refreshWallet call for AMAZONPAY and keeps the given view, which the 11132 result
     * fills with the raw payload.
     */
    @Override
    public void RefreshAmazonWallet(TextView textView) {
        this.amazoneBalance = textView;
        Bundle params = new Bundle();
        params.putString("merchant_id", "YOUR_MERCHANT_ID");
        params.putString("environment", "prod");
        params.putString("customer_phone_number", betalningActivityPresenter.getJpUser().getMobile_number());
        params.putString("customer_id", betalningActivityPresenter.getJpUser().getObject_reference_id());
        params.putString("service", "in.juspay.ec");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("opName", "refreshWallet");
            jsonObject.put("walletName", "AMAZONPAY");
            jsonObject.put("sdkWalletIdentifier", "YOUR_AMAZON_PAY_MERCHANT_ID");
            jsonObject.put("sdkPresent", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.putString("payload", jsonObject.toString());

        refresh = true;

        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtras(params);
        startActivityForResult(intent, 11132);
    }

    /**
     * Any open coupon sheet is dismissed first, so only one is shown. An empty list gives an error
     * message instead of an empty sheet.
     */
    @Override
    public void showCoupons(List<GetMeCoupons> getMeCoupons) {
        if (bdialog != null) {
            bdialog.dismiss();
        }
        if (getMeCoupons.size() <= 0) {
            ShowMessages.showErrorMessage("No coupon available .",BetalningList.this);
        } else {

            LayoutInflater layoutInflaterAndroid =
                    (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            CoordinatorLayout overlay =
                    (CoordinatorLayout) layoutInflaterAndroid.inflate(R.layout.bottomsheet_coupons_checkout, null);
            rvCoupons = overlay.findViewById(R.id.rv_coupons);
            rvCoupons.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            if (getMeCoupons != null) {
                checkoutNewCouponAdapter = new CheckoutNewCouponAdapter(this, this, getMeCoupons);
                rvCoupons.setAdapter(checkoutNewCouponAdapter);
            }
            // Unlike the bank sheet, this one closes on an outside touch. Selections in it come
            // back to onCouponSelected.
            bdialog = new BottomSheetDialog(this, R.style.SheetDialog);
            bdialog.setContentView(overlay);
            WindowManager.LayoutParams wmlp = bdialog.getWindow().getAttributes();
            wmlp.gravity = Gravity.BOTTOM;
            bdialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
            bdialog.setCanceledOnTouchOutside(true);
            bdialog.show();
        }
    }

    /**
     * The keyboard is hidden before the error message is shown.
     */
    @Override
    public void showMessage(String msg) {
        Others.hideKeyboard(BetalningList.this);
        ShowMessages.showErrorMessage(msg, BetalningList.this);
    }

    /**
     * Fades the overlay to transparent over 300 ms and pins alpha at 0 when done. Its visibility
     * is not changed.
     */
    private void removeScreenDimmer() {
        final View overlay = findViewById(R.id.overlay);
        overlay.animate()
                .alpha(0f)
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        overlay.setAlpha(0);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                }).start();
    }

    /**
     * A missing result Intent is replaced with an empty one, so the extra lookups return null
     * instead of throwing. Each request code has its own branch. Success stores payment_success
     * "true", opens PaymentResult and finishes this screen. Failure or cancel stores "false",
     * clears the card form and opens PaymentResult with this screen kept underneath.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) data = new Intent();
        Log.e("onBack amazone", " :");
        Log.e("Response success", ": " + data.getStringExtra("payload"));
        hideProgress();

        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Gson gson = new Gson();
                Log.e("Response success", ": " + data.getStringExtra("payload"));
                JusPayBrowserSuccessResponse jusPayBrowserSuccessResponse = gson.fromJson(data.getStringExtra("payload"), JusPayBrowserSuccessResponse.class);
                // Only a status exactly equal to this fixed string counts as success; any other
                // status takes the failure path.
                if (jusPayBrowserSuccessResponse.getStatus().equals(("https://merchant.example/?staus=checking&success=true"))) {
                    CleverTapEvents.paymentClickSuccess("Yes", "", addMoneyDetails.getAmount(), paymentMode, this);
                    PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
                    startActivity(new Intent(BetalningList.this, PaymentResult.class));
                    BetalningList.this.finish();
                } else {
                    PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                    clearForm();
                    CleverTapEvents.paymentClickFailure("No", "NA", addMoneyDetails.getAmount(), paymentMode, this);
                    startActivity(new Intent(BetalningList.this, PaymentResult.class));
                }
            } else if (resultCode == RESULT_CANCELED) {
                Log.e("Response faield", ": " + data.getStringExtra("payload"));
                CleverTapEvents.paymentClickFailure("No", data.getStringExtra("payload"), addMoneyDetails.getAmount(), paymentMode, this);
                PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                clearForm();
                startActivity(new Intent(BetalningList.this, PaymentResult.class));
            }
        } else if (requestCode == 1878) {
            Log.e(" 1878 Response ", ": " + data.getStringExtra("payload"));

            if (resultCode == RESULT_OK) {
                Gson gson = new Gson();
                UpiAppResponse jusPayBrowserSuccessResponse = gson.fromJson(data.getStringExtra("payload"), UpiAppResponse.class);
                // The UPI, wallet and PHONEPE payment branches treat only "CHARGED" as success.
                if (jusPayBrowserSuccessResponse.getStatus().equals("CHARGED")) {
                    CleverTapEvents.paymentClickSuccess("Yes", "", addMoneyDetails.getAmount(), paymentMode, this);
                    PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
                    startActivity(new Intent(BetalningList.this, PaymentResult.class));
                    BetalningList.this.finish();
                } else {
                    PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                    clearForm();
                    CleverTapEvents.paymentClickFailure("No", "NA", addMoneyDetails.getAmount(), paymentMode, this);
                    startActivity(new Intent(BetalningList.this, PaymentResult.class));
                }
            } else if (resultCode == RESULT_CANCELED) {
                Log.e(" 1878 Response failure", ": " + data.getStringExtra("payload"));
                CleverTapEvents.paymentClickFailure("No", data.getStringExtra("payload"), addMoneyDetails.getAmount(), paymentMode, this);
                PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                clearForm();
                startActivity(new Intent(BetalningList.this, PaymentResult.class));
            }
        } else if (requestCode == REQUEST_CODE_NEW) {
            if (resultCode == RESULT_OK) {
                Log.e(" 1111 Response ", ": " + data.getStringExtra("payload"));
                // A null payload skips every step below, so the wallet list and the stored flags
                // stay as they were.
                if (data.getStringExtra("payload") != null) {
                    Gson gson = new Gson();
                    UpiAppResponse jusPayBrowserSuccessResponse = gson.fromJson(data.getStringExtra("payload"), UpiAppResponse.class);
                    Log.e(" jusPayBrowsere ", ": " + jusPayBrowserSuccessResponse.getCurrentBalance());
                    // A linked wallet stores isAmazonpay and its balance.
                    if (jusPayBrowserSuccessResponse.isLinked()) {
                        PreferenceManager.getFanFightManager().addBoolean("isAmazonpay", true).save();
                        PreferenceManager.getFanFightManager().addString("isAmazonpaybalance", jusPayBrowserSuccessResponse.getCurrentBalance()).save();

                    }

                    Log.e(" HisjusPayBrowsere ", ": " + PreferenceManager.getFanFightManager().getBoolean("isAmazonpay", false));
                    // The flag may be left over from an earlier visit. In that case the row is
                    // refreshed even when this result was not linked.
                    if (PreferenceManager.getFanFightManager().getBoolean("isAmazonpay", false)) {
                        amazoneBalanceTex = jusPayBrowserSuccessResponse.getCurrentBalance();
                        tvLinkAccount.setText("₹ " + jusPayBrowserSuccessResponse.getCurrentBalance());
                        prefferd_wallet.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                prefferd_wallet.findViewById(R.id.linear_make_payment).setVisibility(View.VISIBLE);
                            }
                        });
                        tvLinkAccount.setText("₹ " + amazoneBalanceTex);
                        tvLinkAccount.setTextColor(Color.parseColor("#474747"));
                        findViewById(R.id.rlwallte).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                PreferenceManager.getFanFightManager().addString("list_name", "pr").save();
                                updateList();

                                findViewById(R.id.linear_make_payment).setVisibility(View.VISIBLE);

                            }
                        });
                        TextView tv_low = prefferd_wallet.findViewById(R.id.tv_low);
                        Button btn_wallet_selected_payment = findViewById(R.id.btn_wallet_selected_payment);
                        try {
                            // The same shortfall rule as in setLastTransectionMode, now against
                            // the balance just received.
                            if (Float.parseFloat(addMoneyDetails.getAmount()) > Float.parseFloat(amazoneBalanceTex)) {
                                tv_low.setVisibility(View.VISIBLE);
                                tvLoww.setVisibility(View.VISIBLE);
                                btn_wallet_selected_payment.setText("ADD ₹ " + new DecimalFormat("#.##").format(Float.parseFloat(addMoneyDetails.getAmount()) - Float.parseFloat(amazoneBalanceTex)));
                            } else {
                                tv_low.setVisibility(View.GONE);
                                tvLoww.setVisibility(View.GONE);
                                btn_wallet_selected_payment.setText("ADD via AmazonPay");

                            }
                            btn_wallet_selected_payment.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    WalletList walletList = new WalletList();
                                    walletList.setW_type(lastPaymentMode.getMode_value());
                                    walletList.setW_icon(lastPaymentMode.getPrefferd_icon());
                                    walletList.setW_name(lastPaymentMode.getPrefferd_name());
                                    onWalletSelected(walletList);

                                }
                            });
                        } catch (NullPointerException e) {
                        }
                    }
                    // amazon_wallet mirrors the link state, so setLastTransectionMode shows the
                    // balance on later visits.
                    PreferenceManager.getFanFightManager().addBoolean("amazon_wallet", jusPayBrowserSuccessResponse.isLinked()).save();
                    List<WalletList> walletList = new ArrayList<>();
                    // When linked, AMAZONPAY entries get the new balance and the linked flag, and
                    // the existing wallet adapter is attached again so its rows are rebound. When
                    // not linked, an AMAZONPAY wallet transaction starts directly with a fixed
                    // name and icon.
                    if (jusPayBrowserSuccessResponse.isLinked()) {
                        for (WalletList wallet : this.walletLists) {
                            if (wallet.getW_type().equals("AMAZONPAY")) {
                                wallet.setCurrent_balance(jusPayBrowserSuccessResponse.getCurrentBalance());
                                wallet.setLinked(true);
                            }
                            walletList.add(wallet);
                        }
                        this.walletLists = walletList;
                        rvWallets.setAdapter(walletsListAdpater);
                        hideProgress();
                        new android.os.Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 2000);
                    } else {
                        betalningActivityPresenter.initiateTransection(addMoneyDetails.getAmount(),
                                addMoneyDetails.getCouponID(),
                                "wallet",
                                "AMAZONPAY",
                                "",
                                "AmazonpayWallet",
                                "https://images.merchant.example/bank_icon/amazonpay.png",
                                "",
                                "",
                                sprmonth.getText().toString(),
                                spryear.getText().toString(),
                                etCardNumber.getText().toString());
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                hideProgress();
                // onActivityResult runs before onResume, and createAmazonePayWallet left refresh
                // false, so the resume right after this cancel does not reload. The delayed reset
                // makes later resumes reload again.
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh = true;
                    }
                }, 2000);


                Log.e(" 1878 Response failure", ": " + data.getStringExtra("payload"));


                CleverTapEvents.paymentClickFailure("No", data.getStringExtra("payload"), addMoneyDetails.getAmount(), paymentMode, this);
                PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                clearForm();
                startActivity(new Intent(BetalningList.this, PaymentResult.class));
            }
        } else if (requestCode == 1110) {
            if (resultCode == RESULT_OK) {
                Log.e(" 1878 Response 1110", ": " + data.getStringExtra("payload"));
                Gson gson = new Gson();
                UpiAppResponse jusPayBrowserSuccessResponse = gson.fromJson(data.getStringExtra("payload"), UpiAppResponse.class);
                if (jusPayBrowserSuccessResponse.getStatus().equals("CHARGED")) {
                    CleverTapEvents.paymentClickSuccess("Yes", "", addMoneyDetails.getAmount(), paymentMode, this);
                    PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
                    startActivity(new Intent(BetalningList.this, PaymentResult.class));
                    BetalningList.this.finish();
                } else {
                    PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                    clearForm();
                    // The same delayed reset keeps the resume that follows this result from
                    // reloading while PaymentResult is opening.
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refresh = true;
                        }
                    }, 2000);

                    CleverTapEvents.paymentClickFailure("No", "NA", addMoneyDetails.getAmount(), paymentMode, this);
                    startActivity(new Intent(BetalningList.this, PaymentResult.class));
                }
            } else if (resultCode == RESULT_CANCELED) {
                hideProgress();
                Log.e(" 1878 Response failure", ": " + data.getStringExtra("payload"));
                CleverTapEvents.paymentClickFailure("No", data.getStringExtra("payload"), addMoneyDetails.getAmount(), paymentMode, this);
                PreferenceManager.getFanFightManager().addString("payment_success", "false").save();

                clearForm();
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh = true;
                    }
                }, 2000);

                startActivity(new Intent(BetalningList.this, PaymentResult.class));
            }
        } else if (requestCode == 11132) {

            // The payload text is shown as it is in the view stored by RefreshAmazonWallet, with
            // no result-code check.
            Log.e(" 1110 Response failure", ": " + data.getStringExtra("payload"));
            amazoneBalance.setText(data.getStringExtra("payload"));
        } else if (requestCode == 1421) {

            Gson gson = new Gson();
            UpiAppResponse jusPayBrowserSuccessResponse = gson.fromJson(data.getStringExtra("payload"), UpiAppResponse.class);
            Log.e("Response failure", " 1421: " + jusPayBrowserSuccessResponse.getStatus());
            // Any status other than "true" means the PHONEPE method is not ready. It is dropped
            // from the wallet list, and a new adapter is attached.
            if (!jusPayBrowserSuccessResponse.getStatus().equals("true")) {
                List<WalletList> walletList = new ArrayList<>();
                for (WalletList wallet : this.walletLists)
                    if (!wallet.getW_type().equals("PHONEPE")) {
                        walletList.add(wallet);
                    }
                this.walletLists = walletList;
                rvWallets.setAdapter(new WalletsListAdpater(this, walletLists, BetalningList.this));
                hideProgress();
            }

        } else if (requestCode == 1321) {

            Gson gson = new Gson();
            UpiAppResponse jusPayBrowserSuccessResponse = gson.fromJson(data.getStringExtra("payload"), UpiAppResponse.class);
            // This branch reads the status without checking the result code first.
            if (jusPayBrowserSuccessResponse.getStatus().equals("CHARGED")) {
                CleverTapEvents.paymentClickSuccess("Yes", "", addMoneyDetails.getAmount(), paymentMode, this);
                PreferenceManager.getFanFightManager().addString("payment_success", "true").save();
                startActivity(new Intent(BetalningList.this, PaymentResult.class));
                BetalningList.this.finish();
            } else {
                PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
                clearForm();
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh = true;
                    }
                }, 2000);
                CleverTapEvents.paymentClickFailure("No", "NA", addMoneyDetails.getAmount(), paymentMode, this);
                startActivity(new Intent(BetalningList.this, PaymentResult.class));
            }

        }
        // The loader is hidden again after every branch, including those that start a new
        // transaction.
        hideProgress();
    }


    /**
     * Back arrow handler. It goes through onBackPressed so the coupon confirmation still applies.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    BottomSheetDialog bdialog;

    /**
     * Only the year is compared, not the month. Putting "20" in front turns "31" into 2031, while
     * a single digit "5" becomes "205", which is below the current year and fails. Non-digit input
     * throws NumberFormatException.
     */
    public Boolean checkValidYear(String yr) {
        Boolean id = false;
        String year = "20" + yr;
        Calendar calendar = Calendar.getInstance();
        int c_year = calendar.get(Calendar.YEAR);
        if (Integer.parseInt(year) >= c_year) {
            id = true;
        } else {
            id = false;
        }
        return id;
    }

    /**
     * The length test counts the inserted spaces, so "1234 5678 9012 3", with only 13 digits,
     * already meets 16. Maestro numbers skip the CVV requirement; other numbers need at least
     * three CVV characters.
     */
    public void enableSaveCardButton() {
        if (isMaestroCard) {
            if (etCardNumber.getText().toString().length() >= 16 && sprmonth.getText().toString().length() > 0
                    && spryear.getText().toString().length() > 0
            ) {
                btnAddCardAndProceed.setBackgroundColor(getResources().getColor(R.color.new_green));
                btnAddCardAndProceed.setTextColor(Color.parseColor("#ffffff"));
                btnAddCardAndProceed.setEnabled(true);
            } else {
                disableSaveCardButton();
            }
        } else {
            if (etCardNumber.getText().toString().length() >= 16 && sprmonth.getText().toString().length() > 0
                    && spryear.getText().toString().length() > 0
                    && edtCvvNumber.getText().toString().length() >= 3) {
                btnAddCardAndProceed.setBackgroundColor(getResources().getColor(R.color.new_green));
                btnAddCardAndProceed.setTextColor(Color.parseColor("#ffffff"));
                btnAddCardAndProceed.setEnabled(true);
            } else {
                disableSaveCardButton();
            }
        }
    }

    public void disableSaveCardButton() {
        btnAddCardAndProceed.setEnabled(false);
        btnAddCardAndProceed.setBackgroundColor(Color.parseColor("#d8d6d6"));
        btnAddCardAndProceed.setTextColor(Color.parseColor("#474747"));
    }

    private boolean isMaestroCard = false;

    /**
     * Detects the brand from the digits alone. For every detected brand except AMERICAN_EXPRESS,
     * 16 or more digits move focus to the month field. Only MAESTRO sets isMaestroCard to true,
     * and an UNKNOWN result leaves both the flag and the icon as they were. The button state is
     * recomputed at the end.
     */
    private void showCard(String strg) {
        strg = strg.replaceAll("\\s+", "");
        if (CardType.detect(strg) == CardType.MASTERCARD) {
            Log.e("type", ":Master ");
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_mastercard));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (strg.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(strg) == CardType.VISA) {
            Log.e("type", ":VISA ");
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.visa_pay_logo));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (strg.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(strg) == CardType.AMERICAN_EXPRESS) {
            // Focus is not moved for this brand, whose numbers have 15 digits and would never
            // reach the 16-digit test.
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.americanexpress));
            ivCardIcon.setVisibility(View.VISIBLE);
        } else if (CardType.detect(strg) == CardType.DISCOVER) {
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.discover));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (strg.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(strg) == CardType.JCB) {
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.jcb));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (strg.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(strg) == CardType.CHINA_UNION_PAY) {
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.uninonpay));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (strg.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(strg) == CardType.DINERS_CLUB) {
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.dinersclub));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (strg.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(strg) == CardType.RUPAY) {
            isMaestroCard = false;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.rupay));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (strg.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(strg) == CardType.MAESTRO) {
            isMaestroCard = true;
            ivCardIcon.setImageDrawable(getResources().getDrawable(R.drawable.maestro));
            ivCardIcon.setVisibility(View.VISIBLE);
            if (strg.length() >= 16) {
                etCardNumber.clearFocus();
                sprmonth.requestFocus();
                sprmonth.setCursorVisible(true);
            }
        } else if (CardType.detect(strg) == CardType.UNKNOWN) {
        }
        enableSaveCardButton();
    }

    // Luhn checksum
    public boolean isValidCardNumber(String cardNumber) {
        // Spaces are stripped first; any other non-digit makes parseInt throw
        // NumberFormatException. An empty string sums to 0 and passes, so callers check the length
        // first.
        cardNumber = cardNumber.replaceAll("\\s+", "");
        int[] ints = new int[cardNumber.length()];
        for (int i = 0; i < cardNumber.length(); i++) {
            ints[i] = Integer.parseInt(cardNumber.substring(i, i + 1));
        }
        // Every second digit from the second-to-last leftward is doubled, and a two-digit result
        // is replaced by its digit sum: 8 doubles to 16, and 16 % 10 + 1 gives 7. For
        // "79927398713" the total is 70, so the number passes.
        for (int i = ints.length - 2; i >= 0; i = i - 2) {
            int j = ints[i];
            j = j * 2;
            if (j > 9) {
                j = j % 10 + 1;
            }
            ints[i] = j;
        }
        int sum = 0;
        for (int i : ints) {
            sum += i;
        }
        if (sum % 10 == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires a non-empty VPA that Others.isValidateUpi accepts and stores it as last_upi for the
     * prefill. It then starts a "upi" transaction with an empty fifth argument, unlike the
     * "intent" value that payDirectUpiApp sends.
     */
    public void onUpiClick(View view) {
        if (etUpi.getText().toString().length() > 0) {
            if (Others.isValidateUpi(etUpi.getText().toString())) {
                PreferenceManager.getFanFightManager().addString("last_upi", etUpi.getText().toString()).save();
                betalningActivityPresenter.initiateTransection(addMoneyDetails.getAmount(),
                        addMoneyDetails.getCouponID(),
                        "upi",
                        etUpi.getText().toString(),
                        "",
                        null,
                        null,
                        "",
                        "",
                        sprmonth.getText().toString(),
                        spryear.getText().toString(),
                        etCardNumber.getText().toString());
            } else {
                Others.hideKeyboard(BetalningList.this);
                ShowMessages.showErrorMessage("Please enter valid VPA id.", BetalningList.this);
            }
        } else {
            Others.hideKeyboard(BetalningList.this);
            ShowMessages.showErrorMessage("Please enter valid VPA id.", BetalningList.this);
        }

    }

    /**
     * Reads every document of ShowUpiSdk asynchronously. Each document overwrites showUpiSdk, so
     * the last one returned decides, and a failed read leaves the value false.
     */
    public void checkUpiSdkVisiblity() {
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        firebaseFirestore.collection("ShowUpiSdk").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {
                        // Boolean.valueOf is true only for the text "true" in any letter case, so
                        // any other Show value hides the UPI SDK controls.
                        showUpiSdk = Boolean.valueOf(documentSnapshot.getData().get("Show").toString());
                    }
                }
            }
        });
    }

    @BindView(R.id.tv_payment)
    TextView      tvPayment;


    /**
     * Each PaymentDowntime document sets the notice, so the last one returned decides whether it
     * shows and which message it carries. Each document must have both isVisible and message
     * fields.
     */
    public void checkDownTime() {
        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        firebaseFirestore.collection("PaymentDowntime").get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    for (QueryDocumentSnapshot documentSnapshot : task.getResult()) {
                        Boolean visivle = Boolean.valueOf(documentSnapshot.getData().get("isVisible").toString());
                        String message = documentSnapshot.getData().get("message").toString();
                        if (visivle) {
                            disclaimer_card.setVisibility(View.VISIBLE);
                            disclamer.setText(message);
                        } else {
                            disclaimer_card.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (tvCouponApply.getText().toString().equals("\u2573")) {
            confirmationDialog();
        } else {
            CleverTapEvents.backCheckoutPage(this);
            PreferenceManager.getFanFightManager().addString("payment_success", "false").save();
            super.onBackPressed();
        }
    }

    /**
     * Reloads the stored amount and sets up one of two states. Without a coupon, the action
     * fetches coupons. With one, the screen shows the deposit and extracash, and a tap removes the
     * coupon. oldAmount is taken in both states so removal can restore it.
     */
    @Override
    public void setInputs() {
        addMoneyDetails = PreferenceManager.getFanFightManager()
                .getObject(PreferenceKeys.getAddMoney(), AddMoneyDetails.class);
        if (addMoneyDetails.getCouponCode() == null) {
            tvForgotCoupon.setText("Forgot to apply Coupon?");
            tvForgotCoupon.setTextColor(getResources().getColor(R.color.new_red));
            tvCouponDetails.setText(Html.fromHtml("Apply Coupon and get FREE EXTRACASH"));
            tvCouponApply.setText("APPLY NOW »");
            tvCouponApply.setTextColor(getResources().getColor(R.color.black));
            tvPayment.setText("ADD CASH | ₹ " + addMoneyDetails.getAmount());
            oldAmount = addMoneyDetails.getAmount();
            tvCouponApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CleverTapEvents.Forgot_coupon_PG(BetalningList.this);
                    betalningActivityPresenter.getCoupons();
                }
            });
        } else {
            oldAmount = addMoneyDetails.getAmount();
            tvForgotCoupon.setText(addMoneyDetails.getCouponCode());
            tvForgotCoupon.setTextColor(getResources().getColor(R.color.new_green));
            // Html.fromHtml renders the bold and coloured spans around the deposit and extracash
            // figures.
            tvCouponDetails.setText(Html.fromHtml("<p>You get <strong><span style=\"color: #000000;\">" + addMoneyDetails.getCash() + " Deposit</span></strong> + <strong><span style=\"color: #339966;\">" + addMoneyDetails.getExtraCash() + " Extracash Free</span></strong></p>"));
            tvCouponApply.setText("╳");
            tvPayment.setText("ADD CASH | ₹ " + addMoneyDetails.getAmount());
            tvCouponApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCouponCrossClick();
                }
            });
        }
    }

    /**
     * Stores the selection. When a coupon is selected, its ID and code are written into
     * addMoneyDetails and the amount is moved into the coupon's range before showBonusText works
     * out the reward. When it is deselected, the amount returns to oldAmount in a fresh
     * AddMoneyDetails. In both cases the adapter gets the new list and the sheet closes.
     */
    @Override
    public void onCouponSelected(GetMeCoupons getMeCoupons, boolean isSelected, List<GetMeCoupons> getMeCoupons2) {

        couponSelected = isSelected;
        getMeCouponsData = getMeCoupons;
        if (couponSelected) {
            // The limits are parsed as Double, so non-numeric limits throw NumberFormatException.
            getAmountMin = Double.parseDouble(getMeCoupons.getAmountMin());
            getAmountMax = Double.parseDouble(getMeCoupons.getAmountMax());
            couponCode = getMeCoupons.getCode();
            couponID = getMeCoupons.getCodeID();
            addMoneyDetails.setCouponID(couponID);
            addMoneyDetails.setCouponCode(couponCode);
            if (addMoneyDetails.getAmount().length() > 0) {
                // For types other than MORETHAN, the amount is forced to one end of the range.
                // With min 100 and max 500, an amount of 700 becomes 500 and 300 becomes 100.
                if (!getMeCoupons.getAmountType().equals("MORETHAN")) {
                    if (Double.parseDouble(addMoneyDetails.getAmount()) > Double.parseDouble(getMeCoupons.getAmountMax())) {
                        tvPayment.setText(getMeCoupons.getAmountMax());
                        addMoneyDetails.setAmount(getMeCoupons.getAmountMax());
                    } else {
                        tvPayment.setText(getMeCoupons.getAmountMin());
                        addMoneyDetails.setAmount(getMeCoupons.getAmountMin());
                    }
                    showBonusText(getMeCoupons);
                } else {
                    // For MORETHAN the amount is clamped into the range. With min 100 and max
                    // 1000, 50 becomes 100, 2000 becomes 1000 and 300 stays.
                    if (Double.parseDouble(addMoneyDetails.getAmount().toString()) < Double.parseDouble(getMeCoupons.getAmountMin())) {
                        tvPayment.setText(getMeCoupons.getAmountMin());
                        addMoneyDetails.setAmount(getMeCoupons.getAmountMin());
                        showBonusText(getMeCoupons);
                    } else if (Double.parseDouble(addMoneyDetails.getAmount()) > Double.parseDouble(getMeCoupons.getAmountMax())) {
                        tvPayment.setText(getMeCoupons.getAmountMax());
                        addMoneyDetails.setAmount(getMeCoupons.getAmountMax());
                        showBonusText(getMeCoupons);
                    } else {
                        if (Double.parseDouble(addMoneyDetails.getAmount()) > Double.parseDouble(getMeCoupons.getAmountMax())) {
                            tvPayment.setText(getMeCoupons.getAmountMax());
                            addMoneyDetails.setAmount(getMeCoupons.getAmountMax());
                        }
                        showBonusText(getMeCoupons);
                    }
                }
            } else {
                // With no amount entered, the coupon's minimum is used.
                tvPayment.setText(getMeCoupons.getAmountMin());
                addMoneyDetails.setAmount(getMeCoupons.getAmountMin());
                showBonusText(getMeCoupons);
            }
            // checkoutNewCouponAdapter and rvCoupons come from showCoupons, so a selection can
            // only arrive after that sheet was built.
            checkoutNewCouponAdapter.refresh(getMeCoupons2);
            // Posting to rvCoupons runs the refresh and the dismissal from the view's message
            // queue, after the current click has finished.
            rvCoupons.post(new Runnable() {
                @Override
                public void run() {
                    checkoutNewCouponAdapter.notifyDataSetChanged();
                    if (bdialog != null) {
                        bdialog.dismiss();
                    }
                }
            });
        } else {


            couponCode = "";
            couponID = "";
            getAmountMin = 0.0;
            getAmountMax = 0.0;
            tvForgotCoupon.setText("Forgot to apply Coupon?");
            tvForgotCoupon.setTextColor(getResources().getColor(R.color.new_red));
            tvCouponDetails.setText(Html.fromHtml("Apply Coupon and get FREE EXTRACASH"));
            tvCouponApply.setText("APPLY NOW »");
            tvCouponApply.setTextColor(getResources().getColor(R.color.black));
            tvPayment.setText("ADD CASH | ₹ " + oldAmount);
            tvCouponApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    betalningActivityPresenter.getCoupons();
                }
            });
            // A fresh object keeps only the amount and these fixed fields. Any other stored field,
            // such as the coupon, is dropped.
            addMoneyDetails = new AddMoneyDetails();
            addMoneyDetails.setAmount(oldAmount);
            addMoneyDetails.setActivityName("wallet");
            addMoneyDetails.setTeamID("");
            addMoneyDetails.setPoolID("");
            addMoneyDetails.setPoolMatchFeedID("");
            checkoutNewCouponAdapter.refresh(getMeCoupons2);
            rvCoupons.post(new Runnable() {
                @Override
                public void run() {
                    checkoutNewCouponAdapter.notifyDataSetChanged();
                    if (bdialog != null) {
                        bdialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Works out the bonus and extracash for the current amount from the coupon's amount type
     * (EQUALTO or MORETHAN) and bonus type (EXACT or PERCENTAGE), and caps them. It then updates
     * the coupon text and the cash figures in addMoneyDetails.
     */
    private void showBonusText(GetMeCoupons getMeCoupons) {
        Double amount;
        Double bonus = 0.0;
        Double extracash = 0.0;
        amount = Double.parseDouble(addMoneyDetails.getAmount().toString());
        // EQUALTO coupons pay only when the amount equals the coupon amount. PERCENTAGE gives
        // amount times rate over 100, so 500 at a rate of 10 gives 50.
        if (getMeCoupons.getAmountType().equals("EQUALTO")) {
            Log.e("coupon", ":7");
            if (getMeCoupons.getBonusType().equals("EXACT")) {
                if (amount == getMeCoupons.getAmount()) {
                    bonus = Double.parseDouble(String.valueOf(getMeCoupons.getBonus()));
                } else {
                    bonus = 0.0;
                }
                if (amount == getMeCoupons.getAmount()) {
                    extracash = Double.parseDouble(String.valueOf(getMeCoupons.getExtraCash()));
                } else {
                    extracash = 0.0;
                }
            }
            if (getMeCoupons.getBonusType().equals("PERCENTAGE")) {
                if (amount == getMeCoupons.getAmount()) {
                    bonus = (amount * getMeCoupons.getBonus()) / 100;
                } else {
                    bonus = 0.0;
                }
                if (amount == getMeCoupons.getAmount()) {
                    extracash = (amount * getMeCoupons.getExtraCash()) / 100;
                } else {
                    extracash = 0.0;
                }
            }
        }
        // MORETHAN EXACT pays the fixed figures from the coupon amount upward. MORETHAN PERCENTAGE
        // pays the rate inside the min-max range, also from the coupon amount upward, and nothing
        // above the maximum. With min 100, max 1000 and extraCash 20, an amount of 500 gives 100.
        if (getMeCoupons.getAmountType().equals("MORETHAN")) {
            if (getMeCoupons.getBonusType().equals("EXACT")) {
                if (amount >= getMeCoupons.getAmount()) {
                    bonus = Double.parseDouble(String.valueOf(getMeCoupons.getBonus()));
                    Log.d("EXACT_AMT", "BONUS");
                }
                if (amount >= getMeCoupons.getAmount()) {
                    extracash = Double.parseDouble(String.valueOf(getMeCoupons.getExtraCash()));
                    Log.d("EXACT_AMT", "EXTRA_CASH");
                }
            }
            if (getMeCoupons.getBonusType().equals("PERCENTAGE")) {
                if (amount >= Double.parseDouble(String.valueOf(getMeCoupons.getAmountMin())) && amount <= Double.parseDouble(String.valueOf(getMeCoupons.getAmountMax()))) {
                    bonus = (amount * getMeCoupons.getBonus()) / 100;
                    Log.d("PERCENTAGE_AMOUNT", "BONUS" + extracash);
                }
                if (amount >= Double.parseDouble(String.valueOf(getMeCoupons.getAmountMin())) && amount <= Double.parseDouble(String.valueOf(getMeCoupons.getAmountMax()))) {
                    extracash = (amount * getMeCoupons.getExtraCash()) / 100;
                    Log.d("PERCENTAGE_AMOUNT", "EXTRA_CASH" + extracash);
                }
                // After the range check, any amount at or above the coupon amount recomputes
                // extracash with the same formula. The next test then zeroes it above the maximum.
                if (amount >= getMeCoupons.getAmount()) {
                    extracash = (amount * getMeCoupons.getExtraCash()) / 100;
                    Log.d("EXACT_AMT", "EXTRA_CASH");
                }
                if (amount > Double.parseDouble(String.valueOf(getMeCoupons.getAmountMax()))) {
                    extracash = 0.0;
                }
            }

        }
        // String.valueOf on a null bonusMax yields "null", which marks an uncapped coupon. In that
        // case a non-zero bonus or extracash of a non-PERCENTAGE coupon is reset to the coupon's own bonus and extraCash
        // figures. Otherwise bonus is capped at bonusMax and extracash at extraCashMax, so 80
        // extracash with a cap of 50 becomes 50.
        if (String.valueOf(getMeCoupons.getBonusMax()).equals("null")) {
            if (bonus != 0 && !getMeCoupons.getBonusType().equals("PERCENTAGE")) {
                bonus = Double.parseDouble(String.valueOf(getMeCoupons.getBonus()));
            }
            if (extracash != 0 && !getMeCoupons.getBonusType().equals("PERCENTAGE")) {
                extracash = Double.parseDouble(String.valueOf(getMeCoupons.getExtraCash()));
                Log.d("BONUS_EXTRA", "EXTRA_CASH" + extracash);
            }
        } else {
            if (bonus > Double.parseDouble(String.valueOf(getMeCoupons.getBonusMax()))) {
                bonus = Double.parseDouble(String.valueOf(getMeCoupons.getBonusMax()));
            }
            if (extracash > Double.parseDouble(String.valueOf(getMeCoupons.getExtraCashMax()))) {
                extracash = Double.parseDouble(String.valueOf(getMeCoupons.getExtraCashMax()));
            }
        }
        // amount is a Double, so the text shows it as, for example, "₹500.0", and setCash stores
        // "500.0".
        if (bonus != 0.0) {
            tvForgotCoupon.setText(couponCode);
            tvForgotCoupon.setTextColor(getResources().getColor(R.color.new_green));
            tvCouponDetails.setText(Html.fromHtml("<p>You get <strong><span style=\"color: #000000;\">₹" + amount + " Deposit</span></strong> + <strong><span style=\"color: #339966;\">₹" + extracash.toString() + " Extracash Free</span></strong></p>"));
            tvCouponApply.setText("╳");
            tvPayment.setText("ADD CASH | ₹ " + amount);
            addMoneyDetails.setCash(String.valueOf(amount));
            addMoneyDetails.setExtraCash(extracash.toString());
            tvCouponApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCouponCrossClick();
                }
            });
        } else {
            tvForgotCoupon.setText(couponCode);
            tvForgotCoupon.setTextColor(getResources().getColor(R.color.new_green));
            tvCouponDetails.setText(Html.fromHtml("<p>You get <strong><span style=\"color: #000000;\">₹" + amount + " Deposit</span></strong> + <strong><span style=\"color: #339966;\">₹" + extracash.toString() + " Extracash Free</span></strong></p>"));
            tvCouponApply.setText("╳");
            tvPayment.setText("ADD CASH | ₹ " + amount);
            addMoneyDetails.setCash(String.valueOf(amount));
            addMoneyDetails.setExtraCash("0.00");
            tvCouponApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCouponCrossClick();
                }
            });
        }

        // This block runs after the bonus block and sets the same views, so its outcome stands.
        // The stored extraCash ends as extracash, or "0.00" when extracash is zero, whatever the
        // bonus was.
        if (extracash != 0.0) {
            tvForgotCoupon.setText(couponCode);
            tvForgotCoupon.setTextColor(getResources().getColor(R.color.new_green));
            tvCouponDetails.setText(Html.fromHtml("<p>You get <strong><span style=\"color: #000000;\">₹" + amount + " Deposit</span></strong> + <strong><span style=\"color: #339966;\">₹" + extracash.toString() + " Extracash Free</span></strong></p>"));
            tvCouponApply.setText("╳");
            tvPayment.setText("ADD CASH | ₹ " + amount);
            tvCouponApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCouponCrossClick();
                }
            });
            addMoneyDetails.setCash(String.valueOf(amount));
            addMoneyDetails.setExtraCash(extracash.toString());
        } else {
            tvForgotCoupon.setText(couponCode);
            tvForgotCoupon.setTextColor(getResources().getColor(R.color.new_green));
            tvCouponDetails.setText(Html.fromHtml("<p>You get <strong><span style=\"color: #000000;\">₹" + amount + " Deposit</span></strong> + <strong><span style=\"color: #339966;\">₹" + extracash.toString() + " Extracash Free</span></strong></p>"));
            tvCouponApply.setText("╳");
            tvPayment.setText("ADD CASH | ₹ " + amount);
            addMoneyDetails.setCash(String.valueOf(amount));
            addMoneyDetails.setExtraCash("0.00");
            tvCouponApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCouponCrossClick();
                }
            });
        }
        // A coupon that yields neither bonus nor extracash is dropped. Its ID and code are
        // cleared, the coupon list is fetched again and the "APPLY NOW" state returns, while the
        // amount keeps its clamped value rather than oldAmount.
        if (extracash == 0.0 && bonus == 0.0) {
            betalningActivityPresenter.getCoupons();
            addMoneyDetails.setCouponID(null);
            addMoneyDetails.setCouponCode(null);
            couponSelected = false;
            tvForgotCoupon.setText("Forgot to apply Coupon?");
            tvForgotCoupon.setTextColor(getResources().getColor(R.color.new_red));
            tvCouponDetails.setText(Html.fromHtml("Apply Coupon and get FREE EXTRACASH"));
            tvCouponApply.setText("APPLY NOW »");
            tvCouponApply.setTextColor(getResources().getColor(R.color.black));
            tvPayment.setText("ADD CASH | ₹ " + addMoneyDetails.getAmount());
            tvCouponApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    betalningActivityPresenter.getCoupons();
                }
            });
        }
    }

    /**
     * The same reset as deselecting in onCouponSelected, but the coupon sheet is not touched. The
     * amount returns to oldAmount.
     */
    public void onCouponCrossClick() {
        couponCode = "";
        couponID = "";
        getAmountMax = getAmountMin = 0.0;
        tvForgotCoupon.setText("Forgot to apply Coupon?");
        tvForgotCoupon.setTextColor(getResources().getColor(R.color.new_red));
        tvCouponDetails.setText(Html.fromHtml("Apply Coupon and get FREE EXTRACASH"));
        tvCouponApply.setText("APPLY NOW »");
        tvCouponApply.setTextColor(getResources().getColor(R.color.black));
        tvPayment.setText("ADD CASH | ₹ " + oldAmount);
        tvCouponApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                betalningActivityPresenter.getCoupons();
            }
        });
        addMoneyDetails = new AddMoneyDetails();
        addMoneyDetails.setAmount(oldAmount);
        addMoneyDetails.setActivityName("wallet");
        addMoneyDetails.setTeamID("");
        addMoneyDetails.setPoolID("");
        addMoneyDetails.setPoolMatchFeedID("");
    }

    /**
     * Shows how much extracash would be lost. Cancel keeps the user here and logs it, and close
     * only dismisses. Yes logs, resets the action text so the next onBackPressed takes the plain
     * path, and goes back.
     */
    public void confirmationDialog() {
        final Dialog dialog = new Dialog(BetalningList.this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dailog_close_confirmation);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvCancel = dialog.findViewById(R.id.btn_cancel);
        TextView tvYes = dialog.findViewById(R.id.btn_yes);
        TextView tvExtra = dialog.findViewById(R.id.tvextramsg);
        ImageView tvClose = dialog.findViewById(R.id.iv_close);
        // Concatenation prints "null" when no extracash was stored.
        tvExtra.setText("You are losing out on " + addMoneyDetails.getExtraCash() + " Extracash!");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (addMoneyDetails != null) {
                    CleverTapEvents.checkOutStayHere(BetalningList.this,
                            addMoneyDetails);
                }
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                tvCouponApply.setText("APPLY NOW »");
                if (addMoneyDetails != null) {
                    CleverTapEvents.checkOutGoBack(BetalningList.this,
                            addMoneyDetails);
                }
                onBackPressed();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the loader before the window goes away avoids a leaked-window error.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The loader is closed whenever the screen leaves the foreground. showProgress can show
        // the same instance again later.
        if (dialog != null) {
            dialog.dismiss();
        }

    }
    @Override
    public void hideLastTransection() {
    }

    @Override
    public String getAmazoneBalance() {
        return null;
    }

    @Override
    public void enableLogin() {

    }

    public void amazone() {
    }
}
