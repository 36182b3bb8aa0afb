/*
 * Internal ContinuationHandle over Any? that declares no members of its own.
 */
package unnamed

internal class NoopContinuation : ContinuationHandle<Any?>
