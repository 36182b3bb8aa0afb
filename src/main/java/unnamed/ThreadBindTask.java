/*
 * Callable that records the running thread's id in the dispatcher's ownerThreadId before running
 * the action, then returns true. If the action throws, the exception propagates and the id stays
 * recorded.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ThreadBindTask implements Callable<Boolean> {
    public final ThreadDispatcher holder;
    public final Action task;

    public ThreadBindTask(ThreadDispatcher holder, Action task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final Boolean call() {
        holder.ownerThreadId = Thread.currentThread().getId();
        task.run();
        return true;
    }
}
