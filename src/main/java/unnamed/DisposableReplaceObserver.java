package unnamed;

import unnamed.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReplaceObserver implements Observer4 {
    public final AtomicReference<Disposable> disposableRef;
    public final Observer4 downstream;

    public DisposableReplaceObserver(AtomicReference<Disposable> disposableRef, Observer4 downstream) {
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
        // Keeps only the newest Disposable in the shared reference. Replace does not dispose the
        // previous one, and downstream never gets onSubscribe.
        DisposableHelper.replace(this.disposableRef, d);
    }

}
