package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.obrevo.media.utils.VideoCsd0Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * The video helpers: the camera stream's mirrored preview frame and choice of the HEVC encoder, and
 * the csd-0 the stream's HEVC decoder is configured with.
 */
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

    @Test
    public void hevcCsd0KeepsThePictureParameterSet() {
        byte[] vps = {0, 0, 0, 1, 0x40, 0x01, 0x0C, 0x01, (byte) 0xFF, (byte) 0xFF};
        byte[] sps = {0, 0, 0, 1, 0x42, 0x01, 0x01, 0x01, 0x60, (byte) 0x90};
        byte[] pps = {0, 0, 0, 1, 0x44, 0x01, (byte) 0xC1, 0x72, (byte) 0xB4, 0x62};
        byte[] idr = {0, 0, 0, 1, 0x26, 0x01, (byte) 0xAF, 0x09, 0x40, 0x11};
        byte[] keyFrame = concat(vps, sps, pps, idr);
        // csd-0 of a key frame: the three parameter sets, up to the picture's start code
        assertArrayEquals(concat(vps, sps, pps),
                VideoCsd0Util.H265.getCsd0(keyFrame, 0, Math.min(keyFrame.length, 200)));
    }

    @Test
    public void streamDecoderCsd0KeepsThePictureParameterSet() {
        byte[] vps = {0, 0, 0, 1, 0x40, 0x01, 0x0C, 0x01, (byte) 0xFF, (byte) 0xFF};
        byte[] sps = {0, 0, 0, 1, 0x42, 0x01, 0x01, 0x01, 0x60, (byte) 0x90};
        byte[] pps = {0, 0, 0, 1, 0x44, 0x01, (byte) 0xC1, 0x72, (byte) 0xB4, 0x62};
        byte[] idr = {0, 0, 0, 1, 0x26, 0x01, (byte) 0xAF, 0x09, 0x40, 0x11};
        // the session's H.265 decoder, as initAndCreateCodec sets it up, is handed a key frame
        VideoDecoder decoder = new VideoDecoder();
        decoder.format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, 1280, 720);
        decoder.mimeType = MediaFormat.MIMETYPE_VIDEO_HEVC;
        decoder.setCodecConfig(concat(vps, sps, pps, idr));
        assertEquals(ByteBuffer.wrap(concat(vps, sps, pps)), decoder.format.getByteBuffer("csd-0"));
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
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
