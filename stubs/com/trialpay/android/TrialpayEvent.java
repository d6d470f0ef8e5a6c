/* Stand-in for the TrialPay SDK, which no registry serves. */
package com.trialpay.android;

import android.util.Log;

public class TrialpayEvent {
    private final String name;

    TrialpayEvent(String name) {
        this.name = name;
    }

    /** Available once the app was set up with an app key and a sid. */
    public void isAvailable(IsAvailableCallback callback) {
        callback.isAvailableCallback(!Trialpay.appKey.isEmpty() && !Trialpay.sid.isEmpty());
    }

    /**
     * Only logs here, whereas the SDK opens the offer.
     */
    public void fire() {
        Log.i("TrialPay", "fire " + name + " key=" + Trialpay.appKey + " sid=" + Trialpay.sid);
    }

    public interface IsAvailableCallback {
        void isAvailableCallback(boolean isAvailable);
    }
}
