/*
 * Runs a decode-and-render test of a bundled video stream and reports playback statistics through
 * a callback. init stores the stream, MIME type, surface and callback. start then creates the
 * decoder, builds a new VideoPlayPerformance, launches a reader thread that cuts the stream into
 * frames at each 00 00 00 01 marker and queues them, and hands decoding to the subclass's
 * startCodec. The subclass pulls frames from the shared queue, and a main-looper handler reports
 * and resets the statistics every second until playEnd or onDestroy stops it. The reader thread,
 * the codec callbacks and the main thread all share the queue and the flag fields.
 */
package com.obrevo.check_playperformance.checkplay;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.obrevo.check_playperformance.entity.VideoPlayPerformance;
import com.obrevo.check_playperformance.listener.OnCheckPlayCallback;
import com.obrevo.mobile.DecodeUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGDeviceUtil;
import com.obrevo.utils.WLCGMediacodecUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Description：播放类黄金方案
 */
public abstract class BaseCheckVideoPlay {
    //build log tag
    public String TAG;
    public String TAG_CODEC;
    public MediaCodec mVideoCodec;
    public InputStream mInputStream;
    // 播放质量 数据封装类
    public VideoPlayPerformance mVideoPlayPerformance;
    public OnCheckPlayCallback mOnCheckPlayCallback;

    public boolean isReadVideoEnd = false;
    public boolean destroy;
    public String mMimeType;
    public Surface mSurface;
    public byte[] mMarker0 = new byte[]{0, 0, 0, 1};
    /**
     * Created in init, so init must run before start, resetData or onDestroy. The reader thread
     * fills it and the codec input callback drains it.
     */
    public ConcurrentLinkedQueue<byte[]> mStreamPacketQueue;

    public long startTime;
    private boolean isSend = false;
    //一秒收集一次数据
    private static final int COLLECT_ONE_SECONDS_DATA = 289;
    public long decodeStartTime = 0L;
    public long queueInputnanoTime = 0L;

    /**
     * Pause in milliseconds after each frame is queued, which spaces out the reader's output.
     */
    private static final int SLEEP_TIME = 16;
    //最大缓存队列长度
    public int maxCacheNum = 5;
    // The reader thread of the current run. Older reader threads stop feeding once replaced.
    private volatile SendDataThread mSendDataThread;

    public BaseCheckVideoPlay() {
        TAG = WLCGTAGUtils.INSTANCE.buildLogTAG(getClass().getSimpleName());
        TAG_CODEC = WLCGTAGUtils.INSTANCE.buildLogTAG("Codec");
    }

    /**
     * On each COLLECT_ONE_SECONDS_DATA message it reports the current statistics, resets the
     * averages and schedules itself again 1000 ms later, so the reports keep coming until
     * something removes the message. The message is rescheduled even when no callback is set.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == COLLECT_ONE_SECONDS_DATA) {
                if (mOnCheckPlayCallback != null) {
                    mOnCheckPlayCallback.onOneSecondsCallback(mVideoPlayPerformance);
                    mVideoPlayPerformance.resetAvg();
                }
                sendEmptyMessageDelayed(COLLECT_ONE_SECONDS_DATA, 1000);
            }
        }
    };

    /**
     * 初始化参数
     *
     * @param inputStream
     * @param mime        Mp4H265 value:video/hevc|Mp4AV value:video/avc
     */
    public void init(InputStream inputStream, String mime, Surface surface, OnCheckPlayCallback onCheckPlayCallback) {
        mInputStream = inputStream;
        mMimeType = mime;
        mSurface = surface;
        mOnCheckPlayCallback = onCheckPlayCallback;
        mStreamPacketQueue = new ConcurrentLinkedQueue<>();
    }

    @Deprecated
    public class VideoStreamPacket {
        public byte[] frame;

        public long receiveFrameTimeMills;
        public long enqueueDecoderTimeMills;

        public VideoStreamPacket(long r, byte[] f) {
            receiveFrameTimeMills = r;
            frame = f;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            VideoStreamPacket that = (VideoStreamPacket) o;
            return enqueueDecoderTimeMills == that.enqueueDecoderTimeMills && Arrays.equals(frame, that.frame);
        }

        @Override
        public String toString() {
            return "GameStreamPacket{" +
                    "frame=" + Arrays.toString(frame) +
                    ", receiveFrameTimeMills=" + receiveFrameTimeMills +
                    ", enqueueDecoderTimeMills=" + enqueueDecoderTimeMills +
                    '}';
        }
    }

