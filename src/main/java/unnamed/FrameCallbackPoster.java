/*
 * Runnable that registers a decoder as a frame callback on the Choreographer of whichever looper
 * thread runs it.
 */
package unnamed;

import android.view.Choreographer;

//重新注册帧回调
public final class FrameCallbackPoster implements Runnable {
    public final BaseVideoDecoder decoder;

    public FrameCallbackPoster(BaseVideoDecoder decoder) {
        this.decoder = decoder;
    }

    @Override
    public final void run() {
        // Removing first means a decoder already registered is not registered twice, which would
        // otherwise render two buffers per vsync.
        Choreographer.getInstance().removeFrameCallback(decoder);
        Choreographer.getInstance().postFrameCallback(decoder);
    }
}
