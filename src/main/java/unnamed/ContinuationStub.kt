/*
 * Declares a generic class that implements TypedFlow<T> and adds nothing of its own.
 */
package unnamed

public class ContinuationStub<T> : TypedFlow<T>
