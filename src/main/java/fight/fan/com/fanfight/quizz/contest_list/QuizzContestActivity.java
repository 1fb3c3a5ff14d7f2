/*
 * Shows quiz contests in one tab per category, together with the wallet balance and per-category
 * info boxes. init creates the presenter and asks it for the wallet, the categories and, only
 * while BlockStateSingleton holds none, the block state. The presenter answers through
 * setWalletDetails and setQuizzCategory. setViewPager builds the tabs and a listener that, for the
 * selected category, updates the static catID and catName fields, the "quiz_type" and
 * "quiz_cat_id" preferences, and the visibility of the extra-cash box, the active-user box, the
 * divider and the bottom bar. onResume fetches the wallet again so the balance reflects changes
 * made elsewhere.
 */
package fight.fan.com.fanfight.quizz.contest_list;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.thefinestartist.finestwebview.FinestWebView;

import fight.fan.com.fanfight.R;
import fight.fan.com.fanfight.clever_tap.CleverTapEvents;
import fight.fan.com.fanfight.create_team.adapter.ViewPagerAdapter;
import fight.fan.com.fanfight.gameCenter.wallet.WalletActivity;
import fight.fan.com.fanfight.quizz.contest_list.fragment.QuizzCategoryWiseContestFragment;
import fight.fan.com.fanfight.utills.BlockStateSingleton;
import fight.fan.com.fanfight.utills.preferences.PreferenceManager;
import fight.fan.com.fanfight.web_services.model.Me;
import fight.fan.com.fanfight.web_services.model.QuizCategories;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.List;

