/*
 * Lets code outside Picasso's package empty a given instance's in-memory image cache on demand.
 */
package com.squareup.picasso;

/**
 * Reaches Picasso's package-private memory cache, which its public API cannot clear.
 */
public final class PicassoTools {
    public static void clearCache(Picasso picasso) {
        picasso.cache.clear();
    }
}
