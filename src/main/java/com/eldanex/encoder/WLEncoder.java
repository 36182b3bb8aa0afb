/*
 * A process-wide singleton that owns one video encoder, built through VideoEncoderFactory for the
 * chosen codec (H264 by default), and drives it from setup to shutdown. startVideoEncoder copies
 * size, frame rate, bitrate and key-frame interval into the encoder, which it casts to
 * AndroidVideoEncoder, and starts an EncoderThread unless the encoder is already started or
 * running; offerVideoYuvData queues raw frames on the encoder's frameQueue. stopVideoEncoder only
 * clears the running flag, while destroyVideoEncoder also drops the callback, queue and encoder.
 * isVideoEncodeStarted blocks codec changes between start and stop, and init must run before
 * getApplication.
 */
package com.eldanex.encoder;

import android.app.Application;
import android.util.Log;

import com.eldanex.encoder.base.EncoderCallback;
import com.eldanex.encoder.video.VideoCodecEnum;

import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.AndroidVideoEncoder;
import unnamed.EncoderThread;
import unnamed.LogTagBuilder;
import unnamed.VideoEncoder;
import unnamed.VideoEncoderFactory;

public class WLEncoder {

    private static final String TAG = LogTagBuilder.buildTag("WL_CameraEncoder");

    protected final static VideoCodecEnum DEFAULT_VIDEO_CODEC = VideoCodecEnum.H264;

    /**
     * 上下文
     */
    private Application mApplication;

    /**
     * 视频编码器类型
     */
    private VideoCodecEnum mVideoCodec;

    /**
     * 视频编码器
     */
    private VideoEncoder mVideoEncoder;

    /**
     * 音频编码器开始标志
     */
    private boolean isAudioEncodeStarted;

    /**
     * 视频编码器开始标志
     */
    private boolean isVideoEncodeStarted;

    /**
     * Initialization-on-demand holder: the JVM creates INSTANCE on the first getInstance() call
     * under class-initialization locking, so no explicit synchronization is needed.
     */
    private static final class InstanceHolder {
        private static final WLEncoder INSTANCE = new WLEncoder();

        private InstanceHolder() {
        }
    }

    public void init(Application application) {
        this.mApplication = application;
    }

    public Application getApplication() {
        // Throws instead of returning null, so callers fail at once if init(Application) was never
        // called.
        if (mApplication == null) {
            throw new IllegalArgumentException("mApplication is null,need init first!!!!");
        }
        return mApplication;
    }

    public static final WLEncoder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private so the only instance comes from the holder; the default encoder exists from first
     * access, so the setters have an encoder to act on before any start.
     */
    private WLEncoder() {
        this.mVideoCodec = DEFAULT_VIDEO_CODEC;
        //获取默认编码器
        this.mVideoEncoder = VideoEncoderFactory.getInstance().createEncoder(mVideoCodec);
        this.isAudioEncodeStarted = false;
        this.isVideoEncodeStarted = false;
        Log.d(TAG, "version:" + getSDKVersion());
    }

    /**
     * 设置视频编码器类型
     * 注意：不要频繁调用
     *
     * @param videoCodec 编码器类型
     */
    public void setVideoCodec(VideoCodecEnum videoCodec) {
        if (videoCodec == null) {
            Log.w(TAG, "videoCodec is null");
            return;
        }
        // The codec can change only while isVideoEncodeStarted is false, that is before a start or
        // after stopVideoEncoder or destroyVideoEncoder.
        if (isVideoEncodeStarted) {
            Log.e(TAG, "setVideoCodec fail:VideoEncoder is started");
            return;
        }
        this.mVideoCodec = videoCodec;
        this.mVideoEncoder = null;
        Log.d(TAG, "setVideoCodec: create VideoEncoder:" + videoCodec.toString());
        // Each call builds a new encoder through the factory, even when the codec is unchanged.
        mVideoEncoder = VideoEncoderFactory.getInstance().createEncoder(mVideoCodec);
    }

    /**
     * 获取SDK版本号
     *
     * @return 版本号
     */
    public String getSDKVersion() {
        return "encoder_V1.1.0-260514";
    }

    /**
     * 获取视频编码器类型
     *
     * @return videoCodec 编码器类型
     */
    public VideoCodecEnum getVideoCodec() {
        return mVideoCodec;
    }

    /**
     * 检查
     */
    private boolean checkVideoEncoder(String method) {
        if (this.mVideoEncoder == null) {
            Log.w(TAG, "call " + method + " when VideoEncoder is null");
            return false;
        }
        return true;
    }

    /**
     * 设置视频编码器比特率
     *
     * @param bitrate 视频编码器比特率
     */
    public void setVideoEncoderBitrate(int bitrate) {
        if (checkVideoEncoder("setVideoEncoderBitrate")) {
            this.mVideoEncoder.setBitrate(bitrate);
        }
    }

    /**
     * 获取视频编码ColorFormat
     */
    public int getVideoCodecColorFormat() {
        if (this.mVideoEncoder != null) {
            // Only AndroidVideoEncoder is supported by this cast; a colorFormat of -1 is logged
            // but still returned, and -1 is also returned when there is no encoder.
            AndroidVideoEncoder androidEncoder = (AndroidVideoEncoder) mVideoEncoder;
            if (androidEncoder.colorFormat == -1) {
                Log.e(androidEncoder.name, "\u6ca1\u6709\u5408\u9002\u7684ColorFormat\uff01\uff01\uff01");
            }
            if (androidEncoder.format == null) {
                Log.w(androidEncoder.name, "mColorFormat\u8fd8\u6ca1\u6709\u914d\u7f6e\u5230MediaFormat\u4e2d\u53bb\uff01\uff01\uff01");
            }
            return androidEncoder.colorFormat;
        }
        Log.w(TAG, "VideoEncoder is null will return -1");
        return -1;
    }

