/*
 * When posted, hands a newly loaded drawable to the request's target. DrawableLoadRunnable creates
 * it after caching that drawable, and a request without a target gets nothing.
 */
package com.mivorio.dev192722.app288805;

import android.graphics.drawable.Drawable;

final class DrawableDeliverRunnable implements Runnable {
    final LoadRequest request;
    final Drawable drawable;
    final DrawableLoadRunnable owner;

    DrawableDeliverRunnable(DrawableLoadRunnable owner, LoadRequest request, Drawable drawable) {
        this.owner = owner;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        if(this.request.target != null) {
            this.request.target.onDrawableLoaded(this.drawable);
        }

    }
}
