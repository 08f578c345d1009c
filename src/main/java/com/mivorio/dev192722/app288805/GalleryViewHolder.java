/*
 * Holds a gallery row's title, subtitle and thumbnail views. It is stored as the row's tag, so
 * rebinding the row skips findViewById.
 */
package com.mivorio.dev192722.app288805;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryViewHolder {
    TextView titleView;
    TextView subtitleView;
    ImageView thumbnailView;
    int index;

    public GalleryViewHolder() {
        titleView = null;
        subtitleView = null;
        thumbnailView = null;
        index = 0;
    }
}
