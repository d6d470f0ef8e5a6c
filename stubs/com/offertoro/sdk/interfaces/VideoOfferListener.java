/* Stand-in for the Offertoro SDK, which no registry serves. */
package com.offertoro.sdk.interfaces;

public interface VideoOfferListener {
    void onOTRVideosInitSuccess();

    void onOTRVideosInitFail(String error);

    void onOTRVideoAvailability(boolean isAvailable);

    void onOTRVideoStart();

    void onOTRVideoCredited(double credits);
}
