/*
 * Shows rewards still in progress as a vertical list and expired rewards as a horizontal strip,
 * and lets a reward be claimed. On view creation it binds views, builds the loader, creates the
 * presenter and starts the in-progress and expired requests one after the other. Their answers
 * come back through setRewards and setExpiredReward. A claim goes through claimedReward to the
 * presenter, and a successful claim returns through showClaimedDialog, whose button restarts the
 * main screen in a fresh task.
 */
package fight.fan.com.fanfight.daily_rewards.RewardProgress;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.daily_rewards.Adapter.ExpiredRewardAdapter;
import fight.fan.com.fanfight.daily_rewards.Adapter.RewardProgressAdapter;
import fight.fan.com.fanfight.daily_rewards.DailyRewardViewInterface;
import fight.fan.com.fanfight.daily_rewards.DailyRewards;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.utills.CustomLoader;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.web_services.model.ClaimReward;
import fight.fan.com.fanfight.web_services.model.GetMeReward;

/**
 * The host activity must be DailyRewards, because setRewards casts getActivity to it and a
 * different host would throw ClassCastException.
 */
public class RewardProgressFragment extends Fragment implements RewardProgressViewInterface {

    View view;
    RewardProgressPresenterInterface rewardProgressPresenterInterface;
    @BindView(R.id.rv_rewards)
    RecyclerView rvRewards;
    @BindView(R.id.rv_expired_rewards)
    RecyclerView rvExpiredRewards;
    @BindView(R.id.expired_text)
    TextView expiredText;
    @BindView(R.id.reward_progress_text)
    TextView rewardProgressText;
    @BindView(R.id.ivNullImage)
    ImageView ivNullImage;
    @BindView(R.id.tvNullText)
    TextView tvNullText;
    private Dialog dialog;
    private CustomLoader loader;
    DailyRewardViewInterface dailyRewardViewInterface;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reward_progress, container, false);
        ButterKnife.bind(this,view);
        init();
        return view;
    }

    private void init()  {
        dialog = new Dialog(getActivity(), R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
        loader = new CustomLoader(getActivity(), "Please wait...");
        rewardProgressPresenterInterface = new RewardProgressPresenter(getActivity(),this);
        rvRewards.setLayoutManager(new LinearLayoutManager(getContext()));
        // Expired rewards scroll sideways; false keeps the first reward at the start instead of
        // reversing the order.
        rvExpiredRewards.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false));
        // Both requests start without waiting for each other and may answer in either order; each
        // answer touches only its own list and labels, while both share the one progress dialog.
        rewardProgressPresenterInterface.getRewards();
        rewardProgressPresenterInterface.getExpiredReward();
    }

    @Override
    public void enableLogin() {

    }

    /**
     * Starts the intent from the fragment; the claim dialog's button goes through here.
     */
    @Override
    public void navigateToActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Not cancelable, so the back key cannot close the loader mid-request.
     */
    @Override
    public void showProgress() {
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Hidden rather than dismissed so the next request can show the same dialog again.
     */
    @Override
    public void hideProgress() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
            loader.dismiss();
        }
    }

    /**
     * Runs before onStop, so the dismissals there find the dialogs already closed.
     */
    @Override
    public void onPause() {
        super.onPause();
        dialog.dismiss();
        loader.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Recycles the rows, so their countdowns stop with the screen.
        rvRewards.setAdapter(null);
    }

    /**
     * Shown in the success style, unlike presenter errors, which use the error style.
     */
    @Override
    public void showMessage(String message) {
        ShowMessages.showSuccsessMessage(message,getActivity());
    }

    /**
     * An empty list hides the rewards list and its heading and shows the empty-state pair. A
     * non-empty list builds a new adapter and pushes the total claimed amount to the DailyRewards
     * host. With zero in-progress rewards that total is not pushed, so the activity keeps its
     * previous figure.
     */
    @Override
    public void setRewards(GetMeReward getMeReward) {
        if (getMeReward.getRewardList().isEmpty()){
            rvRewards.setVisibility(View.GONE);
            rewardProgressText.setVisibility(View.GONE);
            tvNullText.setVisibility(View.VISIBLE);
            ivNullImage.setVisibility(View.VISIBLE);
        }
        else {
            RewardProgressAdapter rewardProgressAdapter = new RewardProgressAdapter(getMeReward.getRewardList(), getActivity(), RewardProgressFragment.this);
            rvRewards.setAdapter(rewardProgressAdapter);
            rvRewards.setVisibility(View.VISIBLE);
            rewardProgressText.setVisibility(View.VISIBLE);
            rewardProgressText.setVisibility(View.VISIBLE);
            tvNullText.setVisibility(View.GONE);
            ivNullImage.setVisibility(View.GONE);
            ((DailyRewards)getActivity()).setTotalClaimedAmount(getMeReward.getTotalClaimedReward());
        }
    }

    /**
     * No empty-state image here: with no expired rewards the strip and its label are just hidden,
     * leaving the in-progress area untouched.
     */
    @Override
    public void setExpiredReward(GetMeReward getMeReward) {
        if (getMeReward.getRewardList().isEmpty()){
            rvExpiredRewards.setVisibility(View.GONE);
            expiredText.setVisibility(View.GONE);
        }
        else {
            ExpiredRewardAdapter expiredRewardAdapter = new ExpiredRewardAdapter(getActivity(), RewardProgressFragment.this, getMeReward.getRewardList());
            rvExpiredRewards.setAdapter(expiredRewardAdapter);
            rvExpiredRewards.setVisibility(View.VISIBLE);
            expiredText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only forwards the id; progress, the result and errors are all handled by the presenter's
     * claim request.
     */
    @Override
    public void claimedReward(String rewardID) {
        rewardProgressPresenterInterface.getClaimedReward(rewardID);
    }

    /**
     * Builds a new dialog for each claim; the local variable shadows the loader field, so
     * hideProgress, onPause and onStop never close this one.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showClaimedDialog(ClaimReward claimReward) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set before Glide loads the image, which takes its context from getOwnerActivity.
        dialog.setOwnerActivity(getActivity());
        dialog.setContentView(R.layout.dialog_gv);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
        // Touches outside are ignored, but the back key can still cancel it because setCancelable
        // is left unchanged.
        dialog.setCanceledOnTouchOutside(false);
        Button btnplay = (Button) dialog.findViewById(R.id.btnplay);
        TextView tvClaimedAmount = (TextView) dialog.findViewById(R.id.tvClaimedAmount);
        ImageView ivClaimedImage =(ImageView)dialog.findViewById(R.id.iv_claimed_image);
        Glide.with(dialog.getOwnerActivity()).load(claimReward.getImageUrl()).into(ivClaimedImage);
        // With the literal first the check is null-safe: type "Coupon" or "COUPON" shows the
        // coupon code, while null or any other type shows the amount string.
        if ("coupon".equalsIgnoreCase(claimReward.getRewardType())) {
            tvClaimedAmount.setText(claimReward.getCode());
        }else {
            tvClaimedAmount.setText(claimReward.getRewardAmountString());
        }
        TextView description = (TextView)dialog.findViewById(R.id.description);
        description.setText(claimReward.getMessage());
        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // CLEAR_TASK together with NEW_TASK empties the current task before MainActivity
                // starts, so back does not lead to the rewards screens.
                Intent intent = new Intent(getActivity(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                navigateToActivity(intent);
            }
        });
        // An exception from show is printed and the dialog is simply not shown, instead of
        // crashing the screen.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
