/*
 * Declares EmptyContinuation, a ContinuationHandler over Any with no body of its own.
 */
package unnamed

class EmptyContinuation : ContinuationHandler<Any>
