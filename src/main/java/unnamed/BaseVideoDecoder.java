/*
 * Base for an asynchronous video decoder whose lifecycle is tracked as a numeric state in
 * codecState. configure resets counters, queues and the error monitor, builds the MediaFormat, and
 * may register a Choreographer frame callback. startCodec then creates the codec and calls the
 * subclass's startInternal. stopCodec and releaseCodec move through their own states, and
 * releaseCodec calls stopCodec first. Compressed frames go into inputQueue through queueInputData,
 * and output buffer indices in outputQueue are rendered one per vsync in doFrame. Outcomes are
 * sent to the callback, which is cast to GameSession, as JSON messages with numeric codes. A start
 * failure leads either to a render-view reload or to a switch to a fallback codec type.
 */
package unnamed;

import android.graphics.Point;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.Choreographer;
import android.view.Surface;

import com.obrevo.media.CannotExecuteCodecMethodException;
import com.obrevo.media.MediaCodecConfigFailedException;
import com.obrevo.media.entity.VideoDecoderChangeEntity;
import com.obrevo.media.entity.VideoPlayData;
import com.obrevo.media.entity.VideoPlayDynamicParams;
import com.obrevo.media.entity.VideoPlayParams;
import com.obrevo.solid.entity.CGExtraInfo;
import com.obrevo.solid.entity.ReloadRenderViewEntity;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.mobile.entity.NDKMediaCodecCMDEnum;
import com.obrevo.utils.WLCGCommonUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TimeLogger;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 异步视频解码器基类
 **/

public abstract class BaseVideoDecoder implements VideoDecoder2, Choreographer.FrameCallback {

    /**
     * Static and not final; logTag is built once from this value during class initialization, so
     * changing the prefix later does not change the tag.
     */
    public static String ASYNC_TAG_PREFIX = "ASync";

    public static String logTag = WLCGTAGUtils.INSTANCE.buildMediaLogTAG(ASYNC_TAG_PREFIX);
    /**
     * Gates rendering in doFrame; startCodec sets it, and stopCodec and releaseCodec clear it.
     */
    public volatile boolean running = false;
    /**
     * Last value seen of DecodeConfigs.useDoFrameRender; updateFrameCallbackState compares against
     * it, so the frame callback is registered or removed only when the setting changes.
     */
    public volatile boolean useFrameCallback = DecodeConfigs.useDoFrameRender;
    /**
     * Cleared to false by configure and releaseCodec.
     */
    public volatile boolean frameDropping = false;
    //解码器状态：4096初始，4097启动中，4098启动成功，4099启动失败，4112停止中，4113停止成功，4114停止失败，4128释放中，4129释放成功，4130释放失败
    public volatile int codecState = 4096;
    /**
     * Both queues are shared across threads, and configure, stopCodec and releaseCodec clear
     * them.
     */
    public volatile ConcurrentLinkedQueue<byte[]> inputQueue = new ConcurrentLinkedQueue<>();
    /**
     * Output buffer indices waiting to be drawn; doFrame polls one per vsync in FIFO order.
     */
    public volatile ConcurrentLinkedQueue<Integer> outputQueue = new ConcurrentLinkedQueue<>();
    public final VideoDecoderHolder stateRunnable = new VideoDecoderHolder(this);
    /**
     * Bound to the main looper, so the frame-callback posters it runs register with the main
     * thread's Choreographer.
     */
    public final DecodeTimeoutHandler handler = new DecodeTimeoutHandler(this, Looper.getMainLooper());
    public final VideoFormatFactory codecFactory = new VideoFormatFactory();
    public final CodecConfigurator timeStats = new CodecConfigurator();
    public final VideoSizeCalculator codecResolver = new VideoSizeCalculator();
    public final VideoDecoder codecWrapper = new VideoDecoder();
    public final CodecErrorState codecMonitor = new CodecErrorState();
    public final VideoPlayDynamicParams dynamicParams = new VideoPlayDynamicParams();

