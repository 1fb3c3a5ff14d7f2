/*
 * Connects the fragment's @BindView fields to views in the inflated layout and later clears them.
 * The constructor looks up each view by id under source and casts it to the field's type. It uses
 * the library's required lookup, which fails with a message naming the field instead of leaving it
 * null. unbind nulls the same twelve fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package fight.fan.com.fanfight.refer_friend;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class ReferAFriendFragment_ViewBinding implements Unbinder {
  private ReferAFriendFragment target;

  /**
   * Every id must exist under source, because each of the twelve lookups is required.
   */
  public ReferAFriendFragment_ViewBinding(ReferAFriendFragment target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.refer_Code = Utils.findRequiredViewAsType(source, R.id.refer_Code, "field 'refer_Code'", TextView.class);
    target.whatsapp_layout = Utils.findRequiredViewAsType(source, R.id.whatsApp_layout, "field 'whatsapp_layout'", Button.class);
    target.otherMethods = Utils.findRequiredViewAsType(source, R.id.otherMethods, "field 'otherMethods'", Button.class);
    target.refer_page_layout = Utils.findRequiredViewAsType(source, R.id.refer_page_layout, "field 'refer_page_layout'", RelativeLayout.class);
    target.rvReferFriendsList = Utils.findRequiredViewAsType(source, R.id.rv_refer_friends_list, "field 'rvReferFriendsList'", RecyclerView.class);
    target.tvTotalReferFriend = Utils.findRequiredViewAsType(source, R.id.tv_total_refer_friend, "field 'tvTotalReferFriend'", TextView.class);
    target.tvTotalMoneyEarned = Utils.findRequiredViewAsType(source, R.id.tv_total_money_earned, "field 'tvTotalMoneyEarned'", TextView.class);
    target.tvWinningAmount = Utils.findRequiredViewAsType(source, R.id.tv_winning_amount, "field 'tvWinningAmount'", TextView.class);
    target.tvReferInfo = Utils.findRequiredViewAsType(source, R.id.tv_refer_info, "field 'tvReferInfo'", TextView.class);
    target.tvSeeAll = Utils.findRequiredViewAsType(source, R.id.tv_see_all, "field 'tvSeeAll'", TextView.class);
    target.total_money_earned_layout = Utils.findRequiredViewAsType(source, R.id.total_money_earned_layout, "field 'total_money_earned_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReferAFriendFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to the old views, so none of them may be
    // used after unbind.
    target.myToolbar = null;
    target.refer_Code = null;
    target.whatsapp_layout = null;
    target.otherMethods = null;
    target.refer_page_layout = null;
    target.rvReferFriendsList = null;
    target.tvTotalReferFriend = null;
    target.tvTotalMoneyEarned = null;
    target.tvWinningAmount = null;
    target.tvReferInfo = null;
    target.tvSeeAll = null;
    target.total_money_earned_layout = null;
  }
}
