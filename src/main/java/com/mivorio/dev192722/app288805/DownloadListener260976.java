/*
 * Turns every download a web screen's WebView starts into an ACTION_VIEW intent for the URL and
 * its MIME type. The download itself is left to whichever app takes the intent, and this screen
 * stays open.
 */
package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in its web screen to another app; a toast says so when no app takes
 * it. The other web screens' listeners extend it.
 */
class DownloadListener260976 implements DownloadListener {
    final Activity activity;

    DownloadListener260976(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The server's MIME type goes into the intent, so only apps that declare that type are
        // offered.
        intent.setDataAndType(Uri.parse(url), mimetype);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // runOnUiThread puts the toast on the main thread, whichever thread delivers this
            // callback.
            activity.runOnUiThread(new ToastRunnable(activity.getString(R.string.webview_download_no_app), activity));
        }
    }
}
