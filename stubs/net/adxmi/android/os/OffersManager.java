/* Stand-in for the Adxmi SDK, which no registry serves. */
package net.adxmi.android.os;

import android.content.Context;
import android.util.Log;

/** The SDK reports earned points to the notify that the app registers here. */
public class OffersManager {
    private static final OffersManager INSTANCE = new OffersManager();
    public PointsEarnNotify pointsEarnNotify;

    public static OffersManager getInstance(Context context) {
        return INSTANCE;
    }

    public void registerNotify(PointsEarnNotify notify) {
        pointsEarnNotify = notify;
    }

    /**
     * Only logs here, whereas the SDK opens its offers wall.
     */
    public void showOffersWall() {
        Log.i("Adxmi", "showOffersWall");
    }
}
