package unnamed;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Abstract base implementation of the {@link Observer3} support interface that allows
 * cancellation via {@link cj}.
 *
 * @param <T> the received value type.
 */
public abstract class DisposableObserverBase<T> implements Observer3<T>, cj {

    public final AtomicReference<cj> upstream = new AtomicReference<>();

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
    public final void onSubscribe(cj d) {
        // onStart runs only when setOnce accepts this upstream, so a rejected second subscription
        // never restarts it.
        if (UpstreamHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }

}
