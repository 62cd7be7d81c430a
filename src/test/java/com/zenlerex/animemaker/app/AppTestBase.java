/*
 * Base for Robolectric tests that start the app from its launcher intent and drive it from the
 * main thread. A subclass calls launch or launchAs in its @Before method, then acts through tap,
 * click, find and drawable. It calls run after each action so that posted work, delayed work and
 * background work can finish. tearDown destroys the activity and clears the static state that the
 * app keeps between activities: the fragments' "Intance" fields, PositionHelper's map and EventBus
 * sticky events. Each test therefore starts as if in a new process. picture saves a PNG of the
 * screen for use outside the tests.
 */
package com.zenlerex.animemaker.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zenlerex.animemaker.app.ui.activity.MainActivity;
import com.zenlerex.animemaker.app.ui.fragment.FragmentCreate;

import com.zenlerex.animemaker.app.ui.fragment.FragmentRandom;
import com.zenlerex.animemaker.app.ultils.PositionHelper;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as the launcher does and answers its Boy or Girl dialog.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Set by launch and then used by every helper, so calling any helper before launch fails with
     * a NullPointerException.
     */
    protected MainActivity activity;
    /**
     * Typed with a wildcard because the activity class is only known once the launcher intent has
     * been read.
     */
    protected ActivityController<? extends Activity> controller;

    protected MainActivity launch() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The activity to start comes from the manifest's launcher entry, so the tests follow
        // whatever activity the app declares as its entry point.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, postCreate, resume and visible, as
            // a real launch does.
            controller = Robolectric.buildActivity(main, launcher).setup();
            // Throws ClassCastException if the launcher activity is not MainActivity.
            activity = (MainActivity) controller.get();
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so that a launch failure fails the test without every
            // caller declaring the exception.
            throw new AssertionError(e);
        }
        return activity;
    }

    /** Ends the activity and forgets the app's shared instances, as a new process would. */
    @After
    public void tearDown() throws Exception {
        // Lets work still queued by the test's last action run before the activity is torn down.
        run(600);
        controller.pause().stop().destroy();
        for (Class<?> c : new Class<?>[]{FragmentCreate.class, FragmentRandom.class}) {
            // Found by its exact name through reflection, so renaming the field makes every
            // teardown throw NoSuchFieldException.
            Field field = c.getDeclaredField("Intance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // The map is cleared in place rather than replaced, so any reference the app already holds
        // sees it empty.
        Field positions = PositionHelper.class.getDeclaredField("positions");
        positions.setAccessible(true);
        ((Map<?, ?>) positions.get(null)).clear();
        // Sticky events would otherwise be delivered to subscribers registered by the next test's
        // activity.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Launches, picks the gender (BUTTON_POSITIVE boy, BUTTON_NEGATIVE girl) and lets the create screen settle. */
    protected MainActivity launchAs(int button) {
        launch();
        // Relies on the gender dialog being the most recently shown dialog at this point.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        run(1500);
        return activity;
    }

    /** Lets the main looper and the app's worker threads run for about ms of app time, drawing the window as a screen would. */
    protected void run(long ms) {
        // Steps in 50 ms slices, rounding up: run(1500) makes 30 passes, and run(120) makes 3
        // passes, which is 150 ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View window = activity.getWindow().getDecorView();
            // The width is 0 until the first layout, and Bitmap.createBitmap throws on a zero
            // size.
            if (window.getWidth() > 0) {
                // Drawing into a throwaway bitmap makes code that runs only during drawing run
                // here as well.
                window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            }
            try {
                // idleFor only advances the looper's clock; this real sleep gives other threads
                // wall-clock time to make progress.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Taps row position of the list with the given id. */
    protected void tap(int list, int position) {
        RecyclerView recyclerView = (RecyclerView) find(list);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // is scrolled to the row first.
        recyclerView.scrollToPosition(position);
        run(100);
        // Throws a NullPointerException if the row is still not laid out after the 100 ms pass.
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        run(500);
    }

    /** Taps a view, then lets the app run (Butter Knife takes one tap per looper pass). */
    protected void click(int id) {
        find(id).performClick();
        run(200);
    }

    protected View find(int id) {
        return activity.findViewById(id);
    }

    protected Bitmap drawable(int id) {
        return drawable(find(id));
    }

    protected static Bitmap drawable(View view) {
        ImageView im = (ImageView) view;
        // Gives null for an empty ImageView, and throws ClassCastException if the drawable is not
        // a BitmapDrawable.
        return im.getDrawable() == null ? null : ((android.graphics.drawable.BitmapDrawable) im.getDrawable()).getBitmap();
    }

    protected FragmentCreate create() {
        // This static instance is the one that tearDown resets.
        return FragmentCreate.getIntance();
    }

    /** Writes what the window shows, with the dialog drawn over it when one is open. */
    protected static void picture(Activity activity, AlertDialog dialog, String file) throws Exception {
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        if (dialog != null) {
            View box = dialog.getWindow().getDecorView();
            // Centres the dialog on the window. For example, a 480x800 window with a 400x300
            // dialog shifts the canvas by (40, 250). The window is drawn before the shift, so only
            // the dialog moves.
            canvas.translate((window.getWidth() - box.getWidth()) / 2f, (window.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
