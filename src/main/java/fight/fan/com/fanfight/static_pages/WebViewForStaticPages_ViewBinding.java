/*
 * Connects the three view fields of WebViewForStaticPages to views found by id under a source
 * view. It clears those fields again on unbind.
 */
package fight.fan.com.fanfight.static_pages;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fight.fan.com.fanfight.R;

public class WebViewForStaticPages_ViewBinding implements Unbinder {
  private WebViewForStaticPages target;

  public WebViewForStaticPages_ViewBinding(WebViewForStaticPages target) {
    // With no source given, lookups start from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewForStaticPages_ViewBinding(WebViewForStaticPages target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type.
    target.idMore = Utils.findRequiredViewAsType(source, R.id.idMore, "field 'idMore'", TextView.class);
    target.moreToolbar = Utils.findRequiredViewAsType(source, R.id.moreToolbar, "field 'moreToolbar'", Toolbar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewForStaticPages target = this.target;
    // A second unbind throws an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idMore = null;
    target.moreToolbar = null;
    target.webview = null;
  }
}
