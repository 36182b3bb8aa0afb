package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler of a file video decoder; its delayed messages (what 289) are dropped when
 * the decoder starts or releases.
 */
public final class DecoderHandler extends Handler {
    public final BaseVideoDecoder2 decoder;

    public DecoderHandler(BaseVideoDecoder2 decoder, Looper looper) {
        super(looper);
        this.decoder = decoder;
    }
}
