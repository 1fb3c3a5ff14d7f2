/*
 * Runs the withdrawal screen: the user withdraws winnings to a wallet or to a bank account, sees
 * the latest request with its status steps and the history list, and is prompted to deposit or
 * upload a PAN image when withdrawal is held back. init builds a WithdrawlActivityPresenter,
 * handing it this activity, and asks it for history. The WithdrawalsViewInterface methods store
 * shared state when they are called: latest, minmumWithdrawal, userTotalWinnings,
 * userWinningsPending, upperLimit, the two enable flags and their error messages. onPayTmWithDraw
 * and onBankWithdrwa read that state to validate the typed amount before passing a request to the
 * presenter. The PAN path runs from verifyPanDialog through the permission checks and an image
 * picker started for result, then to UploadPan.
 */
package fight.fan.com.fanfight.withdrawal;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvabex.wcfnkyc.ImagePickerActivity;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.kyc.AutoKyc;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.network.FileUtil;
import fight.fan.com.fanfight.utills.DateTimeUtills;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.UploadPan;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.Latest;
import fight.fan.com.fanfight.web_services.model.WithdrawalAccess;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

/**
 * The activity is its own view for the presenter, so the fields below are filled by interface
 * callbacks and read later by button handlers and dialogs.
 */
public class Withrawals extends AppCompatActivity implements WithdrawalsViewInterface {
    @BindView(R.id.tv_withdrwa_date)
    TextView tvWithdrwaDate;
    @BindView(R.id.tv_withdrwa_cancel)
    TextView tvWithdrwaCancel;
    @BindView(R.id.tv_withdrwa_source)
    TextView tvWithdrwaSource;
    @BindView(R.id.rv_withdral_histoy)
    RecyclerView rvWithdralHistoy;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.tv_wallet_total)
    TextView tvWalletTotal;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_paytm_info)
    TextView tvPaytmInfo;
    @BindView(R.id.btn_paytm)
    Button btnPaytm;

    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.btn_bank)
    Button btnBank;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.withdraw_request)
    LinearLayout withdrawRequest;

    @BindView(R.id.withdrawl_state)
    LinearLayout withdrawlState;

    @BindView(R.id.mimimum_deposit_text)
    TextView mimimumDepositText;
    @BindView(R.id.tv_deposit_now)
    TextView tvDepositNow;
    @BindView(R.id.minmum_deposit_layout)
    RelativeLayout minmumDepositLayout;
    @BindView(R.id.tv_pending_winning)
    TextView tvPendingWinning;
    @BindView(R.id.tv_pending_winning_status)
    TextView tvPendingWinningStatus;
    @BindView(R.id.pending_winning_layout)
    RelativeLayout pendingWinningLayout;
    @BindView(R.id.tv_status_requested)
    TextView tvStatusRequested;
    @BindView(R.id.tv_status_processing)
    TextView tvStatusProcessing;
    @BindView(R.id.tv_status_completed)
    TextView tvStatusCompleted;
    @BindView(R.id.tv_previous_withdraw_request)
    TextView tvPreviousWithdrawRequest;
    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;


    WithdrawalsViewInterface withdrawalsViewInterface;
    /**
     * Shared loader dialog built by initializeDialog and toggled by showProgress and hideProgress;
     * verifyPanDialog and showCancelWithdrawalDialog declare local dialogs with the same name that
     * hide this field.
     */
    Dialog dialog;
    private WithdrawlActivityPresenter withdrawlActivityPresenter;
    /**
     * Set only by isAbleToWithdraw; it is unboxed in amount checks and in checkMinimumDeposit, so
     * those need isAbleToWithdraw to have run first.
     */
    private Float minmumWithdrawal;
    /**
     * Numeric copy of the wallet total, set by setWithdrawableAmount and used by
     * checkMinimumDeposit when no pending winnings exist.
     */
    private Float userTotalWinnings;
    /**
     * Both enable flags start false, so the withdraw buttons only show an error message until
     * isAbleToWithdraw has run.
     */
    private boolean isPaytmEnable;
    private boolean isBankEnable;
    /**
     * Starting upper bound for one withdrawal; checkMinimumDeposit replaces it with the server's
     * limit.
     */
    private double upperLimit = 100000;
    private String payTmErrorMsg;
    private String bankErrorMsg;
    /**
     * Most recent withdrawal record from setCurrentWithrawStatus; null means no request on file,
     * and the cancel dialog reads its id.
     */
    private Latest latest;
    /**
     * Pending winnings from setPenddingWinnigs; when above zero they replace the wallet total in
     * the minimum-deposit check.
     */
    private Float userWinningsPending;
    private WithdrawalAccess withdrawalAccess;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation for this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // setStatusBarColor only takes effect while the window draws the system bar backgrounds,
        // so this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#256F1B"));
        setContentView(R.layout.activity_withrawals);
        // Binding has to come before init, because init sets the layout manager on the bound
        // RecyclerView.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        withdrawalsViewInterface = this;
        withdrawlActivityPresenter = new WithdrawlActivityPresenter(this, this);
        initializeDialog();
        rvWithdralHistoy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // History loading starts as soon as the presenter exists; the results come back through
        // the interface methods below.
        withdrawlActivityPresenter.getWithdrwalHistory();
    }

    @Override
    public void showProgress() {
        // The null check covers calls made before initializeDialog; the loader can't be cancelled,
        // so it stays up until hideProgress.
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (dialog != null) {
            // hide() rather than dismiss() keeps the same dialog ready to show again on the next
            // call.
            dialog.hide();
        }
    }

    @Override
    public void setWithdrawalHistory(List<Latest> withdrawalHistory, Latest latest) {
        // The list stays visible when a latest record exists even if the history is empty. For
        // example, an empty list with a pending request gives an empty adapter instead of the
        // empty view.
        if (withdrawalHistory.size() > 0 || latest != null) {
            rvWithdralHistoy.setAdapter(new WithdralhistoryAdapter(this, withdrawalHistory));
            rvWithdralHistoy.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            rvWithdralHistoy.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCurrentWithrawStatus(Latest latest) {
        // Stored before any view change so that isAbleToWithdraw and the cancel dialog can read
        // the same record later.
        this.latest = latest;
        if (latest != null) {
            withdrawlState.setVisibility(View.VISIBLE);
            withdrawRequest.setVisibility(View.VISIBLE);
            // Every dash is replaced with a space. An amount of "-500" shows as "Withdraw request
            // of ₹ 500".
            tvPreviousWithdrawRequest.setText("Withdraw request of ₹" + latest.getAmount().replaceAll("-", " "));
            // A failure while formatting the date is only printed; the date text keeps its
            // previous value and the rest of the panel still updates.
            try {
                tvWithdrwaDate.setText(DateTimeUtills.getDatefromMiliseconds("dd/MM/yyyy", latest.getIosUpdatedAt()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvWithdrwaSource.setText(latest.getWithdrawType());
            // The cancel link appears only while the request is still "withdraw-request". Once the
            // record is processing, the link is gone and the cancel dialog can't be opened.
            if (latest.getType().equals("withdraw-request")) {
                tvWithdrwaCancel.setVisibility(View.VISIBLE);
            } else {
                tvWithdrwaCancel.setVisibility(View.GONE);
            }

            // Cancelled and completed records hide both panels, so only requested and processing
            // states stay on screen.
            if (latest.getType().equals("withdraw-cancelled")) {
                withdrawlState.setVisibility(View.GONE);
                withdrawRequest.setVisibility(View.GONE);
            }

            if (latest.getType().equals("withdraw")) {
                withdrawlState.setVisibility(View.GONE);
                withdrawRequest.setVisibility(View.GONE);
            }
            // setStatus runs for every type, including the hidden ones, so the step indicator is
            // reset to match the record.
            setStatus(latest.getType());
        } else {
            withdrawlState.setVisibility(View.GONE);
            withdrawRequest.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPayTmDetails(String payTmDetails) {
        tvPaytmInfo.setText("To Paytm wallet of " + payTmDetails);
    }

    @Override
    public void checkBankKyc(String bankKycStatus, String bankDetails) {
        // A null status gets the same KYC prompt and listeners as an unverified one (the else
        // branch below). A status equal to "true" in any case only fills the masked account text.
        if (bankKycStatus != null) {
            if (bankKycStatus.equalsIgnoreCase("true")) {
                // The length guard keeps substring(length - 4) in range. "123456789" becomes "To
                // Bank account xxxxxxx6789", and details of three characters or fewer leave the
                // text unchanged.
                if (bankDetails.length() > 3) {
                    tvBankInfo.setText("To Bank account xxxxxxx" + bankDetails.substring(bankDetails.length() - 4));
                }
            } else {
                // The underlined KYC link opens AutoKyc. The bank button gets a listener here that
                // re-checks the captured status before showing the KYC error.
                tvBankInfo.setText(Html.fromHtml("Enter Bank Details in <u>KYC</u>"));
                tvBankInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        navigateToActivity(new Intent(Withrawals.this, AutoKyc.class));
                    }
                });

                btnBank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String kycStatus = bankKycStatus;

                        if (kycStatus == null) {
                            ShowMessages.showErrorMessage("Please Enter Bank Details in KYC.", Withrawals.this);
                        } else if (kycStatus.equals("true")) {
                            // Called with a null view, which is fine because onBankWithdrwa never
                            // reads its view argument.
                            onBankWithdrwa(null);
                        } else {
                            ShowMessages.showErrorMessage("Please Enter Bank Details in KYC.", Withrawals.this);
                        }
                    }
                });
            }
        } else {
            tvBankInfo.setText(Html.fromHtml("Enter Bank Details in <u>KYC</u>"));
            tvBankInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateToActivity(new Intent(Withrawals.this, AutoKyc.class));
                }
            });

            btnBank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String kycStatus = bankKycStatus;

                    if (kycStatus == null) {
                        ShowMessages.showErrorMessage("Please Enter Bank Details in KYC.", Withrawals.this);
                    } else if (kycStatus.equals("true")) {
                        onBankWithdrwa(null);
                    } else {
                        ShowMessages.showErrorMessage("Please Enter Bank Details in KYC.", Withrawals.this);
                    }
                }
            });

        }

    }


    @Override
    public void isAbleToWithdraw(String ableToWithdraw, String minimumWithdraw, String maxWithdraw, String bankKyc, WithdrawalAccess withdrawalAccess) {

        // The server's minimum arrives as text; Float.valueOf throws on a value that isn't
        // numeric, and the result also feeds the error texts and the amount hint.
        minmumWithdrawal = Float.valueOf(minimumWithdraw);
        this.withdrawalAccess = withdrawalAccess;
        // Depends on latest having been stored by setCurrentWithrawStatus first. A request that is
        // still requested or processing sets the one-at-a-time message for both channels.
        if (latest != null) {
            if (latest.getType().equals("withdraw-processing") || latest.getType().equals("withdraw-request")) {
                isPaytmEnable = false;
                payTmErrorMsg = "Only one withdraw request allowed at a time. Withdrawal request in process.";
                bankErrorMsg = "Only one withdraw request allowed at a time. Withdrawal request in process.";
            } else {
                isPaytmEnable = true;
                // Only the exact string "true" enables the bank channel here; a null KYC value
                // sets the message but doesn't change isBankEnable.
                if (bankKyc != null) {
                    if (bankKyc.equals("true")) {
                        isBankEnable = true;
                    } else {
                        isBankEnable = false;
                        bankErrorMsg = "Enter Bank Details in KYC.";
                    }
                } else {
                    bankErrorMsg = "Enter Bank Details in KYC.";
                }
            }
        } else {
            isPaytmEnable = true;
            if (bankKyc != null) {
                if (bankKyc.equals("true")) {
                    isBankEnable = true;
                } else {
                    isBankEnable = false;
                    bankErrorMsg = "Enter Bank Details in KYC.";
                }
            } else {
                bankErrorMsg = "Enter Bank Details in KYC.";
            }

        }

        // The server access flags are checked last, so a "false" here disables the channel
        // whatever the request and KYC checks above decided. The button text gets a prefix, the
        // button turns grey, and the server's message becomes the error.
        if (withdrawalAccess.getWithdrawPaytm().equals("false")) {
            isPaytmEnable = false;
            btnPaytm.setText("\uD83D\uDD12 PAYTM WALLET");
            btnPaytm.setTextColor(Color.parseColor("#AEAEAE"));
            btnPaytm.setBackground(getResources().getDrawable(R.drawable.grey_stroke_radio_button));
            payTmErrorMsg = withdrawalAccess.getWithdrawPaytmMessage();
        }
        if (withdrawalAccess.getWithdrawBank().equals("false")) {
            isBankEnable = false;
            btnBank.setText("\uD83D\uDD12 BANK");
            btnBank.setBackground(getResources().getDrawable(R.drawable.grey_dark_rounded_back));

            bankErrorMsg = withdrawalAccess.getWithdrawBankMessage();
        }

    }

    @Override
    public void onPayTmWithDraw(View view) {
        if (isPaytmEnable) {
            // Empty input gets the minimum-amount message and an analytics event, then returns
            // before any parsing.
            if (etAmount.getText().toString().length() <= 0) {
                errorText.setText("Enter amount greater than Rs. " + minmumWithdrawal + " to withdraw");
                errorText.setVisibility(View.VISIBLE);
                CleverTapEvents.withdrawClickButton(this, "PayTm", etAmount.getText().toString(), errorText.getText().toString());
                return;
            }

            if (etAmount.getText().toString().length() > 0) {
                // "." is caught first because Float.valueOf(".") would throw, and short-circuit
                // evaluation skips the parse. With a minimum of 100, "50" shows "Enter amount
                // greater than Rs. 100.0 to withdraw", since a Float prints with ".0".
                if (etAmount.getText().toString().equals(".") || Float.valueOf(etAmount.getText().toString()) < minmumWithdrawal) {
                    errorText.setText("Enter amount greater than Rs. " + minmumWithdrawal + " to withdraw");
                    errorText.setVisibility(View.VISIBLE);
                    CleverTapEvents.withdrawClickButton(this, "PayTm", etAmount.getText().toString(), errorText.getText().toString());

                } else if (Float.valueOf(etAmount.getText().toString()) > upperLimit) {
                    errorText.setText("Maximum withdrawable amount is Rs." + upperLimit);
                    errorText.setVisibility(View.VISIBLE);

                    CleverTapEvents.withdrawClickButton(this, "PayTm", etAmount.getText().toString(), errorText.getText().toString());
                } else {
                    errorText.setVisibility(View.GONE);
                    CleverTapEvents.withdrawClickButton(this, "PayTm", etAmount.getText().toString(), "-");
                    // Only a value inside [minimum, upperLimit] reaches the presenter. It goes
                    // with the stored userID (empty string if none) and the channel tag "PAYTM".
                    withdrawlActivityPresenter.withdrawalRequest(PreferenceManager.getFanFightManager().getString("userID", ""), Float.parseFloat(etAmount.getText().toString()), "PAYTM");
                }
            }
        } else {
            // When the channel is disabled, the stored message (a pending request or a server
            // block) is logged and shown, and the amount is never checked.
            CleverTapEvents.withdrawClickButton(this, "PayTm", etAmount.getText().toString(), payTmErrorMsg);
            ShowMessages.showErrorMessage(payTmErrorMsg, this);
        }


    }

    @Override
    public void onBankWithdrwa(View view) {
        // Same range checks as the wallet path, with the empty-input case handled last. The bank
        // click listeners attached in checkBankKyc also call this method.
        if (isBankEnable) {

            if (etAmount.getText().toString().length() > 0) {
                if (etAmount.getText().toString().equals(".") || Float.valueOf(etAmount.getText().toString()) < minmumWithdrawal) {
                    errorText.setText("Enter amount greater than Rs. " + minmumWithdrawal + " to withdraw");
                    errorText.setVisibility(View.VISIBLE);
                    CleverTapEvents.withdrawClickButton(this, "Bank", etAmount.getText().toString(), errorText.getText().toString());
                } else if (Float.valueOf(etAmount.getText().toString()) > upperLimit) {
                    errorText.setText("Maximum withdrawable amount is Rs." + upperLimit);
                    errorText.setVisibility(View.VISIBLE);
                    CleverTapEvents.withdrawClickButton(this, "Bank", etAmount.getText().toString(), errorText.getText().toString());
                } else {
                    errorText.setVisibility(View.GONE);
                    CleverTapEvents.withdrawClickButton(this, "Bank", etAmount.getText().toString(), "-");
                    // Validated amounts go to the same presenter call as the wallet path, tagged
                    // "BANK".
                    withdrawlActivityPresenter.withdrawalRequest(PreferenceManager.getFanFightManager().getString("userID", ""), Float.parseFloat(etAmount.getText().toString()), "BANK");
                }
            } else {
                errorText.setText("Enter amount greater than Rs. " + minmumWithdrawal + " to withdraw");
                errorText.setVisibility(View.VISIBLE);
                CleverTapEvents.withdrawClickButton(this, "Bank", etAmount.getText().toString(), errorText.getText().toString());
            }
        } else {
            CleverTapEvents.withdrawClickButton(this, "Bank", etAmount.getText().toString(), bankErrorMsg);
            ShowMessages.showErrorMessage(bankErrorMsg, this);
        }
    }

    @Override
    public void onCancelWithdrawable(View view) {
        showCancelWithdrawalDialog();
    }

    @Override
    public void setWithdrawableAmount(String walletAmount) {
        // The numeric value is kept for checkMinimumDeposit, and the label shows the server's text
        // unchanged after the currency symbol.
        userTotalWinnings = Float.valueOf(walletAmount);
        tvWalletTotal.setText(getResources().getString(R.string.Rs) + " " + walletAmount);
    }

    @Override
    public void checkMinimumDeposit(WithdrawalAccess withdrawalAccess, Float userWinningsPending) {
        // The server's limit replaces the default, so later range checks in both withdraw handlers
        // use it.
        upperLimit = withdrawalAccess.getWithdrawUpperLimit();
        // Reads minmumWithdrawal, so isAbleToWithdraw must have run before this; userTotalWinnings
        // is unboxed below, so setWithdrawableAmount must have run as well.
        etAmount.setHint("Enter amount ( Rs." + minmumWithdrawal + " To Rs." + withdrawalAccess.getWithdrawUpperLimit() + ")");
        Float totalDeposit = Float.valueOf(withdrawalAccess.getTotalDeposit());
        Float minDepost = Float.valueOf(withdrawalAccess.getMinDeposit());
        Float userWinning = userTotalWinnings;


        // Pending winnings, when positive, take the place of the wallet total in the comparison.
        if (userWinningsPending > 0)
            userWinning = userWinningsPending;

        // The deposit strip appears only when the enable flag is the string "false", the winnings
        // reach the minimum withdrawal, and total deposits are below the required minimum; every
        // other case hides it.
        if ((withdrawalAccess.getEnableWithdrawal().equals("false"))) {
            if (userWinning < minmumWithdrawal) {
                minmumDepositLayout.setVisibility(View.GONE);
            } else if (userWinning >= minmumWithdrawal && totalDeposit < minDepost) {
                minmumDepositLayout.setVisibility(View.VISIBLE);
                // Shows the shortfall with at most two decimals. A minimum deposit of 100 with
                // 25.5 deposited gives "Deposit Min Rs.74.5 to withdraw".
                mimimumDepositText.setText("Deposit Min Rs." + new DecimalFormat("##.##").format((minDepost - totalDeposit)) + " to withdraw");
                tvDepositNow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CleverTapEvents.withdrawTopStripClick(Withrawals.this, "Min Deposit", userWinningsPending);
                        navigateToActivity(new Intent(Withrawals.this, WalletActivity.class));

                    }
                });
            } else {
                minmumDepositLayout.setVisibility(View.GONE);
            }

        } else {
            minmumDepositLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToActivity(Intent intent) {
        // Every screen change from this activity goes through here so that each one uses the same
        // slide animation.
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    @Override
    public void setPenddingWinnigs(Float pendingWinnigs, String panStatus) {
        // Stored first so that checkMinimumDeposit and verifyPanDialog see the same amount; the
        // Float argument is unboxed in the check below.
        userWinningsPending = pendingWinnigs;
        if (pendingWinnigs > 0) {
            pendingWinningLayout.setVisibility(View.VISIBLE);
            // A null, "rejected" or unrecognised PAN status shows a VERIFY PAN link that opens
            // verifyPanDialog. "processing" and "approved" (ignoring case) only show the word
            // "processing", with no listener.
            if (panStatus == null) {
                tvPendingWinning.setText("Your winnings of Rs." + pendingWinnigs + " is pending.");
                tvPendingWinningStatus.setText(Html.fromHtml("<u>VERIFY PAN</u>"));
                tvPendingWinningStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyPanDialog();
                    }
                });
            } else if (panStatus.equals("rejected")) {
                tvPendingWinning.setText("Your winnings of Rs." + pendingWinnigs + " is pending.");
                tvPendingWinningStatus.setText(Html.fromHtml("<u>VERIFY PAN</u>"));
                tvPendingWinningStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyPanDialog();
                    }
                });
            } else if (panStatus.equalsIgnoreCase("processing")) {
                tvPendingWinning.setText("Your winnings of Rs." + pendingWinnigs + " is pending.");
                tvPendingWinningStatus.setText("processing");
            } else if (panStatus.equalsIgnoreCase("approved")) {
                tvPendingWinning.setText("Your winnings of Rs." + pendingWinnigs + " is pending.");
                tvPendingWinningStatus.setText("processing");
            } else {
                tvPendingWinning.setText("Your winnings of Rs." + pendingWinnigs + " is pending.");
                tvPendingWinningStatus.setText(Html.fromHtml("<u>VERIFY PAN</u>"));
                tvPendingWinningStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        verifyPanDialog();
                    }
                });
            }

        } else {
            pendingWinningLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void verifyPanDialog() {
        // The click is logged before the dialog opens. The dialog is a new local one each time, so
        // repeated taps build separate dialogs.
        CleverTapEvents.withdrawTopStripClick(this, "Pending winnings", userWinningsPending);
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dailog_verify_pan);
        Button yes_btn = dialog.findViewById(R.id.btnyes);
        ImageView close = dialog.findViewById(R.id.close);
        TextView verifyPanText = dialog.findViewById(R.id.message);
        verifyPanText.setText("You've a pending winning of Rs." + userWinningsPending);
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before onPanVerify, which may open the picker or show
                // permission prompts.
                dialog.dismiss();
                onPanVerify();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onPanVerify() {
        // The picker starts only when both read and write storage permissions are already granted,
        // using request code 1005, which onActivityResult matches.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, ImagePickerActivity.class);
            startActivityForResult(intent, 1005);
        } else {
            // Each missing permission is requested separately, and only on Android M or later;
            // older devices reach this branch without a request.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                askForPermission(Manifest.permission.READ_EXTERNAL_STORAGE, 3);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 3);

        }
    }

    /**
     * Maps the record type to the requested, processing and completed step views. A known type
     * restyles the steps, and any other type hides the status panel and resets the step labels.
     */
    public void setStatus(String status) {

        switch (status) {
            case "withdraw-request":

                tvStatusRequested.setVisibility(View.VISIBLE);
                tvStatusProcessing.setBackground(getResources().getDrawable(R.drawable.processing_dotted_strock));
                tvStatusProcessing.setTextColor(getResources().getColor(R.color.new_amber));
                tvStatusProcessing.setText("Processing " + "");
                tvStatusCompleted.setBackground(getResources().getDrawable(R.drawable.completed_dotted_strock));
                tvStatusCompleted.setText("Completed");
                tvStatusCompleted.setTextColor(getResources().getColor(R.color.new_green));
                break;
            case "withdraw-processing":
                tvStatusProcessing.setBackground(getResources().getDrawable(R.drawable.kyc_amber_solid));
                tvStatusProcessing.setTextColor(getResources().getColor(R.color.white));
                // Processing is drawn as a finished step; completed keeps its dotted outline.
                tvStatusProcessing.setText("Processing " + "✓");
                tvStatusCompleted.setBackground(getResources().getDrawable(R.drawable.completed_dotted_strock));
                tvStatusCompleted.setText("Completed");
                break;
            case "withdraw":
                tvStatusCompleted.setBackground(getResources().getDrawable(R.drawable.kyc_green_soild));
                tvStatusCompleted.setTextColor(getResources().getColor(R.color.white));
                tvStatusCompleted.setText("Completed " + "✓");

                tvStatusProcessing.setBackground(getResources().getDrawable(R.drawable.kyc_amber_solid));
                tvStatusProcessing.setTextColor(getResources().getColor(R.color.white));
                tvStatusProcessing.setText("Processing " + "✓");
                break;

            default:
                withdrawlState.setVisibility(View.GONE);
                tvStatusProcessing.setBackground(getResources().getDrawable(R.drawable.processing_dotted_strock));
                tvStatusProcessing.setText("Processing");
                // The default case also covers "withdraw-cancelled". The panel is already hidden
                // for it, and the labels lose their check marks.
                tvStatusCompleted.setText("Completed");
        }
    }


    public void showCancelWithdrawalDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_cancel_withdrwal);
        Button yes_btn = dialog.findViewById(R.id.btnyes);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);


        TextView message = dialog.findViewById(R.id.message);
        message.setText("Do you want to cancel this withdraw request?");
        yes_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Connectivity is checked before dismissing, so the dialog stays open when offline
                // and the user can retry.
                if (CheckNetwork.isInternetAvailable(Withrawals.this)) {
                    dialog.dismiss();
                    // Uses latest's id and the source label. The dialog is reachable only through
                    // the cancel link, which is visible only when latest is a "withdraw-request".
                    withdrawlActivityPresenter.cancelWithdrawal(latest.get_id(), tvWithdrwaSource.getText().toString());

                } else {
                    ShowMessages.showErrorMessage("No internet connection detected.", Withrawals.this);
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();

    }

    public void initializeDialog() {
        // Built once from init; showProgress and hideProgress reuse this instance.
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void onbackArrow(View view) {
        finish();
    }

    private void askForPermission(String permission, Integer requestCode) {
        // Already-granted permissions are only logged. Both branches request with request code 1,
        // and the rationale branch also hides the loader.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1);
                hideProgress();

            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, 1);

            }
        } else {
            Log.e("permisstion", ": ");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result entry is checked; a grant opens the picker with code 1005, the
        // same way onPanVerify does.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(this, ImagePickerActivity.class);
            startActivityForResult(intent, 1005);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1005:
                // -1 is Activity.RESULT_OK. Other result codes and other request codes do nothing.
                if (resultCode == -1) {
                    // The picker returns a file path in the "data" extra. The path becomes a file
                    // Uri, then a File through FileUtil, before the upload.
                    String filePath = data.getStringExtra("data");
                    Log.e("URI", ": " + filePath);
                    Uri resultUri = Uri.fromFile(new File(filePath));
                    Log.e("File uri", ": " + resultUri);
                    // pan file
                    File panFile = null;
                    try {
                        panFile = FileUtil.from(this, resultUri);
                        // UploadPan gets the presenter so that it can report back through it. If
                        // FileUtil throws an IOException, the trace is printed and no upload
                        // starts.
                        UploadPan uploadPan = new UploadPan(this, withdrawlActivityPresenter);
                        uploadPan.startUploading(this, panFile);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
        }
    }
}
