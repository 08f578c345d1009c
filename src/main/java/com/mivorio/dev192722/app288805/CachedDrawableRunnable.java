/*
 * When posted to the loader's handler, hands the drawable cached under the request's index to the
 * request's target. It delivers nothing if there is no target or the cache returns null.
 */
package com.mivorio.dev192722.app288805;

import android.graphics.drawable.Drawable;

final class CachedDrawableRunnable implements Runnable {
    final LoadRequest request;
    final DrawableLoadRunnable owner;

    CachedDrawableRunnable(DrawableLoadRunnable owner, LoadRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        if(this.request.target != null) {
            Drawable drawable = this.owner.loader.cache.get(this.request.index);
            if(drawable != null) {
                this.request.target.onDrawableLoaded(drawable);
            }
        }

    }
}
