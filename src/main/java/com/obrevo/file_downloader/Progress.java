package com.obrevo.file_downloader;

/**
 * State of one download: where from and to, how much of it is done, and the failure if any.
 */
public class Progress {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int LOADING = 2;
    public static final int PAUSE = 3;
    public static final int ERROR = 4;
    public static final int FINISH = 5;

    public Object tag;
    public String url;
    public String folder;
    public String fileName;
    public String filePath;
    /** Done part, 0 to 1. */
    public float fraction;
    public long totalSize = -1;
    public long currentSize;
    public int status = NONE;
    public Throwable exception;

    @Override
    public String toString() {
        return "Progress{" +
                "tag=" + tag +
                ", url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fraction=" + fraction +
                ", totalSize=" + totalSize +
                ", currentSize=" + currentSize +
                ", status=" + status +
                '}';
    }
}
