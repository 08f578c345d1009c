/*
 * Adds gesture handling on top of ImageViewTouchBase's matrix. Every touch goes to both a
 * two-finger detector and a GestureDetector. ZoomListener turns the two-finger detector's span
 * ratio into a scale about the fingers' focus, and ImageGestureListener handles taps, presses,
 * scrolls and flings. Zoom changes go through zoomTo, directly or through animateZoomTo's frames,
 * and flings through ScrollAnimationRunnable. Both are posted on the main-thread handler, so the
 * matrix changes there.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Zoomable image: a double tap steps the zoom, two fingers pinch it about their focus, one finger
 * pans and flings the zoomed image, and long press and tap give the view's long click and click.
 */
public final class ImageViewTouch extends ImageViewTouchBase {
    /**
     * Starts at 1, the fitted scale that getScale counts from.
     */
    float currentScale = 1F;
    boolean scaled;
    int zoomState;
    final TwoFingerGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ScaleListener scaleListener = new ZoomListener(this);
        scaleDetector = new TwoFingerGestureDetector(context, new DefaultGestureListener() {
            @Override
            public boolean onScale(TwoFingerGestureDetector detector) {
                // The span ratio is the change since the last step, which ZoomListener applies to currentScale.
                return scaleListener.onScale(detector.getSpan() / detector.getStartSpan(), detector.focusX, detector.focusY);
            }
        });
        gestureDetector = new GestureDetector(context, new ImageGestureListener(this));
    }

    /**
     * Doubles the scale, or goes back to 1 once it is at max zoom.
     */
    float nextZoomLevel(float scale, float maxZoom) {
        // Example with max zoom 4: 1 gives 2, 2 gives 4, and 4 is not below 3.96 so it gives 1.
        // The 0.99 margin also catches a scale a rounding error short of max.
        return scale < maxZoom * 0.99F ? scale * 2F : 1F;
    }

    /**
     * Zooms about (cx, cy) from the current scale to the given one with cubic ease-out.
     */
    void animateZoomTo(final float scale, final float cx, final float cy, final float durationMs) {
        final float startScale = getScale();
        // Wall-clock start, so each frame's progress is the real time elapsed and the zoom keeps
        // its length even when frames arrive late.
        final long startTime = System.currentTimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Clamping to durationMs makes the last frame use exactly the full duration and
                // stops the reposting below.
                float progress = Math.min(durationMs, (float) (System.currentTimeMillis() - startTime));
                zoomTo(startScale + Easing.easeOutCubic(progress, scale - startScale, durationMs), cx, cy);
                if (progress < durationMs) {
                    handler.post(this);
                }
            }
        });
    }

    void flingBy(float dx, float dy) {
        // Posted rather than run, so the fling starts on the main thread after the current touch
        // event is done.
        handler.post(new ScrollAnimationRunnable(this, System.currentTimeMillis(), dx, dy));
    }

    /**
     * Runs after a long press has performed the long click; nothing more is done here.
     */
    static void onLongPressed() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so this view keeps getting the moves and ups
        // that follow a down.
        return true;
    }
}
