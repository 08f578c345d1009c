/*
 * Abstract panel that, when the subclass allows it, inflates the subclass's layout into a given
 * container and, on small screens, sets up a timed slide-out for the UP and DOWN directions.
 * Subclasses supply getLayoutId, canShow and onViewInflated, while the lifecycle hooks do nothing
 * by default. show reads the layout id, checks canShow, inflates the layout, hands the view to
 * onViewInflated and only then attaches it.
 */
package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class AnimatedPanel {
    PanelHost callback;
    protected void onCreate(Activity activity) {
    }
    protected void onResume(Activity activity) {
    }
    protected abstract boolean canShow();
    protected void onActivityPaused(Activity activity) {
    }
    protected void onDestroy(Activity activity) {
    }
    protected abstract boolean onViewInflated(Activity activity, View view);
    protected abstract int getLayoutId();
    private boolean hidden = false;
    boolean dismissed = false;

    /**
     * Returns true only when a view was inflated and added. A null activity or container, a false
     * canShow or a null inflation result returns false and adds nothing. direction must not be
     * null, since a switch on a null enum throws NullPointerException.
     */
    public boolean show(Activity activity, ViewGroup topView, SwipeDirection direction) {
        boolean result = false;
        View childView = null;

        if (activity != null && topView != null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            int layoutId = this.getLayoutId();

            if (this.canShow() && inflater != null) {
                // No parent is passed here, so the view is attached by addView below, after
                // onViewInflated has run.
                childView = inflater.inflate(layoutId, null);
                if (childView != null) {
                    this.onViewInflated(activity, childView);
                }
            }

            if (childView != null) {
                topView.addView(childView);
                TranslateAnimation translate = null;
                Handler handler = null;
                // Only UP or DOWN on a small screen sets up the slide-out. Other directions and
                // larger screens leave the panel in place.
                switch(direction) {
                    case UP:
                        if (ScreenUtils.isSmallScreen(activity)) {
                            // auto dismiss on small screens
                            handler = new Handler();
                            // Ends one view height above the start. It runs for 500 ms and
                            // accelerates.
                            translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
                            translate.setDuration(500);
                            translate.setInterpolator(new AccelerateInterpolator(1.0f));
                            translate.setAnimationListener(new HideOnAnimationEnd(childView));
                            // The DismissRunnable holds the view and this animation, and is posted
                            // to run 20000 ms (20 s) later.
                            handler.postDelayed(new DismissRunnable(childView, translate), 20000);
                        }
                        break;
                    case DOWN:
                        if (ScreenUtils.isSmallScreen(activity)) {
                            // auto dismiss on small screens
                            handler = new Handler();
                            // Mirrors the UP case, ending one view height below the start.
                            translate = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
                            translate.setDuration(500);
                            translate.setInterpolator(new AccelerateInterpolator(1.0f));
                            translate.setAnimationListener(new HideOnAnimationEnd(childView));
                            handler.postDelayed(new DismissRunnable(childView, translate), 20000);
                            break;
                        }
                }
                result = true;
            }
        }
        return result;
    }
}
