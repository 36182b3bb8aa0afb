/*
 * Base subscriber that keeps its upstream Subscription in one atomic reference, so cancel, dispose
 * and isDisposed all act on that single slot.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;
import org.reactivestreams.Subscription;

public abstract class DisposableSubscriber<T> implements SubscriberCallback<T>, Disposable {

    public final AtomicReference<Subscription> subscription = new AtomicReference<Subscription>();

    public final void cancel() {
        dispose();
    }

    public void onStart() {
        // Requests Long.MAX_VALUE, which in Reactive Streams means unbounded demand; subclasses
        // can override to request less.
        this.subscription.get().request(Long.MAX_VALUE);
    }

    @Override
    public final void dispose() {
        SubscriptionHelper.cancel(subscription);
    }

    @Override
    public final boolean isDisposed() {
        return subscription.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public final void onSubscribe(Subscription s) {
        // setOnce accepts only the first subscription and cancels any later one instead of
        // replacing it, so onStart runs once.
        if (EndConsumerHelper.setOnce(this.subscription, s, getClass())) {
            onStart();
        }
    }
}
