/*
 * Observer that can report whether it is disposed and accepts a Cancelable or a Disposable to
 * hold.
 */
package unnamed;

public interface DisposableEmitter<T> extends SimpleObserver<T> {
    boolean isDisposed();

    void setCancellable(Cancelable cancelable);

    void setDisposable(Disposable disposable);
}
