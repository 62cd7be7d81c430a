/*
 * Finds each part's view through a resource name built from the part type.
 */
package com.zenlerex.animemaker.app.ultils;

import android.view.View;

import com.zenlerex.animemaker.app.view.ImageViewSquare;

import java.util.HashMap;

public class ImageUltils {
    /**
     * Maps each part type to the view "im_<type>" of the layout under root, BODY included.
     */
    public static HashMap<Contans.TYPE_CUSTOMIE, ImageViewSquare> findImageID(View root) {
        HashMap<Contans.TYPE_CUSTOMIE, ImageViewSquare> hashImage = new HashMap<>();
        for (Contans.TYPE_CUSTOMIE type : Contans.TYPE_CUSTOMIE.values()) {
            // The id name is "im_" plus the type's string form; getIdentifier returns 0 when no id
            // of that name exists.
            int id = root.getResources().getIdentifier("im_" + type, "id", root.getContext().getPackageName());
            hashImage.put(type, root.findViewById(id));
        }
        return hashImage;
    }
}
