package unnamed;

import android.graphics.Point;

import com.obrevo.media.entity.CodecDownConfig;
import com.obrevo.media.entity.CodecErrorHandle;
import com.obrevo.solid.entity.CodecConfigEntity;
import com.obrevo.solid.entity._enum.CodecTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Decode settings of the running SDK: the tenant config writes them at init, the decoders and the
 * game adapter read them. reset() puts back the defaults before a new config is applied.
 */
public abstract class DecodeConfigs {
    /**
     * Decoder type the tenant config asks for (configVideoPlayType); 0 keeps the default decoder.
     */
    public static int videoPlayType;
    public static int decodeMode;
    /**
     * Seconds to wait for the first decoded frame.
     */
    public static int decodeFirstFrameTimeout = 10;
    /**
     * 1 plays audio through AudioTrack in stream mode, 0 for the devices the config lists.
     */
    public static int audioPlayMode = 1;
    /**
     * ms to sleep after the codec starts, on the models the config names.
     */
    public static int sleepAfterStartCodec;
    public static boolean resetOriginResolution = true;
    /**
     * Render frames on the display's frame callback instead of as soon as they are decoded.
     */
    public static boolean useDoFrameRender = false;
    public static CodecDownConfig codecDownConfig;
    public static CodecErrorHandle codecErrorHandle;
    /**
     * What a destroyed surface does to the decoder: 1 stops it, 2 releases it.
     */
    public static int destroyOperateDecode = 1;
    public static CodecConfigEntity codecConfig = new CodecConfigEntity();
    public static CodecTypeEnum codecType = CodecTypeEnum.H264;

    // Picture enhancement shaders from the tenant config
    public static String fragmentShader;
    public static String vertexShader;
    public static String shaderParams;
    public static String colorEnhance;
    public static int version;

    public static Point defaultResolution = new Point(1920, 1080);
    /**
     * Sizes a configure that failed is retried with, in order.
     */
    public static List<Point> resolutions = new ArrayList<>(Arrays.asList(
            new Point(1920, 1080), new Point(1280, 720), new Point(960, 540)));
    /**
     * Sizes whose support is probed and reported with the codec's capabilities.
     */
    public static List<Point> probeSizes = new ArrayList<>(Arrays.asList(
            new Point(3840, 2160), new Point(2560, 1440), new Point(1920, 1080), new Point(1280, 720)));
    /**
     * Longer sides a decode that falls behind steps down through.
     */
    public static ArrayList<Integer> downSizes = new ArrayList<>(Arrays.asList(1920, 1280, 960, 640));

    public static void reset() {
        videoPlayType = 0;
        decodeMode = 0;
        decodeFirstFrameTimeout = 10;
        audioPlayMode = 1;
        sleepAfterStartCodec = 0;
        resetOriginResolution = true;
        codecDownConfig = null;
        codecErrorHandle = null;
        destroyOperateDecode = 1;
        codecConfig = new CodecConfigEntity();
        codecType = CodecTypeEnum.H264;
    }
}
