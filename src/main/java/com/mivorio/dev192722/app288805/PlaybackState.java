/*
 * Four playback states: stopped, preparing, playing and paused.
 */
package com.mivorio.dev192722.app288805;

enum PlaybackState {
    Stopped,
    Preparing,
    Playing,
    Paused
}
