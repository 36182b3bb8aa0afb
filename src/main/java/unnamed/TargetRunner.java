/*
 * Runnable that calls process() on the given CrashReportManager, so that call can be posted to a
 * thread or executor.
 */
package unnamed;

public final class TargetRunner implements Runnable {
    public final CrashReportManager target;

    public TargetRunner(CrashReportManager target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.process();
    }
}
