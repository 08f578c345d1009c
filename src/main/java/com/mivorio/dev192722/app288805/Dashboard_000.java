/*
 * Runs the launcher grid. onCreate sets up the action bar with the shared theme and logo and
 * builds the thumbnail adapter. It leaves grid sizing to a layout listener, wires tile taps to the
 * class-name array, then shows the ad panel and records the visit. The lifecycle callbacks forward
 * to ActivityHooks, and onStart applies the theme colour to the bar again. The adapter is made in
 * onCreate and recycled in onDestroy, so it lives exactly as long as the screen.
 */
package com.mivorio.dev192722.app288805;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * The launcher screen: a grid of tiles (titles and thumbnails), sized by GridLayoutListener once
 * the grid has a width. Tapping tile i opens the screen named by entry i of getClassNamesArray.
 */
public class Dashboard_000 extends com.actionbarsherlock.app.SherlockActivity implements ClassNamesProvider {

    /**
     * Static, so the logo drawable loaded by name is cached once for every dashboard instance in
     * the process.
     */
    private static GalleryLoader helper = new GalleryLoader();

    /**
     * -1 marks the colour as not yet resolved; onCreate fills it in before the bar and onStart use
     * it.
     */
    int theme = -1;
    int cellSize;
    int columnCount;
    ThumbnailGalleryAdapter adapter;

    public String[] getClassNamesArray(Context context) {
        // Entry order must match tile order, since a tap at position i starts entry i; each entry
        // is a full class name inside this package.
        return context.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    public void onBackPressed() {
        ActivityHooks.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard_000);
        if (theme == -1) {
            theme = ActionBarHelper.resolveTheme(this);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // false: the dashboard is the top screen, so it shows no up arrow.
            ActionBarHelper.setUpActionBar(actionBar, false, helper.load(this, "gallery"));
            ActionBarHelper.applyTheme(this, actionBar, theme);
        }

        adapter = new ThumbnailGalleryAdapter(this);
        GridView gridview = (GridView) findViewById(R.id.gridview);
        // the listener sizes the cells and sets the adapter once the grid has a width
        gridview.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A position past the array's end throws here, so the array needs at least as many
                // entries as the grid has tiles.
                startActivity(new Intent().setClassName(Dashboard_000.this, getClassNamesArray(Dashboard_000.this)[position]));
            }
        });

        // Runs after setContentView, since the content layout must already exist for the ad panel
        // to be added to it.
        ActivityHooks.initContent(this, (LinearLayout) findViewById(R.id.contentLayout), SwipeDirection.NONE);

        AnalyticsTracker.track(this);
    }

    @Override
    protected void onPause() {
        ActivityHooks.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityHooks.onResume(this);
    }

    @Override
    protected void onDestroy() {
        ActivityHooks.onDestroy(this);
        // Recycling here pairs with the adapter's creation in onCreate; it happens before
        // super.onDestroy while the screen is going away.
        adapter.recycle();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ActivityHooks.onStop(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityHooks.onStart(this);
        // Applied on every start, so the bar shows the theme colour again when the screen comes
        // back to the foreground; refreshTheme tolerates a null bar.
        ActionBarHelper.refreshTheme(getSupportActionBar(), theme);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The helper goes first, so Home and up are handled here and every other item falls
        // through to the superclass.
        return ActionBarHelper.onMenuItemSelected(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBarHelper.inflateMenu(getSupportMenuInflater(), menu);
        return super.onCreateOptionsMenu(menu);
    }
}
