package unnamed

/**
 * emit drops every value, so sending to this listener has no effect.
 */
class NoopListener<T> : io_2<T> {
    override suspend fun emit(value: T) {
    }
}
