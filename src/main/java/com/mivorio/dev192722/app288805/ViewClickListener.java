package com.mivorio.dev192722.app288805;

import android.view.View;

/**
 * Click callback that receives the clicked view.
 */
public interface ViewClickListener {
    void onClick(View view);
}
