/*
 * Parcelable.Creator that rebuilds SlidingPanel.SavedState from a Parcel through its Parcel
 * constructor and creates typed arrays of it.
 */
package com.mivorio.dev192722.app288805;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates SlidingPanel saved states from a parcel.
 */
final class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {
    @Override
    public final SlidingPanel.SavedState createFromParcel(Parcel source) {
        return new SlidingPanel.SavedState(source);
    }

    @Override
    public final SlidingPanel.SavedState[] newArray(int size) {
        // Returns an array of the given size with all slots null.
        return new SlidingPanel.SavedState[size];
    }
}
