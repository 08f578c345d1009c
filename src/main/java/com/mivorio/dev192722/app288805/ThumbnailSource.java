/*
 * Holds only a resource id, fixed when the object is built, for callers to look up the thumbnail
 * array.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;

/**
 * Names the array resource that holds the dashboard's thumbnail drawables, one per tile.
 */
final class ThumbnailSource {
    final int arrayId;

    /**
     * The context is not read; the array is the app's own resource.
     */
    ThumbnailSource(Context context) {
        this.arrayId = R.array.activity_000_thumbnails;
    }
}
