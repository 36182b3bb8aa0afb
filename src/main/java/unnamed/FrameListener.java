package unnamed;

import android.view.Surface;

/**
 * Told by a GL renderer when the Surface the decoder should draw into is ready.
 */
public interface FrameListener {
    void onSurfaceAvailable(Surface surface);
}
