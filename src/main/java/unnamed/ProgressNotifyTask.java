/*
 * A Runnable that delivers one Progress snapshot to the listeners registered on a DownloadTask.
 */
package unnamed;

import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.download.DownloadListener;
import com.obrevo.file_downloader.download.DownloadTask;

/**
 * 依次通知每个下载监听器当前进度和暂停
 */
public final class ProgressNotifyTask implements Runnable {
    public final DownloadTask task;
    public final Progress progress;

    public ProgressNotifyTask(DownloadTask downloadTask, Progress progress) {
        this.task = downloadTask;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Listeners are visited in the map's iteration order. Each listener gets both calls before
        // the next listener gets any.
        for (DownloadListener downloadListener : this.task.listeners.values()) {
            downloadListener.onProgress(progress);
            downloadListener.onPause(progress);
        }
    }
}
