package unnamed;

import android.graphics.Point;
import android.view.Surface;

import com.obrevo.media.entity.VideoPlayData;
import com.obrevo.media.entity.VideoPlayDynamicParams;
import com.obrevo.media.entity.VideoPlayParams;
import com.obrevo.solid.entity._enum.CodecTypeEnum;

/**
 * A video decoder of the game stream: configured for a codec type, fed encoded frames, started on
 * a surface, stopped and released as the game container comes and goes.
 */
public interface VideoDecoder2 {
    void configure(CodecTypeEnum codecTypeEnum, VideoPlayParams playParams, DecodeCallback callback);

    void startCodec(Surface surface);

    boolean isRunning();

    void stopCodec();

    void releaseCodec();

    void queueInputData(byte[] bytes);

    void checkSupportResolution(Point codecVideoSize);

    CodecMonitorContract getCodecMonitor();

    VideoPlayDynamicParams getDynamicParams();

    VideoPlayData getPlayData();

    /**
     * The decoding backend: 2 async MediaCodec, 4 NDK, 8 none (see VideoDecoderFactory).
     */
    int getCodecMode();
}
