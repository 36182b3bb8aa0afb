package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-looper handler the crash config request retries on.
 */
public final class MainHandlerHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
}
