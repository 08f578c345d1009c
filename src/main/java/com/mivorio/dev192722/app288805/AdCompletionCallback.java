/*
 * Callback interface with one no-argument method, onComplete, for completion notices.
 */
package com.mivorio.dev192722.app288805;

public interface AdCompletionCallback {
    void onComplete();
}
