// Stand-in for the refused SpinKit library (com.github.ybq.android:spinkit): only what this app
// uses, the view type. A loading indicator that spins (the platform's indeterminate spinner).
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // Ignores the SpinKit_Style and SpinKit_Color layout attributes and shows the platform
        // spinner.
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
