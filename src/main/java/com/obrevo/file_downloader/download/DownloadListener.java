package com.obrevo.file_downloader.download;

import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.ProgressListener;

/**
 * A listener registered on a download task under its tag.
 */
public abstract class DownloadListener implements ProgressListener {
    public final Object tag;

    public DownloadListener(Object tag) {
        this.tag = tag;
    }

    public void onPause(Progress progress) {
    }

    @Override
    public void onRemove(Progress progress) {
    }
}
