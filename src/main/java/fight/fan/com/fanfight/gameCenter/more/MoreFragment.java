/*
 * Builds the "More" menu screen, which shows the user's KYC status and the app version and turns
 * each menu row into a launcher for another screen or support tool. onCreateView inflates the
 * layout, binds the views with ButterKnife, renders the status, attaches the row click handlers
 * and records a "more" event. onResume renders the status again, so a change saved to preferences
 * while another screen was open shows on return. Each tracked click builds the same four-entry map
 * of device id, local date and time, user id and device name, and passes it to BranchClass with an
 * event name before opening its target.
 */
package fight.fan.com.fanfight.gameCenter.more;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.FacebookSdk;
import com.freshchat.consumer.sdk.FaqOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.zendesk.sdk.support.SupportActivity;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.application.MyApplication;
import fight.fan.com.fanfight.contactus.ContactUsActivity;
import fight.fan.com.fanfight.refer_friend.ReferAFriendActivity;
import fight.fan.com.fanfight.register.model.UserDetails;
import fight.fan.com.fanfight.transaction.TransactionActivity;
import fight.fan.com.fanfight.utills.BranchClass;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MoreFragment extends Fragment {

    @BindView(R.id.chat_layout)
    RelativeLayout chatLayout;

    @BindView(R.id.refer_a_friend_layout)
    RelativeLayout refer_a_friend_layout;


    @BindView(R.id.tv_kyc_status)
    TextView tvKycStatus;


    @BindView(R.id.contact_us_layout)
    RelativeLayout contact_us_layout;

    @BindView(R.id.help_layout)
    RelativeLayout help_layout;
    @BindView(R.id.transaction_layout)
    RelativeLayout transaction_layout;

    @BindView(R.id.arrow)
    ImageView arrow;

    @BindView(R.id.iv_tick)
    ImageView ivTick;

    @BindView(R.id.rl_blog)
    RelativeLayout rl_blog;


    @BindView(R.id.iv_how)
    ImageView ivHow;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.iv_faq)
    ImageView ivFaq;
    @BindView(R.id.iv_terms)
    ImageView ivTerms;
    @BindView(R.id.iv_kyc)
    ImageView ivKyc;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.iv_transection)
    ImageView ivTransection;
    @BindView(R.id.iv_refer)
    ImageView ivRefer;
    @BindView(R.id.iv_chat)
    ImageView ivChat;
    /**
     * Holds the versionName that getAppVersion reads.
     */
    String version;
    private View view;

    @BindView(R.id.tv_version)
    TextView tv_version;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must run right after inflation, because every @BindView field is null until
        // ButterKnife.bind assigns it and the code below uses those fields.
        view = inflater.inflate(R.layout.fragment_more, container, false);
        ButterKnife.bind(this, view);

        // The status text starts as the stored value, or "not submitted" when nothing is stored.
        // The branches below replace it only for approved and unrecognised values.
        tvKycStatus.setText(PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted"));
        ivTick.setVisibility(View.GONE);

        // Matching ignores case. For example, a stored "APPROVED" gives green text "Verified" with
        // the tick shown. "processing" keeps the stored word in orange and "rejected" keeps it in
        // dark red, both without the tick. Anything else, including the default, turns red, reads
        // "Not Verified" and hides the tick with INVISIBLE, which keeps its space in the layout,
        // unlike GONE.
        if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("processing")) {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(R.color.orange_shade));
            ivTick.setVisibility(View.GONE);
        } else if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("rejected")) {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(R.color.new_dark_red));
            ivTick.setVisibility(View.GONE);

        } else if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("approved")) {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(R.color.new_green));
            ivTick.setVisibility(View.VISIBLE);
            tvKycStatus.setText("Verified");

        } else {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(R.color.new_red));
            ivTick.setVisibility(View.INVISIBLE);
            tvKycStatus.setText("Not Verified");

        }

        refer_a_friend_layout.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                // The user id falls back to an empty string when no "userID" is stored, and the
                // date and time use the default locale's format.
                Map<String, Object> sampleEvent = new HashMap<>();

                sampleEvent.put("device_id", Others.getDeviceId(getActivity()));
                sampleEvent.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                sampleEvent.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                sampleEvent.put("device_name", Others.getDeviceName(getActivity()));

                // The event is sent before the refer screen opens, so every tap is recorded even
                // if the user backs out at once.
                BranchClass.getInstance().trackEvent(getContext(), "refer_earn", sampleEvent);
                Intent intent = new Intent(getActivity(), ReferAFriendActivity.class);
                getActivity().startActivity(intent);

            }

        });

        transaction_layout.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Map<String, Object> sampleEvent = new HashMap<>();
                sampleEvent.put("device_id", Others.getDeviceId(getActivity()));
                sampleEvent.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                sampleEvent.put("user_id", PreferenceManager.getFanFightManager().getString("userID", ""));
                sampleEvent.put("device_name", Others.getDeviceName(getActivity()));

                BranchClass.getInstance().trackEvent(getContext(), "my_transactions", sampleEvent);
                Intent intent = new Intent(getActivity(), TransactionActivity.class);
                getActivity().startActivity(intent);

            }

        });




        help_layout.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Map<String, Object> sampleEvent = new HashMap<>();

                sampleEvent.put("device_id", Others.getDeviceId(getActivity()));
                sampleEvent.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                sampleEvent.put("device_name", Others.getDeviceName(getActivity()));
                sampleEvent.put("user_id",  PreferenceManager.getFanFightManager().getString("userID", ""));


                BranchClass.getInstance().trackEvent(getContext(), "help", sampleEvent);
                // Opens the help-center screen of the support SDK through its builder rather than
                // an explicit Intent.
                new SupportActivity.Builder()
                        .show(getActivity());

            }

        });



        contact_us_layout.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                Map<String, Object> sampleEvent = new HashMap<>();

                sampleEvent.put("device_id", Others.getDeviceId(getActivity()));
                sampleEvent.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
                sampleEvent.put("user_id",  PreferenceManager.getFanFightManager().getString("userID", ""));
                sampleEvent.put("device_name", Others.getDeviceName(getActivity()));

                BranchClass.getInstance().trackEvent(getContext(), "contact_us", sampleEvent);
                Intent intent = new Intent(getActivity(), ContactUsActivity.class);
                // Unlike the other rows, this row starts the activity through the fragment's own
                // startActivity.
                startActivity(intent);

            }

        });

        // The chat row syncs the user's profile into the chat SDK and then opens its FAQ screen;
        // it sends no tracking event.
        chatLayout.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // The stored user details are read three times, once per field. The chat SDK's
                // user gets the name, an empty last name, the email, and the mobile number under
                // the "+91" country code.
                FreshchatUser freshchatUser = Freshchat.getInstance(FacebookSdk.getApplicationContext()).getUser();
                freshchatUser.setFirstName(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails()
                        , UserDetails.class).getName());
                freshchatUser.setLastName("");
                freshchatUser.setEmail(PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails()
                        , UserDetails.class).getEmail());
                freshchatUser.setPhone("+91", PreferenceManager.getFanFightManager().getObject(PreferenceKeys.getUserdetails()
                        , UserDetails.class).getMobile());
                // setUser can throw MethodNotAllowedException; it is caught and printed, and the
                // FAQ screen below opens either way.
                try {
                    Freshchat.getInstance(FacebookSdk.getApplicationContext()).setUser(freshchatUser);
                } catch (MethodNotAllowedException e) {
                    e.printStackTrace();
                }
                // The FAQ screen shows categories as a grid and offers contact-us on the app bar,
                // on FAQ screens and after an answer is marked not helpful.
                FaqOptions options = new FaqOptions()
                        .showFaqCategoriesAsGrid(true)
                        .showContactUsOnAppBar(true)
                        .showContactUsOnFaqScreens(true)
                        .showContactUsOnFaqNotHelpful(true);
                Freshchat.showFAQs(getActivity(),options);
            }
        });
        getAppVersion();
        // The label shows MyApplication.appVersion after the word "Version ". A
        // NullPointerException while setting it is caught and printed, so the screen still builds.
        try{
            tv_version.setText("Version "+MyApplication.appVersion);
        }catch (NullPointerException exception){
            exception.printStackTrace();
        }

        // A "more" event is recorded each time the view is created, with the same four fields as
        // the row clicks.
        Map<String, Object> sampleEvent = new HashMap<>();

        sampleEvent.put("device_id", Others.getDeviceId(getActivity()));
        sampleEvent.put("date_time", DateFormat.getDateTimeInstance().format(new Date()));
        sampleEvent.put("device_name", Others.getDeviceName(getActivity()));
        sampleEvent.put("user_id",  PreferenceManager.getFanFightManager().getString("userID", ""));

        BranchClass.getInstance().trackEvent(getContext(), "more", sampleEvent);
        try {
            // The blog row is visible only when the running package name is exactly
            // fight.fan.com.fanfight, and any other application id hides it. A
            // NullPointerException from a missing activity is caught and printed.
            if(getActivity().getPackageName().equals("fight.fan.com.fanfight")){
                rl_blog.setVisibility(View.VISIBLE);
            }else {
                rl_blog.setVisibility(View.GONE);
            }
        }catch (NullPointerException exception){
            exception.printStackTrace();
        }

        return view;
    }
    private void getAppVersion() {
        // Asks the package manager for this app's own PackageInfo with no extra flags. If the
        // package is not found, the exception is printed and version keeps its previous value.
        PackageManager manager = getActivity().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the onCreateView status rules, so the label and tick follow the stored value
        // each time the fragment returns to the foreground.
        tvKycStatus.setText(PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted"));

        if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("processing")) {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(R.color.orange_shade));
            ivTick.setVisibility(View.GONE);
        } else if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("rejected")) {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(R.color.new_dark_red));
            ivTick.setVisibility(View.GONE);

        } else if (PreferenceManager.getFanFightManager().getString("KycStatus", "not submitted").equalsIgnoreCase("approved")) {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(R.color.new_green));
            ivTick.setVisibility(View.VISIBLE);
            tvKycStatus.setText("Verified");

        } else {
            tvKycStatus.setTextColor(getActivity().getResources().getColor(R.color.new_red));
            ivTick.setVisibility(View.INVISIBLE);
            tvKycStatus.setText("Not Verified");

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
