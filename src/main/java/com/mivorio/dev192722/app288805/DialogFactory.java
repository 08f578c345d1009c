/*
 * Builds the error alert the web screens show as dialog 0; each call makes a new dialog tied to
 * the given activity.
 */
package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the web screens' dialog 0: an alert that the page could not be loaded.
 */
final class DialogFactory {
    static Dialog create(Activity activity) {
        // A null listener on OK means the button only dismisses the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.webview_error_title)
                .setMessage(R.string.webview_error_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
