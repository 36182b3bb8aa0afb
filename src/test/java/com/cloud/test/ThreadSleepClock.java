package com.cloud.test;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

/**
 * Host set-up for the running game (a test's shadows): Robolectric's clock moves on with every
 * SystemClock.sleep of any thread, so the session's spinning threads (audio, video, input; no
 * stream arrives) run the shared clock on by minutes a second and with it every timer of the game
 * page. Here a background thread sleeps in real time, as on a device; the main thread's sleep
 * still moves the clock.
 */
@Implements(SystemClock.class)
public class ThreadSleepClock extends ShadowPausedSystemClock {

    @Implementation
    protected static void sleep(long millis) {
        if (Looper.getMainLooper().isCurrentThread()) {
            ShadowPausedSystemClock.sleep(millis);
            return;
        }
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
