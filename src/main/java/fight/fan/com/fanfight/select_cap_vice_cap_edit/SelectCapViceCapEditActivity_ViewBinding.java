/*
 * Binds the views in SelectCapViceCapEditActivity's layout to the activity's fields by resource
 * ID, and releases them again. Construction looks up every view under a root view, the window's
 * decor view by default, with Utils.findRequiredViewAsType. That lookup throws an exception naming
 * the field if a view is missing or of the wrong type. unbind may be called only once, after which
 * all these fields are null.
 */
package fight.fan.com.fanfight.select_cap_vice_cap_edit;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import fight.fan.com.fanfight.R;

public class SelectCapViceCapEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses the null value to detect a second
   * call.
   */
  private SelectCapViceCapEditActivity target;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  public SelectCapViceCapEditActivity_ViewBinding(SelectCapViceCapEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is filled at once from views under source, in the order below.
   */
  public SelectCapViceCapEditActivity_ViewBinding(SelectCapViceCapEditActivity target,
      View source) {
    this.target = target;

    // The quoted text is used only in the exception message when the lookup fails.
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.captainLogo = Utils.findRequiredViewAsType(source, R.id.captain_logo, "field 'captainLogo'", ImageView.class);
    target.viceCaptainLogo = Utils.findRequiredViewAsType(source, R.id.vice_captain_logo, "field 'viceCaptainLogo'", ImageView.class);
    target.captain = Utils.findRequiredViewAsType(source, R.id.captain, "field 'captain'", ImageView.class);
    target.viceCaptain = Utils.findRequiredViewAsType(source, R.id.vice_captain, "field 'viceCaptain'", ImageView.class);
    // The four role lists must be declared as ShimmerRecyclerView at these IDs, not as plain
    // RecyclerView, or the type check fails.
    target.wkRecycler = Utils.findRequiredViewAsType(source, R.id.wk_recycler, "field 'wkRecycler'", ShimmerRecyclerView.class);
    target.btRecycler = Utils.findRequiredViewAsType(source, R.id.bt_recycler, "field 'btRecycler'", ShimmerRecyclerView.class);
    target.bowHeading = Utils.findRequiredViewAsType(source, R.id.bow_heading, "field 'bowHeading'", TextView.class);
    target.bowRecycler = Utils.findRequiredViewAsType(source, R.id.bow_recycler, "field 'bowRecycler'", ShimmerRecyclerView.class);
    target.alrHeading = Utils.findRequiredViewAsType(source, R.id.alr_heading, "field 'alrHeading'", TextView.class);
    target.alrRecycler = Utils.findRequiredViewAsType(source, R.id.alr_recycler, "field 'alrRecycler'", ShimmerRecyclerView.class);
    target.notificationCountLayout = Utils.findRequiredViewAsType(source, R.id.notificationCount_layout, "field 'notificationCountLayout'", LinearLayout.class);
    target.tool = Utils.findRequiredViewAsType(source, R.id.tool, "field 'tool'", RelativeLayout.class);
    target.bowlerICon = Utils.findRequiredViewAsType(source, R.id.bowlerICon, "field 'bowlerICon'", TextView.class);
    target.bowlerLayout = Utils.findRequiredViewAsType(source, R.id.bowlerLayout, "field 'bowlerLayout'", RelativeLayout.class);
    target.wkHeading = Utils.findRequiredViewAsType(source, R.id.wk_heading, "field 'wkHeading'", TextView.class);
    target.BatsmanHeading = Utils.findRequiredViewAsType(source, R.id.Batsman_heading, "field 'BatsmanHeading'", TextView.class);
    // The field editTeamLayout is filled from the view with ID saveTeamLayout, which must be a
    // Button.
    target.editTeamLayout = Utils.findRequiredViewAsType(source, R.id.saveTeamLayout, "field 'editTeamLayout'", Button.class);
    target.saveAndEditLayout = Utils.findRequiredViewAsType(source, R.id.save_and_edit_layout, "field 'saveAndEditLayout'", LinearLayout.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", CardView.class);
    target.walletIcon = Utils.findRequiredViewAsType(source, R.id.wallet_icon, "field 'walletIcon'", ImageView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.poolIDTextView = Utils.findRequiredViewAsType(source, R.id.poolIDTextView, "field 'poolIDTextView'", TextView.class);
    target.selectCapVicecapPageLayout = Utils.findRequiredViewAsType(source, R.id.select_cap_vicecap_page_layout, "field 'selectCapVicecapPageLayout'", RelativeLayout.class);
    // rvRoleData is a plain RecyclerView, unlike the role lists above.
    target.rvRoleData = Utils.findRequiredViewAsType(source, R.id.rv_role_data, "field 'rvRoleData'", RecyclerView.class);
    target.tvCaptainName = Utils.findRequiredViewAsType(source, R.id.tv_captain_name, "field 'tvCaptainName'", TextView.class);
    target.tvViceCaptain = Utils.findRequiredViewAsType(source, R.id.tv_vice_captain, "field 'tvViceCaptain'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCapViceCapEditActivity target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the check above fails on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to these views; any use of them after
    // unbind sees null.
    target.tvTimer = null;
    target.captainLogo = null;
    target.viceCaptainLogo = null;
    target.captain = null;
    target.viceCaptain = null;
    target.wkRecycler = null;
    target.btRecycler = null;
    target.bowHeading = null;
    target.bowRecycler = null;
    target.alrHeading = null;
    target.alrRecycler = null;
    target.notificationCountLayout = null;
    target.tool = null;
    target.bowlerICon = null;
    target.bowlerLayout = null;
    target.wkHeading = null;
    target.BatsmanHeading = null;
    target.editTeamLayout = null;
    target.saveAndEditLayout = null;
    target.bottom = null;
    target.walletIcon = null;
    target.myToolbar = null;
    target.poolIDTextView = null;
    target.selectCapVicecapPageLayout = null;
    target.rvRoleData = null;
    target.tvCaptainName = null;
    target.tvViceCaptain = null;
  }
}
