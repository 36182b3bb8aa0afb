/*
 * Reports one Progress snapshot to every listener of a DownloadTask, on whatever thread runs it.
 * The listeners are read from task.listeners when run executes, not at construction, so listeners
 * added in between are included.
 */
package unnamed;

import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.download.DownloadListener;
import com.obrevo.file_downloader.download.DownloadTask;

import java.util.Collection;

public final class ProgressNotifier3 implements Runnable {

    public final DownloadTask task;

    public final Progress progress;

    public ProgressNotifier3(DownloadTask task, Progress progress) {
        this.task = task;
        this.progress = progress;
    }

    @Override
    public final void run() {
        Collection<DownloadListener> listeners = task.listeners.values();
        for (DownloadListener listener : listeners) {
            listener.onProgress(progress);
        }
    }
}
