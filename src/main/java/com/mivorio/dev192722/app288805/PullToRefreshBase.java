/*
 * Touch handling is split between two methods. onInterceptTouchEvent watches each gesture until
 * startDrag sees a downward pull past the slop, then claims it from the children; onTouchEvent
 * then moves the header and picks the state. state, beingDragged and initialMotionY are shared by
 * both paths and reset on each ACTION_DOWN. Outside a drag, the header moves only through
 * HeaderScrollAnimator frames posted on this view's Handler, and scrollHeaderTo keeps at most one
 * animator running.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout with a header hidden above its refreshable view. Pulling down while the view
 * is at its top reveals the header; a pull past the header's height arms it, and releasing then
 * starts refreshing and calls the refresh listener. onRefreshComplete scrolls the header away.
 */
abstract class PullToRefreshBase extends LinearLayout {
    interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * The three states also pick the header text in setState; only REFRESHING blocks new drags.
     */
    private static final int PULL_TO_REFRESH = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;

    private final TextView header;
    private final int headerHeight;
    private final int touchSlop;
    private final Handler handler = new Handler();
    /**
     * The animator now moving the header, or null before the first one; it is replaced on every
     * scrollHeaderTo.
     */
    private HeaderScrollAnimator animator;
    private OnRefreshListener onRefreshListener;

    private int state = PULL_TO_REFRESH;
    /**
     * The y where the current gesture went down; drag distance and header scroll are measured from
     * it.
     */
    private float initialMotionY;
    private boolean beingDragged;

    PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = getResources().getDimensionPixelSize(R.dimen.pull_header_height);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText(R.string.pull_to_refresh);
        // Added first, so the header sits above whatever the subclass adds next.
        addView(header, LayoutParams.MATCH_PARENT, headerHeight);
        // The negative top padding hides the header above the refreshable view.
        setPadding(0, -headerHeight, 0, 0);
    }

    /**
     * True while the refreshable view shows its top, so a downward pull moves the header.
     */
    abstract boolean isReadyForPull();

    public final void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public final boolean isRefreshing() {
        return state == REFRESHING;
    }

    /**
     * Shows the header in its refreshing state without calling the listener.
     */
    public final void setRefreshing() {
        setState(REFRESHING);
        // A scroll of minus the header height shows the whole header: with 120 px, scrollY -120
        // cancels the -120 top padding.
        scrollHeaderTo(-headerHeight);
    }

    public final void onRefreshComplete() {
        setState(PULL_TO_REFRESH);
        scrollHeaderTo(0);
    }

    /**
     * Called by HeaderScrollAnimator for each frame; negative values reveal the header.
     */
    final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    private void scrollHeaderTo(int y) {
        if (animator != null)
            animator.stop();
        // The animation starts from wherever the header is now, such as the middle of a drag.
        animator = new HeaderScrollAnimator(this, handler, getScrollY(), y);
        handler.post(animator);
    }

    private void setState(int newState) {
        state = newState;
        header.setText(newState == REFRESHING ? R.string.refreshing : newState == RELEASE_TO_REFRESH ? R.string.release_to_refresh : R.string.pull_to_refresh);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialMotionY = event.getY();
            // A new gesture never keeps the drag flag of the previous one.
            beingDragged = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            startDrag(event);
        }
        // Returning true takes the rest of the gesture from the child, so later events reach
        // onTouchEvent.
        return beingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Reached only when no child took the touch, e.g. over an empty list.
            initialMotionY = event.getY();
            // Returning true here is what lets this view receive the MOVE events that follow;
            // while refreshing or not at the top it declines.
            return state != REFRESHING && isReadyForPull();
        case MotionEvent.ACTION_MOVE:
            if (startDrag(event)) {
                // The header follows half the finger's travel.
                int scroll = Math.round(Math.min(initialMotionY - event.getY(), 0) / 2f);
                setHeaderScroll(scroll);
                // With a 120 px header, the -150 scroll above arms release-to-refresh; at -100 it
                // stays pull-to-refresh.
                setState(-scroll > headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
                return true;
            }
            return false;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // Only a gesture this view claimed is finished here; other UP and CANCEL events pass
            // through unhandled.
            if (beingDragged) {
                beingDragged = false;
                if (state == RELEASE_TO_REFRESH) {
                    // setRefreshing runs first, so isRefreshing() is already true inside the
                    // listener's onRefresh.
                    setRefreshing();
                    if (onRefreshListener != null)
                        onRefreshListener.onRefresh();
                } else {
                    // A pull released before it was armed slides the header back out of sight.
                    scrollHeaderTo(0);
                }
                return true;
            }
            return false;
        default:
            return false;
        }
    }

    /**
     * Starts a drag once the finger has moved down past the touch slop from the top of the view.
     */
    private boolean startDrag(MotionEvent event) {
        // Only a downward move counts, since the difference must be positive. Once set, the flag
        // stays until the gesture ends, even if the finger moves back up.
        if (!beingDragged && state != REFRESHING && event.getY() - initialMotionY > touchSlop && isReadyForPull())
            beingDragged = true;
        return beingDragged;
    }
}
