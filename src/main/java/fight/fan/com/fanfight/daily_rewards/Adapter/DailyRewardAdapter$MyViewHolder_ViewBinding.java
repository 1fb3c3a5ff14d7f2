/*
 * Finds the sixteen row views of a reward item by resource id inside the given root view and
 * stores each one in the matching field of the row holder. unbind later clears the holder
 * reference and sets every one of those fields back to null.
 */
package fight.fan.com.fanfight.daily_rewards.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class DailyRewardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until the first unbind. A null value marks bindings that
   * have already been cleared.
   */
  private DailyRewardAdapter.MyViewHolder target;

  @UiThread
  public DailyRewardAdapter$MyViewHolder_ViewBinding(DailyRewardAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name only appears in that error message.
    target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", TextView.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.btnclaim = Utils.findRequiredViewAsType(source, R.id.btnclaim, "field 'btnclaim'", Button.class);
    target.textTimeReamining = Utils.findRequiredViewAsType(source, R.id.text_time_reamining, "field 'textTimeReamining'", TextView.class);
    target.linearUnclaimed = Utils.findRequiredViewAsType(source, R.id.linear_unclaimed, "field 'linearUnclaimed'", LinearLayout.class);
    target.rupeeLock = Utils.findRequiredViewAsType(source, R.id.rupee_lock, "field 'rupeeLock'", ImageView.class);
    target.textInprogressAmount = Utils.findRequiredViewAsType(source, R.id.text_inprogress_amount, "field 'textInprogressAmount'", TextView.class);
    target.textInprogressAmountType = Utils.findRequiredViewAsType(source, R.id.text_inprogress_amount_type, "field 'textInprogressAmountType'", TextView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.textInprogressHeading = Utils.findRequiredViewAsType(source, R.id.text_inprogress_heading, "field 'textInprogressHeading'", TextView.class);
    target.textInprogressDescription = Utils.findRequiredViewAsType(source, R.id.text_inprogress_description, "field 'textInprogressDescription'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.textInprogressRemaining = Utils.findRequiredViewAsType(source, R.id.text_inprogress_remaining, "field 'textInprogressRemaining'", TextView.class);
    target.linearClaimed = Utils.findRequiredViewAsType(source, R.id.linear_claimed, "field 'linearClaimed'", LinearLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvUpto = Utils.findRequiredViewAsType(source, R.id.tv_upto, "field 'tvUpto'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyRewardAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points at the holder
    // even when the per-field nulling runs.
    this.target = null;

    // Nulling the fields lets the holder stop referring to views of a layout that may no longer be
    // shown.
    target.infoText = null;
    target.textAmount = null;
    target.btnclaim = null;
    target.textTimeReamining = null;
    target.linearUnclaimed = null;
    target.rupeeLock = null;
    target.textInprogressAmount = null;
    target.textInprogressAmountType = null;
    target.tvTimer = null;
    target.textInprogressHeading = null;
    target.textInprogressDescription = null;
    target.pbProgress = null;
    target.textInprogressRemaining = null;
    target.linearClaimed = null;
    target.ivTitle = null;
    target.tvUpto = null;
  }
}
