/*
 * Shows expired rewards as RecyclerView rows, one for each entry in the list passed to the
 * constructor. onCreateViewHolder inflates item_expired_reward, and MyViewHolder binds its six
 * views through ButterKnife. onBindViewHolder then fills in the amount, type, tag and description
 * from the RewardList at the holder's adapter position, and shows or hides the progress bar. Each
 * row reports its own position as its view type.
 */
package fight.fan.com.fanfight.daily_rewards.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.daily_rewards.RewardProgress.RewardProgressViewInterface;
import fight.fan.com.fanfight.web_services.model.RewardList;

import java.util.List;

public class ExpiredRewardAdapter extends RecyclerView.Adapter<ExpiredRewardAdapter.MyViewHolder> {
  RewardProgressViewInterface rewardProgressViewInterface;
  private Activity activity;

  private List<RewardList> getMeReward;

  public ExpiredRewardAdapter(Activity activity,RewardProgressViewInterface rewardProgressViewInterface,
                              List<RewardList> getMeReward) {
    this.rewardProgressViewInterface=rewardProgressViewInterface;
    this.activity = activity;
    this.getMeReward = getMeReward;
  }

  @NonNull @Override public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View v =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expired_reward, parent, false);
    return new MyViewHolder(v);
  }

  /**
   * Returning the position makes every row its own view type, so RecyclerView only hands a
   * recycled holder back for the position it was created for.
   */
  @Override
  public int getItemViewType(int position) {
    return position;
  }

  @Override public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    // Rows read the RewardList at getAdapterPosition() rather than the position argument, and the
    // claimed strip is made visible on every row.
    holder.linearClaimed.setVisibility(View.VISIBLE);
    holder.textInprogressAmount.setText(getMeReward.get(holder.getAdapterPosition()).getRewardAmountString());
    holder.textInprogressAmountType.setText(getMeReward.get(holder.getAdapterPosition()).getRewardTypeDisplay());
    holder.textInprogressDescription.setText(getMeReward.get(holder.getAdapterPosition()).getDescription());
    holder.textInprogressHeading.setText(getMeReward.get(holder.getAdapterPosition()).getTag());
    // A progress of 0 hides the bar entirely, and any other value is set on it. If the value
    // carries a fraction, the int cast drops it, so 42.7 shows as 42.
    if(getMeReward.get(holder.getAdapterPosition()).getProgress()==0){
      holder.pbProgress.setVisibility(View.GONE);
    }else{
      holder.pbProgress.setProgress((int) getMeReward.get(holder.getAdapterPosition()).getProgress());
    }
  }

  @Override public int getItemCount() {
    return getMeReward.size();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_inprogress_amount)
    TextView textInprogressAmount;
    @BindView(R.id.text_inprogress_amount_type)
    TextView textInprogressAmountType;
    @BindView(R.id.text_inprogress_heading)
    TextView textInprogressHeading;
    @BindView(R.id.text_inprogress_description)
    TextView textInprogressDescription;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.linear_claimed)
    LinearLayout linearClaimed;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
