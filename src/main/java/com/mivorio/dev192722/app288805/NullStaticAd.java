/*
 * Panel with no content, kept under the static network's slot. Its hooks all report failure and
 * its layout id is 0, so show adds nothing to the container. The screen's content then stays as it
 * was.
 */
package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The static ad network's panel: it has no content and does not show.
 */
public final class NullStaticAd extends AnimatedPanel {

  /**
   * Ignores every argument and leaves the container unchanged.
   */
  @Override
  public final boolean show(Activity activity, ViewGroup container, SwipeDirection swipeDirection) {
    // Always fails to show
    return false;
  }

  /**
   * false here keeps the panel out of display even when something calls canShow before show.
   */
  @Override
  protected final boolean canShow() {
    // Always fails to show
    return false;
  }

  @Override
  protected final int getLayoutId() {
    // 0 is never a valid resource id, so there is no layout to inflate.
    return 0;
  }

  @Override
  protected final boolean onViewInflated(Activity activity, View inflatedView) {
    // Fail the inflation
    return false;
  }
}
