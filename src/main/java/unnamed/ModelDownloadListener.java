package unnamed;

import com.eldanex.storage.TryAgain;
import com.obrevo.entities.SuperResolutionInfo;
import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.download.DownloadListener;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.network.NetworkFactory;

import java.io.File;
import java.util.concurrent.BrokenBarrierException;

/**
 * Download of one super-resolution model: a failure is retried while tryAgain allows (at once when
 * the network is up, else after a delay). The result (the file, or null once retries are used up)
 * goes into the requester's modelInfoMap before this callback thread waits at the barrier, whose
 * action (SuperResolutionModelChecker) checks all models once every download has ended.
 */
public final class ModelDownloadListener extends DownloadListener {

    public final SuperResolutionRequester requester;
    public final TryAgain tryAgain;
    public final SuperResolutionInfo info;

    public ModelDownloadListener(SuperResolutionRequester requester, Object tag, TryAgain tryAgain, SuperResolutionInfo info) {
        super(tag);
        this.requester = requester;
        this.tryAgain = tryAgain;
        this.info = info;
    }

    @Override
    public void onStart(Progress progress) {
    }

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void onError(Progress progress) {
        if (tryAgain.canTryAgain()) {
            tryAgain.doTryAgain();
            Runnable retry = () -> SuperResolutionRequester.downloadSuperResolutionFile(requester, info, tryAgain);
            if (NetworkFactory.getInstance().isNetworkConnected()) {
                WLLog.i(SuperResolutionRequester.requestLogTag, "will retry download,current retry download count = " + tryAgain.getCurrentTryCount());
                retry.run();
            } else {
                WLLog.i(SuperResolutionRequester.requestLogTag, "network is not connected,will retry download after "
                        + WLCGSDKConstants.Time.DOWNLOAD_SUPER_SCRIPT_RETRY_DELAY_TIME + "ms,current retry download count = " + tryAgain.getCurrentTryCount());
                WLCGConfigUtils.postDelay(retry, WLCGSDKConstants.Time.DOWNLOAD_SUPER_SCRIPT_RETRY_DELAY_TIME);
            }
        } else {
            WLLog.w(SuperResolutionRequester.requestLogTag, "stop!already retry download count = " + tryAgain.getCurrentTryCount());
            arrive(null);
        }
    }

    @Override
    public void onFinish(File file, Progress progress) {
        arrive(file);
    }

    private void arrive(File file) {
        requester.modelInfoMap.put(info, file);
        try {
            requester.barrier.await();
        } catch (BrokenBarrierException | InterruptedException e) {
            e.printStackTrace();
        }
    }
}
