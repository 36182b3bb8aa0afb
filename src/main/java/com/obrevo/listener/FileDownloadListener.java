/*
 * Logs the life of a file download through WLLog, covering start, pause, finish and error.
 * Progress is logged only while the download fraction lies inside fixed windows, so most progress
 * updates write nothing.
 */
package com.obrevo.listener;

import android.graphics.PointF;

import com.obrevo.file_downloader.Progress;
import com.obrevo.file_downloader.download.DownloadListener;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileDownloadListener extends DownloadListener {
    public FileDownloadListener(Object tag) {
        super(tag);
        // The list's field initializer runs before this body, so the list already exists here;
        // each PointF holds an inclusive lower and upper fraction bound.
        showProgressLogList.add(new PointF(0.1f,0.2f));
        showProgressLogList.add(new PointF(0.4f,0.5f));
        showProgressLogList.add(new PointF(0.7f,0.8f));
    }

    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("FileDownload");
    private List<PointF> showProgressLogList = new ArrayList<>();
    @Override
    public void onStart(Progress progress) {
        WLLog.v(TAG,"download start");
    }

    @Override
    public void onProgress(Progress progress) {
        float progressfloat = progress.fraction;
        for (PointF p : showProgressLogList) {
            // The windows are inclusive and do not overlap, so a fraction of 0.45 logs once and
            // 0.3 logs nothing.
            if(progressfloat >= p.x && progressfloat <= p.y) {
                WLLog.v(TAG,"download progress:" + progress.toString());
            }
        }
    }

    @Override
    public void onFinish(File file, Progress progress) {
        WLLog.v(TAG,"download finish:" + progress.toString());
    }

    @Override
    public void onError(Progress progress) {
        WLLog.e(TAG,"download error:" + progress.toString());
        // If there is no exception, an empty error line is still written.
        WLLog.e(TAG,progress.exception == null?"":progress.exception.toString());
    }

    @Override
    public void onPause(Progress progress) {
        WLLog.v(TAG,"download onPause:" + progress.toString());
    }

    /**
     * Removal is not logged.
     */
    @Override
    public void onRemove(Progress progress) {

    }
}