    /**
     * Both reset to 0 by configure and releaseCodec.
     */
    public long lastRenderTime = 0L;
    public long lastInputTime = 0L;
    public volatile boolean hasInput = false;
    /**
     * Wall-clock milliseconds when the first buffer arrived since the last reset; 0 means none
     * yet.
     */
    public volatile long firstDataTimeMillis;
    public final VideoPlayData playData = new VideoPlayData();
    public DecodeCallback callback;
    public MediaFormat mediaFormat;
    public VideoPlayParams playParams;
    /**
     * Time of the last vsync that was allowed to render, used by the 12 ms throttle in doFrame.
     */
    public long lastFrameCallbackTime = 0L;
    public volatile boolean released;
    /**
     * Passed to codecMonitor in configure; its hitTest result goes into the decoder-change entity
     * when startCodec fails.
     */
    public final PointHitChecker resourceChecker = new PointHitChecker(this);

    public BaseVideoDecoder() {

    }

    @Override
    public final CodecMonitorContract getCodecMonitor() {
        return codecMonitor;
    }

    /**
     * Records the arrival time of the first buffer only; configure, stopCodec and releaseCodec
     * clear hasInput so the next buffer sets it again.
     */
    @Override
    public final void queueInputData(byte[] bytes) {
        if (!hasInput) {
            hasInput = true;
            firstDataTimeMillis = System.currentTimeMillis();
        }
        // ConcurrentLinkedQueue is unbounded, so offer never blocks or drops data; a null array
        // makes it throw NullPointerException.
        inputQueue.offer(bytes);
    }

    @Override
    public final VideoPlayDynamicParams getDynamicParams() {
        return dynamicParams;
    }

