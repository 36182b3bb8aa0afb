/*
 * Runnable that hands one Progress object to every listener of a download task.
 */
package unnamed;

import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.ProgressListener;
import com.obrevo.file_downloader.download.DownloadTask;

public final class DownloadProgressNotifier implements Runnable {

    public final Progress progress;
    public final DownloadTask task;

    public DownloadProgressNotifier(DownloadTask downloadTask, Progress progress) {
        this.task = downloadTask;
        this.progress = progress;
    }

    @Override
    public final void run() {
        // Each listener in task.listeners gets onProgress and then onError, both with this same
        // progress.
        for (ProgressListener listener : this.task.listeners.values()) {
            listener.onProgress(this.progress);
            listener.onError(this.progress);
        }
    }
}
