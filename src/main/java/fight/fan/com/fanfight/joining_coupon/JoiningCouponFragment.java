/*
 * Shows the user's coupons in a horizontal carousel. onCreateView inflates the layout and binds
 * its views through ButterKnife. It then runs init, but only while the fragment is attached to an
 * activity. init styles the pager and its dot indicator, then calls getCouponsCount, which sends a
 * GraphQL coupons query to the payments server. On success the returned list goes through
 * setCouponList into a new UltraPagerAdapter. On failure the error message is shown. The other
 * callbacks from the implemented interfaces have empty bodies, so this fragment has no click
 * handling, no wallet display and no expiry or bonus sheets.
 */
package fight.fan.com.fanfight.joining_coupon;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraScaleTransformer;

import fight.fan.com.fanfight.fanfight_web_services.ServerURL;
import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.fanfight_MVC_interface.MeInterface;
import fight.fan.com.fanfight.gameCenter.my_contest.my_upcoming_match_list.model.MyMatchesRequest;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivityPresenter;
import fight.fan.com.fanfight.gameCenter.wallet.WalletViewInterface;
import fight.fan.com.fanfight.gameCenter.wallet.adapter.ExpiryCashDetailsAdapter;
import fight.fan.com.fanfight.gameCenter.wallet.adapter.ExpiryDetailsAdapter;
import fight.fan.com.fanfight.gameCenter.wallet.adapter.UltraPagerAdapter;
import fight.fan.com.fanfight.utills.ShowMessages;
import fight.fan.com.fanfight.utills.preferences.PreferenceKeys;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.MainServerResponse;
import fight.fan.com.fanfight.web_services.model.AddMoneyDetails;
import fight.fan.com.fanfight.web_services.model.Bonus;
import fight.fan.com.fanfight.web_services.model.Data;
import fight.fan.com.fanfight.web_services.model.ExtraCash;
import fight.fan.com.fanfight.web_services.model.GetMeCoupons;
import fight.fan.com.fanfight.web_services.model.GraphqlRequest;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.MeData;
import fight.fan.com.fanfight.web_services.model.WalletHistory;

import java.util.List;

import org.json.JSONObject;

/**
 * Implements the wallet view, click and "me" callbacks so it can pass itself as the listener to
 * UltraPagerAdapter, although only setCouponList acts on what it receives.
 */
public class JoiningCouponFragment extends Fragment implements WalletViewInterface, View.OnClickListener, MeInterface {

