/*
 * Connects RewardHistoryFragment to the views of its layout: the constructor looks up four views
 * by id and writes them into the fragment's fields, and unbind clears those fields again. Because
 * it writes the fields from another class, the fragment declares them without private.
 */
package fight.fan.com.fanfight.daily_rewards.RewardHistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class RewardHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private RewardHistoryFragment target;

  @UiThread
  public RewardHistoryFragment_ViewBinding(RewardHistoryFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so layout and fields
    // must match.
    target.ivNullImage = Utils.findRequiredViewAsType(source, R.id.ivNullImage, "field 'ivNullImage'", ImageView.class);
    target.tvNullText = Utils.findRequiredViewAsType(source, R.id.tvNullText, "field 'tvNullText'", TextView.class);
    target.tvRewardHistory = Utils.findRequiredViewAsType(source, R.id.tvRewardHistory, "field 'tvRewardHistory'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
  }

  /**
   * Overrides must call this, or the fragment keeps its view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    RewardHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNullImage = null;
    target.tvNullText = null;
    target.tvRewardHistory = null;
    target.rvHistory = null;
  }
}
