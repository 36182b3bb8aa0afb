/*
 * Runnable that runs TaskHost.process on its owner and passes any Exception to ErrorReporter
 * instead of letting it leave the thread.
 */
package unnamed;

public final class ExceptionSafeRunner implements Runnable {
    public final TaskHost owner;

    public ExceptionSafeRunner(TaskHost owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            TaskHost.process(this.owner);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
