/*
 * Connects RewardProgressFragment to its layout: the constructor finds six views by id and stores
 * them in the fragment's package-visible fields, and unbind clears them. Each id must exist in the
 * inflated layout with the declared widget type, or the lookup throws.
 */
package fight.fan.com.fanfight.daily_rewards.RewardProgress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class RewardProgressFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a second unbind finds null here and throws IllegalStateException.
   */
  private RewardProgressFragment target;

  @UiThread
  public RewardProgressFragment_ViewBinding(RewardProgressFragment target, View source) {
    this.target = target;

    target.ivNullImage = Utils.findRequiredViewAsType(source, R.id.ivNullImage, "field 'ivNullImage'", ImageView.class);
    target.tvNullText = Utils.findRequiredViewAsType(source, R.id.tvNullText, "field 'tvNullText'", TextView.class);
    target.rewardProgressText = Utils.findRequiredViewAsType(source, R.id.reward_progress_text, "field 'rewardProgressText'", TextView.class);
    target.rvRewards = Utils.findRequiredViewAsType(source, R.id.rv_rewards, "field 'rvRewards'", RecyclerView.class);
    target.expiredText = Utils.findRequiredViewAsType(source, R.id.expired_text, "field 'expiredText'", TextView.class);
    target.rvExpiredRewards = Utils.findRequiredViewAsType(source, R.id.rv_expired_rewards, "field 'rvExpiredRewards'", RecyclerView.class);
  }

  /**
   * Overrides must call this, or the fragment keeps its six view references.
   */
  @Override
  @CallSuper
  public void unbind() {
    RewardProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNullImage = null;
    target.tvNullText = null;
    target.rewardProgressText = null;
    target.rvRewards = null;
    target.expiredText = null;
    target.rvExpiredRewards = null;
  }
}
