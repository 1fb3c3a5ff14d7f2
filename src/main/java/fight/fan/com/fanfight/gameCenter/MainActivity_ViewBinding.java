/*
 * Generated view binding that fills MainActivity's view fields from its layout and clears them
 * again. The constructor looks up each view by resource id with Butter Knife's
 * Utils.findRequiredViewAsType. That call throws IllegalStateException naming the field if the id
 * is absent or the view is of another class, so the activity's layout must already be set when
 * binding runs. Binding and unbinding form a pair: this instance holds the activity between the
 * two calls, and unbind drops the view references it assigned. The field lists in both methods
 * have to stay in step, or a view bound but not cleared stays referenced by the activity.
 */
package fight.fan.com.fanfight.gameCenter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.moos.navigation.BottomBarLayout;

import fight.fan.com.fanfight.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, which is how a second
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * Searches the whole window through its decor view, so views in the drawer and the app bar can
   * be reached. The lookups only succeed once the activity's content view holds the expected
   * layout.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds with an explicit root, and every lookup below searches source's hierarchy. The first
   * missing or mistyped id aborts the constructor with an exception, leaving the fields assigned
   * before it in place.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each call passes the field name as a description that is used only in the error message. The
    // class argument is the cast target and has to match the widget declared in the layout.
    target.dummyimage = Utils.findRequiredViewAsType(source, R.id.dummyimage, "field 'dummyimage'", ImageView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.boo = Utils.findRequiredViewAsType(source, R.id.boo, "field 'boo'", CardView.class);
    target.pbProfile = Utils.findRequiredViewAsType(source, R.id.pb_profile, "field 'pbProfile'", ProgressBar.class);
    target.tvProfileCompletion = Utils.findRequiredViewAsType(source, R.id.tvProfileCompletion, "field 'tvProfileCompletion'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ivDynamicView = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_view, "field 'ivDynamicView'", LinearLayout.class);
    target.ivDynamicImage = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_image, "field 'ivDynamicImage'", ImageView.class);
    target.tvDynamicText = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_text, "field 'tvDynamicText'", TextView.class);
    target.app_bar_tittle = Utils.findRequiredViewAsType(source, R.id.app_bar_tittle, "field 'app_bar_tittle'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", FrameLayout.class);
    target.notificationIcon = Utils.findRequiredViewAsType(source, R.id.notificationIcon, "field 'notificationIcon'", ImageView.class);
    target.notificationCountText = Utils.findRequiredViewAsType(source, R.id.notificationCount_Text, "field 'notificationCountText'", TextView.class);
    target.notificationCountLayout = Utils.findRequiredViewAsType(source, R.id.notificationCount_layout, "field 'notificationCountLayout'", LinearLayout.class);
    target.llProfile = Utils.findRequiredViewAsType(source, R.id.llProfile, "field 'llProfile'", LinearLayout.class);
    target.ll_blog = Utils.findRequiredViewAsType(source, R.id.ll_blog, "field 'll_blog'", LinearLayout.class);
    target.llWallet = Utils.findRequiredViewAsType(source, R.id.llWallet, "field 'llWallet'", LinearLayout.class);
    // Field and id names differ here: llGiftVoucher is filled from the view with id llOffers, so
    // renaming either side means editing this line.
    target.llGiftVoucher = Utils.findRequiredViewAsType(source, R.id.llOffers, "field 'llGiftVoucher'", LinearLayout.class);
    target.llLeaderBoard = Utils.findRequiredViewAsType(source, R.id.llLeaderBoard, "field 'llLeaderBoard'", LinearLayout.class);
    target.llRefer = Utils.findRequiredViewAsType(source, R.id.llRefer, "field 'llRefer'", LinearLayout.class);
    target.llDailyReward = Utils.findRequiredViewAsType(source, R.id.llDailyReward, "field 'llDailyReward'", LinearLayout.class);
    target.tvPointSystem = Utils.findRequiredViewAsType(source, R.id.tvPointSystem, "field 'tvPointSystem'", TextView.class);
    target.tvContactUs = Utils.findRequiredViewAsType(source, R.id.tvContactUs, "field 'tvContactUs'", TextView.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    // cvUserProfile and, further down, llOfferBanner are looked up as ImageView. The activity's
    // field declarations and the layout must agree with that class, or binding throws.
    target.cvUserProfile = Utils.findRequiredViewAsType(source, R.id.cv_user_profile, "field 'cvUserProfile'", ImageView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", CircularImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvEditProfile = Utils.findRequiredViewAsType(source, R.id.tvEditProfile, "field 'tvEditProfile'", TextView.class);
    target.llOfferBanner = Utils.findRequiredViewAsType(source, R.id.llOfferBanner, "field 'llOfferBanner'", ImageView.class);
    target.ivAdvertiseBanner = Utils.findRequiredViewAsType(source, R.id.ivAdvertiseBanner, "field 'ivAdvertiseBanner'", ImageView.class);
    target.tvFAQ = Utils.findRequiredViewAsType(source, R.id.tvFAQ, "field 'tvFAQ'", TextView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'imageViewLogo'", ImageView.class);
    target.tvClickToClaim = Utils.findRequiredViewAsType(source, R.id.tv_click_to_claim, "field 'tvClickToClaim'", TextView.class);
    target.claimLayout = Utils.findRequiredViewAsType(source, R.id.claim_layout, "field 'claimLayout'", LinearLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.dailyRewardLayout = Utils.findRequiredViewAsType(source, R.id.daily_reward_layout, "field 'dailyRewardLayout'", LinearLayout.class);
    target.tvCompletedRewardDetails = Utils.findRequiredViewAsType(source, R.id.tv_reward_completed, "field 'tvCompletedRewardDetails'", TextView.class);
  }

  /**
   * Releases the bound views and may succeed only once per binding.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already nulled and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as spent; the local copy above is what the nulling
    // below works on.
    this.target = null;

    // Each field the constructor assigned is reset to null, so the activity no longer holds views
    // from the old hierarchy. Any field added to the constructor needs a matching line here.
    target.dummyimage = null;
    target.header = null;
    target.fragmentContainer = null;
    target.viewpager = null;
    target.bottomBar = null;
    target.tabLayout = null;
    target.bottomNavigation = null;
    target.boo = null;
    target.pbProfile = null;
    target.tvProfileCompletion = null;
    target.drawerLayout = null;
    target.ivDynamicView = null;
    target.ivDynamicImage = null;
    target.tvDynamicText = null;
    target.app_bar_tittle = null;
    target.menu = null;
    target.notificationIcon = null;
    target.notificationCountText = null;
    target.notificationCountLayout = null;
    target.llProfile = null;
    target.ll_blog = null;
    target.llWallet = null;
    target.llGiftVoucher = null;
    target.llLeaderBoard = null;
    target.llRefer = null;
    target.llDailyReward = null;
    target.tvPointSystem = null;
    target.tvContactUs = null;
    target.tvAppVersion = null;
    target.cvUserProfile = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvEditProfile = null;
    target.llOfferBanner = null;
    target.ivAdvertiseBanner = null;
    target.tvFAQ = null;
    target.imageViewLogo = null;
    target.tvClickToClaim = null;
    target.claimLayout = null;
    target.ivClose = null;
    target.dailyRewardLayout = null;
    target.tvCompletedRewardDetails = null;
  }
}
