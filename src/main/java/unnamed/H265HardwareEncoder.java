package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.eldanex.encoder.video.VideoCodecEnum;

/**
 * Hardware H265 encoder.
 */
public final class H265HardwareEncoder extends AndroidVideoEncoder {

    @Override
    public VideoCodecEnum getCodecType() {
        return VideoCodecEnum.H265;
    }

    @Override
    public void configure(MediaCodecInfo currentCodecInfo, MediaFormat format) {
        // The format built by encode() is complete for this codec.
    }
}
