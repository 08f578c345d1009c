package com.mivorio.dev192722.app288805;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SlidingPanel$SavedState extends View.BaseSavedState {
	int savedValue;

	private SlidingPanel$SavedState(Parcel source) {
		super(source);
		// Reads the int after the superclass state, in the same order writeToParcel writes it.
		savedValue = source.readInt();
	}

	// Used by the creator; the byte only tells this constructor apart
	SlidingPanel$SavedState(Parcel source, byte marker) {
		this(source);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		// Must stay after the superclass write so the Parcel constructor reads it back in order.
		out.writeInt(savedValue);
	}

	public static final Parcelable.Creator<SlidingPanel$SavedState> CREATOR = new SavedStateCreator();
}
