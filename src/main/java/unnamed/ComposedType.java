package unnamed;

/**
 * Compose type
 *
 * @param <T> value type
 */
public interface ComposedType<T> extends FusionSource<T>, Subscription {
}
