/*
 * Binds the category contest fragment's views by resource id and releases them again. The
 * constructor looks up thirty views inside the given root view, casts all but emptyView to the
 * field's declared type and stores each one on the target fragment. unbind clears the same thirty
 * fields and drops the target. Calls must go constructor first and then unbind at most once,
 * because a second unbind finds no target and throws.
 */
package fight.fan.com.fanfight.contest_list.category_wise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.singh.daman.proprogressviews.DoubleArcProgress;

import fight.fan.com.fanfight.R;

public class CategoryWiseContestFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private CategoryWiseContestFragment target;

  /**
   * Every lookup is required: a view missing from source, or of another type, makes Butter Knife
   * throw with the quoted field description in its message, so the layout must contain all thirty
   * ids.
   */
  public CategoryWiseContestFragment_ViewBinding(CategoryWiseContestFragment target, View source) {
    this.target = target;

    target.cicon = Utils.findRequiredViewAsType(source, R.id.cicon, "field 'cicon'", ImageView.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.totalContest = Utils.findRequiredViewAsType(source, R.id.total_contest, "field 'totalContest'", TextView.class);
    target.seeAllContest = Utils.findRequiredViewAsType(source, R.id.seeAllContest, "field 'seeAllContest'", ImageView.class);
    target.viewAllCard = Utils.findRequiredViewAsType(source, R.id.viewAllCard, "field 'viewAllCard'", CardView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", LinearLayout.class);
    target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'rvCategoryList'", RecyclerView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.createContestLayout = Utils.findRequiredViewAsType(source, R.id.create_contest_layout, "field 'createContestLayout'", LinearLayout.class);
    target.ivCategoryBackgorund = Utils.findRequiredViewAsType(source, R.id.iv_category_backgorund, "field 'ivCategoryBackgorund'", ImageView.class);
    target.ivCategoryImage = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'ivCategoryImage'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvCategoryTagName = Utils.findRequiredViewAsType(source, R.id.tv_category_tag_name, "field 'tvCategoryTagName'", TextView.class);
    target.tvContestCount = Utils.findRequiredViewAsType(source, R.id.tv_contest_count, "field 'tvContestCount'", TextView.class);
    target.poolList = Utils.findRequiredViewAsType(source, R.id.pool_list, "field 'poolList'", RecyclerView.class);
    target.privatepool = Utils.findRequiredViewAsType(source, R.id.privatepool, "field 'privatepool'", LinearLayout.class);
    target.countContest = Utils.findRequiredViewAsType(source, R.id.count_contest, "field 'countContest'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.villall = Utils.findRequiredViewAsType(source, R.id.villall, "field 'villall'", LinearLayout.class);
    target.categorySwipeRefersh = Utils.findRequiredViewAsType(source, R.id.category_swipe_refersh, "field 'categorySwipeRefersh'", SwipeRefreshLayout.class);
    target.btnWinningSort = Utils.findRequiredViewAsType(source, R.id.btn_winning_sort, "field 'btnWinningSort'", TextView.class);
    target.btnEntrySort = Utils.findRequiredViewAsType(source, R.id.btn_entry_sort, "field 'btnEntrySort'", TextView.class);
    target.btnWinnerSort = Utils.findRequiredViewAsType(source, R.id.btn_winner_sort, "field 'btnWinnerSort'", TextView.class);
    target.btnsortMaxPlayer = Utils.findRequiredViewAsType(source, R.id.btnsort_max_player, "field 'btnsortMaxPlayer'", TextView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.subheading = Utils.findRequiredViewAsType(source, R.id.subheading, "field 'subheading'", TextView.class);
    // emptyView is fetched without a cast, so any View subclass in the layout is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", DoubleArcProgress.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the fields below can still
    // be nulled through it.
    CategoryWiseContestFragment target = this.target;
    // Guards against unbinding twice: after the first call the target field is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so this binding no longer references the fragment.
    this.target = null;

    // Nulling each view field drops the fragment's references to the old view hierarchy; any later
    // use of these fields in the fragment sees null.
    target.cicon = null;
    target.tittle = null;
    target.totalContest = null;
    target.seeAllContest = null;
    target.viewAllCard = null;
    target.parent = null;
    target.rvCategoryList = null;
    target.icon = null;
    target.label = null;
    target.createContestLayout = null;
    target.ivCategoryBackgorund = null;
    target.ivCategoryImage = null;
    target.tvCategoryName = null;
    target.tvCategoryTagName = null;
    target.tvContestCount = null;
    target.poolList = null;
    target.privatepool = null;
    target.countContest = null;
    target.arrow = null;
    target.villall = null;
    target.categorySwipeRefersh = null;
    target.btnWinningSort = null;
    target.btnEntrySort = null;
    target.btnWinnerSort = null;
    target.btnsortMaxPlayer = null;
    target.emptyImage = null;
    target.heading = null;
    target.subheading = null;
    target.emptyView = null;
    target.progress = null;
  }
}
