/*
 * Gives pixel offsets for the drawn parts, each a fixed value multiplied by App.seft().radi and
 * truncated to int.
 */
package com.zenlerex.animemaker.app.ultils;

import com.zenlerex.animemaker.app.App;

public class FixHelper {
    /**
     * These are computed when a FixHelper is built, from radi at that moment; for example radi 0.5
     * makes fHair 69 and fNose 2.
     */
    public int fFace = (int) (55.0 * App.seft().radi);
    public int fEye_Glass = (int) (50.0 * App.seft().radi);
    public int fHair = (int) (138.0 * App.seft().radi);
    public int fBrow = (int) (68.0 * App.seft().radi);
    public int fMouth = (int) (28.0 * App.seft().radi);
    public int fNose = (int) (5.0 * App.seft().radi);
    public int fHat = (int) (52.0 * App.seft().radi);
    public int fPan = (int) (279.0 * App.seft().radi);
    public int fShirt_Top = (int) (16.0 * App.seft().radi);
    public int fDress = (int) (20.0 * App.seft().radi);
}
