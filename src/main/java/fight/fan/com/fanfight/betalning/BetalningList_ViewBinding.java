/*
 * Binds BetalningList's view fields to the views with the matching resource ids, and later clears
 * them again. The constructor finds each id inside a source view, casts it to the declared widget
 * type and writes it straight into the target's field, so those fields cannot be private. unbind
 * reverses this by dropping the target and nulling each field. It may run only once, and after it
 * any use of the fields meets null.
 */
package fight.fan.com.fanfight.betalning;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

public class BetalningList_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; a null value is how a second unbind is detected.
   */
  private BetalningList target;

  /**
   * Uses the activity window's decor view as the search root, so it must run after the activity's
   * content view has been set. Otherwise the required lookups below find nothing and throw.
   */
  public BetalningList_ViewBinding(BetalningList target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains these ids, not only the activity window.
   */
  public BetalningList_ViewBinding(BetalningList target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is absent from source or the
    // view found is not of the given class. The quoted text is used only to name the field in that
    // message. A failure part-way leaves the fields assigned before it in place.
    target.tvForgotCoupon = Utils.findRequiredViewAsType(source, R.id.tv_forgot_coupon, "field 'tvForgotCoupon'", TextView.class);
    target.tvCouponDetails = Utils.findRequiredViewAsType(source, R.id.tv_coupon_details, "field 'tvCouponDetails'", TextView.class);
    target.tvCouponApply = Utils.findRequiredViewAsType(source, R.id.tv_coupon_apply, "field 'tvCouponApply'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", RelativeLayout.class);
    target.cardla = Utils.findRequiredViewAsType(source, R.id.cardla, "field 'cardla'", RelativeLayout.class);
    target.prefercard = Utils.findRequiredViewAsType(source, R.id.prefercard, "field 'prefercard'", LinearLayout.class);
    target.llOffer = Utils.findRequiredViewAsType(source, R.id.ll_offer, "field 'llOffer'", LinearLayout.class);
    target.rlwallte = Utils.findRequiredViewAsType(source, R.id.rlwallte, "field 'rlwallte'", RelativeLayout.class);
    target.btnWalletSelectedPayment = Utils.findRequiredViewAsType(source, R.id.btn_wallet_selected_payment, "field 'btnWalletSelectedPayment'", Button.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    target.prefferdNb = Utils.findRequiredViewAsType(source, R.id.prefferd_nb, "field 'prefferdNb'", LinearLayout.class);
    target.upper = Utils.findRequiredViewAsType(source, R.id.upper, "field 'upper'", LinearLayout.class);
    target.installedapplayout = Utils.findRequiredViewAsType(source, R.id.installedapplayout, "field 'installedapplayout'", RelativeLayout.class);
    target.upiApp = Utils.findRequiredViewAsType(source, R.id.upi_app, "field 'upiApp'", LinearLayout.class);
    // RecyclerView fields are only located here; this binding attaches no adapter or layout
    // manager to them.
    target.rvUpiApp = Utils.findRequiredViewAsType(source, R.id.rv_upi_app, "field 'rvUpiApp'", RecyclerView.class);
    target.ivupiall = Utils.findRequiredViewAsType(source, R.id.ivupiall, "field 'ivupiall'", ImageView.class);
    target.orseprator = Utils.findRequiredViewAsType(source, R.id.orseprator, "field 'orseprator'", ImageView.class);
    target.ll_offerr = Utils.findRequiredViewAsType(source, R.id.ll_offerr, "field 'll_offerr'", LinearLayout.class);
    target.tv_offerr = Utils.findRequiredViewAsType(source, R.id.tv_offerr, "field 'tv_offerr'", TextView.class);
    target.btnallupiapp = Utils.findRequiredViewAsType(source, R.id.btnallupiapp, "field 'btnallupiapp'", Button.class);
    target.tvLoww = Utils.findRequiredViewAsType(source, R.id.tv_loww, "field 'tvLoww'", TextView.class);
    target.cardContainer = Utils.findRequiredViewAsType(source, R.id.card_container, "field 'cardContainer'", LinearLayout.class);
    target.tvWalletName = Utils.findRequiredViewAsType(source, R.id.tv_wallet_name, "field 'tvWalletName'", TextView.class);
    // The layout element for this id must be a CircleImageView or a subclass of it, not a plain
    // ImageView, or the type check fails.
    target.ivBankImage = Utils.findRequiredViewAsType(source, R.id.iv_bank_image, "field 'ivBankImage'", CircleImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.btnPrefeePay = Utils.findRequiredViewAsType(source, R.id.btn_prefee_pay, "field 'btnPrefeePay'", Button.class);
    target.ivWalletIcon = Utils.findRequiredViewAsType(source, R.id.iv_wallet_icon, "field 'ivWalletIcon'", ImageView.class);
    target.linearMakePayment = Utils.findRequiredViewAsType(source, R.id.linear_make_payment, "field 'linearMakePayment'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tv_error_message, "field 'tvErrorMessage'", TextView.class);
    target.ivCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'ivCardIcon'", ImageView.class);
    target.sprmonth = Utils.findRequiredViewAsType(source, R.id.sprmonth, "field 'sprmonth'", EditText.class);
    target.slash = Utils.findRequiredViewAsType(source, R.id.slash, "field 'slash'", TextView.class);
    target.spryear = Utils.findRequiredViewAsType(source, R.id.spryear, "field 'spryear'", EditText.class);
    target.edtCvvNumber = Utils.findRequiredViewAsType(source, R.id.edtCvvNumber, "field 'edtCvvNumber'", EditText.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.btnAddCardAndProceed = Utils.findRequiredViewAsType(source, R.id.btn_add_card_and_proceed, "field 'btnAddCardAndProceed'", Button.class);
    target.btnUpi = Utils.findRequiredViewAsType(source, R.id.btn_upi, "field 'btnUpi'", Button.class);
    target.tvIssuerName = Utils.findRequiredViewAsType(source, R.id.tv_issuer_name, "field 'tvIssuerName'", TextView.class);
    target.linearMakePaymentFake = Utils.findRequiredViewAsType(source, R.id.linear_make_payment_fake, "field 'linearMakePaymentFake'", LinearLayout.class);
    target.ivOfferIcon = Utils.findRequiredViewAsType(source, R.id.iv_offer_icon, "field 'ivOfferIcon'", ImageView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.ivPreferdIcon = Utils.findRequiredViewAsType(source, R.id.iv_preferd_icon, "field 'ivPreferdIcon'", ImageView.class);
    target.tvPrefferdePaymnetCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_prefferde_paymnet_card_number, "field 'tvPrefferdePaymnetCardNumber'", TextView.class);
    target.et_preffered_cvv = Utils.findRequiredViewAsType(source, R.id.et_preffered_cvv, "field 'etPrefferedCvv'", EditText.class);
    target.llPrefferdePayment = Utils.findRequiredViewAsType(source, R.id.ll_prefferde_payment, "field 'llPrefferdePayment'", LinearLayout.class);
    target.rvWallets = Utils.findRequiredViewAsType(source, R.id.rv_wallets, "field 'rvWallets'", RecyclerView.class);
    target.llWalletsPayment = Utils.findRequiredViewAsType(source, R.id.ll_wallets_payment, "field 'llWalletsPayment'", LinearLayout.class);
    target.rvCards = Utils.findRequiredViewAsType(source, R.id.rv_cards, "field 'rvCards'", RecyclerView.class);
    target.iv_add_card = Utils.findRequiredViewAsType(source, R.id.iv_add_card, "field 'ivAddCard'", ImageView.class);
    target.tvLinkAccount = Utils.findRequiredViewAsType(source, R.id.tv_link_account, "field 'tvLinkAccount'", TextView.class);
    target.llAddCard = Utils.findRequiredViewAsType(source, R.id.ll_add_card, "field 'llAddCard'", LinearLayout.class);
    target.llCardsPayment = Utils.findRequiredViewAsType(source, R.id.ll_cards_payment, "field 'llCardsPayment'", LinearLayout.class);
    // This is the only optional lookup. If the layout has no et_card_number, etCardNumber stays
    // null instead of the constructor throwing, so code that reads it must check for null.
    target.etCardNumber = Utils.findOptionalViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", EditText.class);
    target.etUpi = Utils.findRequiredViewAsType(source, R.id.et_upi, "field 'etUpi'", EditText.class);
    target.btnAddUpi = Utils.findRequiredViewAsType(source, R.id.btn_add_upi, "field 'btnAddUpi'", ImageView.class);
    // The cast is to the androidx CardView, so the layout must declare that class or a subclass of
    // it.
    target.disclaimer_card = Utils.findRequiredViewAsType(source, R.id.disclaimer_card, "field 'disclaimer_card'", CardView.class);
    target.disclamer = Utils.findRequiredViewAsType(source, R.id.disclamer, "field 'disclamer'", TextView.class);
    target.rvBanks = Utils.findRequiredViewAsType(source, R.id.rv_banks, "field 'rvBanks'", RecyclerView.class);
    target.tvLinkMoreBanks = Utils.findRequiredViewAsType(source, R.id.tv_link_more_banks, "field 'tvLinkMoreBanks'", TextView.class);
    target.llMoreBanks = Utils.findRequiredViewAsType(source, R.id.ll_more_banks, "field 'llMoreBanks'", LinearLayout.class);
    // This is the last lookup. When the constructor returns, every field set here holds a live
    // view, except possibly etCardNumber.
    target.llNetBankingPayment = Utils.findRequiredViewAsType(source, R.id.ll_net_banking_payment, "field 'llNetBankingPayment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BetalningList target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the guard above holds, while the local copy is
    // still used below.
    this.target = null;

    // Nulling each field stops the target from holding its views; code that touches these fields
    // after unbind gets a NullPointerException. Any field added to the constructor needs a
    // matching line here.
    target.tvForgotCoupon = null;
    target.tvCouponDetails = null;
    target.tvCouponApply = null;
    target.couponLayout = null;
    target.cardla = null;
    target.prefercard = null;
    target.llOffer = null;
    target.rlwallte = null;
    target.btnWalletSelectedPayment = null;
    target.tvLow = null;
    target.prefferdNb = null;
    target.upper = null;
    target.installedapplayout = null;
    target.upiApp = null;
    target.rvUpiApp = null;
    target.ivupiall = null;
    target.orseprator = null;
    target.ll_offerr = null;
    target.tv_offerr = null;
    target.btnallupiapp = null;
    target.tvLoww = null;
    target.cardContainer = null;
    target.tvWalletName = null;
    target.ivBankImage = null;
    target.tvBankName = null;
    target.btnPrefeePay = null;
    target.ivWalletIcon = null;
    target.linearMakePayment = null;
    target.tvErrorMessage = null;
    target.ivCardIcon = null;
    target.sprmonth = null;
    target.slash = null;
    target.spryear = null;
    target.edtCvvNumber = null;
    target.bottom = null;
    target.btnAddCardAndProceed = null;
    target.btnUpi = null;
    target.tvIssuerName = null;
    target.linearMakePaymentFake = null;
    target.ivOfferIcon = null;
    target.tvOffer = null;
    target.ivBack = null;
    target.tvPayment = null;
    target.tvAmount = null;
    target.ivPreferdIcon = null;
    target.tvPrefferdePaymnetCardNumber = null;
    target.et_preffered_cvv = null;
    target.llPrefferdePayment = null;
    target.rvWallets = null;
    target.llWalletsPayment = null;
    target.rvCards = null;
    target.iv_add_card = null;
    target.tvLinkAccount = null;
    target.llAddCard = null;
    target.llCardsPayment = null;
    // Set to null here whether or not the optional lookup found a view.
    target.etCardNumber = null;
    target.etUpi = null;
    target.btnAddUpi = null;
    target.disclaimer_card = null;
    target.disclamer = null;
    target.rvBanks = null;
    target.tvLinkMoreBanks = null;
    target.llMoreBanks = null;
    // This is the last cleared field; the clearing lines follow the constructor's assignments one
    // for one, in the same order.
    target.llNetBankingPayment = null;
  }
}
