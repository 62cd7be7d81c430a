/*
 * Tests the Random screen, reached through the drawer's random item after the girl answer. Opening
 * it rolls a full character. A sideways swipe on the preview or the random button rolls again,
 * while a vertical swipe does not. Save asks for storage first and then writes a PNG as wide as
 * the preview. Edit carries the same bitmaps over to the create screen.
 */
package com.zenlerex.animemaker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zenlerex.animemaker.app.ultils.Contans;
import com.zenlerex.animemaker.app.ultils.FileUltils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RandomTest extends AppTestBase {
    @Before
    public void start() {
        launchAs(DialogInterface.BUTTON_NEGATIVE);
        click(R.id.ll_random);
        run(1000);
    }

    @Test
    public void openingRollsACharacter() throws Exception {
        assertEquals("Random", ((TextView) find(R.id.tv_toolbar_title)).getText().toString());
        for (int id : new int[]{R.id.im_face, R.id.im_eye, R.id.im_brow, R.id.im_mouth, R.id.im_nose, R.id.im_hair, R.id.im_background}) {
            assertNotNull(drawable(id));
        }
        // Either a dress is shown alone, or pants and top are both shown: the dress is null
        // exactly when both of the others are non-null.
        assertTrue((drawable(R.id.im_dress) == null) == (drawable(R.id.im_pan) != null && drawable(R.id.im_top) != null));
        // items and chat bubbles are counted where getPrefix loads them from
        for (Contans.TYPE_CUSTOMIE type : new Contans.TYPE_CUSTOMIE[]{Contans.TYPE_CUSTOMIE.ITEM, Contans.TYPE_CUSTOMIE.CHAT}) {
            // The app's count for each of these types must equal the number of asset entries in
            // the folder that getPrefix names.
            assertEquals(App.seft().getAssets().list(FileUltils.getIntance().getPrefix(type)).length,
                    App.seft().assetUltils.getLengthOfSub(type));
        }
    }

    private void swipe(float dx, float dy) {
        View preview = find(R.id.fr_preview);
        // Arguments are downTime, eventTime, action, x, y and metaState. The gesture runs from
        // (100,100) to (100+dx, 100+dy) over 100 ms, with one midpoint move.
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100 + dx / 2, 100 + dy / 2, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        run(300);
    }

    @Test
    public void randomButtonAndSidewaysSwipeRollAgain() {
        Bitmap face = drawable(R.id.im_face);
        swipe(0, 120);
        // assertSame checks object identity, so a vertical swipe must leave the very same bitmap
        // in place.
        assertSame(face, drawable(R.id.im_face));
        swipe(-120, 0);
        assertNotSame(face, drawable(R.id.im_face));
        face = drawable(R.id.im_face);
        click(R.id.im_random);
        run(300);
        assertNotSame(face, drawable(R.id.im_face));
    }

    @Test
    public void saveAsksForThePermissionThenWritesThePicture() {
        click(R.id.im_save);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Marks the index where the next saved entry will land.
        int saved = App.seft().arrFolder.size();
        // Asking for the permission shows no toast.
        assertNull(ShadowToast.getLatestToast());

        shadowOf(App.seft()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        run(100);
        click(R.id.im_save);
        String path = App.seft().arrFolder.get(saved).path;
        // The file lies under pathOfSave and exists on disk.
        assertTrue(path.startsWith(App.seft().pathOfSave) && new File(path).isFile());
        // The picture is saved at the preview's width.
        assertEquals(find(R.id.fr_preview).getWidth(), BitmapFactory.decodeFile(path).getWidth());
        assertEquals(activity.getString(R.string.success_save), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void shareSendsThePicture() {
        click(R.id.im_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void editOpensTheCreateScreenWithTheseParts() {
        Bitmap face = drawable(R.id.im_face), hair = drawable(R.id.im_hair);
        click(R.id.im_edit);
        run(1000);
        assertEquals("Create", ((TextView) find(R.id.tv_toolbar_title)).getText().toString());
        // The create screen reuses the same bitmap objects rather than reloading them.
        assertSame(face, drawable(R.id.im_face));
        assertSame(hair, drawable(R.id.im_hair));
    }
}
