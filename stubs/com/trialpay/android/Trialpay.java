/* Stand-in for the TrialPay SDK, which no registry serves. */
package com.trialpay.android;

import android.content.Context;

public class Trialpay {
    static String appKey = "", sid = "";
    public static final Events event = new Events();

    public static void initApp(Context context, String appKey) {
        Trialpay.appKey = appKey;
    }

    public static void setSid(String sid) {
        Trialpay.sid = sid;
    }

    public static String getSid() {
        return sid;
    }

    public static class Events {
        public TrialpayEvent buttonClicked(String name) {
            return new TrialpayEvent(name);
        }
    }
}
