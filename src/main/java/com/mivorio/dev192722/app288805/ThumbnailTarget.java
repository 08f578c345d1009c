/*
 * Pairs a view with the tile index it was asked to load, so a late delivery can be checked against
 * the view's current tag.
 */
package com.mivorio.dev192722.app288805;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Receives a loaded thumbnail on the UI thread and sets it on its view, but only while the view's
 * tag still holds this target's index: a view recycled for another tile keeps its own image.
 */
final class ThumbnailTarget {
    final ImageView view;
    final int index;

    ThumbnailTarget(ImageView view, int index) {
        this.view = view;
        this.index = index;
    }

    final void onDrawableLoaded(Drawable drawable) {
        // The tag must be an Integer equal to index; a null tag, a different index or another tag
        // type all drop the drawable.
        if (Integer.valueOf(index).equals(view.getTag())) {
            view.setImageDrawable(drawable);
            // the view has its image; later deliveries for it are dropped
            view.setTag(null);
        }
    }
}
