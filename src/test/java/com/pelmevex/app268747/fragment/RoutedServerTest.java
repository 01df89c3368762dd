/*
 * A mock-server base that answers each request from a queue of replies kept per path. Tests fill
 * the queues with route before they trigger requests. The dispatcher then hands out the replies in
 * order and keeps repeating the last one, and modules builds the JSON feed pages those replies
 * carry.
 */
package com.pelmevex.app268747.fragment;

import com.pelmevex.app268747.ServerTestBase;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;

/**
 * Answers each request by its path: the replies given for a path in turn, the last one again
 * after that; unknown paths get 404.
 */
public abstract class RoutedServerTest extends ServerTestBase {

    /**
     * The server's dispatcher thread reads this map while the test thread writes to it, so it must
     * be a concurrent map.
     */
    private final Map<String, Deque<MockResponse>> routes = new ConcurrentHashMap<>();

    @Before
    public void routeByPath() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath leaves out the query string, so one route answers every query sent
                // to that path, whatever its tab_id or page.
                Deque<MockResponse> replies = routes.get(request.getRequestUrl().encodedPath());
                if (replies == null) {
                    return new MockResponse().setResponseCode(404);
                }
                // ArrayDeque is not thread-safe, and requests may be dispatched on more than one
                // server thread.
                synchronized (replies) {
                    // Polling only while more than one reply remains makes the last reply repeat.
                    // For example, route(p, null, X) answers 500 first and then X to every later
                    // request.
                    return replies.size() > 1 ? replies.poll() : replies.peek();
                }
            }
        });
    }

    /**
     * Calling this replaces any replies already set for the path. A null body becomes a 500 reply.
     */
    protected void route(String path, String... bodies) {
        Deque<MockResponse> replies = new ArrayDeque<>();
        for (String body : bodies) {
            replies.add(body == null ? new MockResponse().setResponseCode(500)
                    : new MockResponse().setBody(body).setHeader("Content-Type", "application/json"));
        }
        routes.put(path, replies);
    }

    /** A page of module data whose feed has one module per title. */
    protected static String modules(String cursor, String ext, String... titles) {
        StringBuilder feed = new StringBuilder();
        for (String title : titles) {
            // A separator goes in before every title except the first, so the titles "A", "B" give
            // two modules joined by a single comma.
            feed.append(feed.length() > 0 ? "," : "").append("{\"type\":1,\"data\":{\"title\":\"").append(title).append("\"}}");
        }
        // The cursor is written as a JSON string. ext is inserted as raw JSON, and only when it is
        // non-null.
        return "{\"ret\":0,\"data\":{\"feed\":[" + feed + "],\"cursors\":\"" + cursor + "\""
                + (ext == null ? "" : ",\"ext\":" + ext) + "}}";
    }
}
