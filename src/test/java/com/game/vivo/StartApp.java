/*
 * Robolectric test used as a runner. It starts MainActivity, streams its log to stdout, and for
 * about ten seconds prints each new toast. A shutdown hook prints the last started activity's
 * action and data, so the opened link is reported even when the app ends the JVM.
 */
package com.game.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start (`mvn -q test-compile exec:exec`): runs the app, prints its log, toasts and the link it opens. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Sends every Log call, whatever its tag, to stdout as it happens.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        // Runs at JVM shutdown, including the app's own System.exit, which is not trapped here.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            Intent opened = shadowOf(app).getNextStartedActivity();
            System.out.println("opened: " + (opened == null ? "nothing" : opened.getAction() + " " + opened.getData()));
        }));
        Robolectric.buildActivity(MainActivity.class).setup();
        int toasts = 0;
        // 100 rounds of 100 ms real sleep plus 100 ms of looper time. This gives network threads
        // wall-clock time and lets delayed main-thread work come due.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            // Tracks the count rather than the text, so a repeated identical toast is still
            // printed.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
