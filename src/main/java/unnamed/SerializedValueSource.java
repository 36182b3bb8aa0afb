/*
 * Serializes signals arriving from several threads into source, so its onSubscribe, onNext,
 * onError and onComplete never run at the same time. The first thread in sets emitting and calls
 * source directly. Threads arriving meanwhile wrap their signal with NotificationLite and add it
 * to the queue, and the emitting thread drains those after its own call. done is volatile and
 * checked both before and inside the lock, so after a terminal signal later items are dropped and
 * later errors go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SerializedValueSource<T>
extends ValueSource<T>
implements ChunkedArrayBuffer.ElementPredicate<Object> {

    public final ValueSource<T> source;

    public boolean emitting;
    public ChunkedArrayBuffer<Object> queue;

    public volatile boolean done;

    public SerializedValueSource(ValueSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    /**
     * Swaps the queue out under the lock and replays it outside, so new signals can queue during
     * replay; emitting is cleared only when a swap finds no queue.
     */
    public void drainQueue() {
        for (;;) {
            ChunkedArrayBuffer<Object> q;

            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    break;
                }
                queue = null;
            }

            q.forEachWhile(this);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!done) {
            boolean alreadyDisposed;
            synchronized (this) {
                // done may have been set between the unlocked check and the lock; the Disposable
                // is then disposed instead of delivered.
                if (done) {
                    alreadyDisposed = true;
                } else
                if (emitting) {
                    ChunkedArrayBuffer<Object> q = queue;
                    if (q == null) {
                        q = new ChunkedArrayBuffer<Object>(4);
                        queue = q;
                    }
                    // Queued as a disposable notification, which the drain later passes to
                    // source.onSubscribe.
                    q.add(NotificationLite.disposable(d));
                    return;
                } else {
                    emitting = true;
                    alreadyDisposed = false;
                }
            }
            if (alreadyDisposed) {
                d.dispose();
            } else {
                source.onSubscribe(d);
                drainQueue();
            }
        } else {
            d.dispose();
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                ChunkedArrayBuffer<Object> q = queue;
                if (q == null) {
                    q = new ChunkedArrayBuffer<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        source.onNext(t);
        // Delivers any signals other threads queued while source.onNext ran.
        drainQueue();
    }

    @Override
    public void onError(Throwable t) {
        boolean startEmitting;

        // An error after termination goes to RxJavaPlugins, never to source.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }

        synchronized (this) {
            // startEmitting true means another thread terminated first, so this error goes to
            // RxJavaPlugins.
            if (done) {
                startEmitting = true;
            } else {
                done = true;
                if (emitting) {
                    ChunkedArrayBuffer<Object> q = queue;
                    if (q == null) {
                        q = new ChunkedArrayBuffer<Object>(4);
                        queue = q;
                    }
                    // The error is placed with setFirst, unlike the other signals, which are
                    // appended with add.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                // No drain follows a terminal delivery, so emitting stays true; done then stops
                // every later signal at the entry check.
                emitting = true;
                startEmitting = false;
            }
        }

        if (startEmitting) {
            RxJavaPlugins.onError(t);
        } else {
            source.onError(t);
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            done = true;
            if (emitting) {
                ChunkedArrayBuffer<Object> q = queue;
                if (q == null) {
                    q = new ChunkedArrayBuffer<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }

        source.onComplete();
    }

    @Override
    public boolean test(Object o) {
        return NotificationLite.acceptFull(o, source);
    }
}
