/*
 * Runs a contact form that sends a support ticket with a chosen subject and a typed description
 * through the Zendesk request provider. onCreate colours the status bar, inflates the layout and
 * wires the views. The spinner listener keeps subject in step with the selection, and the submit
 * click checks the network and the text fields before sending. A progress dialog covers the
 * network call. On success the button is disabled and the screen closes half a second later; on
 * failure an error is shown and the form stays for another try.
 */
package fight.fan.com.fanfight.contactus;

import android.app.ProgressDialog;
import android.app.Service;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.zendesk.sdk.model.request.CreateRequest;
import com.zendesk.sdk.network.RequestProvider;
import com.zendesk.sdk.network.impl.ZendeskConfig;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.utills.ShowMessages;

public class ContactUsActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private ImageView backscreenarrow;
    EditText user_name_editText;
    EditText et_description;
    RelativeLayout contactus_layout;
    private Button submit_button;
    ProgressDialog pd;

    Thread Splash;
    Spinner spinner;
    /**
     * Index 0 is the placeholder, which onItemSelected maps to a null subject; the other entries
     * are sent as the ticket subject.
     */
    String[] iDS = { "Select Subject", "KYC", "Edit Profile",
            "Deposit", "Winnings", "Withdrawal","Others" };

    /**
     * Holds the chosen subject. It stays empty until onItemSelected first runs and is null while
     * the placeholder is selected.
     */
    String subject="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.new_green));
        setContentView(R.layout.contact_us);
        init();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void init() {
        generateID();
        registerEvents();
    }

    private void submit_buttonOnClick(View view) {
        // A null subject means the placeholder is selected, so nothing is sent.
        if(subject == null) {
            ShowMessages.showErrorMessage("Please select subject", ContactUsActivity.this);
        }else {
            // The keyboard is hidden through the layout's window token before the dialog covers
            // the form.
            InputMethodManager im = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(contactus_layout.getWindowToken(), 0);

            // A new dialog is stored on every submission; both callbacks dismiss whichever one
            // this field holds.
            pd = new ProgressDialog(this, R.style.MyAlertDialogStyle);
            pd.setMessage("Please Wait...");
            pd.show();

            RequestProvider provider = ZendeskConfig.INSTANCE.provider().requestProvider();

            CreateRequest request = new CreateRequest();
            request.setEmail("");
            request.setSubject(subject);
            request.setDescription(et_description.getText().toString());


            // The request runs asynchronously, and the results arrive only through the callback
            // below.
            provider.createRequest(request, new ZendeskCallback<CreateRequest>() {
                @Override
                public void onSuccess(final CreateRequest createdRequest) {
                    pd.dismiss();
                    ShowMessages.showSuccsessMessage("Your Query has been submitted. We will get back to you shortly.", ContactUsActivity.this );
                    // Disabling the button blocks a second ticket while the screen is closing.
                    // onItemSelected enables it again only when a real subject is chosen.
                    submit_button.setEnabled(false);

                    // Close the screen shortly after the confirmation is shown
                    Splash = new Thread() {
                        public void run() {
                            try {
                                sleep(500);
                                finish();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    Splash.start();
                }

                @Override
                public void onError(ErrorResponse error) {
                    // The button stays enabled after an error, so the user can submit the same
                    // form again.
                    pd.dismiss();
                    ShowMessages.showErrorMessage("Something went wrong. Please try again.", ContactUsActivity.this);
                }
            });
        }
    }

    private void generateID() {
        backscreenarrow = (ImageView) findViewById(R.id.backscreenarrow);
        contactus_layout = (RelativeLayout) findViewById(R.id.contactus_layout);
        submit_button = (Button) findViewById(R.id.submit_button);
        user_name_editText = (EditText) findViewById(R.id.accountName_editText);
        et_description = (EditText) findViewById(R.id.et_description);
        spinner = (Spinner) findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);
        ArrayAdapter<String> aa = new ArrayAdapter<String>(getApplicationContext(), R.layout.spiner_state_layout, iDS);
        aa.setDropDownViewResource(R.layout.spiner_state_dropdown_layout);
        spinner.setAdapter(aa);
        submit_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The network is checked first, then both text fields. A field that holds only
                // spaces trims to length 0 and gets "Please enter all details.". The name is only
                // required here and is never put in the request. The subject is checked later, in
                // submit_buttonOnClick.
                if(CheckNetwork.isInternetAvailable(getApplicationContext())){
                    if (et_description.getText().toString().trim().length() != 0 && user_name_editText.getText().toString().trim().length() != 0){
                        submit_buttonOnClick(view);
                    }else ShowMessages.showErrorMessage("Please enter all details.", ContactUsActivity.this);
                }else {
                    ShowMessages.showErrorMessage("No internet connection detected.", ContactUsActivity.this);
                }
            }
        });

        backscreenarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void registerEvents() {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the "Select Subject" placeholder
        if(position > 0){
            // For example, position 3 gives "Deposit", and the submit button is enabled again.
            subject = iDS[position];
            submit_button.setEnabled(true);
        }else {
            // The button is not disabled here; a submit instead reaches the "Please select
            // subject" error.
            subject = null;
        }
    }
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
