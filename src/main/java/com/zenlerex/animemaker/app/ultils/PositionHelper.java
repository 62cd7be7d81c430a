/*
 * Keeps a static map from part type to row, so choices survive screen switches but last only as
 * long as the process.
 */
package com.zenlerex.animemaker.app.ultils;

import java.util.HashMap;

/**
 * Remembers the picked row of each part type while the app runs.
 */
public class PositionHelper {
    private static HashMap<Contans.TYPE_CUSTOMIE, Integer> positions = new HashMap<>();

    /**
     * Returns -1 when nothing is picked for the type.
     */
    public static int get(Contans.TYPE_CUSTOMIE type) {
        Integer position = positions.get(type);
        // The null check stops a missing type from unboxing into a NullPointerException and
        // returns -1 instead.
        return position == null ? -1 : position;
    }

    public static void put(Contans.TYPE_CUSTOMIE type, int position) {
        positions.put(type, position);
    }

    public static void remove(Contans.TYPE_CUSTOMIE type) {
        positions.remove(type);
    }
}
