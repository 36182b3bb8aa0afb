/*
 * Suspend helpers that drain flows: discard every value, run an action per value, or feed a
 * ValueCollector.
 */
package unnamed

public suspend inline fun Flow<*>.collectAll() {
    collect(NoOpCollector)
}

/**
 * @param action 要映射的变换函数。在 Flow 的每次工作都是转换后，自动取消前一次工作
 */
suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) =
    mapLatest(action).buffer(0).collectDiscard()
suspend inline fun <T> ValueCollector<T>.collectInto(
    flow: Flow<T>
) {
    // Throws if the collector's job is no longer active, so a cancelled collector never starts
    // collecting.
    ensureActive()
    flow.collect(this)
}
