// Stand-in for the YouTube Data API v3 server, not the real service: a small HTTP server on
// 127.0.0.1 that answers from youtube-api-data.json. Point the app at it with the system property
// youtube.api.root set to getRootUrl().
package com.mivorio.dev192722.app288805.stubs;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Answers /youtube/v3/search, /youtube/v3/playlistItems and /youtube/v3/channels from the data
 * file: search matches q in title or description, playlistItems lists the channel whose uploads
 * playlist is playlistId, channels finds forUsername; maxResults (default 5) limits the items.
 * A missing or wrong key gives 400 keyInvalid, an unknown playlist 404 playlistNotFound, in the
 * API's error JSON.
 */
public final class YouTubeApiServer {
    private static final JsonFactory JSON = JacksonFactory.getDefaultInstance();

    private final HttpServer server;
    private final Map<String, Object> data;

    private YouTubeApiServer(HttpServer server, Map<String, Object> data) {
        this.server = server;
        this.data = data;
    }

    /**
     * Loads the data file and serves it on 127.0.0.1 at port (0 picks a free one).
     */
    @SuppressWarnings("unchecked")
    public static YouTubeApiServer start(int port) throws IOException {
        Map<String, Object> data;
        try (InputStream in = YouTubeApiServer.class.getResourceAsStream("/youtube-api-data.json")) {
            data = JSON.createJsonParser(in, StandardCharsets.UTF_8).parse(Map.class);
        }
        // Newest first, as uploads playlists and date-ordered searches come.
        list(data.get("videos")).sort((a, b) -> ((String) b.get("publishedAt")).compareTo((String) a.get("publishedAt")));

        YouTubeApiServer api = new YouTubeApiServer(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0), data);
        api.server.createContext("/youtube/v3/search", api::handle);
        api.server.createContext("/youtube/v3/playlistItems", api::handle);
        api.server.createContext("/youtube/v3/channels", api::handle);
        api.server.start();
        return api;
    }

    public String getRootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Serves until killed; the optional argument is the port. Prints the root URL.
     */
    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getRootUrl());
    }

    /**
     * Unlike the real API, which answers 400 when the required part parameter is missing, this
     * handler never reads part and always sends the same fields.
     */
    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        String path = exchange.getHttpContext().getPath();
        String kind = path.equals("/youtube/v3/search") ? "youtube#searchListResponse"
                : path.equals("/youtube/v3/channels") ? "youtube#channelListResponse" : "youtube#playlistItemListResponse";
        List<Map<String, Object>> items = new ArrayList<>();
        if (!data.get("key").equals(query.get("key"))) {
            send(exchange, 400, error(400, "Bad Request", "usageLimits", "keyInvalid"));
            return;
        }
        if (path.equals("/youtube/v3/search")) {
            String q = query.containsKey("q") ? query.get("q").toLowerCase(Locale.ROOT) : "";
            boolean videos = !query.containsKey("type") || query.get("type").contains("video");
            // Search ignores any order parameter and always lists videos newest first, while the
            // real API orders by relevance unless order says otherwise.
            for (Map<String, Object> video : list(data.get("videos"))) {
                if (videos && (((String) video.get("title")).toLowerCase(Locale.ROOT).contains(q)
                        || ((String) video.get("description")).toLowerCase(Locale.ROOT).contains(q))) {
                    items.add(map("kind", "youtube#searchResult", "id", map("kind", "youtube#video", "videoId", video.get("id")), "snippet", snippet(video)));
                }
            }
        } else if (path.equals("/youtube/v3/channels")) {
            for (Map<String, Object> channel : list(data.get("channels"))) {
                if (((String) channel.get("username")).equalsIgnoreCase(query.get("forUsername"))) {
                    items.add(map("kind", "youtube#channel", "id", channel.get("id"), "contentDetails", map("relatedPlaylists", map("uploads", channel.get("uploads")))));
                }
            }
        } else {
            String channelId = null;
            for (Map<String, Object> channel : list(data.get("channels"))) {
                if (channel.get("uploads").equals(query.get("playlistId"))) {
                    channelId = (String) channel.get("id");
                }
            }
            if (channelId == null) {
                String message = "The playlist identified with the request's <code>playlistId</code> parameter cannot be found.";
                send(exchange, 404, error(404, message, "youtube.playlistItem", "playlistNotFound"));
                return;
            }
            for (Map<String, Object> video : list(data.get("videos"))) {
                if (channelId.equals(video.get("channelId"))) {
                    Map<String, Object> snippet = snippet(video);
                    snippet.put("playlistId", query.get("playlistId"));
                    snippet.put("position", items.size());
                    snippet.put("resourceId", map("kind", "youtube#video", "videoId", video.get("id")));
                    items.add(map("kind", "youtube#playlistItem", "id", query.get("playlistId") + "." + video.get("id"), "snippet", snippet));
                }
            }
        }

        // Unlike the real API, maxResults is not limited to the range 0 to 50, and no
        // nextPageToken is ever sent, so items past maxResults can never be fetched.
        int maxResults = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 5;
        send(exchange, 200, map("kind", kind,
                "pageInfo", map("totalResults", items.size(), "resultsPerPage", maxResults),
                "items", items.subList(0, Math.min(maxResults, items.size()))));
    }

    /**
     * The snippet a search result and a playlist item share; the thumbnail points at this server.
     */
    private Map<String, Object> snippet(Map<String, Object> video) {
        // Only the default thumbnail is given here, while real snippets also carry medium and high
        // ones, and no etag appears in any of these responses.
        return map("publishedAt", video.get("publishedAt"), "channelId", video.get("channelId"),
                "title", video.get("title"), "description", video.get("description"),
                "thumbnails", map("default", map("url", getRootUrl() + "thumb/" + video.get("id") + ".jpg", "width", 120, "height", 90)));
    }

    private static Map<String, Object> error(int code, String message, String domain, String reason) {
        return map("error", map("errors", Collections.singletonList(map("domain", domain, "reason", reason, "message", message)), "code", code, "message", message));
    }

    private static void send(HttpExchange exchange, int status, Map<String, Object> body) throws IOException {
        byte[] bytes = JSON.toByteArray(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object value) {
        return (List<Map<String, Object>>) value;
    }
}
