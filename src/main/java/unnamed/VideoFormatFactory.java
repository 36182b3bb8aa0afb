/*
 * Builds the MediaFormat for a video decoder: it chooses the frame size, rounds it down to even
 * numbers, then adds low-latency and input-size keys by device and API level. When the vendor
 * low-latency keys are set, it also reports this through videoSession.sink with a localized
 * message.
 */
package unnamed;

import android.graphics.Point;
import android.media.MediaFormat;
import android.os.Build;

import com.obrevo.media.entity.VideoPlayParams;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

public final class VideoFormatFactory {
    public static final String TAG = WLCGTAGUtils.INSTANCE.buildMediaLogTAG("CreateVideoFormat");

    public final MediaFormat createVideoFormat(String mimeType, VideoPlayParams videoPlayParam, VideoSession videoSession) {
        // Lowercasing makes every model check below case-insensitive; the brand is trimmed as
        // well.
        String model = Build.MODEL.toLowerCase();
        String brand = Build.BRAND.trim().toLowerCase();
        String product = Build.PRODUCT.toLowerCase();
        int videoWidth;
        int videoHeight;
        // Size priority: a valid configRetryIndex picks from DecodeConfigs.resolutions; otherwise the
        // listed models or use1080VideoFormat force 1920x1080; otherwise the stream's own size is
        // used. An out-of-range index such as -1 skips the retry table.
        if (videoPlayParam.configRetryIndex >= 0 && videoPlayParam.configRetryIndex < DecodeConfigs.resolutions.size()) {
            Point point = (Point) DecodeConfigs.resolutions.get(videoPlayParam.configRetryIndex);
            WLLog.d(TAG, "user configRetry " + point);
            videoWidth = point.x;
            videoHeight = point.y;
        } else if (!model.contains("pixel") && !model.contains("vivo x9") && !model.contains("m2011k2c") && !model.contains("lenovo z6 lite") && !product.contains("aosp_kunlun2") && !videoPlayParam.use1080VideoFormat) {
            videoWidth = videoPlayParam.width;
            videoHeight = videoPlayParam.height;
        } else {
            videoWidth = 1920;
            videoHeight = 1080;
        }
        // Odd sizes are rounded down by one, so 1081 becomes 1080; even values pass through
        // unchanged.
        int evenWidth = videoWidth;
        if (videoWidth % 2 != 0) {
            evenWidth = videoWidth - 1;
        }
        int evenHeight = videoHeight;
        if (videoHeight % 2 != 0) {
            evenHeight = videoHeight - 1;
        }

        WLLog.d(TAG, "initVideoFormat\n--model:" + model + "--brand:" + brand + "--product=" + product + "--use1080VideoFormat:" + videoPlayParam.use1080VideoFormat + "--useHuaweiLowlatency:" + videoPlayParam.useHuaweiLowlatency + "--videoWidth:" + evenWidth + "--videoHeight:" + evenHeight);

        MediaFormat format = MediaFormat.createVideoFormat(mimeType, evenWidth, evenHeight);
        // This is a substring test on the lowercase model or brand, so any name containing these
        // two letters gets the low-delay key.
        if (model.contains("mi") || brand.contains("mi")) {
            format.setInteger("video-lowdelay-mode", 1);
        }
        // The generic low-latency key is set only below API R, and the fixed max-input-size only
        // from API S on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            format.setInteger("low-latency", 1);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            format.setInteger("max-input-size", 2073600);
        }
        // Vendor keys apply when the vendor check passes and the model is not one of the two
        // excluded ones, or whenever the params flag forces them. The callback is sent each time
        // they are set, before the format is returned.
        if ((WLCGConfigUtils.isHUAWEI() && !model.contains("duk-al20") && !model.contains("hwi-al00")) || videoPlayParam.useHuaweiLowlatency) {
            WLLog.w(TAG, "[" + model + "]设置华为提供的低延时方法");
            format.setInteger("vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-req", 1);
            format.setInteger("vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-rdy", -1);
            String string = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_support_latency_huawei);
            videoSession.sink.sendCallback(6175, string);
        }
        return format;
    }
}
