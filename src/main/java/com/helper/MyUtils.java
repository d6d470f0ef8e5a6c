/*
 * Sends one analytics event with a category and an action, using the tracker id from the
 * ga_tracking_id string. A new tracker is made on every call.
 */
package com.helper;

import android.app.Application;

import com.galtelin.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

public class MyUtils {

    public static void sendEventToGoogleAnalytics(Application application, String category, String action) {
        GoogleAnalytics.getInstance(application).newTracker(application.getString(R.string.ga_tracking_id))
                .send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).build());
    }
}
