/*
 * Animation listener that sets a view to GONE when its animation ends. It holds the view only
 * weakly, so the listener does not keep the view alive.
 */
package com.mivorio.dev192722.app288805;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEnd implements Animation.AnimationListener {

    final WeakReference<View> viewRef;
    final int hiddenVisibility;

    public HideOnAnimationEnd(View view) {
        viewRef = new WeakReference<View>(view);
        hiddenVisibility = View.GONE;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        final View view = viewRef.get();
        // The view may already have been collected by then, in which case nothing happens.
        if (view != null) {
            view.setVisibility(hiddenVisibility);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // unused
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // unused
    }

}
