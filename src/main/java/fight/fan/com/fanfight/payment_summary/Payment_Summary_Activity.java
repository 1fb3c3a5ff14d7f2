/*
 * Payment summary screen that wraps its base context with ViewPump, overlays the status bar,
 * inflates the payment summary layout and then has ButterKnife fill the @BindView fields from it.
 * The bound views must all exist in that layout: a net banking option, a bonus list with its
 * layout and use-coupon button, and five payment option rows. The remaining fields hold coupon,
 * gateway, amount and widget references that onCreate leaves at their initial values.
 */
package fight.fan.com.fanfight.payment_summary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.database.DatabaseReference;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Map;

public class Payment_Summary_Activity extends AppCompatActivity {
    /*------ Strings ----*/
    String callBackUrl = "https://api.callback.example/post/";
    String paymentMethodSelectText = "";
    String TAG = "payment";
    String paymentGateway = "";
    String activityName = "";
    Float amount;
    String couponID = "";
    String couponCode = "";
    String tempCouponID = "";
    String tempCouponCode = "";

    /*-----Objects ------*/
    AlertDialog alertDialog;
private int availableCoupons = 0;
    /*--- View Widgets ----*/
    private RelativeLayout payment_summary_layout;
    private TextView coupon_label;
    private TextView coupons_code;
    private TextView payable_amount_text;

    /*--- Bound Views ----*/
    @BindView(R.id.netBankingOption)
    LinearLayout netBankingOption;
    @BindView(R.id.bonuslayout)
    RelativeLayout bonuslayout;
    @BindView(R.id.rv_bonus)
    RecyclerView rvBonus;
    @BindView(R.id.btn_use_coupon)
    Button btnUseCoupon;
    @BindView(R.id.cashfree)
    RelativeLayout cashfree;
    @BindView(R.id.cc)
    RelativeLayout cc;
    @BindView(R.id.net_banking)
    RelativeLayout netBanking;
    @BindView(R.id.debit_card)
    RelativeLayout debitCard;
    @BindView(R.id.mobile_wallet)
    RelativeLayout mobileWallet;

    public BottomSheetBehavior bonusListBottomSheet;
    DatabaseReference myRef;
    SharedPreferences prefs;
    String userToken;
    private AddMoneyDetails addMoneyDetails;
    String cardType;
    ProgressDialog pd;
    Boolean ServerStatus;
    ServerURL serverURL;
    Thread Splash;

    private RelativeLayout card_layout;
    private RelativeLayout wallet_layout;

    private RelativeLayout upi_layout;
    private RelativeLayout netbanking_layout;
    private RelativeLayout pay_card_button;
    private LinearLayout wallet_pay_layout;
    private LinearLayout idea_layout;
    private LinearLayout vodafone_layout;
    private RelativeLayout paytm_layout;
    private LinearLayout airtel_layout;
    private TextView tv_paycash;
    private LinearLayout axisBanks_layout;
    private LinearLayout iciciBanks_layout;
    private RelativeLayout otherBanks_layout;
    private LinearLayout canara_layout;
    private LinearLayout punjab_layout;
    private LinearLayout sbiBanks_layout;
    private LinearLayout hdfcBanks_layout;
    private LinearLayout applyed_coupons_layout;
    private ImageView add_new_coupon;
    private ImageView backscreenarrow;
    String bankselected="all";

    Map<String, Object> eventValue;

    @Override
    protected void attachBaseContext(Context base) {
        // ViewPump intercepts view inflation through this wrapped context, so the wrapping has to
        // happen here, before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Others.setOverlayStatusBar(this);
        setContentView(R.layout.payment_summary_page);
        // Binding must follow setContentView, because the binder searches the window's decor view
        // and throws when a required id is not found.
        ButterKnife.bind(this);
    }


}
