/*
 * Video decoder that decodes nothing in Java: each lifecycle step becomes a command string sent
 * through the decode callback, which is cast to GameSession. configure() must come first, because
 * it stores the callback; commands issued before that are only logged. startCodec() sends make and
 * then start, stopCodec() and releaseCodec() send stop and release, and the volatile playing flag
 * follows these calls for isRunning().
 */
package unnamed;

import android.graphics.Point;
import android.view.Surface;

import com.obrevo.media.entity.VideoPlayData;
import com.obrevo.media.entity.VideoPlayDynamicParams;
import com.obrevo.media.entity.VideoPlayParams;
import com.obrevo.solid.entity._enum.CodecTypeEnum;
import com.obrevo.mobile.entity.NDKMediaCodecCMDEnum;
import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

/**
 * NDK解码：通过回调下发MediaCodec命令
 */
final public class VideoPlayNdkDecoder implements VideoDecoder2 {

    public static final String LOG_TAG = WLCGTAGUtils.INSTANCE.buildMediaLogTAG("VideoPlayNDK");

    public DecodeCallback callback;
    /**
     * Returned directly by the getters, so callers share these objects.
     */
    public final VideoPlayDynamicParams dynamicParams = new VideoPlayDynamicParams();
    public final VideoPlayData playData = new VideoPlayData();
    /**
     * Volatile so that isRunning() on another thread sees the latest start or stop.
     */
    public volatile boolean playing = false;

    public VideoPlayNdkDecoder() {
        WLLog.d(LOG_TAG, "NDK解码");
    }

    @Override
    public final VideoPlayDynamicParams getDynamicParams() {
        return dynamicParams;
    }

    @Override
    public final CodecMonitorContract getCodecMonitor() {
        return null;
    }

    @Override
    public final void queueInputData(byte[] data) {
    }

    @Override
    public final VideoPlayData getPlayData() {
        return playData;
    }

    @Override
    public final void checkSupportResolution(Point screenSize) {
    }

    @Override
    public final void configure(CodecTypeEnum format, VideoPlayParams videoPlayParams, DecodeCallback callback) {
        // Stores the callback before sending init; otherwise executeCommand would drop the init
        // command.
        dynamicParams.codecTypeEnum = format;
        this.callback = callback;
        // init is sent with "0" as its first value.
        executeCommand(NDKMediaCodecCMDEnum.init.cmd, "0", "", "");
    }

    @Override
    public final void releaseCodec() {
        WLLog.d(LOG_TAG, "releaseCodec");
        // Marked as not playing before the release command is sent.
        playing = false;
        executeCommand(NDKMediaCodecCMDEnum.release.cmd, "", "", "");
    }

    @Override
    public final void startCodec(Surface surface) {
        WLLog.d(LOG_TAG, "startCodec");
        playing = true;
        // make carries the codec type value and a fixed size of 1280 by 720, whatever the surface
        // or the configured parameters.
        executeCommand(NDKMediaCodecCMDEnum.make.cmd, String.valueOf(dynamicParams.codecTypeEnum.value),
                "1280", "720");
        // start is sent only after make.
        executeCommand(NDKMediaCodecCMDEnum.start.cmd, "", "", "");
    }

    @Override
    public final void stopCodec() {
        WLLog.d(LOG_TAG, "stopCodec");
        playing = false;
        executeCommand(NDKMediaCodecCMDEnum.stop.cmd, "", "", "");
    }

    @Override
    public final boolean isRunning() {
        return playing;
    }

    @Override
    public final int getCodecMode() {
        return 4;
    }

    /**
     * Every command goes through the callback, which must be a GameSession. Before init
     * sets it, commands are only logged and dropped.
     */
    public final void executeCommand(String cmd, String v1, String v2, String v3) {
        if (callback != null) {
            ((GameSession) callback).sendAndroidCmd(cmd, v1, v2, v3);
        } else {
            WLLog.e(LOG_TAG, "executeAndroidCMD[" + cmd + "] found mIVideoDecodeCallback is null---------");
        }
    }
}
