package unnamed;

/**
 * Re-declares onSubscribe from StreamSubscriber as an abstract method.
 */
public interface SubscriberCallback<E> extends 
        StreamSubscriber<E> {
	@Override
	public abstract void onSubscribe(StreamSubscription subscription);
}
