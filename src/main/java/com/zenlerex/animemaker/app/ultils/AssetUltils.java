/*
 * Reads bundled assets through the App's AssetManager: opening numbered PNGs or plain paths,
 * listing a folder, counting a type's images and decoding one into a Bitmap. Paths are relative to
 * the assets root.
 */
package com.zenlerex.animemaker.app.ultils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zenlerex.animemaker.app.App;

import java.io.InputStream;

public class AssetUltils {
    private AssetManager assetManager;

    public AssetUltils() {
        // The AssetManager is taken once at construction, so App.seft() must already exist when
        // this is created.
        this.assetManager = App.seft().getAssets();
    }

    public InputStream openFile(String folder, int i) throws Exception {
        // For example folder "pet" and i 3 open "customie/pet/3.png".
        return assetManager.open("customie/" + folder + "/" + (i) + ".png");
    }

    public InputStream openFile(String s) throws Exception {
        return assetManager.open(s);
    }

    public String[] getListOfFolder(String s) throws Exception{
        return assetManager.list(s);
    }

    /**
     * Counts the entries in a type's asset folder. BACKGROUND, PET, GLASS, ITEM and CHAT are shared
     * folders, as in FileUltils.getPrefix; other types live under girl/ or boy/ by currentGen.
     */
    public int getLengthOfSub(Contans.TYPE_CUSTOMIE s) throws Exception{
        String prefix="";
        switch (s){
            case BACKGROUND:
                //toi thu muc background
                 prefix="customie/"+Contans.TYPE_CUSTOMIE.BACKGROUND.toString();
                break;
            case PET:
                //toi thu muc pet
                prefix="customie/"+Contans.TYPE_CUSTOMIE.PET.toString();
                break;
            case GLASS:
                prefix="customie/"+Contans.TYPE_CUSTOMIE.GLASS;
                break;
            case ITEM:
            case CHAT:
                prefix="customie/"+s;
                break;
            default:
                // These branches return at once; if currentGen matches neither, control falls
                // through to the final return with prefix still "".
                switch (App.seft().currentGen){
                    case GIRL:
                        prefix="customie/girl/"+s.toString();
                         return assetManager.list(prefix).length;

                    case BOY:
                        prefix="customie/boy/"+s.toString();
                         return assetManager.list(prefix).length;
                }

        }


       return assetManager.list(prefix).length;
    }

    public Bitmap getBitmap(String folder, int i) throws Exception {
        // try-with-resources closes the asset stream after decoding, also when decoding throws.
        try (InputStream in = openFile(folder,i)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
