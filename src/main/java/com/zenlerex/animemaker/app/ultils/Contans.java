/*
 * Holds shared constants and the customization type enum whose lower-case names form asset folder
 * and tab icon paths.
 */
package com.zenlerex.animemaker.app.ultils;

public class Contans {
    public static final int DESIGN_HEIGHT = 1147;

    public static int SIZE_PREVIEW_HOME = 16;

    public static int REQUEST_PERMISSION = 1;


    public enum TYPE_CUSTOMIE {
        FACE("face"), EYE("eye"), BROW("brow"), MOUTH("mouth"), NOSE("nose"), GLASS("glass"), HAIR("hair"),
        HAT("hat"), PET("pet"), ITEM("item"), CHAT("chat"), BACKGROUND("background"), DRESS("dress"), PAN("pan"),
        SHIRT("shirt"), TOP("top"), BODY("body");

        public String stringValue;

        TYPE_CUSTOMIE(String value) {
            this.stringValue = value;
        }

        @Override
        public String toString() {
            // Returning the lower-case value lets types be joined straight into paths, e.g. HAIR
            // gives "hair" in "customie/girl/hair".
            return stringValue;
        }
    }

    public enum MODE {
        DRAG,
        SCALE;
    }

    /**
     * Sets the order of the tab icons built in FileUltils.getListOfItemTab; it has 16 of the 17
     * types and leaves out BODY.
     */
    public static TYPE_CUSTOMIE[] LIST_CUSTOMIE = {
            TYPE_CUSTOMIE.FACE,
            TYPE_CUSTOMIE.EYE,
            TYPE_CUSTOMIE.BROW,
            TYPE_CUSTOMIE.MOUTH,
            TYPE_CUSTOMIE.NOSE,
            TYPE_CUSTOMIE.DRESS,
            TYPE_CUSTOMIE.TOP,
            TYPE_CUSTOMIE.SHIRT,
            TYPE_CUSTOMIE.PAN,
            TYPE_CUSTOMIE.GLASS,
            TYPE_CUSTOMIE.HAIR,
            TYPE_CUSTOMIE.HAT,
            TYPE_CUSTOMIE.ITEM,
            TYPE_CUSTOMIE.CHAT,
            TYPE_CUSTOMIE.PET,
            TYPE_CUSTOMIE.BACKGROUND
    };
}
