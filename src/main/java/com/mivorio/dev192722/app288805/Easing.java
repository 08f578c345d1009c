/*
 * Cubic ease-out. For example, progress 250 of duration 500 gives 0.875 of change.
 */
package com.mivorio.dev192722.app288805;

public final class Easing {
    public static float easeOutCubic(float progress, float change, float duration) {
        float result = progress / duration - 1;
        result = result * result * result + 1;
        return result * change;
    }
}
