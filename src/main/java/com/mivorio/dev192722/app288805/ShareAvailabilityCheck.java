/*
 * ShareCheck that asks the provider's shareAvailability, read again on each call, whether sharing
 * is possible.
 */
package com.mivorio.dev192722.app288805;

final class ShareAvailabilityCheck implements ShareCheck {

    final ShareActionProvider provider;

    ShareAvailabilityCheck(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final boolean check() {
        if (provider.shareAvailability != null) {
            return provider.shareAvailability.canShare();
        }

        // With no availability object set, sharing is reported as unavailable.
        return false;
    }

}
