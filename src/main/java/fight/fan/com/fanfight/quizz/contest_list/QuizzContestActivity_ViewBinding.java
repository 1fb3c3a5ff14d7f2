/*
 * Binds the views of QuizzContestActivity's layout to the activity's fields, and clears them again
 * on unbind. This is ButterKnife's binding pattern: each field is looked up by resource ID under
 * the given root and cast to the field's type. Every lookup is a required one, so a layout missing
 * any of these IDs makes the constructor throw rather than leave a null field. The activity must
 * have its content view set before it is bound. After unbind it must not touch these fields, since
 * they are then null.
 */
package fight.fan.com.fanfight.quizz.contest_list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import fight.fan.com.fanfight.R;

public class QuizzContestActivity_ViewBinding implements Unbinder {
  private QuizzContestActivity target;

  public QuizzContestActivity_ViewBinding(QuizzContestActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the ID is absent or has the wrong type, and the quoted
   * field name is used in that error message.
   */
  public QuizzContestActivity_ViewBinding(QuizzContestActivity target, View source) {
    this.target = target;

    target.backscreenarrow = Utils.findRequiredViewAsType(source, R.id.backscreenarrow, "field 'backscreenarrow'", ImageView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", ImageView.class);
    target.currency = Utils.findRequiredViewAsType(source, R.id.currency, "field 'currency'", TextView.class);
    target.walletAmount = Utils.findRequiredViewAsType(source, R.id.wallet_amount, "field 'walletAmount'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", FrameLayout.class);
    target.categoryTab = Utils.findRequiredViewAsType(source, R.id.category_tab, "field 'categoryTab'", TabLayout.class);
    target.cardheaderstrip = Utils.findRequiredViewAsType(source, R.id.cardheaderstrip, "field 'cardheaderstrip'", CardView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.leftBox = Utils.findRequiredViewAsType(source, R.id.left_box, "field 'leftBox'", LinearLayout.class);
    // vLine is bound as a plain View with no cast, so any view type in the layout fits it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rightBox = Utils.findRequiredViewAsType(source, R.id.right_box, "field 'rightBox'", LinearLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", CardView.class);
    target.tvActiveUser = Utils.findRequiredViewAsType(source, R.id.tv_active_user, "field 'tvActiveUser'", TextView.class);
    target.tittle = Utils.findRequiredViewAsType(source, R.id.tittle, "field 'tittle'", TextView.class);
    target.totalContest = Utils.findRequiredViewAsType(source, R.id.total_contest, "field 'totalContest'", TextView.class);
    target.seeAllContest = Utils.findRequiredViewAsType(source, R.id.seeAllContest, "field 'seeAllContest'", ImageView.class);
    target.viewAllCard = Utils.findRequiredViewAsType(source, R.id.viewAllCard, "field 'viewAllCard'", CardView.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuizzContestActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the binding itself drop its reference before the fields are
    // nulled.
    this.target = null;

    // Nulling every field stops the activity from holding view references after the layout is torn
    // down.
    target.backscreenarrow = null;
    target.add = null;
    target.currency = null;
    target.walletAmount = null;
    target.header = null;
    target.categoryTab = null;
    target.cardheaderstrip = null;
    target.viewpager = null;
    target.leftBox = null;
    target.vLine = null;
    target.rightBox = null;
    target.bottomView = null;
    target.tvActiveUser = null;
    target.tittle = null;
    target.totalContest = null;
    target.seeAllContest = null;
    target.viewAllCard = null;
    target.bottomBar = null;
  }
}
