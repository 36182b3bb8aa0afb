/*
 * Runnable that walks every listener registered on a DownloadTask, passing each the given progress
 * and then onFinish with the downloaded file.
 */
package unnamed;

import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.ProgressListener;
import com.obrevo.file_downloader.download.DownloadListener;
import com.obrevo.file_downloader.download.DownloadTask;

import java.io.File;
import java.util.Iterator;

public final class ProgressDispatcher implements Runnable {
    public final DownloadTask task;
    public final Progress progress;
    public final File file;

    public ProgressDispatcher(DownloadTask task, Progress progress, File file) {
        this.task = task;
        this.progress = progress;
        this.file = file;
    }

    @Override
    public final void run() {
        Iterator<DownloadListener> iterator = task.listeners.values().iterator();
        while (iterator.hasNext()) {
            ProgressListener listener = (DownloadListener) iterator.next();
            // Each listener gets onProgress before onFinish. Listeners are handled one at a time,
            // in the iteration order of the listeners map.
            listener.onProgress(progress);
            listener.onFinish(file, progress);
        }
    }
}
