package unnamed;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.obrevo.check_playperformance.checkplay.BaseCheckVideoPlay;
import com.obrevo.check_playperformance.checkplay.CheckVideoPlayFactory;
import com.obrevo.check_playperformance.entity.RemoteVideoInfo;
import com.obrevo.check_playperformance.entity.VideoPlayPerformance;
import com.obrevo.check_playperformance.listener.OnCheckPlayCallback;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.log.WLLog;

import java.io.File;
import java.io.FileInputStream;

/**
 * Result of the sample-video download of a play check. A failure returns the default suggestion;
 * a downloaded file is played on a surface added to the activity's root view (1x1 pixel when the
 * check runs in the background), its figures are cached and turned into the suggestion.
 */
public final class RemoteVideoDownloadCallback {
    private final VideoPlayPerfChecker checker;
    private final Context context;
    private final boolean background;
    private final ViewGroup rootView;
    private BaseCheckVideoPlay checkPlay;

    public RemoteVideoDownloadCallback(VideoPlayPerfChecker checker, Context context, boolean background, ViewGroup rootView) {
        this.checker = checker;
        this.context = context;
        this.background = background;
        this.rootView = rootView;
    }

    public void onFailed(int code, String message) {
        checker.returnDefaultSuggest("downloadRemoteVideo failed,code=" + code + ",message=" + message);
    }

    public void onSuccess(File file, final RemoteVideoInfo remoteVideoInfo) {
        try {
            final FileInputStream inputStream = new FileInputStream(file);
            if (checkPlay == null) {
                checkPlay = CheckVideoPlayFactory.getInstance().getCheckPlay();
            }
            final SurfaceView surfaceView = new SurfaceView(context.getApplicationContext());
            int size = background ? 1 : ViewGroup.LayoutParams.MATCH_PARENT;
            surfaceView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            rootView.addView(surfaceView);
            surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    checkPlay.init(inputStream, remoteVideoInfo.getMimeType(), holder.getSurface(), new OnCheckPlayCallback() {
                        @Override
                        public void onFailed(String errorMsg) {
                            try {
                                ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            checker.returnDefaultSuggest("start play failed:" + errorMsg);
                        }

                        @Override
                        public void onOneSecondsCallback(VideoPlayPerformance videoPlayPerformance) {
                            WLLog.d(VideoPlayPerfChecker.TAG, "onOneSecondsCallback=" + videoPlayPerformance);
                        }

                        @Override
                        public void onPlayEnd(VideoPlayPerformance videoPlayPerformance) {
                            videoPlayPerformance.setLastRecordTime(System.currentTimeMillis());
                            String result = GsonUtils.toJSONString(videoPlayPerformance);
                            if (checker.storage != null) {
                                checker.storage.save("check_play_result_805", result);
                            }
                            try {
                                ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            checker.suggestCodecConfig(videoPlayPerformance, result, true);
                        }
                    });
                    checkPlay.start();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    if (checkPlay != null) {
                        checkPlay.onDestroy();
                    }
                    holder.removeCallback(this);
                }
            });
        } catch (Exception e) {
            checker.returnDefaultSuggest("play error:" + e);
        }
    }
}
