/*
 * Handles the outcome of downloading a library archive for a RequestSuperResolutionSo request. A
 * finished file is checked against the MD5 in soInfo. On a match it goes to UnzipSoFilesTask; on a
 * mismatch it is deleted, status 6431 is reported with code -1403 and the callback is told. A
 * failed download is retried through downloadTryAgain, at once when the network is up or after
 * 3000 ms when it is not. Once retries run out, status 6431 is reported with code 107 and the
 * callback is told.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.obrevo.entities.RemoteSuperResolutionSoEntity;
import com.obrevo.file_downloader.Progress;
import com.eldanex.storage.AsyncTask;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.FileUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkFactory;
import com.obrevo.wlcgsdk.R;

import java.io.File;

import org.json.JSONObject;

public final class SoDownloadCallback extends DownloadProgressListener {
    public final RequestSuperResolutionSo downloader;
    public final RemoteSuperResolutionSoEntity soInfo;

    public SoDownloadCallback(RequestSuperResolutionSo downloader, String logTag, RemoteSuperResolutionSoEntity soInfo) {
        super(logTag);
        this.downloader = downloader;
        this.soInfo = soInfo;
    }

    @Override
    public void onFinish(Object result, Progress progress) {
        File outputFile = (File) result;
        WLLog.v(DownloadProgressListener.TAG, "download finish:" + progress.toString());
        WLLog.d(RequestSuperResolutionSo.TAG, "download success " + (System.currentTimeMillis() - downloader.lastTime));

        final String fileMD5 = FileUtils.getFileMD5ToString(outputFile);
        final String infoMD5 = soInfo.getRemoteSoMd5();
        // Exact string comparison; two null values count as equal.
        if (!TextUtils.equals(fileMD5, infoMD5)) {
            // The file is deleted inside this log message's expression, and only when it is
            // non-null, so removing or reworking the log line also drops the delete.
            WLLog.e(RequestSuperResolutionSo.TAG, "onFinish check md5 fail：fileMD5=" + fileMD5 + ",infoMD5=" + infoMD5 + " [" + (outputFile == null ? "file is null " : (outputFile.getAbsolutePath() + "]" + "del=" + outputFile.delete())));
            JSONObject report = SdkConfigUtils.buildErrorJson(-1403, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_md5_verify_failed, fileMD5, GsonUtils.toJSONString(soInfo)), "");
            RequestSuperResolutionSo.reportStatus(downloader, 6431, report.toString());
            // callback may be null, in which case the failure is only reported.
            SuperResolutionSoCallback callback = downloader.callback;
            if (callback != null) {
                callback.onFailed("md5 not compare " + downloader.token);
            }
        } else {
            // Unzipping is handed to AsyncTask rather than done inside this callback.
            AsyncTask.run(new UnzipSoFilesTask(this, outputFile), 101);
        }
    }

    @Override
    public void onError(Progress progress) {
        // The base listener's error handling runs before any retry decision.
        super.onError(progress);
        Log.d(RequestSuperResolutionSo.TAG, "download error " + (System.currentTimeMillis() - downloader.lastTime));
        // canTryAgain decides whether attempts remain, and doTryAgain is called before the retry
        // task runs or is posted.
        if (downloader.downloadTryAgain.canTryAgain()) {
            downloader.downloadTryAgain.doTryAgain();
            RetryDownloadTask task = new RetryDownloadTask(this);
            if (NetworkFactory.getInstance().isNetworkConnected()) {
                WLLog.i(RequestSuperResolutionSo.TAG, "will retry download,current retry download count = " + downloader.downloadTryAgain.getCurrentTryCount());
                task.run();
            } else {
                WLLog.i(RequestSuperResolutionSo.TAG, "network is not connected,will retry download after " + 3000 + "ms,current retry download count = " + downloader.downloadTryAgain.getCurrentTryCount());
                WLCGConfigUtils.postDelay(task, 3000L);
            }
            return;
        }
        // Reached only when retries are used up. Here the status is reported and the callback is
        // told of the failure.
        JSONObject report = SdkConfigUtils.buildErrorJsonWithThrowable(107, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_download_failed, GsonUtils.toJSONString(soInfo)), progress.exception);
        RequestSuperResolutionSo.reportStatus(downloader, 6431, report.toString());
        SuperResolutionSoCallback callback = downloader.callback;
        if (callback != null) {
            callback.onFailed("download failed " + downloader.token);
        }
    }
}
