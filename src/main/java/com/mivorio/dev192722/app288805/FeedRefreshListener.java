/*
 * Ad-completion callback whose onComplete asks its Youtube131973 owner to refresh, passing true.
 */
package com.mivorio.dev192722.app288805;

final class FeedRefreshListener implements AdCompletionCallback {
    final Youtube131973 owner;

    FeedRefreshListener(Youtube131973 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        owner.refresh(true);
    }
}
