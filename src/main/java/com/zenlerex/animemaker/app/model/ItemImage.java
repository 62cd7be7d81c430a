/*
 * A picture given by its file path, with an isLock flag.
 */
package com.zenlerex.animemaker.app.model;

public class ItemImage {
    public String path;
    public boolean isLock;

    public ItemImage(String path) {
        this.path = path;
    }
}
