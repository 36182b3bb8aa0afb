/*
 * Serves a fixed in-memory byte array as a ByteSource, where each read continues from the position
 * set by the last seek.
 */
package com.miui.zeus.mimo.sdk;

import com.xiaomi.ad.videocache.ProxyCacheException;

import java.io.ByteArrayInputStream;

/**
 * {@link ByteSource} that uses {@link ByteArrayInputStream} to read and seek source data.
 */
public class ByteArraySource implements ByteSource {

    private final byte[] data;
    private ByteArrayInputStream stream;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public long length() throws ProxyCacheException {
        return data.length;
    }

    @Override
    public void seek(long position) throws ProxyCacheException {
        // Each seek builds a fresh stream from index 0 and skips forward, which is what lets a
        // seek move backwards; seek must come before the first read, because the stream is only
        // created here.
        stream = new ByteArrayInputStream(data);
        stream.skip(position);
    }

    @Override
    public int read(byte[] buffer) throws ProxyCacheException {
        // After a seek to 7 on 10 bytes, a 5-byte buffer gets 3 bytes, and the next read returns
        // -1 because the stream is at its end.
        return stream.read(buffer, 0, buffer.length);
    }

    @Override
    public void close() throws ProxyCacheException {
        // do nothing
    }
}
