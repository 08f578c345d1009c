/*
 * Robolectric tests of ImageViewTouch gestures on a 1000x500 bitmap in a 400x400 view. They cover
 * double-tap zoom steps, two-finger spread and pinch about a focus point, a fling after a drag
 * while zoomed, and click and long-click delivery. Events are built by hand, and the main looper
 * is advanced before each one so tap timeouts and animations see real gaps. getScale is relative
 * to the fitted size, while the image matrix also carries the 0.4 fit factor, so scale 2 is matrix
 * scale 0.8.
 */
package com.mivorio.dev192722.app288805;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
    /**
     * Second pointer (index 1) going down or up. The pointer index sits in the action's high bits.
     */
    private static final int POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    private static final int POINTER_UP = MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    private ImageViewTouch view;
    /**
     * Down time of the current gesture, kept so every later event carries its gesture's start.
     */
    private long down;

    @Before
    public void setUp() {
        view = new ImageViewTouch(RuntimeEnvironment.getApplication());
        // Fits at matrix scale 0.4 (400x200, centred); max zoom is 2 / 0.4 = 5.
        view.setImageBitmap(Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 400, 400);
    }

    /** Waits (running the main looper), then sends one event; xy holds x, y of pointers 0, 1. */
    private void touch(int action, long waitMs, float... xy) {
        // Idling first lets timers such as the tap, double-tap and long-press timeouts fire during
        // the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMs));
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN starts a new gesture. Later events reuse its down time.
        down = action == ACTION_DOWN ? now : down;
        int n = xy.length / 2;
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /** Two fingers on a horizontal line about (x, y), half their distance apart taking each value. */
    private void pinch(float x, float y, float... half) {
        // The 1000 ms wait keeps the previous gesture from pairing with this one as a double tap.
        touch(ACTION_DOWN, 1000, x - half[0], y);
        // The second finger lands at the first half distance, and the move loop then steps through
        // every value.
        touch(POINTER_DOWN, 10, x - half[0], y, x + half[0], y);
        for (float h : half) {
            touch(ACTION_MOVE, 10, x - h, y, x + h, y);
        }
        // Lifts the second finger, then the first, at the last spread.
        touch(POINTER_UP, 10, x - half[half.length - 1], y, x + half[half.length - 1], y);
        touch(ACTION_UP, 10, x - half[half.length - 1], y);
    }

    private float[] matrix() {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void doubleTapStepsZoomUpToMaxThenBack() {
        // Each double tap steps the zoom up, to 2, then 4, then 5, capped at the maximum. From the
        // maximum it returns to 1.
        for (float expected : new float[] {2, 4, 5, 1}) {
            // The 1000 ms gap ends any earlier pair. The second down comes 100 ms after the first
            // up, inside the platform's double-tap timeout.
            touch(ACTION_DOWN, 1000, 200, 200);
            touch(ACTION_UP, 50, 200, 200);
            touch(ACTION_DOWN, 100, 200, 200);
            touch(ACTION_UP, 50, 200, 200);
            assertEquals(expected, view.getScale(), 0.01);
        }
    }

    @Test
    public void spreadZoomsAboutFocusAndPinchStopsAt09() {
        // Spreading the half distance from 25 to 50 doubles the finger span, so the scale doubles
        // to 2 about the focus point (100, 200).
        pinch(100, 200, 25, 37.5F, 50);
        assertEquals(2, view.getScale(), 0.01);
        // Image point (250, 250) stayed under the focus: 100 - 0.8 * 250, 200 - 0.8 * 250.
        assertEquals(-100, matrix()[Matrix.MTRANS_X], 0.5);
        assertEquals(0, matrix()[Matrix.MTRANS_Y], 0.5);
        // Pinching from 100 to 10 would shrink the scale tenfold, but it stops at 0.9.
        pinch(200, 200, 100, 10);
        assertEquals(0.9, view.getScale(), 0.01);
        assertEquals(20, matrix()[Matrix.MTRANS_X], 0.5); // centred again: (400 - 360) / 2
        // The currentScale field must agree with getScale after the gesture.
        assertEquals(0.9, view.currentScale, 0.01);
    }

    @Test
    public void flingMovesZoomedImageUpToItsEdge() {
        // At scale 2 the image is 800 px wide on screen, so translation x can range from -400 to
        // 0. Zooming about x 200 leaves it at -200.
        view.zoomTo(2, 200, 200);
        touch(ACTION_DOWN, 0, 200, 200);
        touch(ACTION_MOVE, 10, 230, 200);
        touch(ACTION_MOVE, 10, 260, 200);
        // Only the two moves scroll, 30 px each, taking translation from -200 to -140. The up adds
        // no scroll, but its velocity starts a fling.
        touch(ACTION_UP, 10, 290, 200);
        assertEquals(-140, matrix()[Matrix.MTRANS_X], 0.5);
        // Idling runs the fling, which stops at the image's left edge, translation 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, matrix()[Matrix.MTRANS_X], 0.5);
    }

    @Test
    public void tapClicksAndLongPressLongClicksUntilAPinch() {
        // clicks[0] counts clicks and clicks[1] counts long clicks. The long-click listener always
        // returns true, consuming the event.
        int[] clicks = new int[2];
        view.setOnClickListener(v -> clicks[0]++);
        view.setOnLongClickListener(v -> ++clicks[1] > 0);
        // A short tap, with the up after 50 ms, gives one click.
        touch(ACTION_DOWN, 0, 200, 200);
        touch(ACTION_UP, 50, 200, 200);
        // Holding for 1000 ms passes the long-press timeout. That gives one long click and no
        // extra click.
        touch(ACTION_DOWN, 1000, 200, 200);
        touch(ACTION_UP, 1000, 200, 200);
        assertArrayEquals(new int[] {1, 1}, clicks);
        // After a pinch, the same tap and hold must raise neither a click nor a long click.
        pinch(200, 200, 50, 100);
        touch(ACTION_DOWN, 1000, 200, 200);
        touch(ACTION_UP, 1000, 200, 200);
        assertArrayEquals(new int[] {1, 1}, clicks);
    }
}
