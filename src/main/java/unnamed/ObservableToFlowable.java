/*
 * Adapts an Observable into a Flowable. Each subscription wraps the Subscriber in a
 * ToFlowableSubscriber, which observes the source and also acts as the Subscriber's Subscription.
 * Signals pass straight through, and cancel disposes the source's Disposable.
 */
package unnamed;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class ObservableToFlowable<T> extends Flowable<T> {

    public final Observable<T> source;

    public ObservableToFlowable(Observable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new ToFlowableSubscriber<T>(s));
    }

    public static final class ToFlowableSubscriber<T> implements Observer<T>, Subscription {

        public final Subscriber<? super T> downstream;

        public Disposable upstream;

        public ToFlowableSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The Disposable is stored before downstream is called, so a cancel issued from inside
            // downstream.onSubscribe can reach it.
            this.upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        /**
         * Items are delivered as fast as the Observable emits them, whatever amount the Subscriber
         * has requested.
         */
        @Override
        public void request(long n) {
            // deliberately no-op
        }

        @Override
        public void cancel() {
            upstream.dispose();
        }
    }
}
