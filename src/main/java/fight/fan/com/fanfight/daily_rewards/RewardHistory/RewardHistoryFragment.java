/*
 * Shows the user's claimed rewards as a vertical list, or an empty-state image and text when there
 * are none. On view creation it binds the layout's views, builds a loader dialog, creates the
 * presenter and asks it at once for the claimed history. The presenter then calls back
 * showProgress, hideProgress and setClaimedHistory on this fragment, which only reacts to those
 * calls.
 */
package fight.fan.com.fanfight.daily_rewards.RewardHistory;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.daily_rewards.Adapter.RewardHistoryAdapter;
import fight.fan.com.fanfight.utills.CustomLoader;
import fight.fan.com.fanfight.web_services.model.GetMeReward;

/**
 * Keeps no reward data between calls; each setClaimedHistory call decides visibility afresh from
 * the list it is given.
 */
public class RewardHistoryFragment extends Fragment implements RewardHistoryViewInterface {

    /**
     * Root of the inflated layout, returned from onCreateView and used as the source the views are
     * bound from.
     */
    View view;
    /**
     * Created in init, so it stays null until onCreateView has run.
     */
    RewardHistoryPresenterInterface rewardHistoryPresenterInterface;
    @BindView(R.id.tvRewardHistory)
    TextView tvRewardHistory;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    /**
     * Loader shown while a request runs; hidden rather than dismissed between requests so the same
     * instance can be shown again.
     */
    private Dialog dialog;
    /**
     * ivNullImage and tvNullText form the empty-state pair, visible only when the history list is
     * empty.
     */
    @BindView(R.id.ivNullImage)
    ImageView ivNullImage;
    @BindView(R.id.tvNullText)
    TextView tvNullText;

    private CustomLoader loader;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reward_history, container, false);
        // Must run before init, which touches rvHistory; the lookup throws if a bound id is
        // missing from this layout.
        ButterKnife.bind(this,view);
        init();
        return view;
    }

    private void init()  {
        // No title bar and a transparent window background, so only the loader layout's own
        // content is drawn.
        dialog = new Dialog(getActivity(), R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
        loader = new CustomLoader(getActivity(), "Please wait...");
        // The presenter takes the activity for resources and error messages and this fragment as
        // the view it calls back.
        rewardHistoryPresenterInterface = new RewardHistoryPresenter(getActivity(),this);
        // A RecyclerView lays out nothing without a layout manager, so this is set before the
        // request can deliver an adapter.
        rvHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs last, after the dialog exists, because the presenter calls showProgress straight
        // away.
        rewardHistoryPresenterInterface.getClaimedHistory();
    }

    @Override
    public void enableLogin() {

    }

    @Override
    public void navigateToActivity(Intent intent) {

    }

    /**
     * Not cancelable, so the back key cannot close the loader while a request is pending.
     */
    @Override
    public void showProgress() {
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * hide keeps the dialog attached so a later showProgress can reuse it; only onStop and onPause
     * dismiss it.
     */
    @Override
    public void hideProgress() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    /**
     * Dismisses both dialogs when the fragment leaves the screen so neither is left open over a
     * stopped screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.dismiss();
            loader.dismiss();
        }
    }

    /**
     * Runs before onStop, so by the time onStop repeats the dismissals the dialogs are already
     * closed.
     */
    @Override
    public void onPause() {
        super.onPause();
        dialog.dismiss();
        loader.dismiss();
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * The reward list must be non-null, since isEmpty is called on it. Example: zero rewards hides
     * rvHistory and its heading and shows the null image and text; three rewards builds an adapter
     * over them and reverses each of those visibilities.
     */
    @Override
    public void setClaimedHistory(GetMeReward getMeReward) {
        if (getMeReward.getRewardList().isEmpty()){
            rvHistory.setVisibility(View.GONE);
            tvRewardHistory.setVisibility(View.GONE);
            tvNullText.setVisibility(View.VISIBLE);
            ivNullImage.setVisibility(View.VISIBLE);
        }
        else {
            // A fresh adapter replaces any earlier one, so a repeated call shows only the latest
            // list.
            RewardHistoryAdapter rewardHistoryAdapter = new RewardHistoryAdapter(RewardHistoryFragment.this, getActivity(), getMeReward.getRewardList());
            rvHistory.setAdapter(rewardHistoryAdapter);
            tvNullText.setVisibility(View.GONE);
            ivNullImage.setVisibility(View.GONE);
            rvHistory.setVisibility(View.VISIBLE);
            tvRewardHistory.setVisibility(View.VISIBLE);
        }
    }
}
