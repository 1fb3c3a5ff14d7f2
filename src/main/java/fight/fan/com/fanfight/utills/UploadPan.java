/*
 * Drives a PAN card KYC flow from a picked image to server submission. startUploading compresses
 * the file off the main thread and hands the result to beginUpload. beginUpload shows a loader and
 * sends the image to an S3 bucket under the user's name with a random suffix. When the transfer
 * completes, verifyPan posts the image location to an auto-KYC endpoint while showPanDialog opens
 * a form showing the image. Submitting that form validates PAN, date of birth and name, then
 * uploadPanDetails sends a GraphQL mutation; both success paths dismiss the form and ask the
 * withdrawal presenter to reload history.
 */
package fight.fan.com.fanfight.utills;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.picasso.Picasso;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.kyc.model.AutoKycResponse;
import fight.fan.com.fanfight.kyc2.KYC2;
import fight.fan.com.fanfight.network.CheckNetwork;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.ServiceCall;
import fight.fan.com.fanfight.withdrawal.WithdrawlActivityPresenter;

import id.zelory.compressor.Compressor;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPan {


    Activity activity;
    String calenderDate;
    /**
     * Built once in the constructor through credentialsProvider and reused by every transfer; it
     * stays null if building the credentials threw a NullPointerException.
     */
    private AmazonS3Client s3Client;
    WithdrawlActivityPresenter withdrawalsViewInterface;
    /**
     * Random suffix of the current object key, written in beginUpload and read back when the
     * transfer completes to rebuild the same key and URL, so a second upload started before the
     * first completes changes what the first one reports.
     */
    private String randomImageName = "";
    /**
     * panDialog holds the PAN form opened by showPanDialog; progressdialog is the loader, created
     * by initializeDialog and only shown or hidden through the null-guarded helpers.
     */
    Dialog panDialog, progressdialog;
    /**
     * Backs the date picker: it opens at this calendar's date, and the listener writes every pick
     * into it, including picks rejected as under 18.
     */
    Calendar myCalendar = Calendar.getInstance();
    /**
     * message and pan_dob_editText point into the latest panDialog; they stay null until
     * showPanDialog runs, which is why the date listener checks them.
     */
    TextView message;
    EditText pan_dob_editText;


    /**
     * Builds the S3 client right away from the given activity, so a null activity leaves s3Client
     * null.
     */
    public UploadPan(Activity myprogile, WithdrawlActivityPresenter withdrawalsViewInterface) {
        this.activity = myprogile;
        this.withdrawalsViewInterface = withdrawalsViewInterface;
        credentialsProvider();

    }

    /**
     * Opens a non-cancelable form showing the image at path, with inputs for PAN number, date of
     * birth and name; path is also sent as panImage on submit, and the given activity replaces the
     * stored one for later messages.
     */
    public void showPanDialog(String path, Activity activity) {
        panDialog = new Dialog(activity, R.style.Theme_Dialog);
        panDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.activity = activity;
        panDialog.setContentView(R.layout.dialog_pan_upload);
        panDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        panDialog.setCancelable(false);
        ImageView panImageView = panDialog.findViewById(R.id.pancard_image_new);
        pan_dob_editText = panDialog.findViewById(R.id.pan_dob_editText);
        message = panDialog.findViewById(R.id.message);
        EditText panCard_editText = panDialog.findViewById(R.id.APanCard_editText);
        EditText panCardName_editText = panDialog.findViewById(R.id.PanCardName_editText);
        ImageView close = panDialog.findViewById(R.id.close);
        Button submmit_button = panDialog.findViewById(R.id.pan_submmit_button);
        Picasso.with(activity)
                .load(path)
                .into(panImageView);


        // The field opens a picker instead of taking typed text; the date listener fills it.
        pan_dob_editText.setOnClickListener(v -> {
            new DatePickerDialog(activity, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH)).show();

        });
        close.setOnClickListener(v -> {
            Others.hideKeyboard(activity);
            panDialog.dismiss();

        });
        // Checks run in order and stop at the first failure, each shaking the red message: PAN
        // format, then a non-empty date, then a non-empty name.
        submmit_button.setOnClickListener(v -> {

            // The raw text is tested without trimming, so a trailing space or lowercase letters
            // fail the pattern.
            if (!checkValidPan(panCard_editText.getText().toString())) {
                message.setText("Please enter valid pan card number.");
                message.setTextColor(Color.parseColor("#FF5F5F"));
                YoYo.with(Techniques.Shake)
                        .duration(700)
                        .playOn(message);
            } else if (pan_dob_editText.getText().length() <= 0) {
                message.setText("Please enter DOB.");
                message.setTextColor(Color.parseColor("#FF5F5F"));
                YoYo.with(Techniques.Shake)
                        .duration(700)
                        .playOn(message);

            } else if (TextUtils.isEmpty(panCardName_editText.getText())) {
                message.setText("Please enter Name as per PAN card");

                message.setTextColor(Color.parseColor("#FF5F5F"));
                YoYo.with(Techniques.Shake)
                        .duration(700)
                        .playOn(message);
            } else {
                String validName = panCardName_editText.getText().toString();
                // On valid input the message returns to its grey informational text before the
                // request is attempted.
                message.setText("You have won more than 10,000 in a contest. As per government regulations you will have to get your PAN KYC approved for the amount to be unlocked and visible in your wallet");
                message.setTextColor(Color.parseColor("#707070"));

                // Without a network the request is never built and the form stays open with a red
                // notice.
                if (CheckNetwork.isInternetAvailable(activity)) {
                    JSONObject variable = new JSONObject();
                    try {
                        // The token falls back to null when none is stored; org.json drops a key
                        // put with a null value, so the request then carries no token.
                        variable.put("token", PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
                        variable.put("panNumber", panCard_editText.getText().toString());
                        variable.put("dob", pan_dob_editText.getText().toString());
                        variable.put("panName", panCardName_editText.getText().toString());
                        variable.put("panImage", path);

                        uploadPanDetails(variable);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    message.setText("No internet connection detected.");

                    message.setTextColor(Color.parseColor("#FF5F5F"));
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(message);
                }
            }
        });
        panDialog.show();
    }


    /**
     * Rejects birth dates less than eighteen years before now and fills the date field otherwise.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // The calendar is updated before the age check, so after a rejected pick the picker
            // reopens at that date while the field keeps its previous text.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // The cutoff is now minus 18 years, time of day included, and a birthday after it
            // means under 18: a birth date 17 years ago lies after the cutoff and is rejected, one
            // 20 years ago lies before it and is accepted.
            java.util.GregorianCalendar actualBirthDay = new java.util.GregorianCalendar(year, monthOfYear, dayOfMonth);
            Calendar eighteenYearsAgo = new GregorianCalendar();
            eighteenYearsAgo.add(Calendar.YEAR, -18);

            if (eighteenYearsAgo.before(actualBirthDay)) {
                // message is null when no form has been opened yet, so the error falls back to a
                // global message.
                if (message != null) {
                    message.setText("You're below 18 years of age! No fantasy for you, please play real sports");
                    message.setTextColor(Color.parseColor("#FF5F5F"));
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(message);
                } else {
                    ShowMessages.showErrorMessage("You're below 18 years of age! No fantasy for you, please play real sports", activity);

                }

            } else {
                if (message != null) {
                    message.setText("You have won more than 10,000 in a contest. As per government regulations you will have to get your PAN KYC approved for the amount to be unlocked and visible in your wallet");
                    message.setTextColor(Color.parseColor("#707070"));
                }
                // Only an accepted date reaches the field.
                updateLabel();


            }
        }

    };

    /**
     * Writes the date into the field as year-month-day; the picker's zero-based month becomes
     * one-based here, so a monthOfYear of 0 shows as 01.
     */
    private void updateLabel() {

        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);
        SimpleDateFormat sdfs = new SimpleDateFormat("EEE MMM dd yyyy hh:mm:ss z", Locale.ENGLISH);

        calenderDate = sdfs.format(myCalendar.getTime());


        // Guarded because the listener can fire before any form has created the field.
        if (pan_dob_editText != null) {
            pan_dob_editText.setText(sdf.format(myCalendar.getTime()));
        }

    }

    /**
     * Accepts exactly ten characters, five uppercase ASCII letters, four digits and one uppercase
     * letter, since matches() requires the whole string to fit: "ABCDE1234F" passes, while
     * "abcde1234f" and "ABCDE1234" fail.
     */
    public boolean checkValidPan(String target) {
        String PAN_PATTERN = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
        Pattern pattern = Pattern.compile(PAN_PATTERN);
        Matcher matcher = pattern.matcher(target);

        if (matcher.matches()) {
            Log.i("Matching", "Yes");
            return true;
        }
        return false;
    }

    /**
     * Wraps the caller's variables in a GraphQL body with a fixed updateUserPanDetails mutation
     * and posts it to the KYC URL. If the reply has an errors array, each message is shown and the
     * form stays open; otherwise the loader is hidden, the form is dismissed and withdrawal
     * history reloads.
     */
    public void uploadPanDetails(JSONObject jsonObject) {
        JSONObject variable = new JSONObject();
        try {

            // The mutation declares every variable except panName as required, so the variables
            // object must carry token, panNumber, dob and panImage.
            String query = "mutation q ($token: String!, $panNumber: String!, $dob: String!, $panImage: String!, $panName: String) {\n" +
                    "  updateUserPanDetails(token: $token, panNumber: $panNumber, dob: $dob, panImage: $panImage, panName: $panName) {\n" +
                    "    name\n" +
                    "    username\n" +
                    "    email\n" +
                    "    mobile\n" +
                    "    avatar\n" +
                    "    roles\n" +
                    "    status\n" +
                    "    level\n" +
                    "    exp\n" +
                    "    emailVerified\n" +
                    "    mobileVerified\n" +
                    "    createdAt\n" +
                    "    updatedAt\n" +
                    "    state\n" +
                    "    dob\n" +
                    "  } \n" +
                    "}";
            variable.put("query", query);

            // A JSONException while building the body is only printed, and the request still goes
            // out with whatever was put.
            variable.put("variables", jsonObject);


        } catch (JSONException e) {
            e.printStackTrace();
        }


        AndroidNetworking.post(ServerURL.URL_Kyc)
                .addJSONObjectBody(variable)
                .setTag("test")
                .setPriority(Priority.IMMEDIATE)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.has("errors")) {
                                // errors is read in its string form and parsed again into an
                                // array.
                                JSONArray jsonArray = new JSONArray(response.getString("errors"));
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ShowMessages.showErrorMessage(jsonArray.getJSONObject(i).getString("message"), activity);
                                }
                            } else {
                                // Success is applied only if the device reports connectivity at
                                // this moment; otherwise a notice is shown instead.
                                if (CheckNetwork.isInternetAvailable(activity)) {
                                    hideProgress();

                                    if (panDialog != null) {
                                        panDialog.dismiss();
                                    }
                                    withdrawalsViewInterface.getWithdrwalHistory();

                                } else {

                                    ShowMessages.showErrorMessage("No internet connection detected.", activity);

                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // Transport failures are only logged.
                        Log.d("Responce", error.toString());
                    }
                });


    }

    /**
     * Compresses the file on an IO thread and delivers the result on the main thread, where
     * beginUpload creates dialogs; compression errors show their message to the user.
     */
    public void startUploading(Activity activity, File file) {
        try {
            Flowable<File> compressedImageFlowable = new Compressor(activity).compressToFileAsFlowable(file);

            compressedImageFlowable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File compressedFile) {
                            beginUpload(compressedFile.toString(), activity);

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            ShowMessages.showErrorMessage(throwable.getMessage(), activity);

                        }
                    });

        } catch (Exception e) {
            // Catches errors thrown while setting up the compressor, before any subscription
            // exists.
            e.printStackTrace();
        }
    }

    /**
     * Each call creates a new loader dialog and replaces the reference, so hideProgress only
     * affects the most recent one.
     */
    public void initializeDialog(Activity activity) {
        progressdialog = new Dialog(activity, R.style.Theme_Dialog);
        progressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressdialog.setContentView(R.layout.dialog_loader);
        progressdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showProgress() {
        if (progressdialog != null)
            progressdialog.show();
    }

    public void hideProgress() {
        if (progressdialog != null)
            progressdialog.dismiss();
    }

    /**
     * Shows the loader, builds the object key as username + "/PAN_" + random suffix (user "abc"
     * with suffix "x1" gives "abc/PAN_x1") and starts the transfer; a null path shows an error and
     * hides the loader without uploading.
     */
    public void beginUpload(String filePath, Activity activity) {
        initializeDialog(activity);
        showProgress();
        if (filePath == null) {
            ShowMessages.showErrorMessage("Could not find the filepath of the selected file", activity);
            hideProgress();
            return;
        }
        randomImageName = KYC2.random();

        File file = new File(filePath);

        UserDetails userDetails = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class);
        String aa = userDetails.getUsername() + "/PAN_" + randomImageName;
        uploadWithTransferUtility(file, aa, activity);


    }

    /**
     * Uploads the file with public-read access so the object can be fetched later by its plain
     * URL; progress is only logged, and completion drives verification and the form.
     */
    public void uploadWithTransferUtility(File file, String image_id, Activity activity) {

        Log.e("uploadWithTrUtility", ": " + image_id);

        TransferUtility transferUtility = TransferUtility.builder()
                .context(activity)
                .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                .s3Client(s3Client)
                .build();
        // The key passed in becomes the object name inside the bucket.
        TransferObserver uploadObserver = transferUtility.upload(
                "fanfightapp",
                image_id,
                file, CannedAccessControlList.PublicRead);

        // Attach a listener to the observer to get state update and progress notifications
        uploadObserver.setTransferListener(new TransferListener() {

            @Override
            public void onStateChanged(int id, TransferState state) {
                // On completion both verifyPan and showPanDialog run, so the form opens while
                // auto-verification is in flight, and a successful verification then dismisses it.
                if (TransferState.COMPLETED == state) {
                    hideProgress();
                    // The URL and key are rebuilt from the stored username and the current
                    // randomImageName rather than from image_id; they equal image_id only while
                    // both stay unchanged.
                    String profileImageUrl = "https://s3.ap-south-1.amazonaws.com/fanfightapp/" + PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername() + "/PAN_" + randomImageName;

                    String path1 = PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails(), UserDetails.class).getUsername() + "/PAN_" + randomImageName;
                    verifyPan(profileImageUrl, path1);
                    showPanDialog(profileImageUrl, activity);

                    // Handle a completed upload.
                }
            }

            @Override
            public void onProgressChanged(int id, long current, long total) {
                // Percentage by float division: 512 of 2048 bytes gives 25. With a total of 0 the
                // float result is NaN or infinity, which the int cast turns into 0 or
                // Integer.MAX_VALUE.
                int done = (int) ((float) current / total * 100.0F);
                Log.d("YourActivity", "ID:" + id + " bytesCurrent: " + current
                        + " bytesTotal: " + total + " " + done + "%");
            }

            @Override
            public void onError(int id, Exception ex) {
            }

        });

        if (TransferState.COMPLETED == uploadObserver.getState()) {
        }

    }

    /**
     * Posts the token, image URL, object key and bucket to the auto-KYC verification endpoint
     * through Retrofit, showing the loader until a reply or a failure arrives.
     */
    public void verifyPan(String imageURL, String imageName) {
        showProgress();
        MyMatchesRequest getMyMatchesRequest = new MyMatchesRequest();
        getMyMatchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));
        getMyMatchesRequest.setImageURL(imageURL);
        getMyMatchesRequest.setImageName(imageName);
        getMyMatchesRequest.setBucket("fanfightapp");


        Call<AutoKycResponse> call = ServiceCall.apiServicecall(ServerURL.BASe + "autokyc/verifypancard/").verifyPan(getMyMatchesRequest);

        call.enqueue(new Callback<AutoKycResponse>() {
            @Override
            public void onResponse(Call<AutoKycResponse> call, Response<AutoKycResponse> response) {
                hideProgress();
                Log.e("response", ": " + response);
                // Retrofit gives a null body for non-success HTTP codes, which lands here as a
                // generic error.
                if (response.body() == null) {
                    ShowMessages.showErrorMessage("Something went wrong", activity);

                } else {
                    // A reply without an error object counts as success, closing the form and
                    // reloading withdrawal history; otherwise the server's message is shown and
                    // the form stays open.
                    if (response.body().getError() == null) {
                        if (panDialog != null) {
                            panDialog.dismiss();
                        }
                        withdrawalsViewInterface.getWithdrwalHistory();

                    } else {
                        ShowMessages.showErrorMessage(response.body().getError().getMessage(), activity);

                    }
                }

            }

            @Override
            public void onFailure(Call<AutoKycResponse> call, Throwable t) {
                // Network failures hide the loader and are only printed, so no message reaches the
                // user.
                String error = t.getMessage();
                t.printStackTrace();
                hideProgress();
            }
        });

    }

    /**
     * Pins the client to the ap-south-1 region, which must match the bucket and the URL built on
     * completion.
     */
    public void setAmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider) {

        // Create an S3 client
        s3Client = new AmazonS3Client(credentialsProvider);

        // Set the region of your S3 bucket
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));

    }

    /**
     * Builds Cognito credentials from the identity pool id in string resources; if activity is
     * null, the NullPointerException is caught and s3Client stays unset.
     */
    public void credentialsProvider() {

        try {


            CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                    activity,
                    activity.getResources().getString(R.string.poolid), // Identity Pool ID
                    Regions.AP_SOUTH_1 // Region
            );

            setAmazonS3Client(credentialsProvider);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

}
