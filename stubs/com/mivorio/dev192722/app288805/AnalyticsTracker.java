package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the analytics service's tracker, which can't be had here: it records the name of
 * each screen shown in the log instead of sending it anywhere.
 */
public final class AnalyticsTracker {
    public static void track(Activity activity) {
        Log.i("AnalyticsTracker", activity.getClass().getSimpleName());
    }
}
