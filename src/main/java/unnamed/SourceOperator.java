package unnamed;

import java.util.Objects;

public abstract class SourceOperator<T, R> extends BaseLiveData<R> {

    public final BaseLiveData<T> source;

    public SourceOperator(BaseLiveData<T> source) {
        // Fails fast with a NullPointerException naming the null source.
        this.source = Objects.requireNonNull(source, "source is null");
    }
}
