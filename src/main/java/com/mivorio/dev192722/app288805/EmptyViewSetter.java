/*
 * Implemented by a list view whose setEmptyView is overridden.
 */
package com.mivorio.dev192722.app288805;

import android.view.View;

/**
 * Sets the list's own empty view, which its setEmptyView override hands elsewhere.
 */
public interface EmptyViewSetter {
    void setEmptyViewInternal(View view);
}
