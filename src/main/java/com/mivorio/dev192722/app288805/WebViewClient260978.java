/*
 * Adds nothing to its parent; the constructor only narrows the activity type to Website260978.
 */
package com.mivorio.dev192722.app288805;

/**
 * Website260978's WebViewClient: the error dialog and outside links of WebViewClient260976.
 */
final class WebViewClient260978 extends WebViewClient260976 {
    WebViewClient260978(Website260978 activity) {
        super(activity);
    }
}
