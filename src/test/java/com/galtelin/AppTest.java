/*
 * Each test gets a fresh wallet server before it runs and has it stopped afterwards. The helpers
 * start the activity, drain the main looper, click list rows, find fragments by tag and read the
 * stored points.
 */
package com.galtelin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.galtelin.server.WalletServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the app as it starts, against the wallet server on the base URL's port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    HttpServer server;
    ActivityMainWallet activity;

    @Before
    public void startServer() throws Exception {
        server = WalletServer.start(8099);
        // As an install does; Google Analytics checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET",
                "android.permission.ACCESS_NETWORK_STATE");
        // Runs each AsyncTask's background work at once on the calling thread, so the HTTP call
        // finishes inside execute. onPostExecute still goes to the main looper, and idle runs it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    void start() {
        // Calling start again builds a new activity on the same preferences. Tests use this to act
        // as a restart or, after clearing walletid, as a second user.
        activity = Robolectric.buildActivity(ActivityMainWallet.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int listId, int row) {
        ((ListView) activity.findViewById(listId)).performItemClick(null, row, row);
        idle();
    }

    Fragment shown(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    int points() {
        // A value of -1 means no points were ever stored.
        return activity.getSharedPreferences("wallet", Context.MODE_PRIVATE).getInt("walletpoin", -1);
    }
}
