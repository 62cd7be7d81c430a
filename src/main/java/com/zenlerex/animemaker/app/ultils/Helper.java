/*
 * A lazily created singleton offering two dialogs: a colour picker that tints part bitmaps, and a
 * rate prompt. The colour picker reads two parallel resource arrays, names for the list and colour
 * strings for parsing, matched by index.
 */
package com.zenlerex.animemaker.app.ultils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.widget.ImageView;

import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.ui.fragment.FragmentCreate;

public class Helper {
    private static Helper Intance;

    public static Helper getIntance() {
        if (Intance == null) {
            Intance = new Helper();
        }
        return Intance;
    }

    /**
     * Lets the user pick a colour, then shows bm tinted with it on im, and bmBody on imBody when
     * imBody is given. The stored bitmaps stay untinted.
     */
    public void showColorPicker(Context context, final ImageView im, final Bitmap bm, final ImageView imBody, final Bitmap bmBody) {
        // colors must line up with color_picker_names, because the tapped row's index picks the
        // value at the same index here.
        final String[] colors = context.getResources().getStringArray(R.array.color_picker_values);
        new AlertDialog.Builder(context)
                .setTitle(R.string.pick_color)
                .setItems(R.array.color_picker_names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Color.parseColor accepts forms such as "#RRGGBB" and throws
                        // IllegalArgumentException for anything else.
                        int color = Color.parseColor(colors[which]);
                        im.setImageBitmap(tint(bm, color));
                        if (imBody != null) {
                            // The body gets the same colour, so the two layers match.
                            imBody.setImageBitmap(tint(bmBody, color));
                        }
                    }
                })
                .show();
    }

    private Bitmap tint(Bitmap src, int color) {
        // A new ARGB_8888 bitmap of the same size receives the tinted copy, leaving src unchanged.
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // MULTIPLY scales each channel by the colour's channel: a pixel red of 200 tinted with a
        // colour red of 128 becomes about 200*128/255, which is 100. White takes the colour
        // exactly and black stays black.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }

    /**
     * The rate button opens the app's store page, then refreshes the create screen's pictures.
     */
    public void showRateDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                        // openLock runs right after the store opens, without waiting for the user
                        // to come back.
                        FragmentCreate.getIntance().openLock();
                    }
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
