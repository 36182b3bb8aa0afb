package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Re-declares onSubscribe from Subscriber as an abstract method.
 */
public interface SubscriberCallback<E> extends 
        Subscriber<E> {
	@Override
	public abstract void onSubscribe(Subscription subscription);
}
