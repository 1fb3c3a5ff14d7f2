/*
 * Wires a WalletFragment to its inflated layout. The constructor looks up each view by resource id
 * inside the given root and stores it, cast to the declared widget type, in a field of the
 * fragment. unbind later sets all those fields back to null. Lookups go through ButterKnife's
 * Utils.findRequiredViewAsType, which throws an exception naming the field when an id is absent or
 * the view has another type, so the layout must hold every listed id. The only state here is the
 * target reference, which shows whether bindings are live; the constructor must run before the
 * fragment touches any bound field, and unbind succeeds only once.
 */
package fight.fan.com.fanfight.gameCenter.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every view reference through a single
 * unbind call; one instance serves one target and one inflated view.
 */
public class WalletFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields get filled; it stays set until unbind, and a null value here is how a
     * second unbind call is detected.
     */
    private WalletFragment target;

    /**
     * source is the root that every id is searched under, so it must be the inflated wallet layout
     * or contain it; an id that lives only in another hierarchy would throw here. Assignments run
     * top to bottom, so if one lookup throws, the fields above it are already set and the rest
     * keep their old values.
     */
    public WalletFragment_ViewBinding(WalletFragment target, View source) {
        this.target = target;

        // Each call takes the root, the id, a description used only in the error message, and the
        // expected class; the returned view is already cast, so a type mismatch between layout and
        // field surfaces here rather than at first use.
        target.expirybonuslayout = Utils.findRequiredViewAsType(source, R.id.expirybonuslayout, "field 'expirybonuslayout'", LinearLayout.class);
        target.bottom_expiry_list = Utils.findRequiredViewAsType(source, R.id.bottom_expiry_list, "field 'bottom_expiry_list'", RecyclerView.class);
        target.tv_bottom_bonus = Utils.findRequiredViewAsType(source, R.id.tv_bottom_bonus, "field 'tv_bottom_bonus'", TextView.class);
        target.tv_bottom_extra_cash = Utils.findRequiredViewAsType(source, R.id.tv_bottom_extra_cash, "field 'tv_bottom_extra_cash'", TextView.class);
        target.tv_bottom_wallet_total = Utils.findRequiredViewAsType(source, R.id.tv_bottom_wallet_total, "field 'tv_bottom_wallet_total'", TextView.class);
        // Field and id names differ here (tvExtraCashExp is found at tv_extra_exp); the quoted
        // text names the field, so a failure message points at the Java field, not the XML id.
        target.tvExtraCashExp = Utils.findRequiredViewAsType(source, R.id.tv_extra_exp, "field 'tvExtraCashExp'",
                TextView.class);
        // ultraViewpager is bound as a RecyclerView, so whatever the layout declares for
        // ultra_viewpager must be a RecyclerView or a subclass for the cast to succeed.
        target.ultraViewpager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewpager'", RecyclerView.class);
        target.ivclose = Utils.findRequiredViewAsType(source, R.id.ivclose, "field 'ivclose'", ImageView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", RelativeLayout.class);
        target.extraBackground = Utils.findRequiredViewAsType(source, R.id.extra_background, "field 'extraBackground'", LinearLayout.class);
        target.walletArrow = Utils.findRequiredViewAsType(source, R.id.wallet_arrow, "field 'walletArrow'", ImageView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", RelativeLayout.class);
        target.topbarr = Utils.findRequiredViewAsType(source, R.id.topbarr, "field 'topbarr'", LinearLayout.class);
        target.depositLabel = Utils.findRequiredViewAsType(source, R.id.deposit_label, "field 'depositLabel'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.extraLable = Utils.findRequiredViewAsType(source, R.id.extra_lable, "field 'extraLable'", TextView.class);
        target.linearWalletDetails = Utils.findRequiredViewAsType(source, R.id.linear_wallet_details, "field 'linearWalletDetails'", LinearLayout.class);
        target.tvAmountExp = Utils.findRequiredViewAsType(source, R.id.tv_amount_exp, "field 'tvAmountExp'", TextView.class);
        target.tvExpireDetails = Utils.findRequiredViewAsType(source, R.id.tv_expire_details, "field 'tvExpireDetails'", TextView.class);
        target.walletArrowUp = Utils.findRequiredViewAsType(source, R.id.wallet_arrow_up, "field 'walletArrowUp'", ImageView.class);
        target.tvAmountLeft = Utils.findRequiredViewAsType(source, R.id.tv_amount_left, "field 'tvAmountLeft'", TextView.class);
        target.tvTimeLeft = Utils.findRequiredViewAsType(source, R.id.tv_time_left, "field 'tvTimeLeft'", TextView.class);
        target.bonusbox = Utils.findRequiredViewAsType(source, R.id.bonusbox, "field 'bonusbox'", LinearLayout.class);
        target.cashbackbox = Utils.findRequiredViewAsType(source, R.id.cashbackbox, "field 'cashbackbox'", LinearLayout.class);
        target.tvExtraDetails = Utils.findRequiredViewAsType(source, R.id.tv_extra_details, "field 'tvExtraDetails'", TextView.class);
        target.winnigsLabel = Utils.findRequiredViewAsType(source, R.id.winnigs_label, "field 'winnigsLabel'", TextView.class);
        target.winnigshint = Utils.findRequiredViewAsType(source, R.id.winnigshint, "field 'winnigshint'", TextView.class);
        target.winnigsAmount = Utils.findRequiredViewAsType(source, R.id.winnigs_amount, "field 'winnigsAmount'", TextView.class);
        target.ivWinnigsAmount = Utils.findRequiredViewAsType(source, R.id.iv_winnigs_amount, "field 'ivWinnigsAmount'", ImageView.class);
        target.ivExtraAmount = Utils.findRequiredViewAsType(source, R.id.iv_extra_amount, "field 'ivExtraAmount'", ImageView.class);
        target.rvQuickAdd = Utils.findRequiredViewAsType(source, R.id.rv_quick_add, "field 'rvQuickAdd'", RecyclerView.class);
        target.ivDepositAmount = Utils.findRequiredViewAsType(source, R.id.iv_deposit_amount, "field 'ivDepositAmount'", ImageView.class);
        target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", EditText.class);
        target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tvMinmumDeposit = Utils.findRequiredViewAsType(source, R.id.tv_minmum_deposit, "field 'tvMinmumDeposit'", TextView.class);
        target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
        target.manualLayout = Utils.findRequiredViewAsType(source, R.id.manual_layout, "field 'manualLayout'", CardView.class);
        // Several manual-coupon fields use shorter ids: rbManualReco reads rb_reco, and the three
        // below read tv_detail_amount, tv_cash_get and tv_extra_cash_get, so searching the layout
        // by field name will not find them.
        target.rbManualReco = Utils.findRequiredViewAsType(source, R.id.rb_reco, "field 'rbManualReco'", RadioButton.class);
        target.tvManualDetailAmount = Utils.findRequiredViewAsType(source, R.id.tv_detail_amount, "field 'tvManualDetailAmount'", TextView.class);
        target.llCash = Utils.findRequiredViewAsType(source, R.id.ll_cash, "field 'llCash'", LinearLayout.class);
        target.tvManualCashGet = Utils.findRequiredViewAsType(source, R.id.tv_cash_get, "field 'tvManualCashGet'", TextView.class);
        target.tvManualExtraCashGet = Utils.findRequiredViewAsType(source, R.id.tv_extra_cash_get, "field 'tvManualExtraCashGet'", TextView.class);
        target.llDetailsCash = Utils.findRequiredViewAsType(source, R.id.ll_details_cash, "field 'llDetailsCash'", LinearLayout.class);
        target.wallettext = Utils.findRequiredViewAsType(source, R.id.wallettext, "field 'wallettext'", LinearLayout.class);
        target.bonus = Utils.findRequiredViewAsType(source, R.id.bonus, "field 'bonus'", TextView.class);
        target.tvBonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tvBonus'", TextView.class);
        // tvExtraCash reads the extra_amount id rather than a tv_ prefixed one; renaming either
        // side means updating this line.
        target.tvExtraCash = Utils.findRequiredViewAsType(source, R.id.extra_amount, "field 'tvExtraCash'", TextView.class);
        target.depositeAmount = Utils.findRequiredViewAsType(source, R.id.deposite_amount, "field 'depositeAmount'", TextView.class);
        target.tvWalletTotal = Utils.findRequiredViewAsType(source, R.id.tv_wallet_total, "field 'tvWalletTotal'", TextView.class);
        target.rvBonus = Utils.findRequiredViewAsType(source, R.id.rv_bonus, "field 'rvBonus'", RecyclerView.class);
        target.btnUseCoupon = Utils.findRequiredViewAsType(source, R.id.btn_use_coupon, "field 'btnUseCoupon'", Button.class);
        target.bonuslayout = Utils.findRequiredViewAsType(source, R.id.bonuslayout, "field 'bonuslayout'", RelativeLayout.class);
        target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
        target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", LinearLayout.class);
        target.tvAddcash = Utils.findRequiredViewAsType(source, R.id.tv_addcash, "field 'tvAddcash'", TextView.class);
        // Rs is both the field name and the id, kept with its capital letter exactly as declared.
        target.Rs = Utils.findRequiredViewAsType(source, R.id.Rs, "field 'Rs'", TextView.class);
        target.wallet_layout = Utils.findRequiredViewAsType(source, R.id.wallet_layout, "field 'wallet_layout'", FrameLayout.class);
        target.header_iv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'header_iv'", ImageView.class);
        target.tv_cashback = Utils.findRequiredViewAsType(source, R.id.tv_cashback, "field 'tv_cashback'", TextView.class);
        target.bonuscontainer = Utils.findRequiredViewAsType(source, R.id.bonuscontainer, "field 'bonuscontainer'", LinearLayout.class);
        target.extra_lock = Utils.findRequiredViewAsType(source, R.id.extra_lock, "field 'extra_lock'", ImageView.class);
        target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        target.top_expiry_layout = Utils.findRequiredViewAsType(source, R.id.top_expiry_layout, "field 'top_expiry_layout'", RelativeLayout.class);
        target.extra_cash_expiry_layout = Utils.findRequiredViewAsType(source, R.id.extra_cash_expiry_layout, "field 'extra_cash_expiry_layout'", RelativeLayout.class);
        // The id tvExtracashInfo differs from the field tvExtraCashInfo only in the case of one
        // letter; resource ids are case-sensitive, so the spelling must match the layout exactly.
        target.tvExtraCashInfo = Utils.findRequiredViewAsType(source, R.id.tvExtracashInfo, "field 'tvExtraCashInfo'",TextView.class);
    }

    /**
     * Releases the fragment's view references; after it returns, every field listed below is null,
     * so any later read of them in the fragment gets null instead of a view.
     */
    @Override
    public void unbind() {
        // Copied to a local first so the instance field can be cleared before the fields are
        // nulled through the local.
        WalletFragment target = this.target;
        // A second call finds target already null and throws, so a double release fails loudly
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work so this binding stops holding the fragment, and any repeat
        // call hits the check above.
        this.target = null;

        // Nulls the same fields in the same order the constructor assigned them; a view added to
        // the constructor needs its matching line here, or the fragment keeps pointing at it after
        // unbind.
        target.expirybonuslayout = null;
        target.bottom_expiry_list = null;
        target.tv_bottom_bonus = null;
        target.tv_bottom_extra_cash = null;
        target.tv_bottom_wallet_total = null;
        target.tvExtraCashExp = null;
        target.ultraViewpager = null;
        target.ivclose = null;
        target.close = null;
        target.bottom = null;
        target.extraBackground = null;
        target.walletArrow = null;
        target.topbar = null;
        target.topbarr = null;
        target.depositLabel = null;
        target.hint = null;
        target.extraLable = null;
        target.linearWalletDetails = null;
        target.tvAmountExp = null;
        target.tvExpireDetails = null;
        target.walletArrowUp = null;
        target.tvAmountLeft = null;
        target.tvTimeLeft = null;
        target.bonusbox = null;
        target.cashbackbox = null;
        target.tvExtraDetails = null;
        target.winnigsLabel = null;
        target.winnigshint = null;
        target.winnigsAmount = null;
        target.ivWinnigsAmount = null;
        target.ivExtraAmount = null;
        target.rvQuickAdd = null;
        target.ivDepositAmount = null;
        target.etCouponCode = null;
        target.tvApply = null;
        target.tvDescription = null;
        target.tvMinmumDeposit = null;
        target.tvDetails = null;
        target.header = null;
        target.manualLayout = null;
        target.rbManualReco = null;
        target.tvManualDetailAmount = null;
        target.llCash = null;
        target.tvManualCashGet = null;
        target.tvManualExtraCashGet = null;
        target.llDetailsCash = null;
        target.wallettext = null;
        target.bonus = null;
        target.tvBonus = null;
        target.tvExtraCash = null;
        target.depositeAmount = null;
        target.tvWalletTotal = null;
        target.rvBonus = null;
        target.btnUseCoupon = null;
        target.bonuslayout = null;
        target.etAmount = null;
        target.overlay = null;
        target.tvAddcash = null;
        target.Rs = null;
        target.wallet_layout = null;
        target.header_iv = null;
        target.tv_cashback = null;
        target.bonuscontainer = null;
        target.extra_lock = null;
        target.btnWithdraw = null;
        target.top_expiry_layout = null;
        target.extra_cash_expiry_layout = null;
        target.tvExtraCashInfo = null;
    }
}
