/*
 * Tallies codec call failures per call site, keyed by the strings "in", "out", "doframe" and
 * "callback", plus a count of codec rebuilds. reset zeroes all five counters but leaves mimeType
 * as it was.
 */
package com.obrevo.media.entity;

/**
 * @description: 存放codec内部错误 dequeueInputBuffer、dequeueOutputBuffer、dequeueOutputBuffer、queueInputBuffer这四个函数调用的异常次数
 */
public class BufferErrorCount {
    public String mimeType;
    public int in;
    public int out;
    public int doframe;
    public int callback;

    /**
     * 重建MediaCodec的次数
     */
    public int recreateCodecCount;

    public void addCount(String methodName) {
        // Matching is case-sensitive, and any other name is silently ignored. A null methodName
        // throws NullPointerException, because a String switch hashes its argument.
        switch (methodName) {
            case "in":
                in++;
                break;
            case "out":
                out++;
                break;
            case "doframe":
                doframe++;
                break;
            case "callback":
                callback++;
                break;
        }
    }

    public void addRecreateCodecCount() {
        recreateCodecCount++;
    }

    public void reset() {
        in = 0;
        out = 0;
        doframe = 0;
        callback = 0;
        recreateCodecCount = 0;
    }
}
