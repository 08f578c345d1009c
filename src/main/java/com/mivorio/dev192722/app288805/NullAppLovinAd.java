/*
 * AppLovin slot filled by a panel that does nothing: every hook reports false and there is no
 * layout, so choosing it leaves the content layout unchanged.
 */
package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A noop stub ad network.
 */
public final class NullAppLovinAd extends AnimatedPanel {
    /**
     * Layout id 0 with every hook returning false, so this panel never inflates or shows anything.
     */
    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean onViewInflated(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean show(Activity activity, ViewGroup viewGroup, SwipeDirection slideDirection) {
        // Returns before touching the container, so nothing is added or animated.
        return false;
    }

    @Override
    protected final boolean canShow() {
        return false;
    }
}
