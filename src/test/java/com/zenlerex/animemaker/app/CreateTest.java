/*
 * Tests the create screen after the girl answer. A tab in re_list_customie picks a part type, and
 * a row in re_sub picks that part's picture. The picture shown is compared with the asset that
 * FileUltils decodes, and PositionHelper's remembered row is checked as well. Other tests cover
 * dragging and pinching through the touch overlay, the colour dialog, reset, and the rule that a
 * dress excludes pants and top.
 */
package com.zenlerex.animemaker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenlerex.animemaker.app.ultils.Contans;
import com.zenlerex.animemaker.app.ultils.FileUltils;
import com.zenlerex.animemaker.app.ultils.PositionHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CreateTest extends AppTestBase {
    @Before
    public void start() {
        launchAs(DialogInterface.BUTTON_NEGATIVE);
    }

    /**
     * Adds the "customie/" root, so asset("girl/hair/2.png") loads customie/girl/hair/2.png.
     */
    private Bitmap asset(String path) {
        return FileUltils.getIntance().decodeFile("customie/" + path);
    }

    private int tab(Contans.TYPE_CUSTOMIE type) {
        // A tab's position is its type's index in Contans.LIST_CUSTOMIE; an absent type gives -1,
        // and tap then fails.
        return java.util.Arrays.asList(Contans.LIST_CUSTOMIE).indexOf(type);
    }

    @Test
    public void pickedPictureGoesOnItsPartAndIsRemembered() {
        RecyclerView tabs = (RecyclerView) find(R.id.re_list_customie);
        // At start there are 16 tabs, with the first one selected.
        assertEquals(16, tabs.getAdapter().getItemCount());
        assertTrue(tabs.findViewHolderForAdapterPosition(0).itemView.isSelected());

        tap(R.id.re_list_customie, tab(Contans.TYPE_CUSTOMIE.HAIR));
        // Hair offers three pictures, so row 2 is the last.
        assertEquals(3, ((RecyclerView) find(R.id.re_sub)).getAdapter().getItemCount());
        tap(R.id.re_sub, 2);
        assertTrue(asset("girl/hair/2.png").sameAs(drawable(R.id.im_hair)));
        assertEquals(2, PositionHelper.get(Contans.TYPE_CUSTOMIE.HAIR));
        // After a pick, the touch overlay follows the picked part's vertical position to within
        // half a pixel.
        assertEquals(find(R.id.im_hair).getY(), find(R.id.touch).getY(), 0.5);

        // Leaving the hair tab and coming back checks that the picked row is shown as selected
        // again.
        tap(R.id.re_list_customie, tab(Contans.TYPE_CUSTOMIE.FACE));
        tap(R.id.re_list_customie, tab(Contans.TYPE_CUSTOMIE.HAIR));
        assertTrue(((RecyclerView) find(R.id.re_sub)).findViewHolderForAdapterPosition(2).itemView.isSelected());
    }

    @Test
    public void tappingThePickedPictureOrNoneClearsThePart() {
        // The face tab is selected at start. The first tap picks row 1, and tapping the same row
        // again clears it.
        tap(R.id.re_sub, 1);
        tap(R.id.re_sub, 1);
        assertNull(drawable(R.id.im_face));
        assertEquals(-1, PositionHelper.get(Contans.TYPE_CUSTOMIE.FACE));
        // The "none" button is hidden for the face but shown for the hat tab.
        assertEquals(View.GONE, find(R.id.im_none).getVisibility());

        tap(R.id.re_list_customie, tab(Contans.TYPE_CUSTOMIE.HAT));
        assertEquals(View.VISIBLE, find(R.id.im_none).getVisibility());
        tap(R.id.re_sub, 1);
        assertNotNull(drawable(R.id.im_hat));
        click(R.id.im_none);
        assertNull(drawable(R.id.im_hat));
    }

    @Test
    public void tappingTheSelectedTabHidesAndShowsThePictures() {
        // Taps the tab that is already selected, then allows an extra 600 ms before checking that
        // the pictures are hidden.
        tap(R.id.re_list_customie, 0);
        run(600);
        assertEquals(View.GONE, find(R.id.fr_sub).getVisibility());
        tap(R.id.re_list_customie, 0);
        assertEquals(View.VISIBLE, find(R.id.fr_sub).getVisibility());
    }

    private MotionEvent touch(int action, float... xy) {
        // xy holds x,y pairs, one per pointer. Six values make three pointers, with ids 0 to 2 in
        // order.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The trailing arguments set metaState 0, buttonState 0, precision 1 and 1, and deviceId,
        // edgeFlags, source and flags all 0.
        return MotionEvent.obtain(now, now, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void touchDragsScalesAndTurnsTheCurrentPart() {
        View face = find(R.id.im_face);
        View touch = find(R.id.touch);
        float x = face.getX(), y = face.getY();
        touch.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        touch.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 90));
        touch.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 90));
        // Dragging one finger by (+30, -10) moves the face by the same offset.
        assertEquals(x + 30, face.getX(), 0.5);
        assertEquals(y - 10, face.getY(), 0.5);

        touch.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // The pointer index shifted into the action marks pointer 1 as the one going down. The
        // fingers start 100 px apart horizontally.
        touch.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // Pointer 1 moves from (200,100) to (100,300). Its distance from pointer 0 goes from 100
        // to 200, which gives a scale of 2. The line between the fingers turns from 0° to 90°,
        // which gives the rotation. Pointer 0 stays still, so the position keeps its earlier drag.
        touch.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 100, 100, 300));
        assertEquals(2, face.getScaleX(), 0.01);
        assertEquals(90, face.getRotation(), 0.5);
        assertEquals(x + 30, face.getX(), 0.5);
    }

    @Test
    public void colourTintsTheFaceAndBodyOrSaysThePartIsEmpty() {
        Bitmap face = drawable(R.id.im_face), body = drawable(R.id.im_body);
        click(R.id.im_color_pick);
        // Picks colour item 4. The test then expects the face centre to come out bluer than it is
        // red.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 4, 4);
        assertFalse(face.sameAs(drawable(R.id.im_face)));
        assertFalse(body.sameAs(drawable(R.id.im_body)));
        // Samples the face horizontally centred and 5/8 of the way down.
        int center = drawable(R.id.im_face).getPixel(face.getWidth() / 2, face.getHeight() * 5 / 8);
        assertTrue(android.graphics.Color.blue(center) > android.graphics.Color.red(center));

        tap(R.id.re_list_customie, tab(Contans.TYPE_CUSTOMIE.HAT));
        // No hat picture is chosen yet, so the colour button shows the error_set_color toast.
        click(R.id.im_color_pick);
        assertEquals(activity.getString(R.string.error_set_color),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void resetPutsBackEachFirstPictureAndClearsTheExtras() {
        tap(R.id.re_list_customie, tab(Contans.TYPE_CUSTOMIE.HAT));
        tap(R.id.re_sub, 1);
        tap(R.id.re_list_customie, tab(Contans.TYPE_CUSTOMIE.EYE));
        tap(R.id.re_sub, 2);
        // Reset removes the extra parts (hat, dress) and brings back each part's 0.png.
        click(R.id.im_reset);
        run(500);
        assertNull(drawable(R.id.im_hat));
        assertNull(drawable(R.id.im_dress));
        assertTrue(asset("girl/eye/0.png").sameAs(drawable(R.id.im_eye)));
        assertTrue(asset("girl/top/0.png").sameAs(drawable(R.id.im_top)));
    }

    @Test
    public void dressAndPantsOrTopExcludeEachOtherAndBackgroundFills() {
        tap(R.id.re_list_customie, tab(Contans.TYPE_CUSTOMIE.DRESS));
        // Choosing a dress empties both pants and top.
        tap(R.id.re_sub, 0);
        assertNotNull(drawable(R.id.im_dress));
        assertNull(drawable(R.id.im_pan));
        assertNull(drawable(R.id.im_top));
        tap(R.id.re_list_customie, tab(Contans.TYPE_CUSTOMIE.PAN));
        tap(R.id.re_sub, 1);
        // Choosing pants in turn removes the dress.
        assertNull(drawable(R.id.im_dress));

        tap(R.id.re_list_customie, tab(Contans.TYPE_CUSTOMIE.BACKGROUND));
        tap(R.id.re_sub, 2);
        View background = find(R.id.im_background), preview = find(R.id.fr_preview);
        // The background must cover the whole preview on every side.
        assertTrue(background.getLeft() <= 0 && background.getRight() >= preview.getWidth());
        assertTrue(background.getTop() <= 0 && background.getBottom() >= preview.getHeight());
    }
}
