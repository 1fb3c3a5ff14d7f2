/*
 * Screen that lists available and used gift vouchers, claims them, and sends non-claimable ones
 * either to an installed app or to the AceToThree screen, which needs GPS and location permission
 * first. onCreate builds the loader dialog and both lists, creates GiftVoucherPresenter with this
 * activity as its view, and asks it for active and expired vouchers. The results arrive through
 * setActiveGiftVouchers and setUsedGiftVouchers. The page-open event reads availbleVoucher as the
 * last active call left it, so it reports 0 if the used list arrives first. A one-shot preference
 * flag checked in onResume can start the redirect without a tap.
 */
package fight.fan.com.fanfight.gift_voucher;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.ace_to_three.AceToThree;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.gameCenter.MainActivity;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.ClaimGift;
import fight.fan.com.fanfight.web_services.model.GetMeGift;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class GiftVoucher extends AppCompatActivity implements GVActivityViewInterface {

    @BindView(R.id.rv_available_gv)
    RecyclerView rvAvailbleGv;
    @BindView(R.id.rv_used_gv)
    RecyclerView rvUsedGv;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.heading)
    TextView heading;
    @BindView(R.id.subheading)
    TextView subheading;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    @BindView(R.id.emailTextInputEditText)
    TextInputEditText emailTextInputEditText;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.prvioslu)
    TextView prvioslu;
    @BindView(R.id.permission_sheet)
    ConstraintLayout permissionSheet;
    /**
     * Created in setupPermission and null before it runs, which is why hidePermisssion checks for
     * null.
     */
    public BottomSheetBehavior permissionBottomSheetBehaviour;
    @BindView(R.id.iv_close_permission)
    ImageView ivClosePermission;
    /**
     * dialog is the shared loading dialog that showProgress and hideProgress reuse; the claim
     * dialog is built separately.
     */
    @BindView(R.id.btn_allow)
    Button btnAllow;Dialog dialog;

    private GiftZVoucherActivityPresenterInterface giftZVoucherActivityPresenterInterface;
    /**
     * Size of the most recent active voucher list, used only as the available count in the
     * page-open event.
     */
    int availbleVoucher=0;
    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to this activity's
     * views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar color is applied before super.onCreate; setStatusBarColor only takes
        // effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#256F1B"));
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_gift_voucher);
        // Binding must follow setContentView so the @BindView fields resolve; everything below
        // uses them.
        ButterKnife.bind(this);
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rvAvailbleGv.setLayoutManager(new LinearLayoutManager(this));
        rvAvailbleGv.setNestedScrollingEnabled(false);

        rvUsedGv.setLayoutManager(new LinearLayoutManager(this));
        rvUsedGv.setNestedScrollingEnabled(false);

        // Both lists are requested at once, and nothing here fixes the order in which the results
        // arrive.
        giftZVoucherActivityPresenterInterface = new GiftVoucherPresenter(this,this);
        giftZVoucherActivityPresenterInterface.getVouchers();
        giftZVoucherActivityPresenterInterface.getExpiredVouchers();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard, which the voucher code field may have opened, before
                // the screen closes.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(parentLayout.getWindowToken(), 0);
                finish();
            }
        });


        // The permission sheet starts hidden and only appears through showPermisssion.
        setupPermission();
        ivClosePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the sheet counts as a refusal: an error message is shown, then the sheet
                // is hidden.
                ShowMessages.showErrorMessage("You need to give location permission to play A23 Rummy",GiftVoucher.this);
                hidePermisssion();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition after finishing sets the exit animation for this close.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    @Override
    public void showGvSuccessDialog(ClaimGift claimGift) {
        // A new dialog is built on each success. Its button clears the task and opens MainActivity
        // as the new root.
        Dialog dialog1;
        dialog1 = new Dialog(this, R.style.Theme_Dialog);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_gv);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button btnplay = dialog1.findViewById(R.id.btnplay);
        TextView description = dialog1.findViewById(R.id.description);
        TextView tvClaimedMessage = dialog1.findViewById(R.id.tvClaimedMessage);
        TextView tvClaimedAmount = dialog1.findViewById(R.id.tvClaimedAmount);
        tvClaimedAmount.setVisibility(View.GONE);
        tvClaimedMessage.setText("Voucher claimed successfully");

        description.setText(claimGift.getCodeDescription());
        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
