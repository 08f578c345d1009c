/*
 * Html image getter that ignores the URL and returns the adapter's shared transparent placeholder
 * for every image.
 */
package com.mivorio.dev192722.app288805;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class PlaceholderImageGetter implements Html.ImageGetter {
    public final Drawable getDrawable(String url) {
        return EntryCursorAdapter.placeholder;
    }
}
