package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread for the session's slow work (codec release and re-init, game
 * destruction), so it runs off the main thread and in the order posted. Callers create the
 * instance on first use.
 */
public final class ThreadDispatcher {
    public static ThreadDispatcher instance;

    private final Handler handler;

    public ThreadDispatcher() {
        HandlerThread thread = new HandlerThread("wlcg-dispatcher");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
