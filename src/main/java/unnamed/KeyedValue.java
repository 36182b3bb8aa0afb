package unnamed;

import io.reactivex.rxjava3.core.Flowable;

/**
 * @param <K> key
 * @param <T> value
 */
public abstract class KeyedValue<K, T> extends Flowable<T> {
    /**
     * Set once at construction; value handling comes from Flowable.
     */
    public final K key;

    public KeyedValue(K key) {
        super();
        this.key = key;
    }

}
