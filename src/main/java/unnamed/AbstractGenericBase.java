/*
 * Abstract base that is both an RxJava Flowable and a Reactive Streams Processor, also
 * implementing SubscriberCallback.
 */
package unnamed;

import io.reactivex.rxjava3.core.Flowable;
import org.reactivestreams.Processor;

public abstract class AbstractGenericBase<T> extends Flowable<T> implements Processor<T, T>, SubscriberCallback<T> {
}
