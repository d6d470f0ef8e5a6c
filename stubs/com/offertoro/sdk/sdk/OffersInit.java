/* Stand-in for the Offertoro SDK, which no registry serves. */
package com.offertoro.sdk.sdk;

import android.app.Activity;
import android.util.Log;

import com.offertoro.sdk.OTOfferWallSettings;
import com.offertoro.sdk.OTVideoRewardedSettings;
import com.offertoro.sdk.interfaces.OfferWallListener;
import com.offertoro.sdk.interfaces.VideoOfferListener;

/** The SDK credits through the listeners that the app sets here. */
public class OffersInit {
    private static final OffersInit INSTANCE = new OffersInit();
    public OfferWallListener offerWallListener;
    public VideoOfferListener videoOfferListener;

    public static OffersInit getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here, whereas the SDK's create starts its initialization.
     */
    public void create(Activity activity) {
    }

    public void setOfferWallListener(OfferWallListener listener) {
        offerWallListener = listener;
    }

    public void setVideoOfferListener(VideoOfferListener listener) {
        videoOfferListener = listener;
    }

    /**
     * Logs the settings and fires the opened callback at once, instead of showing the wall as the
     * SDK does.
     */
    public void showOfferWall(Activity activity) {
        show("offer wall", OTOfferWallSettings.getInstance());
        offerWallListener.onOTOfferWallOpened();
    }

    public void showVideoOffer(Activity activity) {
        show("video", OTVideoRewardedSettings.getInstance());
    }

    private static void show(String what, OTOfferWallSettings settings) {
        Log.i("Offertoro", what + " app=" + settings.appId + " secret=" + settings.secretKey + " user=" + settings.userId);
    }
}
