package unnamed;

import android.os.Looper;
import android.view.ViewGroup;

import com.obrevo.utils.WLCGTAGUtils;
import com.obrevo.utils.log.WLLog;

/**
 * The overlay the game adapter attaches to the activity's content view; it owns the handler that
 * reports detected video resolutions while resolution detection is enabled.
 */
public final class OverlayController {

    public static final String TAG = WLCGTAGUtils.INSTANCE.buildWLCGLogTAG("OverlayController");

    public final ViewGroup content;
    public final ResolutionHandler handler;
    public boolean resolutionDetectEnabled;
    public boolean attached;

    public OverlayController(ViewGroup content) {
        this.content = content;
        this.handler = new ResolutionHandler(this, Looper.getMainLooper());
    }

    public final void attach() {
        attached = true;
        WLLog.d(TAG, "attach " + content);
    }

    public final void detach() {
        attached = false;
        handler.removeCallbacksAndMessages(null);
        WLLog.d(TAG, "detach " + content);
    }
}
