package com.mivorio.dev192722.app288805;

/**
 * Stand-in for the JavaScript ad ad network, which can't be had here: like NullAdNetwork it shows nothing.
 */
public final class JavascriptAd extends NullAdNetwork {
}
