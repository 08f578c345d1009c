/*
 * Dashboard adapter that builds rows as its parent does, but can force the thumbnail and its
 * selector to a square of selectorSize pixels. GridLayoutListener sets this size before attaching
 * the adapter. createView only runs when getView has no view to reuse, so rows built before a size
 * change keep their old size.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ThumbnailGalleryAdapter extends DashboardGalleryAdapter {
    /**
     * Zero leaves the sizes from the row layout untouched.
     */
    private int selectorSize;

    public ThumbnailGalleryAdapter(Context context) {
        super(context);
        selectorSize = 0;
    }

    @Override
    public final View createView(ViewGroup parent) {
        // create view from layout
        View layout = this.inflater.inflate(this.rowLayoutId, parent, false);
        if (layout != null) {
            // initialze holder for view result
            GalleryViewHolder galleryViewHolder = new GalleryViewHolder();

            galleryViewHolder.titleView = (TextView) layout.findViewById(this.titleId);
            galleryViewHolder.subtitleView = (TextView) layout.findViewById(this.subtitleId);
            galleryViewHolder.thumbnailView = (ImageView) layout.findViewById(this.thumbnailId);
            if (this.selectorSize != 0) {
                if (galleryViewHolder.thumbnailView != null) {
                    // Centred, square FrameLayout params for the thumbnail and the selector.
                    galleryViewHolder.thumbnailView.setLayoutParams(new FrameLayout.LayoutParams(this.selectorSize, this.selectorSize, Gravity.CENTER));
                    ImageView selector = (ImageView) layout.findViewById(R.id.dashboard_selector);
                    if (selector != null) {
                        selector.setLayoutParams(new FrameLayout.LayoutParams(this.selectorSize, this.selectorSize, Gravity.CENTER));
                    }
                } else {
                    // Without a thumbnail view, the same id is cast to LinearLayout, so the
                    // layout's selector type must match the branch taken or the cast throws
                    // ClassCastException. The selector also gets weight 17.0.
                    LinearLayout selector = (LinearLayout) layout.findViewById(R.id.dashboard_selector);
                    if (selector != null) {
                        selector.setLayoutParams(new LinearLayout.LayoutParams(this.selectorSize, this.selectorSize, 17.0F));
                    }
                }
            }
            // attach holder to view
            layout.setTag(galleryViewHolder);
        }
        return layout;
    }

    /**
     * Must be called before rows are created to affect them. GridLayoutListener calls it before
     * setAdapter.
     */
    public final void setSelectorSize(int size) {
        this.selectorSize = size;
    }

}
