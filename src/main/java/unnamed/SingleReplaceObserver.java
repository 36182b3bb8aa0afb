/*
 * Forwards success and error from a Single to a downstream observer, and keeps the upstream
 * Disposable in a shared AtomicReference. downstream.onSubscribe is never called here; only the
 * reference receives the Disposable.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleReplaceObserver<T> implements SingleObserver<T> {

    public final AtomicReference<Disposable> upstreamRef;

    public final SingleObserver<? super T> downstream;

    public SingleReplaceObserver(AtomicReference<Disposable> atomicReference, SingleObserver<? super T> observer) {
        this.upstreamRef = atomicReference;
        this.downstream = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace swaps in the new Disposable without disposing the old one; if the reference is
        // already disposed, the new one is disposed at once.
        DisposableHelper.replace(upstreamRef, d);
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
