/*
 * Hosts the app's screens in fr_container and routes between them. On create it registers with
 * EventBus and asks for a gender in a dialog that cannot be cancelled; the choice is stored in
 * App, and the create screen is then flagged and shown. EventBus messages carrying part choices
 * are forwarded to the FragmentCreate singleton. A save bar offers save, share, edit and random
 * for a rendered bitmap, and the drawer menu switches screens. saveToFolder is shared with
 * CameraActivity.
 */
package com.zenlerex.animemaker.app.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zenlerex.animemaker.app.App;
import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.model.DataMessage;
import com.zenlerex.animemaker.app.model.ItemImage;
import com.zenlerex.animemaker.app.ui.fragment.FragmentCreate;
import com.zenlerex.animemaker.app.ui.fragment.FragmentFolder;
import com.zenlerex.animemaker.app.ui.fragment.FragmentRandom;
import com.zenlerex.animemaker.app.ultils.Contans;
import com.zenlerex.animemaker.app.ultils.FileUltils;
import com.zenlerex.animemaker.app.ultils.Helper;
import com.zenlerex.animemaker.app.ultils.PermissionUltils;
import com.zenlerex.animemaker.app.view.ToastUltils;
import com.zenlerex.animemaker.app.view.ToolbarView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends Activity {
    public ToolbarView toolbarView;
    FrameLayout fr_loadding;
    SpinKitView sp_load;
    FrameLayout fr_save_container;
    ImageView im_save_preview;
    public DrawerLayout drawerLayout;
    /**
     * One folder fragment is kept for the activity's life and reused each time the menu opens it,
     * while create and random come from singletons.
     */
    public FragmentFolder fragmentFolder = new FragmentFolder();
    /**
     * The picture shown in the save bar.
     */
    Bitmap saveBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events arrive only while this activity
        // exists.
        EventBus.getDefault().register(this);
        // Every screen reads App.currentGen, so it is asked for before the first one opens.
        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_gender)
                .setCancelable(false)
                .setPositiveButton(R.string.boy, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        start(App.GEN.BOY);
                    }
                })
                .setNegativeButton(R.string.girl, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        start(App.GEN.GIRL);
                    }
                })
                .show();
    }

    private void start(App.GEN gen) {
        App.seft().currentGen = gen;
        // Both flags are set before the switch, so the create screen can read them when it is
        // shown.
        FragmentCreate.getIntance().isReset = true;
        FragmentCreate.getIntance().isEdit = false;
        switchFragment(FragmentCreate.getIntance(), "create");
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void switchFragment(Fragment fragment, String tag) {
        // replace removes whatever fragment fr_container holds; commit schedules the change rather
        // than running it at once.
        getFragmentManager().beginTransaction().replace(R.id.fr_container, fragment, tag).commit();
    }

    /**
     * Shows the save bar with bm.
     */
    public void saveImage(Bitmap bm) {
        // Kept so the save bar's buttons act on the same bitmap that is previewed.
        saveBitmap = bm;
        im_save_preview.setImageBitmap(bm);
        fr_save_container.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onDataEvent(DataMessage message) {
        // "customie" decodes the picture at message.path and hands it over with the part type.
        // "none_customie" passes null to clear that part. "edit_random" loads a whole set of parts
        // into the create screen and shows it. Any other key is ignored.
        switch (message.key) {
            case "customie":
                FragmentCreate.getIntance().onDataEvent((Contans.TYPE_CUSTOMIE) message.data,
                        FileUltils.getIntance().decodeFile(message.path));
                break;
            case "none_customie":
                FragmentCreate.getIntance().onDataEvent((Contans.TYPE_CUSTOMIE) message.data, null);
                break;
            case "edit_random":
                // The cast is unchecked, so the sender must put a HashMap from part type to bitmap
                // in data.
                FragmentCreate.getIntance().onSetDataEdit((HashMap<Contans.TYPE_CUSTOMIE, Bitmap>) message.data);
                switchFragment(FragmentCreate.getIntance(), "create");
                break;
        }
    }

    public void onSaveFunctionClick(View view) {
        switch (view.getId()) {
            case R.id.im_save:
                // Save and share both use saveBitmap, so they act on the bitmap last passed to
                // saveImage.
                saveToFolder(this, saveBitmap);
                break;
            case R.id.im_share:
                FileUltils.getIntance().shareFile(this, saveBitmap);
                break;
            case R.id.im_edit:
                // Edit only hides the bar and leaves the current screen as it is.
                fr_save_container.setVisibility(View.GONE);
                break;
            case R.id.im_random:
                fr_save_container.setVisibility(View.GONE);
                switchFragment(FragmentRandom.getIntance(), "random");
                break;
        }
    }

    /**
     * Without the write permission this only asks for it; with it, bm is saved and added to the
     * folder.
     */
    static void saveToFolder(Activity activity, Bitmap bm) {
        // With the permission, FileUltils writes the bitmap, and the path it returns is added to
        // App's folder list before the green toast.
        if (PermissionUltils.getIntance().hasWriteExternal()) {
            String path = FileUltils.getIntance().saveFile(bm);
            App.seft().insertFolder(new ItemImage(path));
            ToastUltils.show(activity, activity.getString(R.string.success_save), Gravity.CENTER, Color.GREEN, Color.GREEN);
        } else {
            // Only the request is made here; the bitmap is not saved in this call.
            PermissionUltils.getIntance().requestPermissionWrite(activity);
        }
    }

    public void onMenuClick(View view) {
        switch (view.getId()) {
            case R.id.ll_create:
                switchFragment(FragmentCreate.getIntance(), "create");
                break;
            case R.id.ll_random:
                switchFragment(FragmentRandom.getIntance(), "random");
                break;
            case R.id.ll_folder:
                switchFragment(fragmentFolder, "folder");
                break;
            case R.id.ll_rate:
                Helper.getIntance().showRateDialog(this);
                break;
        }
        // The drawer closes after every menu tap, the rate dialog included.
        drawerLayout.closeDrawer(GravityCompat.START);
    }
}
