/*
 * Connects a RewardHistoryAdapter.MyViewHolder to the eight views of its row. The constructor
 * finds each view by ID in the row view, checks its type and stores it in the matching holder
 * field, and unbind sets those fields back to null. ButterKnife.bind in the holder's constructor
 * locates this class by name and runs that constructor.
 */
package fight.fan.com.fanfight.daily_rewards.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class RewardHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RewardHistoryAdapter.MyViewHolder target;

  @UiThread
  public RewardHistoryAdapter$MyViewHolder_ViewBinding(RewardHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the ID or the view is of another type,
    // naming the quoted field in its message.
    target.tvRewardWon = Utils.findRequiredViewAsType(source, R.id.tv_reward_won, "field 'tvRewardWon'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_title, "field 'tvRewardTitle'", TextView.class);
    target.tvRewardDescription = Utils.findRequiredViewAsType(source, R.id.tv_reward_description, "field 'tvRewardDescription'", TextView.class);
    target.tvRemainingText = Utils.findRequiredViewAsType(source, R.id.tv_remaining_text, "field 'tvRemainingText'", TextView.class);
    target.tvRewardType = Utils.findRequiredViewAsType(source, R.id.tv_reward_type, "field 'tvRewardType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvClaimed = Utils.findRequiredViewAsType(source, R.id.tv_claimed, "field 'tvClaimed'", TextView.class);
  }

  @Override
  public void unbind() {
    RewardHistoryAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRewardWon = null;
    target.ivTitle = null;
    target.tvRewardTitle = null;
    target.tvRewardDescription = null;
    target.tvRemainingText = null;
    target.tvRewardType = null;
    target.tvAmount = null;
    target.tvClaimed = null;
  }
}
