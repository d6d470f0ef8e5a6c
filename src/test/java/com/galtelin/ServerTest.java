/*
 * Checks that credits reported through the offer SDK callbacks reach the server's wallet total. It
 * also checks that missing connectivity or a stopped server shows an error toast instead.
 */
package com.galtelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.offertoro.sdk.sdk.OffersInit;

import net.adxmi.android.os.EarnPointsOrderInfo;
import net.adxmi.android.os.EarnPointsOrderList;
import net.adxmi.android.os.OffersManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ServerTest extends AppTest {

    @Test
    public void sdkCreditsReachTheServer() {
        start();
        OffersInit.getInstance().offerWallListener.onOTOfferWallCredited(2.0, 2.0);
        OffersInit.getInstance().videoOfferListener.onOTRVideoCredited(3.0);
        EarnPointsOrderList orders = new EarnPointsOrderList();
        orders.add(new EarnPointsOrderInfo(4));
        OffersManager.getInstance(activity).pointsEarnNotify.onPointEarn(activity, orders);
        click(R.id.listearncredit, 8);
        idle();
        // Callbacks for 2, 3 and 4 credits plus the row-8 offer are expected to total 10.
        assertEquals(10, points());
        server.stop(0);
        OffersInit.getInstance().videoOfferListener.onOTRVideoCredited(3.0);
        idle();
        // With the server stopped, the credit call fails and error_server is shown.
        assertEquals(activity.getString(R.string.error_server), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noConnectionSendsNothing() {
        start();
        // No active network makes isConnectingToInternet false. Row 8 then only shows
        // error_no_internet, and points stay at the registration value of 0.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.listearncredit, 8);
        assertEquals(activity.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(0, points());
    }
}
