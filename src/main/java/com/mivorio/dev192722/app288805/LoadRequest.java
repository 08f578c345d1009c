/*
 * Mutable pair that ImageLoader keeps in its queue until the worker takes it.
 */
package com.mivorio.dev192722.app288805;

/**
 * One queued thumbnail load: the tile index to load and the target that receives the drawable.
 */
final class LoadRequest {
    int index;
    ThumbnailTarget target;
}
