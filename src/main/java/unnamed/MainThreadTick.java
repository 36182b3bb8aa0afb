package unnamed;

/**
 * Posted to the main looper by AnrWatchdog.resetState: when the main thread runs it, the main thread
 * is not blocked, and the watchdog's next check sees running set.
 */
public final class MainThreadTick implements Runnable {
    public final AnrWatchdog watchdog;

    public MainThreadTick(AnrWatchdog watchdog) {
        this.watchdog = watchdog;
    }

    @Override
    public void run() {
        watchdog.running = true;
    }
}
