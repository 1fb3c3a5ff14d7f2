/*
 * Connects the views of an inflated active-reward row to the fields of its
 * RewardProgressAdapter.ActiveRewardViewHolder, one lookup per field by resource id, and later
 * detaches them. The constructor fills all nine fields at once, and unbind nulls the same nine;
 * unbind may run only once per binding.
 */
package fight.fan.com.fanfight.daily_rewards.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class RewardProgressAdapter$ActiveRewardViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null, and that is how a second unbind call is
     * detected.
     */
    private RewardProgressAdapter.ActiveRewardViewHolder target;

    /**
     * Each lookup searches source for the id and returns the view as the given class. The quoted
     * text names the field in the exception thrown when the view is absent or of another type, so
     * a layout missing any of these ids fails here at bind time.
     */
    public RewardProgressAdapter$ActiveRewardViewHolder_ViewBinding(RewardProgressAdapter.ActiveRewardViewHolder target, View source) {
        this.target = target;

        target.tvExpireDetails = Utils.findRequiredViewAsType(source, R.id.tv_expire_details, "field 'tvExpireDetails'", TextView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_title, "field 'tvRewardTitle'", TextView.class);
        target.tvRewardDescription = Utils.findRequiredViewAsType(source, R.id.tv_reward_description, "field 'tvRewardDescription'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
        target.tvRemainingText = Utils.findRequiredViewAsType(source, R.id.tv_remaining_text, "field 'tvRemainingText'", TextView.class);
        target.btnDepositNow = Utils.findRequiredViewAsType(source, R.id.btn_deposit_now, "field 'btnDepositNow'", Button.class);
        target.tvRewardType = Utils.findRequiredViewAsType(source, R.id.tv_reward_type, "field 'tvRewardType'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardProgressAdapter.ActiveRewardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind call hits the check
        // above.
        this.target = null;

        target.tvExpireDetails = null;
        target.ivTitle = null;
        target.tvAmount = null;
        target.tvRewardTitle = null;
        target.tvRewardDescription = null;
        target.pbProgress = null;
        target.tvRemainingText = null;
        target.btnDepositNow = null;
        target.tvRewardType = null;
    }
}
