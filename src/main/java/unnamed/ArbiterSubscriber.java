/*
 * Subscriber adapter that forwards each item, error and completion unchanged to the wrapped
 * subscriber, while passing incoming subscriptions to a SubscriptionArbiter.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionArbiter;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ArbiterSubscriber<T> implements SubscriberCallback<T> {

    public final Subscriber<? super T> actual;

    public final SubscriptionArbiter subscriptionArbiter;

    public ArbiterSubscriber(Subscriber<? super T> actual, SubscriptionArbiter subscriptionArbiter) {
        this.actual = actual;
        this.subscriptionArbiter = subscriptionArbiter;
    }

    @Override
    public void onNext(T u) {
        this.actual.onNext(u);
    }

    @Override
    public void onError(Throwable t) {
        this.actual.onError(t);
    }

    @Override
    public void onComplete() {
        this.actual.onComplete();
    }

    /**
     * The actual subscriber never sees this subscription; requests and cancellation go through the
     * shared arbiter.
     */
    @Override
    public void onSubscribe(Subscription s) {
        this.subscriptionArbiter.setSubscription(s);
    }
}
