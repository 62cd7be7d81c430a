/*
 * Single shared helper for image files: rendering a View to a Bitmap, saving PNGs under
 * App.seft().pathOfSave, sharing through MediaStore, and scaling by App.seft().radi. Three methods
 * return Observables that build a list on a new thread when subscribed and deliver it on the main
 * thread: saved previews, one tab icon per type, and the asset images of one type. getPrefix maps
 * a type to its asset folder, and decodeFile turns such asset paths into scaled bitmaps.
 */
package com.zenlerex.animemaker.app.ultils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.zenlerex.animemaker.app.App;
import com.zenlerex.animemaker.app.R;
import com.zenlerex.animemaker.app.model.ItemImage;
import com.zenlerex.animemaker.app.model.ItemTab;
import com.zenlerex.animemaker.app.view.ToastUltils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class FileUltils {
    private static FileUltils Intance;

    public static FileUltils getIntance() {
        // Created on the first call and reused afterwards.
        if (Intance == null) {
            Intance = new FileUltils();
        }
        return Intance;
    }

    public Bitmap viewToBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // The bitmap has the view's current laid-out size; a view with zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public String saveFile(View view) {
        // viewToBitmap runs before the try, so its exceptions reach the caller instead of yielding
        // null.
        Bitmap save = viewToBitmap(view);
        String path;
        try {
            // pathOfSave is joined with no added separator; the timestamp in milliseconds keeps
            // names distinct between saves.
            File file = new File(App.seft().pathOfSave + "file_" + System.currentTimeMillis() + ".png");
            Log.e("path of file save", file.getPath());
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            save.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            path = file.getPath();
        } catch (Exception e) {
            Log.e("errrrrrrrrrrr", "save file " + e.toString());
            // Any failure, such as an unwritable folder, is logged and reported as a null path.
            path = null;
        }
        return path;
    }

    public String saveFile(Bitmap save) {
        String path;
        try {
            // Same naming and error handling as saveFile(View), for a bitmap already rendered.
            File file = new File(App.seft().pathOfSave + "file_" + System.currentTimeMillis() + ".png");
            Log.e("path of file save", file.getPath());
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream out = new FileOutputStream(file);
            save.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            path = file.getPath();
        } catch (Exception e) {
            Log.e("errrrrrrrrrrr", "save file " + e.toString());
            path = null;
        }
        return path;
    }

    public byte[] bitmapToByte(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    public Bitmap scaleBitmap(Bitmap src) {
        // Sizes are truncated to int; for example a 400 by 300 bitmap with radi 0.5 becomes 200 by
        // 150, and filtering is off.
        int nW = (int) (src.getWidth() * App.seft().radi);
        int nH = (int) (src.getHeight() * App.seft().radi);
        return Bitmap.createScaledBitmap(src, nW, nH, false);
    }

    /**
     * A null bitmap shows an error toast instead of sharing. Otherwise the image is added to
     * MediaStore and its URI string is sent, or, when MediaStore refuses it, an error toast shows.
     */
    public void shareFile(Activity activity, Bitmap save) {
        if (save == null) {
            ToastUltils.show(activity, activity.getString(R.string.error_render_preview), Gravity.CENTER, Color.RED, Color.RED);
        } else {
            String path = MediaStore.Images.Media.insertImage(App.seft().getContentResolver(), save, "Anime marker", null);
            if (path == null) {
                ToastUltils.show(activity, activity.getString(R.string.error_share), Gravity.CENTER, Color.RED, Color.RED);
                return;
            }
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
            activity.startActivity(Intent.createChooser(intent, "Share Anime Image"));
        }
    }

    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = App.seft().getContentResolver().query(contentUri, proj, null, null, null);
            // Reads the DATA column of the first row; the finally block closes the cursor on both
            // success and exception.
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public Observable<ArrayList<ItemImage>> getListOfPreview() {
        // defer runs the directory listing anew on each subscription, on a fresh thread.
        return Observable.defer(new Callable<ObservableSource<ArrayList<ItemImage>>>() {
            @Override
            public ObservableSource<ArrayList<ItemImage>> call() throws Exception {
                ArrayList<ItemImage> tmp = new ArrayList<>();
                File file = new File(App.seft().pathOfSave);
                // Creating the folder first lets a first run list an empty directory and emit an
                // empty list.
                if (!file.exists()) {
                    file.mkdirs();
                }
                String[] listOfFile = file.list();
                Log.e("data:", "File get preview: " + listOfFile.length);
                for (int i = 0; i < listOfFile.length; i++) {
                    // file.list gives bare names, so the folder path is added back to form full
                    // paths.
                    ItemImage itemImage = new ItemImage(file.getPath() + "/" + listOfFile[i]);
                    if (itemImage != null) {
                        tmp.add(itemImage);
                    }
                }
                return Observable.just(tmp);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ArrayList<ItemTab>> getListOfItemTab() {
        return Observable.defer(new Callable<ObservableSource<ArrayList<ItemTab>>>() {
            @Override
            public ObservableSource<ArrayList<ItemTab>> call() throws Exception {
                ArrayList<ItemTab> temp = new ArrayList<>();
                String prefix = "";
                // If currentGen is neither GIRL nor BOY, prefix stays "" and the URLs are bare
                // file names.
                switch (App.seft().currentGen) {
                    case GIRL:
                        prefix = "file:///android_asset/title/girl/";
                        break;
                    case BOY:
                        prefix = "file:///android_asset/title/boy/";
                        break;
                }
                for (int i = 0; i < Contans.LIST_CUSTOMIE.length; i++) {
                    ItemTab itemTab = new ItemTab(prefix + Contans.LIST_CUSTOMIE[i].toString() + ".png");
                    if (itemTab != null) {
                        temp.add(itemTab);
                    }
                }
                Log.e("data", "size of tab" + temp.size());
                return Observable.just(temp);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ArrayList<ItemImage>> getListOfSub(final Contans.TYPE_CUSTOMIE type_customie) {
        return Observable.defer(new Callable<ObservableSource<? extends ArrayList<ItemImage>>>() {
            @Override
            public ObservableSource<? extends ArrayList<ItemImage>> call() throws Exception {
                ArrayList<ItemImage> temp = new ArrayList<>();
                Log.e("prefix", getPrefix(type_customie));
                String prefix = getPrefix(type_customie);
                // Lists the asset folder for the type, e.g. "customie/boy/hair" for HAIR with BOY.
                String[] listSub = App.seft().assetUltils.getListOfFolder(prefix);
                Log.e("prefix", "" + listSub.length + "/");
                for (int i = 0; i < listSub.length; i++) {
                    // Each entry becomes an asset-relative path such as prefix + "/" + the listed
                    // name, which decodeFile can open later.
                    ItemImage itemImage = new ItemImage(prefix + "/" + listSub[i]);
                    if (itemImage != null) {
                        temp.add(itemImage);
                    }
                }
                return Observable.just(temp);
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public Bitmap decodeFile(String path) {
        Bitmap itemBitmap;
        // path is relative to the assets root, as built by getListOfSub.
        try (InputStream in = App.seft().assetUltils.openFile(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // If decodeStream returns null, scaleBitmap throws; that is caught below and the
            // method returns null.
            itemBitmap = scaleBitmap(bitmap);
        } catch (Exception e) {
            Log.e("error", "error decode" + e.toString());
            itemBitmap = null;
        }
        return itemBitmap;
    }

    public String getPrefix(Contans.TYPE_CUSTOMIE s) {
        String prefix = "";
        // GLASS, PET, BACKGROUND, ITEM and CHAT share one folder for both genders; every other
        // type is split under girl/ or boy/, and an unmatched currentGen leaves "".
        switch (s) {
            case GLASS:
            case PET:
            case BACKGROUND:
            case ITEM:
            case CHAT:
                prefix = "customie/" + s.toString();
                break;
            default:
                switch (App.seft().currentGen) {
                    case GIRL:
                        prefix = "customie/girl/" + s.toString();
                        break;
                    case BOY:
                        prefix = "customie/boy/" + s.toString();
                        break;
                }
        }
        return prefix;
    }

}
