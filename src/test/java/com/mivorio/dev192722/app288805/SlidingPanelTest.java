/*
 * Checks that SlidingPanel reads its animation duration from the XML duration attribute, with 300
 * as the default. Also checks that SavedState keeps savedValue through a Parcel round trip.
 */
package com.mivorio.dev192722.app288805;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SlidingPanelTest {
    private static int duration(Robolectric.AttributeSetBuilder attrs) {
        SlidingPanel panel = new SlidingPanel(RuntimeEnvironment.getApplication(), attrs.build());
        // duration is private, so it is read by reflection.
        return ReflectionHelpers.<Integer>getField(panel, "duration");
    }

    @Test
    public void durationComesFromXmlElse300() {
        assertEquals(500, duration(Robolectric.buildAttributeSet().addAttribute(R.attr.duration, "500")));
        assertEquals(300, duration(Robolectric.buildAttributeSet()));
    }

    @Test
    public void savedStateSurvivesParcel() {
        Parcel in = Parcel.obtain();
        // Builds a parcel in the order the SavedState constructor reads it, a null superstate then
        // an int, so the constructor can be called directly.
        in.writeParcelable(null, 0);
        in.writeInt(0);
        in.setDataPosition(0);
        SlidingPanel.SavedState state = new SlidingPanel.SavedState(in);
        state.savedValue = 42;
        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        out.setDataPosition(0);
        // CREATOR must read back exactly what writeToParcel wrote.
        assertEquals(42, SlidingPanel.SavedState.CREATOR.createFromParcel(out).savedValue);
    }
}
