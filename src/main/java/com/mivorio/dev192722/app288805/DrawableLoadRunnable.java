/*
 * Background worker that empties the loader's request queue and turns each index into a drawable
 * for the request's target, delivered on the loader's handler. A cached drawable is posted at
 * once. Otherwise the drawable is read from the loader's TypedArray, reloading resources when that
 * reference is empty, then cached and posted. The run ends when the queue is empty, and
 * DashboardGalleryAdapter starts a new thread when it finds the old one terminated.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class DrawableLoadRunnable implements Runnable {
    final ImageLoader loader;

    DrawableLoadRunnable(ImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        // This only serialises runs that share this runnable instance.
        synchronized(this) {
            while(this.loader.queue.size() > 0) {
                // Requests are served oldest first.
                LoadRequest request = this.loader.queue.remove(0);
                if(request != null) {
                    if(this.loader.cache.contains(request.index) && this.loader.cache.get(request.index) != null) {
                        this.loader.handler.post(new CachedDrawableRunnable(this, request));
                        continue;
                    }

                    Context context;
                    if(this.loader.contextRef != null) {
                        context = this.loader.contextRef.get();
                    } else {
                        context = null;
                    }

                    TypedArray drawables;
                    if(this.loader.typedArrayRef != null) {
                        drawables = this.loader.typedArrayRef.get();
                    } else {
                        drawables = null;
                    }

                    // If the array reference is gone, loadResources refills typedArrayRef from the
                    // context before the array is read again.
                    if(drawables == null && context != null) {
                        this.loader.loadResources(context.getResources());
                        if(this.loader.typedArrayRef != null) {
                            drawables = this.loader.typedArrayRef.get();
                        }
                    }

                    // A request gets no callback if its index is negative, is 16777215 or more, or
                    // is not below the array's length.
                    if(context != null && drawables != null && request != null && request.index >= 0 && request.index < 16777215 && request.index < drawables.length()) {
                        try {
                            Drawable drawable = drawables.getDrawable(request.index);
                            if(drawable != null) {
                                this.loader.cache.put(request.index, drawable);
                                this.loader.handler.post(new DrawableDeliverRunnable(this, request, drawable));
                            }
                        } catch (Resources.NotFoundException e) {
                            // skip entries without a drawable
                        }
                    }
                }
            }
        }
    }
}
