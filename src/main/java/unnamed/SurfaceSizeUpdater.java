/*
 * Runnable that gives the renderer's callback its current Surface, then copies the view's size
 * into the renderer's texture dimensions and per-pixel step offsets.
 */
package unnamed;

import android.view.Surface;

import com.obrevo.utils.log.WLLog;

public final class SurfaceSizeUpdater implements Runnable {
    public final SrsRenderer target;

    public SurfaceSizeUpdater(SrsRenderer renderer) {
        this.target = renderer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FrameListener srsSurface = this.target.renderCallback;
        if (srsSurface != null) {
            Surface surface = this.target.surface;
            srsSurface.onSurfaceAvailable(surface);
        }
        this.target.texWidth = this.target.view.getWidth();
        this.target.texHeight = this.target.view.getHeight();
        // Each offset is one pixel in normalized units; e.g. a 1080-wide view gives about
        // 0.000926. A zero size gives Infinity, not an exception.
        this.target.offsetX = 1.0f / (float) this.target.view.getWidth();
        this.target.offsetY = 1.0f / (float) this.target.view.getHeight();
        WLLog.d(this.target.logTag, "stepw:" + this.target.offsetX + "--steph:" + this.target.offsetY);
    }
}
