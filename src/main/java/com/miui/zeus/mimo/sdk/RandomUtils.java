/*
 * Small numeric helpers: clamping, MD5-based random ids and bounded random longs.
 */
package com.miui.zeus.mimo.sdk;

import java.util.Random;
import java.util.UUID;

public final class RandomUtils {

    private RandomUtils() {
    }

    /**
     * When minValue exceeds maxValue, the result is maxValue.
     */
    public static long clampLong(long v, long minValue, long maxValue) {
        return Math.min(Math.max(v, minValue), maxValue);
    }

    public static int clampInt(int v, int minValue, int maxValue) {
        return Math.min(Math.max(v, minValue), maxValue);
    }

    public static String generateUniqueId() {
        Random random = new Random(System.nanoTime());
        try {
            return HashUtils.md5OfString(UUID.randomUUID().toString() +
                    ":" + random.nextLong());
        } catch (Exception ignore) {
            // ignore
        }
        return HashUtils.md5OfString(Long.toString(random.nextLong()));
    }

    public static long randomLongBelow(long below) {
        return randomLongBetween(0, below);
    }

    /**
     * After the swap, min holds the larger bound, so the result lies between the smaller bound and
     * just below the larger: (5, 10) and (10, 5) both give 5 to 9. Equal bounds return that bound.
     */
    public static long randomLongBetween(long min, long max) {
        if (min == max) {
            return min;
        }
        if (min <= max) {
            long tmp = min;
            min = max;
            max = tmp;
        }
        return (Math.abs(new Random(System.currentTimeMillis()).nextLong())) % (min - max) + max;
    }
}
