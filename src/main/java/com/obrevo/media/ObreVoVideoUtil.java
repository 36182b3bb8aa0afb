/*
 * Receives encoded H.264 or H.265 packets through onVideoDecode, queues them, and drives an
 * Android MediaCodec that renders onto the Surface of a GameContainer. Packets go into
 * bufferQueue. DecodeThread feeds them to codec input buffers, and CodecThread drains the output
 * buffers. CodecThread either renders each output at once or pushes its index into indexQueue,
 * which doFrame renders on the next Choreographer vsync. Surface callbacks and the
 * onPause/onResume/onDestroy lifecycle decide when the codec is created, reset, stopped or
 * released; blocking work is sent to ObreVoAsyncCreateCodecTask and delayed retries are posted on
 * a main-looper Handler. When sSuportSr is set, codec control goes out as commands through
 * IVideoDecodeCallback.executeAndroidCMD instead, and errors, timings and decode statistics are
 * reported back through numeric message codes on that same callback.
 */
package com.obrevo.media;


import com.obrevo.mobile.entity.NDKMediaCodecCMDEnum;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.obrevo.media.entity.DecoderDowngradeEnum;
import com.obrevo.media.gamecontainer.GameContainer;
import com.obrevo.media.utils.CodecCmdEnum;
import com.obrevo.media.utils.DecodeUtils;
import com.obrevo.solid.entity.constant.WLCGSDKConstants;
import com.obrevo.utils.WLCGCheckIFrame;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGDeviceUtil;
import com.obrevo.utils.WLCGMediacodecUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TimeLogger;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

