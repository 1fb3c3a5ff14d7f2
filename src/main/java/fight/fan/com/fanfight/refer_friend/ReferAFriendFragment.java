/*
 * Shows the refer-a-friend screen: the user's referral code, the friends already referred, the
 * referral earnings, and buttons to share or copy an invite message. onCreateView binds the views
 * and builds the presenter with this fragment as both its MeInterface and its view. It then fires
 * four requests whose replies arrive through getMeResponce, setReferHistory, setBonusDetails and
 * setReferDetails. Those callbacks fill the code text and the extraCash field that the share and
 * copy handlers read, so an invite holds whatever code and amount have arrived by the time the
 * user taps.
 */
package fight.fan.com.fanfight.refer_friend;

import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.utills.Others;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.MeData;
import fight.fan.com.fanfight.web_services.model.ReferDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferAFriendFragment extends Fragment implements MeInterface, ReferAFriendActivityView {
    @BindView(R.id.my_toolbar)
    Toolbar myToolbar;

    int bonusAmount;
    /**
     * The total referral amount from the bonus reply, placed in every invite message. It is
     * replaced only by a non-empty amount.
     */
    String extraCash;
    @BindView(R.id.refer_Code)
    TextView refer_Code;
    @BindView(R.id.whatsApp_layout)
    Button whatsapp_layout;
    @BindView(R.id.otherMethods)
    Button otherMethods;
    SharedPreferences prefs;
    AlertDialog alertDialog;
    @BindView(R.id.refer_page_layout)
    RelativeLayout refer_page_layout;


    View view;
    @BindView(R.id.rv_refer_friends_list)
    RecyclerView rvReferFriendsList;
    @BindView(R.id.tv_total_refer_friend)
    TextView tvTotalReferFriend;
    @BindView(R.id.tv_total_money_earned)
    TextView tvTotalMoneyEarned;
    @BindView(R.id.tv_winning_amount)
    TextView tvWinningAmount;
    @BindView(R.id.tv_refer_info)
    TextView tvReferInfo;
    @BindView(R.id.tv_see_all)
    TextView tvSeeAll;
    @BindView(R.id.total_money_earned_layout)
    LinearLayout total_money_earned_layout;
    /**
     * Whether the grid shows every referred friend or only the first three. The see-all label
     * toggles it, and each new adapter receives it.
     */
    boolean seeAll = false;

    ReferAFriendActivityPreseneter referAFriendActivityPreseneter;
    String userToken;
    /**
     * Download link placed in every invite message, whether it is shared or copied.
     */
    String refer_link ="https://share.gamearena.example/referral";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.refer_a_friend_layout, container, false);
        // Must run before the toolbar and listener setup below, because every @BindView field is
        // null until binding.
        ButterKnife.bind(this, view);
        ((AppCompatActivity)getActivity()).setSupportActionBar(myToolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(null);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arroww);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow finishes the whole host activity instead of only leaving this
                // fragment.
                getActivity().finish();
            }
        });
        prefs = getActivity().getSharedPreferences("USER_TOKEN", Context.MODE_PRIVATE);
        // Read before getUSerDetails, which puts this token into the profile request body.
        userToken = PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null);
        // Three columns, so the collapsed list of three friends fills exactly one row.
        rvReferFriendsList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The fragment is passed twice: as MeInterface it receives the profile reply in
        // getMeResponce, and as the view it receives the other three replies.
        referAFriendActivityPreseneter = new ReferAFriendActivityPreseneter(getActivity(), this, this);
        getUSerDetails();
        referAFriendActivityPreseneter.getUserStats();
        referAFriendActivityPreseneter.getBonusDetails();
        referAFriendActivityPreseneter.getReferDetails();
        // Listeners are attached after the requests start. The handlers read refer_Code and
        // extraCash only when tapped, so they use the replies that have arrived by then.
        registerEvent();

        String sss = new String("More Options");
        SpannableString content = new SpannableString(sss);
        content.setSpan(new UnderlineSpan(), 0, sss.length(), 0);
        String ss = new String("How it works?");
        SpannableString content1 = new SpannableString(ss);
        content1.setSpan(new UnderlineSpan(), 0, ss.length(), 0);
        return view;
    }

    private void getUSerDetails() {
        // Body for the Me profile fetch. State and country code are sent empty. A JSONException
        // while filling it is only printed, and whatever keys were added are still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", userToken);
            jsonObject.put("state", "");
            jsonObject.put("country_code", "");
            jsonObject.put("deviceID", Others.getDeviceId(getActivity()));
            jsonObject.put("resource", "app");
            jsonObject.put("deviceType", "android");
            jsonObject.put("appVersion", "2.8.8");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        referAFriendActivityPreseneter.getUserData(jsonObject);
    }

    public boolean appInstalledOrNot(String uri) {
        // The lookup throws NameNotFoundException when the package is absent, which maps to false.
        // For example, a device without com.whatsapp gets false.
        PackageManager pm = getActivity().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    private void registerEvent() {
        whatsapp_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the package is missing, only an error message is shown, and no intent or
                // analytics event is created.
                if (appInstalledOrNot("com.whatsapp")) {
                    CleverTapEvents.referEarn(getActivity(), "whatsapp");
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    try {
                        if (getActivity().getPackageName().equals("fight.fan.com.fanfight")) {
                            i.putExtra(Intent.EXTRA_TEXT, "Here's Rs. " + extraCash + " to play Fantasy Sports with me on GameArena. Click " + refer_link + " to download the GameArena app & use my code " + refer_Code.getText()+" to Register.");

                        } else {
                            i.putExtra(Intent.EXTRA_TEXT, "Here's Rs. " + extraCash + " to play Fantasy Sports with me on GameArena. Click " + refer_link + " to download the GameArena app & use my code " + refer_Code.getText()+" to Register.");
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    i.setType("text/plain");
                    // Setting the package sends the text directly to that app without a chooser. A
                    // failed launch is caught and only printed.
                    i.setPackage("com.whatsapp");
                    try {
                        startActivity(i);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                } else {
                    ShowMessages.showErrorMessage("App is not currently installed on your phone", getActivity());
                }
            }
        });
        otherMethods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                // The same invite text goes through a system chooser titled Share via, so the user
                // picks the target app.
                i.putExtra(Intent.EXTRA_TEXT, "Here's Rs." + extraCash + " to play Fantasy Sports with me on GameArena. Click " + refer_link + " to download the GameArena app & use my code " + refer_Code.getText()+" to Register.");

                i.setType("text/plain");
                startActivity(Intent.createChooser(i, "Share via"));
                // The analytics event is logged right after the chooser is launched, so it records
                // the tap and not which app was picked.
                CleverTapEvents.referEarn(getActivity(), "other");

            }
        });
        refer_Code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Tapping the code copies the whole invite message under the label url, not just
                // the code.
                ClipData clip = ClipData.newPlainText("url", "Here's Rs. " + extraCash + " to play Fantasy Sports with me on GameArena. Click " + refer_link + " to download the GameArena app & use my code " + refer_Code.getText()+" to Register.");
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), "Copied to Clipboard", Toast.LENGTH_LONG).show();

            }
        });
    }


    @Override
    public void getMeResponce(JSONObject jsonObject) {
        try {
            // A reply with an errors key is only logged, and refer_Code keeps its current text.
            if (jsonObject.has("errors")) {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("errors"));
                Log.i("REFER_ERROR","ERROR");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject errorarray = jsonArray.getJSONObject(i);

                }

            } else {
                // Reads data.me.code by parsing the data string, re-serialising it and parsing it
                // again. A missing key throws JSONException, which is printed and leaves the code
                // text unchanged.
                JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                Log.i("REFER_DATA","SUCCESS");
                String refer = jsonObject1.toString();

                JSONObject jsonObject2 = new JSONObject(refer);
                String me = jsonObject2.getString("me");
                JSONObject jsondata = new JSONObject(me);
                String code = jsondata.getString("code");
                refer_Code.setText(code);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty because this screen uses only the general profile reply.
     */
    @Override
    public void getMeCricketResponce(JSONObject jsonObject) {

    }

    @Override
    public void getMeFootballResponce(JSONObject jsonObject) {

    }

    @Override
    public void setReferHistory(MeData meData) {
        // The count is the full list size, even when the grid shows only three.
        tvTotalReferFriend.setText(String.valueOf(meData.getMeRefers().size()));
        CleverTapEvents.pushReferalCount(meData.getMeRefers().size());
        // See-all appears only above three friends, because with exactly three the adapter already
        // shows them all.
        if (meData.getMeRefers().size() > 3) {
            tvSeeAll.setVisibility(View.VISIBLE);
        } else {
            tvSeeAll.setVisibility(View.GONE);
        }
        // Built with the current seeAll, so a repeated reply keeps the user's expanded or
        // collapsed choice.
        ReferFriendListAdapter referFriendListAdapter = new ReferFriendListAdapter(getActivity(), meData.getMeRefers(), seeAll);
        rvReferFriendsList.setAdapter(referFriendListAdapter);
        rvReferFriendsList.setNestedScrollingEnabled(false);
        // Each tap flips seeAll and swaps in a new adapter over the same list. For example, five
        // friends alternate between three cells and five.
        tvSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seeAll)
                    seeAll = false;
                else seeAll = true;
                ReferFriendListAdapter adapter = new ReferFriendListAdapter(getActivity(), meData.getMeRefers(), seeAll);
                rvReferFriendsList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void setBonusDetails(String amount) {
        // A null or empty amount is ignored, so an amount that already arrived is not overwritten.
        if (amount != null && !TextUtils.isEmpty(amount)) {
            extraCash = amount;
        }
    }

    @Override
    public void setReferDetails(ReferDetails referDetails) {
        tvReferInfo.setText(referDetails.getDescription());
        // The amount is prefixed with the rupee sign, so 50 displays as ₹50.
        tvWinningAmount.setText("\u20b9"+referDetails.getAmount());
        // The earned-total row shows only when something was earned; a total of 0 hides it.
        if (referDetails.getTotalAmountEarned() > 0) {
            total_money_earned_layout.setVisibility(View.VISIBLE);
            tvTotalMoneyEarned.setText(String.valueOf(referDetails.getTotalAmountEarned()));
        }else {
            total_money_earned_layout.setVisibility(View.GONE);
        }
    }
}
