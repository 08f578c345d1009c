/*
 * Animates a header's scroll from a start value to an end value over about 190 ms, as a Runnable
 * that re-posts itself on a Handler every 16 ms. The first run only records the start time. Each
 * later run maps the elapsed time through an accelerate-decelerate curve and passes the result to
 * setHeaderScroll. Posting stops once the end value is reached or stop() is called.
 */
package com.mivorio.dev192722.app288805;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Smoothly scrolls the header from one position to another, re-posting itself on the handler.
 */
final class HeaderScrollAnimator implements Runnable
{
    private boolean running;
    private final int fromScroll;
    private final int toScroll;
    private int currentScroll;

    private final Interpolator interpolator;
    private long startTime;

    final PullToRefreshBase header;
    private final Handler handler;

    public HeaderScrollAnimator(PullToRefreshBase header, Handler handler, int firstScroll, int lastScroll)
    {
        this.header = header;
        running = true;
        startTime = -1L;
        currentScroll = -1;
        this.handler = handler;
        fromScroll = firstScroll;
        toScroll = lastScroll;
        interpolator = new AccelerateDecelerateInterpolator();
    }

    public final void stop()
    {
        running = false;
        // Also removes any pending post, so no further frame runs.
        handler.removeCallbacks(this);
    }
    
    @Override
    public final void run()
    {
        
        if (startTime == -1L)
        {
            startTime = System.currentTimeMillis();
        } else
        {
            // Scales elapsed time to 0..1000 over 190 ms: 95 ms gives 95000/190 = 500, which is an
            // input of 0.5. The clamp makes every run after 190 ms land exactly on toScroll.
            long tick = (System.currentTimeMillis() - startTime) * 1000L;
            long normalizedTime = tick / 190L;
            normalizedTime = Math.max(Math.min(normalizedTime, 1000L), 0L);
            final float totalOffset = fromScroll - toScroll;

            float progress = interpolator.getInterpolation(normalizedTime / 1000.0F);

            // From 0 to -120, totalOffset is 120; a progress of 0.5 gives deltaY 60 and a scroll
            // of -60.
            int deltaY = Math.round(totalOffset * progress);
            int currentScrollY = fromScroll - deltaY;
            currentScroll = currentScrollY;

            header.setHeaderScroll(currentScrollY);
        }
        if (running && toScroll != currentScroll)
            handler.postDelayed(this, 16L);
    }
}
