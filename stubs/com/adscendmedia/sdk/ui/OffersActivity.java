/* Stand-in for the Adscend Media SDK's offer wall, which no registry serves. */
package com.adscendmedia.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class OffersActivity extends Activity {

    public static Intent getIntentForOfferWall(Context context, String publisherId, String adwallId, String subId1) {
        return new Intent(context, OffersActivity.class).putExtra("publisherId", publisherId)
                .putExtra("adwallId", adwallId).putExtra("subId1", subId1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only logs the extras here and sets no layout, whereas the SDK's activity displays the
        // offer wall.
        Log.i("AdscendMedia", "offer wall publisher=" + getIntent().getStringExtra("publisherId") + " adwall="
                + getIntent().getStringExtra("adwallId") + " sub=" + getIntent().getStringExtra("subId1"));
    }
}
