/*
 * Keeps the image matrix in charge of placement. fit sets a scale that shows the whole rotated
 * bitmap and centres it, and getScale reports zoom relative to that fitted scale. zoomTo and panBy
 * change the matrix and then call getCenter, so the image never leaves a gap it could cover.
 * translateBy moves without that correction. Setting a bitmap or a change of layout bounds calls
 * fit again, which resets any zoom.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its bitmap through the image matrix: fitted and centred at scale 1, then zoomed about a
 * point, panned within the view's edges, or moved freely by the animations.
 */
class ImageViewTouchBase extends ImageView {
    /**
     * Main-looper handler, shared with subclasses for posting animation frames.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    final ImageRotator rotator = new ImageRotator();

    ImageViewTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes the view draw through the matrix set here rather than a scale of
        // its own.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        rotator.setBitmap(bitmap);
        fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a change of bounds refits; an unchanged layout pass keeps the user's zoom and pan.
        if (changed && rotator.bitmap != null) {
            fit();
        }
    }

    /**
     * The matrix scale at which the whole bitmap fits the view; getScale() counts from it.
     */
    private float fitScale() {
        // Example: view 1000x500, rotated bitmap 2000x500 gives min(0.5, 1) = 0.5, so width is the
        // limiting side.
        return Math.min((float) getWidth() / rotator.rotatedWidth, (float) getHeight() / rotator.rotatedHeight);
    }

    private void fit() {
        float scale = fitScale();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // Continuing the example: the scaled image is 1000x250, so the translation is (0, 125),
        // centring it vertically.
        matrix.postTranslate((getWidth() - rotator.rotatedWidth * scale) / 2F, (getHeight() - rotator.rotatedHeight * scale) / 2F);
        setImageMatrix(matrix);
    }

    float getScale() {
        float[] values = new float[9];
        getImageMatrix().getValues(values);
        // Example: a matrix scale of 1.0 over a fit scale of 0.5 gives 2, meaning twice the fitted
        // size.
        return values[Matrix.MSCALE_X] / fitScale();
    }

    /**
     * At least 4, or up to twice the bitmap's own pixel size for a bitmap much larger than the view.
     */
    float getMaxZoom() {
        // Example: fit scale 0.25 gives 2 / 0.25 = 8, above 4, so max zoom is 8; a fit scale of 1
        // gives 4.
        return Math.max(4F, 2F / fitScale());
    }

    /**
     * Zooms to the scale keeping the image point under (cx, cy) in place, then keeps the image in
     * the view's edges.
     */
    void zoomTo(float scale, float cx, float cy) {
        // Example: at 2 asking for 4 gives a factor of 2 applied on top of the current matrix.
        float factor = scale / getScale();
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postScale(factor, factor, cx, cy);
        setImageMatrix(matrix);
        // A zero pan only applies getCenter's correction after the scale has moved the edges.
        panBy(0F, 0F);
    }

    /**
     * Moves the image, then by getCenter's offset so it stays centred or covering the view.
     */
    void panBy(float dx, float dy) {
        translateBy(dx, dy);
        RectF center = getCenter();
        // The correction is measured after the move, so a pan past an edge is pulled back in the
        // same call.
        translateBy(center.left, center.top);
    }

    void translateBy(float dx, float dy) {
        Matrix matrix = new Matrix(getImageMatrix());
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    /**
     * left and top hold the move that centres the image where it is smaller than the view, or
     * else closes any gap between its edges and the view's edges.
     */
    RectF getCenter() {
        RectF image = new RectF(0, 0, rotator.rotatedWidth, rotator.rotatedHeight);
        getImageMatrix().mapRect(image);
        return new RectF(offset(image.left, image.right, getWidth()), offset(image.top, image.bottom, getHeight()), 0F, 0F);
    }

    private static float offset(float start, float end, int size) {
        if (end - start < size) {
            // Smaller than the view: centre it. Example: size 1000, image 100 to 700 gives 400 / 2
            // - 100 = 100, moving it to 200 to 800.
            return (size - (end - start)) / 2F - start;
        }
        if (start > 0) {
            // Larger, with a gap at the start edge: pull it back, e.g. start 50 gives -50.
            return -start;
        }
        // Larger, with a gap at the end edge: push it forward, e.g. start -600, end 900, size 1000
        // gives 100; otherwise it already covers the view.
        return end < size ? size - end : 0F;
    }
}
