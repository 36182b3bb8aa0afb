/*
 * Base for RxJava Observables that carry a fixed key set at construction.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;

public abstract class KeyedResource<K, T> extends Observable<T> {

    public final K key;

    public KeyedResource(K key) {
        this.key = key;
    }
}