    @BindView(R.id.Rs)
    TextView Rs;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.bonus)
    TextView bonus;
    @BindView(R.id.tv_bonus)
    TextView tvBonus;
    @BindView(R.id.bonusbox)
    LinearLayout bonusbox;
    @BindView(R.id.tv_cashback)
    TextView tvCashback;
    @BindView(R.id.cashbackbox)
    LinearLayout cashbackbox;
    @BindView(R.id.bonuscontainer)
    LinearLayout bonuscontainer;
    @BindView(R.id.available)
    TextView available;
    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.tv_addCoupuns)
    TextView tvAddCoupuns;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewpager;
    @BindView(R.id.tv_addcash)
    TextView tvAddcash;


    /**
     * Root of the inflated layout, kept so onCreateView can return it after binding.
     */
    View view;






    Double    getAmountMin = 0.0, getAmountMax =0.0;

    AddMoneyDetails addMoneyDetails = new AddMoneyDetails();
    ExpiryDetailsAdapter expiryDetailsAdapter;
    ExpiryCashDetailsAdapter expiryCashDetailsAdapter;

    private int availableCoupons =0;

    GetMeCoupons getMeCouponsData;
    JSONObject withdrawalAccess,kycobj;
    public BottomSheetBehavior expriyDetailsBottomSheet;
    public BottomSheetBehavior bonusListBottomSheet;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself, and attaching it here as well would add it twice.
        view = inflater.inflate(R.layout.fragment_joining_coupon, container, false);
        // Binding has to happen before init, because init dereferences ultraViewpager right away
        // and would hit a null field if the order were swapped.
        ButterKnife.bind(this, view);
        // init reaches getCouponsCount, which calls getActivity().getResources(), so skipping init
        // while detached avoids a null activity there.
        if (getActivity() != null) {


            init();


        }
        return view;
    }


    void init() {

        // The indicator must be created before getIndicator() is used, and its settings take
        // effect only when build() runs below.
        ultraViewpager.initIndicator();
        ultraViewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.parseColor("#2971a8"))
                .setNormalColor(Color.parseColor("#f7f7f7"))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        ultraViewpager.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);
        ultraViewpager.getIndicator().build();
        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The 0.6 multi-screen ratio lets more than one page appear at once, with neighbouring
        // pages partly visible beside the current one.
        ultraViewpager.setMultiScreen(0.6f);
        // false keeps the normal page drawing order, and the scale transformer resizes pages as
        // they scroll.
        ultraViewpager.setPageTransformer(false, new UltraScaleTransformer());
        // The fetch runs last so the adapter built from its response is attached to a pager that
        // is already fully configured.
        getCouponsCount();


    }

    @Override
    public void setGvCount(int gvCount) {

    }

    @Override
    public void setUserData(Me userData) {

    }

    @Override
    public void setWithDrawalStatus(String withDrawalStatus, String message, String previousAmount) {

    }

    @Override
    public void setCouponsCount(int couponsCount) {

    }

    @Override
    public void setLastTransection(List<WalletHistory> walletHistory) {

    }

    @Override
    public void setReferHistory(MeData meData) {

    }

    @Override
    public void setWalletData(Me walletData) {

    }

    private WalletActivityPresenter walletActivityPresenter;
    private float mimWithdrawAmount;
    private String withdrawAmount;
    private String couponID;
    private String couponCode;
    private String transectionId;
    private String amountWithDiscount;
    private Me meData;


    @Override
    public void onCouponSelected(GetMeCoupons data, boolean b, List<GetMeCoupons> mCouponList) {

    }

    @Override
    public void hideExpirySheet() {

    }

    @Override
    public void showExpirySheet() {

    }

    @Override
    public void setUpExpiryBottomSheet() {

    }

    @Override
    public void setTopExpiry(List<Bonus> bonusList, List<ExtraCash> extraCashList) {

    }

    @Override
    public void setBonusExpiry(List<Bonus> bonusList) {

    }

    @Override
    public void setExtraCashExpriy(List<ExtraCash> extraCashList) {

    }

    @Override
    public void hideBonusList() {

    }

    @Override
    public void showBonusList() {

    }

    @Override
    public void setBonusList() {

    }


    @Override
    public void showWithdrawalDialog() {

    }

    @Override
    public void showCancelWithdrawalDialog() {

    }

    @Override
    public void getMeResponce(JSONObject responce) {

    }


    @Override
    public void getMeCricketResponce(JSONObject getMeCricketResponce) {

    }


    @Override
    public void getMeFootballResponce(JSONObject getMeFootballResponce) {

    }


    @Override
    public void onClick(final View v) {

    }

    PagerAdapter adapter;
    private Double validAmount =10.000;

    @Override
    public void setCouponList(List<GetMeCoupons> couponlist) {
        // Every call builds a fresh adapter over the given list and replaces the old one, so a
        // repeated response replaces the shown pages rather than adding to them.
        adapter = new UltraPagerAdapter(true, couponlist, this);
        ultraViewpager.setAdapter(adapter);




    }
    private Boolean couponSelected = false;


    public void getCouponsCount() {
        MyMatchesRequest matchesRequest = new MyMatchesRequest();
        // The user token comes from stored preferences; if none is stored the request carries a
        // null token.
        matchesRequest.setToken(PreferenceManager.getFanFightManager().getString(PreferenceKeys.getUsertoken(), null));

        GraphqlRequest graphqlRequest = new GraphqlRequest();
        // The query text comes from a string resource, and it needs a non-null activity to reach
        // the resources.
        graphqlRequest.setQuery(getActivity().getResources().getString(R.string.me_coupons));
        graphqlRequest.setVariables(matchesRequest);
        String request = new Gson().toJson(graphqlRequest);
        // The request goes to the payments endpoint, and the result arrives through exactly one of
        // the two listener methods below.
        new MainServerResponse(graphqlRequest, ServerURL.URL_Payments).setCustomObjectListener(new MainServerResponse.MyServerResponseListner() {
            @Override
            public void onResponse(Data data) {

                String request = new Gson().toJson(data);
                // The count passed on is the size of the returned coupon list, and the same list
                // then fills the carousel.
                setCouponsCount(data.getGetMeCoupon().size());

                setCouponList(data.getGetMeCoupon());

            }

            @Override
            public void onError(String errorMsg) {
                // Errors are reported through the current activity, not thrown.
                ShowMessages.showErrorMessage(errorMsg, getActivity());
            }
        });
    }

    float moneyneedtoADD = 0.00f;


}
