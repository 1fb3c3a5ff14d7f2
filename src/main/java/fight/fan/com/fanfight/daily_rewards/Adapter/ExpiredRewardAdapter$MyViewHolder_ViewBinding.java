/*
 * Connects an ExpiredRewardAdapter.MyViewHolder to the views of its row. The constructor looks up
 * six child views by ID in the row view and stores them in the holder's fields, and unbind clears
 * them again. ButterKnife.bind in the holder's constructor finds this class by name and runs that
 * constructor.
 */
package fight.fan.com.fanfight.daily_rewards.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class ExpiredRewardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExpiredRewardAdapter.MyViewHolder target;

  @UiThread
  public ExpiredRewardAdapter$MyViewHolder_ViewBinding(ExpiredRewardAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an ID is absent from the row or the view has another type,
    // and the quoted field name goes into that error message.
    target.textInprogressAmount = Utils.findRequiredViewAsType(source, R.id.text_inprogress_amount, "field 'textInprogressAmount'", TextView.class);
    target.textInprogressAmountType = Utils.findRequiredViewAsType(source, R.id.text_inprogress_amount_type, "field 'textInprogressAmountType'", TextView.class);
    target.textInprogressHeading = Utils.findRequiredViewAsType(source, R.id.text_inprogress_heading, "field 'textInprogressHeading'", TextView.class);
    target.textInprogressDescription = Utils.findRequiredViewAsType(source, R.id.text_inprogress_description, "field 'textInprogressDescription'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.linearClaimed = Utils.findRequiredViewAsType(source, R.id.linear_claimed, "field 'linearClaimed'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpiredRewardAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInprogressAmount = null;
    target.textInprogressAmountType = null;
    target.textInprogressHeading = null;
    target.textInprogressDescription = null;
    target.pbProgress = null;
    target.linearClaimed = null;
  }
}
