/*
 * Fills the fragment's sport tab layout field from the inflated layout and clears it again on
 * unbind. A second unbind throws.
 */
package fight.fan.com.fanfight.gameCenter.my_contest;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import fight.fan.com.fanfight.R;

public class MyContestFragment_ViewBinding implements Unbinder {
  private MyContestFragment target;

  public MyContestFragment_ViewBinding(MyContestFragment target, View source) {
    this.target = target;

    target.myContestGameTypeTab = Utils.findRequiredViewAsType(source, R.id.myContestGameCategoriesTab, "field 'myContestGameTypeTab'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MyContestFragment target = this.target;
    // target is null after the first unbind, so repeating the call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myContestGameTypeTab = null;
  }
}
