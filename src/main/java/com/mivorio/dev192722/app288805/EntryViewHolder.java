package com.mivorio.dev192722.app288805;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's child views and its bound entry id; null views are skipped when binding.
 */
public final class EntryViewHolder {
    TextView titleView = null;
    TextView descriptionView = null;
    TextView dateView = null;
    ImageView thumbnailView = null;
    int entryId = 0;

    protected EntryViewHolder() {
    }
}
