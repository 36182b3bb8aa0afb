/*
 * Flowable that forwards each subscription to the wrapped source and then sets an atomic flag;
 * tryClaim returns true for at most one caller, and never once a subscription has set the flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Subscriber;

public final class SingleSubscriptionObservable<T> extends Flowable<T> {

    public final AbstractGenericBase<T> source;
    public final AtomicBoolean subscribed;

    public SingleSubscriptionObservable(AbstractGenericBase<T> source) {
        this.source = source;
        this.subscribed = new AtomicBoolean();
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer) {
        source.subscribe(observer);
        subscribed.set(true);
    }

    public boolean tryClaim() {
        // The plain get is a cheap early exit; compareAndSet ensures only one concurrent caller
        // wins the false-to-true switch.
        return !subscribed.get() && subscribed.compareAndSet(false, true);
    }
}
