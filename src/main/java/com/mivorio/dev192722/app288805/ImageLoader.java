/*
 * Loads thumbnails off the main thread. Callers add LoadRequests to queue; the worker takes them,
 * reads the drawable at each index from the TypedArray behind typedArrayRef, and caches it in
 * DrawableCache. It then delivers the result on the main thread through handler. The worker's
 * monitor is the lock that release holds, so clearing the queue and recycling the array cannot
 * overlap a worker pass. loadResources must run before any request is served; the constructor does
 * this first.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

/**
 * Loads dashboard thumbnails from the TypedArray that a ThumbnailSource names. Requests wait in
 * queue until worker (run on thread) loads them; results are cached by index and delivered
 * through handler on the main looper.
 */
final class ImageLoader {
    /**
     * A Vector, whose methods are each synchronized, because the main thread adds requests while
     * the worker removes them.
     */
    final List<LoadRequest> queue = new Vector<LoadRequest>();
    final DrawableCache cache = new DrawableCache();
    final DrawableLoadRunnable worker = new DrawableLoadRunnable(this);
    Thread thread = new Thread(worker);
    /**
     * Bound to the main looper, so results posted from the worker thread reach views on the thread
     * allowed to touch them.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held weakly so a pending load does not keep the screen's context alive after it closes.
     */
    final WeakReference<Context> contextRef;
    /**
     * volatile so the worker sees a new or cleared reference without taking a lock. The soft
     * reference lets the array be reclaimed under memory pressure, after which get returns null.
     */
    volatile SoftReference<TypedArray> typedArrayRef;
    private final ThumbnailSource source;

    ImageLoader(ThumbnailSource source, Context context) {
        this.source = source;
        this.contextRef = new WeakReference<Context>(context);
        loadResources(context.getResources());
    }

    /**
     * Obtains the thumbnails array anew. The previous array is not recycled here, as the worker
     * may still be reading it.
     */
    final void loadResources(Resources resources) {
        typedArrayRef = new SoftReference<TypedArray>(resources.obtainTypedArray(source.arrayId));
    }

    /**
     * Drops pending requests and cached drawables and recycles the array. Holding the worker's
     * lock waits out a running worker, which checks the queue's size before removing from it and
     * reads the array unlocked.
     */
    final void release() {
        synchronized (worker) {
            queue.clear();
            cache.clear();
            TypedArray drawables = typedArrayRef != null ? typedArrayRef.get() : null;
            if (drawables != null) {
                drawables.recycle();
            }
            // null marks the loader as released; a later loadResources call sets it again.
            typedArrayRef = null;
        }
    }

    /**
     * Drawables by index, softly held: contains can be true while get returns null once memory
     * was reclaimed.
     */
    static final class DrawableCache {
        /**
         * Keyed by tile index; a SparseArray avoids boxing the int keys.
         */
        private final SparseArray<SoftReference<Drawable>> entries = new SparseArray<SoftReference<Drawable>>();

        synchronized boolean contains(int index) {
            return entries.get(index) != null;
        }

        synchronized Drawable get(int index) {
            SoftReference<Drawable> entry = entries.get(index);
            return entry != null ? entry.get() : null;
        }

        synchronized void put(int index, Drawable drawable) {
            entries.put(index, new SoftReference<Drawable>(drawable));
        }

        synchronized void clear() {
            entries.clear();
        }
    }
}
