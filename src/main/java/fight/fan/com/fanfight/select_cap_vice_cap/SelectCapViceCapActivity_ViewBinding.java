/*
 * Binds the activity's view fields by resource id in ButterKnife style. The constructor looks up
 * each view under a root view and stores it on the activity, and unbind sets those fields back to
 * null. Because unbind clears the held target, a binding can be released only once; a second
 * unbind throws IllegalStateException.
 */
package fight.fan.com.fanfight.select_cap_vice_cap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;

public class SelectCapViceCapActivity_ViewBinding implements Unbinder {
  private SelectCapViceCapActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public SelectCapViceCapActivity_ViewBinding(SelectCapViceCapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCapViceCapActivity_ViewBinding(SelectCapViceCapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing from the layout or the view has another type. The wk, bt, bow and alr lists are
    // ShimmerRecyclerView, while rvRoleData below is a plain RecyclerView.
    target.wkHeading = Utils.findRequiredViewAsType(source, R.id.wk_heading, "field 'wkHeading'", TextView.class);
    target.wkRecycler = Utils.findRequiredViewAsType(source, R.id.wk_recycler, "field 'wkRecycler'", ShimmerRecyclerView.class);
    target.BatsmanHeading = Utils.findRequiredViewAsType(source, R.id.Batsman_heading, "field 'BatsmanHeading'", TextView.class);
    target.btRecycler = Utils.findRequiredViewAsType(source, R.id.bt_recycler, "field 'btRecycler'", ShimmerRecyclerView.class);
    target.bowHeading = Utils.findRequiredViewAsType(source, R.id.bow_heading, "field 'bowHeading'", TextView.class);
    target.bowRecycler = Utils.findRequiredViewAsType(source, R.id.bow_recycler, "field 'bowRecycler'", ShimmerRecyclerView.class);
    target.alrHeading = Utils.findRequiredViewAsType(source, R.id.alr_heading, "field 'alrHeading'", TextView.class);
    target.alrRecycler = Utils.findRequiredViewAsType(source, R.id.alr_recycler, "field 'alrRecycler'", ShimmerRecyclerView.class);
    target.captain = Utils.findRequiredViewAsType(source, R.id.captain, "field 'captain'", ImageView.class);
    target.viceCaptain = Utils.findRequiredViewAsType(source, R.id.vice_captain, "field 'viceCaptain'", ImageView.class);
    target.captainLogo = Utils.findRequiredViewAsType(source, R.id.captain_logo, "field 'captainLogo'", ImageView.class);
    target.viceCaptainLogo = Utils.findRequiredViewAsType(source, R.id.vice_captain_logo, "field 'viceCaptainLogo'", ImageView.class);
    target.rvRoleData = Utils.findRequiredViewAsType(source, R.id.rv_role_data, "field 'rvRoleData'", RecyclerView.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.tvCaptainName = Utils.findRequiredViewAsType(source, R.id.tv_captain_name, "field 'tvCaptainName'", TextView.class);
    target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCapViceCapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the exception above.
    this.target = null;

    // Any activity code that runs after unbind sees these fields as null.
    target.wkHeading = null;
    target.wkRecycler = null;
    target.BatsmanHeading = null;
    target.btRecycler = null;
    target.bowHeading = null;
    target.bowRecycler = null;
    target.alrHeading = null;
    target.alrRecycler = null;
    target.captain = null;
    target.viceCaptain = null;
    target.captainLogo = null;
    target.viceCaptainLogo = null;
    target.rvRoleData = null;
    target.tvTimer = null;
    target.tvCaptainName = null;
    target.tvViceCaptain = null;
  }
}
