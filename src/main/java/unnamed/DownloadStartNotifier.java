/*
 * Runnable that tells each listener registered on a download task that the download has started,
 * passing every listener the same Progress object.
 */
package unnamed;

import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.download.DownloadListener;
import com.obrevo.file_downloader.download.DownloadTask;

/**
 * 开始下载通知任务
 */
public final class DownloadStartNotifier implements Runnable {

    public final DownloadTask task;
    public final Progress progress;

    public DownloadStartNotifier(DownloadTask task, Progress progress) {
        this.task = task;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The listener map is read when run executes, not at construction, so listeners added
        // before that moment are notified too.
        for (DownloadListener listener : task.listeners.values()) {
            listener.onStart(progress);
        }
    }
}
