/*
 * Base for Flowable operators wrapping an upstream Flowable; a null source throws
 * NullPointerException at construction.
 */
package unnamed;

import java.util.Objects;
import io.reactivex.rxjava3.core.Flowable;

public abstract class SourceOperator<T, R> extends Flowable<R> {

    public final Flowable<T> source;

    public SourceOperator(Flowable<T> source) {
        this.source = Objects.requireNonNull(source, "source is null");
    }
}
