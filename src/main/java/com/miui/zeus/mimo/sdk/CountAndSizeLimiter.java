/*
 * Disk cache limit that accepts a state only while the given size and file count both stay within
 * positive bounds fixed at construction; the file argument itself is not consulted.
 */
package com.miui.zeus.mimo.sdk;

import java.io.File;

public class CountAndSizeLimiter extends DiskCacheLimiter {

    private final long maxSize;
    private final int maxCount;

    public CountAndSizeLimiter(int maxCount, long maxSize) {
        if (maxCount <= 0) {
            throw new IllegalArgumentException("Max count must be positive number!");
        }
        if (maxSize <= 0) {
            throw new IllegalArgumentException("Max size must be positive number!");
        }
        this.maxCount = maxCount;
        this.maxSize = maxSize;
    }

    @Override
    public boolean accept(File file, long fileSize, int fileAmount) {
        // Both bounds are inclusive: with maxCount 10, ten files pass and eleven fail.
        return fileSize <= maxSize && fileAmount <= maxCount;
    }

}
