/*
 * Drives the bonuses list and the screens it opens against the wallet server. It covers banner
 * links, the reward texts, invite codes between two wallets, sharing the invite ID, the daily
 * reward and the social links. Toasts, started intents and stored points are the observed results.
 */
package com.galtelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.commonutility.PreferenceConnector;
import com.daimajia.slider.library.SliderLayout;
import com.model.EarnCreditModel;
import com.offertoro.sdk.sdk.OffersInit;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BonusesTest extends AppTest {
    static final String INPUT = "InputInvitationCodeFragment";

    /**
     * Fills in and submits the code screen, which must already be shown, as clicking bonuses row 0
     * does.
     */
    void submitCode(String code) {
        View view = shown(INPUT).getView();
        ((EditText) view.findViewById(R.id.et_invite_code)).setText(code);
        view.findViewById(R.id.btn_submit).performClick();
        idle();
    }

    View clickAction(String tag) {
        View view = shown(tag).getView();
        view.findViewById(R.id.btn_action).performClick();
        idle();
        return view;
    }

    /**
     * Takes the next started activity off the queue, so each call sees a new intent.
     */
    String opened() {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void bannersOpenTheirLinks() throws Exception {
        start();
        SliderLayout slider = (SliderLayout) activity.findViewById(R.id.productImagesPager);
        String[] links = activity.getResources().getStringArray(R.array.banner_url_link);
        // Six banners are expected, so links needs at least six entries.
        for (int i = 0; i < 6; i++) {
            slider.setCurrentPosition(i);
            slider.getCurrentSlider().getView().performClick();
            assertEquals(links[i], opened());
        }
        activity.pager.setCurrentItem(3, false);
        idle();
        int shown = slider.getCurrentPosition();
        Thread.sleep(4500); // the slide duration, for the cycle to move a slider that is gone
        idle();
        assertEquals(shown, slider.getCurrentPosition());
    }

    @Test
    public void firstStartRegistersAndRowsShowTheServersRewards() {
        start();
        ListView bonuses = (ListView) activity.findViewById(R.id.listView_bounses);
        String credits = "";
        for (int i = 0; i < bonuses.getCount(); i++) {
            // Each credits text is followed by a space, hence the trailing one in the expected
            // string.
            credits += ((EarnCreditModel) bonuses.getItemAtPosition(i)).getCredits() + " ";
        }
        assertEquals("+50 +50 +10 GO GO ", credits);
        PreferenceConnector.writeBoolean(activity, "inputinvitecodecompleted", true);
        // A restart with the code step recorded gives one row fewer.
        start();
        assertEquals(4, ((ListView) activity.findViewById(R.id.listView_bounses)).getCount());
    }

    @Test
    public void inviteCodeCreditsBothWalletsOnceAndNotForTheOwnCode() {
        start();
        // The first start registered wallet 1001. Clearing the id makes the next start register
        // again and receive 1002.
        PreferenceConnector.writeString(activity, "walletid", "");
        start(); // a second user, wallet 1002
        click(R.id.listView_bounses, 0);
        // A user's own id is refused, and the screen stays open.
        submitCode("1002");
        assertEquals("Invalid invite code", ShadowToast.getTextOfLatestToast());
        submitCode("1001");
        // The second wallet goes from 0 to 50, and the screen has closed.
        assertEquals(50, points());
        assertTrue(PreferenceConnector.readBoolean(activity, "inputinvitecodecompleted", false));
        assertNull(shown(INPUT));
        click(R.id.listView_bounses, 0);
        submitCode("1001");
        assertEquals("You have already entered an invite code", ShadowToast.getTextOfLatestToast());
        // Acting as wallet 1001, one offer-wall credit brings it to 51, which shows the first
        // wallet also got 50 for the code.
        PreferenceConnector.writeString(activity, "walletid", "1001");
        OffersInit.getInstance().offerWallListener.onOTOfferWallCredited(1, 1);
        idle();
        assertEquals(51, points());
    }

    @Test
    public void inviteFriendsSharesTheInviteId() {
        start();
        click(R.id.listView_bounses, 1);
        // Row 1 switches the pager to the invite tab instead of opening an overlay, so its
        // fragment is found by the pager's tag.
        assertEquals(3, activity.pager.getCurrentItem());
        View view = clickAction("android:switcher:" + R.id.pager + ":3");
        assertEquals("Your invite ID: 1001", ((TextView) view.findViewById(R.id.tv_text)).getText().toString());
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("1001"));
    }

    @Test
    public void dailyRewardIsCollectedOnceADay() {
        start();
        click(R.id.listView_bounses, 2);
        View view = clickAction("DailyRewardFragment");
        // The text comes from the dailyrewardpoints value of 10 stored at registration.
        assertEquals("Daily reward: +10 credits", ((TextView) view.findViewById(R.id.tv_text)).getText().toString());
        assertEquals("Daily reward collected", ShadowToast.getTextOfLatestToast());
        clickAction("DailyRewardFragment");
        assertEquals("Daily reward already collected today", ShadowToast.getTextOfLatestToast());
        // Only the first collect counted: 0 + 10.
        assertEquals(10, points());
        server.stop(0);
        // With the server stopped the call fails, the empty body fails to parse, and
        // readPointsAnswer shows error_server.
        clickAction("DailyRewardFragment");
        assertEquals("Server error, try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void facebookAndTwitterOpenTheirPages() {
        start();
        click(R.id.listView_bounses, 3);
        assertEquals("http://www.facebook.com", opened());
        click(R.id.listView_bounses, 4);
        assertEquals("https://twitter.com", opened());
    }
}
