package unnamed;

/**
 * @param <K> key
 * @param <T> value
 */
public abstract class KeyedValue<K, T> extends BaseLiveData<T> {
    /**
     * Set once at construction; value handling comes from BaseLiveData.
     */
    public final K key;

    public KeyedValue(K key) {
        super();
        this.key = key;
    }

}
