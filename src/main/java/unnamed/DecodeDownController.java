/*
 * Lowers stream resolution step by step when decoding struggles, and falls back to another codec
 * once resolution can go no lower. With downType 1, downResolution picks the next entry of
 * DecodeConfigs.downSizes below currentSize; otherwise it scales originSize by a ratio. A usable
 * size is sent to the listener, and a 2-second timeout task is posted and recorded in
 * pendingResets. Otherwise downDecode asks CodecUtils for a fallback codec, reports the change and
 * restarts the ratio count, or reports an error just once when none remains. The listener is
 * always cast to ResolutionResetHandler before use.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.obrevo.media.entity.CodecDownConfig;
import com.obrevo.media.entity.VideoDecoderChangeEntity;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.utils.WLCGResUtils;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;
import com.obrevo.wlcgsdk.R;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class DecodeDownController {

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildMediaLogTAG("IDecodeDown");

    /**
     * Must be a ResolutionResetHandler, since every use casts it to that type.
     */
    public SdkInterface listener;
    public int resetCount = 0;
    /**
     * Counts ratio-based drops since the last codec fallback and serves as the exponent of
     * downPercent.
     */
    public int dropSizeCount = 0;

    public Point originSize = new Point();
    public Point currentSize = new Point();

    /**
     * Set once a codec fallback has happened; nothing here clears it.
     */
    public boolean decodeDowngraded = false;
    /** Consecutive statistics reports whose decode or render rate fell below lowRateRatio. */
    public int decodeLowFlag = 0;
    /**
     * Keeps the no-fallback error to a single report per controller.
     */
    public boolean h264WarningShown = false;

    /**
     * Runs the resolution timeout tasks on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by the requested size as "WxH", e.g. "1280x720".
     */
    public final ConcurrentHashMap<String, Runnable> pendingResets = new ConcurrentHashMap<>();

    public CodecDownConfig downConfig = DecodeConfigs.codecDownConfig;

    public final void downResolution(int reason, CodecTypeEnum currentCodeType) {

        int nextWidth = -1;
        int nextHeight = -1;
        boolean orderResolution = downConfig.downType == 1;
        if (orderResolution) {
            int currentWidth = currentSize.x;
            int currentHeight = currentSize.y;
            if (currentWidth == 0 || currentHeight == 0) {
                WLLog.e(TAG, "no currentWidth/currentHeight");
                return;
            } else {
                WLLog.d(TAG, "down with order resolution --" + currentWidth + "--" + currentHeight);
            }
            // Landscape streams step down by width and portrait ones by height, keeping the aspect
            // ratio. The loop takes the first entry in list order that is smaller; e.g. 1920x1080
            // with 1280 chosen gives 1280x(int)(1280/1.778)=720. If no entry is smaller, the size
            // stays -1.
            float wh = currentWidth * 1.0f / currentHeight;
            if (wh > 1) {
                for (Integer size : (ArrayList<Integer>) DecodeConfigs.downSizes) {
                    if (currentWidth <= size) {
                        continue;
                    }
                    nextWidth = size.intValue();
                    nextHeight = (int) (nextWidth / wh);
                    break;
                }
            } else {
                for (Integer size : (ArrayList<Integer>) DecodeConfigs.downSizes) {
                    if (currentHeight <= size) {
                        continue;
                    }
                    nextHeight = size.intValue();
                    nextWidth = (int) (nextHeight * wh);
                    break;
                }
            }
        } else {
            int originWidth = originSize.x;
            int originHeight = originSize.y;
            if (originWidth == 0 || originHeight == 0) {
                WLLog.e(TAG, "no originWidth/originHeight");
                return;
            }
            float ratio = 1;
            dropSizeCount++;
            // Only downType 2 scales; any other non-ordered type keeps ratio 1, i.e. the origin
            // size. Example: downPercent 0.8 on the second drop gives 0.64, so 1920x1080 becomes
            // 1228x691.
            if (downConfig.downType == 2) {
                if (dropSizeCount > 0) {
                    ratio = (float) Math.pow(downConfig.downPercent, dropSizeCount);
                }
            }
            WLLog.d(TAG, "down with ratio resolution --" + originWidth + "--" + originHeight + "--" + ratio);
            nextWidth = (int) (ratio * originWidth);
            nextHeight = (int) (ratio * originHeight);
        }
        // Odd dimensions are rounded down to even, so 691 becomes 690.
        if (nextWidth % 2 != 0) {
            nextWidth -= 1;
        }
        if (nextHeight % 2 != 0) {
            nextHeight -= 1;
        }
        WLLog.d(TAG, "downResolution codeType" + currentCodeType + "--mDropSizeCount" + dropSizeCount + "--maybe down to[" + nextWidth + " " + nextHeight + "]");
        // Ordered mode only needs a list entry to have been found; ratio mode needs the smaller
        // side to be at least downMinSize.
        boolean enough = orderResolution ? (nextWidth > 0 && nextHeight > 0) : Math.min(nextWidth, nextHeight) >= downConfig.downMinSize;
        if (enough) {
            WLLog.d(TAG, "do ResetGameResolution to Resolution " + nextWidth + "x" + nextHeight);
            if (listener != null) {
                ((ResolutionResetHandler) listener).resetResolution(nextWidth, nextHeight, reason);
            }
            // 记录已发起的 reset 请求
            final String resetKey = nextWidth + "x" + nextHeight;
            // The task captures the requested size and the request time, and runs 2000 ms later
            // unless it is removed first.
            Runnable timeoutRunnable = new DecodeResolutionTimeoutTask(this, nextWidth, nextHeight, System.currentTimeMillis());
            pendingResets.put(resetKey, timeoutRunnable);
            handler.postDelayed(timeoutRunnable, 2000L);
        } else {
            // When no codec fallback exists, the count is stepped back so the failed attempt does
            // not deepen the next ratio.
            if (!downDecode(currentCodeType)) {
                dropSizeCount--;
            }
        }
    }

    public final boolean downDecode(CodecTypeEnum currentCodeType) {
        WLLog.d(TAG, "will downDecode currentCodeType:" + currentCodeType);
        CodecTypeEnum nextDecoder = CodecUtils.getFallbackCodecType(currentCodeType);
        if (nextDecoder != null) {
            // After a fallback, the next ratio drop starts again at downPercent^1 from the origin
            // size.
            dropSizeCount = 0;
            WLLog.d(TAG, "down to " + nextDecoder);
            if (listener != null) {
                String msg = WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_decode_demotion_tips, currentCodeType, nextDecoder);
                VideoDecoderChangeEntity entity = new VideoDecoderChangeEntity(
                        currentCodeType, nextDecoder, -6, msg, Boolean.TRUE);
                ((ResolutionResetHandler) listener).game.onVideoDecoderChange(entity);
            }
            decodeDowngraded = true;
            return true;
        } else {
            WLLog.w(TAG, "already is H264");
            // A failure inside the JSON puts is only printed, and the partly filled object is
            // still sent.
            if (!h264WarningShown) {
                h264WarningShown = true;
                JSONObject info = new JSONObject();
                try {
                    info.put("mime", currentCodeType.value);
                    info.put("mimeType", currentCodeType.mimeType);
                    info.put("msg", WLCGResUtils.INSTANCE.getString(R.string.obrevo_game_264_decode_insufficient));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    ((ResolutionResetHandler) listener).onError(6265, info.toString());
                }
            }
            return false;
        }
    }

}
