/*
 * Binds twenty-five views of the withdrawals activity into its fields and releases them. The
 * one-argument constructor uses the window's decor view as the search root and delegates to the
 * two-argument one. That constructor looks each view up by id and casts it to the field's declared
 * type. A view whose id is missing, or whose type differs, makes the constructor throw, so the
 * layout and these field types must change together. unbind clears the same fields and may run
 * only once.
 */
package fight.fan.com.fanfight.withdrawal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class Withrawals_ViewBinding implements Unbinder {
  private Withrawals target;

  /**
   * The lookup searches the window's decor view, so this is only useful once the activity's
   * content view has been set.
   */
  @UiThread
  public Withrawals_ViewBinding(Withrawals target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description string in each lookup names the field in the exception message when its view
   * is absent or has another type.
   */
  @UiThread
  public Withrawals_ViewBinding(Withrawals target, View source) {
    this.target = target;

    target.tvWalletTotal = Utils.findRequiredViewAsType(source, R.id.tv_wallet_total, "field 'tvWalletTotal'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
    target.btnPaytm = Utils.findRequiredViewAsType(source, R.id.btn_paytm, "field 'btnPaytm'", Button.class);
    target.tvPaytmInfo = Utils.findRequiredViewAsType(source, R.id.tv_paytm_info, "field 'tvPaytmInfo'", TextView.class);
    target.btnBank = Utils.findRequiredViewAsType(source, R.id.btn_bank, "field 'btnBank'", Button.class);
    target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
    target.tvPreviousWithdrawRequest = Utils.findRequiredViewAsType(source, R.id.tv_previous_withdraw_request, "field 'tvPreviousWithdrawRequest'", TextView.class);
    target.tvWithdrwaDate = Utils.findRequiredViewAsType(source, R.id.tv_withdrwa_date, "field 'tvWithdrwaDate'", TextView.class);
    target.tvWithdrwaSource = Utils.findRequiredViewAsType(source, R.id.tv_withdrwa_source, "field 'tvWithdrwaSource'", TextView.class);
    target.tvWithdrwaCancel = Utils.findRequiredViewAsType(source, R.id.tv_withdrwa_cancel, "field 'tvWithdrwaCancel'", TextView.class);
    // withdrawRequest, withdrawlState and emptyView are cast to LinearLayout, and the
    // minimum-deposit and pending-winning containers to RelativeLayout; changing those tags in the
    // layout breaks the cast.
    target.withdrawRequest = Utils.findRequiredViewAsType(source, R.id.withdraw_request, "field 'withdrawRequest'", LinearLayout.class);
    target.tvStatusRequested = Utils.findRequiredViewAsType(source, R.id.tv_status_requested, "field 'tvStatusRequested'", TextView.class);
    target.tvStatusProcessing = Utils.findRequiredViewAsType(source, R.id.tv_status_processing, "field 'tvStatusProcessing'", TextView.class);
    target.tvStatusCompleted = Utils.findRequiredViewAsType(source, R.id.tv_status_completed, "field 'tvStatusCompleted'", TextView.class);
    target.rvWithdralHistoy = Utils.findRequiredViewAsType(source, R.id.rv_withdral_histoy, "field 'rvWithdralHistoy'", RecyclerView.class);
    target.withdrawlState = Utils.findRequiredViewAsType(source, R.id.withdrawl_state, "field 'withdrawlState'", LinearLayout.class);
    target.mimimumDepositText = Utils.findRequiredViewAsType(source, R.id.mimimum_deposit_text, "field 'mimimumDepositText'", TextView.class);
    target.tvDepositNow = Utils.findRequiredViewAsType(source, R.id.tv_deposit_now, "field 'tvDepositNow'", TextView.class);
    target.minmumDepositLayout = Utils.findRequiredViewAsType(source, R.id.minmum_deposit_layout, "field 'minmumDepositLayout'", RelativeLayout.class);
    target.tvPendingWinning = Utils.findRequiredViewAsType(source, R.id.tv_pending_winning, "field 'tvPendingWinning'", TextView.class);
    target.tvPendingWinningStatus = Utils.findRequiredViewAsType(source, R.id.tv_pending_winning_status, "field 'tvPendingWinningStatus'", TextView.class);
    target.pendingWinningLayout = Utils.findRequiredViewAsType(source, R.id.pending_winning_layout, "field 'pendingWinningLayout'", RelativeLayout.class);
    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Withrawals target = this.target;
    // The first unbind nulls target, so any later call throws here rather than clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWalletTotal = null;
    target.etAmount = null;
    target.errorText = null;
    target.btnPaytm = null;
    target.tvPaytmInfo = null;
    target.btnBank = null;
    target.tvBankInfo = null;
    target.tvPreviousWithdrawRequest = null;
    target.tvWithdrwaDate = null;
    target.tvWithdrwaSource = null;
    target.tvWithdrwaCancel = null;
    target.withdrawRequest = null;
    target.tvStatusRequested = null;
    target.tvStatusProcessing = null;
    target.tvStatusCompleted = null;
    target.rvWithdralHistoy = null;
    target.withdrawlState = null;
    target.mimimumDepositText = null;
    target.tvDepositNow = null;
    target.minmumDepositLayout = null;
    target.tvPendingWinning = null;
    target.tvPendingWinningStatus = null;
    target.pendingWinningLayout = null;
    target.backscreenarrow = null;
    target.emptyView = null;
  }
}
