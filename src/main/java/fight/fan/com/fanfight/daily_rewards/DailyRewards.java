/*
 * Hosts the daily-rewards screen. It binds its toolbar, total, history button and terms icon
 * through ButterKnife, then places RewardProgressFragment in the rewardLayout container. Tapping
 * the history button swaps that container between RewardHistoryFragment and
 * RewardProgressFragment, using the button's label as the toggle state. Tapping the terms icon
 * records a preference and opens an FAQ page in an in-app web view. collapse and expand animate a
 * view's height down to nothing and up to its content size.
 */
package fight.fan.com.fanfight.daily_rewards;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.thefinestartist.finestwebview.FinestWebView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.daily_rewards.RewardHistory.RewardHistoryFragment;
import fight.fan.com.fanfight.daily_rewards.RewardProgress.RewardProgressFragment;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class DailyRewards extends AppCompatActivity implements DailyRewardViewInterface,View.OnClickListener {

  @BindView(R.id.backscreenarrow)
  ImageView backscreenarrow;



  @BindView(R.id.toolbar)
  RelativeLayout toolbar;
  @BindView(R.id.btnViewHistory)
  Button btnViewHistory;
  @BindView(R.id.tvTotalClaimedAmount)
  TextView tvTotalClaimedAmount;
  @BindView(R.id.tvTnC)
  ImageView tvTnC;

  private DailyRewardsPresenterInterface dailyRewardsPresenterInterface;

  @Override
  protected void attachBaseContext(Context newBase) {
    // Wrapping the base context routes this activity's view inflation through ViewPump and its
    // interceptors.
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Window window = getWindow();
    // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
    // this flag is set first.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(Color.parseColor("#256F1B"));
    setContentView(R.layout.activity_daily_reward);
    // Binding has to follow setContentView because the views are looked up in the inflated layout,
    // and the listeners below would otherwise hit null fields.
    ButterKnife.bind(this);
    this.tvTnC.setOnClickListener(this);
    this.btnViewHistory.setOnClickListener(this);
    init();
  }


  /**
   * Shrinks the view linearly from its measured height toward 0, then marks it GONE on the last
   * frame. For a 600px view at density 2.0, the duration is 600/2 + 300 = 600ms.
   */
  public static void collapse(final View view) {
    final int initialHeight = view.getMeasuredHeight();

    Animation a = new Animation() {

      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (interpolatedTime == 1) {
          view.setVisibility(View.GONE);
        } else {
          view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
          view.requestLayout();
        }
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    // About 1dp/ms plus a fixed 300ms
    a.setDuration((int) (initialHeight / view.getContext()
        .getResources()
        .getDisplayMetrics().density) + 300);
    view.startAnimation(a);
  }

  /**
   * Measures the content height, makes the view visible at 1px, then grows it linearly to that
   * height. On the last frame the height goes back to WRAP_CONTENT, so later content changes still
   * resize the view. A 400px target at density 2.0 runs for 200 + 500 = 700ms.
   */
  public void expand(final View view) {
    view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    final int targetHeight = view.getMeasuredHeight();
    view.getLayoutParams().height = 1;
    view.setVisibility(View.VISIBLE);
    Animation a = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        view.getLayoutParams().height = interpolatedTime == 1
            ? ViewGroup.LayoutParams.WRAP_CONTENT
            : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
      }
      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    // About 1dp/ms plus a fixed 500ms
    a.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density)+500);
    view.startAnimation(a);
  }

  public void init() {
    setRewardProgressFragment();
  }

  /**
   * The first fragment is placed without the slide animations that are used when toggling.
   */
  private void setRewardProgressFragment() {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    RewardProgressFragment fragobj = new RewardProgressFragment();
    fragmentTransaction.replace(R.id.rewardLayout, fragobj);
    fragmentTransaction.commit();
  }
  public void setTotalClaimedAmount(String claimed){
    // Prefixes the rupee sign, so '150' shows as '₹150'.
    tvTotalClaimedAmount.setText("\u20B9"+claimed);
  }

  public void onbackArrow(View view) {
    finish();
  }

  /**
   * Any argument other than 'view history' (ignoring case) shows RewardProgressFragment. The
   * transaction is not added to the back stack, so the back button leaves the activity rather than
   * undoing the swap.
   */
  private void changeRewardHistoryFragment(String for_what) {
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.setCustomAnimations(R.animator.slide_left, R.animator.slide);
    if(for_what.equalsIgnoreCase("view history")){
      RewardHistoryFragment fragobj = new RewardHistoryFragment();
      fragmentTransaction.replace(R.id.rewardLayout, fragobj);
    }else{
      RewardProgressFragment fragobj = new RewardProgressFragment();
      fragmentTransaction.replace(R.id.rewardLayout, fragobj);
    }
    fragmentTransaction.commit();
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.btnViewHistory:{
        // The button's own label holds the toggle state. A label of 'view history' in any case
        // opens the history and relabels the button GO BACK, and any other label returns to
        // progress and relabels it VIEW HISTORY.
        if(btnViewHistory.getText().toString().equalsIgnoreCase("view history")) {
          btnViewHistory.setText("GO BACK");
          changeRewardHistoryFragment("view history");
        }else{
          btnViewHistory.setText("VIEW HISTORY");
          changeRewardHistoryFragment("go back");
        }
        break;
      }
      case R.id.tvTnC:{
        // Stores 'daily reward' under 'static_page', then opens the daily-rewards FAQ in
        // FinestWebView with its menus hidden and a black status bar.
        PreferenceManager.getFanFightManager().addString("static_page", "daily reward").save();
        new FinestWebView.Builder(this).showMenuOpenWith(false).statusBarColor(getResources().getColor(R.color.blackColor))
            .showIconMenu(false).show("https://rewards.example/app-faq/?category=daily-rewards");
        break;
      }
      default: {
        break;
      }
    }
  }
}
