/*
 * Pinch handler that multiplies the incoming scale by the view's currentScale, clamps it between
 * 0.9 and getMaxZoom, zooms about the focus point and records the result. For example,
 * currentScale 2 and scale 1.1 zoom to 2.2.
 */
package com.mivorio.dev192722.app288805;

final class ZoomListener implements ScaleListener {
    final ImageViewTouch view;
    ZoomListener(ImageViewTouch view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(float scale, float focusX, float focusY) {
        this.view.scaled = true;
        scale *= this.view.currentScale;

        float clamped = Math.min(this.view.getMaxZoom(), Math.max(scale, 0.9F));
        this.view.zoomTo(clamped, focusX, focusY);
        this.view.currentScale = Math.min(this.view.getMaxZoom(), Math.max(clamped, 0.9F));
        this.view.zoomState = 1;
        this.view.invalidate();
        return true;
    }
}
