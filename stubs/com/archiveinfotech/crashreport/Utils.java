/* Replacement for a helper of a library that no registry serves: only what the app calls. */
package com.archiveinfotech.crashreport;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Utils {

    /** Sets one system typeface on every TextView under the group. */
    public static void setFontAllView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(Typeface.SANS_SERIF);
            } else if (child instanceof ViewGroup) {
                setFontAllView((ViewGroup) child);
            }
        }
    }
}
