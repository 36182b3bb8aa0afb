/*
 * Runnable that gives one Progress snapshot to every listener of the task. The listeners map is
 * read when run executes, not when this object is built, so it reflects any changes made before
 * then.
 */
package unnamed;

import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.download.DownloadListener;
import com.obrevo.file_downloader.download.DownloadTask;

public final class ProgressNotifier2 implements Runnable {
   public final DownloadTask task;
   public final Progress progress;

   public ProgressNotifier2(DownloadTask task, Progress progress) {
      this.task = task;
      this.progress = progress;
   }

   @Override
   public final void run() {
      for (DownloadListener listener : this.task.listeners.values()) {
         listener.onProgress(this.progress);
      }

   }
}
