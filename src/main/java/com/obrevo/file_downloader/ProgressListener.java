package com.obrevo.file_downloader;

import java.io.File;

/**
 * Download events of one task.
 */
public interface ProgressListener {
    void onStart(Progress progress);

    void onProgress(Progress progress);

    void onError(Progress progress);

    void onFinish(File file, Progress progress);

    void onRemove(Progress progress);
}
