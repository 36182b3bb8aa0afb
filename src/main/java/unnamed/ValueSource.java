/*
 * Observable that is also an Observer, so it can both receive and re-emit values. asWrapped
 * returns a SerializedValueSource around it unless it already is one.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

public abstract class ValueSource<T> extends Observable<T> implements Observer<T> {
    /**
     * 包装成SerializedSubscriber
     *
     * @return 如果已经是SerializedSubscriber，则返回this，否则会封装成SerializedSubscriber
     */
    public final ValueSource<T> asWrapped() {
        if (this instanceof SerializedValueSource) {
            return this;
        }
        return new SerializedValueSource<T>(this);
    }
}
