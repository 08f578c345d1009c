/*
 * onScale always reports the step as handled, so the detector rebases on each move.
 */
package com.mivorio.dev192722.app288805;

public class DefaultGestureListener implements GestureListener {
    @Override
    public boolean onScale(TwoFingerGestureDetector detector) {
        return true;
    }
}
