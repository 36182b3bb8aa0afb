package unnamed;

import android.text.TextUtils;

import com.eldanex.storage.AsyncTask;
import com.eldanex.storage.FileUtils;
import com.eldanex.storage.GsonUtils;
import com.eldanex.storage.TryAgain;
import com.obrevo.entities.RemoteSuperResolutionSoEntity;
import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.download.DownloadListener;
import com.obrevo.file_downloader.download.FileDownload;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkFactory;
import com.obrevo.wlcgsdk.R;

import java.io.File;

/**
 * Download of the super-resolution library archive: a failed download is retried while
 * downloadTryAgain allows (at once when the network is up, else after a delay), then reported as
 * 6431; a finished one must match the remote MD5, is unpacked off the callback thread and the
 * model is requested.
 */
public final class SrSoDownloadListener extends DownloadListener {

    public final RequestSuperResolutionSo manager;
    public final RemoteSuperResolutionSoEntity entity;

    public SrSoDownloadListener(RequestSuperResolutionSo manager, Object tag, RemoteSuperResolutionSoEntity entity) {
        super(tag);
        this.manager = manager;
        this.entity = entity;
    }

    @Override
    public void onStart(Progress progress) {
    }

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void onError(Progress progress) {
        WLLog.d(RequestSuperResolutionSo.TAG, "download error " + (System.currentTimeMillis() - manager.lastTime));
        TryAgain tryAgain = manager.downloadTryAgain;
        if (tryAgain.canTryAgain()) {
            tryAgain.doTryAgain();
            Runnable retry = () -> {
                String url = entity.getRemoteSoPath();
                String tag = "download_superscript_so" + url;
                FileDownload.getInstance().request(tag, url).folder(manager.downloadDir.getAbsolutePath()).postOnMainThread(false)
                        .register(new SrSoDownloadListener(manager, tag, entity)).save().start();
            };
            if (NetworkFactory.getInstance().isNetworkConnected()) {
                WLLog.i(RequestSuperResolutionSo.TAG, "will retry download,current retry download count = " + tryAgain.getCurrentTryCount());
                retry.run();
            } else {
                WLLog.i(RequestSuperResolutionSo.TAG, "network is not connected,will retry download after "
                        + WLCGSDKConstants.Time.DOWNLOAD_SUPER_SCRIPT_RETRY_DELAY_TIME + "ms,current retry download count = " + tryAgain.getCurrentTryCount());
                WLCGConfigUtils.postDelay(retry, WLCGSDKConstants.Time.DOWNLOAD_SUPER_SCRIPT_RETRY_DELAY_TIME);
            }
        } else {
            RequestSuperResolutionSo.reportStatus(manager, 6431, SdkConfigUtils.buildErrorJsonWithThrowable(107,
                    WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_download_failed, GsonUtils.toJSONString(entity)), progress.exception).toString());
            if (manager.callback != null) {
                manager.callback.onFailed("download failed " + manager.token);
            }
        }
    }

    @Override
    public void onFinish(File file, Progress progress) {
        WLLog.d(RequestSuperResolutionSo.TAG, "download success " + (System.currentTimeMillis() - manager.lastTime));
        String fileMD5 = FileUtils.getFileMD5ToString(file);
        String infoMD5 = entity.getRemoteSoMd5();
        if (!TextUtils.equals(fileMD5, infoMD5)) {
            WLLog.e(RequestSuperResolutionSo.TAG, "onFinish check md5 fail：fileMD5=" + fileMD5 + ",infoMD5=" + infoMD5 + " ["
                    + (file == null ? "file is null " : file.getAbsolutePath() + "]del=" + file.delete()));
            RequestSuperResolutionSo.reportStatus(manager, 6431, SdkConfigUtils.buildErrorJson(-1403,
                    WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_md5_verify_failed, fileMD5, GsonUtils.toJSONString(entity)), "").toString());
            return;
        }
        AsyncTask.run(() -> {
            try {
                RequestSuperResolutionSo.unzipAndSave(manager, file, entity);
                RequestSuperResolutionSo.reportStatus(manager, 6437, WLCGResUtils.INSTANCE.getString(
                        R.string.obrevo_game_sr_so_download_success_use_this, GsonUtils.toJSONString(entity)));
                manager.requestModel();
            } catch (Exception e) {
                WLLog.e(RequestSuperResolutionSo.TAG, "unzip failed", e);
                RequestSuperResolutionSo.reportStatus(manager, 6431, SdkConfigUtils.buildErrorJsonWithThrowable(-1402,
                        WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_sr_so_unzip_failed, GsonUtils.toJSONString(entity)), e).toString());
            }
        }, 101);
    }
}
