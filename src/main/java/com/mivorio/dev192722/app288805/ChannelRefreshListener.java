/*
 * Ad-completion callback whose onComplete asks its Youtube131749 owner to refresh, passing true.
 */
package com.mivorio.dev192722.app288805;

final class ChannelRefreshListener implements AdCompletionCallback {
    final Youtube131749 owner;

    ChannelRefreshListener(Youtube131749 owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        owner.refresh(true);
    }
}