    @Override
    public final void checkSupportResolution(Point codecVideoSize) {
        // The check runs only for codec types whose value appears in the configured support list;
        // every other type returns here without checking.
        if (!DecodeConfigs.codecConfig.getCheckResSupport().contains(dynamicParams.codecTypeEnum.value)) {
            WLLog.d(logTag, "not open checkSupportResolution");
            return;
        }

        try {
            VideoDecoder wrapper = codecWrapper;
            if (wrapper != null) {
                boolean support = wrapper.isFrameSizeSupported(codecVideoSize);
                if (callback != null) {
                    ((GameSession) callback).sendMessageToHandler(10000, new CGExtraInfo(dynamicParams.codecTypeEnum + "解码器是否支持[" + codecVideoSize + "]" + support));
                }
                WLLog.d(logTag, dynamicParams.codecTypeEnum + " checkSupport frameSize[" + codecVideoSize + "] :" + support);
                // When the size is unsupported, a switch to the fallback codec is requested with
                // action -9. If getFallbackCodecType returns null, only the support message above
                // is sent.
                if (!support && callback != null) {
                    CodecTypeEnum currentCodec = dynamicParams.codecTypeEnum;
                    CodecTypeEnum nextCodec = CodecUtils.getFallbackCodecType(currentCodec);
                    if (nextCodec != null) {
                        String errorMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_not_support_this_resolution, currentCodec, codecVideoSize.x + "x" + codecVideoSize.y);
                        ((GameSession) callback).onVideoDecoderChange(new VideoDecoderChangeEntity(currentCodec, nextCodec, -9, errorMsg, support));
                    }
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void doFrame(long time) {
        // The config flag is read on every vsync, so turning it off stops the loop: this callback
        // is then not posted again.
        boolean useFrameCallback = updateFrameCallbackState();

        if (useFrameCallback) {
            if (running && outputQueue != null) {
                //高刷新率且设定帧率不高于60时，12ms内只渲染一帧
                boolean render = true;
                // With refreshRate 120 and setFps 60, vsyncs come about every 8.3 ms. A vsync at
                // 8.3 ms is within 12 ms of the last render and is skipped, while the one at 16.7
                // ms renders. The result is about 60 renders per second. lastFrameCallbackTime
                // moves only on a vsync that renders.
                if (dynamicParams.refreshRate > 110 && dynamicParams.setFps <= 60) {
                    long now = System.currentTimeMillis();
                    if (now - lastFrameCallbackTime <= 12L) {
                        render = false;
                    } else {
                        lastFrameCallbackTime = now;
                    }
                }
                if (render) {
                    try {
                        // poll returns null on an empty queue, so at most one buffer is released
                        // per vsync and none when nothing is decoded.
                        Integer outputBufferId = outputQueue.poll();
                        if (outputBufferId != null) {
                            // MediaCodec.releaseOutputBuffer(index, timestampNs) renders the
                            // buffer to the surface at the vsync's nanosecond frame time.
                            codecWrapper.codec.releaseOutputBuffer(outputBufferId, time);
                            playData.addRenderFps();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Render failures go to codecMonitor tagged "doframe" and do not stop the
                        // callback from being posted again below.
                        codecMonitor.handleError("doframe", this, e, callback);
                    }
                }
            }

            // Choreographer frame callbacks fire only once, so posting again keeps rendering on
            // every vsync.
            Choreographer.getInstance().postFrameCallback(this);
        }

    }

    @Override
    public final VideoPlayData getPlayData() {
        return playData;
    }

    @Override
    public void configure(CodecTypeEnum codecTypeEnum, VideoPlayParams playParams, DecodeCallback callback) {
        // Applies the same reset as releaseCodec, so a decoder instance can be configured again
        // for a new session.
        this.playData.clear();
        this.dynamicParams.clear();
        lastRenderTime = 0L;
        lastInputTime = 0L;
        released = false;
        hasInput = false;


        firstDataTimeMillis = 0L;
        frameDropping = false;

        // Drops timeouts and frame-callback posts still pending from an earlier session.
        handler.removeCallbacksAndMessages(null);
        CodecErrorState monitor = codecMonitor;
        monitor.lastErrorTime = 0L;
        monitor.lastRecoverTime = 0L;
        monitor.lastCheckTime = 0L;
        monitor.errorCount = 0;
        monitor.retryCount = 0;
        monitor.firstError.set(true);
        monitor.firstReport.set(true);
        monitor.hasReported = false;
        monitor.bufferErrorCount.reset();
        // The monitor is disabled and its pending check removed during the reset, then enabled
        // again below with fresh settings.
        monitor.enabled.set(false);
        monitor.handler.removeCallbacks(monitor.checkRunnable);
        if (inputQueue != null) {
            inputQueue.clear();
        }
        if (outputQueue != null) {
            outputQueue.clear();
        }

        codecMonitor.enabled.set(true);
        codecMonitor.codecErrorHandle = DecodeConfigs.codecErrorHandle;
        WLLog.d(CodecErrorState.TAG, "setCodecErrorHandle " + GsonUtils.toJSONString(codecMonitor.codecErrorHandle));
        codecMonitor.resourceChecker = resourceChecker;

        // Returning to the initial state 4096 lets startCodec run, since it refuses only 4097 and
        // 4098.
        codecState = 4096;
        this.callback = callback;
        this.playParams = playParams;
        this.dynamicParams.codecTypeEnum = codecTypeEnum;
        this.mediaFormat = codecFactory.createVideoFormat(codecTypeEnum.mimeType, playParams, new VideoSession(this));

        // When doFrame rendering is on, FrameCallbackPoster removes and re-posts the callback, so
        // an existing registration is not duplicated.
        if (updateFrameCallbackState()) {
            handler.post(new FrameCallbackPoster(this));
        }

        if (this.callback != null) {
            ((GameSession) this.callback).sendAndroidCmd(NDKMediaCodecCMDEnum.init.cmd, "1", "", "");
        }
    }


    @Override
    public final void releaseCodec() {
        WLLog.d(logTag, "releaseCodec()");
        // stopCodec may refuse and report 6998 if the codec is already stopped or released;
        // release continues regardless.
        stopCodec();

        this.playData.clear();
        this.dynamicParams.clear();
        lastRenderTime = 0L;
        lastInputTime = 0L;
        released = false;
        hasInput = false;

        firstDataTimeMillis = 0;
        frameDropping = false;

        handler.removeCallbacksAndMessages(null);
        CodecErrorState monitor = codecMonitor;
        monitor.lastErrorTime = 0L;
        monitor.lastRecoverTime = 0L;
        monitor.lastCheckTime = 0L;
        monitor.errorCount = 0;
        monitor.retryCount = 0;
        monitor.firstError.set(true);
        monitor.firstReport.set(true);
        monitor.hasReported = false;
        monitor.bufferErrorCount.reset();
        monitor.enabled.set(false);
        monitor.handler.removeCallbacks(monitor.checkRunnable);
        if (inputQueue != null) {
            inputQueue.clear();
        }
        if (outputQueue != null) {
            outputQueue.clear();
        }

        // Clearing running stops doFrame from rendering. The remover is posted after the handler
        // queue is emptied, so the line above does not cancel it.
        running = false;
        handler.removeCallbacksAndMessages(null);
        handler.post(new FrameCallbackRemover(this));

        // Already releasing (4128) or released (4129): reports a state error and returns without
        // touching the codec.
        if (codecState == 4129 || codecState == 4128) {
            WLLog.d(logTag, "can not releaseCodec:" + codecState);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("mediaCodecState", codecState);
                jsonObject.put("desc", CodecUtils.getMediaCodecStateMessage(codecState));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            reportStateError("releaseCodec", "releaseCodec", "can not execute releaseCodec", jsonObject, null);
            return;
        }

        // State goes to 4128 now, then 4129 on success or 4130 on an exception or a missing codec.
        codecState = 4128;
        TimeLogger timeLogger = new TimeLogger(ASYNC_TAG_PREFIX + "--releaseCodec");
        if (codecWrapper.codec != null) {
            try {
                releaseInternal(timeLogger);
                codecState = 4129;
                reportConsumeTime(timeLogger);
            } catch (Exception e) {
                WLLog.e(logTag, "releaseCodec error: ", e);
                codecState = 4130;
                reportCodecException(6263, timeLogger, e);
            }
        } else {
            WLLog.e(logTag, "releaseCodec ---codec is null");
            codecState = 4130;
            reportStateError("releaseCodec", "releaseCodec", "codec is null", null, null);
        }

        WLLog.d(VideoDecoder.TAG, "release");
        // The codec and its capability data are dropped even when releaseInternal failed, so the
        // next startCodec must create a new codec.
        codecWrapper.codec = null;
        codecWrapper.videoCapabilities = null;
        codecWrapper.sizeSupportCache.clear();
        // The queues are shared across threads, so they are cleared again to discard anything
        // offered while the release ran.
        if (inputQueue != null) {
            inputQueue.clear();
        }
        if (outputQueue != null) {
            outputQueue.clear();
        }
    }


    @Override
    public final void startCodec(Surface surface) {
        WLLog.d(logTag, "startCodec");
        // Start is refused only while starting (4097) or started (4098); from the initial, failed,
        // stopped or released states it proceeds.
        if (codecState == 4098 || codecState == 4097) {
            WLLog.d(logTag, "can not startCodec:" + codecState);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("mediaCodecState", codecState);
                jsonObject.put("desc", CodecUtils.getMediaCodecStateMessage(codecState));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            reportStateError("startCodec", "startCodec", "can not execute startCodec", jsonObject, null);
            return;
        }

        // running is set before the codec exists and stays true when the start fails; only
        // stopCodec and releaseCodec clear it.
        running = true;
        codecState = 4097;
        if (codecWrapper instanceof VideoDecoder) {
            // Creates the codec from the configured MediaFormat, passing start and error callbacks
            // bound to this decoder.
            codecWrapper.initAndCreateCodec(mediaFormat, new CodecStartCallback(this), new CodecErrorCallback(this));
        }
        if (codecWrapper.codec != null) {
            TimeLogger timeLogger = new TimeLogger(ASYNC_TAG_PREFIX + "--startCodec");
            try {
                startInternal(surface, timeLogger);
                codecState = 4098;
                reportConsumeTime(timeLogger);
            } catch (Exception e) {
                WLLog.e(logTag, "startCodec error: ", e);
                codecState = 4099;
                // For this exception the state stays 4099 and nothing is reported.
                if (e instanceof CannotExecuteCodecMethodException) {
                    //无法执行时不做处理
                } else if (e instanceof MediaCodecConfigFailedException) {
                    // A config failure uses action -8 and report 6260; the other branch uses -2
                    // and 6261. In both, a non-null reload entity from the render service sends
                    // message 17 with its wait time. Otherwise the callback is asked to switch to
                    // the fallback codec.
                    int action;
                    RenderViewService renderService = WLCGProtocolService.getService(RenderViewService.class);
                    ReloadRenderViewEntity reloadRenderViewData = null;
                    if (renderService != null) {
                        reloadRenderViewData = ((ReloadRenderService) renderService).resolveReload(-8, dynamicParams.codecTypeEnum);
                    }
                    action = -8;
                    reportCodecException(6260, timeLogger, e);


                    if (callback != null) {
                        if (reloadRenderViewData != null) {
                            GameSession callbackImpl = (GameSession) callback;
                            WLLog.d(GameSession.LOG_TAG_CODEC, "reloadRenderView:" + GsonUtils.toJSONString(reloadRenderViewData));
                            callbackImpl.sendMessageWithArg(17, reloadRenderViewData, reloadRenderViewData.getWaitTime());
                        } else {
                            CodecTypeEnum currentCodec = dynamicParams.codecTypeEnum;
                            CodecTypeEnum nextCodec = CodecUtils.getFallbackCodecType(currentCodec);
                            Boolean support = resourceChecker.hitTest();
                            String errorMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_start_failed, dynamicParams.codecTypeEnum, WLCGCommonUtils.getStackFromException(e));
                            ((GameSession) callback).onVideoDecoderChange(new VideoDecoderChangeEntity(dynamicParams.codecTypeEnum, nextCodec, action, errorMsg, support));
                        }
                    }

                } else {
                    int action;
                    RenderViewService renderService = WLCGProtocolService.getService(RenderViewService.class);
                    ReloadRenderViewEntity reloadRenderViewData = null;
                    if (renderService != null) {
                        reloadRenderViewData = ((ReloadRenderService) renderService).resolveReload(-2, dynamicParams.codecTypeEnum);
                    }
                    action = -2;
                    reportCodecException(6261, timeLogger, e);

                    if (callback != null) {
                        if (reloadRenderViewData != null) {
                            GameSession callbackImpl = (GameSession) callback;
                            WLLog.d(GameSession.LOG_TAG_CODEC, "reloadRenderView:" + GsonUtils.toJSONString(reloadRenderViewData));
                            callbackImpl.sendMessageWithArg(17, reloadRenderViewData, reloadRenderViewData.getWaitTime());
                        } else {
                            CodecTypeEnum currentCodec = dynamicParams.codecTypeEnum;
                            CodecTypeEnum nextCodec = CodecUtils.getFallbackCodecType(currentCodec);
                            Boolean support = resourceChecker.hitTest();
                            String errorMsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_start_failed, dynamicParams.codecTypeEnum, WLCGCommonUtils.getStackFromException(e));
                            ((GameSession) callback).onVideoDecoderChange(new VideoDecoderChangeEntity(dynamicParams.codecTypeEnum, nextCodec, action, errorMsg, support));
                        }
                    }
                }
            }
        } else {
            // Creation left no codec, so start is marked failed (4099) and reported as a 6998
            // state error.
            WLLog.e(logTag, "startCodec ---codec is null");
            codecState = 4099;
            reportStateError("startCodec", "startCodec", "codec is null", null, null);
        }
    }

    @Override
    public final boolean isRunning() {
        return running;
    }

    @Override
    public final void stopCodec() {
        WLLog.d(logTag, "stopCodec--->" + this.codecWrapper);

        // Cleared so that the first buffer after a restart records a fresh firstDataTimeMillis.
        hasInput = false;
        // Runs before the state check, so even a refused stop cancels pending handler work.
        handler.removeCallbacksAndMessages(null);

        // Refused while stopping or stopped (4112, 4113) and while releasing or released (4128,
        // 4129); a failed start (4099) or failed stop (4114) may stop again.
        if (codecState == 4113
                || codecState == 4112
                || codecState == 4129
                || codecState == 4128) {
            WLLog.d(logTag, "can not stopCodec:" + codecState);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("mediaCodecState", codecState);
                jsonObject.put("desc", CodecUtils.getMediaCodecStateMessage(codecState));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            reportStateError("stopCodec", "stopCodec", "can not execute stopCodec", jsonObject, null);
            return;
        }

        // State goes to 4112, then 4113 on success or 4114 on an exception or a missing codec.
        running = false;
        codecState = 4112;
        TimeLogger timeLogger = new TimeLogger(ASYNC_TAG_PREFIX + "--stopCodec");
        if (codecWrapper.codec != null) {
            try {
                stopInternal(timeLogger);
                codecState = 4113;
                reportConsumeTime(timeLogger);
            } catch (Exception e) {
                WLLog.e(logTag, "stopCodec error: ", e);
                codecState = 4114;
                reportCodecException(6262, timeLogger, e);
            }
        } else {
            WLLog.e(logTag, "stopCodec ---codec is null");
            codecState = 4114;
            reportStateError("stopCodec", "stopCodec", "codec is null", null, null);
        }

        // The queues are emptied even when stopping failed.
        if (inputQueue != null) {
            inputQueue.clear();
        }
        if (outputQueue != null) {
            outputQueue.clear();
        }
    }

    //创建使用Choreographer时候，在Handler线程中执行
    public final boolean updateFrameCallbackState() {
        // Only a change posts work to the handler: false to true posts FrameCallbackPoster2, true
        // to false posts FrameCallbackRemover, and no change posts nothing. The new setting is
        // returned.
        boolean newUseFrameCallback = DecodeConfigs.useDoFrameRender;
        if (!useFrameCallback && newUseFrameCallback) {
            //使用doFrame渲染
            WLLog.d(logTag, "使用doFrame渲染");
            handler.post(new FrameCallbackPoster2(this));
        } else if (useFrameCallback && !newUseFrameCallback) {
            WLLog.d(logTag, "关闭doFrame渲染");
            handler.post(new FrameCallbackRemover(this));
        }

        useFrameCallback = newUseFrameCallback;
        return useFrameCallback;
    }

    /**
     * Timing reports always use code 6177 and add the class and MIME type to the logger's dump.
     */
    public final void reportConsumeTime(TimeLogger timeLogger) {
        JSONObject jsonObject = timeLogger.dumpLogToJSONObject();
        try {
            jsonObject.put("class", getClass().getName());
            jsonObject.put("mimeType", dynamicParams.codecTypeEnum.mimeType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        WLLog.d(logTag, "reportCodecConsumeTime:" + jsonObject);
        sendCallback(6177, jsonObject.toString());
    }

    /**
     * 上报解码器异常信息
     */
    public final void reportCodecException(int code, TimeLogger timeLogger, Exception e) {
        JSONObject jsonObject = timeLogger.dumpLogToJSONObject();
        // The error code comes from the exception, and its message is stored under the logger's
        // method name.
        int errorCode = CodecUtils.getCodecErrorCode(e);
        try {
            jsonObject.put("class", getClass().getName());
            jsonObject.put(timeLogger.getMethodName(), CodecUtils.getCodecErrorMessage(errorCode));
            jsonObject.put("exception", WLCGCommonUtils.getStackFromException(e));
            jsonObject.put("mimeType", dynamicParams.codecTypeEnum.mimeType);
            RenderViewService renderService = WLCGProtocolService.getService(RenderViewService.class);
            if (renderService != null) {
                // Only the start-failure codes get a render-service snapshot: 6260 uses key -8 and
                // 6261 uses key -2. The stop and release codes 6262 and 6263 carry none.
                switch (code) {
                    case 6260:
                        jsonObject.put("msg", GsonUtils.toJSONString(((ReloadRenderService) renderService).snapshot(-8)));
                        break;
                    case 6261:
                        jsonObject.put("msg", GsonUtils.toJSONString(((ReloadRenderService) renderService).snapshot(-2)));
                        break;
                }
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        WLLog.d(logTag, "reportCodecException:" + jsonObject);

        sendCallback(code, jsonObject.toString());
    }


    public final void sendCallback(int code, String msg) {
        // Does nothing without a callback. The callback must be a GameSession, since any
        // other type throws ClassCastException at this and every other cast in the class.
        if (callback != null) {
            ((GameSession) callback).sendMessageWithArg(code, msg, 0L);
        }
    }

    public final void reportStateError(String type, String methodName, String msg, JSONObject extraJson, Exception e) {
        // Every state error is sent with code 6998; extraJson and the stack trace are added only
        // when they are supplied.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("class", getClass().getName());
            jsonObject.put("methodName", methodName);
            jsonObject.put("msg", msg);
            if (extraJson != null) {
                jsonObject.put("extraJson", extraJson);
            }

            if (e != null) {
                jsonObject.put("exception", WLCGCommonUtils.getStackFromException(e));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        sendCallback(6998, jsonObject.toString());
    }

    //--------------------------------------------------------------------------------------------------------------------------------------
    //------------------------------------------------------抽象方法开始----------------------------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------------------

    public abstract void startInternal(Surface surface, TimeLogger timeLogger) throws CannotExecuteCodecMethodException, MediaCodecConfigFailedException;

    /**
     * Exceptions thrown here are caught by stopCodec and recorded as state 4114 with report 6262.
     */
    public abstract void stopInternal(TimeLogger timeLogger);

    /**
     * Exceptions thrown here are caught by releaseCodec and recorded as state 4130 with report
     * 6263.
     */
    public abstract void releaseInternal(TimeLogger timeLogger);

    //--------------------------------------------------------------------------------------------------------------------------------------
    //---------------------------------------------------抽象方法结束-------------------------------------------------------------------------
    //--------------------------------------------------------------------------------------------------------------------------------------


}
