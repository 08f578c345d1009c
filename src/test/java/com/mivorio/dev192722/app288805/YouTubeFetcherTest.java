/*
 * Tests YouTubeFetcher against a local stub of the YouTube Data API. Error answers must make each
 * kind of fetch return false and put a code in errorMessage. A playlist item without thumbnails
 * must still be stored. The youtube.api.root system property names the server requests go to. It
 * points at the stub started once for the class, and withAnswer swaps in a one-answer server, then
 * puts the stub back.
 */
package com.mivorio.dev192722.app288805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.mivorio.dev192722.app288805.stubs.YouTubeApiServer;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YouTubeFetcherTest {
    private static YouTubeApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the stub take any free port.
        server = YouTubeApiServer.start(0);
        System.setProperty("youtube.api.root", server.getRootUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Fetches a feed address by its path, as the screens choose, and returns errorMessage. */
    private static String fetchError(String address) {
        Context context = RuntimeEnvironment.getApplication();
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse("https://www.googleapis.com/youtube/v3/" + address);
        YouTubeFetcher fetcher = new YouTubeFetcher(context);
        // The path picks the call: search, channels, or else playlist items. All of them pass
        // channel id 1.
        boolean fetched = address.startsWith("search") ? fetcher.searchVideos(uri, 1, resolver)
                : address.startsWith("channels") ? fetcher.fetchChannelUploads(uri, 1, resolver)
                : fetcher.fetchPlaylistVideos(uri, 1, resolver);
        // Every case here is an error, so the fetch must report failure.
        assertFalse(fetched);
        return fetcher.errorMessage;
    }

    @Test
    public void errorCodesReachErrorMessage() {
        String base = RuntimeEnvironment.getApplication().getString(R.string.youtube_data_error);
        // The expected codes: 52 for a search missing its query or its key, 53 for a rejected key,
        // 54 for an unknown playlist and 55 for an unknown channel user. Each is appended in
        // brackets to the resource message.
        assertEquals(base + " (52)", fetchError("search?part=snippet&key=app288805-key"));
        assertEquals(base + " (52)", fetchError("search?part=snippet&q=android"));
        assertEquals(base + " (53)", fetchError("search?part=snippet&q=android&key=wrong-key"));
        assertEquals(base + " (54)", fetchError("playlistItems?part=snippet&playlistId=UUnoSuchList&key=app288805-key"));
        assertEquals(base + " (55)", fetchError("channels?part=contentDetails&forUsername=nobody&key=app288805-key"));
    }

    /** Serves one fixed answer to every request, in place of the stand-in, for the given test body. */
    private static void withAnswer(int status, String contentType, String body, Runnable test) throws Exception {
        // A fresh server on a free port. Its single root context answers every path.
        HttpServer answer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        answer.start();
        System.setProperty("youtube.api.root", "http://127.0.0.1:" + answer.getAddress().getPort() + "/");
        try {
            test.run();
        } finally {
            answer.stop(0);
            // Restored in finally so later tests reach the stub even when the body fails.
            System.setProperty("youtube.api.root", server.getRootUrl());
        }
    }

    @Test
    public void errorWithoutJsonDetailsGivesCode99() throws Exception {
        String base = RuntimeEnvironment.getApplication().getString(R.string.youtube_data_error);
        // A 503 with an HTML body carries no JSON error details, so every kind of fetch reports
        // 99.
        withAnswer(503, "text/html", "<html><body>Service Unavailable</body></html>", () -> {
            assertEquals(base + " (99)", fetchError("search?part=snippet&q=android&key=app288805-key"));
            assertEquals(base + " (99)", fetchError("playlistItems?part=snippet&playlistId=UUmivorioTVx8Qd2bVw4kA1g&key=app288805-key"));
            assertEquals(base + " (99)", fetchError("channels?part=contentDetails&forUsername=mivoriotv&key=app288805-key"));
        });
    }

    @Test
    public void privateVideoWithoutThumbnailsIsStoredWithEmptyThumb() throws Exception {
        // The first item has no thumbnails object, as for a private video. The second has a
        // default thumbnail.
        String items = "{\"items\": ["
                + "{\"snippet\": {\"publishedAt\": \"2014-06-02T15:30:00.000Z\", \"title\": \"Private video\", \"description\": \"This video is private.\", \"resourceId\": {\"videoId\": \"Pv1\"}}},"
                + "{\"snippet\": {\"publishedAt\": \"2014-05-20T09:00:00.000Z\", \"title\": \"Studio tour\", \"description\": \"\", \"resourceId\": {\"videoId\": \"Ry7Tn4WcB0s\"}, \"thumbnails\": {\"default\": {\"url\": \"http://127.0.0.1/t.jpg\"}}}}]}";
        withAnswer(200, "application/json; charset=UTF-8", items, () -> {
            Context context = RuntimeEnvironment.getApplication();
            Uri uri = Uri.parse("https://www.googleapis.com/youtube/v3/playlistItems?playlistId=UUmivorioTVx8Qd2bVw4kA1g&key=app288805-key");
            // Channel id 7 tags the stored rows so the query below selects only them.
            assertTrue(new YouTubeFetcher(context).fetchPlaylistVideos(uri, 7, context.getContentResolver()));
            // Sorting by video_id gives a fixed order, Pv1 before Ry7Tn4WcB0s.
            Cursor c = context.getContentResolver().query(EntriesContract.entriesUri, new String[] {"video_id", "thumb"}, "channel_id=7", null, "video_id");
            StringBuilder rows = new StringBuilder();
            while (c.moveToNext()) {
                rows.append(c.getString(0)).append('=').append(c.getString(1)).append(' ');
            }
            c.close();
            // The thumbless video is stored with an empty thumb, not skipped and not null.
            assertEquals("Pv1= Ry7Tn4WcB0s=http://127.0.0.1/t.jpg ", rows.toString());
        });
    }
}
