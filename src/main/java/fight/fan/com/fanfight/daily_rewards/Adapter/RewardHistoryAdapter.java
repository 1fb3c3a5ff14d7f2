/*
 * Lists claimed rewards as RecyclerView rows built from reward_history_item_layout, one for each
 * RewardList in the list passed to the constructor. MyViewHolder binds the row's views through
 * ButterKnife. onBindViewHolder loads the reward image with Glide, fills in the tag, completion
 * text, amount, type and expiry text, and picks the claim label from the reward type.
 */
package fight.fan.com.fanfight.daily_rewards.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.daily_rewards.RewardHistory.RewardHistoryViewInterface;
import fight.fan.com.fanfight.web_services.model.RewardList;

import java.util.List;

public class RewardHistoryAdapter extends RecyclerView.Adapter<RewardHistoryAdapter.MyViewHolder> {
  RewardHistoryViewInterface rewardHistoryViewInterface;
  private Activity activity;

  private List<RewardList> getMeRewards;

  public RewardHistoryAdapter(RewardHistoryViewInterface rewardHistoryViewInterface,
                              Activity activity,
                              List<RewardList> getMeRewards) {
    this.rewardHistoryViewInterface=rewardHistoryViewInterface;
    this.activity = activity;
    this.getMeRewards = getMeRewards;
  }

  @NonNull @Override public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.reward_history_item_layout, parent, false);
    return new MyViewHolder(v);
  }

  @Override public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    RewardList getMeReward = getMeRewards.get(position);
    // Glide ties the request to the activity's lifecycle and loads the reward's image URL into the
    // title icon.
    Glide.with(activity).load(getMeReward.getImageUrl()).into(holder.ivTitle);
    holder.tvRewardDescription.setText(getMeReward.getRewardCompletionTag());
    holder.tvAmount.setText(getMeReward.getRewardAmountString());
    holder.tvRewardTitle.setText(getMeReward.getTag());
    holder.tvRewardType.setText(getMeReward.getRewardTypeDisplay());
    holder.tvRemainingText.setText(getMeReward.getRewardClaimExpiryTag());
    // Comparing from the constant side means a null reward type falls through to the 'Claimed >'
    // label instead of throwing. A coupon reward shows its code, so type 'COUPON' with code 'ABC'
    // gives 'Code: ABC'.
    if("coupon".equalsIgnoreCase(getMeReward.getRewardType())){
      String text = "Code: "+getMeReward.getCouponCode();
      holder.tvClaimed.setText(text);
    }else{
      holder.tvClaimed.setText("Claimed >");
    }
  }

  /**
   * The count comes from the same list object given to the constructor, so later changes to it
   * appear once the adapter is notified.
   */
  @Override public int getItemCount() {
    return getMeRewards.size();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_reward_won)
    TextView tvRewardWon;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.tv_reward_title)
    TextView tvRewardTitle;
    @BindView(R.id.tv_reward_description)
    TextView tvRewardDescription;
    @BindView(R.id.tv_remaining_text)
    TextView tvRemainingText;
    @BindView(R.id.tv_reward_type)
    TextView tvRewardType;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_claimed)
    TextView tvClaimed;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
