package com.mivorio.dev192722.app288805;

import android.graphics.BitmapFactory;

public final class BitmapSampler {
    static int maxTextureWidth;
    static int maxTextureHeight;
    /**
     * Returns a power-of-two sample size so the decoded bitmap fits width x height. options must
     * already hold outWidth and outHeight.
     */
    static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        // Raw height and width of image
        final int rawHeight = options.outHeight;
        final int rawWidth = options.outWidth;
        int inSampleSize;

        // fall back to 1024 when no texture limits are stored
        int maxTextureWidth = BitmapSampler.maxTextureWidth;
        if (maxTextureWidth <= 0) {
            maxTextureWidth = 1024;
        }
        int maxTextureHeight = BitmapSampler.maxTextureHeight;
        if (maxTextureHeight <= 0) {
            maxTextureHeight = 1024;
        }

        // only texture limits below 1024 replace the requested size
        if (1024 > maxTextureWidth) {
            width = maxTextureWidth;
        }
        if (1024 > maxTextureHeight) {
            height = maxTextureHeight;
        }

        // Find the smallest power of 2 that scales the image down to within the width and height.
        for (inSampleSize = 1; rawHeight / inSampleSize > height || rawWidth / inSampleSize > width; inSampleSize *= 2) {
            ;  // empty statement
        }

        // Example: a 3000 x 2000 image into 1024 x 1024. A factor of 2 still gives 1500 wide, 4
        // gives 750 x 500, so 4 is returned.
        return inSampleSize;
    }
}
