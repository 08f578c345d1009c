/*
 * Robolectric tests of the ad code. They check that a screen puts a visible banner in its content
 * layout, that the banner slides off after twenty seconds on a small screen, how AdManager picks a
 * network, and how fallback banners take the place of placeholder views. Each test gets a fresh
 * activity whose content view is an empty LinearLayout. setUp also resets the manager's fallback
 * counter, which decides whether a later fallback load still fills a slot.
 */
package com.mivorio.dev192722.app288805;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final AdManager manager = new AdManager();
    private Activity activity;
    private LinearLayout layout;

    @Before
    public void setUp() {
        manager.resetFallbackIndex();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new LinearLayout(activity);
        activity.setContentView(layout);
    }

    @Test
    public void screenShowsBannerInItsContentLayout() {
        Activity screen = Robolectric.buildActivity(Website260977.class).setup().get();
        LinearLayout content = (LinearLayout) screen.findViewById(R.id.contentLayout);
        View banner = content.findViewById(R.id.admob_banner);
        assertNotNull(banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-mdpi")
    public void bannerSlidesAwayAfterTwentySecondsOnSmallScreen() {
        assertTrue(new AdMobAd().show(activity, layout, SwipeDirection.UP));
        View banner = layout.findViewById(R.id.admob_banner);
        // Nineteen seconds is just short of the twenty-second delay. Animations advance only when
        // the view is drawn, so a draw follows each clock step, and the banner must still have no
        // animation.
        ShadowLooper.idleMainLooper(19, TimeUnit.SECONDS);
        draw();
        assertNull(banner.getAnimation());
        // The last second reaches twenty seconds and the draw starts the slide. The 600 ms step
        // and its draw run the animation on, and the final idle lets its end handling hide the
        // banner.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        draw();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        draw();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void bannerStaysOnLargeScreen() {
        // With the default qualifiers and a DOWN swipe, no animation is attached even after thirty
        // seconds, well past the small-screen delay.
        assertTrue(new AdMobAd().show(activity, layout, SwipeDirection.DOWN));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertNull(layout.findViewById(R.id.admob_banner).getAnimation());
    }

    @Test
    public void defaultSharesPickAdMobAndResetCutOffsRestoresIt() {
        AnimatedPanel panel = manager.chooseAdNetwork();
        assertTrue(panel instanceof AdMobAd);
        // The chosen panel reports back to the manager that picked it.
        assertSame(manager, panel.callback);

        // adsDisabled is static, so it is set by reflection. While set, chooseAdNetwork returns
        // null. resetCutOffs clears it, which also keeps the flag from leaking into other tests.
        ReflectionHelpers.setStaticField(AdManager.class, "adsDisabled", true);
        assertNull(manager.chooseAdNetwork());
        AdManager.resetCutOffs();
        assertTrue(manager.chooseAdNetwork() instanceof AdMobAd);
    }

    @Test
    public void fallbackReplacesPlaceholderInPlaceThenRunsOutOfSlots() {
        View first = new View(activity);
        View placeholder = new View(activity);
        layout.addView(first);
        layout.addView(placeholder);

        // A null placeholder is accepted without throwing.
        manager.loadFallbackAd(activity, null);
        manager.loadFallbackAd(activity, placeholder);
        // The banner takes the placeholder's index 1 and leaves the first child in front of it.
        assertEquals(R.id.admob_banner, layout.getChildAt(1).getId());
        assertSame(first, layout.getChildAt(0));

        View second = new View(activity);
        layout.addView(second);
        // No slot is left, so this placeholder stays at index 2, untouched.
        manager.loadFallbackAd(activity, second);
        assertSame(second, layout.getChildAt(2));

        // Resetting the counter makes the same placeholder replaceable again.
        manager.resetFallbackIndex();
        manager.loadFallbackAd(activity, second);
        assertEquals(R.id.admob_banner, layout.getChildAt(2).getId());
    }

    /**
     * Draws the whole window into a 320x480 bitmap, the size of the small-screen test at mdpi, so
     * running animations step forward.
     */
    private void draw() {
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
    }
}
