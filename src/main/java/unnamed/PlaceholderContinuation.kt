/*
 * Generic ContinuationMarker; no member declared here uses T.
 */
package unnamed

internal class PlaceholderContinuation<T> : ContinuationMarker
