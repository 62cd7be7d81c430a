/*
 * Receives taps from SubImageAdapter: either a newly picked row or a cleared selection.
 */
package com.zenlerex.animemaker.app.inf;

import android.view.View;

public interface SubListener {
    void onClick(View view, int position);

    /**
     * The selected picture was tapped again.
     */
    void onNoneClick();
}
