/*
 * Tests the event bus round trip and GameView's HTTP entry points against an echo server bound
 * once per class to a free local port. Each answer reads "method content-type body", so the engine
 * call recorded for a response shows what the request carried. Answers arrive on other threads, so
 * each step waits with awaitCall, which matches by prefix. The second test aims at a port released
 * just before use, so nothing answers.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.renrolin.javaengine.EventManager;
import com.renrolin.javaengine.GameEventListener;
import com.renrolin.javaengine.GameView;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Job 6: the event bus's round trip through its service, and the engine's HTTP requests, answered
 * by a server on 127.0.0.1 that echoes method, content type and body ("/missing" answers 404).
 */
public class EventBusAndHttpTest extends RunningGame {
    private static HttpServer echo;
    private static String url;

    @BeforeClass
    public static void startServers() throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 0 uses the system default.
        echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                // The whole request body is read before answering, so it can be echoed.
                in.transferTo(body);
            }
            // getFirst gives null when the request has no Content-Type, and concatenation writes
            // it as the text "null". For example, a bodyless GET answers "GET null ".
            byte[] answer = (exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + body.toString(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            // Only the path /missing answers 404; every other path answers 200 with the exact
            // length of the echo.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        echo.start();
        // The URL ends in a slash, so the tests append bare paths such as "get" or "missing".
        url = "http://127.0.0.1:" + echo.getAddress().getPort() + "/";
    }

    @AfterClass
    public static void stopServers() {
        echo.stop(0);
    }

    @Test
    public void eventsComeBackThroughTheServiceAndHttpAnswersReachTheEngine() throws Exception {
        final List<String> seen = new ArrayList<>();
        // The listener is registered for "TestEvent" only, and records the event name with the
        // bundle's "_key" value.
        EventManager.getInstance().addListener(new GameEventListener() {
            @Override
            public void EventOccured(String name, Bundle params) {
                seen.add(name + " " + params.getString("_key"));
            }
        }, "TestEvent");
        Bundle params = new Bundle();
        params.putString("_key", "value");
        // The event returns through the service asynchronously, so the loop below polls the looper
        // for up to about 3 s.
        EventManager.getInstance().postEventToService("TestEvent", params);
        for (int i = 0; i < 300 && seen.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("[TestEvent value]", seen.toString());

        GameView.sendDeviceQuery("query", url + "device", 1, 2);
        // The echo "GET null " is followed by the separating space, which gives the double space;
        // the pointers 1 and 2 come last.
        awaitCall("ServerRequestSuccess query GET null  1 2");
        GameView.sendDevicePostQuery("post", url + "device", 3, 4, "text/plain", bytes("auth"));
        awaitCall("ServerRequestSuccess post POST text/plain auth 3 4");
        GameView.sendHttpPost("action", url + "post", 5, 6, bytes("data"));
        // With no content type given, the post is sent as application/octet-stream.
        awaitCall("ServerRequestSuccess action POST application/octet-stream data 5 6");
        GameView.sendHttpPost("empty", url + "post", 7, 8);
        // The overload without a body posts an empty one, so the echo ends in a space.
        awaitCall("ServerRequestSuccess empty POST application/octet-stream  7 8");
        GameView.sendHttpGet(url + "get", 9, 10);
        // Response calls list the status, then the two pointers, then the echoed body.
        awaitCall("HttpRequestResponse 200 9 10 GET null ");
        GameView.sendHttpRequest(url + "put", "PUT", new String[] {"Content-Type", "application/json"}, bytes("{}"), 11, 12);
        awaitCall("HttpRequestResponse 200 11 12 PUT application/json {}");
        GameView.sendHttpRequest(url + "missing", "DELETE", new String[0], new byte[0], 13, 14);
        // A 404 still comes back as a response with its status, not as a failure.
        awaitCall("HttpRequestResponse 404 13 14 DELETE null ");
        // An answer without a body (a HEAD request's) is still an answer.
        GameView.sendHttpRequest(url + "head", "HEAD", new String[0], new byte[0], 15, 16);
        // The expected text ends after the pointers' space, so it matches whether the body is
        // recorded as empty or null.
        awaitCall("HttpRequestResponse 200 15 16 ");
    }

    /**
     * Nothing listens on the port: each kind of request reports its failure to the engine.
     */
    @Test
    public void unansweredRequestsReachTheEngineAsFailures() throws Exception {
        String closed;
        // Binds a free port and closes it at once, so no server listens there when the requests
        // are sent.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        GameView.sendDeviceQuery("query", closed, 1, 2);
        // The action is empty on a failure; only the query pointer 1 follows, and the user object
        // is not passed.
        awaitCall("ServerRequestFail query  1");
        GameView.sendDevicePostQuery("post", closed, 3, 4, "text/plain", bytes("auth"));
        awaitCall("ServerRequestFail post  3");
        GameView.sendHttpGet(closed, 5, 6);
        // Status 0 is reported because no HTTP status was ever received.
        awaitCall("HttpRequestFailed 0 5 6 ");
        GameView.sendHttpRequest(closed, "POST", new String[0], bytes("data"), 7, 8);
        awaitCall("HttpRequestFailed 0 7 8 ");
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
