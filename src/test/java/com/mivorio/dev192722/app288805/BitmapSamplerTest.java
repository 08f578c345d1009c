/*
 * Checks BitmapSampler.calculateInSampleSize for a 3000x2000 image under several texture limits
 * and requested sizes. The limits are static fields, so they are zeroed after every test to keep
 * them from reaching other tests.
 */
package com.mivorio.dev192722.app288805;

import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapSamplerTest {
    private static int sample(int max, int request) {
        BitmapSampler.maxTextureWidth = max;
        BitmapSampler.maxTextureHeight = max;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 3000;
        options.outHeight = 2000;
        return BitmapSampler.calculateInSampleSize(options, request, request);
    }

    @After
    public void resetLimits() {
        BitmapSampler.maxTextureWidth = 0;
        BitmapSampler.maxTextureHeight = 0;
    }

    @Test
    public void textureLimitsBelow1024ReplaceTheRequest() {
        // A zero limit is not applied, so the 1024 request gives 4. A 512 limit replaces the 1024
        // request and gives the same 8 as a plain 512 request. A 2048 limit is not below 1024, so
        // the 512 request stands.
        assertEquals(4, sample(0, 1024));
        assertEquals(8, sample(512, 1024));
        assertEquals(8, sample(2048, 512));
    }
}
