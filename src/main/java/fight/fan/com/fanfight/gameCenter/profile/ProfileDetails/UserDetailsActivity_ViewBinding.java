/*
 * Binds the views of UserDetailsActivity's layout into the activity's fields and later clears
 * them. Construction looks up every view by resource ID under a root view, casts it to the field's
 * type and assigns it straight into the activity. unbind reverses this once: it drops its own
 * reference to the activity, then nulls each field so the activity stops holding the view tree. A
 * binding must be created after the activity's layout is in place and unbound at most once.
 */
package fight.fan.com.fanfight.gameCenter.profile.ProfileDetails;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fight.fan.com.fanfight.R;

public class UserDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set between construction and unbind; null means the
   * bindings are already cleared.
   */
  private UserDetailsActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * runs or the required lookups fail.
   */
  public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the ID under source and casts the view to the given
   * class, throwing if the view is absent or of another type. The quoted field name only labels
   * that exception. Source can be any view that contains the layout, not just the decor view.
   */
  public UserDetailsActivity_ViewBinding(UserDetailsActivity target, View source) {
    this.target = target;

    target.tetTeamName = Utils.findRequiredViewAsType(source, R.id.tet_team_name, "field 'tetTeamName'", TextInputEditText.class);
    target.tilTeamName = Utils.findRequiredViewAsType(source, R.id.til_team_name, "field 'tilTeamName'", TextInputLayout.class);
    target.tvTeamNameChange = Utils.findRequiredViewAsType(source, R.id.tv_team_name_change, "field 'tvTeamNameChange'", TextView.class);
    target.tetEmail = Utils.findRequiredViewAsType(source, R.id.tet_email, "field 'tetEmail'", TextInputEditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    target.tetPassword = Utils.findRequiredViewAsType(source, R.id.tet_password, "field 'tetPassword'", TextInputEditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.tvPasswordChange = Utils.findRequiredViewAsType(source, R.id.tv_password_change, "field 'tvPasswordChange'", TextView.class);
    target.tetMobile = Utils.findRequiredViewAsType(source, R.id.tet_mobile, "field 'tetMobile'", TextInputEditText.class);
    target.tilMobile = Utils.findRequiredViewAsType(source, R.id.til_mobile, "field 'tilMobile'", TextInputLayout.class);
    target.toolbar_profile_details = Utils.findRequiredViewAsType(source, R.id.toolbar_profile_details, "field 'toolbar_profile_details'", Toolbar.class);
    target.tetDob = Utils.findRequiredViewAsType(source, R.id.tet_dob, "field 'tetDob'", TextInputEditText.class);
    target.tilDob = Utils.findRequiredViewAsType(source, R.id.til_dob, "field 'tilDob'", TextInputLayout.class);
    target.tetAddress = Utils.findRequiredViewAsType(source, R.id.tet_address, "field 'tetAddress'", TextInputEditText.class);
    target.tilAddress = Utils.findRequiredViewAsType(source, R.id.til_address, "field 'tilAddress'", TextInputLayout.class);
    target.tvStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_state_title, "field 'tvStateTitle'", TextView.class);
    target.spnrState = Utils.findRequiredViewAsType(source, R.id.spnr_state, "field 'spnrState'", Spinner.class);
    target.btnUpdateProfile = Utils.findRequiredViewAsType(source, R.id.btn_update_profile, "field 'btnUpdateProfile'", Button.class);
    // The group and its two buttons are bound as separate fields, so the activity can read the
    // checked state from either the group or a single button.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'radioButtonMale'", RadioButton.class);
    target.radioButtonFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'radioButtonFemale'", RadioButton.class);
    target.tvMailSent = Utils.findRequiredViewAsType(source, R.id.tv_mail_sent, "field 'tvMailSent'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvUpdateState = Utils.findRequiredViewAsType(source, R.id.tv_update_state, "field 'tvUpdateState'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so the nulling below can still reach the activity after
    // the field is cleared.
    UserDetailsActivity target = this.target;
    // A second unbind finds null here and throws IllegalStateException, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled the activity must not touch any bound view, or it gets a
    // NullPointerException.
    target.tetTeamName = null;
    target.tilTeamName = null;
    target.tvTeamNameChange = null;
    target.tetEmail = null;
    target.tilEmail = null;
    target.tvVerify = null;
    target.tetPassword = null;
    target.tilPassword = null;
    target.tvPasswordChange = null;
    target.tetMobile = null;
    target.tilMobile = null;
    target.toolbar_profile_details = null;
    target.tetDob = null;
    target.tilDob = null;
    target.tetAddress = null;
    target.tilAddress = null;
    target.tvStateTitle = null;
    target.spnrState = null;
    target.btnUpdateProfile = null;
    target.radioGroup = null;
    target.radioButtonMale = null;
    target.radioButtonFemale = null;
    target.tvMailSent = null;
    target.tvChange = null;
    target.tvUpdateState = null;
  }
}
