/* Stand-in for the AdColony SDK, which no registry serves. */
package com.adcolony.sdk;

public class AdColonyAppOptions {
    String userId;

    public AdColonyAppOptions setUserID(String userId) {
        this.userId = userId;
        return this;
    }
}
