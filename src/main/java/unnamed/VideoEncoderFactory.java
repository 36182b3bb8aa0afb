/*
 * Picks a hardware video encoder for a codec, falling back to H.264 when H.265 is unavailable;
 * getInstance returns a shared default instance.
 */
package unnamed;

import android.util.Log;

import com.eldanex.encoder.video.VideoCodecEnum;

/**
 * 编码器工厂
 *
 */
public final class VideoEncoderFactory {
    public static final String TAG = LogTagBuilder.buildTag("VideoEncoderFactory");

    public static VideoEncoderFactory getInstance() {
        return SharedDefaults.DEFAULT_INSTANCE;
    }

    public static AndroidVideoEncoder createEncoder(VideoCodecEnum codec) {
        switch (codec) {
            case H264:
                return new H264HardwareEncoder();
            case H265:
                // A null lookup for the H.265 mime type means there is no H.265 hardware encoder,
                // so H.264 is returned after a warning. Any codec other than H265 also gets H.264.
                if (LogTagBuilder.selectCodec(codec.mimeType) == null) {
                    Log.w(TAG, "此设备不支持H265硬编码,尝试使用H264硬编码");
                    return new H264HardwareEncoder();
                }
                return new H265HardwareEncoder();
            default:
                return new H264HardwareEncoder();

        }
    }
}
