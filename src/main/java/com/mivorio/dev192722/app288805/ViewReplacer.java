package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a new view and swaps it in place of an existing view, at the
 * same position in the existing view's parent.
 */
public final class ViewReplacer {
  public static View inflateInPlace(View currentView, int newLayout) {
    if (currentView != null) {
      LayoutInflater inflater = (LayoutInflater) currentView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      if (inflater != null) {
        ViewGroup container = (ViewGroup) currentView.getParent();
        if (container != null) {
          // Take the index before removing the view, so the new view goes back into the same slot
          // among its siblings.
          int viewInd = container.indexOfChild(currentView);
          container.removeView(currentView);
          // attachToRoot is false so the container's layout params apply, but the view is added by
          // hand at the saved index.
          View newLayoutView = inflater.inflate(newLayout, container, false);
          container.addView(newLayoutView, viewInd);
          return newLayoutView;
        }
      }
    }
    // Returns null when there is no view, inflater or parent, and nothing is changed.
    return null;
  }
}
