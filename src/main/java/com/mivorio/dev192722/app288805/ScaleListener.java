/*
 * A one-method callback that pinch-handling code calls at each scale step.
 */
package com.mivorio.dev192722.app288805;

/**
 * Receives a pinch step: the scale factor since the last step and the focus point between the
 * fingers.
 */
interface ScaleListener {
    boolean onScale(float scale, float focusX, float focusY);
}
