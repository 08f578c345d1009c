/*
 * Scrolls an ImageViewTouchBase by targetX and targetY over 500 ms with cubic ease-out. It reposts
 * itself on the view's handler each frame, and when time is up it pans by the view's getCenter
 * offsets if they are not zero.
 */
package com.mivorio.dev192722.app288805;

import android.graphics.RectF;

final class ScrollAnimationRunnable implements Runnable {
    final ImageViewTouchBase view;
    final float duration;
    final long startTime;
    final float targetX;
    final float targetY;
    float currentX;
    float currentY;
    ScrollAnimationRunnable(ImageViewTouchBase view, long startTime, float targetX, float targetY) {
        this.view = view;
        this.duration = 500.0F;
        this.startTime = startTime;
        this.targetX = targetX;
        this.targetY = targetY;
        this.currentX = 0.0F;
        this.currentY = 0.0F;
    }

    @Override
    public final void run() {
        long millis = System.currentTimeMillis();
        // Elapsed time is capped at the duration, so the last frame lands exactly on the target.
        float progress = Math.min(this.duration, (float)(millis - this.startTime));
        float deltaX = Easing.easeOutCubic(progress, this.targetX, this.duration);
        float deltaY = Easing.easeOutCubic(progress, this.targetY, this.duration);
        // currentX and currentY hold the eased total so far, so each frame applies only the
        // increment. At 250 ms, a target of 100 gives a total of 87.5.
        this.view.translateBy(deltaX - this.currentX, deltaY - this.currentY);
        this.currentX = deltaX;
        this.currentY = deltaY;
        if(progress < this.duration) {
            this.view.handler.post(this);
        } else {
            RectF centerRect = this.view.getCenter();
            if(centerRect.left != 0.0F || centerRect.top != 0.0F) {
                this.view.panBy(centerRect.left, centerRect.top);
            }
        }
    }
}
