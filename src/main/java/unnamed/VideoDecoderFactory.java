/*
 * Picks a decoder by backend code. Code 2 gives AsyncMediaCodecDecoder on Android O and later and
 * DefaultVideoDecoder before that. Code 4 gives VideoPlayNdkDecoder, code 8 gives
 * NoDecodeVideoDecoder, and any other code gives DefaultVideoDecoder. The chosen decoder's codec
 * mode is then posted to TouchPointProvider.decoderInfo.
 */
package unnamed;

import android.os.Build;

public abstract class VideoDecoderFactory {
    public static VideoDecoder2 create(int backend) {
        VideoDecoder2 decoder;
        if (backend != 2) {
            if (backend != 4) {
                if (backend != 8) {
                    decoder = new DefaultVideoDecoder();
                } else {
                    decoder = new NoDecodeVideoDecoder();
                }
            } else {
                decoder = new VideoPlayNdkDecoder();
            }
        } else {
            decoder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? new AsyncMediaCodecDecoder() : new DefaultVideoDecoder();
        }

        TouchPointProvider.decoderInfo.postValue(decoder.getCodecMode());
        return decoder;
    }
}
