/*
 * Wraps one MediaCodec video decoder. initAndCreateCodec must run first, because the other methods
 * read the format, mime type, owner, reporter and retry counters it stores. createCodec builds the
 * decoder and retries on failure; when retries run out it asks the owner's GameSession to reload
 * the render view or switch codec type. startCodec starts the decoder with the same retry pattern,
 * and setCodecConfig fills csd buffers in the stored format from an H.265 or H.264 key frame.
 * collectCodecInfo and isFrameSizeSupported query capabilities and share the cached
 * videoCapabilities field, while retry events reach the reporter as JSON.
 */
package unnamed;

import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.obrevo.media.CannotExecuteCodecMethodException;
import com.obrevo.media.entity.VideoDecoderChangeEntity;
import com.obrevo.solid.entity.ReloadRenderViewEntity;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.utils.WLCGCheckIFrame;
import com.obrevo.utils.WLCGCommonUtils;
import com.eldanex.storage.GsonUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.eldanex.storage.TimeLogger;
import com.eldanex.storage.TryAgain;
import com.obrevo.utils.log.WLLog;
import com.obrevo.utils.prototol.WLCGProtocolService;
import com.obrevo.wlcgsdk.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VideoDecoder {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildMediaLogTAG("IVideoDecode");
    /**
     * Feature names that collectCodecInfo queries on the codec. The static block fills this list
     * once, based on the running API level.
     */
    public static final ArrayList SUPPORTED_FEATURES;
    public MediaFormat format;
    public DecoderOwner owner;
    public ErrorCallback reporter;
    public String mimeType;
    public MediaCodec codec = null;
    /**
     * Cached capabilities for mimeType. It is null until collectCodecInfo sets it or
     * isFrameSizeSupported loads it lazily.
     */
    public MediaCodecInfo.VideoCapabilities videoCapabilities = null;
    /**
     * Keyed by the Point passed to isFrameSizeSupported, so equal sizes share one cached answer.
     */
    public final ConcurrentHashMap sizeSupportCache = new ConcurrentHashMap();
    /**
     * Both counters are built in initAndCreateCodec with a limit argument of 2, and both are null
     * before that call.
     */
    public TryAgain createRetry;
    public TryAgain startRetry;

    static {
        ArrayList features = new ArrayList();
        SUPPORTED_FEATURES = features;
        features.add("adaptive-playback");
        // adaptive-playback, secure-playback and tunneled-playback are always listed; the rest
        // need API 26, 29 or 30. On API 29, for example, everything except low-latency is added.
        int version = Build.VERSION.SDK_INT;
        SUPPORTED_FEATURES.add("secure-playback");
        SUPPORTED_FEATURES.add("tunneled-playback");
        if (version >= 29) {
            SUPPORTED_FEATURES.add("dynamic-timestamp");
        }

        if (version >= 29) {
            SUPPORTED_FEATURES.add("frame-parsing");
        }

        if (version >= 29) {
            SUPPORTED_FEATURES.add("multiple-frames");
        }

        if (version >= 26) {
            SUPPORTED_FEATURES.add("partial-frame");
        }

        if (version >= 30) {
            SUPPORTED_FEATURES.add("low-latency");
        }

    }

    /**
     * Builds a JSON report of the codec's name, acceleration type, capability ranges, probe sizes,
     * performance points, features and support for the stored format. It logs the report and
     * records a split on the logger. With no codec it returns a fixed error JSON and leaves the
     * logger untouched.
     */
    public final String collectCodecInfo(TimeLogger logger) {
        if (this.codec != null) {
            JSONObject result = new JSONObject();

            try {
                String codeString;
                MediaCodecInfo codecInfo = this.codec.getCodecInfo();
                codeString = this.mimeType;
                MediaCodecInfo.CodecCapabilities codecProfile = codecInfo.getCapabilitiesForType(codeString);
                int version = Build.VERSION.SDK_INT;

                result.put("codeName", this.codec.getName());
                String type = "unknown";
                // A result of 1 maps to hardware and 2 to software; any other value leaves
                // "unknown".
                switch (CodecUtils.getCodecAccelerationType(codecInfo)) {
                    case 2:
                        type = "software";
                        break;
                    case 1:
                        type = "hardware";
                        break;
                }
                result.put("decoderType", type);
                // isVendor and isAlias exist only from API 29, and getMaxSupportedInstances only
                // from API 23.
                if (version >= 29 /*android.os.Build.VERSION_CODES.Q*/) {
                    result.put("isVendor", codecInfo.isVendor());
                    result.put("isAlias", codecInfo.isAlias());
                }
                if (version >= Build.VERSION_CODES.M) {
                    result.put("maxRunningCodecCount", codecProfile.getMaxSupportedInstances());
                }
                //videoCapabilities 不仅可获取长宽，也可以获取比特率以及fps
                JSONObject videoCapabilitiesJSON = new JSONObject();
                // Storing into the field lets a later isFrameSizeSupported reuse these
                // capabilities instead of looking them up again.
                this.videoCapabilities = codecProfile.getVideoCapabilities();
                videoCapabilitiesJSON.put("widths", videoCapabilities.getSupportedWidths());
                videoCapabilitiesJSON.put("heights", videoCapabilities.getSupportedHeights());
                videoCapabilitiesJSON.put("bitrates", videoCapabilities.getBitrateRange());
                videoCapabilitiesJSON.put("fps", videoCapabilities.getSupportedFrameRates());
                videoCapabilitiesJSON.put("widthAlignment", videoCapabilities.getWidthAlignment());
                videoCapabilitiesJSON.put("heightAlignment", videoCapabilities.getHeightAlignment());
                result.put("videoCapabilities", videoCapabilitiesJSON);

                JSONObject isSizeSupportedJSON = new JSONObject();
                // Each probe size becomes a key such as "1920x1080". Supported sizes get ",fps:"
                // and their frame-rate range appended, while unsupported ones are just "false".
                Iterator point = DecodeConfigs.probeSizes.iterator();
                while (point.hasNext()) {
                    Point size = (Point) point.next();
                    boolean ok = videoCapabilities.isSizeSupported(size.x, size.y);
                    String value = String.valueOf(ok);
                    if (ok) {
                        value = value + ",fps:" + videoCapabilities.getSupportedFrameRatesFor(size.x, size.y);
                    }
                    isSizeSupportedJSON.put(size.x + "x" + size.y, value);
                }
                result.put("supportSizeFps", isSizeSupportedJSON);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    JSONArray performanceSizeFpsJSON = new JSONArray();
                    List<MediaCodecInfo.VideoCapabilities.PerformancePoint> performancePoints = videoCapabilities.getSupportedPerformancePoints();
                    for (MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint : performancePoints) {
                        if (performancePoint == null) {
                            continue;
                        }
                        // Strips the "PerformancePoint(" wrapper and closing parenthesis from each
                        // toString, keeping only the inner description.
                        performanceSizeFpsJSON.put(performancePoint.toString().replace("PerformancePoint(", "").replace(")", ""));
                    }
                    result.put("performanceSizeFps", performanceSizeFpsJSON);
                }

                JSONObject supportFeatures = new JSONObject();
                Iterator features = SUPPORTED_FEATURES.iterator();
                while (features.hasNext()) {
                    String key = (String) features.next();
                    boolean ok = CodecUtils.queryCodecFeature(codecInfo, this.mimeType, key).getSupport();
                    supportFeatures.put(key, ok);
                }
                result.put("supportFeatures", supportFeatures);

                JSONObject isFormatSupported2JSON = new JSONObject();
                MediaFormat mediaFormat = this.format;
                // The MediaFormat object itself goes into the JSON, so its string form appears in
                // the report.
                isFormatSupported2JSON.put("mediaFormat", mediaFormat);
                isFormatSupported2JSON.put("support", codecProfile.isFormatSupported(mediaFormat));
                result.put("isFormatSupported", isFormatSupported2JSON);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This is reached even when the try stopped partway, so a partial report is logged and
            // returned.
            String codecInfo = result.toString();
            WLLog.debug_d(TAG, "codecInfo:" + codecInfo);
            logger.addSplit("collectMediaCodecInfoAndAppendMediaFormatParams");
            return codecInfo;
        } else {
            return "{\"error\":\"MediaCodec is null\"}";
        }

    }

    /**
     * Creates the decoder from mimeType. On failure it calls itself again while createRetry
     * allows. After that, if an owner is set, it notifies the owner's decoder session instead of
     * throwing, so the caller just finds codec unchanged.
     */
    public final void createCodec() {
        WLLog.d(TAG, "createCodec");

        try {
            //mimeType是video/hevc这样
            this.codec = MediaCodec.createDecoderByType(this.mimeType);
        } catch (Exception e) {
            // Recursion depth is bounded by the createRetry limit, and each retry blocks the
            // calling thread for 300 ms.
            if (this.createRetry.canTryAgain()) {
                this.createRetry.doTryAgain();
                WLLog.e(TAG, "createCodec fail,will retry ", e);
                this.reportEvent("createCodecRetry", "createCodec", "retry:" + this.createRetry.getCurrentTryCount(), e);
                SystemClock.sleep(300L);
                this.createCodec();
            } else if (this.owner != null) {
                String codecString = this.mimeType;
                DecoderOwner owner = this.owner;
                // initAndCreateCodec stores a CodecStartCallback in owner, so this cast holds for
                // owners set that way.
                CodecStartCallback startCallback = (CodecStartCallback) owner;

                String reloadInfo = "";
                WLLog.e(BaseVideoDecoder.logTag, "create[" + codecString + "] fail ", e);
                // Without a decoder callback, the final failure is only logged.
                if (startCallback.decoder.callback != null) {
                    ReloadRenderViewEntity viewEntity = null;
                    RenderViewService service = WLCGProtocolService.getService(RenderViewService.class);
                    // When a RenderViewService is registered, it asks for a reload entity for the
                    // current codec type and snapshots the service state as JSON for the message.
                    if (service != null) {
                        CodecTypeEnum codecTypeEnum = startCallback.decoder.dynamicParams.codecTypeEnum;
                        ReloadRenderService serviceImpl = (ReloadRenderService) service;
                        viewEntity = serviceImpl.resolveReload(-1, codecTypeEnum);
                        reloadInfo = GsonUtils.toJSONString(serviceImpl.snapshot(-1));
                    } else {
                        viewEntity = null;
                    }

                    Handler handler = ((GameSession) startCallback.decoder.callback).mainHandler;
                    // Message 26 carries the mime type, reload info and exception text to the
                    // session's main handler, and is skipped when there is no handler.
                    if (handler != null) {
                        Message message = handler.obtainMessage(26);
                        Bundle bundle = new Bundle();
                        bundle.putString("mimeType", codecString);
                        bundle.putString("msg", reloadInfo);
                        bundle.putString("errorMsg", e.toString());
                        message.setData(bundle);
                        message.sendToTarget();
                    }
                    // A reload entity takes priority: it goes to the session as message 17
                    // together with its wait time. Only when there is none does the code fall back
                    // to changing codec type.
                    if (viewEntity != null) {
                        GameSession gameSession = (GameSession) startCallback.decoder.callback;
                        WLLog.d(GameSession.LOG_TAG_GAME, "reloadRenderView:" + GsonUtils.toJSONString(viewEntity));
                        gameSession.sendMessageWithArg(17, viewEntity, viewEntity.getWaitTime());
                    } else {
                        // Builds a change from the current codec type to its fallback, with the
                        // localized failure text and the resource checker's hitTest result, and
                        // hands it to the session.
                        CodecTypeEnum codecType = CodecUtils.getFallbackCodecType(startCallback.decoder.dynamicParams.codecTypeEnum);
                        Boolean hardware = startCallback.decoder.resourceChecker.hitTest();
                        String errormsg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_create_decoder_failed, startCallback.decoder.dynamicParams.codecTypeEnum, WLCGCommonUtils.getStackFromException(e));
                        DecodeCallback decodeCallback = startCallback.decoder.callback;
                        BaseVideoDecoder decoder = startCallback.decoder;
                        VideoDecoderChangeEntity changeEntity = new VideoDecoderChangeEntity(decoder.dynamicParams.codecTypeEnum, codecType, -1, errormsg, hardware);
                        ((GameSession) decodeCallback).onVideoDecoderChange(changeEntity);
                    }

                }
            }

        }

    }

    /**
     * Acts only while codec is null. Later calls while a codec exists do nothing, so any new
     * format or callbacks passed then are ignored.
     */
    public final void initAndCreateCodec(MediaFormat mediaFormat, CodecStartCallback startCallback, CodecErrorCallback errorCallback) {
        boolean needCreate = this.codec == null;
        WLLog.d(TAG, "initAndCreateCodec-->needCreateCodec:" + needCreate);
        if (needCreate) {
            this.format = mediaFormat;
            this.owner = startCallback;
            this.reporter = errorCallback;
            // The "mime" entry decides which decoder is created and which branch setCodecConfig
            // takes.
            this.mimeType = mediaFormat.getString("mime");
            // New counters are made on each initialization, so retries spent on an earlier codec
            // don't carry over.
            this.createRetry = new TryAgain("createCodec[" + this.mimeType + "]", 2);
            this.startRetry = new TryAgain("startCodec[" + this.mimeType + "]", 2);
            this.createCodec();
        }

    }

    /**
     * A holder whose gameContainerState is 4 is refused, reported and answered with
     * CannotExecuteCodecMethodException, and a null codec is an IllegalArgumentException. After a
     * successful start, the thread sleeps for DecodeConfigs.sleepAfterStartCodec ms when that
     * value is positive.
     */
    public final void startCodec(VideoDecoderHolder holder) throws CannotExecuteCodecMethodException {
        int gameContainerState = holder.decoder.dynamicParams.gameContainerState;
        WLLog.d(TAG, "startCodec gameContainerState:" + gameContainerState);
        if (gameContainerState == 4) {
            String log = "donnot execute MediaCodec.start() " + gameContainerState;
            WLLog.d(TAG, log);
            reportEvent("startCodec", "donnot execute MediaCodec.start()", "gameContainerState is " + gameContainerState, null);
            throw new CannotExecuteCodecMethodException(gameContainerState);
        } else if (this.codec == null) {
            throw new IllegalArgumentException("MediaCodec is null");
        } else {
            try {
                this.codec.start();
                long sleepMs = (long) DecodeConfigs.sleepAfterStartCodec;
                if (sleepMs > 0L) {
                    WLLog.d(TAG, "after startCodec will sleep " + sleepMs);
                    SystemClock.sleep(sleepMs);
                }
            } catch (Exception e) {
                // While startRetry allows, it waits 300 ms and starts again; after that the
                // original exception propagates.
                if (this.startRetry.canTryAgain()) {
                    this.startRetry.doTryAgain();
                    WLLog.e(TAG, "startCodec fail,will retry ", e);
                    this.reportEvent("startCodecRetry", "startCodec", "retry:" + this.startRetry.getCurrentTryCount(), e);
                    SystemClock.sleep(300L);
                    // The retry re-reads gameContainerState, so a change to 4 between attempts
                    // ends retrying with CannotExecuteCodecMethodException.
                    this.startCodec(holder);
                } else {
                    throw e;
                }
            }

        }
    }

    /**
     * Sends a JSON event under code 6998 to the reporter. It is silently dropped while no reporter
     * is set, as before initAndCreateCodec.
     */
    public final void reportEvent(String type, String methodName, String msg, Exception e) {
        if (this.reporter != null) {
            JSONObject result = new JSONObject();

            try {
                result.put("type", type);
                result.put("class", VideoDecoder.class.getName());
                result.put("methodName", methodName);
                result.put("msg", msg);
                // The stack trace is added only when an exception is given, as in the start
                // refusal, which passes null.
                if (e != null) {
                    result.put("exception", WLCGCommonUtils.getStackFromException(e));
                }
            } catch (Exception event) {
                event.printStackTrace();
            }

            this.reporter.onError(6998, result.toString());
        }

    }

    // Copies the parameter sets of a key frame into the format's csd buffers.
    public final void setCodecConfig(byte[] data) {
        String mimeType = this.mimeType;
        CodecTypeEnum codecTypeEnum = CodecTypeEnum.H265;
        int j;
        int k;
        byte[] spsbyte;
        // H.265 frames are scanned only if they are key frames, and only within their first 200
        // bytes, so parameter sets further in are not found.
        if (TextUtils.equals(mimeType, codecTypeEnum.mimeType)) {
            if (WLCGCheckIFrame.isIFrame(codecTypeEnum, data)) {
                int limit = Math.min(data.length, 200);
                int vpsStart = -1;
                int spsStart = -1;
                int ppsStart = -1;
                spsbyte = null;

                // Looks for the NAL units of type 32, 33 and 34 (VPS, SPS, PPS) in the head of the frame.
                while (true) {
                    if (vpsStart == -1) {
                        for (int i = 0; i < limit - 4; ++i) {
                            // A match is 00 00 01 followed by a byte whose bits 1-6 give the NAL
                            // type. If the byte before is also 0, the start moves back one so a
                            // four-byte start code is copied whole. For 00 00 00 01 40, i is 1,
                            // 0x40>>1 gives 32, and vpsStart becomes 0.
                            if (data[i] == 0 && data[i + 1] == 0 && 1 == data[i + 2] && (data[i + 3] >> 1 & 63) == 32) {
                                vpsStart = i - 1;
                                if (data[vpsStart] == 0) {
                                    break;
                                }
                                vpsStart = i;
                                break;
                            }
                        }
                    }

                    if (vpsStart == -1) {
                        break;
                    }

                    if (spsStart == -1) {
                        // The SPS search starts at the VPS position and the PPS search at the SPS
                        // position, so the three are expected in that order.
                        for (int i = vpsStart; i < limit - 4; ++i) {
                            if (data[i] == 0 && data[i + 1] == 0 && 1 == data[i + 2] && (data[i + 3] >> 1 & 63) == 33) {
                                spsStart = i - 1;
                                if (data[spsStart] == 0) {
                                    break;
                                }
                                spsStart = i;
                                break;
                            }
                        }
                    }

                    if (ppsStart == -1 && spsStart != -1) {
                        for (int i = spsStart; i < limit - 4; ++i) {
                            if (data[i] == 0 && data[i + 1] == 0 && 1 == data[i + 2] && (data[i + 3] >> 1 & 63) == 34) {
                                ppsStart = i - 1;
                                if (data[ppsStart] == 0) {
                                    break;
                                }
                                ppsStart = i;
                                break;
                            }
                        }
                    }

                    // The while loop runs at most once; each break just jumps to the csd step when
                    // a unit is missing.
                    if (vpsStart == -1 || spsStart == -1 || ppsStart == -1) {
                        break;
                    }

                    if (vpsStart != -1 && spsStart != -1 && ppsStart != -1) {
                        int end = -1;
                        // end is the first start code found after the PPS start code. csd-0 gets the
                        // bytes from vpsStart up to, but not including, end.
                        for (int i = ppsStart + 3; i < limit - 4; ++i) {
                            if (data[i] == 0 && data[i + 1] == 0 && 1 == data[i + 2]) {
                                j = i - 1;
                                end = data[j] == 0 ? j : i;
                                break;
                            }
                        }

                        // When no start code follows the PPS inside the window, end stays -1 and
                        // csd-0 is left unset.
                        if (end != -1 && end >= vpsStart) {
                            spsbyte = new byte[end - vpsStart];
                            System.arraycopy(data, vpsStart, spsbyte, 0, end - vpsStart);
                        }
                    }
                    break;
                }

                // For H.265, only csd-0 is set, holding VPS, SPS and PPS together.
                if (spsbyte != null && spsbyte.length > 0) {
                    this.format.setByteBuffer("csd-0", ByteBuffer.wrap(spsbyte));
                }
            }
        } else {
            mimeType = this.mimeType;
            codecTypeEnum = CodecTypeEnum.H264;
            // H.264 frames are scanned in full. The first NAL of type 7 and the first of type 8
            // are each copied up to the next start code, or to the end of the frame, into csd-0
            // and csd-1.
            if (TextUtils.equals(mimeType, codecTypeEnum.mimeType) && WLCGCheckIFrame.isIFrame(codecTypeEnum, data)) {
                int spsstart = NalUtils.findStartCode(data, 0);
                spsbyte = null;
                byte[] ppsbyte = null;

                for (; spsstart != -1; spsstart = NalUtils.findStartCode(data, spsstart + 4)) {
                    // The byte four past the returned position is read as the NAL header, and its
                    // low five bits give the type. For example, 0x67 & 31 is 7.
                    if ((data[spsstart + 4] & 31) == 7) {
                        j = NalUtils.findStartCode(data, spsstart + 4);
                        if (-1 == j) {
                            spsbyte = new byte[data.length - spsstart];
                        } else {
                            spsbyte = new byte[j - spsstart];
                        }

                        System.arraycopy(data, spsstart, spsbyte, 0, spsbyte.length);
                        break;
                    }
                }

                for (j = NalUtils.findStartCode(data, 0); j != -1; j = NalUtils.findStartCode(data, j + 4)) {
                    if ((data[j + 4] & 31) == 8) {
                        k = NalUtils.findStartCode(data, j + 4);
                        if (-1 == k) {
                            ppsbyte = new byte[data.length - j];
                        } else {
                            ppsbyte = new byte[k - j];
                        }

                        System.arraycopy(data, j, ppsbyte, 0, ppsbyte.length);
                        break;
                    }
                }

                // Neither buffer is set unless both units were found.
                if (ppsbyte != null && spsbyte != null) {
                    this.format.setByteBuffer("csd-0", ByteBuffer.wrap(spsbyte));
                    this.format.setByteBuffer("csd-1", ByteBuffer.wrap(ppsbyte));
                }
            }
        }

    }

    /**
     * Cached answers are returned first, even when codec has become null since. Otherwise a codec
     * is required, and videoCapabilities is loaded once if collectCodecInfo hasn't run. Each new
     * answer is cached, and any lookup failure is rethrown as an IllegalStateException wrapping
     * the cause.
     */
    public final boolean isFrameSizeSupported(Point size) {
        WLLog.d(TAG, "isFrameSizeSupported:" + size);
        Boolean support = (Boolean) this.sizeSupportCache.get(size);
        if (support != null) {
            return support;
        } else if (this.codec == null) {
            throw new IllegalStateException("codec is null");
        } else {
            try {
                if (this.videoCapabilities == null) {
                    this.videoCapabilities = this.codec.getCodecInfo().getCapabilitiesForType(this.mimeType).getVideoCapabilities();
                }

                boolean result = this.videoCapabilities.isSizeSupported(size.x, size.y);
                this.sizeSupportCache.put(size, result);
                return result;
            } catch (Exception e) {
                throw new IllegalStateException("run isFrameSizeSupported has error", e);
            }
        }
    }
}
