/*
 * Declares DispatchingScope as a subclass of CoroutineDispatcher2 that also takes a
 * kotlinx.coroutines type.
 */
package unnamed

class DispatchingScope : CoroutineDispatcher2(), kotlinx.coroutines.f
