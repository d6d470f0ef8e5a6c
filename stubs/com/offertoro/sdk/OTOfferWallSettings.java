/* Stand-in for the Offertoro SDK, which no registry serves. */
package com.offertoro.sdk;

public class OTOfferWallSettings {
    private static final OTOfferWallSettings INSTANCE = new OTOfferWallSettings();
    public String appId, secretKey, userId;

    public static OTOfferWallSettings getInstance() {
        return INSTANCE;
    }

    public void configInit(String appId, String secretKey, String userId) {
        this.appId = appId;
        this.secretKey = secretKey;
        this.userId = userId;
    }
}
