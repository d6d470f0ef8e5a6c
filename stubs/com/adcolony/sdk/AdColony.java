/* Stand-in for the AdColony SDK, which no registry serves. */
package com.adcolony.sdk;

import android.app.Activity;
import android.util.Log;

public class AdColony {
    static String userId, appId;
    static AdColonyRewardListener rewardListener;

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        userId = options.userId;
        AdColony.appId = appId;
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    /** Fills every request: the listener gets an interstitial for the zone at once. */
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        Log.i("AdColony", "requestInterstitial zone=" + zoneId + " app=" + appId + " user=" + userId);
        // Always filled at once here; the real SDK loads ads asynchronously and may report not
        // filled.
        listener.onRequestFilled(new AdColonyInterstitial(zoneId));
        return true;
    }
}
