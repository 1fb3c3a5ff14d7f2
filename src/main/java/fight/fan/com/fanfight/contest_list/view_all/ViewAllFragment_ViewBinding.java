/*
 * Binds the fragment's annotated view fields. The constructor looks up each id in the inflated
 * layout and stores the view, cast to the field's type, in the matching field; unbind sets those
 * fields back to null. The placeholder and root view fields are set by the fragment itself.
 */
package fight.fan.com.fanfight.contest_list.view_all;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.singh.daman.proprogressviews.DoubleArcProgress;

import fight.fan.com.fanfight.R;

public class ViewAllFragment_ViewBinding implements Unbinder {
  private ViewAllFragment target;

  @UiThread
  public ViewAllFragment_ViewBinding(ViewAllFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with that view type; the quoted field name goes into
    // the error when it does not.
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", TextView.class);
    target.winnings = Utils.findRequiredViewAsType(source, R.id.winnings, "field 'winnings'", TextView.class);
    target.entry = Utils.findRequiredViewAsType(source, R.id.entry, "field 'entry'", TextView.class);
    target.winners = Utils.findRequiredViewAsType(source, R.id.winners, "field 'winners'", TextView.class);
    target.mplayer = Utils.findRequiredViewAsType(source, R.id.mplayer, "field 'mplayer'", TextView.class);
    target.rvAllmatch = Utils.findRequiredViewAsType(source, R.id.rv_allmatch, "field 'rvAllmatch'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DoubleArcProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewAllFragment target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sort = null;
    target.winnings = null;
    target.entry = null;
    target.winners = null;
    target.mplayer = null;
    target.rvAllmatch = null;
    target.swipeRefresh = null;
    target.progress = null;
  }
}
