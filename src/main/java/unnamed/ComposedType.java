package unnamed;

import org.reactivestreams.Subscription;

/**
 * Compose type
 *
 * @param <T> value type
 */
public interface ComposedType<T> extends FusionSource<T>, Subscription {
}
