/*
 * Turns touch events on an overlay into moves, scales and rotations of another view. ACTION_DOWN
 * starts a drag from raw screen coordinates. A second finger switches to scale-and-rotate,
 * measured against the distance and angle between the first two pointers when it went down. Any
 * finger lifting ends the gesture. After every event the overlay is moved to the view's position.
 */
package com.zenlerex.animemaker.app.inf;

import android.view.MotionEvent;
import android.view.View;

import com.zenlerex.animemaker.app.ultils.Contans;

/**
 * Set on the touch overlay: one finger drags the part view, two fingers scale and rotate it. The
 * overlay moves with the part; its own scale and rotation stay, so the two-finger readings keep
 * their frame.
 */
public class MotionTouchListener implements View.OnTouchListener {
    private View view;
    private Contans.MODE mode;
    /**
     * lastX and lastY hold the previous raw pointer position; the start fields hold the two-finger
     * distance and angle, and the view's scale and rotation, captured when the second finger went
     * down.
     */
    private float lastX, lastY, startDistance, startAngle, startScale, startRotation;

    public MotionTouchListener(View view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View overlay, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = Contans.MODE.DRAG;
                // Raw coordinates are used because the overlay itself moves, which would shift
                // readings relative to it.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mode = Contans.MODE.SCALE;
                startDistance = distance(event);
                startAngle = angle(event);
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == Contans.MODE.DRAG) {
                    // A finger moving from raw x 100 to raw x 130 moves the view 30 pixels to the
                    // right.
                    view.setX(view.getX() + event.getRawX() - lastX);
                    view.setY(view.getY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else if (mode == Contans.MODE.SCALE && startDistance > 0) {
                    // Scale is relative to the gesture start: with startScale 1 and fingers moving
                    // from 200 to 300 pixels apart, the scale becomes 1.5.
                    float scale = startScale * distance(event) / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    // The change in the angle between the fingers, in degrees, is added to the
                    // rotation the view had at the start.
                    view.setRotation(startRotation + angle(event) - startAngle);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // The gesture ends; a new one starts with the next finger down.
                mode = null;
                break;
        }
        overlay.setX(view.getX());
        overlay.setY(view.getY());
        return true;
    }

    /**
     * Only pointer indexes 0 and 1 are used, so a third finger has no effect.
     */
    private float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
