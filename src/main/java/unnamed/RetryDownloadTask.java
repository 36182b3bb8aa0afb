package unnamed;

import com.obrevo.file_downloader.download.FileDownload;
import com.obrevo.utils.log.WLLog;

/**
 * Requests the play check's sample video again after a failed download.
 */
public final class RetryDownloadTask implements Runnable {
    private final RemoteVideoDownloader downloader;

    public RetryDownloadTask(RemoteVideoDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        WLLog.d(RemoteVideoDownloader.logTag, "retry download:" + downloader.retryHelper.getCurrentTryCount());
        FileDownload.getInstance().request(downloader.downloadUrl, downloader.originUrl)
                .fileName(downloader.downloadFileName)
                .register(new RemoteVideoDownloadListener(downloader, downloader.downloadUrl, false))
                .save().start();
    }
}
