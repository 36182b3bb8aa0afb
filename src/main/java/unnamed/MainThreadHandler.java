package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * The main thread's handler, for work posted to the main thread and for checking the current one.
 */
public final class MainThreadHandler {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadHandler() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void remove(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
