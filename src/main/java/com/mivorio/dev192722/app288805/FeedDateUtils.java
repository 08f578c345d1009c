/*
 * Converts stored date text back to a Date and renders it relative to a given moment for display.
 */
package com.mivorio.dev192722.app288805;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.util.Date;

/**
 * Reads the RFC 3339 dates the fetcher stores and turns them into relative text for the list.
 */
final class FeedDateUtils {
    // What DateTime.toStringRfc3339 writes for a UTC time, e.g. 2024-05-01T10:00:00.000Z.
    static final String RFC3339 = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * Null when the text is not such a date.
     */
    static Date parseDate(String text) {
        try {
            // Text that does not match the pattern raises ParseException, which becomes null, so
            // callers must check before formatting.
            return DateFormatCache.getFormat(RFC3339, false).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * "5 minutes ago", "3 hours ago", "Yesterday", "2 days ago"; a week or more back, the date.
     */
    static String formatRelativeDate(Date date, Date now) {
        // Taking now as an argument, not reading the clock, lets a caller format many rows against
        // one instant; MINUTE_IN_MILLIS makes minutes the smallest unit shown.
        return DateUtils.getRelativeTimeSpanString(date.getTime(), now.getTime(), DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
