/*
 * A LinearLayout that reads a duration from its styled attributes, loads a fade animation, and
 * keeps an animation listener built from itself. A nested parcelable carries one int through saved
 * instance state, after the parent state.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {
	private int duration = 300;
	private boolean open = false;
	private Animation animation = null;
	
	public SlidingPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
 		// Get the widget attributes
		TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.SlidingPanel,0,0);
		// Index 0 of the styleable array; 300 is used when the attribute is absent.
		duration = a.getInt(0, 300);
		
		a.recycle();
		animation = AnimationUtils.loadAnimation(context, R.anim.fade);
	}
	
	Animation.AnimationListener animationListener = new HidePanelOnAnimationEnd(this);

	static class SavedState extends View.BaseSavedState {
		int savedValue;

		SavedState(Parcel source) {
			super(source);
			// Read order must match writeToParcel: parent state first, then the int.
			savedValue = source.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(savedValue);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
	}
}