    /**
     * 读取视频流数据
     * 1.读取视频流，得到数据长度
     * 2.按 marker 0001 切分成帧，依次放入缓存队列
     * KMPMatch 查找下一个 marker 的位置，作为当前帧的结尾
     */
    public class SendDataThread extends Thread {
        @Override
        public void run() {
            super.run();
            byte[] data = null;
            try {
                data = CheckVideoPlayUtils.getBytes(mInputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (data == null || data.length == 0) {
                WLCGConfigUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        mOnCheckPlayCallback.onFailed("get video stream failed");
                    }
                });
                return;
            }
            int dataLen = data.length;

            long sendQueueTime = System.currentTimeMillis();
            int startIndex = 0;
            // The identity check lets start() retire an old reader: once mSendDataThread points to
            // a newer thread, or to null, this loop ends at its next check.
            while (!destroy && mSendDataThread == this) {
                if (dataLen == 0 || startIndex >= dataLen) {
                    closeInputStream();
                    playEnd();
                    return;
                }
                // The search starts two bytes after the current frame start so that the marker at
                // startIndex is not found again. If markers sit at 0 and 100, the first frame is
                // bytes 0 to 99.
                int next0001Index = CheckVideoPlayUtils.KMPMatch(mMarker0, data, startIndex + 2, dataLen);
                // When no marker follows, the last frame runs to the end of the data. The next
                // pass then sees startIndex equal to dataLen and ends the run.
                next0001Index = next0001Index == -1 ? dataLen : next0001Index;
                int len = next0001Index - startIndex;
                byte[] frameData = new byte[len];
                System.arraycopy(data, startIndex, frameData, 0, len);
                mStreamPacketQueue.offer(frameData);
                SystemClock.sleep(SLEEP_TIME);
                startIndex = next0001Index;
            }
            // Reached only when destroy stops the loop or a newer reader replaces this one. The
            // end-of-data path returns before this line.
            WLLog.d(TAG, "加入队列耗时=" + (System.currentTimeMillis() - sendQueueTime));
        }
    }

    public abstract void startCodec();

    public void start() {
        // This device check runs before the decoder is created, whatever the MIME type. On failure
        // only onFailed is posted, and no thread or codec is started.
        if (!WLCGDeviceUtil.INSTANCE.isCanUseH265Codec()) {
            WLCGConfigUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mOnCheckPlayCallback.onFailed("not support[" + WLCGMediacodecUtils.getHevcMimeType() + "]");
                }
            });
            return;
        }
        try {
            // The decoder is created only when none exists. reStart and onDestroy set it to null
            // through stopVideoCodec, so the next start builds a new one.
            if (mVideoCodec == null) {
                mVideoCodec = MediaCodec.createDecoderByType(mMimeType);
            }
        } catch (Exception e) {
            WLLog.e(TAG, "create codec error:" + e.toString());
        }
        if (mVideoCodec == null) {
            WLCGConfigUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mOnCheckPlayCallback.onFailed("not support[" + mMimeType + "]");
                }
            });
            return;
        }
        try {
            WLLog.d(TAG, "start play");
            // Clearing the reference before the reset makes any reader still running from the
            // previous start leave its loop. Otherwise it could push old frames into the cleared
            // queue.
            mSendDataThread = null;
            resetData();
            //构建性能测试数据，并返回给上层
            mVideoPlayPerformance = new VideoPlayPerformance();
            mVideoPlayPerformance.setMimeType(mMimeType);
            //移除未处理的一秒消息
            mHandler.removeMessages(COLLECT_ONE_SECONDS_DATA);
            //开启取流线程
            SendDataThread sendDataThread = new SendDataThread();
            // The reference is assigned before start() so the new thread's first loop check
            // passes. startCodec runs after the thread starts, so the queue may already hold
            // frames when input buffers arrive.
            mSendDataThread = sendDataThread;
            sendDataThread.start();
            // 抽象方法 子类实现逻辑
            startCodec();
        } catch (Exception e) {
            WLLog.e(TAG, "decode error:" + e.toString());
            mOnCheckPlayCallback.onFailed("play Fail:" + e.toString());
        }
    }

    /**
     * 重新播放
     *
     * @param inputStream
     */
    public void reStart(InputStream inputStream) {
        WLLog.d(TAG, "restart");
        mInputStream = inputStream;
        // The old decoder has to be stopped and released so that start() creates a new one for the
        // new stream.
        stopVideoCodec();
        start();
    }

    /**
     * 关闭视频流
     */
    private void closeInputStream() {
        if (mInputStream == null) {
            return;
        }
        try {
            WLLog.d(TAG, "closeInputStream");
            mInputStream.close();
            // Set to null only when close succeeds. After a failed close the stream is kept, and a
            // later call tries again.
            mInputStream = null;
        } catch (Exception e) {
            WLLog.e(TAG, "close stream error:" + e.toString());
        }
    }

    /**
     * 停止解码器
     */
    private void stopVideoCodec() {
        //关闭视频解码器
        if (mVideoCodec != null) {
            WLLog.d(TAG, "stopVideoCodec");
            mVideoCodec.stop();
            mVideoCodec.release();
            // Setting this to null tells start() to create a new decoder.
            mVideoCodec = null;
        }
    }

    private void resetData() {
        WLLog.d(TAG, "resetData");
        //重置数据
        mStreamPacketQueue.clear();
        startTime = 0;
        // Clearing isSend lets senCollectOneSecondsMessage set startTime and schedule the
        // one-second report again in the new run.
        destroy = false;
        isSend = false;
        isReadVideoEnd = false;
        queueInputnanoTime = 0;
    }

    /**
     * 初始化解码参数
     *
     * @return
     */
    public MediaFormat initMediaFormat() {
        MediaFormat mediaFormat;
        int videoWidth;
        int videoHeight;

        String model = android.os.Build.MODEL.toLowerCase();
        String brand = Build.BRAND.trim().toLowerCase();

        WLLog.e(TAG, "model----->>" + model + "" + "  brand----->>" + brand);
        // The model is matched by substring against lowercase MODEL. Matching devices decode at
        // 1920x1080, and all others at 1280x720.
        if (model.contains("pixel") || model.contains("vivo x9") || model.contains("m2011k2c") || model.contains("mitv")) {
            videoWidth = 1920;
            videoHeight = 1080;
            mediaFormat = MediaFormat.createVideoFormat(mMimeType, videoWidth, videoHeight);
        } else {
            videoWidth = 1280;
            videoHeight = 720;
            mediaFormat = MediaFormat.createVideoFormat(mMimeType, videoWidth, videoHeight);
        }

        if (model.contains("mi") || brand.contains("mi")) {
            mediaFormat.setInteger("video-lowdelay-mode", 1);
        }
        //低延迟
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || DecodeUtils.isSupportLowLatency(mVideoCodec.getCodecInfo(), mMimeType)) {
            mediaFormat.setInteger(MediaFormat.KEY_LOW_LATENCY, 1);
        }
        //华为 设置低延迟
        if (WLCGConfigUtils.isHUAWEI()) {
            // The Huawei vendor low-latency keys are set on every Huawei model except these two.
            if (!model.contains("duk-al20") && !model.contains("hwi-al00")) {
                mediaFormat.setInteger("vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-req", 1);
                mediaFormat.setInteger("vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-rdy", -1);
            }
        }
        return mediaFormat;
    }

    public void onDestroy() {
        WLLog.d(TAG, "onDestroy");
        // The flag is set first so that the reader loop stops at its next check before the queue
        // is cleared and the codec is released.
        destroy = true;
        mHandler.removeMessages(COLLECT_ONE_SECONDS_DATA);
        mStreamPacketQueue.clear();
        stopVideoCodec();
        closeInputStream();
        try {
            mSurface.release();
            mSurface = null;
        } catch (Exception e) {
            WLLog.e(TAG, "release surface error:" + e.toString());
        }
    }

    public void playEnd() {
        mHandler.removeMessages(COLLECT_ONE_SECONDS_DATA);
        // Once this is set, both codec callbacks return at once, so no more frames are decoded or
        // counted.
        isReadVideoEnd = true;
        WLCGConfigUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // startTime is set by the first senCollectOneSecondsMessage. If no frame was ever
                // output, it is still 0 and the total is the current epoch time.
                mVideoPlayPerformance.setTotalPlayTime(System.currentTimeMillis() - startTime);
                mOnCheckPlayCallback.onPlayEnd(mVideoPlayPerformance);
            }
        });
    }

    /**
     * Only the first call after each resetData has any effect. It marks the playback start time
     * and starts the one-second reporting loop.
     */
    public void senCollectOneSecondsMessage() {
        if (isSend) {
            return;
        }
        isSend = true;
        startTime = System.currentTimeMillis();
        mHandler.sendEmptyMessageDelayed(COLLECT_ONE_SECONDS_DATA, 1000);
    }
}
