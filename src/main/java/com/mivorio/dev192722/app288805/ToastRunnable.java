/*
 * Shows a short toast with a fixed message when run. Only the application context is kept, so a
 * queued runnable holds no Activity.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.widget.Toast;

final class ToastRunnable implements Runnable {
    private final String message;
    private final Context context;

    public ToastRunnable(String msg, Context ctx) {
        message = msg;
        context = ctx.getApplicationContext();
    }

    final public void run() {
        if (context != null)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
