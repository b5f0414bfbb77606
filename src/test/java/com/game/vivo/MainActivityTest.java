/*
 * Robolectric tests that start MainActivity against a local HTTP server answering FakeManager's
 * JSON request, then check the toast, the opened link and the exit. startWith serves one answer
 * and waits for FakeManager to log. idleTrappingExit advances main-looper time with System.exit
 * turned into a SecurityException. A status-0 answer with a message and an http link must toast at
 * once, open the link between 2.9 and 3 s of looper time, and quit. Every other answer must show
 * and open nothing.
 */
package com.game.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import celb.work.FakeManager;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Raw query of the last request. The server thread writes it, and the test reads it after
     * startWith returns.
     */
    private String query;

    /** Serves one answer (null: 404), starts the app afresh and waits until FakeManager has handled it. */
    private void startWith(String answer) throws Exception {
        // The test expects the app's request on loopback port 80; create throws if that port
        // cannot be bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/fa/com.adriver.xchbds.mi.json", exchange -> {
            query = exchange.getRequestURI().getQuery();
            byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
            // A null answer gives 404 with length -1, meaning no body. Otherwise the answer gives
            // 200 with the exact byte count.
            exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Clearing FakeManager's static mInstance lets the next setup start it afresh, so each
        // startWith in one test causes its own request.
        Field instance = FakeManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Clears old entries so the wait loop below reacts only to what this start logs.
        ShadowLog.clear();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Polls up to 100 times at 50 ms, about 5 s in all. It idles the main looper so posted
            // work runs, and stops at FakeManager's first log line.
            for (int i = 0; i < 100 && ShadowLog.getLogsForTag(FakeManager.TAG).isEmpty(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stopping in finally frees port 80 for the next startWith even if setup throws.
            server.stop(0);
        }
        assertFalse("no answer handled", ShadowLog.getLogsForTag(FakeManager.TAG).isEmpty());
    }

    /** Idles the main looper; the app's System.exit comes out as a SecurityException. */
    private static void idleTrappingExit(long millis) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Allowing every other permission lets only exit be refused, including the later
            // setSecurityManager(null).
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        } finally {
            // Removed in finally so later code and JUnit can exit normally.
            System.setSecurityManager(null);
        }
    }

    @Test
    public void noticeIsToastedThenItsLinkOpensAndTheAppQuits() throws Exception {
        startWith("{\"code\":0,\"msg\":\"ok\",\"ext\":{\"status\":0,\"msg\":\"Update now\",\"url\":\"https://example.com/up\"}}");
        assertTrue(query, query.contains("app_id=com.adriver.xchbds.mi"));
        assertTrue(query, query.contains("channel_id=mi"));
        assertTrue(query, query.contains("version=1.0.0"));
        assertEquals("Update now", ShadowToast.getTextOfLatestToast());

        // At 2.9 s of looper time nothing has opened yet. The next 100 ms must both start the link
        // and call exit.
        shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertThrows(SecurityException.class, () -> idleTrappingExit(100));
        // The link's intent was recorded in the same window in which exit was trapped.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/up"), opened.getData());
    }

    @Test
    public void otherAnswersShowNothing() throws Exception {
        // Status 1, then an empty message with a file link, then a 404. startWith still requires
        // each one to be logged as handled.
        startWith("{\"code\":0,\"msg\":\"ok\",\"ext\":{\"status\":1,\"msg\":\"Update now\",\"url\":\"https://example.com/up\"}}");
        startWith("{\"code\":0,\"msg\":\"ok\",\"ext\":{\"status\":0,\"msg\":\"\",\"url\":\"file:///sdcard/update.apk\"}}");
        startWith(null);
        // Any exit within 5 s would throw here and fail the test.
        idleTrappingExit(5000);
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
