/*
 * Holds a bitmap and a rotation angle and computes the width and height of the box around the
 * bitmap after that rotation. The box is refreshed each time a non-null bitmap is set.
 */
package com.mivorio.dev192722.app288805;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ImageRotator {
    /**
     * Degrees; after changing it, updateBounds must run to refresh the rotated size.
     */
    int rotation = 0;

    Bitmap bitmap;
    int height;
    int width;
    int rotatedWidth;
    int rotatedHeight;

    public ImageRotator() {
        setBitmap(null);
    }

    final void updateBounds() {
        Matrix matrix = new Matrix();
        matrix.preTranslate(-(width / 2), -(height/2));    //offset the matrix so it will be rotated around the center
        matrix.postRotate(rotation);
        matrix.postTranslate((width / 2), (width / 2));

        RectF rect = new RectF(0, 0, width, height);
        // mapRect replaces the rect with the axis-aligned box around its rotated corners, so a 100
        // by 50 bitmap at 90 degrees gives about 50 by 100, truncated to int.
        matrix.mapRect(rect);

        rotatedWidth = (int) rect.width();
        rotatedHeight = (int) rect.height();
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // A null bitmap leaves the previous size and bounds in place, which stay zero after the
        // constructor.
        if(this.bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            updateBounds();
        }
    }
}