Intent intent = new Intent(GiftVoucher.this, MainActivity.class);
intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
startActivity(intent);
            }
        });

// Both lists are fetched again so the claimed voucher moves between them; because they share one
// try block, a failure in show also skips the refetch.
try {
    dialog1.show();
    giftZVoucherActivityPresenterInterface.getVouchers();
    giftZVoucherActivityPresenterInterface.getExpiredVouchers();
}catch (Exception e){
    e.printStackTrace();
}
    }

    @Override
    public void setActiveGiftVouchers(List<GetMeGift> getMeGift) {
        // Recorded before branching so the page-open event in setUsedGiftVouchers can report it.
        availbleVoucher=getMeGift.size();
        if (getMeGift.size()==0){
            empty_view.setVisibility(View.VISIBLE);
            emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.no_gv));
            heading.setText("No Gift Vouchers Right Now.");
            subheading.setText("");
            // The adapter is set even for an empty list so rows from an earlier result do not stay
            // on screen.
            rvAvailbleGv.setAdapter(new AvailableGiftVoucherListAdapter(this,this, getMeGift));
        }else {
            empty_view.setVisibility(View.GONE);
            rvAvailbleGv.setAdapter(new AvailableGiftVoucherListAdapter(this,this,getMeGift));
        }
    }

    @Override
    public void setUsedGiftVouchers(List<GetMeGift> getMeGift) {
        // An empty used list only hides its heading; rvUsedGv keeps whatever adapter it had
        // before.
        if (getMeGift.size()==0){
            prvioslu.setVisibility(View.GONE);
        }else {
            prvioslu.setVisibility(View.VISIBLE);

            rvUsedGv.setAdapter(new ClaimedGiftVoucherListAdapter(this,this, getMeGift));

// Counts expired against used, using the same "false" rule as the claimed adapter; statuses
// ["false","true","true"] give expired 1 and used 2. The event fires only when the list is not
// empty.
int expired=0,usedd=0;
            for(GetMeGift getMeGiftt:getMeGift){
                if(getMeGiftt.getExpiryStatus().equals("false")){
                            ++expired;
                }else {
                    ++usedd;
                }
            }
            CleverTapEvents.gvPageOpen(this,String.valueOf(usedd),String.valueOf(expired),String.valueOf(availbleVoucher));

        }

    }

    @Override
    public void claimGiftRequest(GetMeGift giftid) {
// Passes the whole record to the presenter, which performs the claim.
giftZVoucherActivityPresenterInterface.claimGift(giftid);
    }

    @Override
    public void claimGiftFailed(ClaimGift body) {
        // Every failed claim shows "Expired", whatever the response body holds.
        ShowMessages.showErrorMessage("Expired",this);

    }

    @Override
    public void onBackpres(View view) {
        finish();
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    @Override
    public void onGiftCodeApply(View view) {
        // Only an exact empty string is rejected, so whitespace-only input reaches the network
        // check and the presenter.
        if (emailTextInputEditText.getText().toString().equals("")) {
            ShowMessages.showErrorMessage("Please enter a valid voucher code.",this);
        } else {
            if (CheckNetwork.isInternetAvailable(getApplicationContext())) {
                giftZVoucherActivityPresenterInterface.claimGiftCode(emailTextInputEditText.getText().toString());

            } else {
                ShowMessages.showErrorMessage("No internet connection detected.",this);
            }
        }
    }

    /**
     * body is never read, which is why onResume can pass null. If the named package is installed,
     * a view intent opens a fixed link. Otherwise GPS must be on, and at least one location
     * permission must be granted, before AceToThree starts; each missing condition opens the sheet
     * with its own button action.
     */
    @Override
    public void onAceToThreeGv(GetMeGift body) {
        if (Others.isPackageInstalled("air.com.ace2three.mobile.cash", getPackageManager())) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://a.a23.in/surprisegiftvouchers")));
        } else {


            LocationManager locationManager = (LocationManager) GiftVoucher.this.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // The sheet appears only when both fine and coarse permissions are missing; either
                // one alone is enough to continue.
                if (ActivityCompat.checkSelfPermission(GiftVoucher.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(GiftVoucher.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    showPermisssion("Allow", true);
                } else {
                    // The redirect flag and the gv_url string resource are saved to preferences
                    // before AceToThree starts; the sheet's Allow button repeats the same writes.
                    PreferenceManager.getFanFightManager().addBoolean("is_gv_redirection", true).save();
                    PreferenceManager.getFanFightManager().addString("gv_url", getResources().getString(R.string.gv_url)).save();
                    Intent intent = new Intent(GiftVoucher.this, AceToThree.class);
                    startActivity(intent);
                }


            } else {
                showPermisssion("Turn gps on", false);
            }
        }

    }

    @Override
    public void setupPermission() {

        // Looks up the sheet again instead of using the bound field, then hides it with a peek
        // height equal to its current measured height.
        permissionSheet = findViewById(R.id.permission_sheet);
        permissionBottomSheetBehaviour = BottomSheetBehavior.from(permissionSheet);
        permissionBottomSheetBehaviour.setHideable(true);
        permissionBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
        permissionBottomSheetBehaviour.setPeekHeight(permissionSheet.getMeasuredHeight());
        permissionBottomSheetBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {

                // Only the hidden state is handled, by making sure the sheet stays hideable; the
                // other states are ignored.
                switch (i) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        permissionBottomSheetBehaviour.setHideable(true);
                        break;

                }

            }

            @Override
            public void onSlide(View view, float v) {

            }
        });

    }

    @Override
    public void hidePermisssion() {
        // The null check covers calls made before setupPermission has created the behaviour.
        if (permissionBottomSheetBehaviour != null) {
            permissionBottomSheetBehaviour.setHideable(true);
            permissionBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN);
        }

    }

    @Override
    public void showPermisssion(String msg,boolean ok) {
        // The button's text and listener are replaced on every call. With ok true, Allow hides the
        // sheet and starts AceToThree with the same preference writes. With ok false, it opens the
        // system location settings with request code 1.
        btnAllow.setText(msg);
    if(ok) {
        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePermisssion();
                PreferenceManager.getFanFightManager().addBoolean("is_gv_redirection", true).save();
                PreferenceManager.getFanFightManager().addString("gv_url", getResources().getString(R.string.gv_url)).save();
                Intent intent = new Intent(GiftVoucher.this, AceToThree.class);
                startActivity(intent);
            }
        });
    }else {
        btnAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePermisssion();
                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1);
            }
        });
    }
        // This needs permissionBottomSheetBehaviour to be set, so setupPermission must run first;
        // onCreate calls it.
        permissionBottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void claimGiftSuccess(ClaimGift body) {

    }

    @Override
    public void showProgress() {
        if (dialog != null) {
            // The loader cannot be cancelled while shown; hideProgress uses hide rather than
            // dismiss so the same dialog can be shown again.
            dialog.setCancelable(false);
            dialog.show();
        }

    }

    @Override
    public void hideProgress() {
        if (dialog != null) {
            dialog.hide();
        }

    }

    @Override
    public void enableLogin() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void navigateToActivity(Intent intent) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The one-shot flag is cleared before the redirect runs, so it fires once per time it is
        // set; null is passed because the method ignores its argument.
        if(PreferenceManager.getFanFightManager().getBoolean("is_Ace_GV",false)) {
            PreferenceManager.getFanFightManager().addBoolean("is_Ace_GV",false).save();
            onAceToThreeGv(null);
        }
    }
}
