/*
 * ListView built for a PullToRefreshListView that sends setEmptyView calls to its owner.
 * setEmptyViewInternal gives the owner the plain ListView behavior.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class PullListView extends ListView implements EmptyViewSetter {
    
    final PullToRefreshListView owner;
    
    public PullListView(PullToRefreshListView owner, Context context, AttributeSet attributes) {
        super(context, attributes);
        this.owner = owner;
    }

    
    @Override
    public final void setEmptyViewInternal(View v) {
        super.setEmptyView(v);
    }
    
    
    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo()
    {
        // Overridden to widen the protected View method to public.
        return super.getContextMenuInfo();
    }
    
    @Override
    public final void setEmptyView(View emptyView) {
        // The owner decides where the empty view goes and can reach the list itself through
        // setEmptyViewInternal.
        owner.setEmptyView(emptyView);
    }
    
}
