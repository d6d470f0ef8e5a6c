/* Stand-in for the AdColony SDK, which no registry serves. */
package com.adcolony.sdk;

public class AdColonyAdOptions {
    /**
     * Ignores the flag; the SDK applies it.
     */
    public AdColonyAdOptions enableConfirmationDialog(boolean enable) {
        return this;
    }

    public AdColonyAdOptions enableResultsDialog(boolean enable) {
        return this;
    }
}
