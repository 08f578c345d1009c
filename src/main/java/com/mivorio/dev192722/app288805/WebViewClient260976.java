/*
 * Holds the hosting Activity so both callbacks can act on it: one opens its dialog on errors, the
 * other starts intents for addresses the WebView leaves alone.
 */
package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens dialog 0 of its web screen when a page fails to load, and hands addresses the WebView
 * cannot show (mailto:, tel:, market:...) to another app. The other web screens' clients extend it.
 */
class WebViewClient260976 extends WebViewClient {
    final Activity activity;

    WebViewClient260976(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Every load error opens the same dialog, whatever its code or failing address.
        activity.showDialog(0);
    }

    /**
     * http, https, file, about and javascript load in the WebView; anything else goes out as
     * ACTION_VIEW, and is dropped when no app takes it.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // An address with no scheme gives null here, matches none of the names and so goes out as
        // ACTION_VIEW.
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)
                || "about".equals(scheme) || "javascript".equals(scheme)) {
            // Returning false lets the WebView load the address itself.
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
        }
        // Returning true even when no app took the intent stops the WebView from trying the
        // address itself.
        return true;
    }
}
