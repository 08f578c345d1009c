/*
 * Callback for each two-finger move. Returning true makes the current event the new baseline.
 */
package com.mivorio.dev192722.app288805;

public interface GestureListener {
    boolean onScale(TwoFingerGestureDetector detector);
}
