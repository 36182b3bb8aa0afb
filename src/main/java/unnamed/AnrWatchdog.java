/*
 * Keeps the state of a main-thread hang check: timeouts, limits, a volatile block counter and
 * flags, a handler bound to the main looper and the ActivityManager taken from the Context.
 * resetState clears the counter and flags, then posts a MainThreadTick onto the main thread.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import evdato.AnrCheckRunnable;

public final class AnrWatchdog {

    public AnrWatchdogThread callback;
    public final ActivityManager activityManager;
    public long timeoutMs = 30000L;
    public long checkIntervalMs = 20000L;
    public long lastPingTime;
    public long lastBlockTime = 0;
    /**
     * Volatile, so a write on one thread is seen by reads on another thread.
     */
    public volatile int blockCount = 0;
    public int maxBlockCount = 5;
    public int sampleCount = 50;
    public volatile boolean blocked = false;
    public volatile boolean running = true;
    public Handler workerHandler;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AnrCheckRunnable reporter = new AnrCheckRunnable(this);

    public AnrWatchdog(Context context) {
        this.activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    public static boolean isDebuggerAttached(AnrWatchdog anrWatchdog) {
        // getClass() only throws NullPointerException for a null argument; the result depends on
        // the debugger state alone.
        anrWatchdog.getClass();
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    public final void resetState() {
        blockCount = 0;
        running = false;
        blocked = false;
        // Posting through mainHandler runs the tick on the main thread after the messages already
        // queued there.
        mainHandler.post(new MainThreadTick(this));
    }
}
