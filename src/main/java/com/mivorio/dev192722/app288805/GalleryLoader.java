/*
 * Looks drawables up by resource name and hands back the already loaded one on later calls for the
 * same name.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * Loads drawables from the app's resources by name and keeps each one cached by that name.
 */
final class GalleryLoader {
    /**
     * Has no locking, so calls come from one thread; entries are never removed.
     */
    private final HashMap<String, Drawable> cache = new HashMap<String, Drawable>();

    /**
     * Returns null when the app has no drawable of that name.
     */
    final Drawable load(Context context, String name) {
        Drawable drawable = cache.get(name);
        if (drawable == null) {
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            // getIdentifier gives 0 for an unknown name; such misses are not cached, so each later
            // call searches again.
            if (id != 0) {
                drawable = context.getResources().getDrawable(id);
                cache.put(name, drawable);
            }
        }
        return drawable;
    }
}
