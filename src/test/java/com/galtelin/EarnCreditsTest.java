/*
 * Checks each row of the earn-credits list against what it produces: the offer SDK's log line, the
 * page loaded in a WebView, or the activity started. In each case the wallet id 1001 from
 * registration is passed as the user.
 */
package com.galtelin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.adscendmedia.sdk.ui.OffersActivity;
import com.galtelin.server.WalletServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class EarnCreditsTest extends AppTest {

    String log(String tag) {
        // Returns the last message logged under the tag. The log must not be empty, or get throws.
        return ShadowLog.getLogsForTag(tag).get(ShadowLog.getLogsForTag(tag).size() - 1).msg;
    }

    String webPage() {
        // The overlay tagged FragEARNCREDIT must be a WebView, and its last loaded URL is read.
        return shadowOf((WebView) shown("FragEARNCREDIT").getView()).getLastLoadedUrl();
    }

    @Test
    public void offerWallsOpenForTheUser() {
        start();
        click(R.id.listearncredit, 0);
        assertEquals("showOffersWall", log("Adxmi"));
        click(R.id.listearncredit, 1);
        assertEquals("showOffers app=persona-app user=1001", log("PersonaSdk"));
        click(R.id.listearncredit, 6);
        assertEquals("showOffers package=com.galtelin hash=superrewards-hash user=1001", log("SuperRewards"));
        click(R.id.listearncredit, 7);
        assertEquals("offer wall app=offertoro-wall-app secret=offertoro-wall-secret user=1001", log("Offertoro"));
        assertEquals("onOTOfferWallOpened", log("ApiResponce"));
    }

    @Test
    public void trialPayFiresOnceItHasASid() throws Exception {
        // Stopping the server first makes registration fail, so no wallet id is stored and the row
        // only asks the user to wait.
        server.stop(0);
        start();
        click(R.id.listearncredit, 2);
        assertEquals("Please wait", ShadowToast.getTextOfLatestToast());
        // A fresh server and a restart register wallet 1001, which the row then passes as sid.
        server = WalletServer.start(8099);
        start();
        click(R.id.listearncredit, 2);
        assertEquals("fire bt_wallet key=trialpay-key sid=1001", log("TrialPay"));
    }

    @Test
    public void adGateAndCpaLeadLoadTheirWalls() {
        start();
        click(R.id.listearncredit, 3);
        // The wall URL ends in the wallet id.
        assertEquals("http://wall.adgaterewards.com/pK2X/1001", webPage());
        click(R.id.listearncredit, 5);
        assertEquals("https://cpalead.com/mobile/locker/?pub=cpalead-pub&gateid=cpalead-gate&subid=1001", webPage());
    }

    @Test
    public void adscendMediaStartsItsOfferWall() {
        start();
        click(R.id.listearncredit, 4);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OffersActivity.class.getName(), intent.getComponent().getClassName());
        // subId1 carries the wallet id.
        assertEquals("1001", intent.getStringExtra("subId1"));
    }

    @Test
    public void bannerAdAndCountryFlagShow() {
        start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        // Expects the flag that initCountryFlagIcon builds for the test locale's country.
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8", ((TextView) activity.findViewById(R.id.tv_flag)).getText().toString());
    }
}
