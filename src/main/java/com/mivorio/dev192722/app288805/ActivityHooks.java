/*
 * Routes each screen's lifecycle events to AdManager, so every screen calls the matching hook from
 * its own callback and the ad state keeps in step across screens. initContent first dispatches the
 * create event. It then asks the one shared AdManager for a panel and shows it with the screen's
 * swipe direction; a null choice shows nothing.
 */
package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Lifecycle hooks the screens call. Each one hands the event to AdManager; initContent also shows
 * the ad panel that AdManager picks in the screen's content layout.
 */
final class ActivityHooks {
    /**
     * One instance for the whole process, shared by every screen that calls these hooks.
     */
    static final AdManager adManager = new AdManager();

    static void initContent(Activity activity, LinearLayout contentLayout, SwipeDirection direction) {
        AdManager.dispatchCreate(activity);
        AnimatedPanel panel = adManager.chooseAdNetwork();
        if (panel != null) {
            panel.show(activity, contentLayout, direction);
        }
    }

    /**
     * Runs the callback once the ad flow is done; the panels show at once, so that is right after
     * showing.
     */
    static void initContent(Activity activity, LinearLayout contentLayout, SwipeDirection direction, AdCompletionCallback callback) {
        initContent(activity, contentLayout, direction);
        // The callback runs on the calling thread and only after initContent returns, even when no
        // panel was chosen.
        callback.onComplete();
    }

    static void onStart(Activity activity) {
        AdManager.onStartup();
    }

    static void onStop(Activity activity) {
        AdManager.onShutdown();
    }

    static void onResume(Activity activity) {
        AdManager.dispatchResume(activity);
    }

    /**
     * AdManager has no pause dispatch, so nothing is handed on.
     */
    static void onPause(Activity activity) {
    }

    static void onDestroy(Activity activity) {
        AdManager.dispatchDestroy(activity);
    }

    static void onBackPressed(Activity activity) {
        AdManager.onCleanup();
    }
}
