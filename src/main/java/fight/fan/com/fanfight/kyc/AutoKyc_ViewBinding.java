/*
 * Binds the AutoKyc activity's views to its fields by resource id and releases them on unbind; the
 * views cover basic info, IDs, bank details, a manual entry card with its overlay, and PAN name
 * inputs. Construction must follow setting the activity's layout, because each lookup is required,
 * so a missing id or a view of an unexpected class throws at once with the field named. unbind
 * clears the stored target first and then nulls the same fields in the same order, so the activity
 * no longer holds its views; calling it twice throws.
 */
package fight.fan.com.fanfight.kyc;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import fight.fan.com.fanfight.R;

public class AutoKyc_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null so that a repeat call is caught.
   */
  private AutoKyc target;

  public AutoKyc_ViewBinding(AutoKyc target) {
    // The decor view is the search root, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AutoKyc_ViewBinding(AutoKyc target, View source) {
    this.target = target;

    // Lookups run in order, and the first one that fails aborts construction, leaving the fields
    // assigned before it already set on the activity.
    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    // The id string given with each field is only used in the error message; the R.id constant
    // alone decides which view is found.
    target.ivBasic = Utils.findRequiredViewAsType(source, R.id.iv_basic, "field 'ivBasic'", ImageView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.containerBasicInfo = Utils.findRequiredViewAsType(source, R.id.container_basic_info, "field 'containerBasicInfo'", LinearLayout.class);
    target.ivIds = Utils.findRequiredViewAsType(source, R.id.iv_ids, "field 'ivIds'", ImageView.class);
    target.containerIds = Utils.findRequiredViewAsType(source, R.id.container_ids, "field 'containerIds'", LinearLayout.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.containerBank = Utils.findRequiredViewAsType(source, R.id.container_bank, "field 'containerBank'", LinearLayout.class);
    // Text inputs are bound as an EditText and a TextInputLayout under separate ids, so each can
    // be reached on its own, and both must be present in the layout.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", TextInputLayout.class);
    target.tvResendEmail = Utils.findRequiredViewAsType(source, R.id.tv_resend_email, "field 'tvResendEmail'", TextView.class);
    target.ivMobileVerifiyed = Utils.findRequiredViewAsType(source, R.id.iv_mobile_verifiyed, "field 'ivMobileVerifiyed'", ImageView.class);
    // The class check accepts the declared class or a subclass of it, so a different widget under
    // this id fails at construction.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.inputAccountHolderName = Utils.findRequiredViewAsType(source, R.id.input_account_holder_name, "field 'inputAccountHolderName'", TextInputLayout.class);
    target.etConfirmAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_confirm_account_number, "field 'etConfirmAccountNumber'", EditText.class);
    target.inputConfirmAccountNumber = Utils.findRequiredViewAsType(source, R.id.input_confirm_account_number, "field 'inputConfirmAccountNumber'", TextInputLayout.class);
    target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", EditText.class);
    target.inputAccountNumber = Utils.findRequiredViewAsType(source, R.id.input_account_number, "field 'inputAccountNumber'", TextInputLayout.class);
    target.etIfscCode = Utils.findRequiredViewAsType(source, R.id.et_ifsc_code, "field 'etIfscCode'", EditText.class);
    target.inputIfscCode = Utils.findRequiredViewAsType(source, R.id.input_ifsc_code, "field 'inputIfscCode'", TextInputLayout.class);
    target.ivEmailVerifiyed = Utils.findRequiredViewAsType(source, R.id.iv_email_verifiyed, "field 'ivEmailVerifiyed'", ImageView.class);
    target.ivEmailEdit = Utils.findRequiredViewAsType(source, R.id.iv_email_edit, "field 'ivEmailEdit'", ImageView.class);
    target.icoContainer = Utils.findRequiredViewAsType(source, R.id.ico_container, "field 'icoContainer'", LinearLayout.class);
    // Both buttons are typed as Button, so their layout entries must be Button or a subclass of
    // it.
    target.btnTakePicture = Utils.findRequiredViewAsType(source, R.id.btn_take_picture, "field 'btnTakePicture'", Button.class);
    target.btnBankSubmit = Utils.findRequiredViewAsType(source, R.id.btn_bank_submit, "field 'btnBankSubmit'", Button.class);
    target.docName = Utils.findRequiredViewAsType(source, R.id.doc_name, "field 'docName'", TextView.class);
    target.docNumber = Utils.findRequiredViewAsType(source, R.id.doc_number, "field 'docNumber'", TextView.class);
    target.ivUploadedId = Utils.findRequiredViewAsType(source, R.id.iv_uploaded_id, "field 'ivUploadedId'", ImageView.class);
    target.linearUploadPan = Utils.findRequiredViewAsType(source, R.id.linear_upload_pan, "field 'linearUploadPan'", LinearLayout.class);
    target.ivIdVerifiyed = Utils.findRequiredViewAsType(source, R.id.iv_id_verifiyed, "field 'ivIdVerifiyed'", ImageView.class);
    target.tvIdStatus = Utils.findRequiredViewAsType(source, R.id.tv_id_status, "field 'tvIdStatus'", TextView.class);
    target.lineadApproved = Utils.findRequiredViewAsType(source, R.id.linead_approved, "field 'lineadApproved'", LinearLayout.class);
    target.tvIfscBranch = Utils.findRequiredViewAsType(source, R.id.tv_ifsc_branch, "field 'tvIfscBranch'", TextView.class);
    target.tvAccountnumber = Utils.findRequiredViewAsType(source, R.id.tv_accountnumber, "field 'tvAccountnumber'", TextView.class);
    // From here on the field names use underscores; the failure text repeats each name exactly as
    // declared.
    target.tv_verification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tv_verification'", TextView.class);
    target.ll_id_status = Utils.findRequiredViewAsType(source, R.id.ll_id_status, "field 'll_id_status'", LinearLayout.class);
    target.ll_bank_status = Utils.findRequiredViewAsType(source, R.id.ll_bank_status, "field 'll_bank_status'", LinearLayout.class);
    target.tv_bankstatus = Utils.findRequiredViewAsType(source, R.id.tv_bankstatus, "field 'tv_bankstatus'", TextView.class);
    target.iv_bank_veried_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_veried_icon, "field 'iv_bank_veried_icon'", ImageView.class);
    target.iv_id_verifiyed_icon = Utils.findRequiredViewAsType(source, R.id.iv_id_verifiyed_icon, "field 'iv_id_verifiyed_icon'", ImageView.class);
    target.iv_email_verifiyed_icon = Utils.findRequiredViewAsType(source, R.id.iv_email_verifiyed_icon, "field 'iv_email_verifiyed_icon'", ImageView.class);
    target.et_adhar = Utils.findRequiredViewAsType(source, R.id.et_adhar, "field 'et_adhar'", EditText.class);
    target.et_dob = Utils.findRequiredViewAsType(source, R.id.et_dob, "field 'et_dob'", EditText.class);
    // overlay and pannameline are bound as plain View, so any widget type under these ids is
    // accepted.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    // The manual input card is typed as the androidx CardView, so the layout must use that class
    // or a subclass of it.
    target.cardmanualbox = Utils.findRequiredViewAsType(source, R.id.cardmanualbox, "field 'cardmanualbox'", CardView.class);
    target.pannameline = Utils.findRequiredView(source, R.id.pannameline, "field 'pannameline'");
    // The PAN name EditText, its TextInputLayout and the TextView are three separate required ids.
    target.etPanName = Utils.findRequiredViewAsType(source, R.id.et_pan_name, "field 'etPanName'", EditText.class);
    target.inputLayoutPanName = Utils.findRequiredViewAsType(source, R.id.input_layout_pan_name, "field 'inputLayoutPanName'", TextInputLayout.class);
    target.tvPanName = Utils.findRequiredViewAsType(source, R.id.tv_pan_name, "field 'tvPanName'", TextView.class);
    target.lineadPan = Utils.findRequiredViewAsType(source, R.id.linead_pan, "field 'lineadPan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AutoKyc target = this.target;
    // A second unbind throws IllegalStateException instead of nulling fields of an activity it no
    // longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that the check above sees null on any later call.
    this.target = null;

    // The same fields set in the constructor are nulled here, in the same order; a field bound
    // above but left out here would keep its view reachable from the activity.
    target.backscreenarrow = null;
    target.myToolbar = null;
    target.ivBasic = null;
    target.etEmail = null;
    target.inputLayoutPassword = null;
    target.containerBasicInfo = null;
    target.ivIds = null;
    target.containerIds = null;
    target.ivBank = null;
    target.containerBank = null;
    target.etMobile = null;
    target.inputMobile = null;
    target.tvResendEmail = null;
    target.ivMobileVerifiyed = null;
    target.spinner = null;
    target.etName = null;
    target.inputAccountHolderName = null;
    target.etConfirmAccountNumber = null;
    target.inputConfirmAccountNumber = null;
    target.etAccountNumber = null;
    target.inputAccountNumber = null;
    target.etIfscCode = null;
    target.inputIfscCode = null;
    target.ivEmailVerifiyed = null;
    target.ivEmailEdit = null;
    target.icoContainer = null;
    target.btnTakePicture = null;
    target.btnBankSubmit = null;
    target.docName = null;
    target.docNumber = null;
    target.ivUploadedId = null;
    target.linearUploadPan = null;
    target.ivIdVerifiyed = null;
    target.tvIdStatus = null;
    target.lineadApproved = null;
    target.tvIfscBranch = null;
    target.tvAccountnumber = null;
    target.tv_verification = null;
    target.ll_id_status = null;
    target.ll_bank_status = null;
    target.tv_bankstatus = null;
    target.iv_bank_veried_icon = null;
    target.iv_id_verifiyed_icon = null;
    target.iv_email_verifiyed_icon = null;
    target.et_adhar = null;
    target.et_dob = null;
    // The plain-View fields are cleared the same way as the typed ones.
    target.overlay = null;
    target.cardmanualbox = null;
    target.pannameline = null;
    target.etPanName = null;
    target.inputLayoutPanName = null;
    target.tvPanName = null;
    target.lineadPan = null;
  }
}
