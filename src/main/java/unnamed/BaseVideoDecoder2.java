/*
 * Base for a MediaCodec video decoder that holds the codec, output surface, input stream and frame
 * queue. startPlay checks that the device can use the codec and creates the decoder from mimeType
 * if there is none. It then resets the per-run state and the performance record, starts a
 * DecodeThread and calls the subclass's onPlay hook. release marks the decoder as released, drops
 * pending 289 messages and queued frames, and then frees the codec, stream and surface.
 * createMediaFormat picks the size and low-latency keys from the device model and brand.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Looper;
import android.view.Surface;

import com.obrevo.check_playperformance.entity.VideoPlayPerformance;
import com.obrevo.utils.WLCGConfigUtils;
import com.obrevo.utils.WLCGDeviceUtil;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

import java.io.InputStream;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class BaseVideoDecoder2 {
    public boolean endOfStream = false;
    public boolean released;
    public String logTag;
    public String mimeType;
    public ConcurrentLinkedQueue frameQueue;
    public InputStream inputStream;
    public MediaCodec codec;
    public PlayFailureReporter errorCallback;
    public Surface surface;
    public long startTime;
    public VideoPlayPerformance performance;
    /**
     * The bytes 0, 0, 0, 1 form the four-byte Annex B start code that begins each NAL unit in an
     * H.264/H.265 byte stream.
     */
    public final byte[] NAL_START_CODE = new byte[]{0, 0, 0, 1};
    public boolean outputEnded = false;
    public long inputTimeUs = 0;
    public long frameIndex = 0;

    /**
     * This handler is bound to the main looper, so its messages run on the UI thread. Both
     * startPlay and release remove any pending 289 messages from it.
     */
    public final DecoderHandler handler = new DecoderHandler(this, Looper.getMainLooper());

    /**
     * logTag is built from the concrete subclass's simple name, so each decoder subclass logs
     * under its own tag.
     */
    public BaseVideoDecoder2(){
        WLCGTAGUtils tagUtils = WLCGTAGUtils.INSTANCE;
        logTag = tagUtils.buildLogTAG(getClass().getSimpleName());
        tagUtils.buildLogTAG("Codec");
    }

    /**
     * released is set first and the codec is nulled after release, so a later startPlay creates a
     * fresh codec. frameQueue must be non-null here. An error while closing the stream or
     * releasing the surface is only logged, so one failure does not stop the rest of the cleanup;
     * a null surface is caught the same way.
     */
    public final void release() {
        WLLog.d(logTag, "onDestroy");
        this.released = true;
        this.handler.removeMessages(289);
        this.frameQueue.clear();
        if (this.codec != null) {
            WLLog.d(logTag, "stopVideoCodec");
            this.codec.stop();
            this.codec.release();
            this.codec = null;
        }
        if (this.inputStream != null) {
            try {
                WLLog.d(logTag, "closeInputStream");
                this.inputStream.close();
                this.inputStream = null;
            } catch (Exception e) {
                WLLog.e(logTag, "close stream error:" + e.toString());
            }
        }
        try {
            this.surface.release();
            this.surface = null;
        } catch (Exception e2) {
            WLLog.e(logTag, "release surface error:" + e2.toString());
        }
    }

    public final void startPlay() {
        // If the device check fails, only the unsupported-codec notice is posted to the main
        // thread, whatever the mimeType is.
        if (!WLCGDeviceUtil.INSTANCE.isCanUseH265Codec()) {
            WLCGConfigUtils.runOnMainThread(new UnsupportedCodecNotifier(this));
            return;
        }
        try {
            // A codec left over from an earlier run is reused. A creation exception is only logged
            // and is then handled by the null check below.
            if (this.codec == null) {
                this.codec = MediaCodec.createDecoderByType(this.mimeType);
            }
        } catch (Exception e) {
            WLLog.e(logTag, "create codec error:" + e.toString());
        }
        if (this.codec == null) {
            WLCGConfigUtils.runOnMainThread(new CodecCreateFailTask(this));
            return;
        }
        try {
            WLLog.d(logTag, "start play");
            WLLog.d(logTag, "resetData");
            // All counters and flags are reset before the decode thread starts, so a new run
            // begins at frame 0 with an empty queue and released set to false.
            this.frameQueue.clear();
            this.startTime = 0;
            this.released = false;
            this.outputEnded = false;
            this.endOfStream = false;
            this.frameIndex = 0;
            this.performance = new VideoPlayPerformance();
            this.performance.setMimeType(this.mimeType);
            this.handler.removeMessages(289);
            // The decode thread starts before onPlay. A failure anywhere in this block goes to
            // errorCallback instead of being posted to the main thread.
            new DecodeThread(this).start();
            this.onPlay();
        } catch (Exception e2) {
            WLLog.e(logTag, "decode error:" + e2.toString());
            this.errorCallback.reportPlayFailure("play Fail:" + e2.toString());
        }
    }

    /**
     * Model and brand are lowercased and matched by substring, so the matching is loose. For
     * example, "Pixel 6" becomes "pixel 6" and gets 1920x1080, while every other model gets
     * 1280x720. Any model or brand that merely contains "mi" also gets video-lowdelay-mode. The
     * generic low-latency key is added only below API 30, and the Huawei vendor keys are added for
     * every Huawei model except the two listed.
     */
    public final MediaFormat createMediaFormat() {
        MediaFormat format;
        String model = Build.MODEL.toLowerCase();
        String brand = Build.BRAND.trim().toLowerCase();
        WLLog.e(logTag, "model----->>" + model + "  brand----->>" + brand);
        if (model.contains("pixel") || model.contains("vivo x9") || model.contains("m2011k2c") || model.contains("mitv")) {
            format = MediaFormat.createVideoFormat(this.mimeType, 1920, 1080);
        } else {
            format = MediaFormat.createVideoFormat(this.mimeType, 1280, 720);
        }
        if (model.contains("mi") || brand.contains("mi")) {
            format.setInteger("video-lowdelay-mode", 1);
        }
        if (Build.VERSION.SDK_INT < 30) {
            format.setInteger("low-latency", 1);
        }
        if (WLCGConfigUtils.isHUAWEI() && !model.contains("duk-al20") && !model.contains("hwi-al00")) {
            format.setInteger("vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-req", 1);
            format.setInteger("vendor.hisi-ext-low-latency-video-dec.video-scene-for-low-latency-rdy", -1);
        }
        return format;
    }

    /**
     * Subclass hook, called last in startPlay after the state reset and the thread start.
     */
    public abstract void onPlay();
}
