/*
 * Sizes the dashboard grid once, on the first global layout, when its width is known. It picks a
 * square cell size and a column count, gives the cell size to the adapter, then sets the columns
 * and the adapter.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.GridView;

final class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Dashboard_000 dashboard;
    GridLayoutListener(Dashboard_000 dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public final void onGlobalLayout() {
        GridView gridview = (GridView)this.dashboard.findViewById(R.id.gridview);
        if(gridview != null) {
            // Three density-independent pixels rounded to whole pixels, then doubled for both
            // sides. At density 2.0 this gives 6, then 12.
            int padding = (int)(this.dashboard.getResources().getDisplayMetrics().density * 3.0F + 0.5F);
            padding *= 2;
            int width = gridview.getWidth() - padding;
            if(this.dashboard.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Display display = ((WindowManager)this.dashboard.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                // In landscape the cell is also capped at a third of the display height minus
                // padding.
                this.dashboard.cellSize = Math.min(width / 3, (display.getHeight() - padding) / 3);
            } else {
                this.dashboard.cellSize = Math.min(width / 3, width / 3);
            }
            this.dashboard.columnCount = width / this.dashboard.cellSize;
            // Adds a column when the exact ratio is more than half above the floored count. For
            // example, 5.6 becomes 6.
            if(this.dashboard.columnCount + 0.5D < (double)width / this.dashboard.cellSize) {
                this.dashboard.columnCount++;
            }

            // The final cell width spreads the full grid width, padding included, over the
            // columns.
            this.dashboard.cellSize = gridview.getWidth() / this.dashboard.columnCount;
            if(this.dashboard.adapter != null) {
                this.dashboard.adapter.setSelectorSize(this.dashboard.cellSize);
            }

            // The listener is removed before setAdapter, so later layouts do not resize the grid
            // again.
            gridview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            gridview.setNumColumns(this.dashboard.columnCount);
            gridview.setAdapter(this.dashboard.adapter);
        }
    }
}
