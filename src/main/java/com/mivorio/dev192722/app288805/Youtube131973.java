/*
 * onCreate resolves the feed's channel row, opens a cursor on that channel's entries, and wires
 * the pull-to-refresh list. refresh fetches on a worker thread that stores entries through the
 * content provider. The provider's change notices then update the list's cursor without any direct
 * call back into this activity. The worker finishes by posting onRefreshComplete to the UI thread,
 * which scrolls the header away.
 */
package com.mivorio.dev192722.app288805;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.Date;

/**
 * Lists the videos of the YouTube Data API feed in Youtube131973_feed_url (a search),
 * newest first. The feed is fetched when the screen opens and again on a pull; a tapped video
 * opens for viewing.
 */
public class Youtube131973 extends com.actionbarsherlock.app.SherlockActivity {

    /**
     * Static, so every instance of this screen shares one loader.
     */
    private static GalleryLoader helper = new GalleryLoader();

    /**
     * -1 marks the theme as not yet resolved; onCreate resolves it once and onStart reuses it.
     */
    int theme = -1;

    private String feedUrl;
    private long channelId;
    private PullToRefreshListView listView;
    private EntryCursorAdapter adapter;

    @Override
    public void onBackPressed() {
        ActivityHooks.onBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube131973);
        if (theme == -1) {
            theme = ActionBarHelper.resolveTheme(this);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            ActionBarHelper.setUpActionBar(actionBar, false, helper.load(this, "gallery"));
            ActionBarHelper.applyTheme(this, actionBar, theme);
        }

        // The feed's channel row is found by its address, or added on the first visit.
        feedUrl = getString(R.string.Youtube131973_feed_url);
        Cursor channel = getContentResolver().query(ChannelsContract.channelsUri, new String[] {ChannelsContract._ID}, "link=?", new String[] {feedUrl}, null);
        // An empty result means this address has no row yet, so one is created with the screen's
        // title.
        if (channel.moveToFirst()) {
            channelId = channel.getLong(0);
        } else {
            ContentValues values = new ContentValues();
            values.put("title", getString(R.string.Youtube131973_channel_title));
            values.put("link", feedUrl);
            // parseId takes the new row id from the last segment of the URI that insert returns.
            channelId = ContentUris.parseId(getContentResolver().insert(ChannelsContract.channelsUri, values));
        }
        channel.close();

        listView = (PullToRefreshListView) findViewById(R.id.feedList);
        // Through entrieslist with no sort order, rows come newest first. The cursor follows the
        // entries URI, so videos stored by a fetch appear on their own.
        Cursor entries = getContentResolver().query(EntriesContract.entriesListUri, null, "channel_id=?", new String[] {Long.toString(channelId)}, null);
        adapter = new EntryCursorAdapter(this, entries, listView.getRefreshableView(), R.layout.youtube_feed_row);
        listView.getRefreshableView().setAdapter(adapter);
        listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the cursor adapter returning its cursor moved to the tapped
                // row.
                Cursor entry = (Cursor) parent.getItemAtPosition(position);
                // The row's video_id is appended to the watch-page address and opened with a view
                // intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + entry.getString(entry.getColumnIndex("video_id")))));
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull has already shown the refreshing header, so refresh should not set it
                // again.
                refresh(false);
            }
        });

        ActivityHooks.initContent(this, (LinearLayout) findViewById(R.id.contentLayout), SwipeDirection.NONE, new FeedRefreshListener(this));

        AnalyticsTracker.track(this);
    }

    /**
     * Fetches the feed on a background thread into the provider, whose change notice updates the
     * list. showRefreshing puts the header in its refreshing state; a pull has done so already.
     */
    final void refresh(boolean showRefreshing) {
        if (showRefreshing)
            listView.setRefreshing();
        // The fetch and provider writes stay off the UI thread; views are reached only through
        // runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                YouTubeFetcher fetcher = new YouTubeFetcher(Youtube131973.this);
                Uri feedUri = Uri.parse(feedUrl);
                boolean fetched;
                // The fetch method is picked by the end of the feed path: /search, /playlistItems,
                // or channel uploads for any other path.
                if (feedUri.getPath().endsWith("/search"))
                    fetched = fetcher.searchVideos(feedUri, channelId, getContentResolver());
                else if (feedUri.getPath().endsWith("/playlistItems"))
                    fetched = fetcher.fetchPlaylistVideos(feedUri, channelId, getContentResolver());
                else
                    fetched = fetcher.fetchChannelUploads(feedUri, channelId, getContentResolver());

                // Only a successful fetch stamps last_update, with the current time in RFC 3339
                // form.
                if (fetched) {
                    ContentValues values = new ContentValues();
                    values.put("last_update", DateFormatCache.getFormat(FeedDateUtils.RFC3339, false).format(new Date()));
                    getContentResolver().update(ChannelsContract.channelsUri, values, "_id=?", new String[] {Long.toString(channelId)});
                } else {
                    // On failure the fetcher's error message is shown as a toast and the channel
                    // row is not touched.
                    runOnUiThread(new ToastRunnable(fetcher.errorMessage, Youtube131973.this));
                }
                // The header goes away whether or not the fetch worked; this runs after any error
                // toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                    }
                });
            }
        }.start();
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
        // Closes the list's cursor.
        adapter.changeCursor(null);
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
        // Applied on every start with the theme resolved in onCreate.
        ActionBarHelper.refreshTheme(getSupportActionBar(), theme);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return ActionBarHelper.onMenuItemSelected(this, item) || super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBarHelper.inflateMenu(getSupportMenuInflater(), menu);
        return super.onCreateOptionsMenu(menu);
    }
}
