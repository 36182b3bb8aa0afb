/*
 * Runnable that, when run, registers the decoder as a frame callback on the Choreographer of the
 * current thread, which therefore needs a Looper.
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackPoster2 implements Runnable {
    public final BaseVideoDecoder decoder;

    public FrameCallbackPoster2(final BaseVideoDecoder baseVideoDecoder) {
        super();
        this.decoder = baseVideoDecoder;
    }

    @Override
    public final void run() {
        Choreographer.getInstance().postFrameCallback(this.decoder);
    }
}
