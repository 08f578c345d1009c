/*
 * Holds a panel view and its exit animation so that starting the animation can be posted as a
 * Runnable and run later.
 */
package com.mivorio.dev192722.app288805;

import android.view.View;
import android.view.animation.Animation;

/**
 * Starts the slide-out animation on the panel view; the animation's listener hides the view at
 * its end.
 */
final class DismissRunnable implements Runnable {
    final View view;
    final Animation animation;

    DismissRunnable(View view, Animation animation) {
        this.view = view;
        this.animation = animation;
    }

    @Override
    public final void run() {
        // View methods belong on the view's UI thread, so this runnable is meant to run there.
        view.startAnimation(animation);
    }
}
