/*
 * Decides which video codec and frame rate to suggest from a measured decode test. startPlay first
 * checks its inputs and H.265 support, and if any is missing it falls back to an H264_30
 * suggestion plus a report. Next it reuses a valid result cached in storage and suggests from it
 * without reporting. Otherwise it downloads a sample HEVC clip, plays it on a SurfaceView added to
 * the activity's content view, saves the measurements to storage, and both suggests and reports
 * from them. Every outcome goes through the listener stored at the start of startPlay.
 */
package com.obrevo.check_playperformance.protocol;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.obrevo.check_playperformance.checkplay.BaseCheckVideoPlay;
import com.obrevo.check_playperformance.checkplay.CheckVideoPlayFactory;
import com.obrevo.check_playperformance.entity.CheckPlayPerformanceConstants;
import com.obrevo.check_playperformance.entity.RemoteVideoInfo;
import com.obrevo.check_playperformance.entity.VideoPlayPerformance;
import com.obrevo.check_playperformance.listener.DownloadRemoteVideoListener;
import com.obrevo.check_playperformance.listener.OnCheckPlayCallback;
import com.obrevo.check_playperformance.listener.ProxyCheckPlayPerformanceListener;
import com.obrevo.file_downloader.FileTransferUtils;
import com.eldanex.storage.StorageProtol;
import com.obrevo.storage.WLStorageFactory;
import com.obrevo.utils.WLCGDeviceUtil;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGMediacodecUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.eldanex.bridge.entity.VideoCodecFpsEnum;

import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

public class CheckPlayPerformanceImpl implements CheckPlayPerformanceProtocol {
    private static final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("CheckPlayPerf");
    private StorageProtol mStorageProtocol ;

    /**
     * Created after the first successful download and reused by later startPlay calls on this
     * instance.
     */
    private BaseCheckVideoPlay mCheckPlay;

    /**
     * Created on the first download attempt and reused afterwards.
     */
    private DownloadRemoteVideoProtocol mDownloadRemoteVideoProtocol;
    private ProxyCheckPlayPerformanceListener mProxyCheckPlayPerformanceListener;

    public CheckPlayPerformanceImpl() {
        WLLog.d(TAG, "create");
    }

    /**
     * The decode rate chooses the codec and the render rate chooses the frame rate, each compared
     * with its threshold using >=. For example, decode at or above its threshold with render below
     * gives H265_30; both below gives H264_30.
     */
    private VideoCodecFpsEnum createVideoCodecFpsEnum(int decodeFps, int renderFps) {
        WLLog.d("VideoCodecFps", "decodeFps=" + decodeFps + " renderFps=" + renderFps);
        WLLog.d("VideoCodecFps", "decodeFpsThreshold=" + CheckPlayPerformanceConstants.PLAY_PERFORMANCE_DECODE_FPS_THRESHOLD + " renderFpsThreshold=" + CheckPlayPerformanceConstants.PLAY_PERFORMANCE_RENDER_FPS_THRESHOLD);

        if (decodeFps >= CheckPlayPerformanceConstants.PLAY_PERFORMANCE_DECODE_FPS_THRESHOLD) {
            if (renderFps >= CheckPlayPerformanceConstants.PLAY_PERFORMANCE_RENDER_FPS_THRESHOLD) {
                return VideoCodecFpsEnum.H265_60;
            } else {
                return VideoCodecFpsEnum.H265_30;
            }
        } else {
            if (renderFps >= CheckPlayPerformanceConstants.PLAY_PERFORMANCE_RENDER_FPS_THRESHOLD) {
                return VideoCodecFpsEnum.H264_60;
            } else {
                return VideoCodecFpsEnum.H264_30;
            }
        }
    }

