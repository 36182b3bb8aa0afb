/*
 * A cache limiter that admits an entry only when its size is at most a fixed positive limit, with
 * equality allowed. It ignores both the file and the current entry count.
 */
package com.miui.zeus.mimo.sdk;

import java.io.File;

public class MaxFileSizeLimiter extends DiskCacheLimiter {
    private final long maxSize;

    public MaxFileSizeLimiter(long maxFileSize) {
        if (maxFileSize <= 0L) {
            throw new IllegalArgumentException("Max size must be positive number!");
        } else {
            this.maxSize = maxFileSize;
        }
    }

    @Override
    public boolean canCache(File file, long size, int totalCount) {
        return size <= this.maxSize;
    }
}
