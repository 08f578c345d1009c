/*
 * Parcel creator that reads nothing from the parcel and returns a new default AudioItem each time,
 * plus arrays of the requested size.
 */
package com.mivorio.dev192722.app288805;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator<AudioItem> {
    AudioItemCreator() {
    }

    @Override
    public final AudioItem createFromParcel(Parcel parcel) {
        return new AudioItem();
    }

    @Override
    public final AudioItem[] newArray(int size) {
        return new AudioItem[size];
    }
}
