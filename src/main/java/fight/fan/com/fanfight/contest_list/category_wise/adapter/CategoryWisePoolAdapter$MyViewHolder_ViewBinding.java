/*
 * Looks up each view of a pool-category row in the given source view and stores it in the matching
 * field of a CategoryWisePoolAdapter.MyViewHolder, then clears those fields again on unbind. Each
 * lookup goes through Utils.findRequiredViewAsType, which fails when the id is absent or the view
 * has another type, and quotes the field name in its message. The binding holds the holder as its
 * target between the two calls, and unbind may run only once.
 */
package fight.fan.com.fanfight.contest_list.category_wise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class CategoryWisePoolAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind is detected.
   */
  private CategoryWisePoolAdapter.MyViewHolder target;

  /**
   * Binds all eleven fields at once, so a layout that lacks any of these ids fails here rather
   * than when the row is first drawn.
   */
  public CategoryWisePoolAdapter$MyViewHolder_ViewBinding(CategoryWisePoolAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.privatepool = Utils.findRequiredViewAsType(source, R.id.privatepool, "field 'privatepool'", LinearLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.countContest = Utils.findRequiredViewAsType(source, R.id.count_contest, "field 'countContest'", TextView.class);
    target.ivCategoryBackgorund = Utils.findRequiredViewAsType(source, R.id.iv_category_backgorund, "field 'ivCategoryBackgorund'", ImageView.class);
    target.ivCategoryImage = Utils.findRequiredViewAsType(source, R.id.iv_category_image, "field 'ivCategoryImage'", ImageView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    target.tvCategoryTagName = Utils.findRequiredViewAsType(source, R.id.tv_category_tag_name, "field 'tvCategoryTagName'", TextView.class);
    target.tvContestCount = Utils.findRequiredViewAsType(source, R.id.tv_contest_count, "field 'tvContestCount'", TextView.class);
    target.poolList = Utils.findRequiredViewAsType(source, R.id.pool_list, "field 'poolList'", RecyclerView.class);
    target.villall = Utils.findRequiredViewAsType(source, R.id.villall, "field 'villall'", LinearLayout.class);
    // The id is cat_header while the field is caHeader; the quoted name must follow the field.
    target.caHeader = Utils.findRequiredViewAsType(source, R.id.cat_header, "field 'caHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Takes the target into a local before clearing this.target, so the nulling below still
    // reaches the holder; a second call finds null and throws IllegalStateException.
    CategoryWisePoolAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privatepool = null;
    target.arrow = null;
    target.countContest = null;
    target.ivCategoryBackgorund = null;
    target.ivCategoryImage = null;
    target.tvCategoryName = null;
    target.tvCategoryTagName = null;
    target.tvContestCount = null;
    target.poolList = null;
    target.villall = null;
    target.caHeader = null;
  }
}
