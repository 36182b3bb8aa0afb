package unnamed;

import android.graphics.Point;

import androidx.lifecycle.MutableLiveData;

/**
 * Stream state shared between the session, the decoder and the touch mapping: the video size the
 * server sends, the size the codec decodes, the decoding backend in use, a forced quality drop,
 * and the last touch point.
 */
public final class TouchPointProvider {
    /**
     * Video size announced by the game server; null until known and after a reset.
     */
    public static final MutableLiveData<Point> videoSizeLiveData = new MutableLiveData<>();
    /**
     * Size the decoder was set up for; used when the server size is unknown.
     */
    public static final MutableLiveData<Point> srcPoint = new MutableLiveData<>();
    /**
     * Decoding backend of the current decoder (VideoDecoder2.getCodecMode).
     */
    public static final MutableLiveData<Integer> decoderInfo = new MutableLiveData<>();
    /**
     * Set when the quality must drop whatever the frame rates say.
     */
    public static final MutableLiveData<Boolean> forceDownLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Point> touchPointData = new MutableLiveData<>();

    private TouchPointProvider() {
    }
}
