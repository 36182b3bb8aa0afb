package unnamed;

import com.eldanex.storage.FileUtils;
import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.download.DownloadListener;
import com.obrevo.utils.log.WLLog;

import java.io.File;

/**
 * Download events of the play check's sample video: a finished file is checked (access, then MD5
 * when asked) before it goes to the downloader's callback; every failure goes through
 * RemoteVideoDownloader.onDownloadError, which retries while it may.
 */
public final class RemoteVideoDownloadListener extends DownloadListener {
    private final RemoteVideoDownloader downloader;
    private final boolean firstDownload;

    public RemoteVideoDownloadListener(RemoteVideoDownloader downloader, Object tag, boolean firstDownload) {
        super(tag);
        this.downloader = downloader;
        this.firstDownload = firstDownload;
    }

    @Override
    public void onStart(Progress progress) {
        WLLog.v(RemoteVideoDownloader.logTag, "download start, first:" + firstDownload);
    }

    @Override
    public void onProgress(Progress progress) {
        WLLog.v(RemoteVideoDownloader.logTag, "download onProgress:" + progress.fraction);
    }

    @Override
    public void onError(Progress progress) {
        RemoteVideoDownloader.onDownloadError(downloader, -1015, progress.exception == null ? "" : progress.exception.toString());
    }

    @Override
    public void onFinish(File file, Progress progress) {
        WLLog.d(RemoteVideoDownloader.logTag, "download finish:" + file.getAbsolutePath());
        if (!FileUtils.isAccessableFile(file)) {
            RemoteVideoDownloader.onDownloadError(downloader, -1013, "file can not access");
        } else if (!downloader.remoteVideoInfo.isCheckMD5() || FileUtils.checkMd5(file, downloader.remoteVideoInfo.getMd5())) {
            downloader.callback.onSuccess(file, downloader.remoteVideoInfo);
        } else {
            RemoteVideoDownloader.onDownloadError(downloader, -1403, "md5 verify error:" + file.delete());
        }
    }
}
