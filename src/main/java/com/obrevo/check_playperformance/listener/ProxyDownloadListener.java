/*
 * Download listener that only logs each download event at verbose level under its own tag and does
 * nothing else. The tag object given to the constructor goes to the DownloadListener superclass.
 */
package com.obrevo.check_playperformance.listener;

import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.download.DownloadListener;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.io.File;

public class ProxyDownloadListener extends DownloadListener {

    /**
     * Log tag, separate from the tag object handed to the superclass.
     */
    public String TAG;

    public ProxyDownloadListener(Object tag) {
        super(tag);
        TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ProxyDLListener");
    }

    @Override
    public void onError(Progress progress) {
        WLLog.v(TAG, "download error:" + progress.toString());
    }

    @Override
    public void onPause(Progress progress) {
        WLLog.v(TAG, "download onPause:" + progress.toString());
    }

    @Override
    public void onProgress(Progress progress) {
        WLLog.v(TAG, "download onProgress:" + progress.toString());
    }

    @Override
    public void onRemove(Progress progress) {
        WLLog.v(TAG, "onRemove:" + progress.toString());
    }

    @Override
    public void onStart(Progress progress) {
        // Unlike the other callbacks, the start log omits the progress details.
        WLLog.v(TAG, "download start");
    }

    @Override
    public void onFinish(File file, Progress progress) {
        WLLog.v(TAG, "download finish:" + progress.toString());
    }
}
