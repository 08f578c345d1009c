/*
 * Runs UrlChecker against a local HTTP server on a free port. An answer of 200 counts as
 * reachable, but the 404 the server gives for an unregistered path does not. An empty, null or
 * malformed address yields false instead of throwing.
 */
package com.mivorio.dev192722.app288805;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;

public class UrlCheckerTest {
    @Test
    public void onlyA200AnswerIsReachable() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            // A length of -1 sends the answer with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String root = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            assertTrue(UrlChecker.isUrlReachable(root + "/ok"));
            assertFalse(UrlChecker.isUrlReachable(root + "/missing"));
        } finally {
            // Stopped in finally so a failed assertion leaves no port open.
            server.stop(0);
        }
        assertFalse(UrlChecker.isUrlReachable(""));
        assertFalse(UrlChecker.isUrlReachable(null));
        assertFalse(UrlChecker.isUrlReachable("http://bad host/"));
    }
}
