package com.mivorio.dev192722.app288805;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for AudioItem. newArray returns an array of the requested size.
 */
final class AudioItemCreator implements Parcelable.Creator {
    AudioItemCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new AudioItem();
    }

    @Override
    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }
}
