/*
 * Builds a toast from a plain TextView with a rounded, bordered background instead of the system
 * style.
 */
package com.zenlerex.animemaker.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUltils {
    /**
     * A short toast of text in textColor on white, framed in borderColor, at gravity.
     */
    public static void show(Context context, String text, int gravity, int textColor, int borderColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // Stroke width, corner radius and padding are raw pixels, not dp, so they look smaller on
        // denser screens.
        background.setStroke(4, borderColor);
        background.setCornerRadius(16);
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(textColor);
        textView.setBackground(background);
        textView.setPadding(32, 16, 32, 16);
        Toast toast = new Toast(context);
        toast.setView(textView);
        // Zero offsets place the toast exactly at gravity, so Gravity.CENTER puts it mid-screen.
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
