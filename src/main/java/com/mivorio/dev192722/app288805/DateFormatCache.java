/*
 * Returns a SimpleDateFormat for a pattern from a map kept per thread, so each formatter is only
 * reused by the thread that created it. The map sits behind a soft reference, and a new map is
 * installed when that reference has been cleared.
 */
package com.mivorio.dev192722.app288805;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class DateFormatCache {
    private static final ThreadLocal<SoftReference<Map<String,SimpleDateFormat>>> formatCache = new DateFormatThreadLocal();
    public static SimpleDateFormat getFormat(String format, boolean deviceLocale) {
        Map<String, SimpleDateFormat> formatMap = formatCache.get().get();
        if (formatMap == null) {
            formatMap = new HashMap<>();
            formatCache.set(new SoftReference<>(formatMap));
        }
        // The key is the pattern alone. The first call on a thread fixes the locale for that
        // pattern, and later deviceLocale values are ignored.
        SimpleDateFormat dateFormatter = formatMap.get(format);
        if (dateFormatter == null) {
            if (deviceLocale) {
                dateFormatter = new SimpleDateFormat(format, Locale.getDefault());
            } else {
                dateFormatter = new SimpleDateFormat(format, Locale.US);
            }
            // Every formatter is set to UTC, whatever its locale.
            dateFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            formatMap.put(format, dateFormatter);
        }
        return dateFormatter;
    }
}
