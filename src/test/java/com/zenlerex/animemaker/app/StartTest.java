/*
 * Checks the start of the app and a second start in the same process. The first test calls launch
 * without answering, so it can save pictures of the dialog and then of the create screen. It then
 * checks the girl state: title, toolbar colour, body, and each part's 0.png. The second test ends
 * an activity itself and launches again, with no tearDown in between. This checks that a new start
 * shows fresh default parts even while static state remains.
 */
package com.zenlerex.animemaker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenlerex.animemaker.app.ultils.Contans;
import com.zenlerex.animemaker.app.ultils.FileUltils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class StartTest extends AppTestBase {
    /** The README's start: writes target/start-dialog.png and target/start-create.png. */
    @Test
    public void startAsksGenderThenShowsCreateScreen() throws Exception {
        // Uses launch rather than launchAs so the dialog stays open for the picture.
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The relative path resolves against the working directory; FileOutputStream throws if the
        // target folder is missing.
        picture(activity, dialog, "target/start-dialog.png");

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run(1500);
        picture(activity, null, "target/start-create.png");

        assertEquals(App.GEN.GIRL, App.seft().currentGen);
        assertEquals("Create", ((TextView) find(R.id.tv_toolbar_title)).getText().toString());
        // The girl answer gives the toolbar colorPrimary2.
        assertEquals(activity.getColor(R.color.colorPrimary2), ((ColorDrawable) find(R.id.rl_toolbar_container).getBackground()).getColor());
        assertEquals(View.GONE, find(R.id.fr_loadding).getVisibility());
        // girl's body, and each part's 0.png after the reset
        assertTrue(FileUltils.getIntance().scaleBitmap(BitmapFactory.decodeStream(App.seft().getAssets().open("girl.png")))
                .sameAs(drawable(R.id.im_body)));
        // Each part is compared with the same decoding path that the app's assets go through.
        assertTrue(FileUltils.getIntance().decodeFile("customie/girl/face/0.png").sameAs(drawable(R.id.im_face)));
        assertTrue(FileUltils.getIntance().decodeFile("customie/girl/hair/0.png").sameAs(drawable(R.id.im_hair)));
        assertNotNull(drawable(R.id.im_background));
        assertNull(drawable(R.id.im_hat));
        assertEquals(Contans.LIST_CUSTOMIE.length, ((RecyclerView) find(R.id.re_list_customie)).getAdapter().getItemCount());
    }

    @Test
    public void startingAgainAfterAnEditShowsANewCharacter() throws Exception {
        launchAs(DialogInterface.BUTTON_POSITIVE);
        click(R.id.ll_random);
        run(1000);
        click(R.id.im_edit);
        run(1000);
        // Back ends the activity; the shared instances stay, as in one process
        activity.finish();
        // tearDown later destroys the controller that the next launch creates, not this one.
        controller.pause().stop().destroy();
        launchAs(DialogInterface.BUTTON_NEGATIVE);

        // The boy's random parts are gone: the new girl start shows face and hair 0.png and no
        // hat.
        assertTrue(FileUltils.getIntance().decodeFile("customie/girl/face/0.png").sameAs(drawable(R.id.im_face)));
        assertTrue(FileUltils.getIntance().decodeFile("customie/girl/hair/0.png").sameAs(drawable(R.id.im_hair)));
        assertNull(drawable(R.id.im_hat));
    }
}
