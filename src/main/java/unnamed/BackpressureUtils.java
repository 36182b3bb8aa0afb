/*
 * Keeps request counters for a backpressured stream in AtomicLong values, where Long.MAX_VALUE
 * means unbounded and sums or products that overflow are pinned at Long.MAX_VALUE. The add methods
 * raise a counter with addCap inside a compare-and-set retry loop and return the value seen before
 * the change. The subtract methods lower it and return the value after. The Capped variants also
 * leave Long.MIN_VALUE untouched and return it.
 */
package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicLong;

public final class BackpressureUtils {

    public static long addRequested(AtomicLong current, long toAdd) {
        long r, u;
        do {
            r = current.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            // Example: r = Long.MAX_VALUE - 1 and toAdd = 5 overflow in addCap, so the counter
            // becomes Long.MAX_VALUE.
            u = addCap(r, toAdd);
        } while (!current.compareAndSet(r, u));

        return r;
    }

    public static long addRequestedCapped(AtomicLong current, long toAdd) {
        long r, u;
        do {
            r = current.get();
            if (r == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            u = addCap(r, toAdd);
        } while (!current.compareAndSet(r, u));

        return r;
    }

    public static long addCap(long a, long b) {
        long u = a + b;
        if (u < 0) {
            return Long.MAX_VALUE;
        }
        return u;
    }

    public static long multiplyCap(long a, long b) {
        long u = a * b;
        // If neither operand has a bit set at position 31 or above, both are below 2^31 and the
        // product stays below 2^62, so the division check is skipped.
        if (((a | b) >>> 31) != 0) {
            if (u / a != b) {
                return Long.MAX_VALUE;
            }
        }
        return u;
    }

    /**
     * Returns the new value, unlike addRequested. Producing more than requested is reported to
     * RxJavaPlugins.onError and the count is clamped to 0.
     */
    public static long subtractProduced(AtomicLong requests, long n) {
        long current;
        long update;
        do {
            current = requests.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            // Example: current 5 and n 7 give -2, which is reported and then stored as 0.
            update = current - n;
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }
        } while (!requests.compareAndSet(current, update));
        return update;
    }

    public static long subtractProducedCapped(AtomicLong requests, long n) {
        long current;
        long update;
        do {
            current = requests.get();
            if (current == Long.MIN_VALUE) {
                return Long.MIN_VALUE;
            }
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            update = current - n;
            if (update < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + update));
                update = 0;
            }
        } while (!requests.compareAndSet(current, update));
        return update;
    }
}
