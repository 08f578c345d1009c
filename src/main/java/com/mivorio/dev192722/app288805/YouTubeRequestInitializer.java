package com.mivorio.dev192722.app288805;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

/**
 * HTTP request initializer handed to the YouTube client builder. It keeps a reference to its
 * fetcher and leaves every request unchanged.
 */
final class YouTubeRequestInitializer implements HttpRequestInitializer {
    final YouTubeFetcher fetcher;

    YouTubeRequestInitializer(YouTubeFetcher fetcher)
    {
        this.fetcher = fetcher;
    }

    public final void initialize(HttpRequest request) {
    }
}