    /**
     * Returns the thresholds in use, which are appended to every report so results can be read
     * against them. If building the JSON throws, the two values joined by an underscore are used
     * instead.
     */
    private String getInitCompareConfig() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cDecodeFps", CheckPlayPerformanceConstants.PLAY_PERFORMANCE_DECODE_FPS_THRESHOLD);
            jsonObject.put("cRenderFps", CheckPlayPerformanceConstants.PLAY_PERFORMANCE_RENDER_FPS_THRESHOLD);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return CheckPlayPerformanceConstants.PLAY_PERFORMANCE_DECODE_FPS_THRESHOLD + "_" + CheckPlayPerformanceConstants.PLAY_PERFORMANCE_RENDER_FPS_THRESHOLD;
        }
    }

    /**
     * Fallback for every failure path. It always suggests H264_30 and reports
     * "H264_30_<reason>_<thresholds>", and it needs mProxyCheckPlayPerformanceListener to be set
     * already.
     */
    private void retrunDefaultSuggest(String reason) {
        WLLog.e(TAG, "because [" + reason + "] will retrun the defult config!!!");
        VideoCodecFpsEnum videoCodecFpsEnum = VideoCodecFpsEnum.H264_30;
        WLLog.d(TAG, "retrunDefaultSuggest" + videoCodecFpsEnum.name());
        mProxyCheckPlayPerformanceListener.onSuggestCodecConfig(videoCodecFpsEnum);
        mProxyCheckPlayPerformanceListener.needReport(videoCodecFpsEnum.name() + "_" + reason + "_" + getInitCompareConfig());
    }

    private void returnSuggestConfig(VideoPlayPerformance videoPlayPerformance, String finalCacheCheckPlayResult, boolean needReport) {
        // Each rate is the total per second of play, rounded up: 1500 decoded frames over 25000 ms
        // gives 60, and 1501 gives 60.04, so 61. If the play time is 0, the float division gives
        // infinity, which the int cast turns into Integer.MAX_VALUE. If the total is also 0, it
        // gives NaN, which casts to 0.
        int decodeFps = (int) Math.ceil(videoPlayPerformance.getDecodeFpsTotal() * 1000f / videoPlayPerformance.getCurrentPlayTime());
        int renderFps = (int) Math.ceil(videoPlayPerformance.getRenderFpsTotal() * 1000f / videoPlayPerformance.getCurrentPlayTime());
        VideoCodecFpsEnum videoCodecFpsEnum = createVideoCodecFpsEnum(decodeFps, renderFps);
        mProxyCheckPlayPerformanceListener.onSuggestCodecConfig(videoCodecFpsEnum);
        // Cached results are suggested without a report. Fresh measurements are reported together
        // with the JSON they were saved as.
        if (needReport) {
            WLLog.d(TAG, "suggestConfig will send2SdkInfo");
            mProxyCheckPlayPerformanceListener.needReport(videoCodecFpsEnum.toString() + "_" + finalCacheCheckPlayResult + "_" + getInitCompareConfig());
        }
    }

    @Override
    public void startPlay(Context context, Activity activity, boolean backGroundCheck, ProxyCheckPlayPerformanceListener proxyCheckPlayPerformanceListener) {
        // Assigned before the argument checks, because each early return reports through this
        // listener.
        mProxyCheckPlayPerformanceListener = proxyCheckPlayPerformanceListener;
        if (context == null) {
            retrunDefaultSuggest("context is null!");
            return;
        }
        if (activity == null) {
            retrunDefaultSuggest("activity is null!");
            return;
        }
        ViewGroup conatiner = activity.findViewById(android.R.id.content);
        if (conatiner == null) {
            retrunDefaultSuggest("get activity rootview fail!");
            return;
        }
        // A device without usable H.265 decoding gets the default suggestion without running the
        // test.
        if (!WLCGDeviceUtil.INSTANCE.isCanUseH265Codec()) {
            retrunDefaultSuggest("not support H265 decode retun the default config");
            return;
        }

        // Initializes the file transfer layer before the download below uses it.
        FileTransferUtils.init(context);
        mStorageProtocol = WLStorageFactory.getInstance().getStorageProtocol(context, "check_play_ability");
        // This is the same key that onPlayEnd writes, so a finished test is read back here on
        // later calls.
        String cacheCheckPlayResult = mStorageProtocol.getString("check_play_result_805", "");
        if (!TextUtils.isEmpty(cacheCheckPlayResult)) {
            WLLog.d(TAG, "cacheCheckPlayResult=" + cacheCheckPlayResult);
            try {
                VideoPlayPerformance videoPlayPerformance = GsonUtils.parseObject(cacheCheckPlayResult, VideoPlayPerformance.class);
                // A cached record that is invalid or fails to parse falls through to a fresh
                // download and test.
                if (videoPlayPerformance.isValid()) {
                    WLLog.d(TAG, "will return the cacheCheckPlayResult");
                    returnSuggestConfig(videoPlayPerformance, cacheCheckPlayResult, false);
                    return;
                } else {
                    WLLog.d(TAG, "cacheCheckPlayResult is not valid!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            WLLog.d(TAG, "cacheCheckPlayResult is empty");
        }

        RemoteVideoInfo remoteVideoInfo = new RemoteVideoInfo();
        remoteVideoInfo.setMimeType(WLCGMediacodecUtils.getHevcMimeType());
        // The downloaded file is checked against the MD5 set below.
        remoteVideoInfo.setCheckMD5(true);
        remoteVideoInfo.setName("xiaomi.H265");
        WLLog.w(TAG, "remoteVideoInfo url is empty,use the default url");
        remoteVideoInfo.setAddress("https://media.example/xiaomi_1080p.H265");
        remoteVideoInfo.setMd5("2f6f0a8af194d68cf84adcde00f81373");
        if (mDownloadRemoteVideoProtocol == null) {
            mDownloadRemoteVideoProtocol = new DownloadRemoteVideoImpl();
        }
        mDownloadRemoteVideoProtocol.download(context, remoteVideoInfo, new DownloadRemoteVideoListener() {
            @Override
            public void onDownloadStart() {
                mProxyCheckPlayPerformanceListener.onDownloadStart();
            }

            @Override
            public void onDownloadProgress(float progress) {
                mProxyCheckPlayPerformanceListener.onDownloadProgress(progress);
            }

            @Override
            public void onDownloadSuccess(File file, RemoteVideoInfo remoteVideoInfo) {
                mProxyCheckPlayPerformanceListener.onDownloadEnd(true);
                try {
                    // This stream is handed to the checker in surfaceCreated. A failure opening it
                    // or building the view leads to the default suggestion.
                    FileInputStream finalFileInputStream = new FileInputStream(file);
                    if (mCheckPlay == null) {
                        mCheckPlay = CheckVideoPlayFactory.getInstance().getCheckPlay();
                    }
                    SurfaceView surfaceView = new SurfaceView(context.getApplicationContext());
                    // Background checks use a 1x1 pixel view, so playback stays effectively
                    // invisible; otherwise the view fills the content container.
                    surfaceView.setLayoutParams(new ViewGroup.LayoutParams(backGroundCheck ? 1 : ViewGroup.LayoutParams.MATCH_PARENT, backGroundCheck ? 1 : ViewGroup.LayoutParams.MATCH_PARENT));
                    conatiner.addView(surfaceView);
                    // Playback needs a surface, so init and start run only from surfaceCreated.
                    surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                        @Override
                        public void surfaceCreated(SurfaceHolder surfaceHolder) {
                            mProxyCheckPlayPerformanceListener.onPlayStart();
                            // init receives the stream, the clip's MIME type and the surface, and
                            // start is called only after it.
                            mCheckPlay.init(finalFileInputStream, remoteVideoInfo.getMimeType(), surfaceHolder.getSurface(), new OnCheckPlayCallback() {
                                @Override
                                public void onFailed(String errorMsg) {
                                    mProxyCheckPlayPerformanceListener.onPlayEnd(false, errorMsg);
                                    // Detaches the view. If it no longer has a parent, the
                                    // resulting exception is caught and logged.
                                    try {
                                        ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    retrunDefaultSuggest("start play failed:" + errorMsg);
                                }

                                @Override
                                public void onOneSecondsCallback(VideoPlayPerformance videoPlayPerformance) {
                                    WLLog.d(TAG, "onOneSecondsCallback=" + videoPlayPerformance.toString());
                                }

                                @Override
                                public void onPlayEnd(VideoPlayPerformance videoPlayPerformance) {
                                    // Stamps the record with the current time and stores it as
                                    // JSON under the key read at the start of startPlay.
                                    videoPlayPerformance.setLastRecordTime(System.currentTimeMillis());
                                    String s = GsonUtils.toJSONString(videoPlayPerformance);
                                    mStorageProtocol.save("check_play_result_805", s);
                                    mProxyCheckPlayPerformanceListener.onPlayEnd(true, "");
                                    try {
                                        ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // The saved JSON string also serves as the detail appended to
                                    // the report.
                                    returnSuggestConfig(videoPlayPerformance, s, true);
                                }
                            });
                            mCheckPlay.start();
                        }

                        @Override
                        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

                        }

                        @Override
                        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                            // Detaching the view, as onFailed and onPlayEnd do, destroys its
                            // surface and reaches this callback, which stops the checker.
                            if (mCheckPlay != null) {
                                mCheckPlay.onDestroy();
                            }
                            try {
                                // Unregisters, so this holder sends no further events to this
                                // callback.
                                surfaceHolder.removeCallback(this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    retrunDefaultSuggest("play error:" + e.toString());
                }
            }

            @Override
            public void onFail(int code, String message) {
                // Only code -1015 reports an ended download to the listener; every failure code
                // still gets the default suggestion.
                if (code == -1015) {
                    mProxyCheckPlayPerformanceListener.onDownloadEnd(false);
                }
                retrunDefaultSuggest("downloadRemoteVideo failed,code=" + code + ",message=" + message);
            }
        });
    }
}
