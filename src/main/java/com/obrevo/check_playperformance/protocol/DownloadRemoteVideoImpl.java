/*
 * Fetches a remote test video into the app cache and reports the outcome to a
 * DownloadRemoteVideoListener. The public download call stores its arguments in fields. It reuses
 * an existing cache file when that file is readable and passes the optional MD5 check; otherwise
 * it checks free space and hands the URL to the shared FileDownload engine. Callbacks from that
 * engine send success to onDownloadSuccess and every failure to downloadError, which either
 * schedules another attempt after one second or reports onFail. The fields and the retry counter
 * are shared by all calls on one instance.
 */
package com.obrevo.check_playperformance.protocol;

import android.content.Context;
import android.util.Log;

import com.obrevo.check_playperformance.entity.RemoteVideoInfo;
import com.obrevo.check_playperformance.listener.DownloadRemoteVideoListener;
import com.obrevo.check_playperformance.listener.ProxyDownloadListener;
import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.download.FileDownload;
import com.obrevo.utils.WLCGConfigUtils;
import com.eldanex.storage.FileUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TryAgain;
import com.obrevo.utils.log.WLLog;

import java.io.File;

public class DownloadRemoteVideoImpl implements DownloadRemoteVideoProtocol {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("dwloadRemoteH265");

    private Context mContext;
    private RemoteVideoInfo mRemoteVideoInfo;
    private DownloadRemoteVideoListener mDownloadRemoteVideoListener;

    private String downloadFileName;
    private String url;
    private String taskTag;
    /**
     * Retry counter built once in the constructor; the public download call does not reset it, so
     * attempts count across every call on this instance.
     */
    private TryAgain mWLCGTryAgainUtils;

    public DownloadRemoteVideoImpl() {
        WLLog.d(TAG, "create");
        mWLCGTryAgainUtils = new TryAgain("DownloadRemoteVideo", 2);
    }

    @Override
    public void download(Context context, RemoteVideoInfo _remoteVideoInfo, DownloadRemoteVideoListener _downloadRemoteVideoListener) {
        this.mContext = context;
        this.mRemoteVideoInfo = _remoteVideoInfo;
        this.mDownloadRemoteVideoListener = _downloadRemoteVideoListener;

        WLLog.d(TAG, "" + mRemoteVideoInfo.toString());
        // The MIME type picks the cache name, so each type has one cached file: "video/hevc"
        // becomes checkPlay_video_hevc.dat.
        downloadFileName = "checkPlay_" + mRemoteVideoInfo.getMimeType().replaceAll("/", "_") + ".dat";
        WLLog.d(TAG, "downloadFileName = " + downloadFileName);

        File remotePluginCacheDir = new File(mContext.getCacheDir(), "checkPlay_cache");

        if (!FileUtils.createDir(remotePluginCacheDir)) {
            WLLog.w(TAG, "create remotePluginCacheDir fail!!" + remotePluginCacheDir.getAbsolutePath());
            mDownloadRemoteVideoListener.onFail(-1011, "create playH265 cache dir failed:" + remotePluginCacheDir.getAbsolutePath());
            return;
        }

        File cacheFile = new File(remotePluginCacheDir, downloadFileName);

        // A cached file that is readable and, when isCheckMD5 is set, matches the expected MD5 is
        // returned with no network request, and onDownloadStart is not sent on this path.
        if (FileUtils.isAccessableFile(cacheFile)) {
            WLLog.d(TAG, "cache file is accessable");
            if (!mRemoteVideoInfo.isCheckMD5()) {
                mDownloadRemoteVideoListener.onDownloadSuccess(cacheFile, mRemoteVideoInfo);
                return;
            } else {
                if (FileUtils.checkMd5(cacheFile, mRemoteVideoInfo.getMd5())) {
                    mDownloadRemoteVideoListener.onDownloadSuccess(cacheFile, mRemoteVideoInfo);
                    return;
                } else {
                    WLLog.d(TAG, "cache file check fail,will download new file ");
                }
            }
        } else {
            WLLog.d(TAG, "cache file is not accessable,will download new file ");
        }

        long remotePluginCacheDirSize_SpareSpace = FileUtils.getAvailableSpace(remotePluginCacheDir.getAbsolutePath());
        // Requires at least 104,857,600 bytes (100 MB) free where the cache directory lives before
        // any download starts.
        if (remotePluginCacheDirSize_SpareSpace < 1024 * 1024 * 100) {//100MB
            mDownloadRemoteVideoListener.onFail(-1012, "cache H265 video space not enough!");
            return;
        }

        // setFolder changes the singleton downloader, so the file is written into checkPlay_cache
        // under downloadFileName.
        FileDownload.getInstance().setFolder(remotePluginCacheDir.getAbsolutePath());
        url = mRemoteVideoInfo.getAddress();
        // The URL doubles as the task key and as the tag given to ProxyDownloadListener.
        taskTag = url;

        download(true);
    }

