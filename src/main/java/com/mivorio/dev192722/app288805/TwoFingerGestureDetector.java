/*
 * Tracks a two-finger gesture from the second pointer going down until a pointer lifts. It keeps
 * copies of the start and previous events and derives the span vectors, focus point, elapsed time
 * and combined pressure from them. The GestureListener is asked after each move, and the span
 * lengths are computed lazily from values that updateEvents stores. The copies come from
 * MotionEvent.obtain and are recycled in reset and updateEvents.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector {
    /**
     * True between the second pointer going down and the reset that ends the gesture.
     */
    boolean started;
    Context context;
    boolean dragging;
    MotionEvent startEvent;
    private MotionEvent prevEvent;
    private float startSpanX;
    private float startSpanY;
    private float spanX;
    private float spanY;
    private float span;
    private float startSpan;
    float prevFocusX;
    float prevFocusY;
    float focusX;
    float focusY;
    float spanDelta;
    long timeDelta;
    float pressure;
    float startPressure;
    GestureListener listener;
    float edgeSlop;


    public TwoFingerGestureDetector(Context context, GestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);

        this.context = context;
        this.listener = listener;

        // The edge slop in pixels, already scaled for screen density.
        edgeSlop = configuration.getScaledEdgeSlop();
    }

    /**
     * For example, getX 100, getRawX 300 and second-pointer x 250 give -200 + 250 = 50. The event
     * must carry a second pointer.
     */
    static float computeSpanX(MotionEvent event) {
        // second pointer's x shifted by the difference between local and raw x
        float offsetX = event.getX() - event.getRawX();
        return offsetX + event.getX(1);
    }

    static float computeSpanY(MotionEvent event) {
        // second pointer's y shifted by the difference between local and raw y
        float offsetY = event.getY() - event.getRawY();
        offsetY += event.getY(1);
        return offsetY;
    }

    /**
     * Recycles the owned copies and clears the flags. Null fields are skipped, so repeated calls
     * do nothing more.
     */
    final void reset() {
        if (startEvent != null) {
            startEvent.recycle();
            startEvent = null;
        }
        if (prevEvent != null) {
            prevEvent.recycle();
            prevEvent = null;
        }
        dragging = false;
        started = false;
    }

    /**
     * A second pointer going down starts the gesture; each move updates it and asks the listener.
     * A step the listener handles becomes the new start, so getSpan() / getStartSpan() is the
     * change since the last handled step. Any pointer going up ends the gesture.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the pointer that makes exactly two fingers starts a gesture. A third finger
                // is ignored, and pointers 0 and 1 stay tracked.
                if (event.getPointerCount() == 2) {
                    reset();
                    startEvent = MotionEvent.obtain(event);
                    started = true;
                    // With the start equal to the current event, the span and the start span
                    // match.
                    updateEvents(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (started) {
                    updateEvents(event);
                    if (listener.onScale(this)) {
                        startEvent.recycle();
                        startEvent = MotionEvent.obtain(event);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        // Every event is reported as consumed.
        return true;
    }

    public final boolean isInProgress() {
        return started;
    }

    public final float getSpan() {
        // -1 marks a length that is not yet computed, and updateEvents resets it for each event.
        // For example, a span of (30, 40) is computed once as 50.
        if (span == -1) {
            float dx = spanX;
            float dy = spanY;
            span = (float) Math.sqrt(dx * dx + dy * dy);
        }
        return span;
    }

    public final float getStartSpan() {
        if (startSpan == -1) {
            float dx = startSpanX;
            float dy = startSpanY;
            startSpan = (float) Math.sqrt(dx * dx + dy * dy);
        }
        return startSpan;
    }

    final void updateEvents(MotionEvent event) {
        if (prevEvent != null) {
            prevEvent.recycle();
        }
        prevEvent = MotionEvent.obtain(event);

        span = -1;
        startSpan = -1;
        spanDelta = -1;

        // Relies on startEvent being set, which onTouchEvent guarantees by calling this only while
        // a gesture is started.
        float startX0 = startEvent.getX(0);
        float startY0 = startEvent.getY(0);
        float startX1 = startEvent.getX(1);
        float startY1 = startEvent.getY(1);
        float curX0 = event.getX(0);
        float curY0 = event.getY(0);
        float curX1 = event.getX(1);
        float curY1 = event.getY(1);

        float spanX = curX1 - curX0;
        float spanY = curY1 - curY0;
        startSpanX = startX1 - startX0;
        startSpanY = startY1 - startY0;
        this.spanX = spanX;
        this.spanY = spanY;
        // The focus is the midpoint of the two pointers. Pointers at (100, 200) and (300, 600)
        // give span (200, 400) and focus (200, 400).
        focusX = (spanX * 0.5f) + curX0;
        focusY = (spanY * 0.5f) + curY0;
        // Milliseconds since the start event, which moves whenever the listener handles a step.
        timeDelta = event.getEventTime() - startEvent.getEventTime();
        pressure = event.getPressure(0) + event.getPressure(1);
        startPressure = startEvent.getPressure(0) + startEvent.getPressure(1);



    }
}
