/*
 * Holds app-wide state that every screen reaches through seft(): the chosen gender, the screen
 * scale, the save folder path, the asset reader and the list of saved pictures. onCreate sets the
 * static instance first, so anything that calls seft() afterwards sees it. It then measures the
 * screen, builds the save path under the public Pictures folder and starts listing the saved
 * previews, which are appended to arrFolder when the Observable emits. insertFolder adds newly
 * saved pictures to that same list, so the folder screen always reads one shared list.
 */
package com.zenlerex.animemaker.app;

import android.app.Application;
import android.os.Environment;
import android.util.Log;

import com.zenlerex.animemaker.app.model.ItemImage;
import com.zenlerex.animemaker.app.ultils.AssetUltils;
import com.zenlerex.animemaker.app.ultils.Contans;
import com.zenlerex.animemaker.app.ultils.FileUltils;
import com.zenlerex.animemaker.app.ultils.ScreenHelper;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

public class App extends Application {
    private static App Intance;

    public enum GEN {
        BOY, GIRL
    }

    /**
     * Set by MainActivity's Boy or Girl dialog before any screen opens.
     */
    public GEN currentGen;
    /**
     * The art is drawn for a screen Contans.DESIGN_HEIGHT pixels high: radi scales it to this screen.
     */
    public float radi;
    public ScreenHelper screenHelper;
    public String pathOfSave;
    public AssetUltils assetUltils;
    /**
     * The saved pictures that the folder screen shows.
     */
    public ArrayList<ItemImage> arrFolder = new ArrayList<>();

    public static App seft() {
        return Intance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intance = this;
        screenHelper = new ScreenHelper(this);
        // h is cast to float first, so an int divisor still gives a fraction; a screen half
        // DESIGN_HEIGHT high gets radi 0.5.
        radi = (float) screenHelper.h / Contans.DESIGN_HEIGHT;
        // The path ends with a separator, so a file name can be appended to it directly.
        pathOfSave = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + getString(R.string.app_name) + File.separator;
        assetUltils = new AssetUltils();
        FileUltils.getIntance().getListOfPreview().subscribe(new Consumer<ArrayList<ItemImage>>() {
            @Override
            public void accept(ArrayList<ItemImage> itemImages) {
                // addAll appends, so pictures already put in the list by insertFolder stay there.
                arrFolder.addAll(itemImages);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // The folder cannot be listed before the write permission is granted.
                Log.e("folder", e.toString());
            }
        });
    }

    /**
     * Called after a save so the folder screen shows the new picture without listing the folder
     * again.
     */
    public void insertFolder(ItemImage itemImage) {
        arrFolder.add(itemImage);
    }
}
