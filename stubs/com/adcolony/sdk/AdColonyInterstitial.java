/* Stand-in for the AdColony SDK, which no registry serves. */
package com.adcolony.sdk;

import android.util.Log;

public class AdColonyInterstitial {
    private final String zoneId;

    AdColonyInterstitial(String zoneId) {
        this.zoneId = zoneId;
    }

    /** Plays as a video watched to its end: the reward listener is rewarded. */
    public boolean show() {
        Log.i("AdColony", "show zone=" + zoneId);
        if (AdColony.rewardListener != null) {
            // Rewards without playing; the SDK rewards after the video plays.
            AdColony.rewardListener.onReward(new AdColonyReward());
        }
        return true;
    }
}
