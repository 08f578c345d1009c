/*
 * The activity's showProgress flag is set before each show or hide call, so the flag always
 * matches what the indicator is told.
 */
package com.mivorio.dev192722.app288805;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the action bar progress of Website260976 while a page loads and hides it at 100 %.
 */
final class WebChromeClient260976 extends WebChromeClient {
    final Website260976 activity;

    WebChromeClient260976(Website260976 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Every value below 100, including 0, counts as loading; only 100 or more hides the
        // indicator.
        if (newProgress < 100) {
            activity.showProgress = true;
            activity.showActionProgress();
        } else {
            activity.showProgress = false;
            activity.hideActionProgress();
        }
    }
}
