/*
 * Binds the activity's WebView field from its view tree and clears it on unbind. The one-argument
 * constructor uses the window's decor view as the root, so it needs the layout to be set already.
 */
package fight.fan.com.fanfight.cashfree;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class CashfreeActivity_ViewBinding implements Unbinder {
  private CashfreeActivity target;

  public CashfreeActivity_ViewBinding(CashfreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashfreeActivity_ViewBinding(CashfreeActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    CashfreeActivity target = this.target;
    // unbind nulls the target first, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
