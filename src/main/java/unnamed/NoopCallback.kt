package unnamed

/**
 * collect returns without calling the collector, so nothing is ever emitted.
 */
class NoopCallback : ho<Any> {
    override suspend fun collect(collector: io_2<Any>) {

    }
}
