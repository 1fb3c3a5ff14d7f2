/*
 * Connects the views of an inflated inactive-reward row to the fields of its
 * RewardProgressAdapter.InactiveRewardViewHolder, one lookup per field by resource id, and later
 * detaches them. The constructor fills all eight fields, and unbind nulls the same eight exactly
 * once.
 */
package fight.fan.com.fanfight.daily_rewards.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class RewardProgressAdapter$InactiveRewardViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets this to null to mark the bindings as cleared.
     */
    private RewardProgressAdapter.InactiveRewardViewHolder target;

    /**
     * Each lookup finds the id inside source and casts it to the given class. The quoted text
     * names the field in the exception thrown when the view is missing or has another type.
     */
    public RewardProgressAdapter$InactiveRewardViewHolder_ViewBinding(RewardProgressAdapter.InactiveRewardViewHolder target, View source) {
        this.target = target;

        target.tvRewardWon = Utils.findRequiredViewAsType(source, R.id.tv_reward_won, "field 'tvRewardWon'", TextView.class);
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.tvRewardTitle = Utils.findRequiredViewAsType(source, R.id.tv_reward_title, "field 'tvRewardTitle'", TextView.class);
        target.tvRewardDescription = Utils.findRequiredViewAsType(source, R.id.tv_reward_description, "field 'tvRewardDescription'", TextView.class);
        target.tvRemainingText = Utils.findRequiredViewAsType(source, R.id.tv_remaining_text, "field 'tvRemainingText'", TextView.class);
        target.btnClaimNow = Utils.findRequiredViewAsType(source, R.id.btn_claim_now, "field 'btnClaimNow'", Button.class);
        target.tvRewardType = Utils.findRequiredViewAsType(source, R.id.tv_reward_type, "field 'tvRewardType'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        RewardProgressAdapter.InactiveRewardViewHolder target = this.target;
        // A second unbind fails here, because the first one already nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRewardWon = null;
        target.ivTitle = null;
        target.tvRewardTitle = null;
        target.tvRewardDescription = null;
        target.tvRemainingText = null;
        target.btnClaimNow = null;
        target.tvRewardType = null;
        target.tvAmount = null;
    }
}
