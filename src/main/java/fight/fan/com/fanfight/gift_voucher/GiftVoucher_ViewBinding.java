/*
 * Looks up the GiftVoucher screen's views by resource id, stores them in the activity's fields and
 * clears them again on unbind. The constructor must run after the activity's layout is set,
 * because each lookup is required and throws an exception naming the field if its id is absent or
 * the view is of another class.
 */
package fight.fan.com.fanfight.gift_voucher;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import fight.fan.com.fanfight.R;

public class GiftVoucher_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private GiftVoucher target;

  public GiftVoucher_ViewBinding(GiftVoucher target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public GiftVoucher_ViewBinding(GiftVoucher target, View source) {
    this.target = target;

    // The quoted string names the field in the failure message; the lookup itself uses only the
    // R.id constant and the class.
    target.rvAvailbleGv = Utils.findRequiredViewAsType(source, R.id.rv_available_gv, "field 'rvAvailbleGv'", RecyclerView.class);
    target.rvUsedGv = Utils.findRequiredViewAsType(source, R.id.rv_used_gv, "field 'rvUsedGv'", RecyclerView.class);
    target.emailTextInputEditText = Utils.findRequiredViewAsType(source, R.id.emailTextInputEditText, "field 'emailTextInputEditText'", TextInputEditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.prvioslu = Utils.findRequiredViewAsType(source, R.id.prvioslu, "field 'prvioslu'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    target.heading = Utils.findRequiredViewAsType(source, R.id.heading, "field 'heading'", TextView.class);
    target.subheading = Utils.findRequiredViewAsType(source, R.id.subheading, "field 'subheading'", TextView.class);
    // Bound as a plain View, so no class check applies to this id.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.ivClosePermission = Utils.findRequiredViewAsType(source, R.id.iv_close_permission, "field 'ivClosePermission'", ImageView.class);
    target.btnAllow = Utils.findRequiredViewAsType(source, R.id.btn_allow, "field 'btnAllow'", Button.class);
    target.permissionSheet = Utils.findRequiredViewAsType(source, R.id.permission_sheet, "field 'permissionSheet'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    GiftVoucher target = this.target;
    // A second unbind throws instead of quietly repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so a field added to one list must be added
    // to the other too.
    target.rvAvailbleGv = null;
    target.rvUsedGv = null;
    target.emailTextInputEditText = null;
    target.back = null;
    target.prvioslu = null;
    target.parentLayout = null;
    target.emptyImage = null;
    target.heading = null;
    target.subheading = null;
    target.empty_view = null;
    target.ivClosePermission = null;
    target.btnAllow = null;
    target.permissionSheet = null;
  }
}
