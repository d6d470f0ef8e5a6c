/*
 * Starts the app against the wallet server and checks for four tabs and nine offer rows. It then
 * selects each tab and prints its title and the texts its views show.
 */
package com.galtelin;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Also the README's start command: starts the app with the wallet server and prints what each tab shows. */
public class StartTest extends AppTest {

    @Test
    public void startShowsFourTabsAndNineOffers() {
        // Sends log output to standard out, so SDK log lines appear among the printed texts.
        ShadowLog.stream = System.out;
        start();
        assertEquals(4, activity.pager.getAdapter().getCount());
        assertEquals(9, ((ListView) activity.findViewById(R.id.listearncredit)).getCount());
        for (int page = 0; page < 4; page++) {
            // Selecting the page makes sure the pager has created its fragment before it is looked
            // up by the pager's tag.
            activity.pager.setCurrentItem(page);
            idle();
            System.out.println("== " + activity.pager.getAdapter().getPageTitle(page));
            print(activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView());
        }
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ListView) {
            for (int i = 0; i < ((ListView) view).getCount(); i++) {
                print(((ListView) view).getAdapter().getView(i, null, (ListView) view));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
