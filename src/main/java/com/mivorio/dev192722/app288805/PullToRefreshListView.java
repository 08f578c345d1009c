/*
 * Joins the pull-to-refresh header with a PullListView placed below it. The header is pulled only
 * while the list shows its very top.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Pull-to-refresh around a PullListView, inflated from XML.
 */
public final class PullToRefreshListView extends PullToRefreshBase {
    private final PullListView listView;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The XML attributes are passed on as well, so the inner list is built from the same
        // attribute set.
        listView = new PullListView(this, context, attrs);
        addView(listView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public ListView getRefreshableView() {
        return listView;
    }

    /**
     * PullListView hands its empty view here; it reaches the ListView through setEmptyViewInternal.
     */
    public void setEmptyView(View emptyView) {
        listView.setEmptyViewInternal(emptyView);
    }

    @Override
    final boolean isReadyForPull() {
        View first = listView.getChildAt(0);
        // Ready only when row 0 is visible with its top edge inside the list. An empty list has no
        // child and also counts as ready.
        return listView.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= 0);
    }
}
