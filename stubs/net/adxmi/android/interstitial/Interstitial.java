/* Stand-in for the Adxmi SDK, which no registry serves. */
package net.adxmi.android.interstitial;

import android.content.Context;
import android.util.Log;

public class Interstitial {
    public static final int ANIM_ADVANCE = 1;
    private static final Interstitial INSTANCE = new Interstitial();

    public static Interstitial getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Only logs here, whereas the SDK fetches interstitial ads.
     */
    public void loadAds() {
        Log.i("Adxmi", "loadAds");
    }

    public void setAnimationType(int type) {
    }
}
