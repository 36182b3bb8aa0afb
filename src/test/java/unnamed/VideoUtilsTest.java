package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

/** The camera stream's video helpers: the mirrored preview frame and the choice of the HEVC encoder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoUtilsTest {

    @Test
    public void mirroredFrameKeepsEachChromaPairTogether() {
        // 4x2 NV12: two luma rows, then one row of (U, V) pairs.
        byte[] frame = {1, 2, 3, 4, 5, 6, 7, 8, 10, 11, 20, 21};
        assertArrayEquals(new byte[]{4, 3, 2, 1, 8, 7, 6, 5, 20, 21, 10, 11},
                VideoUtils.rotateFrame(frame, 4, 2));
    }

    @Test
    public void onlyAnHevcEncoderCounts() {
        ShadowMediaCodecList.addCodec(hevc("c2.qti.hevc.decoder", false));
        assertFalse("a decoder encodes nothing", VideoUtils.isHevcEncoderSupported());

        // The platform reads its codec list once: start a new one with an encoder too.
        ShadowMediaCodecList.reset();
        ShadowMediaCodecList.addCodec(hevc("c2.qti.hevc.decoder", false));
        ShadowMediaCodecList.addCodec(hevc("c2.qti.hevc.encoder", true));
        assertTrue(VideoUtils.isHevcEncoderSupported());
    }

    private static MediaCodecInfo hevc(String name, boolean encoder) {
        return MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1920, 1080))
                        .setIsEncoder(encoder)
                        .setProfileLevels(new MediaCodecInfo.CodecProfileLevel[0])
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build();
    }
}
