/*
 * Tests the screen after the boy answer: the save bar that the toolbar's save button opens,
 * sharing through a chooser, the folder grid, the camera screen and the drawer. Saving needs
 * WRITE_EXTERNAL_STORAGE. The tests first see the request, then grant the permission through the
 * shadow application and save again. Each saved file's path is read from App.seft().arrFolder and
 * decoded for comparison.
 */
package com.zenlerex.animemaker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenlerex.animemaker.app.ui.activity.CameraActivity;
import com.zenlerex.animemaker.app.ultils.FileUltils;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The save bar, sharing, the folder, the camera and the drawer.
 */
public class MainTest extends AppTestBase {
    @Before
    public void start() {
        launchAs(DialogInterface.BUTTON_POSITIVE);
    }

    private String title() {
        return ((TextView) find(R.id.tv_toolbar_title)).getText().toString();
    }

    @Test
    public void saveBarSavesSharesAndGoesOn() {
        click(R.id.im_toolbar_save);
        assertEquals(View.VISIBLE, find(R.id.fr_save_container).getVisibility());
        assertNotNull(drawable(R.id.im_save_preview));

        click(R.id.im_save);
        // The first save only asks for the permission and writes nothing, so arrFolder is still
        // empty.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(App.seft().arrFolder.isEmpty());
        shadowOf(App.seft()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        run(100);
        click(R.id.im_save);
        // The file that was written decodes to the same pixels as the save preview.
        assertTrue(drawable(R.id.im_save_preview).sameAs(BitmapFactory.decodeFile(App.seft().arrFolder.get(0).path)));

        click(R.id.im_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        click(R.id.im_edit);
        assertEquals(View.GONE, find(R.id.fr_save_container).getVisibility());

        click(R.id.im_toolbar_save);
        // Random from the save bar closes the bar and switches to the Random screen.
        click(R.id.im_random);
        run(1000);
        assertEquals(View.GONE, find(R.id.fr_save_container).getVisibility());
        assertEquals("Random", title());
    }

    @Test
    public void toolbarShareSendsThePicture() {
        click(R.id.im_toolbar_share);
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // a media store that takes no picture, as without the storage permission: a toast, no chooser
        Uri last = App.seft().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // Assumes the app's next media store insert gets the next id. For example, if this insert
        // returns .../5, the throwing stream is registered on .../6.
        Uri next = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(last) + 1);
        shadowOf(App.seft().getContentResolver()).registerOutputStreamSupplier(next, () -> {
            throw new SecurityException();
        });
        click(R.id.im_toolbar_share);
        // With the stream refused, no chooser is started and the error_share toast appears.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.error_share), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
    }

    @Test
    public void folderShowsPicturesSavedBeforeAndNow() throws Exception {
        Bitmap earlier = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        earlier.eraseColor(Color.RED);
        // Clears arrFolder and runs App.onCreate again, so that the app's start-up code runs with
        // the file already on disk.
        App.seft().arrFolder.clear();
        FileUltils.getIntance().saveFile(earlier);
        App.seft().onCreate();
        run(300);
        shadowOf(App.seft()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.im_toolbar_save);
        click(R.id.im_save);

        click(R.id.im_toolbar_folder);
        run(500);
        assertEquals("Folder", title());
        RecyclerView grid = (RecyclerView) find(R.id.re_folder);
        // Two items: the picture saved before the restart and the one saved now.
        assertEquals(2, grid.getAdapter().getItemCount());
        // The earlier picture must come first in the grid.
        assertTrue(earlier.sameAs(drawable(grid.getChildAt(0))));
    }

    @Test
    public void cameraPutsTheCharacterOverThePhotoAndSavesBoth() {
        click(R.id.im_camera);
        Intent start = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), start.getComponent().getClassName());
        // Robolectric only records started activities, so the camera activity is built by hand
        // from the recorded intent.
        Activity camera = Robolectric.buildActivity(CameraActivity.class, start).setup().get();
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        // Returns the photo in the "data" extra, as a thumbnail result from ACTION_IMAGE_CAPTURE
        // carries it.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        run(300);

        shadowOf(App.seft()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        camera.findViewById(R.id.im_camera_save).performClick();
        Bitmap saved = BitmapFactory.decodeFile(App.seft().arrFolder.get(0).path);
        // A corner pixel stays green, so the photo lies under the character.
        assertEquals(Color.GREEN, saved.getPixel(1, 1));
        Bitmap character = FileUltils.getIntance().viewToBitmap(camera.findViewById(R.id.im_anime));
        int x = character.getWidth() / 2, y = 0;
        // Walks down the centre column to the character's first fully opaque pixel. That pixel
        // must appear at the same place in the saved image.
        while (Color.alpha(character.getPixel(x, y)) < 255) {
            y++;
        }
        assertEquals(character.getPixel(x, y), saved.getPixel(x, y));
    }

    @Test
    public void drawerSwitchesScreensAndRates() {
        click(R.id.im_toolbar_menu);
        run(500);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        click(R.id.ll_random);
        run(1000);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals("Random", title());
        // The toolbar's function buttons are hidden on Random and shown again on Create.
        assertEquals(View.GONE, find(R.id.ll_toolbar_func).getVisibility());
        click(R.id.ll_folder);
        run(500);
        assertEquals("Folder", title());
        click(R.id.ll_create);
        run(1000);
        assertEquals("Create", title());
        assertEquals(View.VISIBLE, find(R.id.ll_toolbar_func).getVisibility());

        // A one-element array lets the anonymous observer set a flag that the test can read.
        final boolean[] refreshed = {false};
        ((RecyclerView) find(R.id.re_sub)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed[0] = true;
            }
        });
        // Rate opens a dialog; its positive button opens the store page for this package and makes
        // re_sub's adapter refresh.
        click(R.id.ll_rate);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(100);
        assertEquals("market://details?id=com.zenlerex.animemaker.app", shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(refreshed[0]);
    }
}