import java.nio.ByteBuffer;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class ObreVoVideoUtil implements Choreographer.FrameCallback, GameContainer.Callback {
    /**
     * The what code of the delayed message that onResume sends to reset the codec after 300 ms;
     * onZennoRioContainerChanged removes pending messages by this code.
     */
    private static final int ONRESUME_RESET_MEDIACODEC = 819;

    /**
     * The reset message carries no callback, so it is handled after normal dispatch.
     * onZennoRioContainerChanged cancels it because a surface change already creates or resets
     * the codec.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(@NonNull Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == ONRESUME_RESET_MEDIACODEC) {
                ResetMediaCodec();
            }
        }
    };

    private Activity mActivity;
    private IVideoDecode mVideoDecode;
    /**
     * Picks the mime type in initVideoFormat and the key-frame check in isFrame, so set it through
     * setUseHevc before the format is built.
     */
    private boolean mUseHevc = false; //是否使用H265解码
    private MediaFormat mVideoFormat;
    /**
     * Reused by every dequeueOutputBuffer call in CodecThread; it is created in initSurfaceView,
     * so that method must run before decoding starts.
     */
    private MediaCodec.BufferInfo mBufferInfo;
    private GameContainer mGameContainer;
    private CodecThread mCodecThread;
    private DecodeThread mDecodeThread;
    private IVideoDecodeCallback mIVideoDecodeCallback;

    /**
     * Set only by init. When true, CodecThread queues output indices for doFrame instead of
     * rendering them at once, and initSurfaceView creates indexQueue and registers the frame
     * callback.
     */
    private boolean isUseDoframe = false;
    /**
     * Wall-clock time in ms of the last render that doFrame allowed while throttling a high
     * refresh rate.
     */
    private long lastTime = 0;

    private volatile boolean isPlaying = false;  //是否开始解码
    private int mWidth, mHeight;
    /**
     * Read again from the device in onResume. Above 110 it turns on doFrame throttling, and
     * setMaxCacheData lowers maxCacheNum to 0 only while it is positive.
     */
    private int refreshRate = 60;    //刷新率

    /**
     * Backlog limit for bufferQueue in DecodeThread; above it, DecodeThread enters drop mode and
     * requests a key frame.
     */
    public static int buffer_queue_max_size = 20;
    /**
     * Test switches read by UpdateDecodeInfo: either one forces the degrade path on the next call,
     * and that call clears them.
     */
    public static boolean mockChangeDecoder;
    public static boolean mockDecodeLowFlag;

    /**
     * Encoded packets in arrival order: onVideoDecode adds them and DecodeThread removes them.
     * Created lazily on the first accepted packet and emptied by clearQueue.
     */
    private volatile ConcurrentLinkedQueue<byte[]> bufferQueue;
    /**
     * Output buffer indices that wait for doFrame to render them. Exists only when isUseDoframe is
     * true, and CodecThread keeps it at indexQueueMaxCache entries or fewer.
     */
    private volatile ConcurrentLinkedQueue<Integer> indexQueue;

    //***************************统计数据****************************
    private int decodecNum = 0; //解码帧数
    private int renderFps = 0; //显示帧数
    /**
     * Set by setMaxCacheData. CodecThread discards a decoded frame whenever bufferQueue holds more
     * than maxCacheNum + 1 packets.
     */
    private int maxCacheNum = 5; //最大的缓冲
    private int videoDataNum = 0;//统计有多少数据

    /**
     * Advanced by 5 for every queued input buffer, then multiplied by 1000 to give the
     * presentation time. It stays 0 until the first input, which keeps the empty-output counting
     * in CodecThread off until then.
     */
    private long queueInputnanoTime = 0;
    /**
     * Largest length of indexQueue. When it is full, CodecThread releases the oldest index without
     * rendering it before adding the new one.
     */
    private int indexQueueMaxCache = 5;

    //********区域和画面切换******
    private boolean isArea;
    private long decodeStartTime = 0;// 一次解码开始时间
    private long decodeEndTime = 0;// 一次解码结束时间
    private boolean isOneCodecFps = false;  //是否返回了第一个解码帧
    private long oneCodeFpsTime = 0;   //返回第一个解码帧的时间
    /**
     * Last size sent through onOutputFormatChange, so a repeated format change with the same size
     * is not reported again; resetData clears it.
     */
    private Point lastVideoOutSize;
    private boolean isSufaceviewD = false;  //surfaceview 是否被销毁了

    /**
     * While set, onVideoDecode drops packets until a key frame arrives, so the restarted codec
     * begins from a full picture.
     */
    private boolean isRestart = false;  //解码重新开始的标志位

    private final String TAG = WLCGTAGUtils.INSTANCE.buildLogTAG("ObreVoVideoUtil");

    /**
     * Drop state for DecodeThread. isDelete is true while the backlog is above
     * buffer_queue_max_size. deleting keeps skipping non-key frames after the backlog falls, until
     * a key frame is reached.
     */
    private boolean isDelete = false;
    private boolean deleting = false;
    private boolean isOnPaused = false; //是否切后台

    /**
     * One-shot gates for the input and output error messages: each report closes its gate, and
     * resetReportCodecErrorRunnable reopens both.
     */
    private boolean canReportCodecInputError = true;
    private boolean canReportCodecOutputError = true;

    //对一些设备兼容的标志位
    private boolean use1080VideoFormat = false;
    private boolean useHuaweiLowlatency = false;

    /**
     * Read by initVideoFormat: this flag forces a 1920x1080 format, and the next setter forces the
     * vendor low-latency keys. Set both before initSurfaceView or setVideoFormatWidthHeight,
     * because those build the format.
     */
    public void setUse1080VideoFormat(boolean use1080VideoFormat) {
        this.use1080VideoFormat = use1080VideoFormat;
    }

    public void setUseHuaweiLowlatency(boolean useHuaweiLowlatency) {
        this.useHuaweiLowlatency = useHuaweiLowlatency;
    }

    /**
     * Stream frame rate from setSetFps; doFrame throttles only when it is 60 or less.
     */
    private int setFps = 60;    // 设置的fps;
    /**
     * When true, InitMediaCodec, resetCodec, startMediaCodec and reCreateMediaCodec return at
     * once, so no codec is ever built.
     */
    private boolean isControlClient = false; //是否为控制端

    /**
     * Set when the first surface change starts codec creation. Both worker loops run only while
     * this and isPlaying are true, and onVideoDecode ignores data until it is set.
     */
    private volatile boolean mIsStarted = false;  //是否开始解码
    /**
     * Guards stopMediaCodec against starting a second stop while one is still running on the
     * worker.
     */
    private boolean isMediaCodecStopIng = false; // mediacodec 是否正在stop
    /**
     * When true, the make, start, stop and release steps go through executeAndroidCMD instead of
     * mVideoDecode.
     */
    private  boolean sSuportSr = false;


    /**
     * Number of consecutive RequestIFrameIfNeeded calls in which frames were shown but nothing was
     * decoded.
     */
    private int decodeFps0Count = 0; // 解码速率为0的次数

    /**
     * Error-rate state shared by parseCodecException and postReCreateCodec.
     */
    private int decodeErrorCount = 0; // 解码出错次数
    private long lastDecodeErrorTime = 0; // 最后一次解码出错时间
    private int decoderInOutBufferErrorCount = 0;//记录解码器调用input和output buffer接口异常次数

    //************动态降画质********
    private int mDecodeLowFlag = 0;
    /**
     * mDecodeLowFlag counts consecutive UpdateDecodeInfo samples at or below DECODE_LOW_RATE;
     * action is taken when it equals this limit.
     */
    private final int DECODE_LOW_FLAG_MAX = 10;
    /**
     * A resolution drop is allowed only if the shorter side, scaled by DROP_SIZE_PERCENT, stays at
     * 480 or more.
     */
    private final int DECODE_MIN_HEIGHT = 480;
    private final float DECODE_LOW_RATE = 0.75F; //判定当前解码低的标准
    private final float DROP_SIZE_PERCENT = 0.88F; //降画质的标准

    /**
     * Set after the AVC hardware decoder fails to be created. Later builds then use
     * ObrevoSoftVideoDecode, until onDestroy clears the flag.
     */
    private boolean useSoftDecode = false; //是否使用软解码器

    /**
     * Builds and starts the first codec off the caller's thread. InitMediaCodec configures it onto
     * the container surface. isPlaying must be true before startMediaCodec, because the worker
     * threads it starts loop only while isPlaying holds.
     */
    private void CreateMediaCodec() {
        ObreVoAsyncCreateCodecTask.getInstance().execute(new IObreVoWork() {
            @Override
            public void WorkThread() {
                InitMediaCodec();
                isPlaying = true;
                startMediaCodec();
            }
        });
    }

    /**
     * Chooses the decoder for the current settings, configures it and reports the time each step
     * took. With sSuportSr it only sends the make command, with "21" for HEVC or "18" otherwise,
     * and a 1280x720 size.
     */
    private void InitMediaCodec() {
        if (isControlClient) {
            WLLog.d(TAG, "makeMediaCodec return beacuse isControlClient");
            return;
        }
        TimeLogger timeLogger = new TimeLogger("InitMediaCodec");
        if (sSuportSr) {
            String hevc = mUseHevc ? "21" : "18";
            mIVideoDecodeCallback.executeAndroidCMD(NDKMediaCodecCMDEnum.make.cmd,  hevc,"1280", "720");
            timeLogger.addSplit(NDKMediaCodecCMDEnum.make.cmd);
        }else{
            // 先尝试去创建硬解码器，如果没有再去创建软解码器
            if (mUseHevc) {
                // A failure to create the HEVC decoder only reports a downgrade through
                // decoderDowngrade; no other codec is built here.
                mVideoDecode = new ObrevoHevcVideoDecode(mVideoFormat, new ICreateVideoFailCallback() {
                    @Override
                    public void onVideoDecodeCreateFail(String msg, Exception e) {
                        if (null != mIVideoDecodeCallback) {
                            mIVideoDecodeCallback.onCreateVideoDecoderError(msg, e);
                        }
                        WLLog.e(TAG, "H265解码器创建失败创建H264解码器");
                        decoderDowngrade(DecoderDowngradeEnum.CREATE_DECODER_ERROR,mUseHevc ? 21 : 18, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_create_failed, WLCGCommonUtils.getStackFromException(e)));
                    }
                });
                timeLogger.addSplit("create[Hevc]");
            } else {
                // A failure of the AVC hardware decoder turns useSoftDecode on and rebuilds
                // through reCreateMediaCodec(true). That call's InitMediaCodec then takes the soft
                // branch and requests a key frame.
                if (!useSoftDecode) {
                    mVideoDecode = new ObrevoAvcVideoDecode(mVideoFormat, new ICreateVideoFailCallback() {
                        @Override
                        public void onVideoDecodeCreateFail(String msg, Exception e) {
                            if (null != mIVideoDecodeCallback) {
                                mIVideoDecodeCallback.onCreateVideoDecoderError(msg, e);
                            }
                            useSoftDecode = true;
                            WLLog.e(TAG, "H264硬解创建失败, 使用软解");
                            reCreateMediaCodec(true);
                        }
                    });
                    timeLogger.addSplit("create[AVC]");
                } else {
                    mVideoDecode = new ObrevoSoftVideoDecode(mVideoFormat, new ICreateVideoFailCallback() {
                        @Override
                        public void onVideoDecodeCreateFail(String msg, Exception e) {
                            if (null != mIVideoDecodeCallback) {
                                mIVideoDecodeCallback.onCreateVideoDecoderError(msg, e);
                            }
                        }
                    });
                    timeLogger.addSplit("create[AVC-SOFT]");
                }
            }
            // getMediaCodec can be null after a failed creation; SetMediaFormat then returns
            // without configuring.
            if (mVideoDecode.getMediaCodec() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    String codecName = mVideoDecode.getMediaCodec().getCodecInfo().getName();
                    WLLog.e(TAG, "dbg 当前解码器:" + codecName);
                }
            } else {
                WLLog.e(TAG, "当前解码器为null");
            }
            // A configure failure is reported with the split times so far, and the caller still
            // goes on to startMediaCodec.
            try {
                SetMediaFormat();
            } catch (Exception e) {
                reportCodecException("InitMediaCodec()", e, timeLogger);
                e.printStackTrace();
            }
            timeLogger.addSplit("configure");
        }
        reportCodecConsumeTime(timeLogger.dumpLogToJson());
    }

    /**
     * Configures the codec with mVideoFormat and the container surface, so initVideoFormat must
     * have built the format and the surface must exist. KEY_LOW_LATENCY is added here only on
     * Android R and later, and only when DecodeUtils reports that the codec supports it; below R,
     * initVideoFormat has already set it.
     */
    @SuppressLint("WrongConstant")
    private void SetMediaFormat() {
        if (mVideoDecode.getMediaCodec() == null) return;
        int flag = 0;
        String model = Build.MODEL.toLowerCase();
        boolean isSupportLowLatency = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            String request_mime = mUseHevc ? WLCGMediacodecUtils.getHevcMimeType() : WLCGMediacodecUtils.getAvcMimeType();
            isSupportLowLatency = DecodeUtils.isSupportLowLatency(mVideoDecode.getMediaCodec().getCodecInfo(), request_mime);
        }
        if (isSupportLowLatency) {
            WLLog.d(TAG, "[" + model + "]解码器支持低延时，设置低延时");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                mVideoFormat.setInteger(MediaFormat.KEY_LOW_LATENCY, 1);
            }

            if (mIVideoDecodeCallback != null) {
                mIVideoDecodeCallback.onVideoDecodePostMsg(6174, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_support_latency));
            }

        } else {
            WLLog.w(TAG, "[" + model + "]解码器不支持低延时");
        }

        // Two model substrings get configure flag 2 and all others get 0. The same models also
        // poll for input buffers with a zero timeout in bufferQueueToQueueInput.
        if (model.contains("cm201") ||
                model.contains("hg680")) {
            flag = 2;
        }
        mVideoDecode.getMediaCodec().configure(mVideoFormat, mGameContainer.getSurface(), null, flag);
    }

    /**
     * Moves the head of bufferQueue into one codec input buffer per call. The packet is only
     * peeked until an input buffer is free, so when none is free it stays queued for the next
     * call. The timeout is 0 µs on two model substrings and 50 µs elsewhere.
     */
    private void bufferQueueToQueueInput() {
        if (bufferQueue == null || bufferQueue.size() <= 0 || !isPlaying)
            return;
        try {
            byte[] data = bufferQueue.peek();
            if (data != null) {
                int inIndex;
                String model = Build.MODEL.toLowerCase();
                if (model.contains("cm201") ||
                        model.contains("hg680")) {
                    inIndex = mVideoDecode.getMediaCodec().dequeueInputBuffer(0);
                } else {
                    inIndex = mVideoDecode.getMediaCodec().dequeueInputBuffer(50);
                }
                if (inIndex >= 0) {
                    // Starts a decode-latency measurement only if none is open. CodecThread closes
                    // it at the next output and stores the gap in decodeEndTime.
                    if (decodeStartTime == 0) {
                        decodeStartTime = System.currentTimeMillis();
                    }
                    data = bufferQueue.poll();
                    ByteBuffer buffer;
                    if (Build.VERSION.SDK_INT >= 21) {
                        buffer = mVideoDecode.getMediaCodec().getInputBuffer(inIndex);
                    } else {
                        buffer = mVideoDecode.getMediaCodec().getInputBuffers()[inIndex];
                    }

                    // clear resets position and limit, so the packet is written from the start of
                    // the buffer. put throws if the packet is larger than the buffer, and that
                    // lands in the catch below.
                    buffer.clear();
                    buffer.put(data, 0, data.length);
                    // Timestamps are synthetic and strictly increasing: the first packet gets 5 *
                    // 1000 = 5000 µs and the second 10000 µs, so frames are 5 ms apart whatever
                    // the real timing.
                    queueInputnanoTime += 5;
                    long pts = queueInputnanoTime * 1000;
                    mVideoDecode.getMediaCodec().queueInputBuffer(inIndex, 0, data.length, pts, 0);
                }
            }
        } catch (Exception e) {
            // Any failure here, including a codec in the wrong state, goes to parseCodecException
            // as an input error.
            e.printStackTrace();
            reportInputBufferError(e, "from DecodeThread");
        }
    }

    /**
     * Drops pending packets and output indices without releasing the indices back to the codec;
     * callers use it around a stop, reset or release of the codec.
     */
    private void clearQueue() {
        if (bufferQueue != null) {
            bufferQueue.clear();
        }
        if (indexQueue != null) {
            indexQueue.clear();
        }
    }

    /**
     * Reads the decoder's output size and stores it in mWidth and mHeight. Crop keys are
     * inclusive, so crop-left 0 and crop-right 1919 give 1920. If either cropped side is not
     * positive, the raw KEY_WIDTH and KEY_HEIGHT are used instead.
     */
    private Point getVideoWidthHeight() {
        MediaFormat oformat = mVideoDecode.getMediaCodec().getOutputFormat();

        int videoWidth = oformat.getInteger(MediaFormat.KEY_WIDTH);
        if (oformat.containsKey("crop-left") && oformat.containsKey("crop-right")) {
            videoWidth = oformat.getInteger("crop-right") + 1 - oformat.getInteger("crop-left");
        }
        int videoHeight = oformat.getInteger(MediaFormat.KEY_HEIGHT);
        if (oformat.containsKey("crop-top") && oformat.containsKey("crop-bottom")) {
            videoHeight = oformat.getInteger("crop-bottom") + 1 - oformat.getInteger("crop-top");
        }

        if (videoWidth > 0 && videoHeight > 0) {
            mWidth = videoWidth;
            mHeight = videoHeight;
        } else {
            mWidth = oformat.getInteger(MediaFormat.KEY_WIDTH);
            mHeight = oformat.getInteger(MediaFormat.KEY_HEIGHT);
        }

        return new Point(mWidth, mHeight);
    }

    /**
     * Rebuilds mVideoFormat from mWidth, mHeight and device checks. It must run before
     * SetMediaFormat, and resetCodec calls it again so a changed size takes effect at the next
     * configure.
     */
    private void initVideoFormat() {
        boolean useDefaultSize = false;
        String model = Build.MODEL.toLowerCase();
        String brand = Build.BRAND.trim().toLowerCase();
        String product = Build.PRODUCT.toLowerCase();

        WLLog.e(TAG, "initVideoFormat:\n" +
                "model----->>" + model + "\n" +
                "brand----->>" + brand + "\n" +
                "product=" + product + "\n" +
                "use1080VideoFormat=" + use1080VideoFormat + "\n" +
                "useHuaweiLowlatency=" + useHuaweiLowlatency);

        // 以下机型固定使用1920*1080
        if (model.contains("pixel") ||
                model.contains("vivo x9") ||
                model.contains("m2011k2c") ||
                model.contains("lenovo z6 lite") ||
                product.contains("aosp_kunlun2") ||
                use1080VideoFormat) {
            // A list of model and product substrings, or use1080VideoFormat, fixes the format at
            // 1920x1080 instead of the stream size.
            useDefaultSize = true;
        }
        if (!useDefaultSize) {
            // 宽高取偶数
            int videoWidth = mWidth;
            int videoHeight = mHeight;
            // Odd sizes are rounded down to even ones, so 1081x721 becomes 1080x720.
            if (videoWidth % 2 != 0) {
                videoWidth -= 1;
            }
            if (videoHeight % 2 != 0) {
                videoHeight -= 1;
            }
            WLLog.debug_w(TAG, "initVideoFormat:" +
                    "videoWidth----->>" + videoWidth  +
                    "videoHeight----->>" + videoHeight);

            mVideoFormat = MediaFormat.createVideoFormat(mUseHevc ? WLCGMediacodecUtils.getHevcMimeType() : WLCGMediacodecUtils.getAvcMimeType(), videoWidth, videoHeight);
        } else {
            mVideoFormat = MediaFormat.createVideoFormat(mUseHevc ? WLCGMediacodecUtils.getHevcMimeType() : WLCGMediacodecUtils.getAvcMimeType(), 1920, 1080);
        }

        // Adds an extra low-delay key when either the lowercased model or the brand contains the
        // substring "mi".
        if (model.contains("mi") || brand.contains("mi")) {
            mVideoFormat.setInteger("video-lowdelay-mode", 1);
        }

        int sdkVer = Build.VERSION.SDK_INT;

        if (sdkVer < Build.VERSION_CODES.R) {
            // R以下版本直接设置低延时
            mVideoFormat.setInteger(MediaFormat.KEY_LOW_LATENCY, 1);
        }

        // From Android S, the maximum input size is fixed at 1920 * 1080 bytes and the frame rate
        // at 60.
        if (sdkVer >= Build.VERSION_CODES.S) {
            //A12版本
            mVideoFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1920 * 1080);
            mVideoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 60);
        }

        // && binds tighter than ||, so the setter-driven flag alone adds the vendor low-latency
        // keys, even on the two excluded models.
        if (WLCGConfigUtils.isHUAWEI() && !model.contains("duk-al20") && !model.contains("hwi-al00") || useHuaweiLowlatency) {
            // 华为专用低延迟，排除部分机型
            WLLog.w(TAG, "[" + model + "]设置华为提供的低延时方法");
            mVideoFormat.setInteger("vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-req", 1);
            mVideoFormat.setInteger("vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-rdy", -1);
            if (mIVideoDecodeCallback != null) {
                mIVideoDecodeCallback.onVideoDecodePostMsg(6175, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_support_latency_huawei));
            }
        }

    }

    /**
     * Key-frame test used for restarts and frame dropping; it picks the H.265 or the H.264 check
     * to match mUseHevc.
     */
    private boolean isFrame(byte[] rawNaluBuff) {
        if (mUseHevc) {
            return WLCGCheckIFrame.isIFrameH265(rawNaluBuff);
        } else {
            return WLCGCheckIFrame.isIFrame(rawNaluBuff);
        }
    }

    /**
     * Central handler for codec input and output exceptions, where the exception type decides the
     * recovery. Recoverable and illegal-state errors schedule a reset, fatal errors schedule a
     * recreation, and transient ones are only reported. Illegal-state errors while paused or not
     * playing return early, with no report and no error counting.
     */
    private void parseCodecException(Exception e, String extraInfo, boolean isOutput) {
        CodecExceptionEnum exceptionType = CodecExceptionEnum.create(e);
        WLLog.d(TAG, (isOutput ? "reportOutputBufferError:" : "reportInputBufferError:") + exceptionType.toString() +
                "\ne:" + e.toString() +
                "\nisPlaying:" + isPlaying +
                "\nonPause:" + isOnPaused +
                "\nextraInfo:" + extraInfo);
        StringBuffer stringBuffer = new StringBuffer();
        switch (exceptionType) {
            // 判断一次性错误
            case TRANSIENT: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    stringBuffer.append("MediaCodec isTransient");
                    stringBuffer.append("\ndiagnosticInfo" + ((MediaCodec.CodecException) e).getDiagnosticInfo());
                }
                break;
            }
            // 判断可恢复错误
            case RECOVERABLE: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    stringBuffer.append("MediaCodec isRecoverable");
                    stringBuffer.append("\ndiagnosticInfo" + ((MediaCodec.CodecException) e).getDiagnosticInfo());
                }
                // 重启解码器
                postResetCodec();
                break;
            }
            // 判断状态错误
            case ERROR_ILLEGAL_STATE: {
                if (isOnPaused) {
                    WLLog.e(TAG, "前后台切换导致的codec异常，不做处理");
                    return;
                }
                if (!isPlaying) {
                    WLLog.e(TAG, "停止解码器导致的可能还有在运行的解码器异常，不做处理");
                    return;
                }

                // 重启解码器
                postResetCodec();
                break;
            }
            // 判断致命错误
            case ERROR_FATAL: {
                // 重建解码器
                postReCreateCodec();
                break;
            }
            default:
                break;
        }
        stringBuffer.append("\n" + exceptionType.explain);
        stringBuffer.append("\n" + e.toString());
        // Each direction reports at most once per window. Every error posts the gate-reopening
        // runnable again, which pushes the reopening to 3 s after the latest error.
        if (mIVideoDecodeCallback != null) {
            if (isOutput) {
                if (canReportCodecOutputError) {
                    canReportCodecOutputError = false;
                    mIVideoDecodeCallback.onVideoDecodePostMsg(6172, stringBuffer.toString());
                }
            } else {
                if (canReportCodecInputError) {
                    canReportCodecInputError = false;
                    mIVideoDecodeCallback.onVideoDecodePostMsg(6171, stringBuffer.toString());
                }
            }

            //3s后才会再次上报
            postResetReportCodecError();
        }

        // 解码器出错频率判断
        if ((System.currentTimeMillis() - lastDecodeErrorTime) > WLCGSDKConstants.Time.DECODE_ERROR_TIME_INTERVAL) {
            // Only errors more than DECODE_ERROR_TIME_INTERVAL apart are counted here. After
            // DECODE_ERROR_COUNT counted errors, a key frame is requested and counting starts
            // again.
            lastDecodeErrorTime = System.currentTimeMillis();
            ++decodeErrorCount;

            // 出错次数达到上限，请求关键帧
            if (decodeErrorCount >= WLCGSDKConstants.Count.DECODE_ERROR_COUNT) {
                requestIFrame(RequestIFrameTypeEnum.video_decode_error_5);
                decodeErrorCount = 0;
            }
        }
    }

    /**
     * Path for fatal errors. Each call raises decoderInOutBufferErrorCount. On the 21st call while
     * decoding HEVC, a downgrade is reported instead of a recreation. Otherwise the worker loops
     * are stopped and one recreation is scheduled 500 ms later, replacing any pending one, so a
     * burst of errors leads to a single rebuild.
     */
    private void postReCreateCodec() {
        WLLog.w(TAG, "postReCreateCodec");
        decoderInOutBufferErrorCount++;
        if (decoderInOutBufferErrorCount > 20 && mUseHevc) {
            decoderInOutBufferErrorCount = 0;
            decoderDowngrade(DecoderDowngradeEnum.INPUT_OUTPUT_BUFFER_ERROR, mUseHevc ? 21 : 18, "In/Out buffer error：" + decoderInOutBufferErrorCount);
        } else {
            isPlaying = false;
            mHandler.removeCallbacks(reCreateCodecRunable);
            mHandler.postDelayed(reCreateCodecRunable, 500);
        }
    }

    /**
     * Clearing isPlaying first lets CodecThread and DecodeThread leave their loops and lets
     * resetCodec pass its !isPlaying check. Removing the pending runnable reduces repeated calls
     * to one reset, 500 ms after the last call.
     */
    private void postResetCodec() {
        WLLog.w(TAG, "postResetCodec");
        isPlaying = false;
        mHandler.removeCallbacks(resetCodecRunable);
        mHandler.postDelayed(resetCodecRunable, 500);
    }

    /**
     * Each call moves the reopening of both error-report gates to 3 s after the latest error.
     */
    private void postResetReportCodecError() {
        WLLog.w(TAG, "postResetReportCodecError");
        mHandler.removeCallbacks(resetReportCodecErrorRunnable);
        mHandler.postDelayed(resetReportCodecErrorRunnable, 3000);
    }

    /**
     * From Lollipop, releaseOutputBuffer with a timestamp renders at that system nanotime: doFrame
     * passes the vsync time and CodecThread passes 0. Earlier versions render at once.
     */
    private void renderSurfaceView(int outPutIndex, long systemNanoTime) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mVideoDecode.getMediaCodec().releaseOutputBuffer(outPutIndex, systemNanoTime);
        } else {
            mVideoDecode.getMediaCodec().releaseOutputBuffer(outPutIndex, true);
        }
    }

    private void reportCodecConsumeTime(JSONObject mJSONObject) {
        if (mIVideoDecodeCallback != null) {
            mIVideoDecodeCallback.onVideoDecodePostMsg(6177, mJSONObject.toString());
        }
    }

    /**
     * Adds the exception's explanation under the given tag, and the exception itself, to the
     * split-time JSON before sending it. A JSONException is rethrown as an unchecked exception.
     */
    private void reportCodecException(String tag, Exception mException, TimeLogger mTimeLogger) {
        JSONObject mJSONObject = mTimeLogger.dumpLogToJson();
        CodecExceptionEnum exceptionType = CodecExceptionEnum.create(mException);
        try {
            mJSONObject.put(tag, exceptionType.explain);
            mJSONObject.put("exception", mException);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String string = mJSONObject.toString();
        WLLog.e(TAG, "reportCodecException: " + string);
        if (mIVideoDecodeCallback != null) {
            mIVideoDecodeCallback.onVideoDecodePostMsg(6176, string);
        }
    }

    /**
     * A null exception is only logged, so parseCodecException never receives null.
     */
    private void reportInputBufferError(Exception e, String extraInfo) {
        if (e == null) {
            WLLog.e(TAG, "reportInputBufferError e is null");
            return;
        }
        parseCodecException(e, extraInfo, false);
    }

    private void reportOutputBufferError(Exception e, String extraInfo) {
        if (e == null) {
            WLLog.e(TAG, "reportOutputBufferError e is null");
            return;
        }
        parseCodecException(e, extraInfo, true);
    }

    /**
     * Restarts the existing codec without recreating it, and runs on the worker through
     * ResetMediaCodec. In the Java path it does nothing while isPlaying is true, so callers clear
     * isPlaying first, as postResetCodec does. The order is: clear the queues, join the threads,
     * reset the codec (or stop it before Lollipop), rebuild and configure the format, set
     * isPlaying, start new threads, then request video.
     */
    @SuppressLint("NewApi")
    private void resetCodec() {
        if (isControlClient) {
            WLLog.d(TAG, "resetCodec return beacuse isControlClient");
            return;
        }

        WLLog.d(TAG, "resetCodec:" + sSuportSr + " " + isPlaying);
        TimeLogger timeLogger = new TimeLogger("resetCodec");

        if (sSuportSr) {
            WLLog.i(TAG, "CU_Android reStart");
            // isRestart makes onVideoDecode skip packets until a key frame, so the restarted
            // decoder begins from a full picture.
            isRestart = true;

            mIVideoDecodeCallback.executeAndroidCMD(NDKMediaCodecCMDEnum.stop.cmd,  "","", "");
            timeLogger.addSplit(NDKMediaCodecCMDEnum.stop.cmd);


            isPlaying = true;
            mIVideoDecodeCallback.executeAndroidCMD(NDKMediaCodecCMDEnum.start.cmd,  "","", "");
            timeLogger.addSplit(NDKMediaCodecCMDEnum.start.cmd);

            mIVideoDecodeCallback.onRequestVideo();

            reportCodecConsumeTime(timeLogger.dumpLogToJson());
        }else{
            // When there is no codec to reset, this falls back to a full recreation without a
            // key-frame request.
            if (mVideoDecode == null || mVideoDecode.getMediaCodec() == null) {
                reCreateMediaCodec(false);
                return;
            }
            if (!isPlaying) {
                try {
                    WLLog.i(TAG, "CU_Android reStart");
                    isRestart = true;

                    // 清空input/output buffer
                    clearQueue();

                    // 1. stop 线程
                    stopMediaCodecThread();
                    timeLogger.addSplit("stopMediaCodecThread");

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // 2. reset codec
                        mVideoDecode.getMediaCodec().reset();
                        timeLogger.addSplit("reset");
                        WLLog.d(TAG, "reset codec success");
                    } else {
                        // 2. stop codec
                        mVideoDecode.getMediaCodec().stop();
                        timeLogger.addSplit("stop");
                        WLLog.d(TAG, "stop codec success");
                    }
                    initVideoFormat();
                    SetMediaFormat();
                    timeLogger.addSplit("configure");
                    reportCodecConsumeTime(timeLogger.dumpLogToJson());
                    isPlaying = true;
                    startMediaCodec();

                    if (mIVideoDecodeCallback != null) {
                        mIVideoDecodeCallback.onRequestVideo();
                    }
                } catch (Exception e) {
                    reportCodecException("resetCodec()", e, timeLogger);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps the number of packets received so far to the output drop threshold: under 20 gives 5,
     * 20 to 50 gives 3, and over 50 gives 0 while refreshRate is positive. At 0, CodecThread
     * discards a decoded frame whenever more than one packet is waiting.
     */
    private void setMaxCacheData(int mNum) {
        if (mNum >= 20 && mNum <= 50) {
            maxCacheNum = 3;
        } else if (mNum > 50) {
            if (refreshRate > 0) {
                maxCacheNum = 0;
            }
        } else {
            maxCacheNum = 5;
        }
    }

    /**
     * Starts the configured codec and then new CodecThread and DecodeThread instances, after
     * interrupting any older thread objects. Both threads need isPlaying and mIsStarted to be true
     * already, or they exit at once. If start fails, HEVC reports a downgrade with mime 18, and
     * AVC schedules a reset.
     */
    private void startMediaCodec() {
        if (isControlClient) {
            WLLog.d(TAG, "startMediaCodec return beacuse isControlClient");
            return;
        }
        WLLog.d(TAG, "startMediaCodec");
        TimeLogger timeLogger = new TimeLogger("startMediaCodec");

        if (sSuportSr) {
            mIVideoDecodeCallback.executeAndroidCMD(NDKMediaCodecCMDEnum.start.cmd,  "","", "");
            timeLogger.addSplit(NDKMediaCodecCMDEnum.start.cmd);
        }else {
            try {
                if (mVideoDecode != null && mVideoDecode.getMediaCodec() != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        WLLog.d(TAG, "startMediaCodec mediacodec name=" + mVideoDecode.getMediaCodec().getName());
                        if (mIVideoDecodeCallback != null) {
                            mIVideoDecodeCallback.onVideoDecodePostMsg(6173, mVideoDecode.getMediaCodec().getName());
                        }
                    }
                    mVideoDecode.getMediaCodec().start();
                    timeLogger.addSplit("start");
                    if (mCodecThread != null) {
                        mCodecThread.interrupt();
                    }
                    mCodecThread = new CodecThread();
                    mCodecThread.start();
                    timeLogger.addSplit("CodecThread start");
                    if (mDecodeThread != null) {
                        mDecodeThread.interrupt();
                    }
                    mDecodeThread = new DecodeThread();
                    mDecodeThread.start();
                    timeLogger.addSplit("DecodeThread start");
                }
            } catch (Exception e) {
                WLLog.e(TAG, "startMediaCodec has error:", e);
                if (mUseHevc) {
                    decoderDowngrade(DecoderDowngradeEnum.START_DECODER_ERROR, 18, WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_start_failed, WLCGCommonUtils.getStackFromException(e)));
                } else {
                    postResetCodec();
                }
            }
        }

        reportCodecConsumeTime(timeLogger.dumpLogToJson());
    }

    /**
     * Called when the surface goes away or on pause, after the caller has cleared isPlaying;
     * stopMediaCodecThread needs that to join the threads. onStopVideo is sent first, on the
     * caller's thread, and the stop itself runs on the worker. The codec is reset (stopped before
     * Lollipop) but not released, so resetCodec can configure it again for the next surface.
     */
    private void stopMediaCodec() {
        WLLog.d(TAG, "stopMediaCodec pre--");

        if (isMediaCodecStopIng) {
            WLLog.d(TAG, "stopMediaCodec ing--");
            return;
        }
        isMediaCodecStopIng = true;

        if (mIVideoDecodeCallback != null) {
            mIVideoDecodeCallback.onStopVideo();
        }
        ObreVoAsyncCreateCodecTask.getInstance().execute(new IObreVoWork() {
            @Override
            public void WorkThread() {
                TimeLogger timeLogger = new TimeLogger("stopMediaCodec");
                timeLogger.addSplit(NDKMediaCodecCMDEnum.stop.cmd);

                if (sSuportSr) {
                    WLLog.d(TAG, "stopMediaCodec NDK codec");
                    mIVideoDecodeCallback.executeAndroidCMD(NDKMediaCodecCMDEnum.stop.cmd,  "","", "");
                    isMediaCodecStopIng = false;
                }else{

                    WLLog.d(TAG, "stopMediaCodec " + mVideoDecode);
                    try {
                        if (mVideoDecode != null && mVideoDecode.getMediaCodec() != null) {
                            // stop 线程
                            stopMediaCodecThread();
                            timeLogger.addSplit("stopMediaCodecThread");

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                // reset codec
                                mVideoDecode.getMediaCodec().reset();
                                timeLogger.addSplit("reset");
                                WLLog.d(TAG, "stopMediaCodec reset codec success");
                            } else {
                                // stop codec
                                mVideoDecode.getMediaCodec().stop();
                                timeLogger.addSplit("stop");
                                WLLog.d(TAG, "stopMediaCodec stop codec success");
                            }
                            WLLog.d(TAG, "stopMediaCodec success");
                        }
                    } catch (Exception e) {
                        reportCodecException("stopMediaCodec()", e, timeLogger);
                        WLLog.e(TAG, "stopMediaCodec: ", e);
                        e.printStackTrace();
                    }
                    // The stopping flag is cleared even when the stop failed, so later stops are
                    // not blocked.
                    isMediaCodecStopIng = false;
                    clearQueue();
                    reportCodecConsumeTime(timeLogger.dumpLogToJson());
                }
            }
        });
    }

    /**
     * Waits up to 500 ms for each worker thread to leave its loop. It refuses while isPlaying is
     * true, because the loops would not end. A thread still alive after the timeout is dropped
     * from its field anyway.
     */
    private void stopMediaCodecThread() {
        if (isPlaying) {
            WLLog.e(TAG, "StopMediaCodecThread: expect stopping but isPlaying is true");
            return;
        }
        try {
            if (mCodecThread != null && mCodecThread.isAlive()) {
                WLLog.d(TAG, "StopMediaCodecThread: Begin wait CodecThread stopping");
                mCodecThread.join(500);
                WLLog.d(TAG, "StopMediaCodecThread: CodecThread stopped");
            }
            mCodecThread = null;

            if (mDecodeThread != null && mDecodeThread.isAlive()) {
                WLLog.d(TAG, "StopMediaCodecThread: Begin wait DecodeThread stopping");
                mDecodeThread.join(500);
                WLLog.d(TAG, "StopMediaCodecThread: DecodeThread stopped");
            }
            mDecodeThread = null;
        } catch (InterruptedException e) {
            WLLog.e(TAG, "StopMediaCodecThread: InterruptedException Happened");
        }
    }


    public boolean IsOneCodecFps() {
        return isOneCodecFps;
    }

    public boolean IsSurfaceViewD() {
        return isSufaceviewD;
    }

    /**
     * 检查解码异常时是否需要请求关键帧
     *
     * @param renderFps 帧率
     */
    public void RequestIFrameIfNeeded(int renderFps) {
        // decodecNum is counted by CodecThread and cleared through setDecodecNum,
        // clearGameStatisticsData or onResume. Each call with frames shown but nothing decoded
        // counts up, and any other call resets the count. At DECODE_FPS_0_COUNT_MAX a key frame is
        // requested.
        if (renderFps > 0 && decodecNum <= 0) {
            ++decodeFps0Count;

            // 解码速率连续多次为0时，请求关键帧
            if (decodeFps0Count >= WLCGSDKConstants.Count.DECODE_FPS_0_COUNT_MAX) {
                requestIFrame(RequestIFrameTypeEnum.decode_fps_still_0);
                decodeFps0Count = 0;
            }
        } else {
            decodeFps0Count = 0;
        }
    }

    /**
     * Public entry point for a reset. resetCodec runs on the ObreVoAsyncCreateCodecTask worker, so
     * the caller never waits for the thread joins or the codec calls.
     */
    public void ResetMediaCodec() {
        WLLog.d(TAG, "ResetMediaCodec--->");
        ObreVoAsyncCreateCodecTask.getInstance().execute(new IObreVoWork() {
            @Override
            public void WorkThread() {
                resetCodec();
            }
        });
    }

    /**
     * Counts consecutive low decode-rate samples. 40 decoded of 60 expected is 0.67, at or below
     * 0.75, so the counter rises; 50 of 60 is 0.83, which resets it. On exactly the tenth low
     * sample, or a mock flag, a resolution drop is tried first, and otherwise HEVC is switched to
     * AVC.
     */
    public void UpdateDecodeInfo(int framerate, int decodecFms) {
        if (framerate > 0 && decodecFms >= 0 && ((float) decodecFms * 1.0f / ((float) framerate * 1.0f)) <= DECODE_LOW_RATE) {
            mDecodeLowFlag++;
        } else {
            mDecodeLowFlag = 0;
        }
        if (mDecodeLowFlag == DECODE_LOW_FLAG_MAX || mockDecodeLowFlag || mockChangeDecoder) {

            // A resolution drop needs isArmGame and a shorter side that stays at 480 or more after
            // scaling. For 1920x1080, 1080 * 0.88 = 950.4, so the game is asked for 1689x950. The
            // first drop saves the original size so that reCreateMediaCodec can restore it.
            if ((null != mIDecodeCompatibility) && mIDecodeCompatibility.isArmGame() && (mDecodeLowFlag == DECODE_LOW_FLAG_MAX || mockDecodeLowFlag) && ((Math.min(mWidth, mHeight) * DROP_SIZE_PERCENT) >= DECODE_MIN_HEIGHT)) {

                if (mOrignWidth == 0) {
                    mOrignWidth = mWidth;
                    mOrignHeight = mHeight;
                }
                mockDecodeLowFlag = false;
                //*******触发降画质
                int videoHeight = (int) (mHeight * DROP_SIZE_PERCENT);
                int videoWidth = (int) (mWidth * DROP_SIZE_PERCENT);

                if (mIDecodeCompatibility != null) {
                    WLLog.e(TAG, "dbg, ResetGameResolution 进入了....");
                    mIDecodeCompatibility.ResetGameResolution(videoWidth, videoHeight, DecoderDowngradeEnum.DECODE_DEGRADE_RESOLUTION);
                    drop_size_count++;
                }
                mDecodeLowFlag = 0;
            } else {
                mockChangeDecoder = false;
                mockDecodeLowFlag = false;
                if (mUseHevc) {
                    if (null != mIDecodeCompatibility) {
                        mIDecodeCompatibility.ResetVideoDecoderToAvc();
                    }

                    drop_size_count = 0;
                    mDecodeLowFlag = 0;
                }
            }

        }
    }

    /**
     * Number of resolution drops applied; getDecodeDropSize turns it into a scale factor.
     */
    private int drop_size_count = 0;
    /**
     * Size before the first drop, or 0 when there is nothing to restore.
     */
    private int mOrignWidth = 0;
    private int mOrignHeight = 0;

    public void clearDrop_size_count() {
        drop_size_count = 0;
    }

    public void clearGameStatisticsData() {
        decodecNum = 0;
        renderFps = 0;
        videoDataNum = 0;
    }

    /**
     * Only reports: the enum, its value, the mime number and the text are sent as JSON. The codec
     * itself is not changed here.
     */
    public void decoderDowngrade(DecoderDowngradeEnum decoderDowngradeEnum, int mime, String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", decoderDowngradeEnum);
            jsonObject.put("value", decoderDowngradeEnum.value);
            jsonObject.put("mime", mime);
            jsonObject.put("msg", msg);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }

        if (mIVideoDecodeCallback != null) {
            mIVideoDecodeCallback.onVideoDecodePostMsg(6130, jsonObject.toString());
        }

    }

    /**
     * Choreographer callback on the main thread. It renders at most one queued output per vsync
     * and always posts itself again, so it keeps running until onDestroy removes it. On a display
     * above 110 Hz with a stream at 60 fps or less, a frame is rendered only when more than 12 ms
     * have passed since the last one; at 120 Hz (about 8.3 ms per vsync), about every second vsync
     * renders.
     */
    @Override
    public void doFrame(long nanoTime) {

        if (isUseDoframe) {
            // Nothing can be rendered yet, but the callback is posted again to keep it alive.
            if (!isPlaying || indexQueue == null || mVideoDecode == null) {
                Choreographer.getInstance().postFrameCallback(this);
                return;
            }

            boolean notSkip = true;
            if (refreshRate > 110 && setFps <= 60) {
                long nowTime = System.currentTimeMillis();
                if ((nowTime - lastTime) > 12) {
                    lastTime = nowTime;
                } else {
                    notSkip = false;
                }
            }
            if (notSkip) {
                try {
                    Integer outPutIndex = indexQueue.poll();
                    if (outPutIndex != null) {
                        try {
                            renderSurfaceView(outPutIndex, nanoTime);
                            renderFps++;

                        } catch (Exception e) {
                            // A failed render of one index is only printed and does not reach
                            // reportOutputBufferError.
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    reportOutputBufferError(e, "from doFrame");
                }
            }
        }

        Choreographer.getInstance().postFrameCallback(this);
    }

    /**
     * Total scale from resolution drops: 0.88 raised to drop_size_count, so two drops give 0.7744,
     * and no drops give 1.
     */
    public float getDecodeDropSize() {
        float result = 1;
        if (drop_size_count > 0) {
            result = (float) Math.pow(DROP_SIZE_PERCENT, drop_size_count);
        }
        return result;
    }

    public long getDecodeEndTime() {
        return decodeEndTime;
    }

    public int getDecodecNum() {
        return decodecNum;
    }

    public long getQueueInputnanoTime() {
        return queueInputnanoTime;
    }

    public int getRenderFps() {
        return renderFps;
    }

    /**
     * Must be called before initSurfaceView, which reads isUseDoframe to decide whether to create
     * indexQueue and register doFrame.
     */
    public void init(IVideoDecodeCallback mIVideoDecodeCallback, int width, int height, boolean isUseDoframe) {
        this.isUseDoframe = isUseDoframe;
        this.mIVideoDecodeCallback = mIVideoDecodeCallback;
        mWidth = width;
        mHeight = height;
    }

    /**
     * Stores the container, becomes its callback and builds the first video format from the size
     * given to init; codec creation waits for onZennoRioContainerChanged. resetData also clears
     * mIsStarted, so the next surface change creates a codec if none exists.
     */
    public void initSurfaceView(Activity activity, GameContainer mGameContainer, boolean sSuportSr) {
        this.mActivity = activity;
        this.sSuportSr = sSuportSr;
        mBufferInfo = new MediaCodec.BufferInfo();
        this.mGameContainer = mGameContainer;
        this.mGameContainer.setCallback(this);
        if (isUseDoframe) {
            indexQueue = new ConcurrentLinkedQueue<>();
            // Choreographer instances are per looper, so registration is posted to the main looper
            // to tie doFrame to the main thread's vsync.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Choreographer.getInstance().postFrameCallback(ObreVoVideoUtil.this::doFrame);
                }
            });
        }
        //SurfaceView初始化需要使用的参数
        initVideoFormat();
        resetData();
        clearGameStatisticsData();
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isStarted() {
        return mIsStarted;
    }

    public boolean isUseHevc() {
        return mUseHevc;
    }


    /**
     * Each new surface goes to onInitRender first. The first change with no decoder creates one.
     * Later changes reset the existing codec, which SetMediaFormat then configures onto
     * mGameContainer's current surface.
     */
    @Override
    public void onZennoRioContainerChanged(@NonNull Surface surface) {
        WLLog.i(TAG, " ZennoRioContainerChanged..." + mVideoDecode + " " + mIsStarted);

        mHandler.removeMessages(ONRESUME_RESET_MEDIACODEC);

        if (mIVideoDecodeCallback != null) {
            mIVideoDecodeCallback.onInitRender(surface, mWidth, mHeight);
        }

        // mIsStarted is set before creation begins, so a second change that arrives during
        // creation takes the reset path.
        if (!mIsStarted && mVideoDecode == null) {
            WLLog.i(TAG, "ZennoRioContainerChanged CreateMediaCodec");
            mIsStarted = true;
            CreateMediaCodec();
        } else {
            WLLog.i(TAG, "ZennoRioContainerChanged ResetMediaCodec");
            ResetMediaCodec();
        }
    }

    @Override
    public void onZennoRioContainerCreated() {
        WLLog.w(TAG, "ZennoRioContainerCreated");
        isSufaceviewD = false;
    }

    /**
     * Stops playing first so the worker loops end, then stops the codec on the worker.
     * isSufaceviewD tells onResume not to schedule its own reset and to leave that to the next
     * surface change.
     */
    @Override
    public void onZennoRioContainerDestroyed() {
        WLLog.w(TAG, "ZennoRioContainerDestroyed");
        isPlaying = false;
        isSufaceviewD = true;
        stopMediaCodec();
    }

    /**
     * Final teardown. It releases the codec on the calling thread, detaches the container and
     * clears per-session flags, including useSoftDecode. Pending Handler work is removed before
     * the frame-callback removal is posted, so that post is not itself cancelled.
     */
    public void onDestroy() {
        WLLog.w(TAG, "onDestroy");
        clearGameStatisticsData();
        releaseCodec();

        if (mGameContainer != null) {
            mGameContainer.release();
            mGameContainer.removeCallback();
            mGameContainer = null;
        }

        mIDecodeCompatibility = null;
        isControlClient = false;
        sSuportSr = false;
        mActivity = null;
        useSoftDecode = false;



        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Choreographer.getInstance().removeFrameCallback(ObreVoVideoUtil.this);
                } catch (Exception e) {
                    WLLog.e(TAG, "removeFrameCallback has error:", e);
                }
            }
        });
    }

    /**
     * isOnPaused makes parseCodecException ignore illegal-state errors and makes
     * reCreateMediaCodec refuse to run. All pending resets, recreations and report timers on
     * mHandler are cancelled, and the lots-error reference is dropped so CodecThread can schedule
     * a new one later.
     */
    public void onPause() {
        WLLog.w(TAG, "onPause");
        isOnPaused = true;
        isPlaying = false;
        decodeStartTime = 0;
        stopMediaCodec();
        mHandler.removeCallbacksAndMessages(null);
        lotsErrorResetRunnable = null;

        if (mGameContainer != null) {
            mGameContainer.onPause();
        }
    }

    /**
     * Clears the counters and reads the refresh rate again, which controls doFrame throttling and
     * setMaxCacheData. If the surface survived the pause, a reset is scheduled 300 ms later;
     * onZennoRioContainerChanged cancels it if a surface change arrives first.
     */
    public void onResume() {
        WLLog.w(TAG, "onResume IsSurfaceViewD:" + IsSurfaceViewD());
        renderFps = 0;
        decodecNum = 0;
        isOnPaused = false;

        //获取刷新率
        refreshRate = WLCGDeviceUtil.INSTANCE.getRefreshRate(mActivity);

        if (mGameContainer != null) {
            mGameContainer.onResume();
        }

        if (!IsSurfaceViewD()) {
            //延时重置解码器
            mHandler.sendEmptyMessageDelayed(ONRESUME_RESET_MEDIACODEC, 300);
        }
    }

    /**
     * Entry point for each encoded packet. Packets are dropped before start, while no codec
     * exists, while not playing, and, after a restart, until a key frame. Each accepted packet
     * also raises videoDataNum, which tunes the output drop threshold.
     */
    public void onVideoDecode(byte[] rawNaluBuff) {

        // Updated for every packet until the first output format change, so the first-frame time
        // that CodecThread reports is measured from the latest packet before that change.
        if (!isOneCodecFps) {
            oneCodeFpsTime = System.currentTimeMillis();
        }

        if (!mIsStarted) return;

        if (mVideoDecode == null || mVideoDecode.getMediaCodec() == null || !isPlaying) {
            return;
        } else {
            videoDataNum++;
            setMaxCacheData(videoDataNum);
            //当重新开始的时候为了不出现花屏，需要判断是否为关键帧。
            if (isRestart) {
                if (!isFrame(rawNaluBuff)) {
                    //不是关键帧不做处理
                    return;
                }
                isRestart = false;
            }

            // Synchronized so that two producers cannot both create bufferQueue and lose a packet.
            synchronized (this) {

                if (bufferQueue != null) {
                    bufferQueue.offer(rawNaluBuff);
                } else {
                    bufferQueue = new ConcurrentLinkedQueue<>();
                    bufferQueue.offer(rawNaluBuff);
                }
            }
        }
    }


    // 出问题时，重建mediacodec（比较耗时）
    public void reCreateMediaCodec(boolean isRequestIFrame) {
        // Full rebuild on the worker: release the codec, run InitMediaCodec with the current
        // useSoftDecode and mUseHevc, restore a resolution lowered by UpdateDecodeInfo 1 s later,
        // then restart. It is skipped while paused or for a control client. Pending lots-error and
        // reset runnables are cancelled so they do not act on the old codec.
        if (isControlClient) {
            WLLog.d(TAG, "reCreateMediaCodec return beacuse isControlClient");
            return;
        }
        if (isOnPaused) {
            WLLog.d(TAG, "reCreateMediaCodec when onPaused!!!");

            return;
        }

        WLLog.i(TAG, "CU_Android dbg reCreateMediaCodec");

        mHandler.removeCallbacks(lotsErrorResetRunnable);
        lotsErrorResetRunnable = null;

        mHandler.removeCallbacks(resetCodecRunable);
        ObreVoAsyncCreateCodecTask.getInstance().execute(new IObreVoWork() {
            @Override
            public void WorkThread() {
                releaseCodec();
                InitMediaCodec();

                if (mOrignWidth > 0 && mOrignHeight > 0 && mIDecodeCompatibility != null) {
                    //延时恢复降画质前的游戏分辨率
                    final int resetWidth = mOrignWidth;
                    final int resetHeight = mOrignHeight;
                    mOrignWidth = 0;
                    mOrignHeight = 0;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mIDecodeCompatibility.ResetGameResolution(resetWidth, resetHeight, DecoderDowngradeEnum.DECODE_DEMOTION_TO_AVC_RESET_GAME_RESOLUTION);
                        }
                    },1000);
                }
                isPlaying = true;
                startMediaCodec();
                if (isRequestIFrame) {
                    requestIFrame(RequestIFrameTypeEnum.reCreateMediaCodec);
                }
            }
        });

    }

    /**
     * Stops and releases the codec and nulls mVideoDecode, synchronously on the caller's thread.
     * isPlaying is cleared first so that stopMediaCodecThread can join the threads. On an
     * exception the error is reported and mVideoDecode is still nulled, so the next InitMediaCodec
     * starts from nothing.
     */
    public void releaseCodec() {
        WLLog.d(TAG, "releaseCodec:stop()--release()");
        isPlaying = false;
        TimeLogger timeLogger = new TimeLogger("releaseCodec()");

        if (sSuportSr) {
            mIVideoDecodeCallback.executeAndroidCMD(NDKMediaCodecCMDEnum.release.cmd,  "","", "");
            timeLogger.addSplit(NDKMediaCodecCMDEnum.release.cmd);
        }else{
            try {
                if (mVideoDecode.getMediaCodec() != null) {
                    stopMediaCodecThread();
                    timeLogger.addSplit("stopMediaCodecThread");
                    mVideoDecode.getMediaCodec().stop();
                    timeLogger.addSplit("stop");
                    mVideoDecode.getMediaCodec().release();
                    timeLogger.addSplit("release");
                    mVideoDecode = null;
                    WLLog.d(TAG, "video decoder stopped release. ....");
                }
            } catch (Exception e) {
                reportCodecException("releaseCodec()", e, timeLogger);
                e.printStackTrace();
                mVideoDecode = null;
            }
        }

        clearQueue();
        reportCodecConsumeTime(timeLogger.dumpLogToJson());
    }


    /**
     * Sends the RequestIFrame command and a JSON report of the reason; when no callback is set,
     * nothing is requested.
     */
    public void requestIFrame(RequestIFrameTypeEnum requestIFrameTypeEnum) {
        WLLog.d(TAG, "dbg requestIFrame: " + requestIFrameTypeEnum.type);
        if (mIVideoDecodeCallback != null) {
            mIVideoDecodeCallback.executeAndroidCMD(CodecCmdEnum.RequestIFrame.callCmd, "", "", "");
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", requestIFrameTypeEnum.type);
                jsonObject.put("msg", requestIFrameTypeEnum.msg);
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
            mIVideoDecodeCallback.onVideoDecodePostMsg(6429, jsonObject.toString());
        }
    }



    /**
     * Per-session reset called from initSurfaceView; it clears mIsStarted and the drop and error
     * counters along with the timing fields.
     */
    public void resetData() {
        WLLog.e(TAG, "resetData");
        isOnPaused = false;
        isArea = false;
        isOneCodecFps = false;
        oneCodeFpsTime = 0;
        queueInputnanoTime = 0;
        decodeStartTime = 0;
        decodeEndTime = 0;
        isSufaceviewD = false;
        canReportCodecInputError = false;
        canReportCodecOutputError = false;
        setFps = 60;
        isMediaCodecStopIng = false;
        mIsStarted = false;
        lastVideoOutSize = null;
        decodeFps0Count = 0;
        decodeErrorCount = 0;
        lastDecodeErrorTime = 0;
        decoderInOutBufferErrorCount = 0;
        mOrignWidth = 0;
        mOrignHeight = 0;
        drop_size_count = 0;
    }

    /**
     * CodecThread consumes this flag once: it stops playing, schedules a reset and reports the
     * current output size.
     */
    public void setArea(boolean area) {
        isArea = area;
    }

    public void setControlClient(boolean controlClient) {
        isControlClient = controlClient;
    }

    public void setDecodeEndTime(long decodeEndTime) {
        this.decodeEndTime = decodeEndTime;
    }

    public void setDecodecNum(int decodecNum) {
        this.decodecNum = decodecNum;
    }

    private IDecodeCompatibility mIDecodeCompatibility = null;

    public void setIDecodeCompatibility(IDecodeCompatibility mIDecodeCompatibility) {
        this.mIDecodeCompatibility = mIDecodeCompatibility;
    }

    public void setIndexQueueMaxCache(int indexQueueCount) {
        this.indexQueueMaxCache = indexQueueCount;
        WLLog.e(TAG, " setIndexQueueCount：" + indexQueueCount);
    }

    public void setPlaying(boolean play) {
        isPlaying = play;
    }

    public void setRenderFps(int renderFps) {
        this.renderFps = renderFps;
    }

    public void setSetFps(int setPlatformFps) {
        this.setFps = setPlatformFps;
    }

    public void setStarted(boolean started) {
        mIsStarted = started;
    }

    public void setUseHevc(boolean useHevc) {
        this.mUseHevc = useHevc;
    }

    /**
     * Only rebuilds mVideoFormat; a running codec picks up the new size at its next reset or
     * recreation.
     */
    public void setVideoFormatWidthHeight(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
        initVideoFormat();
    }

    //为超分添加新的标志位。
    public void setsSuportSr(boolean s) {
        sSuportSr = s;
        WLLog.d(TAG, "setsSuportSr:" + s);
    }



    /**
     * Output side of the decoder. It drains decoded buffers and either renders them or queues
     * their indices for doFrame. It also tracks decode latency and counts, and reacts to output
     * format changes and to a pending area switch.
     */
    public class CodecThread extends Thread {
        private static  final int DEQUEUE_ILLEGAL_COUNT_MIN = 4000;
        private static  final int DEQUEUE_ILLEGAL_COUNT_INTERVAL = 1000;
        /**
         * Loop passes since the last decoded output, counted only after input has started; every
         * output clears it.
         */
        private int dequeueIllegalCount = 0;  //dequeueOutputBuffer方法调用时非法状态计数
        public CodecThread() {
            super("CodecThread");
        }

        @SuppressLint("NewApi")
        private void decode() {
            WLLog.d(TAG, "start output decode " + mIsStarted + " " + isPlaying);

            // Runs until mIsStarted or isPlaying becomes false; stopMediaCodecThread relies on
            // this to join the thread.
            while (mIsStarted && isPlaying) {
                try {
                    if (mVideoDecode == null || mVideoDecode.getMediaCodec() == null) {
                        continue;
                    }

                    int outputIndex = mVideoDecode.getMediaCodec().dequeueOutputBuffer(mBufferInfo, 50);
                     if (outputIndex >= 0 && decodeStartTime > 0) {
                        decodeEndTime = System.currentTimeMillis() - decodeStartTime;
                        decodeStartTime = 0;
                    }

                    // Drains every ready output in one pass. Each output clears the empty-pass
                    // counter and cancels a pending lots-error reset.
                    while (outputIndex >= 0) {
                        //解码成功
                        dequeueIllegalCount = 0;
                        if (lotsErrorResetRunnable != null) {
                            mHandler.removeCallbacks(lotsErrorResetRunnable);
                            lotsErrorResetRunnable = null;
                        }

                        decodecNum += 1;

                        //输入缓存过多时丢弃当前解码帧
                        if (bufferQueue.size() > (maxCacheNum + 1)) {
                            // An input backlog beyond maxCacheNum + 1 means rendering would lag,
                            // so this output is released unrendered; it still counts in
                            // decodecNum.
                            WLLog.e(TAG, "丢帧 ------>>> 当前缓存队列长度 -----》》" + bufferQueue.size());
                            mVideoDecode.getMediaCodec().releaseOutputBuffer(outputIndex, false);
                        } else {
                            if (isUseDoframe) {
                                // When indexQueue is full, the oldest waiting frame is released
                                // unrendered, so the newest one is kept.
                                if (indexQueue.size() >= indexQueueMaxCache) {
                                    Integer poll = indexQueue.poll();
                                    if (poll != null) {
                                        WLLog.debug_d(TAG, "doFrame 丢帧 ------>>> bufferSize：" + bufferQueue.size() + " indexSize：" + indexQueue.size() + " indexQueueCount：" + indexQueueMaxCache );
                                        mVideoDecode.getMediaCodec().releaseOutputBuffer(poll, false);
                                    }

                                }
                                indexQueue.offer(outputIndex);
                            } else {
                                //****************** 解码后立马显示
                                renderSurfaceView(outputIndex, 0);
                                renderFps++;
                            }

                        }

                        outputIndex = mVideoDecode.getMediaCodec().dequeueOutputBuffer(mBufferInfo, 50);
                        if (outputIndex >= 0 && decodeStartTime > 0) {
                            decodeEndTime = System.currentTimeMillis() - decodeStartTime;
                            decodeStartTime = 0;
                        }
                    }

                    // After input has begun, each pass that ends without an output is counted.
                    // Past 4000, every further 1000 (5000, 6000, ...) posts a message with the
                    // excess, such as 1000, and schedules a reset 6 s later if none is pending.
                    // Any output before then cancels that reset.
                    if (queueInputnanoTime > 0 ) {
                        if (outputIndex != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED || outputIndex != MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            ++dequeueIllegalCount;
                            if (dequeueIllegalCount > DEQUEUE_ILLEGAL_COUNT_MIN &&
                                    dequeueIllegalCount % DEQUEUE_ILLEGAL_COUNT_INTERVAL == 0) {
                                String message = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_error_with_mulity_frame,dequeueIllegalCount-DEQUEUE_ILLEGAL_COUNT_MIN);
                                WLLog.e(TAG,"---->"+message);
                                if (mIVideoDecodeCallback != null) {
                                    mIVideoDecodeCallback.onVideoDecodePostMsg(6628,message);
                                }
                                if (lotsErrorResetRunnable == null) {
                                    lotsErrorResetRunnable = new DecodeFrameLotsError();
                                    mHandler.postDelayed(lotsErrorResetRunnable,6000);
                                }
                            }
                        }
                    }



                    // On the first format change, the time since oneCodeFpsTime is reported. On
                    // every change, the output size is reported and passed to onOutputFormatChange
                    // only if it differs from the last one.
                    if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        if (!isOneCodecFps) {
                            isOneCodecFps = true;
                            long nowTime = System.currentTimeMillis();
                            //首帧解码耗时
                            if (mIVideoDecodeCallback != null) {
                                mIVideoDecodeCallback.onVideoDecodePostMsg(6090, (nowTime - oneCodeFpsTime) + "");
                            }
                        }

                        if (mIVideoDecodeCallback != null) {
                            Point videoSizePoint = getVideoWidthHeight();
                            if (lastVideoOutSize == null || !lastVideoOutSize.equals(videoSizePoint)) {
                                WLLog.e(TAG, "INFO_OUTPUT_FORMAT_CHANGED 视频帧 --> 宽 = " + videoSizePoint.x + "  高 = " + videoSizePoint.y);
                                mIVideoDecodeCallback.onVideoDecodePostMsg(6117, videoSizePoint.x + "x" + videoSizePoint.y);
                                mIVideoDecodeCallback.onOutputFormatChange(videoSizePoint.x, videoSizePoint.y);
                                lastVideoOutSize = videoSizePoint;
                            }
                        }
                    }

                    // Area switch: clearing isPlaying ends this loop and schedules a reset, then
                    // the current output size is reported.
                    if (isArea) {
                        isArea = false;
                        isPlaying = false;
                        postResetCodec();
                        Point videoSizePoint = getVideoWidthHeight();
                        mIVideoDecodeCallback.onVideoDecodePostMsg(6117, videoSizePoint.x + "x" + videoSizePoint.y);
                        WLLog.e(TAG, "切换画面");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    reportOutputBufferError(e, "from CodecThread");
                }
            }

            WLLog.d(TAG, "end output decode");
        }

        /**
         * Starts the loop only if a codec exists; an exception here is printed and ends the
         * thread.
         */
        @SuppressLint("NewApi")
        @Override
        public void run() {
            try {
                if (mVideoDecode != null && mVideoDecode.getMediaCodec() != null) {
                    decode();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    //invoke by mHandler
    public class DecodeFrameLotsError implements Runnable {
        /**
         * Posted by CodecThread after a long run of empty output polls. When it fires, it clears
         * its own reference so a new one can be scheduled, and it requests a codec reset.
         */
        private DecodeFrameLotsError() {
        }

        @Override
        public void run() {
            WLLog.w(TAG, "连续解码异常后触发的重置解码器");
            lotsErrorResetRunnable = null;
            postResetCodec();
        }
    }

    /**
     * Non-null while a lots-error reset is pending; CodecThread, reCreateMediaCodec and onPause
     * clear it.
     */
    private DecodeFrameLotsError lotsErrorResetRunnable = null;

    /**
     * Delayed target of postResetCodec.
     */
    private Runnable resetCodecRunable = new Runnable() {
        @Override
        public void run() {
            WLLog.d(TAG, "run: resetCodecRunable");
            ResetMediaCodec();
        }
    };

    /**
     * Delayed target of postReCreateCodec; it recreates the codec without requesting a key frame.
     */
    private Runnable reCreateCodecRunable = new Runnable() {
        @Override
        public void run() {
            WLLog.d(TAG, "run: reCreateCodecRunable");
            reCreateMediaCodec(false);
        }
    };

    private Runnable resetReportCodecErrorRunnable = new Runnable() {
        @Override
        public void run() {
            WLLog.d(TAG, "run: resetReportCodecErrorRunnable");
            canReportCodecInputError = true;
            canReportCodecOutputError = true;
        }
    };

    /**
     * Input side of the decoder. While started and playing, it takes packets from bufferQueue,
     * applies backlog-based frame dropping and feeds one packet per pass to the codec. It sleeps 3
     * ms when the queue is empty.
     */
    public class DecodeThread extends Thread {
        public DecodeThread() {
            super("DecodeThread");
        }

        @Override
        public void run() {
            WLLog.d(TAG, "start input codec " + mIsStarted + " " + isPlaying);
            while (mIsStarted && isPlaying) {
                if (mVideoDecode == null || mVideoDecode.getMediaCodec() == null) {
                    continue;
                }

                //如果队列中有数据
                if (bufferQueue != null && bufferQueue.size() > 0) {
                    //丢帧标志 如果数据积压超过buffer_queue_max_size帧则丢帧
                    if (bufferQueue.size() > buffer_queue_max_size) {
                        // Only the switch into drop mode requests a key frame, not every pass
                        // above the limit.
                        if (!isDelete) {
                            requestIFrame(RequestIFrameTypeEnum.java_drop_frame);
                        }
                        isDelete = true;
                    } else {
                        isDelete = false;
                    }

                    // peek returns null if the queue emptied after the size check; the loop then
                    // simply tries again.
                    byte[] data = bufferQueue.peek();
                    if (data == null) {
                        if (bufferQueue.size() > 0 && bufferQueue.peek() == null) {
                            bufferQueue.poll();
                        }
                        continue;
                    }

                    // mVideoDecode.Decode receives the packet before the drop decision below.
                    mVideoDecode.Decode(data);

                    //丢帧采用丢掉p帧，当前帧是关键帧时停止丢帧
                    if (isDelete) {
                        //删除P帧
                        if (!isFrame(data)) {
                            // In drop mode, non-key packets are removed without being queued as
                            // input, and a key packet ends the drop. deleting keeps this skipping
                            // going after the backlog falls below the limit, so input always
                            // resumes at a key frame.
                            deleting = true;
                            bufferQueue.poll();
                            continue;
                        }
                        deleting = false;
                    } else if (deleting) {
                        if (!isFrame(data)) {
                            bufferQueue.poll();
                            continue;
                        }

                        deleting = false;
                    }

                    // Queues the head packet as codec input; if no input buffer is free, the
                    // packet stays at the head for the next pass.
                    bufferQueueToQueueInput();
                } else {
                    SystemClock.sleep(3);
                }
            }
            WLLog.d(TAG, "end input codec");
        }
    }

}
