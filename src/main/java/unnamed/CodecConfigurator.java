/*
 * Configures a MediaCodec decoder for a format and surface, reports failures through ErrorCallback
 * and retries with fallback resolutions. configure refuses to run when the holder's game container
 * state is 4. Otherwise it turns on low latency where the platform and codec support it. When
 * MediaCodec.configure fails, it moves params.configRetryIndex through DecodeConfigs.resolutions,
 * rewrites the format's width and height and calls itself again. The retry index lives in
 * VideoPlayParams, so it carries over between calls that use the same params.
 */
package unnamed;

import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;
import android.view.Surface;

import com.obrevo.media.CannotExecuteCodecMethodException;
import com.obrevo.media.MediaCodecConfigFailedException;
import com.obrevo.media.entity.VideoPlayParams;
import com.obrevo.utils.WLCGCommonUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import org.json.JSONObject;

public final class CodecConfigurator {

    /**
     * Lowercased once so the model checks in configure can test for lowercase substrings.
     */
    public static final String deviceModel = Build.MODEL.toLowerCase();

    public final void configure(MediaCodec mediaCodec, MediaFormat format, Surface surface,
                                VideoPlayParams params, String currentMime, VideoFormatFactory formatFactory,
                                VideoDecoderHolder containerHolder, ErrorCallback callback)
            throws CannotExecuteCodecMethodException, MediaCodecConfigFailedException {
        int gameContainerState = containerHolder.decoder.dynamicParams.gameContainerState;
        LogUtil2.log("mediaCodec.configure gameContainerState:", gameContainerState, logTag);

        // In state 4 the method reports code 6998 with a JSON description and throws, so the codec
        // stays unconfigured.
        if (gameContainerState == 4) {
            WLLog.d(logTag, "donnot execute MediaCodec.configure() " + gameContainerState);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "configCodec");
                jsonObject.put("class", CodecConfigurator.class.getName());
                jsonObject.put("methodName", "donnot execute MediaCodec.configure()");
                jsonObject.put("msg", "gameContainerState is " + gameContainerState);
            } catch (Exception e) {
                e.printStackTrace();
            }
            callback.onError(6998, jsonObject.toString());
            throw new CannotExecuteCodecMethodException(gameContainerState);
        }

        // KEY_LOW_LATENCY exists from API R on, so older devices skip the feature query entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (CodecUtils.queryCodecFeature(mediaCodec.getCodecInfo(), currentMime, MediaCodecInfo.CodecCapabilities.FEATURE_LowLatency).getSupport()) {
                WLLog.d(logTag, "[" + deviceModel + "]解码器支持低延时，设置低延时");
                format.setInteger(MediaFormat.KEY_LOW_LATENCY, 1);
            } else {
                WLLog.w(logTag, "[" + deviceModel + "]解码器不支持低延时");
            }
        }

        try {
            WLLog.debug_d(logTag, format.hashCode() + " " + params.configRetryIndex + " mediaCodec.configure " + format.toString());
            // Passes flag 2 only when the model contains cm201 or hg680, and 0 otherwise.
            mediaCodec.configure(format, surface, null, (deviceModel.contains("cm201") || deviceModel.contains("hg680")) ? 2 : 0);
            WLLog.d(logTag, "mediaCodec.configure success");
        } catch (Exception e) {
            WLLog.e(logTag, "mediaCodec.configure fail", e);
            // Retries stop once the index has reached the last resolution: with three resolutions,
            // a failure at index 2 throws MediaCodecConfigFailedException instead of retrying.
            if (params.configRetryIndex >= DecodeConfigs.resolutions.size() - 1) {
                throw new MediaCodecConfigFailedException("initMediacodec fail", e);
            } else {
                params.configRetryIndex++;
                // Starting from -1, the index lands on 0; when params already asks for the width
                // and height of resolutions[0], the index moves on to 1 so that entry is not
                // tried.
                if (params.configRetryIndex == 0 && params.width == ((Point) DecodeConfigs.resolutions.get(0)).x && params.height == ((Point) DecodeConfigs.resolutions.get(0)).y) {
                    params.configRetryIndex++;
                }
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", "configCodecRetry");
                    jsonObject.put("class", CodecConfigurator.class.getName());
                    jsonObject.put("methodName", "config");
                    jsonObject.put("exception", WLCGCommonUtils.getStackFromException(e));
                    // The message names the resolution about to be tried, such as 1280x720, or
                    // gives the raw index when it is out of range.
                    if (params.configRetryIndex >= 0 && params.configRetryIndex < DecodeConfigs.resolutions.size()) {
                        Point point = (Point) DecodeConfigs.resolutions.get(params.configRetryIndex);
                        jsonObject.put("msg", point.x + "x" + point.y);
                    } else {
                        jsonObject.put("msg", "retry:" + params.configRetryIndex);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                callback.onError(6998, jsonObject.toString());
                // Waits 300 ms before the next attempt.
                SystemClock.sleep(300L);
                // Switch the format to the fallback resolution of the current retry
                WLLog.d(VideoFormatFactory.TAG, "updateWidthHeight " + params.configRetryIndex);
                if (format != null) {
                    int retryIndex = params.configRetryIndex;
                    // An index outside the list leaves the format's size unchanged.
                    if (retryIndex >= 0 && retryIndex < DecodeConfigs.resolutions.size()) {
                        Point resolution = (Point) DecodeConfigs.resolutions.get(params.configRetryIndex);
                        format.setInteger(MediaFormat.KEY_WIDTH, resolution.x);
                        format.setInteger(MediaFormat.KEY_HEIGHT, resolution.y);
                    }
                }
                // Each failure raises the index until the check above throws, so the length of the
                // resolution list bounds the recursion depth.
                configure(mediaCodec, format, surface, params, currentMime, formatFactory, containerHolder, callback);
            }
        }
    }

    public static final String logTag = WLCGTAGUtils.INSTANCE.buildMediaLogTAG("CodecConfigCreateImpl");

}
