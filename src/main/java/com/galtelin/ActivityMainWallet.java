/*
 * Hosts four tab pages in a ViewPager and lays other fragments over a container. On create it
 * either registers a new wallet and builds the pages when the reply arrives, or builds them at
 * once if a wallet id is stored. The register reply fills the preferences that the pages and later
 * requests read: the wallet id, both reward amounts and the points.
 */
package com.galtelin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.commonutility.PreferenceConnector;
import com.commonutility.WebServiceListener;
import com.commonutility.WebServiceWithoutDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;

/**
 * The start. A new user first gets a wallet from the server, whose id and rewards the pages show.
 */
public class ActivityMainWallet extends FragmentActivity implements WebServiceListener {
    /**
     * Public; the tests read it and move it directly.
     */
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_wallet);
        pager = findViewById(R.id.pager);
        if (PreferenceConnector.readString(this, "walletid", "").isEmpty()) {
            // The call sends empty parameters and makes a single try, and the pages wait for its
            // reply.
            new WebServiceWithoutDialog(this, "", "register", new HashMap<String, String>(), this, 1).execute();
        } else {
            showPages();
        }
    }

    @Override
    public void onWebServiceActionComplete(String responce, String url) {
        // A reply that fails to parse, such as the empty body of a failed call, writes nothing.
        // walletid then stays empty, so the next start registers again, and the pages are still
        // shown below.
        try {
            JSONObject data = new JSONObject(responce).getJSONObject("Data");
            PreferenceConnector.writeString(this, "walletid", data.getString("wallet_id"));
            PreferenceConnector.writeString(this, "invitefriendreward", data.getString("invitefriendreward"));
            PreferenceConnector.writeString(this, "dailyrewardpoints", data.getString("dailyrewardpoints"));
            PreferenceConnector.writeInteger(this, "walletpoin", data.getInt("user_points"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showPages();
    }

    private void showPages() {
        final String[] titles = getResources().getStringArray(R.array.tab_titles);
        // The FragmentPagerAdapter asks getItem only for positions it has no fragment for, and it
        // tags each fragment "android:switcher:<pager id>:<position>".
        final Fragment[] pages = {new FragEarnCredits(), new BonusesFragment(), new DailyRewardFragment(), new InviteFriendsFragment()};
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // titles needs at least as many entries as pages, or this index fails.
                return titles[position];
            }
        });
    }

    /**
     * Shows the fragment over the pager; back returns to the pager.
     */
    public void switchContent(Fragment fragment, String tag) {
        // add keeps the pager underneath, and the back stack entry named by tag lets back or
        // popBackStack remove the overlay.
        getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, tag).addToBackStack(tag).commit();
    }

    /**
     * Shows the device country's flag, as its two regional indicator letters.
     */
    public void initCountryFlagIcon(View view) {
        StringBuilder flag = new StringBuilder();
        for (char letter : Locale.getDefault().getCountry().toCharArray()) {
            // Each letter A–Z maps to the regional indicator at the same offset. For "US", 'U'
            // gives 0x1F1E6+20 = 0x1F1FA and 'S' gives 0x1F1F8, a pair shown as one flag. An empty
            // country gives empty text.
            flag.appendCodePoint(0x1F1E6 + letter - 'A');
        }
        ((TextView) view.findViewById(R.id.tv_flag)).setText(flag);
    }
}
