package com.mivorio.dev192722.app288805;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils {

  /**
   * Returns true when the screen height is at most 500 pixels. Without a
   * context the screen is not treated as small.
   */
  public static boolean isSmallScreen(Context context) {
    DisplayMetrics metrics = new DisplayMetrics();
    if (context != null) {
      if (context instanceof Activity) {
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
      } else {
        Resources res = context.getResources();
        if (res != null) {
          metrics = res.getDisplayMetrics();
        }
      }
    }

    // Without a context the 1000 default is used, which is above the limit, so the screen is not
    // small.
    int height = 1000;
    if (context != null && metrics != null) {
      height = metrics.heightPixels;
    }

    // A height of exactly 500 pixels counts as small.
    return height <= 500;
  }

}
