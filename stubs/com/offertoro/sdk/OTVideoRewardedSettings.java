/* Stand-in for the Offertoro SDK, which no registry serves. */
package com.offertoro.sdk;

public class OTVideoRewardedSettings extends OTOfferWallSettings {
    private static final OTVideoRewardedSettings INSTANCE = new OTVideoRewardedSettings();

    public static OTVideoRewardedSettings getInstance() {
        return INSTANCE;
    }
}
