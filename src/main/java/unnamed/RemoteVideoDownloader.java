/*
 * Keeps the state of one remote video download and decides, on each download error, whether to
 * schedule another attempt or report failure. onDownloadError asks the TryAgain helper. While the
 * helper allows another attempt, it records the attempt and posts a RetryDownloadTask for this
 * same downloader. Otherwise it passes the error code and message to the callback.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.obrevo.check_playperformance.entity.RemoteVideoInfo;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TryAgain;
import com.obrevo.utils.log.WLLog;

/**
 * Downloads a remote video, retrying after 1000 ms delays while TryAgain permits.
 */
public final class RemoteVideoDownloader {
   public static final String logTag = WLCGTAGUtils.INSTANCE.buildLogTAG("dwloadRemoteH265");
   public final TryAgain retryHelper;
   public RemoteVideoInfo remoteVideoInfo;
   public String originUrl;
   public String downloadUrl;
   public String downloadFileName;
   public Context context;
   public RemoteVideoDownloadCallback callback;

   public RemoteVideoDownloader() {
      WLLog.d(logTag, "create");
      // The helper is created once per downloader, so every error of this instance draws on the
      // same retry count; nothing here resets it.
      this.retryHelper = new TryAgain("DownloadRemoteVideo", 2);
   }

   /**
    * callback gets onFailed once, only after retries run out, so it must be set by then.
    */
   public static void onDownloadError(RemoteVideoDownloader downloader, int code, String error) {
      WLLog.w(logTag, "downloadError:" + error);
      if (downloader.retryHelper.canTryAgain()) {
         // doTryAgain runs before the task is posted and before the count is read for the log
         // line.
         downloader.retryHelper.doTryAgain();
         RetryDownloadTask runnable = new RetryDownloadTask(downloader);
         Log.i(logTag, "network is not connected,will retry download after 1000ms,current retry download count = " + downloader.retryHelper.getCurrentTryCount());
         WLCGConfigUtils.postDelay(runnable, 1000L);
      } else {
         WLLog.w(logTag, "download fail,will return downloadError");
         downloader.callback.onFailed(code, error);
      }
   }
}
