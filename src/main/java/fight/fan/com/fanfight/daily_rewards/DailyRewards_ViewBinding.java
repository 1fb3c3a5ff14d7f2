/*
 * Connects DailyRewards to the views of its layout. The constructor finds five views by ID under a
 * root view, checks their types and assigns them to the activity's fields, and unbind nulls those
 * fields again. ButterKnife.bind(this) in onCreate reaches the one-argument constructor.
 */
package fight.fan.com.fanfight.daily_rewards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class DailyRewards_ViewBinding implements Unbinder {
  private DailyRewards target;

  @UiThread
  public DailyRewards_ViewBinding(DailyRewards target) {
    // When only the activity is given, the window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DailyRewards_ViewBinding(DailyRewards target, View source) {
    this.target = target;

    // A missing ID or a view of the wrong type makes this throw, with the quoted field name in the
    // message.
    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.btnViewHistory = Utils.findRequiredViewAsType(source, R.id.btnViewHistory, "field 'btnViewHistory'", Button.class);
    target.tvTotalClaimedAmount =
        Utils.findRequiredViewAsType(source, R.id.tvTotalClaimedAmount, "field 'tvTotalClaimedAmount'", TextView.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", ImageView.class);
  }

  @Override
  public void unbind() {
    DailyRewards target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backscreenarrow = null;
    target.toolbar = null;
    target.btnViewHistory = null;
    target.tvTotalClaimedAmount = null;
    target.tvTnC = null;
  }
}
