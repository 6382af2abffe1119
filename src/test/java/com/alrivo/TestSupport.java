/*
 * Helpers shared by the Robolectric tests. They wait on conditions while advancing the paused main
 * looper, read the latest custom toast and string resources, and provide a class rule that runs
 * one ContentServer for all tests of a class.
 */
package com.alrivo;

import android.os.Looper;
import android.widget.TextView;

import com.alrivo.moharamsounds.R;
import com.alrivo.stubs.ContentServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for the app's work that crosses threads: posts on the main looper (run by advancing its
 * clock) and HTTP or AsyncTask work on real threads (given real time).
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** Advances the main looper in steps of 50 ms until done holds; fails after 20 s. */
    public static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked before any idling, so one that is already true returns without
        // moving the looper clock. The deadline is measured in real time, not looper time.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Each round moves the looper clock 50 ms and then sleeps 10 ms of real time so
            // background threads can run. A condition that needs 1 s of looper time is therefore
            // met after about 20 rounds.
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what the main looper has due within the next ms milliseconds of its clock. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets a second and a half of real time pass for requests, advancing the main looper meanwhile. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        // Each round advances the looper 50 ms and takes at least 10 ms of real time. Over 1.5 s
        // of real time the looper clock can therefore move by up to about 7.5 s.
        waitFor("time to pass", () -> System.currentTimeMillis() > end);
    }

    /** The text of the app's latest toast (G.showToast's layout). */
    public static String toast() {
        // Throws a NullPointerException when no toast has been shown yet.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtMessage)).getText().toString();
    }

    public static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The stand-in server for one test class: a @ClassRule. */
    public static class Server extends ExternalResource {
        /**
         * Shared by every test of the class, so server-side changes such as like and download
         * counts carry over from one test to the next.
         */
        public ContentServer content;

        @Override
        protected void before() throws Throwable {
            content = ContentServer.start();
        }

        @Override
        protected void after() {
            content.stop();
        }
    }
}
