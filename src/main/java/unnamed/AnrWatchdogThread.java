/*
 * A named handler thread that, once its looper is ready, gives the watchdog a handler on its
 * callback's looper, resets the watchdog's state and schedules its reporter one second later.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

public final class AnrWatchdogThread extends HandlerThread {

    public final AnrWatchdog monitor;

    public AnrWatchdogThread(AnrWatchdog monitor) {
        super("AnrMonitor");
        this.monitor = monitor;
    }

    @Override
    public final void onLooperPrepared() {
        monitor.workerHandler = new Handler(monitor.callback.getLooper());
        monitor.resetState();
        // Removing any pending reporter first keeps a single scheduled run.
        monitor.workerHandler.removeCallbacks(monitor.reporter);
        monitor.workerHandler.postDelayed(monitor.reporter, 1000L);
    }
}
