// Stand-in for Android-SpinKit's SpinKitView, which no registry here serves: a plain spinning
// ProgressBar in its place.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        // Ignores SpinKit style and colour, which the library applies.
        super(context, attrs);
    }
}
