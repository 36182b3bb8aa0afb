/*
 * Callback set for subscription, items, an error and completion of a reactive stream.
 */
package unnamed;

import org.reactivestreams.Subscription;

public interface Observer2<T> {

    void onComplete();

    void onError(Throwable th);

    void onNext(T t);

    void onSubscribe(Subscription disposable);
}
