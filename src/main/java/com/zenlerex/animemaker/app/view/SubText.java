/*
 * A FrameLayout that exposes a listener for text and curve changes; the listener is a public field
 * set by whoever uses the panel.
 */
package com.zenlerex.animemaker.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The text panel of the create screen; subTextListener hears its changes.
 */
public class SubText extends FrameLayout {
    public SubTextListener subTextListener;

    public SubText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SubTextListener {
        void onTextChange(String text);

        void onCurvedChange(int i);
    }
}
