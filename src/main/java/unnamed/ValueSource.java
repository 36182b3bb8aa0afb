package unnamed;

public abstract class ValueSource<T> extends Observable<T> implements Observer3<T> {
    /**
     * 包装成SerializedSubscriber
     *
     * @return 如果已经是SerializedSubscriber，则返回this，否则会封装成SerializedSubscriber
     */
    public final ValueSource<T> asWrapped() {
        if (this instanceof SerializedSubscriber) {
            return this;
        }
        return new SerializedSubscriber<T>(this);
    }
}