public class QuizzContestActivity extends AppCompatActivity implements QuizzContestActivityViewInterface {
    @BindView(R.id.backscreenarrow)
    ImageView backscreenarrow;
    @BindView(R.id.header)
    FrameLayout header;
    @BindView(R.id.category_tab)
    TabLayout categoryTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.wallet_amount)
    TextView walletAmount;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.tittle)
    TextView tittle;
    @BindView(R.id.cardheaderstrip)
    CardView cardheaderstrip;
    @BindView(R.id.currency)
    TextView currency;
    @BindView(R.id.total_contest)
    TextView totalContest;
    @BindView(R.id.tv_active_user)
    TextView tvActiveUser;
    @BindView(R.id.left_box)
    LinearLayout leftBox;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.right_box)
    LinearLayout rightBox;
    @BindView(R.id.bottom_bar)
    LinearLayout bottomBar;@BindView(R.id.seeAllContest)
    ImageView seeAllContest;
    @BindView(R.id.bottom_view)
    CardView bottomView;
    @BindView(R.id.viewAllCard)
    CardView viewAllCard;private QuizzContestActivityPresenter quizzContestActivityPresenter;
    private Dialog dialog;
    /**
     * Static fields, shared across the process. WALLETAMOUNT holds the last wallet total. catID
     * and catName track the selected category tab and are read by onHowToUse.
     */
    public static String WALLETAMOUNT, catID, catName;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so views inflated by this activity pass through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // This flag is required for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#256F1B"));
        setContentView(R.layout.activity_quizz_contest);
        // Binding must follow setContentView so the @BindView fields find their views.
        ButterKnife.bind(QuizzContestActivity.this);

        init();
    }

    public void init() {
        quizzContestActivityPresenter = new QuizzContestActivityPresenter(this, this);
        initializeDialog();
        quizzContestActivityPresenter.getWallet();
        quizzContestActivityPresenter.getQuizzCategory();
        // Block state is fetched only when the singleton has none, so a value loaded earlier in
        // the process is reused.
        if(BlockStateSingleton.blockStateData == null)
        {
            quizzContestActivityPresenter.getBlockStateData();

        }

        // Initial visibility comes from preferences because categories have not arrived yet;
        // selecting a tab later overrides it per category. The divider follows the active-user
        // flag, since that check runs second. For example, extra_cash "true" with the flag false
        // shows the left box and hides the divider.
        if (PreferenceManager.getFanFightManager().getString("extra_cash", "false").equalsIgnoreCase("true")) {
            leftBox.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);

        } else {
            leftBox.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);

        }
        if (!PreferenceManager.getFanFightManager().getBoolean("active_user_flag", false)) {

            rightBox.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            rightBox.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);

            tvActiveUser.setText(PreferenceManager.getFanFightManager().getString("active_user", "0"));
        }
        // The bottom bar is hidden only when both features are off. init never makes it visible,
        // so otherwise it keeps its layout state.
        if (!PreferenceManager.getFanFightManager().getBoolean("active_user_flag", false)
                && !PreferenceManager.getFanFightManager().getString("extra_cash", "false").equalsIgnoreCase("true")) {
            bottomView.setVisibility(View.GONE);
        }
    }


    /**
     * This interface callback takes no action on this screen, and the same holds for showMessage
     * and navigateToActivity.
     */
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
    public void setWalletDetails(Me me) {
        WALLETAMOUNT = me.getWalletTotal();
        walletAmount.setText(me.getWalletTotal());

        // Winnings arrive as text and are parsed with Double.parseDouble before being added to the
        // deposit total. A non-numeric value makes parseDouble throw here.
        PreferenceManager.getFanFightManager().addString("totalDepamount", String.valueOf(me.getUserTotalDeposit() + Double.parseDouble(me.getUserTotalWinnings()))).save();
    }

    @Override
    public void showProgress() {
        if (dialog != null) {
            // This dialog is made non-cancelable at show time, because initializeDialog on this
            // screen leaves it cancelable.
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
    public void setQuizzCategory(List<QuizCategories> poolCategories) {
        setViewPager(poolCategories);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first, so the balance is refreshed after returning
        // from WalletActivity.
        quizzContestActivityPresenter.getWallet();
        super.onResume();
    }

    public void initializeDialog() {
        dialog = new Dialog(this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loader);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }


    public void onwalletClick(View view) {
        startActivity(new Intent(this, WalletActivity.class));
    }

    public void onBackArrow(View view) {
        finish();
    }

    /**
     * Adds one QuizzCategoryWiseContestFragment per category, titled with the category name, so
     * tab position i matches poolCategories index i. The listener below relies on that match to
     * look up the selected category.
     */
    public void setViewPager(final List<QuizCategories> poolCategories) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Defaults catID and catName to the first category so they are set even before any tab
        // event. An empty list leaves their previous values.
        if (poolCategories.size() > 0) {
            catID = poolCategories.get(0).getCategoryID();
            catName = poolCategories.get(0).getPoolCategory();
        }

        for (int i = 0; i < poolCategories.size(); i++) {
            adapter.addFragment(new QuizzCategoryWiseContestFragment(), poolCategories.get(i).getPoolCategory());

        }
        viewpager.setAdapter(adapter);
        categoryTab.setupWithViewPager(viewpager);
        categoryTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                catID = poolCategories.get(tab.getPosition()).getCategoryID();
                catName = poolCategories.get(tab.getPosition()).getPoolCategory();
                // Each category carries its own extra-cash setting as text, compared
                // case-insensitively.
                if (poolCategories.get(tab.getPosition()).getExtraCashUsage().equalsIgnoreCase("true")) {
                    leftBox.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.VISIBLE);

                } else {
                    leftBox.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                }
                // Unlike init, this branch can show the bottom bar again when a category has
                // either feature on.
                if (!poolCategories.get(tab.getPosition()).getExtraCashUsage().equalsIgnoreCase("true") && !poolCategories.get(tab.getPosition()).getActiveUserFlag()) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }

                // This runs last, so the divider ends up following the active-user flag. For
                // example, a category with extra cash on and the active-user flag off shows the
                // left box without the divider.
                if (!poolCategories.get(tab.getPosition()).getActiveUserFlag()) {
                    rightBox.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                } else {
                    rightBox.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.VISIBLE);
                }
                tvActiveUser.setText(poolCategories.get(tab.getPosition()).getNoOfActiveUser());
                // Saves the selected category's _id and category ID in preferences.
                PreferenceManager.getFanFightManager().addString("quiz_type", poolCategories.get(tab.getPosition()).get_id()).save();
                PreferenceManager.getFanFightManager().addString("quiz_cat_id", poolCategories.get(tab.getPosition()).getCategoryID()).save();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting re-applies the same updates, which matters for the programmatic
                // select below when it targets the current tab.
                onTabSelected(tab);
            }
        });

        // At position 0 the tab is already selected, so this reaches onTabReselected, which
        // applies the same per-category updates as onTabSelected.
        categoryTab.getTabAt(PreferenceManager.getFanFightManager().getInt("quizz_pos", 0)).select();
    }

    /**
     * Logs the how-it-works tap with the current catID and catName, and sets "static_page" to
     * "blog" before opening the help page. The page opens in FinestWebView with a black status bar
     * and its menus hidden.
     */
    public void onHowToUse(View view) {

        CleverTapEvents.quizHowItsWork(
                QuizzContestActivity.this,
                catID,
                catName,
                "quiz");

        PreferenceManager.getFanFightManager().addString("static_page", "blog").save();

        final FinestWebView.Builder builder = new FinestWebView.Builder(QuizzContestActivity.this)
                .showMenuOpenWith(false)
                .statusBarColor(getResources().getColor(R.color.blackColor))
                .showIconMenu(false);

        builder.show("https://www.quizhost.example/quiz/app-how-to-play/");
    }
}
