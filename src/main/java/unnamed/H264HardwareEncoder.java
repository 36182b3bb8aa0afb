package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.eldanex.encoder.video.VideoCodecEnum;

/**
 * Hardware H264 encoder.
 */
public final class H264HardwareEncoder extends AndroidVideoEncoder {

    @Override
    public VideoCodecEnum getCodecType() {
        return VideoCodecEnum.H264;
    }

    @Override
    public void configure(MediaCodecInfo currentCodecInfo, MediaFormat format) {
        // The format built by encode() is complete for this codec.
    }
}
