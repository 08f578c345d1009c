package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the AdMob ad network, which can't be had here: it shows a plain placeholder banner
 * (layout admob_banner) where the network's ad would be.
 */
public final class AdMobAd extends AnimatedPanel {
    @Override
    protected final int getLayoutId() {
        return R.layout.admob_banner;
    }

    @Override
    protected final boolean onViewInflated(Activity activity, View view) {
        return true;
    }

    @Override
    protected final boolean canShow() {
        return true;
    }
}
