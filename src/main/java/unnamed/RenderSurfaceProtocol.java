package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Told when the render surface has been added to the game container; looked up by this interface
 * in WLCGProtocolService (nothing registered means nobody is told).
 */
public interface RenderSurfaceProtocol {
    void onRenderSurfaceAdded(Activity activity, FrameLayout gameLayout);
}
