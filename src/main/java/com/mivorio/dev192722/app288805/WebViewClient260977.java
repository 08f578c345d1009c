/*
 * Adds nothing to its parent; the constructor only narrows the activity type to Website260977.
 */
package com.mivorio.dev192722.app288805;

/**
 * Website260977's WebViewClient: the error dialog and outside links of WebViewClient260976.
 */
final class WebViewClient260977 extends WebViewClient260976 {
    WebViewClient260977(Website260977 activity) {
        super(activity);
    }
}
