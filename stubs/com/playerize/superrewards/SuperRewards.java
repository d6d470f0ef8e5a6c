/* Stand-in for the SuperRewards SDK, which no registry serves. */
package com.playerize.superrewards;

import android.app.Activity;
import android.content.res.Resources;
import android.util.Log;

public class SuperRewards {
    private final String packageName;

    public SuperRewards(Resources resources, String packageName) {
        this.packageName = packageName;
    }

    /**
     * Only logs here, whereas the SDK opens its offer screen.
     */
    public void showOffers(Activity activity, String appHash, String userId) {
        Log.i("SuperRewards", "showOffers package=" + packageName + " hash=" + appHash + " user=" + userId);
    }
}
