/*
 * Gives each thread, on first access, a soft reference to an empty pattern-to-formatter map, which
 * DateFormatCache then fills.
 */
package com.mivorio.dev192722.app288805;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

final class DateFormatThreadLocal extends ThreadLocal<SoftReference<Map<String, SimpleDateFormat>>> {
    @Override
    protected final SoftReference<Map<String, SimpleDateFormat>> initialValue() {
        return new SoftReference<Map<String, SimpleDateFormat>>(new HashMap<String, SimpleDateFormat>());
    }
}
