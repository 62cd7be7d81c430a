/*
 * Forces a square view after normal measuring.
 */
package com.zenlerex.animemaker.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView as high as it is wide: a square of its larger measured side, so a picture stretched
 * to the screen still covers it.
 */
public class ImageViewSquare extends ImageView {
    public ImageViewSquare(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A measured size of 300 by 500 becomes 500 by 500, which can exceed the space the parent
        // offered.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }
}
