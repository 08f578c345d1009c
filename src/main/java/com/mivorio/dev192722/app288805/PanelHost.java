/*
 * Callback a panel holds to report an ad failure back to the code that picked it.
 */
package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.view.View;

/**
 * What a panel calls back into when its ad fails: restart the fallback chain, or put the next
 * network's ad in place of the placeholder view.
 */
public interface PanelHost {
    /**
     * Starts the next search from the first network again.
     */
    void resetFallbackIndex();

    /**
     * The placeholder marks where the replacement ad goes in the layout.
     */
    void loadFallbackAd(Activity activity, View placeholderView);
}
