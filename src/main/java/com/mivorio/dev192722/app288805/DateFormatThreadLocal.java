package com.mivorio.dev192722.app288805;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Gives each thread its own soft-referenced, initially empty pattern map.
 */
final class DateFormatThreadLocal extends ThreadLocal {
    @Override
    protected final Object initialValue() {
        return new SoftReference(new HashMap());
    }
}
