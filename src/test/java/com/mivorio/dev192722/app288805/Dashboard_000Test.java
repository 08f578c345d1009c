/*
 * Robolectric tests of the dashboard screen, run with native graphics so bitmaps hold real pixels.
 * The screen should show six titled tiles whose thumbnails load asynchronously, and tapping a tile
 * should start that tile's screen. In landscape the grid should size its cells and columns from
 * the screen. A thumbnail result for a recycled view should be ignored.
 */
package com.mivorio.dev192722.app288805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Dashboard_000Test {
    /**
     * Expected tile titles, and the top-left pixel colour of each tile's thumbnail, by grid
     * position.
     */
    private static final String[] TITLES = {"Home", "News", "Blog", "Videos", "Video Search", "Brochure"};
    private static final int[] COLOURS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA};

    /**
     * Each tile keeps its GalleryViewHolder as its view tag, so the child at position i yields its
     * title and thumbnail views.
     */
    private static GalleryViewHolder tile(GridView grid, int i) {
        return (GalleryViewHolder) grid.getChildAt(i).getTag();
    }

    /** Starts the app as its launcher does, prints the tiles and saves target/dashboard.png. */
    @Test
    public void startShowsTilesWithThumbnailsAndOpensTappedScreen() throws Exception {
        ActivityController<Dashboard_000> c = Robolectric.buildActivity(Dashboard_000.class).setup();
        Dashboard_000 a = c.get();
        // Runs queued main-thread work so the grid has laid out its children before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) a.findViewById(R.id.gridview);
        assertEquals(TITLES.length, grid.getChildCount());
        for (int i = 0; i < TITLES.length; i++) {
            System.out.println("tile: " + tile(grid, i).titleView.getText());
            assertEquals(TITLES[i], tile(grid, i).titleView.getText().toString());
            ImageView thumb = tile(grid, i).thumbnailView;
            // Thumbnails arrive from a background load. The loop polls up to 200 times, 10 ms
            // apart (about two seconds), and idles the main looper each time so posted results are
            // applied.
            for (int n = 0; n < 200 && thumb.getDrawable() == null; n++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The top-left pixel shows which image reached which tile.
            assertEquals(COLOURS[i], ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(0, 0));
        }

        View decor = a.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Tapping position 3, the Videos tile, must start Youtube131749.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        assertEquals(Youtube131749.class.getName(),
                shadowOf(a.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Drives the activity through pause, stop and destroy so its teardown paths run too.
        c.pause().stop().destroy();
    }

    /** 374 px of width over 104 px cells (a third of the landscape height) is 3.6: 4 columns. */
    @Test
    @Config(qualifiers = "w380dp-h320dp-land")
    public void landscapeCapsCellAndRoundsColumnsUp() {
        Dashboard_000 a = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) a.findViewById(R.id.gridview);
        assertEquals(380, grid.getWidth());
        assertEquals(4, grid.getNumColumns());
        // Once four columns are fixed, the cell shrinks from the 104 px cap to 95 so that four
        // columns fit the 380 px width. The thumbnail takes that same width.
        assertEquals(95, a.cellSize);
        assertEquals(95, tile(grid, 0).thumbnailView.getLayoutParams().width);
    }

    @Test
    public void loadForViewRecycledToAnotherIndexSetsNoImage() {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setTag(1);
        // The tag says the view now shows position 1, so a late result for position 0 must neither
        // set the image nor change the tag.
        new ThumbnailTarget(view, 0).onDrawableLoaded(new ColorDrawable(Color.RED));
        assertNull(view.getDrawable());
        assertEquals(1, view.getTag());
    }
}
