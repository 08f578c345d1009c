package com.mivorio.dev192722.app288805;

/**
 * Stand-in for the StartApp ad network, which can't be had here: like NullAdNetwork it shows nothing.
 */
public final class StartAppAd extends NullAdNetwork {
}
