/*
 * Checks whether a URL answers a HEAD request with HTTP 200. Null, empty, malformed or failing
 * input gives false instead of an exception.
 */
package com.mivorio.dev192722.app288805;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;

public final class UrlChecker {
    static boolean flag = false;
    static boolean otherFlag = false;

    public static boolean isUrlReachable(String url) {
        // sends a HEAD request to url and returns true if the response code is 200
        if (url == null || url.length() <= 0) return false;
        try {
            // Parsing through URI checks syntax before toURL; each parse or IO failure is printed
            // and falls through to false.
            HttpURLConnection connection = (HttpURLConnection) new URI(url).toURL().openConnection();
            try {
                connection.setRequestMethod("HEAD");
                // Any code other than 200, including redirects and 204, counts as not reachable.
                return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
            } finally {
                // Runs in finally, so the connection is released even when getResponseCode throws.
                connection.disconnect();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
