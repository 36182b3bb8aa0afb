/*
 * A callback for a stream of T values: onNext per item, plus error and completion signals.
 */
package unnamed;

public interface SimpleObserver<T> {

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();

}
