package com.mivorio.dev192722.app288805;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.mivorio.dev192722.app288805.stubs.YouTubeApiServer;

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
        boolean fetched = address.startsWith("search") ? fetcher.searchVideos(uri, 1, resolver)
                : address.startsWith("channels") ? fetcher.fetchChannelUploads(uri, 1, resolver)
                : fetcher.fetchPlaylistVideos(uri, 1, resolver);
        assertFalse(fetched);
        return fetcher.errorMessage;
    }

    @Test
    public void errorCodesReachErrorMessage() {
        String base = RuntimeEnvironment.getApplication().getString(R.string.youtube_data_error);
        assertEquals(base + " (52)", fetchError("search?part=snippet&key=app288805-key"));
        assertEquals(base + " (52)", fetchError("search?part=snippet&q=android"));
        assertEquals(base + " (53)", fetchError("search?part=snippet&q=android&key=wrong-key"));
        assertEquals(base + " (54)", fetchError("playlistItems?part=snippet&playlistId=UUnoSuchList&key=app288805-key"));
        assertEquals(base + " (55)", fetchError("channels?part=contentDetails&forUsername=nobody&key=app288805-key"));
    }
}
