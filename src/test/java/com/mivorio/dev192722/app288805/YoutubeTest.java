package com.mivorio.dev192722.app288805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.mivorio.dev192722.app288805.stubs.YouTubeApiServer;

import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class YoutubeTest {
    private YouTubeApiServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = YouTubeApiServer.start(0);
        // Set before any screen is built, so the fetch a screen starts goes to this test's server.
        System.setProperty("youtube.api.root", server.getRootUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("youtube.api.root");
    }

    /** Opens the screen as the app does and waits until its fetch has ended and the header is hidden. */
    private static PullToRefreshListView open(Class<? extends Activity> screen) throws InterruptedException {
        // setup() runs the activity through create, start and resume, and the fetch it starts is
        // then waited out by await.
        PullToRefreshListView list = (PullToRefreshListView) Robolectric.buildActivity(screen).setup().get().findViewById(R.id.feedList);
        await(list);
        return list;
    }

    private static void await(PullToRefreshListView list) throws InterruptedException {
        // HeaderScrollAnimator runs on real time, so the header's scroll back takes real sleeps too.
        for (int i = 0; i < 500 && (list.isRefreshing() || list.getScrollY() != 0); i++) {
            // At most 500 rounds of 10 ms of real sleep plus 20 ms of looper time, about 5 s in
            // all; if the list is still refreshing after that, await just returns and the caller's
            // asserts fail.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static String videoIds(ListView lv) {
        String ids = "";
        for (int i = 0; i < lv.getCount(); i++) {
            Cursor c = (Cursor) lv.getItemAtPosition(i);
            ids += c.getString(c.getColumnIndex("video_id")) + " ";
        }
        return ids.trim();
    }

    private static void touch(PullToRefreshListView list, int action, float y) {
        // Every event has down and event time 0 and x 50, so only the action and y vary: DOWN at
        // 20 then MOVE to 300 is a 280 px downward drag.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 50, y, 0));
    }

    @Test
    public void channelScreenListsUploadsRefreshesOnPullAndOpensVideo() throws Exception {
        PullToRefreshListView list = open(Youtube131749.class);
        ListView lv = list.getRefreshableView();
        String uploads = "Xk3pQ9aLm2E Ry7Tn4WcB0s Lp2Vd8HqZ5u Gm6Fs1YeK9o Qa9Jx3PrT7w";
        assertEquals(uploads, videoIds(lv));
        assertEquals("Building our Android app, part 3", ((TextView) lv.getChildAt(0).findViewById(R.id.entry_title)).getText().toString());

        // A pull past the header's height refreshes: same videos, no duplicates, header scrolled back.
        touch(list, MotionEvent.ACTION_DOWN, 20);
        touch(list, MotionEvent.ACTION_MOVE, 300);
        touch(list, MotionEvent.ACTION_MOVE, 300);
        touch(list, MotionEvent.ACTION_UP, 300);
        // Checked straight after UP, before any looper time passes, so the refresh must start on
        // the UP itself.
        assertTrue(list.isRefreshing());
        await(list);
        // The same string as the first load, so refreshed rows replace the old ones rather than
        // being added after them.
        assertEquals(uploads, videoIds(lv));
        assertEquals(0, list.getScrollY());

        lv.performItemClick(lv.getChildAt(0), 0, lv.getItemIdAtPosition(0));
        Activity a = (Activity) list.getContext();
        assertEquals(Uri.parse("https://www.youtube.com/watch?v=Xk3pQ9aLm2E"), shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void searchScreenListsMatchesWithDates() throws Exception {
        ListView lv = open(Youtube131973.class).getRefreshableView();
        assertEquals("Hn4Wb8CzM1k Xk3pQ9aLm2E Tc5Ue2GiV6y Lp2Vd8HqZ5u Qa9Jx3PrT7w", videoIds(lv));
        assertFalse(((TextView) lv.getChildAt(0).findViewById(R.id.entry_date)).getText().toString().isEmpty());
    }

    @Test
    public void failedFetchToastsErrorMessage() throws Exception {
        // With the server stopped, the screen's fetch cannot connect.
        server.stop();
        open(Youtube131973.class);
        assertEquals(app.getString(R.string.youtube_data_error) + " (99)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trimOldEntriesKeepsNewest100PastTwoHundred() {
        SQLiteDatabase db = new FeedDatabaseHelper(app).getWritableDatabase();
        db.execSQL("INSERT INTO youtubefeed_channel (title, link) VALUES ('t', 'l')");
        for (int i = 0; i < 201; i++) {
            // The pubdate for row i is 00:MM:SS, with MM = i / 60 and SS = i % 60, so i = 101
            // gives 00:01:41.
            db.execSQL("INSERT INTO youtubefeed_entry (channel_id, pubdate, thumb) VALUES (1, ?, ?)", new Object[] {String.format("2024-01-01T00:%02d:%02d.000Z", i / 60, i % 60), "t" + i});
        }
        // The test expects trimming to have run by the time this second helper's close() returns;
        // db, still open, then sees rows i = 101 to 200 only.
        new FeedDatabaseHelper(app).close();
        assertEquals(100, DatabaseUtils.queryNumEntries(db, "youtubefeed_entry"));
        assertEquals("2024-01-01T00:01:41.000Z", DatabaseUtils.stringForQuery(db, "SELECT MIN(pubdate) FROM youtubefeed_entry", null));
    }

    @Test
    public void feedDates() {
        Date d = FeedDateUtils.parseDate("2024-05-01T10:00:00.000Z");
        assertEquals(1714557600000L, d.getTime());
        assertNull(FeedDateUtils.parseDate("May 1st"));
        // 300000 ms is 5 minutes before d, and 86400000 ms is 24 hours before d.
        assertEquals("5 minutes ago", FeedDateUtils.formatRelativeDate(new Date(d.getTime() - 300000), d));
        assertEquals("Yesterday", FeedDateUtils.formatRelativeDate(new Date(d.getTime() - 86400000), d));
    }
}
