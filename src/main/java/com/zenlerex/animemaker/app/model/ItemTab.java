/*
 * A tab icon given by its path, with an isSelect flag that TabAdapter keeps in step with its
 * selection.
 */
package com.zenlerex.animemaker.app.model;

public class ItemTab {
    public String path;
    public boolean isSelect;

    public ItemTab(String path) {
        this.path = path;
    }
}
