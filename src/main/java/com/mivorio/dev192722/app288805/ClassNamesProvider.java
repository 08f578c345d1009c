/*
 * Supplies an array of class names for a given context.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;

public interface ClassNamesProvider {
    String[] getClassNamesArray(Context context);
}
