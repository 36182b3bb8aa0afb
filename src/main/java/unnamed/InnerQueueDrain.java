/*
 * Callback contract through which inner queued observers report values, errors and completion to a
 * parent that drains them.
 */
package unnamed;

import io.reactivex.rxjava3.internal.observers.InnerQueuedObserver;

public interface InnerQueueDrain<T> {
    
    void innerNext(InnerQueuedObserver<T> sender, T value);
    void innerError(InnerQueuedObserver<T> sender, Throwable e);
    void innerComplete(InnerQueuedObserver<T> sender);
    void drain();
}
