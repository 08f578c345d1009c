/*
 * Maps single-finger gestures on an ImageViewTouch to zoom and pan. A double tap animates to the
 * next zoom level, fling and scroll move the image while no two-finger scale is running, and taps
 * and long presses go to the view's click handlers.
 */
package com.mivorio.dev192722.app288805;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ImageViewTouch view;
    ImageGestureListener(ImageViewTouch view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        float scale = this.view.getScale();
        float targetScale = this.view.nextZoomLevel(scale, this.view.getMaxZoom());
        // Clamped between 0.9 and getMaxZoom. For example, a next level of 5 with a maximum zoom
        // of 4 gives 4.
        targetScale = Math.min(this.view.getMaxZoom(), Math.max(targetScale, 0.9F));
        // Stored before the 200 ms animation starts, so a following pinch in ZoomListener
        // multiplies from the target scale.
        this.view.currentScale = targetScale;
        this.view.animateZoomTo(targetScale, event.getX(), event.getY(), 200.0F);
        this.view.invalidate();
        return super.onDoubleTap(event);
    }

    @Override
    public final boolean onFling(MotionEvent first, MotionEvent second, float velocityX, float velocityY) {
        boolean handled = false;
        if(first.getPointerCount() <= 1 && second.getPointerCount() <= 1 && !this.view.scaleDetector.isInProgress()) {
            // Only a third of the fling velocity is passed on.
            this.view.flingBy(velocityX / 3.0F, velocityY / 3.0F);
            this.view.invalidate();
            handled = super.onFling(first, second, velocityX, velocityY);
        }

        return handled;
    }

    @Override
    public final void onLongPress(MotionEvent event) {
        super.onLongPress(event);
        // Long press is skipped once ZoomListener has set scaled.
        if(!this.view.scaled) {
            this.view.performLongClick();
            ImageViewTouch.onLongPressed();
        }

    }

    @Override
    public final boolean onScroll(MotionEvent first, MotionEvent second, float distanceX, float distanceY) {
        boolean handled = false;
        // Pans only when the scale is not exactly 1.0. Distances are negated because
        // GestureDetector reports the previous position minus the current one.
        if(first != null && second != null && first.getPointerCount() <= 1 && second.getPointerCount() <= 1 && !this.view.scaleDetector.isInProgress() && this.view.getScale() != 1.0F) {
            this.view.panBy(-distanceX, -distanceY);
            this.view.invalidate();
            handled = super.onScroll(first, second, distanceX, distanceY);
        }

        return handled;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        // super only runs when performClick reports that it did not handle the tap.
        return this.view.performClick() || super.onSingleTapConfirmed(event);
    }
}
