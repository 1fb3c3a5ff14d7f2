/*
 * Binds the empty-state image and texts, the pool RecyclerView and the swipe-refresh layout of
 * QuizzCategoryWiseContestFragment to its fields, and clears them on unbind. Each lookup is a
 * required ButterKnife lookup, so a missing or wrongly typed view makes the constructor throw.
 * Only a constructor taking an explicit root is given, so the caller passes the fragment's
 * inflated view.
 */
package fight.fan.com.fanfight.quizz.contest_list.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class QuizzCategoryWiseContestFragment_ViewBinding implements Unbinder {
  private QuizzCategoryWiseContestFragment target;

  /**
   * Every ID is searched under the given source view, so it must be the root holding all six
   * views.
   */
  public QuizzCategoryWiseContestFragment_ViewBinding(QuizzCategoryWiseContestFragment target,
      View source) {
    this.target = target;

    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.subheading = Utils.findRequiredViewAsType(source, R.id.subheading, "field 'subheading'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.rvPoolList = Utils.findRequiredViewAsType(source, R.id.rv_pool_list, "field 'rvPoolList'", RecyclerView.class);
    target.categorySwipeRefersh = Utils.findRequiredViewAsType(source, R.id.category_swipe_refersh, "field 'categorySwipeRefersh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QuizzCategoryWiseContestFragment target = this.target;
    // A second unbind throws. Afterwards the fragment's fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyImage = null;
    target.heading = null;
    target.subheading = null;
    target.empty_view = null;
    target.rvPoolList = null;
    target.categorySwipeRefersh = null;
  }
}
