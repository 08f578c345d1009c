/*
 * Animation listener that hides the given SlidingPanel with GONE when the animation ends; start
 * and repeat events are ignored.
 */
package com.mivorio.dev192722.app288805;

import android.view.View;
import android.view.animation.Animation;

final class HidePanelOnAnimationEnd implements Animation.AnimationListener {

    /**
     * Held strongly, so the panel stays reachable for as long as this listener is.
     */
    final SlidingPanel panel;
    
    HidePanelOnAnimationEnd(SlidingPanel panel)
    {
        this.panel = panel;
    }
    
    @Override
    public final void onAnimationEnd(Animation animation) {
        panel.setVisibility(View.GONE);
    }
    @Override
    public final void onAnimationRepeat(Animation animation) {}
    @Override
    public final void onAnimationStart(Animation animation) {}

}
