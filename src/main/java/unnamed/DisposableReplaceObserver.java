/*
 * Passes completion and errors straight to the downstream observer and stores the upstream
 * Disposable in a shared AtomicReference, so whoever holds that reference can dispose the current
 * subscription.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReplaceObserver implements CompletableObserver {
    public final AtomicReference<Disposable> disposableRef;
    public final CompletableObserver downstream;

    public DisposableReplaceObserver(AtomicReference<Disposable> disposableRef, CompletableObserver downstream) {
        this.disposableRef = disposableRef;
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        this.downstream.onError(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace does not dispose the previous Disposable; if the reference was already disposed,
        // d is disposed instead.
        DisposableHelper.replace(this.disposableRef, d);
    }

}
