package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A task the game session runs later on the main thread. onPause marks it cancelled and stops it,
 * so a resume cannot continue it.
 */
public final class DelayTask implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable task;
    public boolean cancelled = false;

    public DelayTask(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!cancelled) {
            task.run();
        }
    }

    public void stop() {
        handler.removeCallbacks(this);
    }
}
