/*
 * Connects a profile screen's layout to the UserProfileFragment that drives it, by storing each
 * view from an inflated view tree in a field of that fragment. The constructor runs all the
 * lookups at once against the given root view and keeps a reference to the fragment. unbind()
 * later sets every one of those same fields back to null and forgets the fragment, so a binding is
 * used as construct once, then unbind once. Code in the fragment may read these fields only
 * between the two calls.
 */
package fight.fan.com.fanfight.gameCenter.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.daasuu.cat.CountAnimationTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import fight.fan.com.fanfight.R;

/**
 * Implements Butter Knife's Unbinder. Each field set in the constructor has a matching null
 * assignment in unbind(), so any field added to one list must also be added to the other.
 */
public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled. It is null once unbind() has run, and unbind()
   * uses that null to detect a second call.
   */
  private UserProfileFragment target;

  /**
   * The source must be the already inflated root that contains every id listed below, because each
   * lookup is required. If an id is absent, or its view is not of the requested class, Butter
   * Knife's Utils throws IllegalStateException and the fragment is left with only the fields
   * assigned before that point.
   */
  public UserProfileFragment_ViewBinding(UserProfileFragment target, View source) {
    // The fragment is kept here so that unbind() can clear this same instance later without being
    // passed it again.
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts the result to the class
    // argument. The quoted text is used only to name the field in the exception message when the
    // lookup fails.
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.subheading = Utils.findRequiredViewAsType(source, R.id.subheading, "field 'subheading'", TextView.class);
    target.kycarrow = Utils.findRequiredViewAsType(source, R.id.kycarrow, "field 'kycarrow'", ImageView.class);
    target.tvKycPhone = Utils.findRequiredViewAsType(source, R.id.tv_kyc_phone, "field 'tvKycPhone'", TextView.class);
    target.kycPhoneTick = Utils.findRequiredViewAsType(source, R.id.kyc_phone_tick, "field 'kycPhoneTick'", ImageView.class);
    target.kycPhoneDoubleArrow = Utils.findRequiredViewAsType(source, R.id.kyc_phone_double_arrow, "field 'kycPhoneDoubleArrow'", TextView.class);
    target.tvkycemail = Utils.findRequiredViewAsType(source, R.id.tvkycemail, "field 'tvkycemail'", TextView.class);
    target.kycEmailTick = Utils.findRequiredViewAsType(source, R.id.kyc_email_tick, "field 'kycEmailTick'", ImageView.class);
    target.kycEmialDoubleArrow = Utils.findRequiredViewAsType(source, R.id.kyc_emial_double_arrow, "field 'kycEmialDoubleArrow'", TextView.class);
    target.tvKycOver = Utils.findRequiredViewAsType(source, R.id.tv_kyc_over, "field 'tvKycOver'", TextView.class);
    target.kycOverTick = Utils.findRequiredViewAsType(source, R.id.kyc_over_tick, "field 'kycOverTick'", ImageView.class);
    target.kycOverDoubleArrow = Utils.findRequiredViewAsType(source, R.id.kyc_over_double_arrow, "field 'kycOverDoubleArrow'", TextView.class);
    target.tvKycBank = Utils.findRequiredViewAsType(source, R.id.tv_kyc_bank, "field 'tvKycBank'", TextView.class);
    target.kycBankTick = Utils.findRequiredViewAsType(source, R.id.kyc_bank_tick, "field 'kycBankTick'", ImageView.class);
    target.cashIcon = Utils.findRequiredViewAsType(source, R.id.cash_icon, "field 'cashIcon'", ImageView.class);
    target.withdrwaStatus = Utils.findRequiredViewAsType(source, R.id.withdrwa_status, "field 'withdrwaStatus'", TextView.class);
    target.stateIcon = Utils.findRequiredViewAsType(source, R.id.state_icon, "field 'stateIcon'", ImageView.class);
    target.stateArrow = Utils.findRequiredViewAsType(source, R.id.state_arrow, "field 'stateArrow'", ImageView.class);
    target.containerStateInfo = Utils.findRequiredViewAsType(source, R.id.container_state_info, "field 'containerStateInfo'", LinearLayout.class);
    target.mystateHeader = Utils.findRequiredViewAsType(source, R.id.mystate_header, "field 'mystateHeader'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvkyc = Utils.findRequiredViewAsType(source, R.id.tvkyc, "field 'tvkyc'", TextView.class);
    target.ivTransection = Utils.findRequiredViewAsType(source, R.id.iv_transection, "field 'ivTransection'", ImageView.class);
    target.transactionLayout = Utils.findRequiredViewAsType(source, R.id.transaction_layout, "field 'transactionLayout'", RelativeLayout.class);
    // The cast follows the class argument, not the field's prefix. This field is bound as a
    // CardView, so the layout element with this id must be a CardView or a subclass of it.
    target.tvViewAllTransection = Utils.findRequiredViewAsType(source, R.id.tv_view_all_transection, "field 'tvViewAllTransection'", CardView.class);
    target.ivRefer = Utils.findRequiredViewAsType(source, R.id.iv_refer, "field 'ivRefer'", ImageView.class);
    target.referAFriendLayout = Utils.findRequiredViewAsType(source, R.id.refer_a_friend_layout, "field 'referAFriendLayout'", RelativeLayout.class);
    target.referAndEarn = Utils.findRequiredViewAsType(source, R.id.refer_and_earn, "field 'referAndEarn'", CardView.class);
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    target.helpLayout = Utils.findRequiredViewAsType(source, R.id.help_layout, "field 'helpLayout'", RelativeLayout.class);
    target.privatePoolJoinLayout = Utils.findRequiredViewAsType(source, R.id.private_pool_join_layout, "field 'privatePoolJoinLayout'", RelativeLayout.class);
    target.ivFaq = Utils.findRequiredViewAsType(source, R.id.iv_faq, "field 'ivFaq'", ImageView.class);
    target.ivTerms = Utils.findRequiredViewAsType(source, R.id.iv_terms, "field 'ivTerms'", ImageView.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'terms'", RelativeLayout.class);
    target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
    target.tvNewFeature = Utils.findRequiredViewAsType(source, R.id.tv_new_feature, "field 'tvNewFeature'", TextView.class);
    target.btnAceConnect = Utils.findRequiredViewAsType(source, R.id.btn_ace_connect, "field 'btnAceConnect'", Button.class);
    target.cardNewFeature = Utils.findRequiredViewAsType(source, R.id.card_new_feature, "field 'cardNewFeature'", CardView.class);
    target.overallKycLayout = Utils.findRequiredViewAsType(source, R.id.overall_kyc_layout, "field 'overallKycLayout'", RelativeLayout.class);
    target.profileBackgroundImage = Utils.findRequiredViewAsType(source, R.id.profile_background_image, "field 'profileBackgroundImage'", ImageView.class);
    target.tvfootball = Utils.findRequiredViewAsType(source, R.id.tvfootball, "field 'tvfootball'", TextView.class);
    // CircleImageView comes from the de.hdodenhof library. The layout must declare that exact type
    // for this id, because a plain ImageView would fail the cast.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    // The counters from here through totalWins are bound as CountAnimationTextView. A plain
    // TextView in the layout under these ids would make the cast throw.
    target.totalWinnings = Utils.findRequiredViewAsType(source, R.id.total_winnings, "field 'totalWinnings'", CountAnimationTextView.class);
    target.withdrawal = Utils.findRequiredViewAsType(source, R.id.withdrawal, "field 'withdrawal'", TextView.class);
    target.tvWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    target.totalContest = Utils.findRequiredViewAsType(source, R.id.total_contest, "field 'totalContest'", CountAnimationTextView.class);
    target.meSeriesJoined = Utils.findRequiredViewAsType(source, R.id.meSeriesJoined, "field 'meSeriesJoined'", CountAnimationTextView.class);
    target.totalTeams = Utils.findRequiredViewAsType(source, R.id.total_teams, "field 'totalTeams'", CountAnimationTextView.class);
    target.totalWins = Utils.findRequiredViewAsType(source, R.id.total_wins, "field 'totalWins'", CountAnimationTextView.class);
    // The list is bound as the shimmer library's ShimmerRecyclerView rather than a plain
    // RecyclerView, so the fragment can use that class's own API on it.
    target.shimmerRecyclerView = Utils.findRequiredViewAsType(source, R.id.shimmer_recycler_view, "field 'shimmerRecyclerView'", ShimmerRecyclerView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.head_user_name = Utils.findRequiredViewAsType(source, R.id.head_user_name, "field 'head_user_name'", TextView.class);
    // The class argument here is TextView, not ImageView, so the layout element with this id has
    // to be a TextView or subclass.
    target.iv_editname = Utils.findRequiredViewAsType(source, R.id.iv_editname, "field 'iv_editname'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.user_email, "field 'userEmail'", TextView.class);
    target.userMobile = Utils.findRequiredViewAsType(source, R.id.user_mobile, "field 'userMobile'", TextView.class);
    target.logoutLayout = Utils.findRequiredViewAsType(source, R.id.logoutLayout, "field 'logoutLayout'", LinearLayout.class);
    // Also bound as a TextView. Changing the element to a layout container would break the cast.
    target.editPasswordLayout = Utils.findRequiredViewAsType(source, R.id.edit_password_layout, "field 'editPasswordLayout'", TextView.class);
    target.withdraCash = Utils.findRequiredViewAsType(source, R.id.withdra_cash, "field 'withdraCash'", LinearLayout.class);
    target.userAvatarIcon = Utils.findRequiredViewAsType(source, R.id.user_avatar_icon, "field 'userAvatarIcon'", ImageView.class);
    // Bound as a SwipeRefreshLayout so the fragment can attach a refresh listener and toggle the
    // spinner through this field.
    target.profileRefresh = Utils.findRequiredViewAsType(source, R.id.profile_refresh, "field 'profileRefresh'", SwipeRefreshLayout.class);
    target.kcyImage = Utils.findRequiredViewAsType(source, R.id.kcy_image, "field 'kcyImage'", ImageView.class);
    target.btnKyc = Utils.findRequiredViewAsType(source, R.id.btn_kyc, "field 'btnKyc'", Button.class);
    target.btnAllow = Utils.findRequiredViewAsType(source, R.id.btn_allow, "field 'btnAllow'", Button.class);
    // The container is bound as a ConstraintLayout. The layout element must keep that type for
    // this id.
    target.permissionSheet = Utils.findRequiredViewAsType(source, R.id.permission_sheet, "field 'permissionSheet'", ConstraintLayout.class);
    target.ivClosePermission = Utils.findRequiredViewAsType(source, R.id.iv_close_permission, "field 'ivClosePermission'", ImageView.class);
    // If construction gets past this last lookup, every field listed above holds a non-null view
    // of the declared type.
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
  }

  /**
   * Ends the binding. It throws on a repeated call instead of doing nothing.
   */
  @Override
  public void unbind() {
    // The reference is copied to a local so the fields can still be cleared after this.target is
    // set to null just below.
    UserProfileFragment target = this.target;
    // A second unbind() on the same binding object reaches this line with null and throws. Callers
    // therefore need to unbind exactly once per constructed binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment is forgotten before its fields are cleared. Even so, a binding that has been
    // unbound still cannot be reused, because the guard above rejects it.
    this.target = null;

    // Nulling each field drops the fragment's hold on views from the old tree. After this, any
    // fragment code that reads these fields without a null check will fail with
    // NullPointerException.
    target.emptyImage = null;
    target.heading = null;
    target.subheading = null;
    target.kycarrow = null;
    target.tvKycPhone = null;
    target.kycPhoneTick = null;
    target.kycPhoneDoubleArrow = null;
    target.tvkycemail = null;
    target.kycEmailTick = null;
    target.kycEmialDoubleArrow = null;
    target.tvKycOver = null;
    target.kycOverTick = null;
    target.kycOverDoubleArrow = null;
    target.tvKycBank = null;
    target.kycBankTick = null;
    target.cashIcon = null;
    target.withdrwaStatus = null;
    target.stateIcon = null;
    target.stateArrow = null;
    target.containerStateInfo = null;
    target.mystateHeader = null;
    target.tvVersion = null;
    target.tvkyc = null;
    target.ivTransection = null;
    target.transactionLayout = null;
    target.tvViewAllTransection = null;
    target.ivRefer = null;
    target.referAFriendLayout = null;
    target.referAndEarn = null;
    target.ivHelp = null;
    target.helpLayout = null;
    target.privatePoolJoinLayout = null;
    target.ivFaq = null;
    target.ivTerms = null;
    target.terms = null;
    target.ivPoint = null;
    target.tvNewFeature = null;
    target.btnAceConnect = null;
    target.cardNewFeature = null;
    target.overallKycLayout = null;
    target.profileBackgroundImage = null;
    target.tvfootball = null;
    target.userAvatar = null;
    target.totalWinnings = null;
    target.withdrawal = null;
    target.tvWithdrawal = null;
    target.totalContest = null;
    target.meSeriesJoined = null;
    target.totalTeams = null;
    target.totalWins = null;
    target.shimmerRecyclerView = null;
    target.userName = null;
    target.head_user_name = null;
    target.iv_editname = null;
    target.userEmail = null;
    target.userMobile = null;
    target.logoutLayout = null;
    target.editPasswordLayout = null;
    target.withdraCash = null;
    target.userAvatarIcon = null;
    target.profileRefresh = null;
    target.kcyImage = null;
    target.btnKyc = null;
    target.btnAllow = null;
    target.permissionSheet = null;
    target.ivClosePermission = null;
    // The last clear mirrors the constructor's last lookup. Both lists cover the same fields in
    // the same order, which makes it easy to check that none was missed.
    target.btnWithdraw = null;
  }
}
