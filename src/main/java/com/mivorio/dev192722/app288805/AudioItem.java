package com.mivorio.dev192722.app288805;

/**
 * An audio item as AudioItemCreator rebuilds it from a parcel; it carries no parcelled fields.
 */
final class AudioItem {
}