    /**
     * 启动视频编码器
     *
     * @param width         宽度
     * @param height        高度
     * @param frameRate     帧率
     * @param bitrate       比特率
     * @param iFrameInteval 关键帧间隔
     * @param callback      回调
     */
    public void startVideoEncoder(int width, int height, int frameRate, int bitrate, int iFrameInteval, EncoderCallback.VideoEncoderCallback callback) {
        Log.e("presenter", "startVideoEncoder: 111");
        // Recreates the encoder with the last chosen codec when destroyVideoEncoder has nulled it.
        if (mVideoEncoder == null) {
            Log.w(TAG, "startVideoEncoder: create VideoEncoder " + mVideoCodec.toString());
            mVideoEncoder = VideoEncoderFactory.getInstance().createEncoder(mVideoCodec);
        }
        AndroidVideoEncoder androidEncoder = (AndroidVideoEncoder) mVideoEncoder;
        androidEncoder.width = width;
        androidEncoder.height = height;
        androidEncoder.frameRate = frameRate;
        androidEncoder.bitrate = bitrate;
        androidEncoder.iFrameInterval = iFrameInteval;
        Log.v(androidEncoder.name,
                "VideoEncoder,width:" + androidEncoder.width + " height:" + androidEncoder.height + " framerate:" + frameRate
                + " bitrate:" + bitrate);
        // 宽高需为16的倍数
        if (androidEncoder.width % 16 != 0 || androidEncoder.height % 16 != 0) {
            Log.w(androidEncoder.name,
                    "[" + androidEncoder.codecEnum.mimeType
                    + "]\u7f16\u7801\u5668\u7684\u53c2\u6570width/height\u53c2\u6570\u4e0d\u7b26\u540816x16,\u53ef\u80fd\u4f1a\u51fa\u73b0\u82b1\u5c4f\u7b49\u95ee\u9898\uff01\uff01\uff01,width:"
                    + androidEncoder.width + " height:" + androidEncoder.height);
        }
        // The callback is attached and told the codec type before encode(), so it must not be
        // null.
        mVideoEncoder.callback = callback;
        callback.onVideoCodecSelect(mVideoEncoder.getCodecType());
        mVideoEncoder.encode();
        // An already-started encoder only logs and a running one only warns; otherwise running is
        // set before the EncoderThread starts, so a second call takes the warning branch.
        // isVideoEncodeStarted becomes true in all three cases.
        if (androidEncoder.started) {
            Log.e(androidEncoder.name, "startEncoder:" + androidEncoder.codecName);
        } else if (androidEncoder.running) {
            Log.w(androidEncoder.name, "VideoEncoder isRunning");
        } else {
            androidEncoder.running = true;
            Log.i(androidEncoder.name, "startEncoder");
            new EncoderThread(androidEncoder).start();
        }
        isVideoEncodeStarted = true;
    }

    /**
     * 关闭视频编码器
     */
    public void stopVideoEncoder() {
        Log.e(TAG, "stopVideoEncoder:");
        if (!checkVideoEncoder("stopVideoEncoder")) {
            return;
        }
        AndroidVideoEncoder androidEncoder = (AndroidVideoEncoder) mVideoEncoder;
        // Only the running flag is cleared; the encoder, its callback and queued frames are kept,
        // so a later startVideoEncoder reuses the same encoder object.
        androidEncoder.running = false;
        Log.i(androidEncoder.name, "stopEncoder");
        isVideoEncodeStarted = false;
    }

    /**
     * 销毁视频编码器
     */
    public void destroyVideoEncoder() {
        if (!checkVideoEncoder("destroyVideoEncoder")) {
            return;
        }
        AndroidVideoEncoder androidEncoder = (AndroidVideoEncoder) mVideoEncoder;
        androidEncoder.running = false;
        Log.i(androidEncoder.name, "stopEncoder");
        // With callback, queue and encoder reference dropped, the next startVideoEncoder gets a
        // new encoder from the factory.
        androidEncoder.callback = null;
        androidEncoder.frameQueue = null;
        Log.i(androidEncoder.name, "destroyEncoder");
        mVideoEncoder = null;
        isVideoEncodeStarted = false;
    }

    /**
     * 立即调整关键帧
     */
    public void requestKeyFrame() {
        // Silently ignored when no encoder exists, unlike the methods that go through
        // checkVideoEncoder and log a warning.
        if (mVideoEncoder != null) {
            mVideoEncoder.requestKeyFrame();
        }
    }

    /**
     * 放入视频数据
     *
     * @param frameData 视频帧数据
     */
    public void offerVideoYuvData(byte[] frameData) {
        if (!checkVideoEncoder("offerVideoYuvData")) {
            return;
        }
        VideoEncoder videoEncoder = this.mVideoEncoder;
        // Frames are queued only while the encoder's started flag is false; otherwise the frame is
        // dropped and just the codec name is logged.
        if (videoEncoder.started) {
            Log.e(videoEncoder.name, "offerPacket:" + videoEncoder.codecName);
        } else {
            // The queue is created on first use, so frames can be offered before
            // startVideoEncoder; ConcurrentLinkedQueue allows offers from several threads without
            // locking.
            if (videoEncoder.frameQueue == null) {
                videoEncoder.frameQueue = new ConcurrentLinkedQueue<>();
            }
            videoEncoder.frameQueue.offer(frameData);
        }
    }
}
