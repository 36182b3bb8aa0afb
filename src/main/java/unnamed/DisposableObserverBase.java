package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.EndConsumerHelper;

/**
 * Abstract base implementation of the {@link Observer} support interface that allows
 * cancellation via {@link Disposable}.
 *
 * @param <T> the received value type.
 */
public abstract class DisposableObserverBase<T> implements Observer<T>, Disposable {

    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    /**
     * Called once the upstream is set via onSubscribe.
     */
    public void onStart() {
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        // False before onSubscribe; true only after dispose() has stored the DISPOSED marker.
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // onStart runs only when setOnce accepts this upstream, so a rejected second subscription
        // never restarts it.
        if (EndConsumerHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }

}
