/*
 * Declares TypedCallbackStub, a generic class implementing CallbackHandler with an empty body.
 */
package unnamed

class TypedCallbackStub<T> : CallbackHandler
