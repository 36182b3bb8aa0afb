package unnamed

/**
 * Single abstract method, so a Kotlin lambda can implement it directly.
 */
fun interface ScopedListenerBinder {
    fun attach(coroutineScope: CoroutineScopeProvider, listener: ResultCallback4)
}
