/*
 * Turns a horizontal fling into a call to runReloadRandom on the given callback.
 */
package com.zenlerex.animemaker.app.ultils;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestHelper extends GestureDetector.SimpleOnGestureListener {
    private static final int SWIPE_MIN_DISTANCE = 50;
    private static final int SWIPE_THRESHOLD_VELOCITY = 100;

    onReload onReload;

    public GestHelper(onReload onReload) {
        this.onReload = onReload;
    }

    // Xử lí khi người dùng fling
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {


        // Left and right flings both reload; for example moving x from 300 to 200 is a distance of
        // 100, over 50, and with velocityX -400 its size 400 is over 100.
        if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
                && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
            onReload.runReloadRandom();

        } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
                && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
            onReload.runReloadRandom();
        }
        // Returns true for every fling, including vertical or short ones that reload nothing.
        return true;
    }

    public interface onReload {
        void runReloadRandom();
    }


}
