// Stand-in for the refused FinestWebView library (com.thefinestartist:finestwebview): only the
// members this app calls. Builder(ctx)...show(url) opens FinestWebViewActivity, an in-app browser
// that shows the page in a WebView.
package com.thefinestartist.finestwebview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FinestWebView {

    private FinestWebView() {
    }

    public static class Builder {
        private final Context context;
        private boolean showMenuOpenWith = true;
        private boolean showIconMenu = true;
        private Integer statusBarColor;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether the top bar offers "Open with" (the page in another app). */
        public Builder showMenuOpenWith(boolean show) {
            this.showMenuOpenWith = show;
            return this;
        }

        /** Whether the top bar offers the icon actions (refresh, share). */
        public Builder showIconMenu(boolean show) {
            this.showIconMenu = show;
            return this;
        }

        /** Color of the status bar while the browser shows. */
        public Builder statusBarColor(int color) {
            this.statusBarColor = color;
            return this;
        }

        public void show(String url) {
            Intent intent = new Intent(context, FinestWebViewActivity.class);
            intent.putExtra(FinestWebViewActivity.EXTRA_URL, url);
            intent.putExtra(FinestWebViewActivity.EXTRA_SHOW_MENU_OPEN_WITH, showMenuOpenWith);
            intent.putExtra(FinestWebViewActivity.EXTRA_SHOW_ICON_MENU, showIconMenu);
            if (statusBarColor != null) {
                intent.putExtra(FinestWebViewActivity.EXTRA_STATUS_BAR_COLOR, statusBarColor.intValue());
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
