/*
 * Reads the display metrics once, at construction, and these values are not updated afterwards.
 */
package com.zenlerex.animemaker.app.ultils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels.
 */
public class ScreenHelper {
    public int w;
    public int h;

    public ScreenHelper(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        w = metrics.widthPixels;
        h = metrics.heightPixels;
    }
}
