/*
 * Keeps cached bytes in one growing in-memory array. append extends it, read2 reads from any
 * offset, and complete only sets a flag that isCompleted reports. Nothing is released on close.
 */
package com.miui.zeus.mimo.sdk;

import com.xiaomi.ad.videocache.ProxyCacheException;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

/**
 * {@link ByteCache} that uses memory for temp data store.
 *
 * 内存缓存
 */
public class MemoryByteCache implements ByteCache {

    /**
     * Replaced with a new array on each append instead of being changed in place; volatile lets
     * other threads see the new array and the completion flag.
     */
    private volatile byte[] data;
    private volatile boolean completed;

    public MemoryByteCache() {
        this(new byte[0]);
    }

    public MemoryByteCache(byte[] data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public void append(byte[] newData, int size) throws ProxyCacheException {
        Preconditions.checkNotNull(data);
        Preconditions.checkArgument(size >= 0 && size <= newData.length);
        // Each append copies the whole array. For example, 3 stored bytes plus size 2 give a
        // 5-byte array with the new bytes at index 3 and 4.
        byte[] appendedData = Arrays.copyOf(data, data.length + size);
        System.arraycopy(newData, 0, appendedData, data.length, size);
        data = appendedData;
    }

    @Override
    public long length() throws ProxyCacheException {
        return data.length;
    }

    @Override
    public int read2(byte[] buffer, long offset, int size) throws ProxyCacheException {
        // An offset at or past the end returns -1, meaning no data.
        if (offset >= data.length) {
            return -1;
        }
        if (offset > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Too long offset for memory cache " + offset);
        }
        // ByteArrayInputStream caps the length at the array's end. With 10 bytes, offset 4 and
        // size 8, only 6 bytes are read.
        return new ByteArrayInputStream(data, (int) offset, data.length).read(buffer, 0, size);
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void close() throws ProxyCacheException {
        // do nothing
    }

    @Override
    public void complete() {
        completed = true;
    }
}
