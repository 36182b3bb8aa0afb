/*
 * Keeps one nanosecond timestamp per thread. refreshNanoTime samples System.nanoTime, stores it in
 * the calling thread's TimeHolder and returns it, so later code on that thread can read the same
 * sample.
 */
package unnamed;

import android.view.animation.AnimationUtils;

/**
 * Defines common utilities for working with animations.
 *
 */
public class AnimationTimeUtils extends AnimationUtils {

    public static ThreadLocal<TimeHolder> threadTimestamps = new ThreadLocal<TimeHolder>() {
        @Override
        public TimeHolder initialValue() {
            return new TimeHolder();
        }
    };

    public static long refreshNanoTime() {
        TimeHolder timeHolder = threadTimestamps.get();
        long hi = System.nanoTime();
        timeHolder.nanoTime = hi;
        return hi;
    }

    public static class TimeHolder {
        public long nanoTime;
    }
}
