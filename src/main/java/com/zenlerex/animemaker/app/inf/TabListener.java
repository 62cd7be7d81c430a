/*
 * Receives taps from TabAdapter: either a newly selected tab or a repeat tap.
 */
package com.zenlerex.animemaker.app.inf;

import android.view.View;

public interface TabListener {
    void click(View view, int position);

    /**
     * The selected tab was tapped again.
     */
    void onTabHide();
}
