/*
 * Guesses which store a device uses from Build.MANUFACTURER and opens a store link. When no app
 * can view the first address, it opens a web address instead.
 */
package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

/**
 * Tells the device's app store from its maker and opens store addresses.
 */
final class MarketUtils {

    static boolean isAmazonMarket() {
        // equalsIgnoreCase, so any letter case of the maker's name matches; a null MANUFACTURER
        // gives false.
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    static boolean isSamsungMarket() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    static String getSamsungAppsUri(String packageName) {
        return "samsungapps://ProductDetail/" + packageName;
    }

    /**
     * Views appUri; where no app takes it, views webUri instead.
     */
    static void openMarket(Context context, String appUri, String webUri) {
        try {
            view(context, appUri);
        } catch (ActivityNotFoundException e) {
            // If no app takes webUri either, that second ActivityNotFoundException reaches the
            // caller.
            view(context, webUri);
        }
    }

    private static void view(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // Starting from outside an Activity needs a new task.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