    /**
     * Starts one attempt; false marks a retry from downloadError, which suppresses the
     * onDownloadStart callback.
     */
    private void download(boolean _isFirstDownload) {
        final boolean isFirstDownload = _isFirstDownload;
        WLLog.d(TAG, "start download:" + mWLCGTryAgainUtils.getCurrentTryCount());

        FileDownload.getInstance().request(taskTag, url)
                .fileName(downloadFileName)
                .register(new ProxyDownloadListener(taskTag) {

                    @Override
                    public void onProgress(Progress progress) {
                        super.onProgress(progress);

                        mDownloadRemoteVideoListener.onDownloadProgress(progress.fraction);
                    }

                    @Override
                    public void onError(Progress progress) {
                        super.onError(progress);

                        // Transfer errors use code -1015 and the exception text, or an empty
                        // message when no exception was recorded.
                        downloadError(-1015, progress.exception == null ? "" : progress.exception.toString());
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        super.onFinish(file, progress);

                        WLLog.d(TAG, "download finish:" + file.getAbsolutePath());
                        if (FileUtils.isAccessableFile(file)) {
                            if (!mRemoteVideoInfo.isCheckMD5()) {
                                mDownloadRemoteVideoListener.onDownloadSuccess(file, mRemoteVideoInfo);
                            } else {
                                if (FileUtils.checkMd5(file, mRemoteVideoInfo.getMd5())) {
                                    mDownloadRemoteVideoListener.onDownloadSuccess(file, mRemoteVideoInfo);
                                } else {
                                    // A hash mismatch deletes the bad file before retrying, and
                                    // the message ends with whether that delete succeeded.
                                    downloadError(-1403, "md5 verify error:" + file.delete());
                                }
                            }
                        } else {
                            downloadError(-1013, "file can not access");
                        }
                    }

                    @Override
                    public void onStart(Progress progress) {
                        super.onStart(progress);

                        if (isFirstDownload) {
                            mDownloadRemoteVideoListener.onDownloadStart();
                        }
                    }
                }).save().start();
    }

    /**
     * Every failure after the request starts comes here; while the TryAgain counter allows,
     * download(false) is posted to run 1000 ms later, otherwise only the code and message of this
     * last failure reach onFail.
     */
    private void downloadError(int errCode, String errMsg) {
        WLLog.w(TAG, "downloadError:" + errMsg);
        if (mWLCGTryAgainUtils.canTryAgain()) {
            mWLCGTryAgainUtils.doTryAgain();

            Runnable tryAgainRunnable = new Runnable() {
                @Override
                public void run() {
                    download(false);
                }
            };
            Log.i(TAG, "network is not connected,will retry download after 1000ms,current retry download count = " + mWLCGTryAgainUtils.getCurrentTryCount());
            WLCGConfigUtils.postDelay(tryAgainRunnable, 1000L);
        } else {
            WLLog.w(TAG, "download fail,will return downloadError");
            mDownloadRemoteVideoListener.onFail(errCode, errMsg);
        }
    }
}
